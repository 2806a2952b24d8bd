/*
 * Connects a WaybillViewHolder to its row views: the constructor looks up seven views by id in
 * source and stores them in the holder's package-private fields, and unbind later clears those
 * fields.
 */
package hu.gallaren.mtv.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class WaybillItem$WaybillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null to mark the bindings as cleared.
   */
  private WaybillItem.WaybillViewHolder target;

  public WaybillItem$WaybillViewHolder_ViewBinding(WaybillItem.WaybillViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another type, so a layout missing any of these ids breaks holder creation.
    target.mTextViewStreetFrom = Utils.findRequiredViewAsType(source, R.id.txt_item_waybill_street_from, "field 'mTextViewStreetFrom'", TextView.class);
    target.mTextViewAddressFrom = Utils.findRequiredViewAsType(source, R.id.txt_item_waybill_address_from, "field 'mTextViewAddressFrom'", TextView.class);
    target.mTextViewStreetTo = Utils.findRequiredViewAsType(source, R.id.txt_item_waybill_street_to, "field 'mTextViewStreetTo'", TextView.class);
    target.mTextViewAddressTo = Utils.findRequiredViewAsType(source, R.id.txt_item_waybill_address_to, "field 'mTextViewAddressTo'", TextView.class);
    target.mTextViewDuration = Utils.findRequiredViewAsType(source, R.id.txt_item_waybill_duration, "field 'mTextViewDuration'", TextView.class);
    target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.txt_item_waybill_distance, "field 'mTextViewDistance'", TextView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.img_waybill_item_icon, "field 'mImageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    WaybillItem.WaybillViewHolder target = this.target;
    // A second unbind is rejected instead of being silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewStreetFrom = null;
    target.mTextViewAddressFrom = null;
    target.mTextViewStreetTo = null;
    target.mTextViewAddressTo = null;
    target.mTextViewDuration = null;
    target.mTextViewDistance = null;
    target.mImageViewIcon = null;
  }
}
