/*
 * Drives the app's entry flow: a lock-pattern check, then login, then the driver selector or a
 * deep-linked vehicle. The saved-pattern flag in Preferences decides whether onCreate launches the
 * pattern compare screen or shows the login fragment. A successful compare only unlocks the login
 * screen. A login without a saved pattern launches pattern creation, and the car list waits in
 * mCarListResponse until that result arrives. The activity also receives TCP and backend
 * callbacks, which dismiss the loading dialog and report through toasts. The login result is
 * passed back into the login fragment.
 */
package hu.gallaren.mtv.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import haibison.android.lockpattern.LockPatternActivity;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.StringDownloader;
import hu.gallaren.mtv.fragment.LoginFragment;
import hu.gallaren.mtv.utils.DialogManager;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.mtv.utils.TCPHandler;
import hu.gallaren.mtv.utils.UserHandler;
import hu.gallaren.parking.core.api.response.CarListResponse;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment;
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment;
import hu.gallaren.parking.features.registerCode.RegisterCodeFragment;
import hu.gallaren.parking.features.settings.SettingsFragment;

public class MainActivity extends AppCompatActivity implements TCPHandler.TCPListener, StringDownloader.DownloadListener {

    /**
     * Instance-state key for the car list that is waiting for pattern creation to finish.
     */
    private static final String BUNDLE_KEY_CAR_LIST = "CarListResponse";

    /**
     * Instance-state key recording that the compare screen was already launched.
     */
    private static final String BUNDLE_KEY_COMPARE_STARTED = "CompareStarted";

    /**
     * Holds the login result between createPattern and handleCreatePatternResult. It is saved in
     * onSaveInstanceState so it survives recreation while the pattern screen is open.
     */
    private CarListResponse mCarListResponse;

    /**
     * The one login fragment instance that is shown whenever login is needed. onBackendSuccess and
     * onBackendError call into it, so it must be the instance placed in the container.
     */
    private LoginFragment mLoginFragment;

    private static final int REQ_CREATE_PATTERN = 1001;
    private static final int REQ_COMPARE_PATTERN = 1002;

    /**
     * Updated by onAttachFragment and read by onCreateOptionsMenu.
     */
    private boolean mShouldShowLogoutOption;
    private DialogManager mManager;
    /**
     * Set when this instance launches the compare screen. It is saved so a recreated activity
     * waits for that result instead of launching the screen again.
     */
    private boolean mIsComparingPatternStarted = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (savedInstanceState != null) {
            mCarListResponse = (CarListResponse) savedInstanceState.getSerializable(BUNDLE_KEY_CAR_LIST);
        }

