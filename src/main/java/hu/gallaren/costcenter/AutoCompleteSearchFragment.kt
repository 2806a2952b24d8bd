/*
 * Shows a dialog with an autocomplete field whose items come from the handler picked by the "type"
 * argument. On view creation the fragment registers with the presenter and passes it the full
 * list, and the presenter hands it back through setItems to build the adapter. Typing runs the
 * adapter's filter, which queries cost centers off the main thread, then gives the matches to the
 * presenter and swaps the adapter's entries. A dropdown click goes to the presenter, which calls
 * finish with the matching item, and that notifies the listener and dismisses the dialog.
 */
package hu.gallaren.costcenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import hu.gallaren.mtv.R
import hu.gallaren.mtv.databinding.FragmentCostCenterSearchBinding
import hu.gallaren.mtv.fragment.BaseDialogFragment
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.util.AutoCompleteManager
import hu.gallaren.util.AutomCompleteData
import hu.gallaren.util.CostCenterHandler
import javax.inject.Inject

class AutoCompleteSearchFragment :
    BaseDialogFragment<FragmentCostCenterSearchBinding, AutoCompleteSearchViewModel>
        (R.layout.fragment_cost_center_search), AutoCompleteSearchMvp.View {

    override val viewModelClass: Class<AutoCompleteSearchViewModel> = AutoCompleteSearchViewModel::class.java

    /**
     * Set by the caller and called once in finish. If it is unset, a selection still dismisses the
     * dialog.
     */
    var autoCompleteSelectedListener: AutoCompleteSelectedListener? = null

    /**
     * Recomputed on each access from the arguments. Only "costCenter" maps to CostCenterHandler; a
     * missing argument or any other value throws IllegalStateException, so the fragment must be
     * built through newInstance.
     */
    private val autoCompleteManager: AutoCompleteManager<*>
        get() {
            when (arguments?.getString(ARG_KEY_TYPE)) {
                "costCenter" -> return CostCenterHandler
                else -> throw IllegalStateException("not valid autocomplete type")
            }
        }

    @Inject
    lateinit var presenter: AutoCompleteSearchMvp.Presenter

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before init, since init calls view?.setItems and with no registered view the
        // adapter would never be set.
        presenter.registerView(this, viewModel)

        presenter.init(autoCompleteManager.allItems)

        // The position indexes the adapter's current entries, which publishResults keeps in step
        // with the presenter's filtered list.
        binding?.autoComplete?.setOnItemClickListener { _, _, position, _ ->
            presenter.onItemSelected(position)

        }

        // With threshold 1, filtering and the dropdown start after the first typed character.
        binding?.autoComplete?.threshold = 1
    }

    override fun onResume() {
        super.onResume()
        // Focus the field and open the keyboard once the dialog is shown
        binding?.autoComplete?.apply {
            postDelayed({
                requestFocus()
                // The safe cast leaves imm null if the service is not an InputMethodManager, which
                // skips only the keyboard request.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }, 500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view so the presenter stops calling into a destroyed fragment.
        presenter.unregisterView()
    }

    override fun setItems(items: List<AutomCompleteData>) {
        // The adapter shows only the descriptions. The presenter is passed in so the filter can
        // hand it each match list.
        binding?.autoComplete?.setAdapter(
            Adapter(requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                items.map { it.description },
                presenter))
    }

    override fun finish(selectedData: AutomCompleteData?) {
        autoCompleteSelectedListener?.onItemSelected(selectedData)
        // Allows dismissal even if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * An ArrayAdapter of description strings whose filter replaces its own contents with each
     * query's matches.
     */
    class Adapter(context: Context,
                  resource: Int,
                  objects: List<String>,
                  private val presenter: AutoCompleteSearchMvp.Presenter) :
        ArrayAdapter<String>(context, resource, objects) {


        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Runs on a background thread, so the presenter gets the result in publishResults,
                 * on the main thread. A null constraint leaves the result empty with count 0.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val results = FilterResults()
                    // Typing "ab" calls performFiltering("ab"), which queries all
                    // CostCenterHandler items with "ab" and records the match list and its size.
                    constraint?.let { constraintInternal ->
                        val queriedCostCenters =
                            CostCenterHandler.queryCostCenters(CostCenterHandler.allItems,
                                constraintInternal.toString())

                        results.values = queriedCostCenters
                        results.count = queriedCostCenters.size
                    }
                    return results
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // A null result or a count of 0 invalidates the list so the dropdown hides,
                    // leaving the entries and the presenter's list as they were.
                    if ((results?.count ?: 0) > 0) {
                        // Stores the filtered list on the main thread, with the entries shown, so a
                        // clicked dropdown position maps to the same item shown.
                        val queriedItems = results?.values as List<AutomCompleteData>
                        presenter.setQueriedItems(queriedItems)
                        clear()
                        addAll(queriedItems.map { it.description })
                    } else {
                        notifyDataSetInvalidated()
                    }
                }
            }
        }

    }

    companion object {
        private const val ARG_KEY_TYPE = "type"

        /**
         * Stores the type under ARG_KEY_TYPE, which autoCompleteManager reads on each access.
         */
        fun newInstance(type: String): AutoCompleteSearchFragment {
            return AutoCompleteSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_TYPE, type)
                }
            }
        }

    }
}
