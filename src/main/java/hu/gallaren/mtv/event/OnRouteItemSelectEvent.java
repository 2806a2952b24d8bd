/*
 * Immutable event pairing an etap index with a position. Both are fixed at construction and
 * exposed through getters.
 */
package hu.gallaren.mtv.event;

public class OnRouteItemSelectEvent {
    private final int mEtapPosition;
    private final int mPosition;

    public OnRouteItemSelectEvent(final int etapPosition, final int position) {
        mEtapPosition = etapPosition;
        mPosition = position;
    }

    public int getEtapPosition() {
        return mEtapPosition;
    }

    public int getPosition() {
        return mPosition;
    }
}
