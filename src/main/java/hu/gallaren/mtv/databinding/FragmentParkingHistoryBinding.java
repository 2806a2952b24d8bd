/*
 * Holds the three views of the fragment_parking_history layout and its ParkingHistoryViewModel,
 * and provides static inflate and bind factories. Each factory without a component argument
 * forwards to its overload with DataBindingUtil's default component. Those overloads end in
 * ViewDataBinding's inflateInternal or bind, which return the subclass instance that implements
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryViewModel;

public abstract class FragmentParkingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtError;

  /**
   * Stays null until the subclass's setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected ParkingHistoryViewModel mViewModel;

  protected FragmentParkingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView txtEmpty, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtEmpty = txtEmpty;
    this.txtError = txtError;
  }

  public abstract void setViewModel(@Nullable ParkingHistoryViewModel viewModel);

  @Nullable
  public ParkingHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingHistoryBinding>inflateInternal(inflater, R.layout.fragment_parking_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingHistoryBinding>inflateInternal(inflater, R.layout.fragment_parking_history, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_parking_history layout.
   */
  public static FragmentParkingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParkingHistoryBinding)bind(component, view, R.layout.fragment_parking_history);
  }
}
