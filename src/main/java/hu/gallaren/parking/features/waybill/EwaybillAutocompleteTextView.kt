/*
 * Autocomplete field that suggests stored EwaybillHistory entries of one type. setType must run
 * before any suggestions can appear, because it builds the filter and the adapter and links them.
 * After that, typed text goes through the filter to the repository. The matches come back through
 * onFilterPublished, which refills the adapter with each entry's value. The attach and detach
 * hooks connect and disconnect the filter's listener as the view enters and leaves the window.
 */
package hu.gallaren.parking.features.waybill

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import hu.gallaren.parking.BaseApplication
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule
import hu.gallaren.parking.core.domain.db.EwaybillHistory
import hu.gallaren.parking.core.repository.EwaybillRepository
import javax.inject.Inject

class EwaybillAutocompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatAutoCompleteTextView(context, attrs), EwaybillFilter.OnEwaybillPublishedListener {

    @Inject
    lateinit var ewaybillRepository: EwaybillRepository
    lateinit var ewaybillAdapter: EwaybillAdapter

    var ewaybillFilter: EwaybillFilter? = null

    init {
        // Injection fills ewaybillRepository here, so setType can use it later.
        BaseApplication.graph.plus(NavigatorModule(context)).inject(this)
    }

    fun setType(type: String) {
        ewaybillFilter = EwaybillFilter(ewaybillRepository, type)
        ewaybillAdapter = EwaybillAdapter(context, ewaybillFilter!!)
        // Lookups start only after two typed characters.
        threshold = 2
        setAdapter(ewaybillAdapter)
        ewaybillFilter!!.listener = this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ewaybillFilter != null) ewaybillFilter!!.listener = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (ewaybillFilter != null) ewaybillFilter!!.listener = null
    }

    override fun onFilterPublished(items: List<EwaybillHistory>) {
        // Only the value text is shown in the drop-down.
        ewaybillAdapter.setItems(items.map { it.value })
    }
}
