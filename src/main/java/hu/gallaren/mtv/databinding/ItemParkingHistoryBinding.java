/*
 * Holds the six text views of one parking-history row and the ParkingHistoryListItem they show,
 * for a concrete subclass to bind. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_parking_history. The overloads
 * without a component use DataBindingUtil's default one.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem;

/**
 * Base binding for R.layout.item_parking_history, one finished parking in the history list. The
 * subclass supplies setViewModel.
 */
public abstract class ItemParkingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView startTimeInfo;

  @NonNull
  public final TextView stopTimeInfo;

  @NonNull
  public final TextView titleDailyParking;

  @NonNull
  public final TextView transactionIdInfo;

  @NonNull
  public final TextView zoneInfo;

  @Bindable
  protected ParkingHistoryListItem mViewModel;

  /**
   * Parameters follow the field order here, not the layout's tag order. The subclass shown maps
   * tag indices onto them and passes 0 observed fields.
   */
  protected ItemParkingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceInfo, TextView startTimeInfo, TextView stopTimeInfo,
      TextView titleDailyParking, TextView transactionIdInfo, TextView zoneInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceInfo = priceInfo;
    this.startTimeInfo = startTimeInfo;
    this.stopTimeInfo = stopTimeInfo;
    this.titleDailyParking = titleDailyParking;
    this.transactionIdInfo = transactionIdInfo;
    this.zoneInfo = zoneInfo;
  }

  /**
   * Implementations store the item in mViewModel and request a rebind. getViewModel returns null
   * until this is called.
   */
  public abstract void setViewModel(@Nullable ParkingHistoryListItem viewModel);

  @Nullable
  public ParkingHistoryListItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root supplies layout params only and the row is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingHistoryBinding>inflateInternal(inflater, R.layout.item_parking_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the row's root.
    return ViewDataBinding.<ItemParkingHistoryBinding>inflateInternal(inflater, R.layout.item_parking_history, null, false, component);
  }

  public static ItemParkingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_parking_history layout.
    return (ItemParkingHistoryBinding)bind(component, view, R.layout.item_parking_history);
  }
}
