/*
 * Immutable event carrying one showAll flag, set in the constructor and read through isShowAll.
 */
package hu.gallaren.mtv.event;

public class OnVehicleFragmentSelectEvent {

    private final boolean mShowAll;

    public OnVehicleFragmentSelectEvent(boolean showAll) {
        mShowAll = showAll;
    }

    public boolean isShowAll() {
        return mShowAll;
    }

}
