/*
 * Holds the stored-route screen's check box and progress bar plus its StoredRouteMvp.ViewModel for
 * a concrete subclass to bind. Each static inflate and bind overload resolves to ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_stored_route. The forms without a component fill
 * in DataBindingUtil's default one.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.storedRoute.StoredRouteMvp;

/**
 * Base binding for R.layout.fragment_stored_route: the follow-user check box, the loading
 * indicator and the bound StoredRouteMvp.ViewModel. The map fragment is not a view and has no
 * field. The subclass supplies setViewModel.
 */
public abstract class FragmentStoredRouteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox followUserCheckBox;

  @NonNull
  public final ProgressBar loadingIndicator;

  @Bindable
  protected StoredRouteMvp.ViewModel mViewModel;

  /**
   * The subclass shown passes 2 as _localFieldCount for its two observed LiveData values, then
   * passes the views in this parameter order.
   */
  protected FragmentStoredRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox followUserCheckBox, ProgressBar loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followUserCheckBox = followUserCheckBox;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Implementations store the value in mViewModel, mark it dirty and request a rebind.
   * getViewModel returns null until then.
   */
  public abstract void setViewModel(@Nullable StoredRouteMvp.ViewModel viewModel);

  @Nullable
  public StoredRouteMvp.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoredRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False with a non-null root uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoredRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoredRouteBinding>inflateInternal(inflater, R.layout.fragment_stored_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoredRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoredRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params from a parent.
    return ViewDataBinding.<FragmentStoredRouteBinding>inflateInternal(inflater, R.layout.fragment_stored_route, null, false, component);
  }

  public static FragmentStoredRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoredRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a fragment_stored_route layout.
    return (FragmentStoredRouteBinding)bind(component, view, R.layout.fragment_stored_route);
  }
}
