/*
 * Login screen: collects an ID, a username and a password and sends them through a
 * LoginInteractor, with a switch choosing whether the ID is a driver ID or an RFID. onAttach
 * injects the interactor and keeps the host MainActivity. onResume fills the form from stored user
 * data and, when a user is already logged in, logs in again at once. The interactor's callbacks
 * report results or errors to the activity. onLoginSuccess either passes a response straight on
 * or, for a user not yet logged in, first asks for confirmation in a dialog. mActivity is null
 * while detached, and the asynchronous callbacks check it before use.
 */
package hu.gallaren.mtv.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.activity.MainActivity;
import hu.gallaren.mtv.backend.LoginData;
import hu.gallaren.mtv.backend.StringDownloader;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.mtv.utils.UserHandler;
import hu.gallaren.parking.core.api.ApiException;
import hu.gallaren.parking.core.api.UserMustChangeUserNameException;
import hu.gallaren.parking.core.api.response.CarListResponse;
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule;
import hu.gallaren.parking.core.interactor.LoginInteractor;

import javax.inject.Inject;

public class LoginFragment extends Fragment {
    /**
     * Set by LoginFragment_MembersInjector during the graph injection in onAttach, so it is
     * available only after the fragment is attached.
     */
    @Inject
    LoginInteractor loginInteractor;

    @BindView(R.id.root)
    View mRoot;

    @BindView(R.id.switch_rfid)
    SwitchCompat mModeSwitch;

    @BindView(R.id.edit_id)
    EditText mEditTextId;

    @BindView(R.id.edit_username)
    EditText mEditTextUsername;

    @BindView(R.id.icon_edit_username)
    View mUserNameIcon;

    @BindView(R.id.icon_edit_password)
    View mPasswordIcon;

    @BindView(R.id.edit_password)
    EditText mEditTextPassword;

    /**
     * Assigned in onAttach and cleared in onDetach; callbacks that arrive after detaching find it
     * null and do nothing.
     */
    private MainActivity mActivity;
    /**
     * The last submitted login, kept so the confirmation dialog's OK button can store exactly what
     * was sent.
     */
    private LoginData mData;

    public LoginFragment() {
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Injection runs before the cast, and the cast throws ClassCastException if the host is
        // not a MainActivity.
        MtvApplication.getGraph().plus(new NavigatorModule(activity)).inject(this);

        mActivity = (MainActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_login, container, false);
        // Binds the @BindView fields, which onViewCreated and initUi use, so those must run after
        // this.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Gives focus to the root view rather than to one of the text fields.
        mRoot.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a logged-in user is logged in again each time the screen
        // returns to the foreground.
        initUi(true);
    }

