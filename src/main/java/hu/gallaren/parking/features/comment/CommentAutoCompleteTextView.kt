/*
 * A text field that suggests earlier comments once two characters are typed. Typing runs the
 * injected CommentFilter, which reports its results back to this view as its listener. The view
 * then loads those results into its adapter as plain comment strings.
 */
package hu.gallaren.parking.features.comment

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import hu.gallaren.parking.BaseApplication
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule
import hu.gallaren.parking.core.domain.db.RouteRegisterComment

import javax.inject.Inject

class CommentAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatAutoCompleteTextView(context, attrs), CommentFilter.OnFilterPublishedListener {
    @Inject
    lateinit var commentFilter: CommentFilter
    private val commentAdapter: CommentAdapter

    init {
        // Injection has to run before the adapter is built, because commentFilter is lateinit and
        // the adapter needs it.
        BaseApplication.graph.plus(NavigatorModule(context)).inject(this)
        commentAdapter = CommentAdapter(context, commentFilter)
        threshold = 2
        setAdapter(commentAdapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set only while the view is attached, so results that arrive after
        // detaching reach no one.
        commentFilter.listener = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        commentFilter.listener = null
    }

    override fun onFilterPublished(items: List<RouteRegisterComment>) {
        commentAdapter.setItems(items.map { it.comment })
    }
}
