/*
 * Backs a RecyclerView that shows a waybill header fragment at position 0, followed by one row per
 * etap. The constructor splits the etaps once into a full list, a business list and a private
 * list, each in response order. The two filter flags live in the DataHandler singleton and are
 * read on every count and bind. The setters therefore only change that shared state, and the
 * caller must refresh the adapter to see the change.
 */
package hu.gallaren.mtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.mtv.adapter.item.FragmentItem;
import hu.gallaren.mtv.adapter.item.WaybillItem;
import hu.gallaren.mtv.backend.WaybillRequest;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.fragment.DashboardWaybillFragment;
import hu.gallaren.mtv.utils.DataHandler;

import java.util.ArrayList;
import java.util.List;

public class DashboardWaybillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once and reused for every bind of the header row, so the header always shows the
     * same fragment instance.
     */
    private final FragmentItem mFragmentItem;
    private final WaybillRequest mWaybillRequest;
    private final LayoutInflater mLayoutInflater;
    private final FragmentManager mFragmentManager;
    private final Context mContext;
    private final String mDriverName;
    /**
     * Every etap in response order. It is used when both filters are on.
     */
    private final List<WaybillItem> mWaybillItemFullList;
    private final List<WaybillItem> mWaybillItemBusinessList;
    private final List<WaybillItem> mWaybillItemPrivateList;

    public DashboardWaybillAdapter(final FragmentActivity activity, final WaybillResponse waybillResponse,
                                   final WaybillRequest waybillRequest, final String driverName) {
        mWaybillRequest = waybillRequest;
        mDriverName = driverName;
        mFragmentItem = new FragmentItem(DashboardWaybillFragment.newInstance());
        mContext = activity;
        mLayoutInflater = activity.getLayoutInflater();
        mWaybillItemFullList = new ArrayList<>();
        mWaybillItemBusinessList = new ArrayList<>();
        mWaybillItemPrivateList = new ArrayList<>();

        // A null response or a null etap list leaves all three lists empty, so only the header row
        // is shown.
        if (waybillResponse != null && waybillResponse.getEtapList() != null) {
            for (Etap etap : waybillResponse.getEtapList()) {
                WaybillItem item = new WaybillItem(etap);
                mWaybillItemFullList.add(item);

                // Each item is shared between the full list and exactly one filtered list.
                if (etap.isPrivate()) {
                    mWaybillItemPrivateList.add(item);
                } else {
                    mWaybillItemBusinessList.add(item);
                }

            }
        }

        mFragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public int getItemViewType(final int position) {
        // Position 0 is always the header, whatever the filters are.
        if (position == 0) {
            return OverflowItemType.WAYBILL_HEADER.ordinal();
        }

        return OverflowItemType.WAYBILL.ordinal();
    }

    @Override
    public int getItemCount() {
        // With 3 business and 2 private etaps: both filters on gives 3 + 2 + 1 = 6 rows, business
        // only gives 4, and neither gives 1.
        int count = 0;

        if (DataHandler.getInstance().isBusinessFilterActiveOnWaybill()) {
            count += mWaybillItemBusinessList.size();
        }

        if (DataHandler.getInstance().isPrivateFilterActiveOnWaybill()) {
            count += mWaybillItemPrivateList.size();
        }

        return count + 1; // for the header item
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == OverflowItemType.WAYBILL_HEADER.ordinal()) {
            return FragmentItem.FragmentViewHolder.createViewHolder(mLayoutInflater, parent);
        }

        return WaybillItem.WaybillViewHolder.createViewHolder(mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A header holder is guaranteed here by getItemViewType, which makes the cast in
        // bindViewHolder valid.
        if (position == 0) {

            mFragmentItem.bindViewHolder((FragmentItem.FragmentViewHolder) holder, mFragmentManager);
        } else {
            bindWaybillItem(holder, position);
        }
    }

    private void bindWaybillItem(final RecyclerView.ViewHolder holder, final int position) {
        // The row index is position minus 1 into the list that matches the active filters. With
        // both filters on, position 5 reads index 4 of the full list. If neither filter is on,
        // there are no rows past the header.
        if (DataHandler.getInstance().isPrivateFilterActiveOnWaybill() && DataHandler.getInstance().isBusinessFilterActiveOnWaybill()) {
            mWaybillItemFullList.get(position - 1)
                    .bindView((WaybillItem.WaybillViewHolder) holder, mContext);
        } else if (DataHandler.getInstance().isBusinessFilterActiveOnWaybill()) {
            mWaybillItemBusinessList.get(position - 1)
                    .bindView((WaybillItem.WaybillViewHolder) holder, mContext);
        } else if (DataHandler.getInstance().isPrivateFilterActiveOnWaybill()) {
            mWaybillItemPrivateList.get(position - 1)
                    .bindView((WaybillItem.WaybillViewHolder) holder, mContext);
        }
    }

    /**
     * Only updates DataHandler; it does not notify the adapter.
     */
    public void setPrivateFilter(final boolean isActive) {
        DataHandler.getInstance().setIsPrivateFilterActiveOnWaybill(isActive);
    }

    /**
     * Only updates DataHandler; it does not notify the adapter.
     */
    public void setBusinessFilter(final boolean isActive) {
        DataHandler.getInstance().setIsBusinessFilterActiveOnWaybill(isActive);
    }
}
