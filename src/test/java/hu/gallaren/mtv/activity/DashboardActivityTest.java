package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.gallaren.mtv.R;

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

        MapView map = view(activity, R.id.map_osm);
        waitUntil(() -> map.getOverlays().size() == 3 && activity.findViewById(R.id.viewpager_route) != null);
        ViewPager pages = view(activity, R.id.viewpager_route);
        assertEquals(3, pages.getAdapter().getCount());

        pages.setCurrentItem(1);
        idle();
        assertEquals(4, map.getOverlays().size());
        assertEquals(activity.getString(R.string.text_route_title, 2),
                ((TextView) pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.txt_pager_item_route_title)).getText().toString());

        tap(activity, R.id.floating_button_overflow);
        waitUntil(() -> activity.findViewById(R.id.speedBarChart) != null
                && ((BarChart) activity.findViewById(R.id.speedBarChart)).getData() != null);
        assertNotNull(((BarChart) view(activity, R.id.timeBarChart)).getData());
    }
}
