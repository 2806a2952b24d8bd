/*
 * Connects DriverChangerFragment's view fields and click handlers to the views of its inflated
 * layout, and unbind reverses this. The constructor looks up each required id; Utils fails if a
 * view is missing or has the wrong type. Clicks on the business, OK and private buttons go through
 * debouncing listeners to the fragment's handlers. The button views are kept so unbind can remove
 * their listeners, and unbind can run only once.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class DriverChangerFragment_ViewBinding implements Unbinder {
  private DriverChangerFragment target;

  /**
   * The three button views are kept only so unbind can clear their listeners.
   */
  private View businessButtonView;

  private View okButtonView;

  private View privateButtonView;

  public DriverChangerFragment_ViewBinding(final DriverChangerFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'mScrollView'", ScrollView.class);
    target.mTextUser = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTextUser'", TextView.class);
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mCommentEdit'", AutoCompleteTextView.class);
    // btn_business is both a field and a click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.btn_business, "field 'mTextViewBusiness' and method 'onBusinessButtonClicked'");
    target.mTextViewBusiness = view;
    businessButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessButtonClicked(p0);
      }
    });
    target.mSelectedCar = Utils.findRequiredViewAsType(source, R.id.txt_selected_car, "field 'mSelectedCar'", TextView.class);
    // btn_ok and btn_private have handlers only, no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onSendButtonClicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "method 'onPrivateButtonClicked'");
    privateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverChangerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTextUser = null;
    target.mCommentEdit = null;
    target.mTextViewBusiness = null;
    target.mSelectedCar = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    businessButtonView.setOnClickListener(null);
    businessButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    privateButtonView.setOnClickListener(null);
    privateButtonView = null;
  }
}
