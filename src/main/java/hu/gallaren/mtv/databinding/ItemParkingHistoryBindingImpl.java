/*
 * Fills one parking-history row from a ParkingHistoryListItem by walking item, parkingStatus and
 * zoneData, stopping at the first null. Two dirty bits drive it: 0x1 for a new item and 0x2 for a
 * full pass. Either bit rebinds all six views together, since nothing is observed. setViewModel
 * marks its bit and requests a rebind; executeBindings later swaps the bits out under the lock and
 * pushes the values to the views.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one ParkingHistoryListItem: the zone id, the cost, the start and stop times, the
 * transaction id and the daily-ticket title. Nothing is observable (local field count 0).
 */
public class ItemParkingHistoryBindingImpl extends ItemParkingHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemParkingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views: the root (0) and the six texts (1 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemParkingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order (price, start, stop, daily title, transaction,
        // zone), so the indices jump: zoneInfo is tag 1 and titleDailyParking is tag 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tags are cleared once the views are found; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.priceInfo.setTag(null);
        this.startTimeInfo.setTag(null);
        this.stopTimeInfo.setTag(null);
        this.titleDailyParking.setTag(null);
        this.transactionIdInfo.setTag(null);
        this.zoneInfo.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones initial value with 0x2, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and leaves the row unchanged.
        if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting only 0x1 is enough because both checks in executeBindings use 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change inside the item shows only after setViewModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem ViewModel = mViewModel;
        // Every intermediate starts as null or false. A missing link anywhere in the chain
        // therefore yields null texts and false for the daily-ticket flag.
        hu.gallaren.parking.core.domain.ParkingStatus ViewModelParkingStatus = null;
        hu.gallaren.parking.core.domain.ZoneData ViewModelParkingStatusZoneData = null;
        boolean ViewModelParkingStatusActiveDailyTicket = false;
        java.lang.String ViewModelParkingStatusZoneDataId = null;
        java.lang.String ViewModelParkingStatusZoneDataStartTime = null;
        java.lang.String ViewModelParkingStatusZoneDataStopTime = null;
        java.lang.String ViewModelParkingStatusZoneDataTransactionId = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.parkingStatus
                    ViewModelParkingStatus = ViewModel.getParkingStatus();
                }

                // Trace: an item whose parkingStatus is null leaves zoneData null and
                // activeDailyTicket false, so setParkingCost receives null and setVisiblity
                // receives false.
                if (ViewModelParkingStatus != null) {
                    // read viewModel.parkingStatus.zoneData
                    ViewModelParkingStatusZoneData = ViewModelParkingStatus.getZoneData();
                    // read viewModel.parkingStatus.activeDailyTicket
                    ViewModelParkingStatusActiveDailyTicket = ViewModelParkingStatus.getActiveDailyTicket();
                }

                // With no zone data, all four texts stay null and are cleared on screen.
                if (ViewModelParkingStatusZoneData != null) {
                    ViewModelParkingStatusZoneDataId = ViewModelParkingStatusZoneData.getId();
                    ViewModelParkingStatusZoneDataStartTime = ViewModelParkingStatusZoneData.getStartTime();
                    ViewModelParkingStatusZoneDataStopTime = ViewModelParkingStatusZoneData.getStopTime();
                    ViewModelParkingStatusZoneDataTransactionId = ViewModelParkingStatusZoneData.getTransactionId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setParkingCost gets the whole ZoneData, possibly null, rather than one field of it.
            hu.gallaren.mtv.utils.CustomBindingsKt.setParkingCost(this.priceInfo, ViewModelParkingStatusZoneData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeInfo, ViewModelParkingStatusZoneDataStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTimeInfo, ViewModelParkingStatusZoneDataStopTime);
            // The daily-ticket title is driven by activeDailyTicket, which is read even when
            // zoneData is null.
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.titleDailyParking, ViewModelParkingStatusActiveDailyTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionIdInfo, ViewModelParkingStatusZoneDataTransactionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneInfo, ViewModelParkingStatusZoneDataId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
