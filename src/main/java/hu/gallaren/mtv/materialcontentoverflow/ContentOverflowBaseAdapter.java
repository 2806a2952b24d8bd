/*
 * Wraps a ContentOverflowAdapter and puts one placeholder row at position 0, with a height set
 * from outside, so the real items start below an empty gap of that height. Every other position
 * goes to the wrapped adapter shifted down by one, and the item count is one more than its count.
 * The manager sets the gap height after measuring the screen and may swap the wrapped adapter
 * later.
 */
package hu.gallaren.mtv.materialcontentoverflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.gallaren.mtv.R;

public class ContentOverflowBaseAdapter extends RecyclerView.Adapter {

    /**
     * View type returned only for position 0. The wrapped adapter must not use this value, or its
     * rows would be created as placeholders.
     */
    private static final int VIEW_TYPE_PLACEHOLDER = 23132113;

    private final LayoutInflater mInflater;
    @SuppressWarnings("rawtypes")
    private ContentOverflowAdapter mOverflowAdapter;
    private int mContentOverflowHeight;

    @SuppressWarnings("rawtypes")
    public ContentOverflowBaseAdapter(Context context, ContentOverflowAdapter adapter) {
        mInflater = LayoutInflater.from(context);
        mOverflowAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PLACEHOLDER) {
            return new PlaceHolderViewHolder(mInflater.inflate(R.layout.content_overflow_placeholder, parent, false));
        } else {
            //noinspection unchecked
            return mOverflowAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 always gets the placeholder view type, so this cast holds.
        if (position == 0) {
            PlaceHolderViewHolder placeHolder = (PlaceHolderViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = placeHolder.mPlaceholderForeground.getLayoutParams();
            // Stays 0 until setContentOverflowHeight is called, which gives a zero-height gap.
            layoutParams.height = mContentOverflowHeight;
            placeHolder.mPlaceholderForeground.setLayoutParams(layoutParams);
        } else {
            //noinspection unchecked
            mOverflowAdapter.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_PLACEHOLDER;
        } else {
            //noinspection unchecked
            return mOverflowAdapter.getItemViewType(position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // With an empty wrapped adapter this is 1, so only the placeholder is shown.
        return mOverflowAdapter.getCount() + 1;
    }

    public void setContentOverflowHeight(int contentOverflowHeight) {
        this.mContentOverflowHeight = contentOverflowHeight;
        // Rebinds only the placeholder row so that the new height is applied.
        notifyItemChanged(0);
    }

    public int getContentOverflowHeight() {
        return mContentOverflowHeight;
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(ContentOverflowAdapter adapter) {
        mOverflowAdapter = adapter;
        // Does a full refresh, because the item count and view types may all differ.
        notifyDataSetChanged();
    }

    public static class PlaceHolderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.placeholder_foreground)
        View mPlaceholderForeground;

        public PlaceHolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
