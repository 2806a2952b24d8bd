/*
 * Contract between the search dialog and its presenter: the presenter receives the full list and
 * the filtered list, then maps a clicked position to an item for finish.
 */
package hu.gallaren.costcenter

import hu.gallaren.parking.core.mvp.Mvp
import hu.gallaren.util.AutomCompleteData

interface AutoCompleteSearchMvp : Mvp {

    interface View : Mvp.View {
        fun setItems(items: List<AutomCompleteData>)
        fun finish(selectedData: AutomCompleteData?)
    }

    interface Presenter : Mvp.Presenter<View, AutoCompleteSearchViewModel> {
        fun init(fullList: List<AutomCompleteData>)
        fun setQueriedItems(filteredList: List<AutomCompleteData>)
        fun onItemSelected(position: Int)
    }

}
