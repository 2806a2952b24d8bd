/*
 * Robolectric tests that build Firebase data messages, hand them to the app's
 * FirebaseMessagingService through push, and then inspect the notifications it posted. The
 * key/value strings pick a notification type and name the title and description resources, whose
 * placeholders are filled from the other keys. Stop-action tests fire the notification's
 * PendingIntent and build StopParkingService from the intent it started. They then check the
 * service's status notification and read the parking state back through CoreGraph's interactors.
 * RFID tests follow the content intent into MainActivity and through the pattern screen. Each push
 * call demands exactly one new notification.
 */
package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.*;
import static hu.gallaren.testing.CoreGraph.login;
import static hu.gallaren.testing.CoreGraph.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import haibison.android.lockpattern.LockPatternActivity;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.fragment.DriverChangerFragment;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.parking.core.domain.ParkingStatus;
import hu.gallaren.parking.core.domain.ZoneData;
import hu.gallaren.parking.core.interactor.GetCurrentParkingStateInteractor;
import hu.gallaren.parking.core.interactor.GetZoneInfoInteractor;
import hu.gallaren.parking.core.interactor.StartParkingInteractor;
import hu.gallaren.testing.CoreGraph;
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment;
import hu.gallaren.parking.features.fcm.FirebaseMessagingService;
import hu.gallaren.parking.features.fcm.StopParkingService;

