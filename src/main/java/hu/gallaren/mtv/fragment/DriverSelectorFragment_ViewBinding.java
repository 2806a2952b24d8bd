/*
 * Connects DriverSelectorFragment's two view fields and its two button handlers to the inflated
 * layout; unbind clears the fields and listeners, and can be called only once.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class DriverSelectorFragment_ViewBinding implements Unbinder {
  private DriverSelectorFragment target;

  private View driverChangeButtonView;

  private View eWaybillButtonView;

  public DriverSelectorFragment_ViewBinding(final DriverSelectorFragment target, View source) {
    this.target = target;

    target.mTextUser = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTextUser'", TextView.class);
    target.mWrapperPlateNumbers = Utils.findRequiredViewAsType(source, R.id.wrapper_plate_numbers, "field 'mWrapperPlateNumbers'", ViewGroup.class);
    // These two buttons have handlers only, with no matching field, so their views are kept just
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_driver_change, "method 'onDriverChangeButtonClicked'");
    driverChangeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriverChangeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_e_waybill, "method 'onEwaybillButtonClicked'");
    eWaybillButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEwaybillButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DriverSelectorFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextUser = null;
    target.mWrapperPlateNumbers = null;

    // Removing the listeners stops clicks from reaching the fragment after its view is destroyed.
    driverChangeButtonView.setOnClickListener(null);
    driverChangeButtonView = null;
    eWaybillButtonView.setOnClickListener(null);
    eWaybillButtonView = null;
  }
}
