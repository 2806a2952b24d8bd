/*
 * Runs the legacy backend tasks directly under Robolectric. setUp resets the backend and signs in
 * through BackendTestSupport.signIn. Each test gives a task the ListenerHandler of a Callback,
 * calls execute, then blocks in Callback.await, which idles the main looper until onBackendSuccess
 * or onBackendError fires. Several tests chain tasks: the e-waybill list supplies the id for the
 * detail request, and a saved e-waybill is copied into new WaybillRequest objects for the fuel and
 * close calls.
 */
package hu.gallaren.mtv.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.testing.BackendTestSupport;
import hu.gallaren.testing.BackendTestSupport.Callback;

/** The legacy server's jobs (waybill.cgi, ewaybill.cgi, login.cgi renewal) through the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LegacyBackendTasksTest {

    /**
     * The Robolectric application is the Context that every task receives.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // start resets the backend to its data-file state, so every test begins from the same
        // sessions and waybills before it signs in.
        BackendTestSupport.start();
        BackendTestSupport.signIn(BackendTestSupport.USER, BackendTestSupport.PASSWORD, BackendTestSupport.DRIVER_CODE);
    }

    @Test
    public void waybillTripLogOfADay() {
        Callback callback = new Callback();
        // Equal start and end dates, with times from 00:00 to 23:59, ask for one whole day of car
        // 101's trip log.
        new WaybillBackendTask(101, "2026-12-10", "2026-12-10", "00:00", "23:59", 1004, callback.handler(), context).execute();

        WaybillResponse response = callback.await();

        assertEquals("ABC-123", response.getVehicle().getVehicleData().getPlateNumber());
        assertEquals(0.0f, response.getVehicle().getVehicleFuel().getUpperLimit1(), 0.0f);
        List<Etap> etaps = response.getEtapList();
        // Two trips: the first has four log entries and a travel time of 2400, and the second is
        // flagged private with 1.
        assertEquals(2, etaps.size());
        assertEquals(4, etaps.get(0).getWholeEtapLogList().size());
        assertEquals(2400, etaps.get(0).getTravelTime());
        assertTrue(etaps.get(0).getDistance() > 10);
        assertEquals(1, etaps.get(1).getPrivate());
    }

    @Test
    public void ewaybillListThenDetailOfTheOpenOne() {
        Callback list = new Callback();
        new WaybillListBackendTask(101, 2222, list.handler(), context).execute(false);
        WaybillListData data = list.await();

        assertEquals("Duna Fuvar Kft", data.getCompany().getName());
        assertEquals(3, data.getCostCenterList().getCostCenterList().size());
        // Index 1 is the list entry with status "1"; its id feeds the detail request below.
        WaybillListData.EWaybill open = data.getEWaybill().getEWaybillList().get(1);
        assertEquals("1", open.getStatus());

        Callback detail = new Callback();
        new WaybillDetailBackendTask(open.getId(), 3333, detail.handler(), context).execute(false);
        Waybill waybill = ((EWaybillResponse) detail.await()).getWaybill();

        // A WaybillRequest built from the fetched Waybill must carry over the car id, the start
        // date and the delivery note.
        WaybillRequest request = new WaybillRequest(waybill);
        assertEquals(101, request.getCarId());
        assertEquals("2026-12-10", request.getStartDate());
        assertEquals("SZL-2026-118", request.getDeliveryNote());
    }

    @Test
    public void saveFuelThenCloseAnOpenedEwaybill() {
        WaybillRequest request = new WaybillRequest();
        request.setCarId(102);
        request.setDriverId("71");
        request.setStartDate("2026-12-12");
        request.setStartTime("07:30");
        request.setPriced("Vas");
        request.setFuel("30");
        request.setFuelOdo("120500");
        request.setAdBlue("5");
        request.setAdBlueOdo("120400");
        // With isScheduled false, save creates an e-waybill that comes back with status 1. The
        // same call with true, further down, closes it with status 3.
        Waybill opened = save(request, false, 4444);
        assertEquals(1, opened.getStatus());
        assertEquals("120500", opened.getWaybillItem().getFuelOdo());
        assertEquals("5", opened.getWaybillItem().getAdBlue());
        assertEquals("120400", opened.getWaybillItem().getAdBlueOdo());

        WaybillRequest fuel = new WaybillRequest(opened);
        fuel.setFuel("88012");
        fuel.setFuelAmount("42");
        Callback fuelSaved = new Callback();
        new SaveFuelDataBackendTask(fuel, 5555, fuelSaved.handler(), context).execute(false);
        // The fuel request starts from the opened waybill, and the response must echo the amount
        // 42 in its waybill item.
        assertEquals("42", ((EWaybillResponse) fuelSaved.await()).getWaybill().getWaybillItem().getAmount());

        WaybillRequest close = new WaybillRequest(opened);
        close.setEndDate("2026-12-12");
        close.setEndTime("16:00");
        Waybill closed = save(close, true, 6666);
        // The id is unchanged, so the close updated the opened e-waybill rather than creating a
        // new one. The end date and time come back joined by a space.
        assertEquals(opened.getId(), closed.getId());
        assertEquals(3, closed.getStatus());
        assertEquals("2026-12-12 16:00", closed.getTime().getEnd());
    }

    @Test
    public void expiredSessionIsRenewedAndTheRequestRepeated() {
        String oldSession = Preferences.INSTANCE.getSessionId();
        // After this, the first call is answered as expired. The task must log in again, store a
        // new SSID in Preferences and repeat the detail request, which still returns id 9001.
        BackendTestSupport.expireSessions();

        Callback callback = new Callback();
        new WaybillDetailBackendTask("9001", 3333, callback.handler(), context).execute(false);

        assertEquals("9001", ((EWaybillResponse) callback.await()).getWaybill().getId());
        assertNotEquals(oldSession, Preferences.INSTANCE.getSessionId());
    }

    @Test
    public void failedRenewalEndsInError() {
        // With a wrong stored password the renewal login fails, so the task must end in
        // onBackendError. If neither callback arrives, awaitError fails after its 15-second wait.
        Preferences.INSTANCE.setPassword("wrong");
        BackendTestSupport.expireSessions();

        Callback callback = new Callback();
        new WaybillListBackendTask(101, 2222, callback.handler(), context).execute(false);

        assertTrue(callback.awaitError());
    }

    @Test
    public void loginKeepsThePasswordOutOfTheUrl() {
        // These are the same credentials signIn sends; only the task's URL is inspected.
        LoginData credentials = new LoginData(BackendTestSupport.USER, BackendTestSupport.PASSWORD,
                BackendTestSupport.DRIVER_CODE, false, null, 0, null, 0, false);

        // setUp's signIn shows the stand-in's login.cgi still answers with the password in the body
        assertFalse(new LoginBackendTask(0, null, context, credentials).getUrl().contains(BackendTestSupport.PASSWORD));
    }

    /**
     * Saves a new e-waybill or, with isScheduled true, closes one, and returns the Waybill inside
     * the EWaybillResponse. await fails the test if the task reports an error.
     */
    private Waybill save(WaybillRequest request, boolean isScheduled, int requestCode) {
        Callback saved = new Callback();
        new SaveWaybillBackendTask(request, isScheduled, requestCode, saved.handler(), context).execute(false);
        return ((EWaybillResponse) saved.await()).getWaybill();
    }

    @Test
    public void waybillDownloadReportsItsProgress() {
        Callback callback = new Callback();
        ListenerHandler handler = callback.handler();
        List<int[]> updates = new ArrayList<>();
        // Each progress callback is recorded as request code, progress and max.
        handler.setProgressListener((requestCode, progress, max) -> updates.add(new int[]{requestCode, progress, max}));
        new WaybillBackendTask(101, "2026-12-10", "2026-12-10", "00:00", "23:59", 1004, handler, context).execute(false);
        callback.await();

        // The last update must carry this task's request code 1004 and progress equal to max. If
        // no progress was reported at all, the index is -1 and get throws.
        int[] last = updates.get(updates.size() - 1);
        assertEquals(1004, last[0]);
        assertEquals(last[2], last[1]);
    }
}
