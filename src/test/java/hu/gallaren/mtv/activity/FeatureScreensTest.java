/*
 * Exercises the feature fragments shown inside MainActivity. Each test logs in through
 * loginWithPattern, opens screens either by fragment instance or by tapping the buttons that lead
 * to them, and asserts what becomes visible. CoreGraph supplies the interactors: some tests run
 * them directly to seed state, such as a started parking or saved suggestions, and others read
 * data back after the UI has acted. Most screen work is asynchronous, so await polls a condition
 * while advancing the main looper in 20 ms steps, and await(Class) builds on it to wait for a
 * shown fragment with a view. WorkerThreadFilter is installed as a shadow for every test in the
 * class.
 */
package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.fragment.DriverChangerFragment;
import hu.gallaren.mtv.fragment.WaybillFragment;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.parking.core.domain.ZoneData;
import hu.gallaren.parking.core.interactor.GetZoneInfoInteractor;
import hu.gallaren.parking.core.interactor.SaveCommentInteractor;
import hu.gallaren.parking.core.interactor.SaveEWaybillhistoryInteractor;
import hu.gallaren.parking.core.interactor.StartParkingInteractor;
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment;
import hu.gallaren.parking.features.comment.CommentInteractorProvider;
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment;
import hu.gallaren.parking.features.parking.ParkingFragment;
import hu.gallaren.parking.features.parking.ParkingOverlay;
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment;
import hu.gallaren.parking.features.registerCode.RegisterCodeFragment;
import hu.gallaren.parking.features.routes.RoutesFragment;
import hu.gallaren.parking.features.settings.SettingsFragment;
import hu.gallaren.parking.features.storedRoute.StoredRouteFragment;
import hu.gallaren.testing.CoreGraph;