/** Pushes as FCM hands them to the app's service, their notifications, the Stop action and the RFID deep link. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void setUp() {
        // Every test needs this, even those that never log in, because the messaging service built
        // in push runs on the FirebaseApp that it brings up.
        startBackend();
    }

    @Test
    public void parkingPushFillsThePlaceholders() {
        // Type 1 is a parking notification; title and description name string resources, and
        // plateNumber, zoneName, cost and transactionId fill their placeholders.
        Notification n = push("type", "1", "title", "parking_running_title", "description", "parking_running_description",
                "plateNumber", "DEF-456", "zoneName", "BP-01", "cost", "150", "transactionId", "T1");
        assertEquals("Parking is running", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("DEF-456 is parking in zone BP-01. Cost so far: 150 (transaction T1)",
                n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Without the showStopParkingAction key no Stop button is added.
        assertNull(n.actions);
    }

    @Test
    public void stopActionStopsTheParkingAndShowsTheResult() throws Throwable {
        // startParking runs the app's interactors against the backend, so the driver logs in
        // first.
        login(DRIVER_CODE);
        String transactionId = startParking();
        Notification n = push("type", "1", "title", "parking_running_title", "description", "parking_running_description",
                "plateNumber", "DEF-456", "zoneName", "BP-01", "cost", "0", "transactionId", transactionId,
                "carId", "102", "showStopParkingAction", "true");
        assertEquals("Stop", n.actions[0].title.toString());
        // Sending the action's PendingIntent only records a service start; the test checks that
        // the manifest resolves the intent, then builds the service from it itself.
        n.actions[0].actionIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(started, 0));
        ServiceController<StopParkingService> service = Robolectric.buildService(StopParkingService.class, started).create();
        // The asserts below expect this start to post a status notification and then stop the
        // service itself.
        service.startCommand(0, 1);

        waitUntil(() -> notifications().getNotification(StopParkingService.STATUS_NOTIFICATION_ID) != null);
        assertEquals("The parking was stopped.", title(notifications().getNotification(StopParkingService.STATUS_NOTIFICATION_ID)));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The plate (without its hyphen) and the cost of 150 here differ from the push's DEF-456
        // and 0, so the stopped text is built from the stop result rather than from the push.
        String stopped = withTitle("Parking stopped").extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertEquals("Parking of DEF456 in zone BP-01 has stopped. Cost: 150 (transaction " + transactionId + ")", stopped);
        // The running notification must be gone once the stopped one is shown.
        assertNull(withTitle("Parking is running"));
        // Reading car 102's parking state back confirms that no zone is recorded for it after the
        // stop.
        GetCurrentParkingStateInteractor state = CoreGraph.view("getCurrentParkingStateInteractor");
        state.setCarId(102);
        assertNull(CoreGraph.<ParkingStatus>run(state).getZoneData());
    }

    @Test
    public void stickyRestartWithoutIntentStopsNothing() {
        StopParkingService service = Robolectric.buildService(StopParkingService.class).create().get();
        // After a sticky restart the service gets a null intent; it still returns START_STICKY and
        // posts nothing.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void rfidPushTapOpensTheActionSelectorAfterLogin() {
        loginWithPattern();
        // Type 2 is the RFID identification; carId and driverId are carried into the tap intent.
        Notification n = push("type", "2", "title", "rfid_identification_title", "description", "rfid_identification_description",
                "plateNumber", "DEF-456", "carId", "102", "driverId", "71");
        assertEquals("You were identified as the driver of DEF-456. Tap to choose what to do with it.",
                n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // The content intent is launched by hand, and its saved intent starts a new MainActivity,
        // which asks for the pattern first because loginWithPattern saved one.
        Intent tap = shadowOf(n.contentIntent).getSavedIntents()[0];
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        idle();
        LockPatternActivity compare = patternScreen(activity);
        compare.enterPattern(PATTERN);
        returnResult(activity, compare);
        // After the pattern the activity logs in again and opens the action selector for car 102;
        // waitUntil covers that round trip.
        waitUntil(() -> shown(activity) instanceof ActionSelectorFragment);
        assertEquals(102, ((Vehicle) shown(activity).requireArguments().getSerializable("Vehicle")).getCarId());
    }

    @Test
    public void failedRfidDriverChangeShowsItsNotification() {
        MainActivity activity = loginWithPattern();
        // Car 201 belongs to another company and driver; the RFID driver change for it is expected
        // to fail and be reported in a notification whose title carries the error.
        Vehicle otherUsersCar = new Vehicle("127.0.0.1", "veh201", "TAX-001", "Tisza Taxi Bt", "Szabo Eva", "1", 201,
                false, "H", "M1", "2", 81);
        open(activity, DriverChangerFragment.newInstance("Kiss Anna", otherUsersCar));
        tap(activity, R.id.btn_ok);
        waitUntil(() -> withTitle("ERROR: unknown car") != null);
    }

    /**
     * A data message as FCM delivers it: to the service that the MESSAGING_EVENT action resolves to,
     * created as the system creates it; returns the notification it posted.
     */
    private static Notification push(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // The from and google.message_id keys make the bundle look like a delivered FCM message;
        // nanoTime keeps each message id different.
        bundle.putString("from", "104857600001");
        bundle.putString("google.message_id", "0:" + System.nanoTime());
        // Arguments alternate key and value; an odd count would index past the end of the array
        // and throw.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This checks that the manifest routes the MESSAGING_EVENT action to the app's service,
        // not only that the class exists.
        assertEquals(FirebaseMessagingService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0).serviceInfo.name);
        List<Notification> before = notifications().getAllNotifications();
        Robolectric.buildService(FirebaseMessagingService.class, event).create().get().onMessageReceived(new RemoteMessage(bundle));
        List<Notification> posted = notifications().getAllNotifications();
        // Removing the notifications present before the message leaves only those this message
        // posted; exactly one must remain.
        posted.removeAll(before);
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /**
     * Returns the first posted notification with this title, or null when none matches.
     */
    private static Notification withTitle(String title) {
        for (Notification n : notifications().getAllNotifications()) {
            if (title.equals(title(n))) {
                return n;
            }
        }
        return null;
    }

    /** Starts a parking of car 102 through the app's interactors; returns its transaction id. */
    private static String startParking() throws Throwable {
        // The fields are set directly before each run; zone info for BP-01 and car 102 yields the
        // transaction id that the start interactor then uses.
        GetZoneInfoInteractor zoneInfo = CoreGraph.view("getZoneInfoInteractor");
        zoneInfo.zoneId = "BP-01";
        zoneInfo.vehicle = new Vehicle("127.0.0.1", "veh102", "DEF-456", "Duna Fuvar Kft", "Kiss Anna", "1",
                102, false, "H", "N1", "2", 71);
        StartParkingInteractor start = CoreGraph.view("startParkingInteractor");
        start.transactionId = CoreGraph.<ZoneData>run(zoneInfo).getTransactionId();
        run(start);
        return start.transactionId;
    }

    @Test
    public void laterPushesLeaveEarlierTapAndStopIntents() {
        // Four pushes are posted before the first two are checked, so the later pushes must not
        // have overwritten the earlier notifications' intents.
        Notification rfid = push("type", "2", "title", "rfid_identification_title", "description", "rfid_identification_description",
                "plateNumber", "DEF-456", "carId", "102", "driverId", "71");
        Notification first = push("type", "1", "title", "parking_running_title", "description", "parking_running_description",
                "plateNumber", "ABC-123", "zoneName", "BP-01", "cost", "0", "transactionId", "T1",
                "carId", "101", "showStopParkingAction", "true");
        push("type", "1", "title", "parking_running_title", "description", "parking_running_description",
                "plateNumber", "DEF-456", "zoneName", "BP-02", "cost", "0", "transactionId", "T2",
                "carId", "102", "showStopParkingAction", "true");
        push("type", "2", "title", "rfid_identification_title", "description", "rfid_identification_description",
                "plateNumber", "ABC-123", "carId", "101", "driverId", "71");
        Intent tap = shadowOf(rfid.contentIntent).getSavedIntents()[0];
        assertEquals(102, tap.getIntExtra("carId", 0));
        // The tap intent also carries routeRegistration set to true alongside the car id.
        assertTrue(tap.getBooleanExtra("routeRegistration", false));
        // The Stop intent of the first parking push must still name T1 and car 101 after T2 for
        // car 102 was posted.
        Intent stop = shadowOf(first.actions[0].actionIntent).getSavedIntent();
        assertEquals("T1", stop.getStringExtra(StopParkingService.KEY_TRANSACTION_ID));
        assertEquals(101, stop.getIntExtra(StopParkingService.KEY_CAR_ID, 0));
    }
}
