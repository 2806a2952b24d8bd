/*
 * Connects the waybill fragment to its inflated layout. The constructor looks up each required
 * view by id, writes it into the fragment's package-private fields, and attaches debouncing click
 * listeners to the two filter wrapper rows that call the fragment's toggle handlers. unbind undoes
 * all of this: it nulls every field and detaches both listeners. target is cleared first, so
 * unbind works once per binding. The wrapper rows are kept in fields only so unbind can reach them
 * again.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

/**
 * One instance per bind call, tied to a single target fragment until unbind.
 */
public class DashboardWaybillFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private DashboardWaybillFragment target;

    /**
     * Kept so unbind can remove the listener; each anonymous listener captures target, which would
     * otherwise stay reachable from the view.
     */
    private View businessFilterWrapperView;
    private View privateFilterWrapperView;

    /**
     * target is final so the anonymous click listeners below can capture it.
     */
    public DashboardWaybillFragment_ViewBinding(final DashboardWaybillFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing or the view has the wrong type.
        target.mTextViewVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_plate_number, "field 'mTextViewVehiclePlateNumber'", TextView.class);
        target.mTextViewVehicleType = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_vehicle_type, "field 'mTextViewVehicleType'", TextView.class);
        target.mTextViewVehicleConsumption = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_vehicle_consumption, "field 'mTextViewVehicleConsumption'", TextView.class);

        // Plain findRequiredView with no cast, because mWrapperCanData is declared as a plain View
        // and only its visibility is changed.
        target.mWrapperCanData = Utils.findRequiredView(source, R.id.wrapper_can_data, "field 'mWrapperCanData'");
        target.mTextViewCanOdo = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_can_odo, "field 'mTextViewCanOdo'", TextView.class);
        target.mTextViewCanDistance = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_can_distance, "field 'mTextViewCanDistance'", TextView.class);
        target.mTextViewCanWeight = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_can_weight, "field 'mTextViewCanWeight'", TextView.class);
        target.mTextViewCanFuel = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_can_fuel, "field 'mTextViewCanFuel'", TextView.class);

        target.mTextViewGpsRouteCoveredBusiness = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_route_covered_business, "field 'mTextViewGpsRouteCoveredBusiness'", TextView.class);
        target.mTextViewGpsRouteCoveredPrivate = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_route_covered_private, "field 'mTextViewGpsRouteCoveredPrivate'", TextView.class);
        target.mTextViewGpsRouteCoveredSummary = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_route_covered_summary, "field 'mTextViewGpsRouteCoveredSummary'", TextView.class);

        target.mTextViewGpsRouteTimeBusiness = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_route_time_business, "field 'mTextViewGpsRouteTimeBusiness'", TextView.class);
        target.mTextViewGpsRouteTimePrivate = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_route_time_private, "field 'mTextViewGpsRouteTimePrivate'", TextView.class);
        target.mTextViewGpsRouteTimeSummary = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_route_time_summary, "field 'mTextViewGpsRouteTimeSummary'", TextView.class);

        target.mTextViewGpsStopTimeBusiness = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_stop_time_business, "field 'mTextViewGpsStopTimeBusiness'", TextView.class);
        target.mTextViewGpsStopTimePrivate = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_stop_time_private, "field 'mTextViewGpsStopTimePrivate'", TextView.class);
        target.mTextViewGpsStopTimeSummary = Utils.findRequiredViewAsType(source, R.id.txt_waybill_gps_stop_time_summary, "field 'mTextViewGpsStopTimeSummary'", TextView.class);

        target.mStartDate = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'mStartDate'", TextView.class);
        target.mEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'mEndDate'", TextView.class);
        target.mOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'mOwnerName'", TextView.class);
        target.mOwnerAddress = Utils.findRequiredViewAsType(source, R.id.txt_owner_address, "field 'mOwnerAddress'", TextView.class);
        target.mPark = Utils.findRequiredViewAsType(source, R.id.txt_park, "field 'mPark'", TextView.class);
        target.mDeliveryNoteNumber = Utils.findRequiredViewAsType(source, R.id.txt_delivery_note_number, "field 'mDeliveryNoteNumber'", TextView.class);
        target.mCargoName = Utils.findRequiredViewAsType(source, R.id.txt_cargo_name, "field 'mCargoName'", TextView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'mQuantity'", TextView.class);
        target.mUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mUnit'", TextView.class);
        target.mOriginOfCargo = Utils.findRequiredViewAsType(source, R.id.txt_origon_of_cargo, "field 'mOriginOfCargo'", TextView.class);
        target.mPersons = Utils.findRequiredViewAsType(source, R.id.txt_persons, "field 'mPersons'", TextView.class);
        target.mPrefetching = Utils.findRequiredViewAsType(source, R.id.txt_prefetching, "field 'mPrefetching'", TextView.class);
        target.mAdr = Utils.findRequiredViewAsType(source, R.id.txt_adr, "field 'mAdr'", TextView.class);

        target.mDriverName = Utils.findRequiredViewAsType(source, R.id.txt_fragment_waybill_driver_name, "field 'mDriverName'", TextView.class);

        // The checkboxes are bound only as fields; clicks go to their wrapper rows below.
        target.mCheckboxBusiness = Utils.findRequiredViewAsType(source, R.id.checkbox_filter_business, "field 'mCheckboxBusiness'", CheckBox.class);
        target.mCheckboxPrivate = Utils.findRequiredViewAsType(source, R.id.checkbox_filter_private, "field 'mCheckboxPrivate'", CheckBox.class);

        // Here the description names the handler method rather than a field, since the view is
        // held only to attach the listener.
        businessFilterWrapperView = Utils.findRequiredView(source, R.id.wrapper_checkbox_filter_business, "method 'onBusinessFilterClicked'");
        // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double
        // tap does not flip the filter twice and post two events.
        businessFilterWrapperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Delegates to the fragment handler, which flips the checkbox and posts the event.
                target.onBusinessFilterClicked();
            }
        });
        // Same lookup and debounced wiring for the private filter row.
        privateFilterWrapperView = Utils.findRequiredView(source, R.id.wrapper_checkbox_filter_private, "method 'onPrivateFilterClicked'");
        privateFilterWrapperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivateFilterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the views are released; a second
        // call then fails on the null check.
        DashboardWaybillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a destroyed hierarchy; any
        // use of a view field after this throws NullPointerException.
        target.mTextViewVehiclePlateNumber = null;
        target.mTextViewVehicleType = null;
        target.mTextViewVehicleConsumption = null;

        target.mWrapperCanData = null;
        target.mTextViewCanOdo = null;
        target.mTextViewCanDistance = null;
        target.mTextViewCanWeight = null;
        target.mTextViewCanFuel = null;

        target.mTextViewGpsRouteCoveredBusiness = null;
        target.mTextViewGpsRouteCoveredPrivate = null;
        target.mTextViewGpsRouteCoveredSummary = null;

        target.mTextViewGpsRouteTimeBusiness = null;
        target.mTextViewGpsRouteTimePrivate = null;
        target.mTextViewGpsRouteTimeSummary = null;

        target.mTextViewGpsStopTimeBusiness = null;
        target.mTextViewGpsStopTimePrivate = null;
        target.mTextViewGpsStopTimeSummary = null;

        target.mStartDate = null;
        target.mEndDate = null;
        target.mOwnerName = null;
        target.mOwnerAddress = null;
        target.mPark = null;
        target.mDeliveryNoteNumber = null;
        target.mCargoName = null;
        target.mQuantity = null;
        target.mUnit = null;
        target.mOriginOfCargo = null;
        target.mPersons = null;
        target.mPrefetching = null;
        target.mAdr = null;

        target.mDriverName = null;

        target.mCheckboxBusiness = null;
        target.mCheckboxPrivate = null;

        // The listener is detached before the reference is dropped, because it captures the
        // fragment.
        businessFilterWrapperView.setOnClickListener(null);
        businessFilterWrapperView = null;
        privateFilterWrapperView.setOnClickListener(null);
        privateFilterWrapperView = null;
    }
}