/**
 * The feature screens in MainActivity's container after a driver-code login, against the
 * stand-in backend (driver Kiss Anna: ABC-123 = car 101, DEF-456 = car 102).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeatureScreensTest.WorkerThreadFilter.class)
public class FeatureScreensTest {
    /**
     * Set by each test from loginWithPattern and replaced after a recreate; every view helper
     * reads through it.
     */
    private MainActivity activity;

    /**
     * Filters as Android does, on a worker thread with the results published on the main thread
     * (Robolectric's own ShadowFilter filters on the caller's thread, where Room refuses to query).
     */
    @Implements(Filter.class)
    public static class WorkerThreadFilter {
        /**
         * One shared thread serves all filter calls, so filterings run one at a time in the order
         * requested. It is static and lives for the whole run.
         */
        private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
        /**
         * The real Filter this shadow belongs to; its protected methods are reached through
         * reflection.
         */
        @RealObject
        private Filter filter;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            // Created on the caller's thread but bound to the main looper, so publishResults and
            // the listener run where views may be touched.
            Handler main = new Handler(Looper.getMainLooper());
            WORKER.execute(() -> {
                // performFiltering and publishResults are protected, hence the reflective calls.
                // The results' runtime class is passed as the parameter type so the call finds
                // publishResults.
                Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
                        ClassParameter.from(CharSequence.class, constraint));
                main.post(() -> {
                    ReflectionHelpers.callInstanceMethod(filter, "publishResults",
                            ClassParameter.from(CharSequence.class, constraint),
                            new ClassParameter<>(results.getClass(), results));
                    // count is read from the results object and handed to the listener; a null
                    // listener just skips the callback.
                    if (listener != null) {
                        listener.onFilterComplete(ReflectionHelpers.getField(results, "count"));
                    }
                });
            });
        }
    }

    @Before
    public void setUp() {
        // Only the backend starts here; each test logs in itself through loginWithPattern.
        startBackend();
    }

    /** Idles the main looper and lets frames (data binding's rebinds) run, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll advances the main looper by 20 ms of Robolectric time before checking, so
            // delayed posts and frame callbacks get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private boolean visible(int id) {
        View view = activity.findViewById(id);
        // isShown also needs every ancestor to be visible, so a view inside a hidden container
        // counts as not visible. A missing view counts the same way.
        return view != null && view.isShown();
    }

    private String text(int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private <T extends Fragment> T await(Class<T> screen) {
        // The fragment must be the one shown and must also have created its view, because callers
        // look up views right after.
        await(() -> screen.isInstance(shown(activity)) && shown(activity).getView() != null);
        return screen.cast(shown(activity));
    }

    /** Opens the action selector of a car, as the vehicle selection does. */
    private ActionSelectorFragment actionSelector(Vehicle vehicle) {
        // Opened directly with a fragment instance, so tests can pass vehicles that have been
        // changed, such as an unknown car id.
        open(activity, ActionSelectorFragment.newInstance("Kiss Anna", vehicle));
        return await(ActionSelectorFragment.class);
    }

    /** Starts a parking of car 101 through the app's interactors, as the parking map does. */
    private String startParking(String zone) throws Throwable {
        // CoreGraph.view returns the interactor by name. Its public fields are its inputs and must
        // be set before run.
        GetZoneInfoInteractor prepare = CoreGraph.view("getZoneInfoInteractor");
        prepare.zoneId = zone;
        prepare.vehicle = vehicle(activity, 101);
        // The zone lookup yields the transaction id that the start call needs. The same id is
        // returned so tests can compare it with what the screen shows.
        String transactionId = ((ZoneData) CoreGraph.run(prepare)).getTransactionId();
        StartParkingInteractor start = CoreGraph.view("startParkingInteractor");
        start.transactionId = transactionId;
        CoreGraph.run(start);
        return transactionId;
    }

    @Test
    public void vehicleSelectionOffersLastCarFiltersAndSelects() {
        // Stored before login so the driver selector offers car 101 in its last-car dialog.
        Preferences.INSTANCE.setLatestCarId(101);
        activity = loginWithPattern();
        await(DriverSelectorFragment.class);
        AlertDialog lastCar = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.last_selected_vehicle_description, "ABC-123"),
                ((TextView) lastCar.findViewById(android.R.id.message)).getText().toString());
        // The negative button turns down the offer and leaves the selector open, so filtering and
        // picking can be tested.
        lastCar.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Kiss Anna", text(R.id.txt_user_name));

        ((EditText) view(activity, R.id.edit_filter)).setText("def");
        // Lower-case def matches DEF-456, leaving a single row.
        LinearLayout rows = view(activity, R.id.wrapper_plate_numbers);
        await(() -> rows.getChildCount() == 1 && "DEF-456".equals(((TextView) rows.getChildAt(0)
                .findViewById(R.id.txt_plate_number_left)).getText().toString()));
        TextView plate = rows.getChildAt(0).findViewById(R.id.txt_plate_number_left);
        // With a single match, the row's right plate column is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.txt_plate_number_right).getVisibility());
        plate.performClick();
        // Selection is applied asynchronously, so the test waits for isSelected before confirming.
        await(plate::isSelected);
        tap(activity, R.id.btn_select_new_car);

        await(ActionSelectorFragment.class);
        assertEquals("DEF-456", text(R.id.txt_plate_number));
        // Confirming the new car also stores it as the latest car, so 101 becomes 102.
        assertEquals(102, Preferences.INSTANCE.getLatestCarId());
    }

    @Test
    public void actionSelectorStates() {
        activity = loginWithPattern();
        Vehicle car = vehicle(activity, 101);
        Vehicle unknown = vehicle(activity, 101);
        // Car id 999 puts the action selector into its error state with a retry button.
        unknown.setCarId(999);
        Vehicle noType = vehicle(activity, 101);
        // An empty car type hides the parking part, while the e-waybill and driver change buttons
        // stay.
        noType.setCarType("");
        ActionSelectorFragment screen = actionSelector(car);
        await(() -> visible(R.id.txt_empty_parking) && visible(R.id.btn_start_parking));
        assertFalse(visible(R.id.btn_stop_parking));

        screen = actionSelector(unknown);
        await(() -> visible(R.id.txt_error_parking) && visible(R.id.btn_retry));
        // Retry reloads with the view model's current vehicle, so putting in a known car turns the
        // error into the empty state.
        screen.getViewModel().getVehicle().setValue(car);
        tap(activity, R.id.btn_retry);
        await(() -> visible(R.id.txt_empty_parking) && !visible(R.id.btn_retry));

        actionSelector(noType);
        await(() -> !visible(R.id.title_parking));
        assertFalse(visible(R.id.btn_parking_history));
        assertFalse(visible(R.id.btn_start_parking));
        assertTrue(visible(R.id.btn_e_waybill) && visible(R.id.btn_driver_change));
    }

    @Test
    public void actionSelectorButtonsOpenTheirScreens() {
        activity = loginWithPattern();
        Vehicle car = vehicle(activity, 102);
        // buttons and screens are parallel arrays: the button at index i must open the screen at
        // index i.
        int[] buttons = {R.id.btn_parking_history, R.id.btn_e_waybill, R.id.btn_driver_change};
        Class<?>[] screens = {ParkingHistoryFragment.class, WaybillFragment.class, DriverChangerFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into locals because the lambdas passed to await need effectively final
            // values.
            int button = buttons[i];
            // The selector is reopened each round, because every tap leaves it for another screen.
            actionSelector(car);
            await(() -> visible(button));
            tap(activity, button);
            Class<?> screen = screens[i];
            await(() -> screen.isInstance(shown(activity)));
        }
    }

    @Test
    public void historyErrorOffersRetryAndStartWithoutCountryAsksForVehicleData() {
        activity = loginWithPattern();
        Vehicle noCountry = vehicle(activity, 101);
        noCountry.setCountry("");
        // Car 999 makes the history load fail, so the screen shows its error text and retry button
        // and hides the list.
        open(activity, ParkingHistoryFragment.newInstance(999));
        await(() -> visible(R.id.txt_error) && visible(R.id.btn_retry_history));
        assertFalse(text(R.id.txt_error).isEmpty());
        assertFalse(visible(R.id.recycler_view));

        actionSelector(noCountry);
        await(() -> visible(R.id.btn_start_parking));
        // With an empty country, the start button opens a dialog asking for the vehicle data and
        // stays on the selector instead of opening the parking map.
        tap(activity, R.id.btn_start_parking);
        assertEquals(activity.getString(R.string.set_type_and_country_dialog_title), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(shown(activity) instanceof ActionSelectorFragment);
    }

    @Test
    public void parkingMapDrawsZonesShowsTappedZonePriceAndStartsParking() {
        // Granted before login so the parking map does not stop at a storage permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = loginWithPattern();
        actionSelector(vehicle(activity, 101));
        await(() -> visible(R.id.btn_start_parking));
        tap(activity, R.id.btn_start_parking);
        await(ParkingFragment.class);
        await(() -> !visible(R.id.wrapper_loading_zones));
        MapView map = view(activity, R.id.map_osm);
        // The overlay is drawn onto an off-screen bitmap of the map's size. Robolectric's shadow
        // canvas records path draws, so a count above zero shows zone shapes were drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888));
        tapZone().draw(canvas, map, false);
        assertTrue("zones drawn", shadowOf(canvas).getPathPaintHistoryCount() > 0);
        // The tap inside BP-01 fills in the price and zone texts.
        await(() -> visible(R.id.btn_start_parking) && text(R.id.price_info).equals("600 HUF / h"));
        assertEquals("Budapest V. belvaros (BP-01)", text(R.id.zone_info));

        // A rotation: the view model shows the zone and its start button again, but the fragment's
        // transaction is gone, so the button sends nothing and leaves no loading dialog.
        ActivityController<MainActivity> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.recreate();
        // recreate yields a new activity instance. The field is reassigned so the helpers look up
        // views in it.
        activity = controller.get();
        await(ParkingFragment.class);
        await(() -> visible(R.id.btn_start_parking) && !visible(R.id.wrapper_loading_zones));
        tap(activity, R.id.btn_start_parking);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null latest dialog also passes, since then no dialog was shown at all.
        assertFalse(dialog != null && dialog.isShowing());

        // Tapping the zone again prepares a new transaction, after which the start button starts a
        // parking.
        tapZone();
        await(() -> visible(R.id.btn_start_parking) && text(R.id.price_info).equals("600 HUF / h"));
        tap(activity, R.id.btn_start_parking);
        await(ActionSelectorFragment.class);
        await(() -> visible(R.id.btn_stop_parking));
        // On the selector, zone_info holds only the zone id, not the full name the map showed.
        assertEquals("BP-01", text(R.id.zone_info));
    }

    /** Taps the map of the shown parking screen inside zone BP-01; returns the zones' overlay. */
    private ParkingOverlay tapZone() {
        MapView map = view(activity, R.id.map_osm);
        // The map must hold a ParkingOverlay; if there are several, the last one found is used.
        ParkingOverlay zones = null;
        for (Object overlay : map.getOverlays()) {
            if (overlay instanceof ParkingOverlay) {
                zones = (ParkingOverlay) overlay;
            }
        }
        // Centering first puts the point on screen, so toPixels gives coordinates inside the map
        // view.
        map.getController().setCenter(new GeoPoint(47.497, 19.050));
        Point inZone = map.getProjection().toPixels(new GeoPoint(47.497, 19.050), null);
        long now = SystemClock.uptimeMillis();
        // The tap goes to the overlay's handler directly rather than through the map's touch
        // dispatch, as a single ACTION_UP event.
        zones.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, inZone.x, inZone.y, 0), map);
        return zones;
    }

    @Test
    public void stopParking() throws Throwable {
        activity = loginWithPattern();
        // The parking is started through interactors rather than the map, so the test begins on
        // the selector with a parking already running.
        String transactionId = startParking("BP-01");
        actionSelector(vehicle(activity, 101));
        await(() -> visible(R.id.btn_stop_parking));
        assertEquals(transactionId, text(R.id.transaction_id_info));
        tap(activity, R.id.btn_stop_parking);
        // Stopping brings back the empty state and the start button.
        await(() -> visible(R.id.txt_empty_parking) && visible(R.id.btn_start_parking));
        assertFalse(visible(R.id.btn_stop_parking));
    }

    @Test
    public void parkingHistoryListsFinishedParkings() throws Throwable {
        activity = loginWithPattern();
        // A parking must be both started and stopped before it appears in the history.
        String transactionId = startParking("BP-02");
        actionSelector(vehicle(activity, 101));
        await(() -> visible(R.id.btn_stop_parking));
        tap(activity, R.id.btn_stop_parking);
        await(() -> visible(R.id.btn_start_parking));
        tap(activity, R.id.btn_parking_history);
        await(ParkingHistoryFragment.class);
        RecyclerView list = view(activity, R.id.recycler_view);
        // Exactly one row, the parking just stopped.
        await(() -> list.isShown() && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("BP-02", ((TextView) row.findViewById(R.id.zone_info)).getText().toString());
        assertEquals(transactionId, ((TextView) row.findViewById(R.id.transaction_id_info)).getText().toString());
    }

    @Test
    public void registerCodeValidatesThenReplacesTheCode() throws Throwable {
        activity = loginWithPattern();
        // The code change screen opens from the options menu.
        shadowOf(activity).clickMenuItem(R.id.action_change_code);
        await(RegisterCodeFragment.class);
        EditText first = view(activity, R.id.edit_password_1);
        EditText second = view(activity, R.id.edit_password_2);
        // Texts that differ fail the match check first, with the error shown on the second field.
        first.setText("Parking1");
        second.setText("Parking2");
        tap(activity, R.id.btn_register);
        assertEquals(activity.getString(R.string.match_error), second.getError().toString());
        // A matching pair that the code check rejects puts invalid_code on the first field.
        first.setText("parking1");
        second.setText("parking1");
        tap(activity, R.id.btn_register);
        assertEquals(activity.getString(R.string.invalid_code), first.getError().toString());

        first.setText("Parking1");
        second.setText("Parking1");
        tap(activity, R.id.btn_register);
        await(DriverSelectorFragment.class);
        // The new code is checked by logging in with it, which must return the same driver.
        assertEquals("Kiss Anna", CoreGraph.login("Parking1").getDriverName());
    }

    @Test
    public void settingsOpenTheLinks() {
        activity = loginWithPattern();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        await(SettingsFragment.class);
        // The version text is filled in asynchronously, so the test waits for the formatted
        // version string.
        await(() -> text(R.id.txt_version).equals(activity.getString(R.string.version, "1.14.3 (63)")));
        tap(activity, R.id.txt_terms);
        // Each link starts an ACTION_VIEW intent, and getNextStartedActivity takes the recorded
        // intents in order.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://www.company.example/terms-of-use/", terms.getDataString());
        tap(activity, R.id.txt_privacy_policy);
        assertEquals("https://www.company.example/privacy-policy/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void routesListOpensTheStoredRoute() {
        activity = loginWithPattern();
        await(() -> visible(R.id.btn_routes));
        tap(activity, R.id.btn_routes);
        await(RoutesFragment.class);
        RecyclerView list = view(activity, R.id.routes_recycler);
        // The backend serves two stored routes.
        await(() -> list.getChildCount() == 2);
        // The route name is the first child of the row view.
        assertEquals("Budapest-Debrecen", ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();

        StoredRouteFragment route = await(StoredRouteFragment.class);
        // The load counts as done only when isRouteLoading is false; a null value does not count.
        await(() -> Boolean.FALSE.equals(route.getViewModel().isRouteLoading().getValue()));
        assertFalse(visible(R.id.loading_indicator));
    }

    @Test
    public void commentAndEwaybillFieldsSuggestEarlierValues() throws Throwable {
        activity = loginWithPattern();
        // Saves a comment through the app's interactor so the autocomplete has an earlier value to
        // offer.
        SaveCommentInteractor saveComment = new CommentInteractorProvider().getSaveCommentInteractor();
        saveComment.comment = "tanker";
        CoreGraph.run(saveComment);
        open(activity, DriverChangerFragment.newInstance("Kiss Anna", vehicle(activity, 101)));
        AutoCompleteTextView comment = view(activity, R.id.edit_comment);
        comment.setText("ta");
        // The prefix ta must filter down to the one saved comment; the filtering runs through
        // WorkerThreadFilter.
        await(() -> comment.getAdapter().getCount() == 1 && "tanker".equals(comment.getAdapter().getItem(0)));

        SaveEWaybillhistoryInteractor saveCargo = new CommentInteractorProvider().getSaveEWaybillhistoryInteractor();
        // type names the e-waybill field whose history receives the item; here it feeds
        // edit_cargo_name.
        saveCargo.type = "cargo_name";
        saveCargo.item = "Raklapos aru";
        CoreGraph.run(saveCargo);
        open(activity, WaybillFragment.newInstance(102, 71, "DEF-456", "Kiss Anna"));
        // The form loads its data first, so the field is typed into only once the start date and
        // owner are filled.
        await(() -> !text(R.id.edit_start_date).isEmpty() && !text(R.id.edit_owner_name).isEmpty());
        AutoCompleteTextView cargo = view(activity, R.id.edit_cargo_name);
        cargo.setText("Ra");
        await(() -> cargo.getAdapter().getCount() == 1 && "Raklapos aru".equals(cargo.getAdapter().getItem(0)));
    }

    @Test
    public void costCenterSearchPicksACostCenter() {
        activity = loginWithPattern();
        open(activity, WaybillFragment.newInstance(101, 71, "ABC-123", "Kiss Anna"));
        await(() -> !text(R.id.edit_start_date).isEmpty() && !text(R.id.edit_owner_name).isEmpty());
        tap(activity, R.id.ic_search);
        idle();
        // The search opens as a child dialog fragment, tagged Dialog, of the shown screen.
        AutoCompleteTextView search = shown(activity).getChildFragmentManager().findFragmentByTag("Dialog")
                .requireView().findViewById(R.id.autoComplete);
        search.setText("Szer");
        await(() -> search.getAdapter().getCount() == 1 && "Szerviz".equals(search.getAdapter().getItem(0)));
        // The click listener is called directly for position 0, the single match.
        search.getOnItemClickListener().onItemClick(null, search, 0, 0);
        // Picking closes the dialog and puts the choice into the cost center spinner.
        await(() -> shown(activity).getChildFragmentManager().findFragmentByTag("Dialog") == null);
        assertEquals("Szerviz", ((android.widget.Spinner) view(activity, R.id.spinner_cost_center)).getSelectedItem());
    }
}
