/*
 * A filter that looks up matching comments in CommentsRepository and hands them to one listener
 * when results are published. A null query or an empty result gives the listener an empty list.
 */
package hu.gallaren.parking.features.comment

import android.widget.Filter

import hu.gallaren.parking.core.domain.db.RouteRegisterComment
import hu.gallaren.parking.core.repository.CommentsRepository

import javax.inject.Inject

class CommentFilter @Inject constructor(private val commentsRepository: CommentsRepository) : Filter() {
    var listener: OnFilterPublishedListener? = null

    override fun performFiltering(query: CharSequence?): FilterResults {
        return when (query) {
            null -> FilterResults()
            else -> {
                // Filter runs performFiltering on a worker thread, so this repository query stays
                // off the main thread.
                val list = commentsRepository.queryComments(query.toString())
                FilterResults().apply {
                    values = list
                    count = list.size
                }
            }
        }
    }

    override fun publishResults(query: CharSequence?, result: FilterResults?) {
        // A null query produces FilterResults with count 0, so it also ends up here.
        if (result == null || result.count == 0) {
            listener?.onFilterPublished(emptyList())
        } else {
            listener?.onFilterPublished(result.values as List<RouteRegisterComment>)
        }
    }

    interface OnFilterPublishedListener {
        fun onFilterPublished(items: List<RouteRegisterComment>)
    }
}
