/*
 * Wraps one Fragment as a RecyclerView row: FragmentViewHolder inflates the row layout, and
 * bindViewHolder puts the held fragment into the R.id.wrapper_fragment container through the given
 * FragmentManager.
 */
package hu.gallaren.mtv.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.mtv.R;

public class FragmentItem {

    private final Fragment mFragment;

    public FragmentItem(final Fragment fragment) {
        mFragment = fragment;
    }

    public void bindViewHolder(final FragmentViewHolder viewHolder, final FragmentManager fragmentManager) {
        // replace drops whatever fragment sat in the container first; disallowAddToBackStack keeps
        // Back from undoing it, and commitAllowingStateLoss lets the commit run even after the
        // host state was saved.
        fragmentManager.beginTransaction().replace(R.id.wrapper_fragment, mFragment).disallowAddToBackStack().commitAllowingStateLoss();
    }

    public static class FragmentViewHolder extends RecyclerView.ViewHolder {

        public FragmentViewHolder(final View itemView) {
            super(itemView);
        }

        public static FragmentViewHolder createViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
            return new FragmentViewHolder(inflater.inflate(R.layout.item_dashboard_fragment, parent, false));
        }

    }

}
