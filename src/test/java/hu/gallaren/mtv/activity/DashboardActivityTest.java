/*
 * Runs DashboardActivity under Robolectric, with the backend started and a driver signed in before
 * every test, and compares the screen with the route data served for car 101. Each test builds the
 * activity from createIntent, polls with waitUntil until loading settles, and asserts on map
 * overlays, the route ViewPager, the charts or the download dialog. Each test ends with close.
 * page, values and labels read the pager and the chart data back as plain strings and floats.
 */
package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.fragment.LineOverlayWithPin;

/** DashboardActivity from its createIntent: the trip on the map, the route pages and the charts. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Robolectric's application, set in setUp. It is used to grant permissions and to build
     * intents.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with the backend up and the shared test
        // driver signed in.
        startBackend();
        signIn(USER, PASSWORD, DRIVER_CODE);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void dashboardDrawsTheTripPagesItsRoutesAndShowsCharts() {
        // Granted before setup so the activity does not stop at a permission request. The denied
        // case is covered in withoutItsWaybillTheDownloadDialogGoes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup runs create, start, postCreate, resume and visible in one call.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(app, 101, "2026-12-10", "00:00", "2026-12-11", "23:59")).setup();
        DashboardActivity activity = controller.get();

        // The waybill state shows the route pages in the foreground; they put the selected trip
        // segment on the map with its pin.
        MapView map = view(activity, R.id.map_osm);
        // The pager appears only after loading, so all three conditions are polled together. One
        // overlay means only the selected segment is on the map.
        waitUntil(() -> view(activity, R.id.progress_dashboard).getVisibility() == View.GONE
                && activity.findViewById(R.id.viewpager_route) != null && map.getOverlays().size() == 1);
        Overlay firstSegment = map.getOverlays().get(0);
        assertTrue(firstSegment instanceof LineOverlayWithPin);
        ViewPager pages = view(activity, R.id.viewpager_route);
        // The trip data of these two days gives three route pages.
        assertEquals(3, pages.getAdapter().getCount());
        View firstPage = page(pages, activity.getString(R.string.text_route_title, 1));
        ((SeekBar) firstPage.findViewById(R.id.seekbar_fragment_route_details)).setProgress(3);
        assertEquals("15.0 km", ((TextView) firstPage.findViewById(R.id.txt_pager_item_route_actual_distance)).getText().toString());

        // Changing the page swaps the overlay instead of adding one: the count stays one but the
        // object differs.
        pages.setCurrentItem(1);
        idle();
        assertEquals(1, map.getOverlays().size());
        assertNotSame(firstSegment, map.getOverlays().get(0));
        assertNotNull(page(pages, activity.getString(R.string.text_route_title, 2)));

        // The charts fill in asynchronously, so the wait covers both the views existing and their
        // data being set.
        tap(activity, R.id.floating_button_overflow);
        waitUntil(() -> activity.findViewById(R.id.speedBarChart) != null
                && ((BarChart) activity.findViewById(R.id.speedBarChart)).getData() != null
                && ((LineChart) activity.findViewById(R.id.fuelLineChart)).getData() != null);
        assertNotNull(((BarChart) view(activity, R.id.timeBarChart)).getData());
        // One speed bar per hour with the hour's top speed, the last hour's too; the fuel line
        // starts with the first hour's level.
        List<String> hours = List.of("10. 08h", "10. 17h", "10. 18h", "11. 09h");
        BarChart speed = view(activity, R.id.speedBarChart);
        // Values map one to one onto the hours list; the third hour keeps a bar of 0.
        assertEquals(List.of(62f, 55f, 0f, 35f), values(speed.getData()));
        assertEquals(hours, labels(speed));
        LineChart fuel = view(activity, R.id.fuelLineChart);
        assertEquals(List.of(40f, 38.7f, 37.6f, 37.6f), values(fuel.getData()));
        assertEquals(hours, labels(fuel));

        // Back from the charts shows the waybill's route pages again.
        activity.onBackPressed();
        waitUntil(() -> activity.findViewById(R.id.viewpager_route) != null);
        // After back, the chart view is gone from the hierarchy, not merely hidden.
        assertNull(activity.findViewById(R.id.speedBarChart));
        close(controller);
    }

    /** Ends the activity, so its subscription to the app's bus does not reach into later tests. */
    private static void close(ActivityController<DashboardActivity> controller) {
        // Steps through the lifecycle in order. idle then runs work posted during teardown before
        // the next test starts.
        controller.pause().stop().destroy();
        idle();
    }

    /** The values of the chart's first data set. */
    private static List<Float> values(ChartData<?> data) {
        // Only data set 0 is read; any further sets are ignored.
        List<Float> values = new ArrayList<>();
        for (Entry entry : data.getDataSets().get(0).getEntries()) {
            values.add(entry.getVal());
        }
        return values;
    }

    /** The x labels as the chart's axis prints them. */
    private static List<String> labels(Chart<?> chart) {
        List<String> labels = new ArrayList<>();
        List<String> xVals = chart.getData().getXVals();
        for (int i = 0; i < xVals.size(); i++) {
            // Each raw x value goes through the axis formatter with its index, so the test
            // compares the label as the axis would draw it.
            labels.add(chart.getXAxis().getFormattedLabel(xVals.get(i), i, null));
        }
        return labels;
    }

    @Test
    public void waybillLoadedWhilePausedIsShownOnResume() {
        // Built only up to postCreate, so the activity is started but never resumed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Started but not resumed, as when paused: the download ends while the bus is off.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(app, 101, "2026-12-10", "00:00", "2026-12-11", "23:59")).create().start().postCreate(null);
        // The dialog closing marks the end of the download.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The finished download has not reached the screen yet, so the overflow button is still
        // GONE.
        assertEquals(View.GONE, view(controller.get(), R.id.floating_button_overflow).getVisibility());

        // Resuming lets the held result through, and idle runs the posted update.
        controller.resume().visible();
        idle();
        assertEquals(View.VISIBLE, view(controller.get(), R.id.floating_button_overflow).getVisibility());
        close(controller);
    }

    @Test
    public void withoutItsWaybillTheDownloadDialogGoes() {

        // Storage denied: no download, and the dialog does not stay.
        ActivityController<DashboardActivity> denied = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(app, 101, "2026-12-10", "00:00", "2026-12-11", "23:59")).setup();
        // No permission was granted in this part, so setup left a request pending. Answering it
        // with DENIED must still end the dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(denied.get()).getLastRequestedPermission();
        denied.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        close(denied);

        // The intent without car and dates: the backend's error closes the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // createIntent with only the context carries no car or dates.
        ActivityController<DashboardActivity> bare = Robolectric.buildActivity(DashboardActivity.class, DashboardActivity.createIntent(app)).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        close(bare);
    }

    @Test
    public void aDayWithoutTripsLeavesTheMapEmpty() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(app, 101, "2026-12-01", "00:00", "2026-12-01", "23:59")).setup();
        // The extra idle runs any overlay update posted after the dialog closed, before the map is
        // checked.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertTrue(((MapView) view(controller.get(), R.id.map_osm)).getOverlays().isEmpty());
        close(controller);
    }

    /** The route page the pager holds under this title, or null. */
    private static View page(ViewPager pages, String title) {
        // Only pages the pager has already created as children are searched, and each of them must
        // hold txt_pager_item_route_title.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.txt_pager_item_route_title)).getText().toString())) {
                return page;
            }
        }
        return null;
    }
}
