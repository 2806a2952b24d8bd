/*
 * Holds typed references to the ten views of the fragment_new_driver_selector layout and the
 * DriverSelectorFragment.ViewModel bound to it. The views are the filter field, the user and car
 * images, the user name, car and vehicle-title texts, the routes and select-new-car buttons, the
 * plate-number container and a divider. The constructor stores each view once in a final field. A
 * subclass supplies setViewModel, and getViewModel only returns the stored field. Static inflate
 * overloads build a new tree from that layout, optionally under a parent, while bind wraps an
 * existing tree. Versions without a component argument use DataBindingUtil's default.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment;

public abstract class FragmentNewDriverSelectorBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView btnRoutes;

  @NonNull
  public final TextView btnSelectNewCar;

  @NonNull
  public final EditText editFilter;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtCar;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVehicleTitle;

  @NonNull
  public final LinearLayout wrapperPlateNumbers;

  /**
   * Marked bindable so notifications for the viewModel property refer to this field; it stays null
   * until setViewModel assigns it.
   */
  @Bindable
  protected DriverSelectorFragment.ViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which keeps that many observer slots. The
   * subclass in this package passes 2, one for the user-name LiveData and one for the
   * active-vehicle field. Several parameters share the TextView type, so swapping two of them
   * would still compile and bind the wrong view.
   */
  protected FragmentNewDriverSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, TextView btnRoutes, TextView btnSelectNewCar,
      EditText editFilter, ImageView imgCar, ImageView imgUser, TextView txtCar,
      TextView txtUserName, TextView txtVehicleTitle, LinearLayout wrapperPlateNumbers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.btnRoutes = btnRoutes;
    this.btnSelectNewCar = btnSelectNewCar;
    this.editFilter = editFilter;
    this.imgCar = imgCar;
    this.imgUser = imgUser;
    this.txtCar = txtCar;
    this.txtUserName = txtUserName;
    this.txtVehicleTitle = txtVehicleTitle;
    this.wrapperPlateNumbers = wrapperPlateNumbers;
  }

  public abstract void setViewModel(@Nullable DriverSelectorFragment.ViewModel viewModel);

  @Nullable
  public DriverSelectorFragment.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewDriverSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDriverSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewDriverSelectorBinding>inflateInternal(inflater, R.layout.fragment_new_driver_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewDriverSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDriverSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree without parent layout params.
    return ViewDataBinding.<FragmentNewDriverSelectorBinding>inflateInternal(inflater, R.layout.fragment_new_driver_selector, null, false, component);
  }

  public static FragmentNewDriverSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDriverSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the ViewDataBinding returned for this layout id into the typed binding.
    return (FragmentNewDriverSelectorBinding)bind(component, view, R.layout.fragment_new_driver_selector);
  }
}
