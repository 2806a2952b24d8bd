/*
 * Looks up the manager's four views by id in the inflated layout and connects the floating
 * button's click and long click to the manager's handlers. unbind reverses this by clearing the
 * view fields and the button's listeners. It may be called only once.
 */
package hu.gallaren.mtv.materialcontentoverflow;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hu.gallaren.mtv.R;

public final class ContentOverflowManager_ViewBinding implements Unbinder {
    private ContentOverflowManager target;

    private View floatingButtonView;

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    public ContentOverflowManager_ViewBinding(final ContentOverflowManager target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.mWrapperBackground = Utils.findRequiredViewAsType(source, R.id.wrapper_background, "field 'mWrapperBackground'", ViewGroup.class);
        target.mPlaceholderBackground = Utils.findRequiredView(source, R.id.placeholder_background, "field 'mPlaceholderBackground'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves the field and both handlers. The view is kept so that unbind can
        // detach its listeners.
        View view = Utils.findRequiredView(source, R.id.floating_button_overflow, "field 'mFloatingActionButton', method 'onFloatingButtonClicked', and method 'onFloatingButtonLongClicked'");
        target.mFloatingActionButton = Utils.castView(view, R.id.floating_button_overflow, "field 'mFloatingActionButton'", FloatingActionButton.class);
        floatingButtonView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession before they
        // reach the manager.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFloatingButtonClicked();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The manager's return value decides whether the long press is consumed.
                return target.onFloatingButtonLongClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContentOverflowManager target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWrapperBackground = null;
        target.mPlaceholderBackground = null;
        target.mRecyclerView = null;
        target.mFloatingActionButton = null;

        floatingButtonView.setOnClickListener(null);
        floatingButtonView.setOnLongClickListener(null);
        floatingButtonView = null;
    }
}
