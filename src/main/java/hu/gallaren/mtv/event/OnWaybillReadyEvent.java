package hu.gallaren.mtv.event;

import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.utils.DataHandler;

/**
 * Constructing this event stores the waybill as the current one and resets both filters, so no
 * separate handler call is needed.
 */
public class OnWaybillReadyEvent {

    public OnWaybillReadyEvent(final WaybillResponse waybillResponse) {
        //Store the received data and also make sure that the filters are active by default.
        DataHandler.getInstance().setWaybillResponse(waybillResponse);
        // Both filters are forced on after every new waybill, discarding any earlier filter
        // choice.
        DataHandler.getInstance().setIsPrivateFilterActiveOnWaybill(true);
        DataHandler.getInstance().setIsBusinessFilterActiveOnWaybill(true);
    }
}
