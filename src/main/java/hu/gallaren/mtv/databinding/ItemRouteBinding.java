/*
 * Exposes the bound Route through getViewModel and leaves setViewModel to a subclass. All static
 * inflate and bind overloads resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.item_route. They fill in DataBindingUtil's default component when none is given.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;
import hu.gallaren.route.core.api.domain.Route;

/**
 * Base binding for R.layout.item_route, one row of the routes list. No view has an id, so it holds
 * only the bound Route; the subclass supplies setViewModel.
 */
public abstract class ItemRouteBinding extends ViewDataBinding {
  @Bindable
  protected Route mViewModel;

  /**
   * Takes no views, so a subclass passes only the component, the root and its observed-field
   * count.
   */
  protected ItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Route viewModel);

  @Nullable
  public Route getViewModel() {
    // Null until a subclass's setViewModel stores a Route.
    return mViewModel;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteBinding>inflateInternal(inflater, R.layout.item_route, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view carries no parent layout params and is not
    // attached.
    return ViewDataBinding.<ItemRouteBinding>inflateInternal(inflater, R.layout.item_route, null, false, component);
  }

  public static ItemRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_route layout.
    return (ItemRouteBinding)bind(component, view, R.layout.item_route);
  }
}
