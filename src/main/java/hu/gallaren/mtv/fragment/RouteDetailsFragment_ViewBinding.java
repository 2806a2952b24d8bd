/*
 * Binds RouteDetailsFragment's thirteen views. The constructor finds each required view in source
 * by ID, casts it to TextView, SeekBar or ImageView, and assigns it to the matching field; unbind
 * nulls the same fields. RouteDetailsFragment keeps the returned Unbinder and calls unbind from
 * onDestroyView, after which these fields are null.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class RouteDetailsFragment_ViewBinding implements Unbinder {
  private RouteDetailsFragment target;

  public RouteDetailsFragment_ViewBinding(RouteDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the ID is missing from the layout or
    // the view has a different type.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewActualSpeed = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_actual_speed, "field 'mTextViewActualSpeed'", TextView.class);
    target.mTextViewActualDistance = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_actual_distance, "field 'mTextViewActualDistance'", TextView.class);
    target.mTextViewActualTime = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_actual_time, "field 'mTextViewActualTime'", TextView.class);
    target.mTextViewActualFuel = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_actual_fuel, "field 'mTextViewActualFuel'", TextView.class);
    // No listener is attached here; RouteDetailsFragment sets itself as the seek bar's listener in
    // onCreateView.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_fragment_route_details, "field 'mSeekBar'", SeekBar.class);
    target.mTextViewMaxSpeed = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_max_speed, "field 'mTextViewMaxSpeed'", TextView.class);
    target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_distance, "field 'mTextViewDistance'", TextView.class);
    target.mTextViewTimeTravel = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_time_travel, "field 'mTextViewTimeTravel'", TextView.class);
    target.mTextViewTimeStop = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_time_stop, "field 'mTextViewTimeStop'", TextView.class);
    target.mTextViewTimeStart = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_time_start, "field 'mTextViewTimeStart'", TextView.class);
    target.mTextViewTimeEnd = Utils.findRequiredViewAsType(source, R.id.txt_pager_item_route_time_end, "field 'mTextViewTimeEnd'", TextView.class);
    target.mRouteType = Utils.findRequiredViewAsType(source, R.id.img_route_type, "field 'mRouteType'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouteDetailsFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewActualSpeed = null;
    target.mTextViewActualDistance = null;
    target.mTextViewActualTime = null;
    target.mTextViewActualFuel = null;
    target.mSeekBar = null;
    target.mTextViewMaxSpeed = null;
    target.mTextViewDistance = null;
    target.mTextViewTimeTravel = null;
    target.mTextViewTimeStop = null;
    target.mTextViewTimeStart = null;
    target.mTextViewTimeEnd = null;
    target.mRouteType = null;
  }
}
