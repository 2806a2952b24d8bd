/*
 * Binds a parking history screen to a ParkingHistoryViewModel. Three LiveData values (the history
 * list, the UI state and the error text) set the RecyclerView's items, the visibility of five
 * views and the error TextView's text, and a click on mboundView5 calls onRetryButtonClicked. Each
 * change source sets a bit in mDirtyFlags under the object lock and then requests a rebind; the
 * sources are setViewModel, invalidateAll and onFieldChange for the observed LiveData.
 * executeBindings later takes and clears those bits, re-reads and re-registers only the LiveData
 * whose masks match, and pushes the values into the views.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentParkingHistoryBindingImpl extends FragmentParkingHistoryBinding implements hu.gallaren.mtv.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null, so mapBindings gets no included layouts and places no view by
     * its resource id.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The one click listener, built with this binding as its listener and source id 1; the first
     * full bind attaches it to mboundView5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings fills a six-slot array (indices 0 to 5) from the inflated root, and the private
     * constructor casts those slots into the individual views.
     */
    public FragmentParkingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentParkingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local field slots match the LiveData ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Slot 1 holds the RecyclerView, and slots 4
        // and 3 hold the two TextViews given to the base class.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root at slot 0, the progress bar at slot 2 and the TextView at slot 5 are kept as
        // private fields of this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.txtEmpty.setTag(null);
        this.txtError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback10 exists, so the first pass starts from flag 0x10 alone. That
        // flag is enough to read every LiveData and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it, which replaces any pending bits. 0x10 lies
                // inside every mask in executeBindings (0x19, 0x1a, 0x1c, 0x1f), so this one bit
                // rebinds everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero bit means
        // executeBindings still has work to do.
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
        // Only BR.viewModel is accepted. Any other id returns false without touching state.
        if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.parkingHistory.ParkingHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.gallaren.parking.features.parkingHistory.ParkingHistoryViewModel ViewModel) {
        // 0x8 lies in all three read masks, so the next pass re-reads and re-registers every
        // LiveData of the new view model. A null ViewModel yields null for the list and the text,
        // and false for every state test.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's viewModel property are told first; then a rebind is
        // scheduled to apply the new bit.
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0 is the
        // history, 1 the UI state, 2 the error text. Unknown slots return false, and false asks
        // for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParkingHistory((androidx.lifecycle.MutableLiveData<java.util.List<hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelUiState((androidx.lifecycle.MutableLiveData<hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParkingHistory(androidx.lifecycle.MutableLiveData<java.util.List<hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem>> ViewModelParkingHistory, int fieldId) {
        // Only a fieldId equal to BR._all sets a bit and returns true. This method sets 0x1, and
        // the two handlers below set 0x2 and 0x4 the same way. Any other id returns false.
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.MutableLiveData<hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState> ViewModelUiState, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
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
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null or false. Each one reaches a view only through an update gated on
        // the same mask that fills it, so a default is never applied by mistake.
        java.lang.String viewModelErrorTextGetValue = null;
        boolean uiStateSUCCESS = false;
        boolean uiStateERROR = false;
        boolean uiStateEMPTY = false;
        boolean uiStateDOWNLOADING = false;
        java.util.List<hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem> viewModelParkingHistoryGetValue = null;
        hu.gallaren.parking.features.parkingHistory.ParkingHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means history (0x1), view model (0x8) or full invalidation (0x10). A history
            // change alone gives 0x1: 0x1 & 0x19 is nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are
            // zero, so only the list is re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<hu.gallaren.parking.features.parkingHistory.ParkingHistoryListItem>> viewModelParkingHistory = null;
                if (viewModel != null) {
                    // read ViewModel.parkingHistory
                    viewModelParkingHistory = viewModel.getParkingHistory();
                }
                // Called even when the LiveData is null, so slot 0 stays in step with whichever
                // view model is current.
                updateLiveDataRegistration(0, viewModelParkingHistory);
                if (viewModelParkingHistory != null) {
                    // read ViewModel.parkingHistory.getValue()
                    viewModelParkingHistoryGetValue = viewModelParkingHistory.getValue();
                }
            }
            // 0x1a selects the UI state. A null view model or a null state value makes all four
            // comparisons false; a value of ERROR makes only uiStateERROR true.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.MutableLiveData<hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState> viewModelUiState = null;
                hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState viewModelUiStateGetValue = null;
                if (viewModel != null) {
                    // read ViewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                updateLiveDataRegistration(1, viewModelUiState);
                if (viewModelUiState != null) {
                    // read ViewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }

                // read ViewModel.uiState.getValue() == UIState.EMPTY
                uiStateEMPTY = (viewModelUiStateGetValue) == (hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState.EMPTY);
                // read ViewModel.uiState.getValue() == UIState.SUCCESS
                uiStateSUCCESS = (viewModelUiStateGetValue) == (hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState.SUCCESS);
                // read ViewModel.uiState.getValue() == UIState.ERROR
                uiStateERROR = (viewModelUiStateGetValue) == (hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState.ERROR);
                // read ViewModel.uiState.getValue() == UIState.DOWNLOADING
                uiStateDOWNLOADING = (viewModelUiStateGetValue) == (hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment.UIState.DOWNLOADING);
            }
            // 0x1c selects the error text; its value may stay null.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorText = null;
                if (viewModel != null) {
                    // read ViewModel.errorText
                    viewModelErrorText = viewModel.getErrorText();
                }
                updateLiveDataRegistration(2, viewModelErrorText);
                if (viewModelErrorText != null) {
                    // read ViewModel.errorText.getValue()
                    viewModelErrorTextGetValue = viewModelErrorText.getValue();
                }
            }
        }
        // With state ERROR, mboundView5 and txtError get true and the other three views get false.
        // With DOWNLOADING, only the progress bar mboundView2 gets true.
        if ((dirtyFlags & 0x1aL) != 0) {
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.mboundView2, uiStateDOWNLOADING);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.mboundView5, uiStateERROR);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.recyclerView, uiStateSUCCESS);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.txtEmpty, uiStateEMPTY);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.txtError, uiStateERROR);
        }
        // 0x10 is set only by invalidateAll, so a new view model (0x8) leaves the listener in
        // place. The click handler reads mViewModel at click time anyway.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView5.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The list may be null when the view model, its LiveData or its current value is null.
            hu.gallaren.demo.core.custombindings.CustomBindingsKt.setItems(this.recyclerView, viewModelParkingHistoryGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtError, viewModelErrorTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        hu.gallaren.parking.features.parkingHistory.ParkingHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local, so the null check and the call use the same
        // reference. sourceId is not checked; the only callback uses id 1. With no view model, a
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRetryButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.parkingHistory
        flag 1 (0x2L): viewModel.uiState
        flag 2 (0x4L): viewModel.errorText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
