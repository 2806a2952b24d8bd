/*
 * Binds OSMMapViewFragment's map. The constructor finds the required view map_osm as a MapView,
 * and unbind clears that field, throwing if it is called a second time.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

import org.osmdroid.views.MapView;

public class OSMMapViewFragment_ViewBinding implements Unbinder {
  private OSMMapViewFragment target;

  public OSMMapViewFragment_ViewBinding(OSMMapViewFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_osm, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    OSMMapViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
