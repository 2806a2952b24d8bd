/*
 * Connects a PlaceHolderViewHolder to its foreground placeholder view, found by id in the item
 * layout, and clears that reference again on unbind.
 */
package hu.gallaren.mtv.materialcontentoverflow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.gallaren.mtv.R;

public class ContentOverflowBaseAdapter$PlaceHolderViewHolder_ViewBinding implements Unbinder {
    private ContentOverflowBaseAdapter.PlaceHolderViewHolder target;

    public ContentOverflowBaseAdapter$PlaceHolderViewHolder_ViewBinding(ContentOverflowBaseAdapter.PlaceHolderViewHolder target, View source) {
        this.target = target;

        // Throws, with a message naming the field, if the layout has no view with this id.
        target.mPlaceholderForeground = Utils.findRequiredView(source, R.id.placeholder_foreground, "field 'mPlaceholderForeground'");
    }

    @Override
    public void unbind() {
        ContentOverflowBaseAdapter.PlaceHolderViewHolder target = this.target;
        // A second unbind call throws, since the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlaceholderForeground = null;
    }
}
