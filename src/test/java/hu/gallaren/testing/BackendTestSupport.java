package hu.gallaren.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import hu.gallaren.mind.domainhandler.backend.BackendTaskListener;
import hu.gallaren.mind.domainhandler.backend.BackendTaskResponse;
import hu.gallaren.mind.domainhandler.backend.HttpSyncResponse;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.backend.LoginBackendTask;
import hu.gallaren.mtv.backend.LoginData;
import hu.gallaren.mtv.backend.LoginResponse;
import hu.gallaren.mtv.backend.User;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.stub.StubBackend;

/**
 * Shared test setup: starts the stand-in backend (stubs/backend, reached through the JVM's proxy
 * and trust store settings), expires its sessions, reads what vehicles received on TCP port 8090,
 * and waits for the app's callbacks while idling Robolectric's paused main looper.
 */
public final class BackendTestSupport {

    /** A user, password and driver code of stub-backend-data.json; the driver has cars 101 and 102. */
    public static final String USER = "fleet";
    public static final String PASSWORD = "fleet-pass";
    public static final String DRIVER_CODE = "1234";

    /**
     * Upper bound for every wait in the tests, 15 seconds.
     */
    private static final long WAIT_MILLIS = 15_000;

    private BackendTestSupport() {
    }

    /** Starts the stand-in (once per JVM) with the data file's state, and sets up the app's backend access. */
    public static StubBackend start() {
        try {
            StubBackend backend = StubBackend.start();
            // Restores the data file's state, so a test never sees what an earlier one stored.
            backend.reset();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every session of the stand-in expires; the app's next call is answered "SSID is expired". */
    public static void expireSessions() {
        // Uses the running backend without resetting it, unlike start().
        started().expireSessions();
    }

    /** The lines vehicles received on TCP port 8090 so far. */
    public static List<String> vehicleLines() {
        return started().vehicleLines();
    }

    /** The comment that the vehicle's latest driver change through device_proxy.cgi carried. */
    public static String driverComment(int carId) {
        return started().driverComment(carId);
    }

    /**
     * Logs in on the legacy login.cgi with LoginBackendTask and stores the user as
     * UserHandler.login does (Preferences.setUserInfos); returns the new SSID.
     */
    public static String signIn(String username, String password, String driverCode) {
        LoginData credentials = new LoginData(username, password, driverCode, false, null, 0, null, 0, false);
        // Runs on the test thread, so no looper idling is needed for the login answer.
        HttpSyncResponse sync = new LoginBackendTask(0, null, RuntimeEnvironment.getApplication(), credentials)
                .executeSync(false, false);
        User user = ((LoginResponse) ((BackendTaskResponse) sync.getResult()).getResult()).getUser();
        // Id, SSID, type and the directions flag come from the server's answer; the credentials
        // from the caller.
        Preferences.INSTANCE.setUserInfos(new LoginData(username, password, driverCode, false, null,
                user.getId(), user.getSSID(), user.getType(), user.showGoogleDirectionModule()));
        return user.getSSID();
    }

    /** Idles the main looper until the condition holds; fails after 15 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            // Idles first so callbacks posted to the paused main looper have run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a last success still counts.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("No callback within " + WAIT_MILLIS + " ms");
            }
            try {
                // Gives background threads time to answer between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    private static StubBackend started() {
        try {
            return StubBackend.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A legacy task's listener: {@link #handler()} goes to the task, {@link #await()} waits for its answer. */
    public static class Callback implements BackendTaskListener {
        /**
         * Written by the listener callbacks and read by the waiting loop; volatile so writes from
         * another thread are seen.
         */
        private volatile boolean done;
        private volatile Object result;
        private volatile boolean failed;

        public ListenerHandler handler() {
            return new ListenerHandler.Builder().setBackendTaskListener(this).create();
        }

        @Override
        public void onBackendSuccess(int requestCode, Object data, Map<String, List<String>> headerFields) {
            result = data;
            // done is set last, so await never sees done before the result.
            done = true;
        }

        @Override
        public void onBackendError(int requestCode) {
            failed = true;
            // failed is set before done for the same reason.
            done = true;
        }

        /** The task's result; fails if it ended in onBackendError. */
        @SuppressWarnings("unchecked")
        public <T> T await() {
            waitUntil(() -> done);
            if (failed) {
                throw new AssertionError("The task ended in onBackendError");
            }
            // Unchecked cast: a wrong T fails with ClassCastException where the caller uses the
            // value.
            return (T) result;
        }

        /** True if the task ended in onBackendError. */
        public boolean awaitError() {
            waitUntil(() -> done);
            return failed;
        }
    }
}
