/*
 * Exercises the parking and tracking interactors as the app wires them. CoreGraph.view and
 * CoreGraph.app fetch an object by a string key, the test sets its public fields or setters, and
 * CoreGraph.run executes it and returns its result or throws its error. setUp checks the
 * application class, starts the graph and logs in by driver code, so every test begins signed in.
 * The private helpers chain interactors as a parking flow does: zone info yields a transaction id,
 * which start and stop reuse, and the current-state query reads it back for car 101.
 */
package hu.gallaren.parking.core;

import static hu.gallaren.testing.CoreGraph.app;
import static hu.gallaren.testing.CoreGraph.login;
import static hu.gallaren.testing.CoreGraph.offMain;
import static hu.gallaren.testing.CoreGraph.run;
import static hu.gallaren.testing.CoreGraph.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.backend.LoginData;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.mtv.utils.UserHandler;
import hu.gallaren.parking.core.api.ApiException;
import hu.gallaren.parking.core.api.LoginGpsmartAPI;
import hu.gallaren.parking.core.api.UserMustChangeUserNameException;
import hu.gallaren.parking.core.api.response.CarListResponse;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.parking.core.domain.CarPosition;
import hu.gallaren.parking.core.domain.ParkingStatus;
import hu.gallaren.parking.core.domain.Zone;
import hu.gallaren.parking.core.domain.ZoneData;
import hu.gallaren.parking.core.interactor.GetCarPositionInteractor;
import hu.gallaren.parking.core.interactor.GetCurrentParkingStateInteractor;
import hu.gallaren.parking.core.interactor.GetZoneInfoInteractor;
import hu.gallaren.parking.core.interactor.Interactor;
import hu.gallaren.parking.core.interactor.LoginInteractor;
import hu.gallaren.parking.core.interactor.ParkingHistoryInteractor;
import hu.gallaren.parking.core.interactor.RequestNewCodeInteractor;
import hu.gallaren.parking.core.interactor.SaveCommentInteractor;
import hu.gallaren.parking.core.interactor.SaveEWaybillhistoryInteractor;
import hu.gallaren.parking.core.interactor.SendRfidDriverIdentificationInteractor;
import hu.gallaren.parking.core.interactor.StartParkingInteractor;
import hu.gallaren.parking.core.interactor.StopParkingInteractor;
import hu.gallaren.parking.core.repository.CommentsRepository;
import hu.gallaren.parking.core.repository.EwaybillRepository;
import hu.gallaren.parking.features.comment.CommentInteractorProvider;
import hu.gallaren.route.core.api.domain.Route;
import hu.gallaren.stub.StubBackend;
import hu.gallaren.route.core.api.domain.RouteDetail;
import hu.gallaren.route.core.api.interactor.GetRouteDetailInteractor;
import hu.gallaren.testing.BackendTestSupport;
import hu.gallaren.testing.CoreGraph;

