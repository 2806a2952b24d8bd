package hu.gallaren.mtv.fragment;

import android.content.Context;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

import java.util.List;

/**
 * Focusable marker overlay of the OSM map; item taps go to the given gesture listener
 * (OSMMapViewFragment implements it).
 */
public class GinceptionItemizedOverlayWithFocus extends ItemizedOverlayWithFocus<OverlayItem> {

    /**
     * Only forwards to the base constructor, so the overlay behaves exactly as
     * ItemizedOverlayWithFocus over OverlayItem.
     */
    public GinceptionItemizedOverlayWithFocus(final Context context, final List<OverlayItem> items, final ItemizedIconOverlay.OnItemGestureListener<OverlayItem> listener) {
        super(context, items, listener);
    }
}
