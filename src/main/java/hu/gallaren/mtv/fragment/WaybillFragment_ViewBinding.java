/*
 * Connects WaybillFragment's form views to its fields and its click handlers to views in the given
 * layout, and later undoes this. The constructor looks up each required view, checks its type and
 * assigns it to the target's field. For the date and time fields, the four buttons and the search
 * icon, it also installs a debounced click listener that calls the matching fragment method. It
 * keeps those clickable views in private fields only so that unbind can remove their listeners.
 * unbind nulls every target field, detaches each listener and may run only once.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.features.waybill.EwaybillAutocompleteTextView;

/**
 * Each lookup below fails at bind time, not at first use, if an id is missing from the layout or
 * has the wrong type.
 */
public class WaybillFragment_ViewBinding implements Unbinder {
  @UiThread
  public WaybillFragment_ViewBinding(final WaybillFragment target, View source) {
    // Stored so that unbind can null the same fields later. A null value here marks the binding as
    // already cleared.
    this.target = target;

    // The quoted description is used only in the exception message when the view is missing or its
    // type does not match.
    target.mOwnerName = Utils.findRequiredViewAsType(source, R.id.edit_owner_name, "field 'mOwnerName'", EditText.class);
    target.mOwnerAddress = Utils.findRequiredViewAsType(source, R.id.edit_operator_address, "field 'mOwnerAddress'", EditText.class);
    target.mDeliveryNoteNumber = Utils.findRequiredViewAsType(source, R.id.edit_delivery_note_number, "field 'mDeliveryNoteNumber'", EditText.class);
    // This cast only succeeds if the layout declares the EwaybillAutocompleteTextView class for
    // this id; a plain view would fail here.
    target.mEditCargoName = Utils.findRequiredViewAsType(source, R.id.edit_cargo_name, "field 'mEditCargoName'", EwaybillAutocompleteTextView.class);
    target.mEditCargoQuantity = Utils.findRequiredViewAsType(source, R.id.edit_cargo_quantity, "field 'mEditCargoQuantity'", EditText.class);
    target.mEditCargoUnit = Utils.findRequiredViewAsType(source, R.id.edit_cargo_unit, "field 'mEditCargoUnit'", EwaybillAutocompleteTextView.class);
    target.mEditOriginCargo = Utils.findRequiredViewAsType(source, R.id.edit_origin_cargo, "field 'mEditOriginCargo'", EwaybillAutocompleteTextView.class);
    target.mEditPacket = Utils.findRequiredViewAsType(source, R.id.edit_packet, "field 'mEditPacket'", EwaybillAutocompleteTextView.class);
    target.mEditAdr = Utils.findRequiredViewAsType(source, R.id.edit_adr, "field 'mEditAdr'", EwaybillAutocompleteTextView.class);
    target.mEditFuel = Utils.findRequiredViewAsType(source, R.id.edit_fuel, "field 'mEditFuel'", EditText.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'mEditAmount'", EditText.class);
    target.mEditVNum = Utils.findRequiredViewAsType(source, R.id.edit_vnum, "field 'mEditVNum'", EditText.class);
    target.mEditTrailerId = Utils.findRequiredViewAsType(source, R.id.edit_trailer_id, "field 'mEditTrailerId'", EwaybillAutocompleteTextView.class);
    target.mEditNumberOfPersons = Utils.findRequiredViewAsType(source, R.id.edit_persons, "field 'mEditNumberOfPersons'", EditText.class);
    target.mEditAdBlue = Utils.findRequiredViewAsType(source, R.id.edit_adblue, "field 'mEditAdBlue'", EditText.class);
    target.mEditAdBlueOdo = Utils.findRequiredViewAsType(source, R.id.edit_adblue_odo, "field 'mEditAdBlueOdo'", EditText.class);
    target.mEditFuelOdo = Utils.findRequiredViewAsType(source, R.id.edit_fuel_odo, "field 'mEditFuelOdo'", EditText.class);
    target.mEditWorkNumber = Utils.findRequiredViewAsType(source, R.id.edit_work_number, "field 'mEditWorkNumber'", EditText.class);
    // This single variable is reused for every view that carries both a field and a click handler,
    // or only a handler.
    View view;
    // findRequiredView checks only that the view exists, and castView then checks its type
    // separately. The message therefore names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.edit_start_date, "field 'mStartDateEdit' and method 'onStartDateClicked'");
    target.mStartDateEdit = Utils.castView(view, R.id.edit_start_date, "field 'mStartDateEdit'", EditText.class);
    // The view is kept here so that unbind can detach its listener even after the fragment's field
    // has been nulled.
    mStartDateView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a fast double tap calls onStartDateClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter captured by the listener, so the listener keeps a reference
        // to the fragment until unbind replaces it with null.
        target.onStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_start_time, "field 'mStartTimeEdit' and method 'onStartTimeClicked'");
    target.mStartTimeEdit = Utils.castView(view, R.id.edit_start_time, "field 'mStartTimeEdit'", EditText.class);
    mStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end_date, "field 'mEndDateEdit' and method 'onEndDateClicked'");
    target.mEndDateEdit = Utils.castView(view, R.id.edit_end_date, "field 'mEndDateEdit'", EditText.class);
    mEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end_time, "field 'mEndTimeEdit' and method 'onEndTimeClicked'");
    target.mEndTimeEdit = Utils.castView(view, R.id.edit_end_time, "field 'mEndTimeEdit'", EditText.class);
    mEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClicked();
      }
    });
    // The spinners are bound as fields only and get no listener here.
    target.mParkSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_park, "field 'mParkSpinner'", Spinner.class);
    target.mCostCenterSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_cost_center, "field 'mCostCenterSpinner'", Spinner.class);
    target.mSupplementSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_supplement, "field 'mSupplementSpinner'", Spinner.class);
    target.mOilCompanySpinner = Utils.findRequiredViewAsType(source, R.id.oilCompanySpinner, "field 'mOilCompanySpinner'", Spinner.class);
    // The buttons are typed as TextView. The layout may use a TextView or any subclass of it, such
    // as Button, for these ids.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mSaveButton' and method 'onSaveButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.btn_save, "field 'mSaveButton'", TextView.class);
    mSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseButton' and method 'onCloseButtonClicked'");
    target.mCloseButton = Utils.castView(view, R.id.btn_close, "field 'mCloseButton'", TextView.class);
    mCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show, "field 'mShowButton' and method 'onShowButtonClicked'");
    target.mShowButton = Utils.castView(view, R.id.btn_show, "field 'mShowButton'", TextView.class);
    mShowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_fuel, "field 'mSaveFuelButton' and method 'onSaveFuelClicked'");
    target.mSaveFuelButton = Utils.castView(view, R.id.btn_save_fuel, "field 'mSaveFuelButton'", TextView.class);
    mSaveFuelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFuelClicked();
      }
    });
    target.mPlateNumber = Utils.findRequiredViewAsType(source, R.id.txt_selected_car, "field 'mPlateNumber'", TextView.class);
    target.mAdditionalFields = Utils.findRequiredViewAsType(source, R.id.switch_additional_fields, "field 'mAdditionalFields'", SwitchCompat.class);
    // These layouts are bound as plain View without a type check, so any view type with this id is
    // accepted.
    target.mAdditionalFieldsLayout = Utils.findRequiredView(source, R.id.additional_fields_layout, "field 'mAdditionalFieldsLayout'");
    target.mAdditionalFuelFields = Utils.findRequiredViewAsType(source, R.id.switch_additional_fuel, "field 'mAdditionalFuelFields'", SwitchCompat.class);
    target.mAdditionalFuelFieldsLayout = Utils.findRequiredView(source, R.id.additional_fuel_layout, "field 'mAdditionalFuelFieldsLayout'");
    target.mTimeSwitch = Utils.findRequiredViewAsType(source, R.id.switch_timed, "field 'mTimeSwitch'", SwitchCompat.class);
    target.mTimeLayout = Utils.findRequiredView(source, R.id.layout_time, "field 'mTimeLayout'");
    // The search icon has a click handler but no fragment field, so this binding's
    // mCostCenterSearchView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ic_search, "method 'onCostCenterSearchClicked'");
    mCostCenterSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCostCenterSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillFragment target = this.target;
    // A second call throws IllegalStateException here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the fragment holds no views after its view hierarchy is
    // destroyed.
    target.mOwnerName = null;
    target.mOwnerAddress = null;
    target.mDeliveryNoteNumber = null;
    target.mEditCargoName = null;
    target.mEditCargoQuantity = null;
    target.mEditCargoUnit = null;
    target.mEditOriginCargo = null;
    target.mEditPacket = null;
    target.mEditAdr = null;
    target.mEditFuel = null;
    target.mEditAmount = null;
    target.mEditVNum = null;
    target.mEditTrailerId = null;
    target.mEditNumberOfPersons = null;
    target.mEditAdBlue = null;
    target.mEditAdBlueOdo = null;
    target.mEditFuelOdo = null;
    target.mEditWorkNumber = null;
    target.mStartDateEdit = null;
    target.mStartTimeEdit = null;
    target.mEndDateEdit = null;
    target.mEndTimeEdit = null;
    target.mParkSpinner = null;
    target.mCostCenterSpinner = null;
    target.mSupplementSpinner = null;
    target.mOilCompanySpinner = null;
    target.mSaveButton = null;
    target.mCloseButton = null;
    target.mShowButton = null;
    target.mSaveFuelButton = null;
    target.mPlateNumber = null;
    target.mAdditionalFields = null;
    target.mAdditionalFieldsLayout = null;
    target.mAdditionalFuelFields = null;
    target.mAdditionalFuelFieldsLayout = null;
    target.mTimeSwitch = null;
    target.mTimeLayout = null;

    // Setting each listener to null drops the anonymous listener that holds the fragment. This
    // matters if these views outlive the binding.
    mStartDateView.setOnClickListener(null);
    mStartDateView = null;
    mStartTimeView.setOnClickListener(null);
    mStartTimeView = null;
    mEndDateView.setOnClickListener(null);
    mEndDateView = null;
    mEndTimeView.setOnClickListener(null);
    mEndTimeView = null;
    mSaveButtonView.setOnClickListener(null);
    mSaveButtonView = null;
    mCloseButtonView.setOnClickListener(null);
    mCloseButtonView = null;
    mShowButtonView.setOnClickListener(null);
    mShowButtonView = null;
    mSaveFuelButtonView.setOnClickListener(null);
    mSaveFuelButtonView = null;
    mCostCenterSearchView.setOnClickListener(null);
    mCostCenterSearchView = null;
  }

  /**
   * Non-null from construction until unbind.
   */
  private WaybillFragment target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View mStartDateView;

  private View mStartTimeView;

  private View mEndDateView;

  private View mEndTimeView;

  private View mSaveButtonView;

  private View mCloseButtonView;

  private View mShowButtonView;

  private View mSaveFuelButtonView;

  private View mCostCenterSearchView;
}
