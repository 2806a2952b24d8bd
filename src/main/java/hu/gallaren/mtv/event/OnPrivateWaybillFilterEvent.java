/*
 * Immutable event carrying a single boolean selection state. The constructor sets it once and
 * isSelected reads it.
 */
package hu.gallaren.mtv.event;

public class OnPrivateWaybillFilterEvent {

    private final boolean mIsSelected;

    public OnPrivateWaybillFilterEvent(final boolean isSelected) {
        mIsSelected = isSelected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }
}