    @OnClick(R.id.wrapper_setting_terms)
    public void onTermsAndConditionsClicked() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fleetportal.example/privacy-notice/"));
        startActivity(browserIntent);
    }

    public void initUi(boolean isAutomatic) {
        if (UserHandler.isUserLoggedIn()) {
            // The switch is set before the ID text because a state change fires
            // onModeCheckedChanged, which clears the ID field.
            mModeSwitch.setChecked(UserHandler.isRfidModeEnabled());

            mEditTextId.setText(UserHandler.isRfidModeEnabled() ? UserHandler.getRfid() : UserHandler.getDriverId());
            mEditTextUsername.setText(UserHandler.getUsername());
            mEditTextPassword.setText(UserHandler.getPassword());

            // The hidden fields still hold the stored credentials, so the non-empty checks in
            // onLoginButtonClicked pass for them.
            mEditTextUsername.setVisibility(View.GONE);
            mUserNameIcon.setVisibility(View.GONE);
            mEditTextPassword.setVisibility(View.GONE);
            mPasswordIcon.setVisibility(View.GONE);

            if (isAutomatic) {
                // The automatic login reuses the button handler with the values just filled in.
                onLoginButtonClicked();
            }
        } else if (UserHandler.hasLoginData()) {

            mEditTextUsername.setText(UserHandler.getUsername());
            mEditTextUsername.setVisibility(View.GONE);
            mUserNameIcon.setVisibility(View.GONE);
            mEditTextPassword.setText(UserHandler.getPassword());
            mEditTextPassword.setVisibility(View.GONE);
            mPasswordIcon.setVisibility(View.GONE);

            // The ID field is not filled in this branch, and if this changes the switch state its
            // listener clears whatever the ID field held.
            mModeSwitch.setChecked(UserHandler.isRfidModeEnabled());
        } else {
            // With no stored data, the fields are blanked and shown for manual entry, and the
            // switch keeps its current state.
            mEditTextUsername.setText("");
            mEditTextUsername.setVisibility(View.VISIBLE);
            mUserNameIcon.setVisibility(View.VISIBLE);
            mEditTextPassword.setText("");
            mEditTextPassword.setVisibility(View.VISIBLE);
            mPasswordIcon.setVisibility(View.VISIBLE);

            mEditTextId.setText("");
        }
    }

    @OnCheckedChanged(R.id.switch_rfid)
    public void onModeCheckedChanged(final boolean isChecked) {
        if (isChecked) {
            mEditTextId.setHint(R.string.rfid);
        } else {
            mEditTextId.setHint(R.string.id);
        }

        // Each toggle clears the ID, so a value typed for one mode never carries over to the
        // other.
        mEditTextId.setText("");
    }

    @OnClick(R.id.btn_login)
    public void onLoginButtonClicked() {
        // Fields are checked in order (ID, username, password), and only the first empty one gets
        // an error; trimming makes a value of only spaces count as empty.
        final String id = mEditTextId.getText().toString().trim();
        if (id.isEmpty()) {
            mEditTextId.setError(mActivity.getString(R.string.missing_id));
            return;
        }

        final String username = mEditTextUsername.getText().toString().trim();
        if (username.isEmpty()) {
            mEditTextUsername.setError(mActivity.getString(R.string.missing_username));
            return;
        }

        final String password = mEditTextPassword.getText().toString().trim();
        if (password.isEmpty()) {
            mEditTextPassword.setError(mActivity.getString(R.string.missing_password));
            return;
        }

        MainActivity.hideKeyboard(mActivity);
        // The ID goes into exactly one slot: with the switch on, "ABC" gives null as the third
        // argument and "ABC" as the fifth, and with it off the reverse.
        mData = new LoginData(username, password, mModeSwitch.isChecked() ? null : id, mModeSwitch.isChecked(), !mModeSwitch.isChecked() ? null : id, 0L, "", 0, false);
        // The request data is passed to the interactor through its public field before execute is
        // called.
        loginInteractor.loginData = mData;
        // On success the loading dialog is hidden and the response is forwarded under the login
        // request code; nothing happens if the fragment has detached.
        loginInteractor.execute(carListResponse -> {
                    if (mActivity != null) {
                        mActivity.hideLoadingDialog();
                        mActivity.onBackendSuccess(StringDownloader.REQUEST_CODE_LOGIN, carListResponse);
                    }
                    return null;
                },
                e -> {
                    // This exception starts the request-code flow in the activity instead of
                    // showing an error.
                    if (e instanceof UserMustChangeUserNameException) {
                        if (mActivity != null) {
                            mActivity.hideLoadingDialog();
                            mActivity.startRequestCodeFlow();
                        }
                        return null;
                    }

                    // getString needs an attached fragment, so a failure that returns after the
                    // fragment detached is dropped here.
                    if (mActivity == null) {
                        return null;
                    }
                    final String message;
                    // An ApiException's own message is shown as is, and any other failure gets the
                    // generic backend error text.
                    if (e instanceof ApiException) {
                        message = e.getMessage();
                    } else {
                        message = getString(R.string.error_backend_default);
                    }
                    if (mActivity != null) {
                        mActivity.onBackendError(message);
                    }
                    return null;
                });

        // The loading dialog is shown after execute is started; the success and user-name
        // callbacks hide it.
        mActivity.showLoadingDialog();
    }

    /**
     * OK stores mData as the logged-in user and reports success. Cancel logs out a user who is
     * logged in and clears the saved-pattern flag.
     */
    private AlertDialog createAlertDialog(final CarListResponse carListResponse) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.success_login));
        // The driver name is appended directly to the message text, with no separator added here.
        builder.setMessage(getString(R.string.login_dialog_message) + carListResponse.getDriverName());
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                UserHandler.login(mData);
                if (mActivity != null) {
                    mActivity.loginSuccess(carListResponse);
                }
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (UserHandler.isUserLoggedIn()) {
                    UserHandler.logout(true);
                    Preferences.INSTANCE.setIsPatternSaved(false);
                }
            }
        });

        return builder.create();
    }

    public void onLoginSuccess(final CarListResponse response) {
        // The form is cleared before either outcome, so no entered credentials stay visible.
        mEditTextPassword.setText("");
        mEditTextUsername.setText("");
        mEditTextId.setText("");

        // A user who is already logged in skips the confirmation dialog.
        if (UserHandler.isUserLoggedIn()) {
            if (mActivity != null) {
                mActivity.loginSuccess(response);
            }
        } else {
            createAlertDialog(response).show();
        }
    }
}
