/*
 * Wires two buttons in a ParkingFragment layout to the fragment's click methods, and later undoes
 * that wiring. The constructor finds each required view under source, keeps it in a field and
 * attaches a debouncing listener. unbind clears those listeners and fields, and it may run only
 * once after construction.
 */
package hu.gallaren.parking.features.parking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public final class ParkingFragment_ViewBinding implements Unbinder {
  private ParkingFragment target;

  private View retryZonesView;

  private View startParkingView;

  public ParkingFragment_ViewBinding(final ParkingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id. The quoted text names the method
    // the view was bound for and is used only in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_retry_zones, "method 'onRetryZoneDetails'");
    retryZonesView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls onRetryZoneDetails once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryZoneDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_parking, "method 'onStartParkingButtonClicked'");
    startParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartParkingButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared. A second unbind therefore throws here
    // instead of reaching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    retryZonesView.setOnClickListener(null);
    retryZonesView = null;
    startParkingView.setOnClickListener(null);
    startParkingView = null;
  }
}
