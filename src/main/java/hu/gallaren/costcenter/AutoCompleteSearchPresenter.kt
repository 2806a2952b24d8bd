/*
 * Keeps one dialog's item lists. init copies the full list and hands it to the view,
 * setQueriedItems replaces the filtered copy, and onItemSelected finishes the view with an item
 * from that copy.
 */
package hu.gallaren.costcenter

import hu.gallaren.util.AutomCompleteData
import javax.inject.Inject

class AutoCompleteSearchPresenter @Inject constructor(

) : AutoCompleteSearchMvp.Presenter {
    override var view: AutoCompleteSearchMvp.View? = null
    override var viewModel: AutoCompleteSearchViewModel? = null
    private val fullList: MutableList<AutomCompleteData> = mutableListOf()
    private val filteredItems: MutableList<AutomCompleteData> = mutableListOf()

    override fun init(fullList: List<AutomCompleteData>) {
        this.fullList.clear()
        this.fullList.addAll(fullList)
        view?.setItems(fullList)
    }

    override fun setQueriedItems(filteredList: List<AutomCompleteData>) {
        filteredItems.clear()
        filteredItems.addAll(filteredList)
    }

    override fun onItemSelected(position: Int) {
        // The position indexes the last list given to setQueriedItems: after matches [A, B, C],
        // position 2 finishes with C.
        view?.finish(filteredItems[position])
    }

}
