/*
 * Keeps the stored-route screen in step with its view model: the check box follows followUser and
 * the loading indicator's visibility follows isRouteLoading. Four dirty bits in mDirtyFlags record
 * what changed: one per LiveData, one for a new view model and one for a full pass. Each LiveData
 * change comes back through onFieldChange, sets its own bit and requests a rebind. executeBindings
 * then re-reads and re-registers only the LiveData whose own bit, or a broader one, is set.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a StoredRouteMvp.ViewModel to fragment_stored_route. It observes isRouteLoading and
 * followUser as local fields 0 and 1.
 */
public class FragmentStoredRouteBindingImpl extends FragmentStoredRouteBinding  {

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
    private final android.widget.FrameLayout mboundView0;

    public FragmentStoredRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root (0), the check box (1) and the loading indicator (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStoredRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field slots 0 and 1, which updateLiveDataRegistration and
        // onFieldChange use for isRouteLoading and followUser.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.followUserCheckBox.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer's all-ones value is already in place when this runs, and it is replaced
        // by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks (0xd and 0xe), so the first pass binds both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any of the four bits counts as pending; there are no included bindings to ask.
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
        if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.storedRoute.StoredRouteMvp.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.gallaren.parking.features.storedRoute.StoredRouteMvp.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x4, which both masks include. Both LiveData are then read
            // again and their registrations move to the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of the updateLiveDataRegistration calls in
        // executeBindings. An unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRouteLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRouteLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRouteLoading, int fieldId) {
        // A LiveData change is reported with BR._all. Returning true has the base request a rebind
        // for the bit just set.
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowUser, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsRouteLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFollowUserGetValue = false;
        java.lang.Boolean viewModelFollowUserGetValue = null;
        hu.gallaren.parking.features.storedRoute.StoredRouteMvp.ViewModel viewModel = mViewModel;

        // Trace: isRouteLoading emits and only 0x1 is set, so 0xd matches and 0xe does not. Only
        // the indicator is rebound, and followUser is neither read nor re-registered.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = isRouteLoading 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRouteLoading = null;
                if (viewModel != null) {
                    // read viewModel.isRouteLoading
                    viewModelIsRouteLoading = viewModel.isRouteLoading();
                }
                // Passing null, as when the view model or its LiveData is null, drops the previous
                // registration for slot 0.
                updateLiveDataRegistration(0, viewModelIsRouteLoading);
                if (viewModelIsRouteLoading != null) {
                    // read viewModel.isRouteLoading.getValue()
                    viewModelIsRouteLoadingGetValue = viewModelIsRouteLoading.getValue();
                }
            }
            // 0xe = followUser 0x2 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowUser = null;
                if (viewModel != null) {
                    // read viewModel.followUser
                    viewModelFollowUser = viewModel.getFollowUser();
                }
                // As with slot 0, a null view model or LiveData leaves this slot unregistered and
                // the value null.
                updateLiveDataRegistration(1, viewModelFollowUser);
                if (viewModelFollowUser != null) {
                    // read viewModel.followUser.getValue()
                    viewModelFollowUserGetValue = viewModelFollowUser.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.followUser.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFollowUserGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowUserGetValue);
            }
        }
        // safeUnbox turns a null followUser value into false, so a LiveData that has not emitted
        // yet leaves the box unchecked.
        if ((dirtyFlags & 0xeL) != 0) {
            // setChecked skips a value the box already has, so the fragment's change listener is
            // not called back for its own postValue.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.followUserCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelFollowUserGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null isRouteLoading value, from a missing view model or a LiveData with no value
            // yet, hides the indicator through bindVisibility.
            hu.gallaren.demo.core.custombindings.CustomBindingsKt.bindVisibility(this.loadingIndicator, viewModelIsRouteLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRouteLoading
        flag 1 (0x2L): viewModel.followUser
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
