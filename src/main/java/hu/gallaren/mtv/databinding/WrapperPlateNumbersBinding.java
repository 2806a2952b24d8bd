/*
 * Declares the typed binding for the wrapper_plate_numbers layout: two plate-number text views
 * exposed as final fields, plus a bindable VehicleRowItemViewModel variable. The static inflate
 * and bind overloads all end in ViewDataBinding's inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil's default component. The subclass supplies
 * setViewModel and the actual binding logic.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperPlateNumbersBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView txtPlateNumberLeft;
  @NonNull
  public final android.widget.TextView txtPlateNumberRight;
  // variables
  @Bindable
  protected hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can register for change tracking.
   * The shown implementation passes 2, one for each vehicle's selected flag.
   */
  protected WrapperPlateNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView txtPlateNumberLeft, android.widget.TextView txtPlateNumberRight
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPlateNumberLeft = txtPlateNumberLeft;
    this.txtPlateNumberRight = txtPlateNumberRight;
  }

  /**
   * The shown implementation stores the value in mViewModel and schedules a rebind; getViewModel
   * only returns that stored field.
   */
  public abstract void setViewModel(@Nullable hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel ViewModel);
  @Nullable
  public hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static WrapperPlateNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WrapperPlateNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; root may be null.
        return ViewDataBinding.<WrapperPlateNumbersBinding>inflateInternal(inflater, hu.gallaren.mtv.R.layout.wrapper_plate_numbers, root, attachToRoot, component);
  }
  @NonNull
  public static WrapperPlateNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WrapperPlateNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated unattached, so no parent layout params are applied
        // to the root.
        return ViewDataBinding.<WrapperPlateNumbersBinding>inflateInternal(inflater, hu.gallaren.mtv.R.layout.wrapper_plate_numbers, null, false, component);
  }
  public static WrapperPlateNumbersBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static WrapperPlateNumbersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind to this layout's
    // binding type.
    return (WrapperPlateNumbersBinding)bind(component, view, hu.gallaren.mtv.R.layout.wrapper_plate_numbers);
  }
}
