/*
 * ButterKnife binding for DashboardChartFragment. The constructor looks up five views by id in the
 * inflated layout and assigns them to the fragment's fields. unbind clears both the stored target
 * and those fields. findRequiredViewAsType fails when a view is missing or has the wrong type,
 * naming the field in its message.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import hu.gallaren.mtv.R;

public class DashboardChartFragment_ViewBinding implements Unbinder {
  private DashboardChartFragment target;

  @UiThread
  public DashboardChartFragment_ViewBinding(DashboardChartFragment target, View source) {
    this.target = target;

    target.mTextViewVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.txt_fragment_chart_plate_number, "field 'mTextViewVehiclePlateNumber'", TextView.class);
    target.mTextViewInterval = Utils.findRequiredViewAsType(source, R.id.txt_chart_interval, "field 'mTextViewInterval'", TextView.class);
    target.mTimeChart = Utils.findRequiredViewAsType(source, R.id.timeBarChart, "field 'mTimeChart'", BarChart.class);
    target.mFuelChart = Utils.findRequiredViewAsType(source, R.id.fuelLineChart, "field 'mFuelChart'", LineChart.class);
    target.mSpeedChart = Utils.findRequiredViewAsType(source, R.id.speedBarChart, "field 'mSpeedChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardChartFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewVehiclePlateNumber = null;
    target.mTextViewInterval = null;
    target.mTimeChart = null;
    target.mFuelChart = null;
    target.mSpeedChart = null;
  }
}
