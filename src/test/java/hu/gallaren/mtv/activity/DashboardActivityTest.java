package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.fragment.LineOverlayWithPin;

/** DashboardActivity from its createIntent: the trip on the map, the route pages and the charts. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void dashboardDrawsTheTripPagesItsRoutesAndShowsCharts() {
        startBackend();
        signIn(USER, PASSWORD, DRIVER_CODE);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                DashboardActivity.createIntent(app, 101, "2026-12-10", "00:00", "2026-12-11", "23:59")).setup().get();

        // The waybill state keeps the route pages in the foreground; they put the selected trip
        // segment on the map with its pin.
        MapView map = view(activity, R.id.map_osm);
        waitUntil(() -> view(activity, R.id.progress_dashboard).getVisibility() == View.GONE
                && activity.findViewById(R.id.viewpager_route) != null && map.getOverlays().size() == 1);
        Overlay firstSegment = map.getOverlays().get(0);
        assertTrue(firstSegment instanceof LineOverlayWithPin);
        ViewPager pages = view(activity, R.id.viewpager_route);
        assertEquals(3, pages.getAdapter().getCount());
        View firstPage = page(pages, activity.getString(R.string.text_route_title, 1));
        ((SeekBar) firstPage.findViewById(R.id.seekbar_fragment_route_details)).setProgress(3);
        assertEquals("15.0 km", ((TextView) firstPage.findViewById(R.id.txt_pager_item_route_actual_distance)).getText().toString());

        pages.setCurrentItem(1);
        idle();
        assertEquals(1, map.getOverlays().size());
        assertNotSame(firstSegment, map.getOverlays().get(0));
        assertNotNull(page(pages, activity.getString(R.string.text_route_title, 2)));

        tap(activity, R.id.floating_button_overflow);
        waitUntil(() -> activity.findViewById(R.id.speedBarChart) != null
                && ((BarChart) activity.findViewById(R.id.speedBarChart)).getData() != null);
        assertNotNull(((BarChart) view(activity, R.id.timeBarChart)).getData());
    }

    /** The route page the pager holds under this title, or null. */
    private static View page(ViewPager pages, String title) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.txt_pager_item_route_title)).getText().toString())) {
                return page;
            }
        }
        return null;
    }
}
