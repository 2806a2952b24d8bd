/*
 * Constructing this event stores, in the shared DataHandler singleton, the index of the given etap
 * within the loaded waybill's etap list. The event object itself keeps no state.
 */
package hu.gallaren.mtv.event;

import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.utils.DataHandler;

import java.util.List;

public class OnRouteFragmentEtapSelectEvent {

    public OnRouteFragmentEtapSelectEvent(final Etap selectedEtap) {
        final WaybillResponse waybillResponse = DataHandler.getInstance().getWaybillResponse();
        if (waybillResponse != null) {
            final List<Etap> etapList = waybillResponse.getEtapList();

            // The loop does not stop at a match, so with equal duplicates the last index wins.
            // With no match, or no waybill, the stored position stays as it was.
            for (int i = 0; i < etapList.size(); i++) {
                if (etapList.get(i).equals(selectedEtap)) {
                    DataHandler.getInstance().setSelectedEtapPosition(i);
                }
            }
        }
    }
}
