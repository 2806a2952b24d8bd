/*
 * Holds typed references to the views of the fragment_action_selector layout and the two bindable
 * variables the layout reads, a UI state and a view model. It also offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument forwards to its deprecated sibling with DataBindingUtil's default component,
 * and that sibling calls ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_action_selector. The constructor only stores the views it is handed. Storing
 * variables and refreshing views is left to subclasses through the abstract setters.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment;

/**
 * Every view field is final and is assigned once in the constructor, so a binding instance always
 * points at the same widgets for its lifetime.
 */
public abstract class FragmentActionSelectorBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView btnDriverChange;

  @NonNull
  public final TextView btnEWaybill;

  @NonNull
  public final TextView btnParkingHistory;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnStartParking;

  @NonNull
  public final TextView btnStopParking;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView selectedZoneTitle;

  @NonNull
  public final TextView startTimeInfo;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final TextView stopTimeInfo;

  @NonNull
  public final TextView stopTimeTitle;

  @NonNull
  public final TextView titleDailyParking;

  @NonNull
  public final TextView titleParking;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView transactionIdInfo;

  @NonNull
  public final TextView transactionIdTitle;

  @NonNull
  public final TextView txtEmptyParking;

  @NonNull
  public final TextView txtErrorParking;

  @NonNull
  public final TextView txtPlateNumber;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView zoneInfo;

  /**
   * Read back by getUiState; it stays null until a subclass stores a value.
   */
  @Bindable
  protected ActionSelectorFragment.UIState mUiState;

  /**
   * Read back by getViewModel; null until set, and subclasses treat null as no view model to read
   * from or call.
   */
  @Bindable
  protected ActionSelectorFragment.ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * parameters follow the fields in alphabetical order and are matched only by position. Most of
   * them are TextView, so passing two in the wrong order still compiles and leaves a field holding
   * the wrong widget.
   */
  protected FragmentActionSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView btnDriverChange, TextView btnEWaybill,
      TextView btnParkingHistory, TextView btnRetry, TextView btnStartParking,
      TextView btnStopParking, ImageView imgUser, TextView priceInfo, TextView priceTitle,
      ProgressBar progress, TextView selectedZoneTitle, TextView startTimeInfo,
      TextView startTimeTitle, TextView stopTimeInfo, TextView stopTimeTitle,
      TextView titleDailyParking, TextView titleParking, View topDivider,
      TextView transactionIdInfo, TextView transactionIdTitle, TextView txtEmptyParking,
      TextView txtErrorParking, TextView txtPlateNumber, TextView txtUserName, TextView zoneInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.btnDriverChange = btnDriverChange;
    this.btnEWaybill = btnEWaybill;
    this.btnParkingHistory = btnParkingHistory;
    this.btnRetry = btnRetry;
    this.btnStartParking = btnStartParking;
    this.btnStopParking = btnStopParking;
    this.imgUser = imgUser;
    this.priceInfo = priceInfo;
    this.priceTitle = priceTitle;
    this.progress = progress;
    this.selectedZoneTitle = selectedZoneTitle;
    this.startTimeInfo = startTimeInfo;
    this.startTimeTitle = startTimeTitle;
    this.stopTimeInfo = stopTimeInfo;
    this.stopTimeTitle = stopTimeTitle;
    this.titleDailyParking = titleDailyParking;
    this.titleParking = titleParking;
    this.topDivider = topDivider;
    this.transactionIdInfo = transactionIdInfo;
    this.transactionIdTitle = transactionIdTitle;
    this.txtEmptyParking = txtEmptyParking;
    this.txtErrorParking = txtErrorParking;
    this.txtPlateNumber = txtPlateNumber;
    this.txtUserName = txtUserName;
    this.zoneInfo = zoneInfo;
  }

  /**
   * Abstract so each implementation decides whether storing a new state also marks views dirty and
   * schedules a rebind.
   */
  public abstract void setUiState(@Nullable ActionSelectorFragment.UIState uiState);

  @Nullable
  public ActionSelectorFragment.ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ActionSelectorFragment.ViewModel viewModel);

  @Nullable
  public ActionSelectorFragment.UIState getUiState() {
    return mUiState;
  }

  /**
   * With attachToRoot true the inflated layout is added under root. root may be null, in which
   * case no parent's layout params apply.
   */
  @NonNull
  public static FragmentActionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActionSelectorBinding>inflateInternal(inflater, R.layout.fragment_action_selector, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentActionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActionSelectorBinding>inflateInternal(inflater, R.layout.fragment_action_selector, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentActionSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view really comes from fragment_action_selector, because bind looks the
    // binding up by that layout id.
    return (FragmentActionSelectorBinding)bind(component, view, R.layout.fragment_action_selector);
  }
}
