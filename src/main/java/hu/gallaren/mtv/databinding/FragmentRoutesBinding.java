/*
 * Declares the routes layout's four views and its bindable RoutesMvp.ViewModel, plus static
 * inflate and bind helpers for R.layout.fragment_routes. A concrete subclass supplies the views
 * through the protected constructor and implements setViewModel, which stores the mViewModel that
 * getViewModel returns. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the component-taking forms, which call inflateInternal or the base bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.routes.RoutesMvp;

public abstract class FragmentRoutesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final RecyclerView routesRecycler;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected RoutesMvp.ViewModel mViewModel;

  protected FragmentRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingIndicator, TextView loadingText, LinearLayout loadingWrapper,
      RecyclerView routesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.loadingText = loadingText;
    this.loadingWrapper = loadingWrapper;
    this.routesRecycler = routesRecycler;
  }

  /**
   * The implementation stores the view model, sets its dirty bit and schedules a rebind, so the
   * views follow that model's LiveData.
   */
  public abstract void setViewModel(@Nullable RoutesMvp.ViewModel viewModel);

  @Nullable
  public RoutesMvp.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutesBinding>inflateInternal(inflater, R.layout.fragment_routes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<FragmentRoutesBinding>inflateInternal(inflater, R.layout.fragment_routes, null, false, component);
  }

  public static FragmentRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_routes.
    return (FragmentRoutesBinding)bind(component, view, R.layout.fragment_routes);
  }
}
