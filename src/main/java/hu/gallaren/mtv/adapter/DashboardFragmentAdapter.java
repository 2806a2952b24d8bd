/*
 * Supplies one row to a content overflow panel. That row hosts a dashboard fragment chosen by the
 * type given at construction. Each bind wraps a fresh fragment instance in a FragmentItem and
 * attaches it through the activity's FragmentManager. VEHICLE and ROUTE both show the route
 * fragment.
 */
package hu.gallaren.mtv.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import hu.gallaren.mtv.adapter.item.FragmentItem;
import hu.gallaren.mtv.fragment.DashboardChartFragment;
import hu.gallaren.mtv.fragment.DashboardEtapChartFragment;
import hu.gallaren.mtv.fragment.DashboardRouteFragment;
import hu.gallaren.mtv.materialcontentoverflow.ContentOverflowAdapter;

public class DashboardFragmentAdapter implements ContentOverflowAdapter<FragmentItem.FragmentViewHolder> {

    /**
     * Selects which dashboard fragment the single row hosts.
     */
    public enum OverflowFragmentType {
        VEHICLE,
        ROUTE,
        ETAP_CHART,
        CHART
    }

    private final LayoutInflater mLayoutInflater;
    private final FragmentManager mFragmentManager;
    private final OverflowFragmentType mFragmentType;

    public DashboardFragmentAdapter(final OverflowFragmentType fragmentType, final FragmentActivity activity) {
        mFragmentType = fragmentType;
        mLayoutInflater = activity.getLayoutInflater();
        mFragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public int getItemViewType(final int position) {
        // The view type depends only on the configured type and never on position. CHART and
        // ETAP_CHART return OverflowFragmentType ordinals, while the other two return
        // OverflowItemType ordinals.
        switch (mFragmentType) {
            case VEHICLE:
                return OverflowItemType.VEHICLE.ordinal();
            case ROUTE:
                return OverflowItemType.ROUTE.ordinal();
            case CHART:
                return OverflowFragmentType.CHART.ordinal();
            case ETAP_CHART:
                return OverflowFragmentType.ETAP_CHART.ordinal();
        }
        // Needed because Java does not treat a switch over an enum as exhaustive. A null type
        // throws in the switch before this line is reached.
        return OverflowItemType.VEHICLE.ordinal();
    }

    @Override
    public FragmentItem.FragmentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is ignored, and every row gets the same fragment-hosting holder.
        return FragmentItem.FragmentViewHolder.createViewHolder(mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(final FragmentItem.FragmentViewHolder holder, final int position) {
        FragmentItem fragmentItem;

        // Every bind creates a new fragment instance rather than reusing one.
        switch (mFragmentType) {
            case CHART:
                fragmentItem = new FragmentItem(DashboardChartFragment.newInstance());
                break;
            case ETAP_CHART:
                fragmentItem = new FragmentItem(DashboardEtapChartFragment.newInstance());
                break;
            default:
                fragmentItem = new FragmentItem(DashboardRouteFragment.newInstance());
                break;
        }

        fragmentItem.bindViewHolder(holder, mFragmentManager);
    }

    @Override
    public int getCount() {
        // The panel always has exactly one row.
        return 1;
    }
}
