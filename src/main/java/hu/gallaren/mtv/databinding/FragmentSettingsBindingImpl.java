/*
 * Connects the settings layout to its SettingsViewModel. setViewModel and invalidateAll mark dirty
 * bits and request a rebind. executeBindings later reads those bits to refresh the version text
 * and, on a full pass, attach three click listeners. Each listener carries a source id and routes
 * back through _internalCallbackOnClick, which looks up the current view model at click time.
 * mDirtyFlags is read and cleared under the object's lock, so a setter on another thread cannot be
 * lost between the read and the reset.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a SettingsViewModel to fragment_settings: the version text and three clicks (callback ids
 * 1 to 3) that go to the view model's presenter calls. Nothing is observable (local field count 0).
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements hu.gallaren.mtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: the root (0), terms (1), privacy policy (2), help (3), version (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings slot is cast to the type of the matching base parameter. The base expects
     * help, privacy policy, terms and version in that order.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tags are cleared once the views are found; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.txtHelp.setTag(null);
        this.txtPrivacyPolicy.setTag(null);
        this.txtTerms.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 2);
        mCallback9 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 3);
        mCallback7 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags initializer has already run before this body, so invalidateAll replaces
        // its all-ones value with 0x2 and the first executeBindings does a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller setting variables by id can tell this layout
        // has no such variable.
        if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.gallaren.parking.features.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so the next pass refreshes the version text but leaves the
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a change marked during this pass is kept for
        // the next one instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        hu.gallaren.parking.features.settings.SettingsViewModel ViewModel = mViewModel;
        // viewModel.version
        java.lang.String ViewModelVersion = null;

        // 0x3 covers a new view model (0x1) and a full pass (0x2). With a null view model the
        // version stays null and the text is emptied.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.version
                    ViewModelVersion = ViewModel.getVersion();
                }
        }
        // Listeners are attached only on a full invalidate; they read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtHelp.setOnClickListener(mCallback9);
            this.txtPrivacyPolicy.setOnClickListener(mCallback8);
            this.txtTerms.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, ViewModelVersion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        hu.gallaren.parking.features.settings.SettingsViewModel ViewModel = mViewModel;
        // A click before a view model is set, or after it is set to null, does nothing.
        if (ViewModel == null) {
            return;
        }
        // Ids match the listener construction: 1 on txtTerms, 2 on txtPrivacyPolicy, 3 on txtHelp.
        // Any other id is ignored.
        switch(sourceId) {
            case 1: {
                ViewModel.onTermsAndConditionClicked();
                break;
            }
            case 2: {
                ViewModel.onPrivacyPolicyClicked();
                break;
            }
            case 3: {
                ViewModel.onHelpClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
