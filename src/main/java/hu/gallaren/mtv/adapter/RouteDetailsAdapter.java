/*
 * Pages through route details, one fragment per etap. The page count follows the adapter's own
 * copy of the etap list. Each page receives only its position. setEtapList replaces that copy and
 * notifies the pager. saveState returns null, so no fragment state is kept across pager state
 * saves.
 */
package hu.gallaren.mtv.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.fragment.RouteDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailsAdapter extends FragmentStatePagerAdapter {

    private final List<Etap> mEtapList;

    public RouteDetailsAdapter(final FragmentManager fm) {
        super(fm);
        mEtapList = new ArrayList<>();
    }

    @Override
    public Fragment getItem(final int position) {
        return RouteDetailsFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return mEtapList.size();
    }

    /**
     * Copies the given list, so later changes to it do not affect the adapter. A null list empties
     * the pager.
     */
    public void setEtapList(final List<Etap> etapList) {
        mEtapList.clear();

        if (etapList != null) {
            mEtapList.addAll(etapList);
        }

        notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
