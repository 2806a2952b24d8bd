/*
 * Holds typed references to the views of the fragment_parking layout and the ParkingMvp.ViewModel
 * bound to it. The views include an osmdroid MapView, loading indicators and texts for the page
 * and for zones, an error wrapper with a retry button, and price and paid-period title and value
 * pairs. There are also zone, vehicle and zoom-overlay texts and a start-parking button. The
 * constructor stores each view once in a final field. Applying a model is left to a subclass's
 * setViewModel, while getViewModel only returns the stored one.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.parking.ParkingMvp;

import org.osmdroid.views.MapView;

public abstract class FragmentParkingBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View bgLoadingIndicator;

  @NonNull
  public final TextView btnRetryZones;

  @NonNull
  public final TextView btnStartParking;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ProgressBar loadingZonesIndicator;

  @NonNull
  public final TextView loadingZonesText;

  /**
   * Held as a plain reference; nothing in this class forwards activity or fragment lifecycle calls
   * to the map.
   */
  @NonNull
  public final MapView mapOsm;

  @NonNull
  public final TextView minPriceTitle;

  @NonNull
  public final TextView minPriceValue;

  @NonNull
  public final TextView overlayZoom;

  @NonNull
  public final TextView paidPeriodTitle;

  @NonNull
  public final TextView paidPeriodValue;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView selectedVehicle;

  @NonNull
  public final TextView selectedZoneTitle;

  @NonNull
  public final TextView unselectedText;

  /**
   * A ConstraintLayout container for the error state; errorText and btnRetryZones are separate
   * fields, so callers address them directly.
   */
  @NonNull
  public final ConstraintLayout wrapperError;

  @NonNull
  public final LinearLayout wrapperLoadingZones;

  @NonNull
  public final TextView zoneInfo;

  /**
   * Marked bindable so notifications for the viewModel property refer to this field; it stays null
   * until a subclass assigns it.
   */
  @Bindable
  protected ParkingMvp.ViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name. Most are TextViews, so a subclass passing
   * two of them in the wrong position would still compile but bind the wrong views.
   * _localFieldCount sets how many observer slots ViewDataBinding keeps.
   */
  protected FragmentParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, View bgLoadingIndicator, TextView btnRetryZones, TextView btnStartParking,
      TextView errorText, ProgressBar loadingIndicator, ProgressBar loadingZonesIndicator,
      TextView loadingZonesText, MapView mapOsm, TextView minPriceTitle, TextView minPriceValue,
      TextView overlayZoom, TextView paidPeriodTitle, TextView paidPeriodValue,
      TextView priceInfo, TextView priceTitle, TextView selectedVehicle,
      TextView selectedZoneTitle, TextView unselectedText, ConstraintLayout wrapperError,
      LinearLayout wrapperLoadingZones, TextView zoneInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bgLoadingIndicator = bgLoadingIndicator;
    this.btnRetryZones = btnRetryZones;
    this.btnStartParking = btnStartParking;
    this.errorText = errorText;
    this.loadingIndicator = loadingIndicator;
    this.loadingZonesIndicator = loadingZonesIndicator;
    this.loadingZonesText = loadingZonesText;
    this.mapOsm = mapOsm;
    this.minPriceTitle = minPriceTitle;
    this.minPriceValue = minPriceValue;
    this.overlayZoom = overlayZoom;
    this.paidPeriodTitle = paidPeriodTitle;
    this.paidPeriodValue = paidPeriodValue;
    this.priceInfo = priceInfo;
    this.priceTitle = priceTitle;
    this.selectedVehicle = selectedVehicle;
    this.selectedZoneTitle = selectedZoneTitle;
    this.unselectedText = unselectedText;
    this.wrapperError = wrapperError;
    this.wrapperLoadingZones = wrapperLoadingZones;
    this.zoneInfo = zoneInfo;
  }

  public abstract void setViewModel(@Nullable ParkingMvp.ViewModel viewModel);

  @Nullable
  public ParkingMvp.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. The root supplies layout params, and
    // attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_parking and returns the binding typed to this class; the
    // component argument is passed through unchanged.
    return ViewDataBinding.<FragmentParkingBinding>inflateInternal(inflater, R.layout.fragment_parking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the overload below, a null parent, so the new tree
    // is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree unattached and without parent layout
    // params.
    return ViewDataBinding.<FragmentParkingBinding>inflateInternal(inflater, R.layout.fragment_parking, null, false, component);
  }

  public static FragmentParkingBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a ViewDataBinding for the layout id it
    // is given.
    return (FragmentParkingBinding)bind(component, view, R.layout.fragment_parking);
  }
}
