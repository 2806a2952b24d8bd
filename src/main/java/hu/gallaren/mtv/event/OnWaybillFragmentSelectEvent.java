package hu.gallaren.mtv.event;

/**
 * Carries no data; posting it signals that the waybill fragment was selected.
 */
public class OnWaybillFragmentSelectEvent {

    public OnWaybillFragmentSelectEvent() {
        // the class is just an event handler
    }
}
