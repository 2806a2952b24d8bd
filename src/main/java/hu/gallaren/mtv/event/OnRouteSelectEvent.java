/*
 * Immutable event carrying an etap index. The no-argument constructor defaults it to 0.
 */
package hu.gallaren.mtv.event;

public class OnRouteSelectEvent {
    private final int mEtap;

    public OnRouteSelectEvent() {
        this(0);
    }

    public OnRouteSelectEvent(final int etap) {
        mEtap = etap;
    }

    public int getEtap() {
        return mEtap;
    }
}
