/*
 * Declares the register-code layout's eight view fields and the static ways to get a binding for
 * R.layout.fragment_register_code. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * component-taking forms, which do the work. A concrete subclass supplies the views through the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;

public abstract class FragmentRegisterCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final ImageView iconEditPassword1;

  @NonNull
  public final ImageView iconEditPassword2;

  @NonNull
  public final LinearLayout layoutPassword1;

  @NonNull
  public final LinearLayout layoutPassword2;

  @NonNull
  public final TextView txtInfo;

  /**
   * Each view reference is set once here and is final, so a binding never points at a different
   * view. _localFieldCount goes to the base class to size its observed-field slots.
   */
  protected FragmentRegisterCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister, EditText editPassword1, EditText editPassword2,
      ImageView iconEditPassword1, ImageView iconEditPassword2, LinearLayout layoutPassword1,
      LinearLayout layoutPassword2, TextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
    this.iconEditPassword1 = iconEditPassword1;
    this.iconEditPassword2 = iconEditPassword2;
    this.layoutPassword1 = layoutPassword1;
    this.layoutPassword2 = layoutPassword2;
    this.txtInfo = txtInfo;
  }

  @NonNull
  public static FragmentRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterCodeBinding>inflateInternal(inflater, R.layout.fragment_register_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the view is inflated unattached (root null, attachToRoot false).
    return ViewDataBinding.<FragmentRegisterCodeBinding>inflateInternal(inflater, R.layout.fragment_register_code, null, false, component);
  }

  public static FragmentRegisterCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view under this layout id. The cast assumes the view
    // was inflated from fragment_register_code.
    return (FragmentRegisterCodeBinding)bind(component, view, R.layout.fragment_register_code);
  }
}
