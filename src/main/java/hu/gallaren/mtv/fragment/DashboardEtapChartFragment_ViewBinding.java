/*
 * ButterKnife binding for DashboardEtapChartFragment. The constructor looks up the title, the
 * route type icon and three charts by id, and assigns them to the fragment's fields. unbind clears
 * the stored target and each of those fields. findRequiredViewAsType fails when a view is missing
 * or has the wrong type, naming the field in its message.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import hu.gallaren.mtv.R;

public class DashboardEtapChartFragment_ViewBinding implements Unbinder {
  private DashboardEtapChartFragment target;

  @UiThread
  public DashboardEtapChartFragment_ViewBinding(DashboardEtapChartFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_route_title, "field 'mTitle'", TextView.class);
    target.mRouteType = Utils.findRequiredViewAsType(source, R.id.img_route_type, "field 'mRouteType'", ImageView.class);
    target.mTimeChart = Utils.findRequiredViewAsType(source, R.id.timeBarChart, "field 'mTimeChart'", BarChart.class);
    target.mFuelChart = Utils.findRequiredViewAsType(source, R.id.fuelLineChart, "field 'mFuelChart'", LineChart.class);
    target.mSpeedChart = Utils.findRequiredViewAsType(source, R.id.speedBarChart, "field 'mSpeedChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardEtapChartFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRouteType = null;
    target.mTimeChart = null;
    target.mFuelChart = null;
    target.mSpeedChart = null;
  }
}
