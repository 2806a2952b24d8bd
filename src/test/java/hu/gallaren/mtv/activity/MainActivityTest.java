/*
 * Robolectric tests that run MainActivity through ScreenTestSupport's helpers. Each test launches
 * the activity and fills the login form. It then plays the pattern screen by building the
 * LockPatternActivity that MainActivity asked for and feeding its result back with returnResult.
 * Preferences.INSTANCE and UserHandler hold the saved-pattern and logged-in state that the tests
 * check after each flow. Tests named "nextStart" first log in and create a pattern, then launch a
 * second activity, which must ask for that pattern before anything else.
 */
package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.*;
import static hu.gallaren.testing.CoreGraph.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import haibison.android.lockpattern.LockPatternActivity;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.fragment.DriverChangerFragment;
import hu.gallaren.mtv.fragment.LoginFragment;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.mtv.utils.UserHandler;
import hu.gallaren.parking.core.api.response.CarListResponse;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment;

/** MainActivity's jobs against the stand-in backend: login, the pattern lock, logout, driver change. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each login and car-list call has a backend to reach.
        startBackend();
    }

    @Test
    public void driverCodeLoginCreatesPatternAndOpensVehicleSelection() {
        MainActivity activity = launch();
        // Passing false leaves the RFID switch off, so the id field is sent as a driver code.
        submitLogin(activity, false, DRIVER_CODE, USER, PASSWORD);
        awaitPatternScreen(activity);
        LockPatternActivity create = patternScreen(activity);
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, create.getIntent().getAction());
        // The create screen takes the pattern twice, a drawing and its confirmation, before it
        // returns a result.
        create.enterPattern(PATTERN);
        create.enterPattern(PATTERN);
        // returnResult idles the main looper after delivering the result, so the fragment switch
        // checked below has already happened.
        returnResult(activity, create);

        assertTrue(shown(activity) instanceof DriverSelectorFragment);
        assertEquals("Kiss Anna", ((TextView) view(activity, R.id.txt_user_name)).getText().toString());
        assertTrue(Preferences.INSTANCE.isPatternSaved());
        assertTrue(UserHandler.isUserLoggedIn());
    }

    @Test
    public void rfidLoginFindsTheDriver() {
        MainActivity activity = launch();
        // Passing true turns the switch on and sends the id as an RFID tag; the test expects the
        // login to resolve this tag to driver id 71 and to store it as the real driver id.
        submitLogin(activity, true, "04A1B2C3D4", USER, PASSWORD);
        awaitPatternScreen(activity);
        assertTrue(UserHandler.isRfidModeEnabled());
        assertEquals("04A1B2C3D4", UserHandler.getRfid());
        assertEquals(71, Preferences.INSTANCE.getRealDriverId());
    }

    @Test
    public void emptyCodeIsRefused() {
        MainActivity activity = launch();
        // A single space is refused like an empty field: an error is set on the id field and no
        // pattern screen is started, so the check can follow the tap directly.
        submitLogin(activity, false, " ", USER, PASSWORD);
        assertEquals(activity.getString(R.string.missing_id), ((EditText) view(activity, R.id.edit_id)).getError().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        MainActivity activity = launch();
        submitLogin(activity, false, DRIVER_CODE, USER, "wrong");
        // The server's error text arrives after an asynchronous call, so the test waits for any
        // toast before reading its text.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(UserHandler.isUserLoggedIn());
    }

    @Test
    public void nextStartRightPatternOpensLogin() {
        // loginWithPattern leaves a saved pattern in Preferences, so the next launch starts the
        // pattern screen in compare mode.
        loginWithPattern();
        MainActivity next = launch();
        LockPatternActivity compare = patternScreen(next);
        compare.enterPattern(PATTERN);
        returnResult(next, compare);
        // The right pattern leads to the login form, not straight to the vehicle selection.
        assertTrue(shown(next) instanceof LoginFragment);
    }

    @Test
    public void nextStartWrongPatternStartsAFreshLogin() {
        loginWithPattern();
        MainActivity next = launch();
        LockPatternActivity compare = patternScreen(next);
        // The loop draws a pattern other than PATTERN five times; the asserts below expect
        // MainActivity to clear the saved pattern and the login, then ask for the password again.
        for (int i = 0; i < 5; i++) {
            compare.enterPattern(8, 7, 6, 3);
        }
        returnResult(next, compare);
        assertEquals(next.getString(R.string.text_toast_password_retype), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(next) instanceof LoginFragment);
        assertFalse(Preferences.INSTANCE.isPatternSaved());
        assertFalse(UserHandler.isUserLoggedIn());
    }

    @Test
    public void nextStartCancelledPatternCloses() {
        loginWithPattern();
        MainActivity next = launch();
        LockPatternActivity compare = patternScreen(next);
        // Backing out of an activity without a set result returns RESULT_CANCELED, which
        // MainActivity answers by finishing.
        compare.onBackPressed();
        returnResult(next, compare);
        assertTrue(next.isFinishing());
    }

    @Test
    public void menuLogout() {
        MainActivity activity = loginWithPattern();
        // idle lets the logout's fragment transaction run before the state is checked.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_logout));
        idle();
        assertTrue(shown(activity) instanceof LoginFragment);
        assertFalse(UserHandler.isUserLoggedIn());
        assertFalse(Preferences.INSTANCE.isPatternSaved());
    }

    @Test
    public void driverChangeOfVersion2VehicleGoesThroughTheRfidApi() {
        MainActivity activity = loginWithPattern();
        // Car 102 is taken from the car list that the login handed to the vehicle selection; its
        // change goes through the RFID API, so nothing reaches the vehicle's line.
        open(activity, DriverChangerFragment.newInstance("Kiss Anna", vehicle(activity, 102)));
        tap(activity, R.id.btn_ok);
        // The activity finishes once the server has answered, and only then is the success toast
        // checked.
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.success_sending), ShadowToast.getTextOfLatestToast());
        assertTrue(vehicleLines().isEmpty());
    }

    @Test
    public void driverChangeOfOlderVehicleGoesByTcp() throws Throwable {
        MainActivity activity = loginWithPattern();
        open(activity, DriverChangerFragment.newInstance("Kiss Anna", vehicle(activity, 101)));
        // Car 101's plate is shown on the change screen before the private button and a comment
        // are set.
        assertEquals("ABC-123", ((TextView) view(activity, R.id.txt_selected_car)).getText().toString());
        tap(activity, R.id.btn_private);
        ((EditText) view(activity, R.id.edit_comment)).setText("tanker");
        tap(activity, R.id.btn_ok);
        // The comment reaches the vehicle as a "T:" line and the switch as "SWID:103"; the send
        // completes asynchronously, so the test waits for it.
        waitUntil(() -> vehicleLines().contains("T:tanker"));
        assertTrue(vehicleLines().contains("SWID:103"));
        waitUntil(activity::isFinishing);
        // A fresh login reads the car list again to see the changed driver count of the first car,
        // while the second stays at 1.
        List<Vehicle> cars = login(DRIVER_CODE).getVehicles();
        assertEquals("103", cars.get(0).getDriverCount());
        assertEquals("1", cars.get(1).getDriverCount());
    }

    @Test
    public void vehicleListWithoutVehiclesOpensNoScreen() throws Throwable {
        MainActivity activity = loginWithPattern();
        CarListResponse noCars = login(DRIVER_CODE);
        noCars.setVehicles(new ArrayList<>());
        // This is the app's own DriverSelectorFragment, not the one imported from the parking
        // features package.
        open(activity, hu.gallaren.mtv.fragment.DriverSelectorFragment.newInstance(noCars));
        // With an empty vehicle list neither button replaces the fragment in the container.
        tap(activity, R.id.btn_e_waybill);
        tap(activity, R.id.btn_driver_change);
        assertTrue(shown(activity) instanceof hu.gallaren.mtv.fragment.DriverSelectorFragment);
    }

    @Test
    public void loginFormShownAfterThePatternSurvivesRotation() {
        loginWithPattern();
        // The controller is kept so that the same activity can be recreated later, as a rotation
        // does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity next = controller.get();
        LockPatternActivity compare = patternScreen(next);
        compare.enterPattern(PATTERN);
        returnResult(next, compare);
        assertTrue(shown(next) instanceof LoginFragment);

        // The restored form logs the stored user in again; its result reaches that form.
        MainActivity rotated = controller.recreate().get();
        // The repeated login answers asynchronously, so the test waits for the vehicle selection
        // instead of asserting at once.
        waitUntil(() -> shown(rotated) instanceof DriverSelectorFragment);
    }
}
