package hu.gallaren.mtv.event;

/**
 * Carries no data; posting it signals that the waybill chart was selected.
 */
public class OnWayBillChartSelectEvent {

    public OnWayBillChartSelectEvent() {
        // the class is just an event handler
    }
}
