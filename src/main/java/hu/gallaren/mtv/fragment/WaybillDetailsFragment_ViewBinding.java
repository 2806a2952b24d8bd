/*
 * Binds WaybillDetailsFragment's RecyclerView from the inflated view and clears it again. The
 * fragment creates the binding through ButterKnife.bind in onViewCreated and ends it with unbind
 * in onDestroyView.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class WaybillDetailsFragment_ViewBinding implements Unbinder {
  private WaybillDetailsFragment target;

  @UiThread
  public WaybillDetailsFragment_ViewBinding(WaybillDetailsFragment target, View source) {
    this.target = target;

    // Throws an exception that names mRecyclerView if the layout has no recycler_waybill view or
    // that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_waybill, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillDetailsFragment target = this.target;
    // Nulling target makes a second unbind fail here rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
