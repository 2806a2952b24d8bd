package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.fragment.WaybillDetailsFragment;
import hu.gallaren.mtv.fragment.WaybillFragment;

/** The e-waybill screen and the waybill details in MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WaybillScreensTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        startBackend();
        activity = loginWithPattern();
    }

    private void openWaybill(int carId, String plate) {
        open(activity, WaybillFragment.newInstance(carId, 71, plate, "Kiss Anna"));
        waitUntil(() -> !text(R.id.edit_start_date).isEmpty() && !text(R.id.edit_owner_name).isEmpty());
    }

    private String text(int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private void tapAndAwaitToast(int button, int message) {
        ShadowToast.reset();
        view(activity, button).performClick();
        waitUntil(() -> activity.getString(message).equals(ShadowToast.getTextOfLatestToast()));
        idle();
    }

    @Test
    public void openWaybillLoadsSavesFuelSearchesCostCentersAndCloses() {
        openWaybill(101, "ABC-123");
        assertEquals("SZL-2026-118", text(R.id.edit_delivery_note_number));
        assertEquals(View.VISIBLE, view(activity, R.id.btn_close).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.btn_save).getVisibility());

        ((EditText) view(activity, R.id.edit_fuel)).setText("42");
        tapAndAwaitToast(R.id.btn_save_fuel, R.string.waybill_fuel_success);

        tap(activity, R.id.ic_search);
        assertNotNull(shown(activity).getChildFragmentManager().findFragmentByTag("Dialog"));
        shown(activity).getChildFragmentManager().beginTransaction().remove(shown(activity).getChildFragmentManager().findFragmentByTag("Dialog")).commitNow();

        tapAndAwaitToast(R.id.btn_close, R.string.waybill_success);
        waitUntil(() -> view(activity, R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(activity, R.id.btn_close).getVisibility());
    }

    @Test
    public void newWaybillIsSaved() {
        openWaybill(102, "DEF-456");
        assertEquals("Duna Fuvar Kft", text(R.id.edit_owner_name));
        ((EditText) view(activity, R.id.edit_delivery_note_number)).setText("SZL-NEW-1");
        tapAndAwaitToast(R.id.btn_save, R.string.waybill_success);
        waitUntil(() -> "SZL-NEW-1".equals(text(R.id.edit_delivery_note_number)));
    }

    @Test
    public void detailsListTripSegmentsUnderTheirSummary() {
        openWaybill(101, "ABC-123");
        tap(activity, R.id.btn_show);
        assertTrue(shown(activity) instanceof WaybillDetailsFragment);
        RecyclerView list = view(activity, R.id.recycler_waybill);
        waitUntil(() -> list.getAdapter() != null && activity.findViewById(R.id.txt_fragment_waybill_plate_number) != null);
        assertEquals("ABC-123", text(R.id.txt_fragment_waybill_plate_number));
        assertEquals("Kiss Anna", text(R.id.txt_fragment_waybill_driver_name));
        assertEquals("1:30", text(R.id.txt_waybill_gps_route_time_summary));
        assertEquals(4, list.getAdapter().getItemCount());

        list.scrollToPosition(3);
        idle();
        View lastSegment = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("0:20", ((TextView) lastSegment.findViewById(R.id.txt_item_waybill_duration)).getText().toString());
    }
}
