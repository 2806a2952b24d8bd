/*
 * Holds a typed reference to the autocomplete view of the fragment_cost_center_search layout and
 * the AutoCompleteSearchViewModel bound to it. How a view model is applied is left to a subclass
 * through the abstract setter. Every static inflate and bind overload ends in a ViewDataBinding
 * call with that same layout id. Callers therefore get a binding whether they inflate a fresh view
 * tree or wrap one that already exists. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package hu.gallaren.mtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.costcenter.AutoCompleteSearchViewModel;
import hu.gallaren.mtv.R;

public abstract class FragmentCostCenterSearchBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and annotated non-null, so callers can use it directly after
   * construction without a null check.
   */
  @NonNull
  public final AutoCompleteTextView autoComplete;

  /**
   * Marked bindable so change notifications for the viewModel property refer to this field; it is
   * null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected AutoCompleteSearchViewModel mViewModel;

  protected FragmentCostCenterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoComplete = autoComplete;
  }

  public abstract void setViewModel(@Nullable AutoCompleteSearchViewModel viewModel);

  @Nullable
  public AutoCompleteSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCostCenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout params, and when attachToRoot is true the new tree is also added
    // under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCostCenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCostCenterSearchBinding>inflateInternal(inflater, R.layout.fragment_cost_center_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCostCenterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCostCenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentCostCenterSearchBinding>inflateInternal(inflater, R.layout.fragment_cost_center_search, null, false, component);
  }

  public static FragmentCostCenterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCostCenterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding for the layout
    // id it is given.
    return (FragmentCostCenterSearchBinding)bind(component, view, R.layout.fragment_cost_center_search);
  }
}
