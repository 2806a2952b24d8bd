/*
 * Binds the views of GinceptionOverflowActivity. The constructor looks up each required view in
 * the source view, which by default is the window's decor view, stores it in the activity's
 * fields, and gives the retry text a debounced click listener that calls onRetryButtonClicked.
 * unbind undoes this once, clearing the fields and the listener.
 */
package hu.gallaren.mtv.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class GinceptionOverflowActivity_ViewBinding implements Unbinder {
  private GinceptionOverflowActivity target;

  private View txtDashboardRetryView;

  public GinceptionOverflowActivity_ViewBinding(GinceptionOverflowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GinceptionOverflowActivity_ViewBinding(final GinceptionOverflowActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.mContentRoot = Utils.findRequiredViewAsType(source, R.id.wrapper_content, "field 'mContentRoot'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_dashboard, "field 'mToolbar'", Toolbar.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress_dashboard, "field 'mProgress'");
    target.mWrapperError = Utils.findRequiredView(source, R.id.wrapper_error, "field 'mWrapperError'");
    view = Utils.findRequiredView(source, R.id.txt_dashboard_retry, "method 'onRetryButtonClicked'");
    txtDashboardRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GinceptionOverflowActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRoot = null;
    target.mToolbar = null;
    target.mProgress = null;
    target.mWrapperError = null;

    txtDashboardRetryView.setOnClickListener(null);
    txtDashboardRetryView = null;
  }
}
