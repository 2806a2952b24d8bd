/*
 * Binds the route fragment's view pager into its mViewPager field when constructed from the
 * inflated layout, and clears that field on unbind. Unbinding works once only: the first call sets
 * target to null, so a second call throws.
 */
package hu.gallaren.mtv.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class DashboardRouteFragment_ViewBinding implements Unbinder {
    private DashboardRouteFragment target;

    public DashboardRouteFragment_ViewBinding(DashboardRouteFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_route, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DashboardRouteFragment target = this.target;
        // A null target means unbind already ran; the local copy lets the field be cleared before
        // the view is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
