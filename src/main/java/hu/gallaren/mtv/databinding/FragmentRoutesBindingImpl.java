/*
 * Binds the routes screen to a RoutesMvp.ViewModel. isRoutesLoading sets loadingWrapper's
 * visibility, routesEmpty sets mboundView2's visibility, and the routes list goes to
 * routesRecycler through bindRoutes. setViewModel, invalidateAll and onFieldChange set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * the bits, re-reads and re-registers the matching LiveData, and updates only the views whose
 * masks match.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.gallaren.mtv.R;

public class FragmentRoutesBindingImpl extends FragmentRoutesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the loading indicator and loading text are placed by resource id, at slots 4 and 5.
        // They get no bindings and are only passed to the base constructor. Slots 0 to 3 hold the
        // root, routesRecycler, mboundView2 and loadingWrapper.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingIndicator, 4);
        sViewsWithIds.put(R.id.loadingText, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentRoutesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRoutesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, for LiveData ids 0 (routesEmpty), 1 (routes) and 2
        // (isRoutesLoading). loadingWrapper comes from slot 3 and routesRecycler from slot 1.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.loadingWrapper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.routesRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so this single bit makes the next pass
                // read all three LiveData.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is handled; any other id returns false and changes nothing.
        if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.routes.RoutesMvp.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.gallaren.parking.features.routes.RoutesMvp.ViewModel ViewModel) {
        // Bit 0x8 is in all three read masks, so a new view model, or null, refreshes every
        // LiveData value and its registration on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls. routesEmpty is cast to a
        // plain LiveData; the other two are MutableLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoutesEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRoutes((androidx.lifecycle.MutableLiveData<java.util.List<hu.gallaren.route.core.api.domain.Route>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRoutesLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoutesEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRoutesEmpty, int fieldId) {
        // Only BR._all sets bit 0x1 and asks for a rebind. The two handlers below use the same
        // rule for 0x2 (routes) and 0x4 (the loading flag).
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoutes(androidx.lifecycle.MutableLiveData<java.util.List<hu.gallaren.route.core.api.domain.Route>> ViewModelRoutes, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRoutesLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRoutesLoading, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step lets changes that arrive during the
        // update schedule their own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsRoutesLoadingGetValue = null;
        java.lang.Boolean viewModelRoutesEmptyGetValue = null;
        hu.gallaren.parking.features.routes.RoutesMvp.ViewModel viewModel = mViewModel;
        java.util.List<hu.gallaren.route.core.api.domain.Route> viewModelRoutesGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Masks are 0x19 for routesEmpty, 0x1a for routes and 0x1c for isRoutesLoading, each
            // including 0x8 and 0x10. A change only to isRoutesLoading sets 0x4: 0x4 & 0x1c is
            // nonzero but the other two results are zero, so only loadingWrapper is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRoutesEmpty = null;
                if (viewModel != null) {
                    // read ViewModel.routesEmpty
                    viewModelRoutesEmpty = viewModel.getRoutesEmpty();
                }
                // Called even with a null LiveData, so slot 0 always follows the current view
                // model.
                updateLiveDataRegistration(0, viewModelRoutesEmpty);
                if (viewModelRoutesEmpty != null) {
                    // read ViewModel.routesEmpty.getValue()
                    viewModelRoutesEmptyGetValue = viewModelRoutesEmpty.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<hu.gallaren.route.core.api.domain.Route>> viewModelRoutes = null;
                if (viewModel != null) {
                    // read ViewModel.routes
                    viewModelRoutes = viewModel.getRoutes();
                }
                updateLiveDataRegistration(1, viewModelRoutes);
                if (viewModelRoutes != null) {
                    // read ViewModel.routes.getValue()
                    viewModelRoutesGetValue = viewModelRoutes.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRoutesLoading = null;
                if (viewModel != null) {
                    // read ViewModel.isRoutesLoading
                    viewModelIsRoutesLoading = viewModel.isRoutesLoading();
                }
                updateLiveDataRegistration(2, viewModelIsRoutesLoading);
                if (viewModelIsRoutesLoading != null) {
                    // read ViewModel.isRoutesLoading.getValue()
                    viewModelIsRoutesLoadingGetValue = viewModelIsRoutesLoading.getValue();
                }
            }
        }
        // The Boolean may be null when the view model, its LiveData or its value is null; it is
        // passed to bindVisibility as is.
        if ((dirtyFlags & 0x1cL) != 0) {
            hu.gallaren.demo.core.custombindings.CustomBindingsKt.bindVisibility(this.loadingWrapper, viewModelIsRoutesLoadingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            hu.gallaren.demo.core.custombindings.CustomBindingsKt.bindVisibility(this.mboundView2, viewModelRoutesEmptyGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The route list, possibly null, goes to bindRoutes only when the routes, the view
            // model or a full invalidation is flagged.
            hu.gallaren.parking.features.routes.RoutesBindingAdaptersKt.bindRoutes(this.routesRecycler, viewModelRoutesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.routesEmpty
        flag 1 (0x2L): viewModel.routes
        flag 2 (0x4L): viewModel.isRoutesLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
