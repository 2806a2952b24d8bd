/*
 * Drives the waybill screens inside a logged-in MainActivity under Robolectric. Each test opens
 * WaybillFragment through the shared open helper, then waits for the backend's answers with
 * waitUntil, which idles the main looper, and reads or taps views by id. The private helpers
 * openWaybill, text and tapAndAwaitToast all use the activity field, so setUp must run before any
 * of them. The details test moves on to WaybillDetailsFragment and reads its RecyclerView row by
 * row.
 */
package hu.gallaren.mtv.activity;

import static hu.gallaren.mtv.activity.ScreenTestSupport.*;
import static hu.gallaren.testing.BackendTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
        // Every helper and test reads its views from the activity returned here.
        activity = loginWithPattern();
    }

    private void openWaybill(int carId, String plate) {
        open(activity, WaybillFragment.newInstance(carId, 71, plate, "Kiss Anna"));
        // Both the start date and the owner name must be filled before returning. Callers then see
        // the loaded form, not an empty one that the asynchronous load could overwrite later.
        waitUntil(() -> !text(R.id.edit_start_date).isEmpty() && !text(R.id.edit_owner_name).isEmpty());
    }

    private String text(int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private void tapAndAwaitToast(int button, int message) {
        // The toast record is cleared first, so a matching toast from an earlier step cannot
        // satisfy the wait.
        ShadowToast.reset();
        view(activity, button).performClick();
        waitUntil(() -> activity.getString(message).equals(ShadowToast.getTextOfLatestToast()));
        // A final idle lets main-looper work queued after the toast run before the caller
        // continues.
        idle();
    }

    @Test
    public void openWaybillLoadsSavesFuelSearchesCostCentersAndCloses() {
        openWaybill(101, "ABC-123");
        // Car 101 has an open e-waybill: its stored delivery note loads, Close is offered and Save
        // stays hidden. Closing it below swaps the two buttons.
        assertEquals("SZL-2026-118", text(R.id.edit_delivery_note_number));
        assertEquals(View.VISIBLE, view(activity, R.id.btn_close).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.btn_save).getVisibility());

        ((EditText) view(activity, R.id.edit_fuel)).setText("42");
        // The amount is typed before the tap, and success is recognised only by the fuel-success
        // toast text.
        tapAndAwaitToast(R.id.btn_save_fuel, R.string.waybill_fuel_success);

        tap(activity, R.id.ic_search);
        assertNotNull(shown(activity).getChildFragmentManager().findFragmentByTag("Dialog"));
        // The dialog fragment is removed with commitNow, so it is gone before the next tap.
        shown(activity).getChildFragmentManager().beginTransaction().remove(shown(activity).getChildFragmentManager().findFragmentByTag("Dialog")).commitNow();

        tapAndAwaitToast(R.id.btn_close, R.string.waybill_success);
        // The button swap can land after the toast, so it is waited for rather than asserted at
        // once.
        waitUntil(() -> view(activity, R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(activity, R.id.btn_close).getVisibility());
    }

    @Test
    public void newWaybillIsSaved() {
        openWaybill(102, "DEF-456");
        // The owner name is loaded for this car too; a delivery note is then typed in and saved.
        assertEquals("Duna Fuvar Kft", text(R.id.edit_owner_name));
        ((EditText) view(activity, R.id.edit_delivery_note_number)).setText("SZL-NEW-1");
        tapAndAwaitToast(R.id.btn_save, R.string.waybill_success);
        // The field is checked only after the save's answer is handled, and it must still hold the
        // typed note.
        waitUntil(() -> "SZL-NEW-1".equals(text(R.id.edit_delivery_note_number)));
    }

    @Test
    public void detailsListTripSegmentsUnderTheirSummary() {
        openWaybill(101, "ABC-123");
        tap(activity, R.id.btn_show);
        assertTrue(shown(activity) instanceof WaybillDetailsFragment);
        RecyclerView list = view(activity, R.id.recycler_waybill);
        // The adapter and the summary's plate view exist only once the details answer has arrived,
        // so both are waited for before anything is read.
        waitUntil(() -> list.getAdapter() != null && activity.findViewById(R.id.txt_fragment_waybill_plate_number) != null);
        assertEquals("ABC-123", text(R.id.txt_fragment_waybill_plate_number));
        assertEquals("Kiss Anna", text(R.id.txt_fragment_waybill_driver_name));
        // The summary row at position 0 shows the totals for car 101; for example, the odometer
        // start and end are joined as "120500 km - 120533 km".
        assertEquals("1:30", text(R.id.txt_waybill_gps_route_time_summary));
        assertEquals("120500 km - 120533 km", text(R.id.txt_fragment_waybill_can_odo));
        assertEquals("3", text(R.id.txt_fragment_waybill_can_fuel));
        assertEquals("2400", text(R.id.txt_fragment_waybill_can_weight));
        // Each row after the summary is one trip segment, read as duration then destination
        // street; the second segment has no address.
        assertEquals(List.of("0:40 Szabadsag ut 2.", "0:30 No address", "0:20 Lagymanyos"), segments(list));

        // The first tap hides the segment marked private and the second brings it back, so the
        // filter toggles.
        tapPrivateFilter(list);
        assertEquals(List.of("0:40 Szabadsag ut 2.", "0:20 Lagymanyos"), segments(list));
        tapPrivateFilter(list);
        assertEquals(List.of("0:40 Szabadsag ut 2.", "0:30 No address", "0:20 Lagymanyos"), segments(list));
    }

    /** Taps Private in the summary, the list's first row. */
    private void tapPrivateFilter(RecyclerView list) {
        // The summary row must be laid out for its checkbox wrapper to be found by id.
        list.scrollToPosition(0);
        idle();
        tap(activity, R.id.wrapper_checkbox_filter_private);
    }

    /** Duration and destination street of each trip segment row under the summary. */
    private static List<String> segments(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Starts at 1 to skip the summary row, and reads the item count from the adapter on each
        // pass.
        for (int position = 1; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling and idling first makes sure a view holder is bound at this position.
            // Without it, findViewHolderForAdapterPosition can return null for rows that are off
            // screen.
            list.scrollToPosition(position);
            idle();
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            rows.add(((TextView) row.findViewById(R.id.txt_item_waybill_duration)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txt_item_waybill_street_to)).getText());
        }
        return rows;
    }

    @Test
    public void failedWaybillListLeavesTheScreen() {
        open(activity, WaybillFragment.newInstance(999, 71, "XYZ-999", "Kiss Anna"));
        // Car 999 makes the list request fail. The screen must leave itself and show the default
        // backend error toast, and the latest dialog must be closed.
        waitUntil(() -> !(shown(activity) instanceof WaybillFragment));
        assertEquals(activity.getString(R.string.error_backend_default), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailsAnsweredAfterBackAreDropped() {
        openWaybill(101, "ABC-123");
        view(activity, R.id.btn_show).performClick();
        // performClick plus executePendingTransactions shows the details fragment without idling
        // the looper, so its request is still unanswered when the back stack pops.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof WaybillDetailsFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Waiting until the dialog closes gives the late details answer time to arrive after the
        // pop.
        waitUntil(() -> shown(activity) instanceof WaybillFragment && !ShadowDialog.getLatestDialog().isShowing());
        // The form still shows its own delivery note, so the late answer did not touch the waybill
        // screen.
        assertEquals("SZL-2026-118", text(R.id.edit_delivery_note_number));
    }
}
