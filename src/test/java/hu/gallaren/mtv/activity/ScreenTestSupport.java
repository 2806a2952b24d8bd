package hu.gallaren.mtv.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import haibison.android.lockpattern.LockPatternActivity;
import hu.gallaren.mtv.R;
import hu.gallaren.parking.core.api.response.CarListResponse;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.testing.BackendTestSupport;
import hu.gallaren.testing.CoreGraph;

/** Drives MainActivity as a user does: the login form, the pattern screens, the screens put in its container. */
final class ScreenTestSupport {
    /** The pattern drawn in the tests: the top row and the centre dot. */
    static final int[] PATTERN = {0, 1, 2, 4};

    private ScreenTestSupport() {
    }

    /** MainActivity as the launcher starts it, resumed and visible. */
    static MainActivity launch() {
        // setup() takes the activity through create, start and resume; idling then runs what it
        // posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Posted work on the main looper runs only when the test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        // The failure message names the view's resource entry.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners share one static
     * "enabled" flag that is set again by a post to the main looper, so a tap that is not followed
     * by idling would swallow every later tap in this JVM.
     */
    static void tap(Activity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    static Fragment shown(MainActivity activity) {
        // Null while nothing has been put in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Fills the login form (the switch picks RFID) and taps Login. */
    static void submitLogin(MainActivity activity, boolean rfid, String id, String username, String password) {
        ((androidx.appcompat.widget.SwitchCompat) view(activity, R.id.switch_rfid)).setChecked(rfid);
        ((EditText) view(activity, R.id.edit_id)).setText(id);
        ((EditText) view(activity, R.id.edit_username)).setText(username);
        ((EditText) view(activity, R.id.edit_password)).setText(password);
        // Work posted by the field changes runs before the tap reads the form.
        idle();
        tap(activity, R.id.btn_login);
    }

    /** Waits until the login has gone through and MainActivity has started the pattern screen for a result. */
    static void awaitPatternScreen(MainActivity activity) {
        // peek leaves the started entry for patternScreen and returnResult to read later.
        BackendTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    }

    /** The stand-in backend up, and FirebaseApp as its init provider brings it up (Robolectric installs no providers). */
    static void startBackend() {
        CoreGraph.start();
    }

    /** Logs in with the driver code and creates the pattern: the vehicle selection follows. */
    static MainActivity loginWithPattern() {
        MainActivity activity = launch();
        submitLogin(activity, false, BackendTestSupport.DRIVER_CODE, BackendTestSupport.USER, BackendTestSupport.PASSWORD);
        awaitPatternScreen(activity);
        LockPatternActivity create = patternScreen(activity);
        create.enterPattern(PATTERN);
        create.enterPattern(PATTERN);
        returnResult(activity, create);
        return activity;
    }

    /** The pattern screen that MainActivity started for a result, created as the system would. */
    static LockPatternActivity patternScreen(MainActivity activity) {
        // peek does not consume the entry; returnResult does, so it must come after this.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertNotNull("no pattern screen started", started);
        return Robolectric.buildActivity(LockPatternActivity.class, started.intent).setup().get();
    }

    /** Hands the finished pattern screen's result to MainActivity. */
    static void returnResult(MainActivity activity, LockPatternActivity screen) {
        // This consumes the entry, so each returnResult needs its own started pattern screen.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The vehicle with this id from the car list that the login handed to the vehicle selection. */
    static Vehicle vehicle(MainActivity activity, int carId) {
        // The vehicle selection holds the login reply as CarListResponse JSON under
        // "login-response".
        CarListResponse cars = new Gson().fromJson(shown(activity).requireArguments().getString("login-response"), CarListResponse.class);
        for (Vehicle vehicle : cars.getVehicles()) {
            if (vehicle.getCarId() == carId) {
                return vehicle;
            }
        }
        throw new AssertionError("no vehicle " + carId);
    }

    /** Puts a screen in MainActivity's container, as the action selector does. */
    static void open(MainActivity activity, Fragment fragment) {
        // replace leaves only this fragment in the container, which is what shown() returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("hello").commit();
        idle();
    }
}