        mManager = new DialogManager(this);
        // After a recreation the FragmentManager has already restored the shown login fragment;
        // that instance is the one whose views the backend callbacks reach.
        final Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        mLoginFragment = shown instanceof LoginFragment ? (LoginFragment) shown : new LoginFragment();
        if (Preferences.INSTANCE.isPatternSaved()) {
            // A restored state with the flag set means a compare screen is already open, and its
            // result will reach this new instance through onActivityResult.
            if (savedInstanceState == null || !savedInstanceState.getBoolean(BUNDLE_KEY_COMPARE_STARTED, false)) {
                comparePattern();
            }
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mLoginFragment).commit();
        }
    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        super.onAttachFragment(fragment);
        // The most recently attached fragment decides this. Any fragment other than the login one
        // enables the menu.
        mShouldShowLogoutOption = !(fragment instanceof LoginFragment);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // When the flag is false, the superclass result is returned and menu_main is never
        // inflated, so its items stay hidden on the login screen.
        if (mShouldShowLogoutOption) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            // Clearing the flag first makes the next start show the login fragment instead of the
            // compare screen.
            Preferences.INSTANCE.setIsPatternSaved(false);
            UserHandler.logout(true);

            getSupportFragmentManager().beginTransaction().replace(R.id.container, mLoginFragment).commit();
            return true;
        }
        if (item.getItemId() == R.id.action_change_code) {
            // This branch and the settings branch do not return early; both fall through to the
            // superclass result.
            startRequestCodeFlow();
        }

        if (item.getItemId() == R.id.action_settings) {
            // Added to the back stack, so Back returns to the previous screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment())
                    .addToBackStack("Settings").commit();
        }

        return super.onOptionsItemSelected(item);
    }

    private void comparePattern() {
        // Set before the launch so onSaveInstanceState records it even if the activity is
        // recreated straight away.
        mIsComparingPatternStarted = true;
        final Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN,
                null,
                MainActivity.this,
                LockPatternActivity.class);
        intent.putExtra(LockPatternActivity.EXTRA_THEME,
                R.style.AppTheme);
        intent.putExtra(LockPatternActivity.EXTRA_PENDING_INTENT_FORGOT_PATTERN,
                PendingIntent.getActivity(MainActivity.this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        intent.putExtra(LockPatternActivity.EXTRA_THEME,
                R.style.Alp_42447968_Theme_Dark);
        startActivityForResult(intent, REQ_COMPARE_PATTERN);
    }

    private void createPattern() {
        final Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN,
                null,
                MainActivity.this,
                LockPatternActivity.class);
        intent.putExtra(LockPatternActivity.EXTRA_THEME,
                R.style.Alp_42447968_Theme_Dark);
        startActivityForResult(intent, REQ_CREATE_PATTERN);
    }

    /**
     * With a saved pattern, this routes either to the deep-linked vehicle or to the driver
     * selector. Otherwise it starts pattern creation and keeps the car list for
     * handleCreatePatternResult.
     */
    public void loginSuccess(final CarListResponse carListResponse) {
        if (Preferences.INSTANCE.isPatternSaved()) {
            // The registration route is taken only when the launching intent has extras and its
            // routeRegistration extra is true. The flag defaults to false when the extra is
            // absent.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getBooleanExtra("routeRegistration", false)) {
                // A missing carId extra becomes -1, which matches no vehicle unless one really has
                // id -1, so the not-found toast is shown.
                handleRfidDeeplink(carListResponse, getIntent().getIntExtra("carId", -1));
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        DriverSelectorFragment.newInstance(carListResponse)).commit();
            }
        } else {
            createPattern();
            mCarListResponse = carListResponse;
        }
    }

    /**
     * Opens the action selector for the vehicle whose id came with the registration deep link.
     */
    private void handleRfidDeeplink(final CarListResponse carListResponse, final int carId) {
        // This is a linear search, and the first vehicle with a matching id wins.
        for (Vehicle vehicle : carListResponse.getVehicles()) {
            if (vehicle.getCarId() == carId) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        ActionSelectorFragment.newInstance(carListResponse.getDriverName(), vehicle)).commit();
                return;
            }
        }

        // The container is left unchanged when no vehicle matches.
        Toast.makeText(this, R.string.vehicle_not_found, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than the two pattern requests is ignored.
        switch (requestCode) {
            case REQ_CREATE_PATTERN:
                handleCreatePatternResult(resultCode);
                break;
            case REQ_COMPARE_PATTERN:
                handleComparePatternResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This may be null when no login is pending, and onCreate then restores null.
        outState.putSerializable(BUNDLE_KEY_CAR_LIST, mCarListResponse);
        outState.putBoolean(BUNDLE_KEY_COMPARE_STARTED, mIsComparingPatternStarted);
    }

    private void handleCreatePatternResult(final int resultCode) {
        switch (resultCode) {
            // The flag is set only after the user confirms a new pattern, so a cancelled creation
            // forces login again on the next start.
            case RESULT_OK:
                // The user passed
                getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        DriverSelectorFragment.newInstance(mCarListResponse)).commit();
                Preferences.INSTANCE.setIsPatternSaved(true);
                break;
            case RESULT_CANCELED:
                // The user cancelled the task
                UserHandler.logout(true);
                Preferences.INSTANCE.setIsPatternSaved(false);
                break;
            // Other result codes leave the flag and the session untouched.
            default:
                break;
        }
    }

    private void handleComparePatternResult(final int resultCode) {
        switch (resultCode) {
            case RESULT_OK:
                // A matching pattern does not skip login; it only reveals the login fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mLoginFragment).commit();
                break;
            case RESULT_CANCELED:
                // Backing out of the compare screen closes the app screen entirely.
                finish();
                break;
            // A failed compare and a forgotten pattern both drop the saved pattern, and the user
            // must log in again.
            case LockPatternActivity.RESULT_FAILED:
            case LockPatternActivity.RESULT_FORGOT_PATTERN:
                restartLogin();
                break;
            default:
                break;
        }
    }

    private void restartLogin() {
        // Shows the retype message, drops the saved pattern and the session, then puts the login
        // fragment into the container.
        Toast.makeText(this, R.string.text_toast_password_retype, Toast.LENGTH_LONG).show();
        Preferences.INSTANCE.setIsPatternSaved(false);
        UserHandler.logout(true);
        getSupportFragmentManager().beginTransaction().add(R.id.container, mLoginFragment).commit();
    }

    public void startRequestCodeFlow() {

        // Public so that fragments can start the code registration. commitAllowingStateLoss lets
        // the call run even after the state is saved, at the cost that the transaction can be lost
        // if the activity is then recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new RegisterCodeFragment())
                .addToBackStack("requestcode").commitAllowingStateLoss();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the loading dialog so it does not stay attached while the activity is in the
        // background.
        mManager.hideLoadingDialog();
    }

    public void showLoadingDialog() {
        mManager.showLoadingDialog();
    }

    public void hideLoadingDialog() {
        mManager.hideLoadingDialog();
    }

    @Override
    public void onTCPSuccess() {
        hideLoadingDialog();
        Toast.makeText(this, getString(R.string.success_sending), Toast.LENGTH_LONG).show();
        // A successful send closes the activity.
        finish();
    }

    @Override
    public void onTCPError() {
        hideLoadingDialog();
        Toast.makeText(this, getString(R.string.sending_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Variant that shows the caller's message instead of the generic sending error.
     */
    public void onTCPError(String message) {
        hideLoadingDialog();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackendSuccess(int requestCode, Object result) {
        switch (requestCode) {
            // The login is the only backend result handled here; its result is cast to
            // CarListResponse.
            case StringDownloader.REQUEST_CODE_LOGIN:
                hideLoadingDialog();
                CarListResponse response = (CarListResponse) result;
                // An empty or missing driver name counts as a failed login, even though the
                // request itself succeeded.
                if (response.getDriverName() != null && !response.getDriverName().isEmpty()) {
                    mLoginFragment.onLoginSuccess(response);
                } else {
                    Toast.makeText(MainActivity.this, R.string.error_login, Toast.LENGTH_LONG).show();
                    // Logs out so the incomplete login does not persist.
                    UserHandler.logout(true);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackendError(String errorMessage) {
        Toast.makeText(MainActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        hideLoadingDialog();
        // Resets the login fragment's UI through initUi(false) after the failure, so the user can
        // try again.
        mLoginFragment.initUi(false);
    }

    /**
     * Static so any activity can use it. It does nothing when no view has focus, because there is
     * then no window token to pass.
     */
    public static void hideKeyboard(final Activity activity) {
        // check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

}
