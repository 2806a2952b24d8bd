/*
 * Contract for the list content shown below the placeholder row. ContentOverflowBaseAdapter
 * forwards each call to it with positions shifted down by one.
 */
package hu.gallaren.mtv.materialcontentoverflow;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ContentOverflowAdapter<T extends RecyclerView.ViewHolder> {
    int getCount();

    void onBindViewHolder(T holder, int position);

    T onCreateViewHolder(ViewGroup parent, int viewType);

    int getItemViewType(int position);
}
