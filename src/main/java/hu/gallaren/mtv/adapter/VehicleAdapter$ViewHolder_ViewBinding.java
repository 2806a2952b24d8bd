/*
 * Binds the radio button and label of a VehicleAdapter row from its inflated view. The lookup
 * fails if either id is missing or has the wrong type. unbind clears both fields and may be called
 * only once.
 */
package hu.gallaren.mtv.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class VehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleAdapter.ViewHolder target;

  public VehicleAdapter$ViewHolder_ViewBinding(VehicleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'mRadioButton'", RadioButton.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.txt_radioButton, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioButton = null;
    target.mTextView = null;
  }
}
