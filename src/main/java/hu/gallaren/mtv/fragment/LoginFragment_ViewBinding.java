/*
 * Wires LoginFragment to its layout. The constructor looks up each required view in source by ID
 * and stores it in the fragment's fields. It also attaches listeners that forward the RFID switch,
 * the terms row and the login button to fragment methods. unbind reverses this by clearing the
 * fields and detaching every listener, and it may run only once per binding.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The views that carry listeners are kept here as well as in target, so unbind can still detach
   * their listeners after target's fields are nulled.
   */
  private View viewSwitchRfid;

  private View viewWrapperSettingTerms;

  private View viewBtnLogin;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mEditTextId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'mEditTextId'", EditText.class);
    target.mEditTextUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEditTextUsername'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditTextPassword'", EditText.class);
    target.mPasswordIcon = Utils.findRequiredView(source, R.id.icon_edit_password, "field 'mPasswordIcon'");
    target.mUserNameIcon = Utils.findRequiredView(source, R.id.icon_edit_username, "field 'mUserNameIcon'");
    View view;
    // The switch is looked up once and then cast, so the mModeSwitch field and the checked-change
    // listener refer to the same view. The description names both the field and the method for the
    // error raised if the ID is missing.
    view = Utils.findRequiredView(source, R.id.switch_rfid, "field 'mModeSwitch' and method 'onModeCheckedChanged'");
    target.mModeSwitch = Utils.castView(view, R.id.switch_rfid, "field 'mModeSwitch'", SwitchCompat.class);
    viewSwitchRfid = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button that fired is dropped.
        target.onModeCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrapper_setting_terms, "method 'onTermsAndConditionsClicked'");
    viewWrapperSettingTerms = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the terms
    // row does not open it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginButtonClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mEditTextId = null;
    target.mEditTextUsername = null;
    target.mEditTextPassword = null;
    target.mPasswordIcon = null;
    target.mUserNameIcon = null;
    target.mModeSwitch = null;

    ((CompoundButton) viewSwitchRfid).setOnCheckedChangeListener(null);
    viewSwitchRfid = null;
    viewWrapperSettingTerms.setOnClickListener(null);
    viewWrapperSettingTerms = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