/** One test per job of the parking and tracking layer, through the app's graph, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /**
     * The car list from setUp's driver-code login; only the first test reads it.
     */
    private CarListResponse cars;

    @Before
    public void setUp() throws Throwable {
        // Fails setUp early if Robolectric runs an application class other than MtvApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MtvApplication);
        CoreGraph.start();
        cars = login(BackendTestSupport.DRIVER_CODE);
    }

    @Test
    public void loginByDriverCodeGivesTheDriversCars() {
        assertEquals("Kiss Anna", cars.getDriverName());
        // The cars arrive as 101 then 102, and carIds keeps the response order, so the order is
        // checked as well.
        assertEquals(List.of(101, 102), carIds(cars));
        assertEquals(71, Preferences.INSTANCE.getRealDriverId());
        assertTrue(UserHandler.isUserLoggedIn());
        // the stand-in's login.cgi took the credentials above; they stay out of the request's URL
        assertFalse(new Retrofit.Builder().baseUrl("https://" + StubBackend.TRACKING_HOST + "/").build()
                .create(LoginGpsmartAPI.class).login(BackendTestSupport.USER, BackendTestSupport.PASSWORD)
                .request().url().toString().contains(BackendTestSupport.PASSWORD));
    }

    @Test
    public void loginByRfidGivesTheDriversCars() throws Throwable {
        LoginInteractor login = view("loginInteractor");
        // No driver code is given; the true flag and the string after it take its place. The same
        // two cars must come back, and RFID mode must be on afterwards.
        login.loginData = new LoginData(BackendTestSupport.USER, BackendTestSupport.PASSWORD, null, true,
                "04A1B2C3D4", 0, null, 0, false);
        CarListResponse rfidCars = run(login);
        assertEquals(List.of(101, 102), carIds(rfidCars));
        assertTrue(UserHandler.isRfidModeEnabled());
    }

    @Test
    public void aDriverWhoMustChangeTheCodeRequestsANewOne() throws Throwable {
        // Code 5678 belongs to a driver who must change it, so the login must throw
        // UserMustChangeUserNameException; any other outcome fails the test.
        try {
            login("5678");
            fail("the login should ask for a new code");
        } catch (UserMustChangeUserNameException expected) {
        }
        RequestNewCodeInteractor newCode = view("requestNewCodeInteractor");
        newCode.driverId = "5678";
        newCode.newCode = "4321";
        // Requesting 4321 for that driver returns its car list, which is car 103 only, and stores
        // the new code in Preferences. A fresh login with the new code then gives the same car.
        CarListResponse response = run(newCode);
        assertEquals(List.of(103), carIds(response));
        assertEquals("4321", Preferences.INSTANCE.getDriverId());
        assertEquals(List.of(103), carIds(login("4321")));
    }

    @Test
    public void zonesAreDownloadedThenLoadedFromTheLocalCache() throws Throwable {
        // The first run downloads three zones, the second of which has two polygons, and stores
        // the server's timestamp for later runs.
        List<Zone> downloaded = run(view("zonesInteractor"));
        assertEquals(List.of("BP-01", "BP-02", "DB-01"), zoneIds(downloaded));
        assertEquals(2, downloaded.get(1).getPolygons().size());
        assertEquals(1766000000L, Preferences.INSTANCE.getLatestZoneTimestamp());

        // The server has nothing newer than that timestamp, so these come from Room
        List<Zone> cached = run(view("zonesInteractor"));
        // List equality compares element by element with Zone.equals, so the cached zones must
        // equal the downloaded ones in the same order.
        assertEquals(downloaded, cached);
    }

    @Test
    public void zoneInfoPreparesAParking() throws Throwable {
        // Zone info for BP-01 gives price 600, comfort cost 40 and minimal cost 150, plus a
        // transaction id starting with T that starting a parking needs.
        ZoneData zone = prepare("BP-01");
        assertEquals(600, zone.getPrice());
        assertEquals(40, zone.getUserComfortCost());
        assertEquals(150, zone.getMinimalCost());
        assertTrue(zone.getTransactionId().startsWith("T"));
    }

    @Test
    public void aStartedParkingShowsInTheQuery() throws Throwable {
        // Querying car 101 must return the parking started with the transaction id from zone info.
        String transactionId = startParking("BP-01");
        ParkingStatus status = currentParking();
        assertEquals(transactionId, status.getZoneData().getTransactionId());
        assertEquals("BP-01", status.getZoneData().getId());
    }

    @Test
    public void stoppingAParkingNotifiesAndEndsIt() throws Throwable {
        // A stop after a normal start posts the plain title, and the state query afterwards has no
        // zone data.
        assertEquals("Parking stopped", stopAsTheActionSelectorDoes(startParking("BP-01")));
        assertNull(currentParking().getZoneData());
        // DB-01 sells daily tickets: the state says so, and the stop is notified as a daily ticket's
        assertEquals("Daily ticket stopped", stopAsTheActionSelectorDoes(startParking("DB-01")));
    }

    /** Stops the running parking with its state's daily-ticket flag; returns the title of the notification it posts. */
    private static String stopAsTheActionSelectorDoes(String transactionId) throws Throwable {
        // The running state is read first, because its daily-ticket flag is the value passed to
        // setActiveDailyTicket below.
        ParkingStatus running = currentParking();
        assertEquals(transactionId, running.getZoneData().getTransactionId());
        StopParkingInteractor stop = app("stopParkingInteractor");
        stop.transactionId = transactionId;
        stop.setCarId(101);
        stop.setActiveDailyTicket(running.getActiveDailyTicket());
        // Notifications that exist before the stop are recorded, so only the one the stop posts is
        // counted.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(notifications).getAllNotifications();
        // The stop's own result has no zone data, showing that the parking ended.
        assertNull(CoreGraph.<ParkingStatus>run(stop).getZoneData());
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        posted.removeAll(before);
        // Exactly one notification must remain once the earlier ones are removed; its title is
        // returned.
        assertEquals(1, posted.size());
        return String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void aFinishedParkingIsInTheHistory() throws Throwable {
        String transactionId = startParking("BP-01");
        // Unlike stopAsTheActionSelectorDoes, this stop never sets the daily-ticket flag.
        StopParkingInteractor stop = app("stopParkingInteractor");
        stop.transactionId = transactionId;
        stop.setCarId(101);
        run(stop);
        ParkingHistoryInteractor history = view("parkingHistoryInteractor");
        history.setCarId(101);
        List<ParkingStatus> finished = run(history);
        // The history must hold exactly this one finished parking, matched by its transaction id.
        assertEquals(1, finished.size());
        assertEquals(transactionId, finished.get(0).getZoneData().getTransactionId());
    }

    @Test
    public void carPositionOfTheSelectedCar() throws Throwable {
        GetCarPositionInteractor position = view("getCarPositionInteractor");
        position.setCarId(102);
        CarPosition car = run(position);
        // The coordinates are compared within 1e-4 and the direction exactly.
        assertEquals(47.5316, car.getLat(), 1e-4);
        assertEquals(21.6273, car.getLng(), 1e-4);
        assertEquals(180f, car.getDirection(), 0f);
    }

    @Test
    public void rfidDriverIdentificationSetsTheCarsDriver() throws Throwable {
        SendRfidDriverIdentificationInteractor rfid = view("sendRfidDriverIdentificationInteractor");
        rfid.setCarId(101);
        rfid.setDriverCount("2");
        rfid.setComment("rfid");
        assertEquals("OK", run(rfid));
        assertEquals("rfid", BackendTestSupport.driverComment(101));
        // The backend recorded the comment, and a fresh login shows the new driver count on the
        // first vehicle, car 101.
        assertEquals("2", login(BackendTestSupport.DRIVER_CODE).getVehicles().get(0).getDriverCount());
    }

    @Test
    public void routeListAndRouteDetail() throws Throwable {
        // The route list has two entries, and the first one's name is used to ask for its detail:
        // 2 stop points and 5 route points.
        List<Route> routes = run(view("getRouteListInteractor"));
        assertEquals("Budapest-Debrecen", routes.get(0).getName());
        assertEquals(2, routes.size());

        GetRouteDetailInteractor detail = view("getRouteDetailInteractor");
        detail.routeName = "Budapest-Debrecen";
        RouteDetail route = run(detail);
        assertEquals(2, route.getStopPoints().size());
        assertEquals(5, route.getRoutePoints().size());
    }

    @Test
    public void suggestionsAreStoredOnceAndClearedByLogout() throws Throwable {
        CommentInteractorProvider provider = new CommentInteractorProvider();
        SaveCommentInteractor comment = provider.getSaveCommentInteractor();
        SaveEWaybillhistoryInteractor ewaybill = provider.getSaveEWaybillhistoryInteractor();
        // Each interactor runs twice with the same text, yet each query below finds one row, so a
        // repeated suggestion is stored once.
        for (int i = 0; i < 2; i++) {
            comment.comment = "Rakodas Budapesten";
            run(comment);
            ewaybill.type = "cargo_name";
            ewaybill.item = "Raklapos aru";
            run(ewaybill);
        }
        CommentsRepository comments = app("commentsRepository");
        EwaybillRepository items = app("ewaybillRepository");
        // offMain runs the repository queries off the main thread. The partial text Rak finds the
        // entry, and the item is found only under its own type cargo_name.
        assertEquals(1, offMain(() -> comments.queryComments("Rak")).size());
        assertEquals(1, offMain(() -> items.query("Rak", "cargo_name")).size());
        assertEquals(0, offMain(() -> items.query("Rak", "cargo_unit")).size());

        // The queries are polled with waitUntil rather than asserted once, so the clearing done by
        // logout may finish later.
        UserHandler.logout(false);
        BackendTestSupport.waitUntil(() -> uncheckedOffMain(() -> comments.queryComments("").isEmpty()
                && items.query("", "cargo_name").isEmpty()));
    }

    @Test
    public void expiredSessionsAreRenewedByTheInterceptors() throws Throwable {
        String ssid = Preferences.INSTANCE.getSessionId();
        BackendTestSupport.expireSessions();
        // The first renewal happens on the zones call, which must still return all three zones,
        // and it replaces the stored SSID.
        assertEquals(3, ((List<?>) run(view("zonesInteractor"))).size());
        String renewed = Preferences.INSTANCE.getSessionId();
        assertNotEquals(ssid, renewed);

        BackendTestSupport.expireSessions();
        // A second expiry tests renewal on a different call, the new-code request. It must still
        // return cars 101 and 102, and the SSID must change again.
        RequestNewCodeInteractor gpsmartCall = view("requestNewCodeInteractor");
        gpsmartCall.driverId = BackendTestSupport.DRIVER_CODE;
        gpsmartCall.newCode = "1235";
        assertEquals(List.of(101, 102), carIds(run(gpsmartCall)));
        assertNotEquals(renewed, Preferences.INSTANCE.getSessionId());
    }

    @Test
    public void errorsReachTheCallerWithTheirMessages() throws Throwable {
        GetCarPositionInteractor position = view("getCarPositionInteractor");
        position.setCarId(999);
        // Car 999 has no position, and the server's message reaches the caller unchanged.
        assertEquals("Car is missing", failure(position).getMessage());

        // An unknown zone code fails with an ApiException whose visible message carries the
        // server's text.
        ApiException unknownZone = (ApiException) failure(interactorPreparing("XX-99"));
        assertEquals("Unknown zone", unknownZone.getVisibleErrorMessage());

        LoginInteractor login = view("loginInteractor");
        // A second account logs in and then receives an empty route list.
        login.loginData = new LoginData("small", "small-pass", "9999", false, null, 0, null, 0, false);
        run(login);
        assertEquals(0, ((List<?>) run(view("getRouteListInteractor"))).size());

        login.loginData = new LoginData(BackendTestSupport.USER, "wrong", BackendTestSupport.DRIVER_CODE,
                false, null, 0, null, 0, false);
        // A wrong password fails the login with the server's message and leaves the user logged
        // out.
        assertEquals("Invalid username or password", failure(login).getMessage());
        assertFalse(UserHandler.isUserLoggedIn());
    }

    /**
     * Returns what the interactor threw; if it finishes normally, an AssertionError fails the test
     * instead.
     */
    private static Throwable failure(Interactor<?> interactor) {
        try {
            run(interactor);
        } catch (Throwable expected) {
            return expected;
        }
        throw new AssertionError("no error");
    }

    private static GetZoneInfoInteractor interactorPreparing(String zoneCode) {
        GetZoneInfoInteractor zoneInfo = view("getZoneInfoInteractor");
        zoneInfo.zoneId = zoneCode;
        // A fixed vehicle for car 101, the car that the parking helpers also query.
        zoneInfo.vehicle = new Vehicle("127.0.0.1", "veh101", "ABC-123", "Duna Fuvar Kft", "Kiss Anna", "3",
                101, true, "H", "M1", "1", 71);
        return zoneInfo;
    }

    private static ZoneData prepare(String zoneCode) throws Throwable {
        return run(interactorPreparing(zoneCode));
    }

    private static String startParking(String zoneCode) throws Throwable {
        // The transaction id from zone info is what start uses, and it is returned so callers can
        // match the parking later.
        String transactionId = prepare(zoneCode).getTransactionId();
        StartParkingInteractor start = view("startParkingInteractor");
        start.transactionId = transactionId;
        run(start);
        return transactionId;
    }

    private static ParkingStatus currentParking() throws Throwable {
        GetCurrentParkingStateInteractor state = view("getCurrentParkingStateInteractor");
        // Always queries car 101, the car of the vehicle that interactorPreparing sets for every
        // parking here.
        state.setCarId(101);
        return run(state);
    }

    /**
     * Keeps the response's vehicle order, so the list comparisons above check order too.
     */
    private static List<Integer> carIds(CarListResponse response) {
        List<Integer> ids = new ArrayList<>();
        for (Vehicle vehicle : response.getVehicles()) {
            ids.add(vehicle.getCarId());
        }
        return ids;
    }

    private static List<String> zoneIds(List<Zone> zones) {
        List<String> ids = new ArrayList<>();
        for (Zone zone : zones) {
            ids.add(zone.getId());
        }
        return ids;
    }

    /**
     * Wraps offMain's checked exception in an AssertionError, so the call can be used inside the
     * BooleanSupplier passed to waitUntil.
     */
    private static boolean uncheckedOffMain(java.util.concurrent.Callable<Boolean> call) {
        try {
            return offMain(call);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
