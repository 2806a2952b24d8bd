/*
 * Keeps the parking screen's views in step with a ParkingMvp.ViewModel by tracking changes as bits
 * in mDirtyFlags. Setting the view model, or a change in any of its twelve observable fields, sets
 * one bit and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock. It re-reads only the fields whose bits are set, moves the change listeners onto the
 * objects it just read, and pushes their values into text, visibility or height. Bit 12 (new view
 * model) and bit 13 (full invalidation) are part of every mask, so either one refreshes every
 * view. The constructor finds the 23 views, clears their tags and calls invalidateAll, so the
 * first pass binds everything.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;

public class FragmentParkingBindingImpl extends FragmentParkingBinding  {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression but still need a field are found by id, each placed
     * at a fixed slot (19 to 22) of the bindings array; the other slots are filled from the views
     * marked for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_retry_zones, 19);
        sViewsWithIds.put(R.id.map_osm, 20);
        sViewsWithIds.put(R.id.loading_zones_indicator, 21);
        sViewsWithIds.put(R.id.loading_zones_text, 22);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 23 must be at least the highest slot used plus one, here 22 + 1; a smaller
     * size would make mapBindings fail to place the last views.
     */
    public FragmentParkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed up is the number of local observable slots, matching the ids 0 to 11 used by
     * onFieldChange and updateRegistration; the casts must follow the superclass constructor's
     * parameter order, or views land in the wrong fields.
     */
    private FragmentParkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (org.osmdroid.views.MapView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            );
        // Views that mapBindings found through their tags have those tags cleared once found; the
        // four views found by id (slots 19 to 22) are left as they are.
        this.background.setTag(null);
        this.bgLoadingIndicator.setTag(null);
        this.btnStartParking.setTag(null);
        this.errorText.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minPriceTitle.setTag(null);
        this.minPriceValue.setTag(null);
        this.overlayZoom.setTag(null);
        this.paidPeriodTitle.setTag(null);
        this.paidPeriodValue.setTag(null);
        this.priceInfo.setTag(null);
        this.priceTitle.setTag(null);
        this.selectedVehicle.setTag(null);
        this.selectedZoneTitle.setTag(null);
        this.unselectedText.setTag(null);
        this.wrapperError.setTag(null);
        this.wrapperLoadingZones.setTag(null);
        this.zoneInfo.setTag(null);
        // Tags the root with this binding so a later bind or lookup on the same root finds it.
        setRootTag(root);
        // Forces the first pass to bind every view, since no field has reported a change yet.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs, the flags with bit 13 only; nothing is lost because 0x2000 is
     * in every mask checked in executeBindings, so every field is re-read and every view is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending; the read is locked because the setters and onFieldChange
     * handlers write mDirtyFlags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, which tells the caller the
     * variable is not used by this layout; an object of the wrong type throws ClassCastException
     * on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.parking.ParkingMvp.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 12 (0x1000), which is in every per-field mask, so a new view model, including null,
     * makes the next pass re-read and re-register all twelve fields. notifyPropertyChanged tells
     * observers of the binding's own viewModel property; requestRebind schedules executeBindings.
     */
    public void setViewModel(@Nullable hu.gallaren.parking.features.parking.ParkingMvp.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local id changes; ids 0 to 11 match the
     * updateRegistration and updateLiveDataRegistration calls in executeBindings. Each handler
     * sets bit 1 << id, for example id 6 sets 0x40, and returns true so a rebind follows. An
     * unknown id returns false and sets nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWasSelectedZone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsZoomOverlayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsMapDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMinPrice((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPeriod((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsZoneInfoLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPlateNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsZoneInfoFailed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelHasSelectedZone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelZoneInfo((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is counted; a notification carrying any other field id
     * returns false and leaves the flags as they are. The other eleven handlers follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelWasSelectedZone(androidx.databinding.ObservableBoolean ViewModelWasSelectedZone, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsZoomOverlayVisible(androidx.databinding.ObservableBoolean ViewModelIsZoomOverlayVisible, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMapDataLoading(androidx.databinding.ObservableBoolean ViewModelIsMapDataLoading, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinPrice(androidx.databinding.ObservableField<String> ViewModelMinPrice, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriod(androidx.databinding.ObservableField<String> ViewModelPeriod, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsZoneInfoLoading(androidx.databinding.ObservableBoolean ViewModelIsZoneInfoLoading, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlateNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlateNumber, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsZoneInfoFailed(androidx.databinding.ObservableBoolean ViewModelIsZoneInfoFailed, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedZone(androidx.databinding.ObservableBoolean ViewModelHasSelectedZone, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZoneInfo(androidx.databinding.ObservableField<String> ViewModelZoneInfo, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and reset under the lock, so a change arriving while views are being set
     * raises a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a setViewModel call arriving mid-pass does
        // not mix fields from two models.
        hu.gallaren.parking.features.parking.ParkingMvp.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelWasSelectedZone = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWasSelectedZone = false;
        float viewModelWasSelectedZoneBackgroundDimenParkingBottomLayoutExpandedBackgroundDimenParkingBottomLayoutCollapsed = 0;
        androidx.databinding.ObservableBoolean viewModelIsZoomOverlayVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoomOverlayVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsMapDataLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMapDataLoading = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMinPrice = null;
        java.lang.String viewModelMinPriceValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPeriod = null;
        java.lang.String viewModelPeriodValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorText = null;
        java.lang.String viewModelErrorTextValue = null;
        androidx.databinding.ObservableBoolean viewModelIsZoneInfoLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoneInfoLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlateNumber = null;
        java.lang.String viewModelPlateNumberValue = null;
        androidx.databinding.ObservableBoolean viewModelIsZoneInfoFailed = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoneInfoFailed = false;
        androidx.databinding.ObservableBoolean viewModelHasSelectedZone = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelZoneInfo = null;
        java.lang.String viewModelZoneInfoValue = null;

        // 0x3fff covers bits 0 to 13, that is every source of change; bits 14 and 15 are only ever
        // set inside this block.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x3001 is bit 0 (wasSelectedZone changed) plus bit 12 (new model) plus bit 13 (full
            // invalidation); each later block uses its own bit combined with 0x3000 in the same
            // way.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    viewModelWasSelectedZone = viewModel.getWasSelectedZone();
                }
                // Moves the listener for slot 0 from the previously registered observable to the
                // one just read, or removes it when null, so a replaced ObservableBoolean no
                // longer triggers rebinds.
                updateRegistration(0, viewModelWasSelectedZone);
                // With a null view model or a null field the value stays at its default false, and
                // the view is bound as if unselected.
                if (viewModelWasSelectedZone != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWasSelectedZone = viewModelWasSelectedZone.get();
                }
                // Bit 15 (true) or bit 14 (false) records the chosen branch in the local copy
                // only; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelWasSelectedZone) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Resolves the height in pixels from the background view's resources: true picks
                // parking_bottom_layout_expanded, false picks parking_bottom_layout_collapsed.
                viewModelWasSelectedZoneBackgroundDimenParkingBottomLayoutExpandedBackgroundDimenParkingBottomLayoutCollapsed = background.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxViewModelWasSelectedZone ? R.dimen.parking_bottom_layout_expanded : R.dimen.parking_bottom_layout_collapsed);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    viewModelIsZoomOverlayVisible = viewModel.isZoomOverlayVisible();
                }
                updateRegistration(1, viewModelIsZoomOverlayVisible);
                if (viewModelIsZoomOverlayVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoomOverlayVisible = viewModelIsZoomOverlayVisible.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    viewModelIsMapDataLoading = viewModel.isMapDataLoading();
                }
                updateRegistration(2, viewModelIsMapDataLoading);
                if (viewModelIsMapDataLoading != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMapDataLoading = viewModelIsMapDataLoading.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                }
                updateRegistration(3, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceValue = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    viewModelMinPrice = viewModel.getMinPrice();
                }
                updateRegistration(4, viewModelMinPrice);
                if (viewModelMinPrice != null) {
                    viewModelMinPriceValue = viewModelMinPrice.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    viewModelPeriod = viewModel.getPeriod();
                }
                updateRegistration(5, viewModelPeriod);
                if (viewModelPeriod != null) {
                    viewModelPeriodValue = viewModelPeriod.get();
                }
            }
            // errorText is a MutableLiveData, so it is registered with updateLiveDataRegistration;
            // its changes reach onFieldChange only while a lifecycle owner is set on the binding.
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getErrorText();
                }
                updateLiveDataRegistration(6, viewModelErrorText);
                if (viewModelErrorText != null) {
                    // getValue may return null before any value is posted, and that null is passed
                    // to setText as is.
                    viewModelErrorTextValue = viewModelErrorText.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    viewModelIsZoneInfoLoading = viewModel.isZoneInfoLoading();
                }
                updateRegistration(7, viewModelIsZoneInfoLoading);
                if (viewModelIsZoneInfoLoading != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoneInfoLoading = viewModelIsZoneInfoLoading.get();
                }
            }
            // plateNumber is LiveData as well, registered and read in the same way as errorText.
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    viewModelPlateNumber = viewModel.getPlateNumber();
                }
                updateLiveDataRegistration(8, viewModelPlateNumber);
                if (viewModelPlateNumber != null) {
                    viewModelPlateNumberValue = viewModelPlateNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    viewModelIsZoneInfoFailed = viewModel.isZoneInfoFailed();
                }
                updateRegistration(9, viewModelIsZoneInfoFailed);
                if (viewModelIsZoneInfoFailed != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoneInfoFailed = viewModelIsZoneInfoFailed.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewModel != null) {
                    viewModelHasSelectedZone = viewModel.getHasSelectedZone();
                }
                updateRegistration(10, viewModelHasSelectedZone);
                if (viewModelHasSelectedZone != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone = viewModelHasSelectedZone.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    viewModelZoneInfo = viewModel.getZoneInfo();
                }
                updateRegistration(11, viewModelZoneInfo);
                if (viewModelZoneInfo != null) {
                    viewModelZoneInfoValue = viewModelZoneInfo.get();
                }
            }
        }
        // In the apply step each view is touched only when its own bit, bit 12 or bit 13 is set;
        // for example, if only price changed, dirtyFlags is 0x8 and only priceInfo gets new text.
        if ((dirtyFlags & 0x3001L) != 0) {
            hu.gallaren.mtv.utils.CustomBindingsKt.setLayoutHeight(this.background, viewModelWasSelectedZoneBackgroundDimenParkingBottomLayoutExpandedBackgroundDimenParkingBottomLayoutCollapsed);
        }
        // Both loading indicators follow the same isZoneInfoLoading value.
        if ((dirtyFlags & 0x3080L) != 0) {
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.bgLoadingIndicator, androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoneInfoLoading);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.loadingIndicator, androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoneInfoLoading);
        }
        // Every selected-zone view follows hasSelectedZone. unselectedText gets the negated value,
        // so it is always driven opposite to the rest.
        if ((dirtyFlags & 0x3400L) != 0) {
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.btnStartParking, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.minPriceTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.minPriceValue, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.paidPeriodTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.paidPeriodValue, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.priceInfo, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.priceTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.selectedZoneTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.unselectedText, !androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.zoneInfo, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedZone);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so a rebind with unchanged text does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorTextValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minPriceValue, viewModelMinPriceValue);
        }
        // The zoom overlay's visibility depends only on isZoomOverlayVisible, bit 1.
        if ((dirtyFlags & 0x3002L) != 0) {
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.overlayZoom, androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoomOverlayVisible);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidPeriodValue, viewModelPeriodValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInfo, viewModelPriceValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedVehicle, viewModelPlateNumberValue);
        }
        // The error wrapper is shown from isZoneInfoFailed, while errorText's own text comes from
        // the separate errorText LiveData.
        if ((dirtyFlags & 0x3200L) != 0) {
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.wrapperError, androidxDatabindingViewDataBindingSafeUnboxViewModelIsZoneInfoFailed);
        }
        // wrapperLoadingZones follows isMapDataLoading, bit 2; it does not depend on the zone-info
        // loading flag.
        if ((dirtyFlags & 0x3004L) != 0) {
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.wrapperLoadingZones, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMapDataLoading);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneInfo, viewModelZoneInfoValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wasSelectedZone
        flag 1 (0x2L): viewModel.isZoomOverlayVisible
        flag 2 (0x4L): viewModel.isMapDataLoading
        flag 3 (0x8L): viewModel.price
        flag 4 (0x10L): viewModel.minPrice
        flag 5 (0x20L): viewModel.period
        flag 6 (0x40L): viewModel.errorText
        flag 7 (0x80L): viewModel.isZoneInfoLoading
        flag 8 (0x100L): viewModel.plateNumber
        flag 9 (0x200L): viewModel.isZoneInfoFailed
        flag 10 (0x400L): viewModel.hasSelectedZone
        flag 11 (0x800L): viewModel.zoneInfo
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.wasSelectedZone ? @dimen/parking_bottom_layout_expanded : @dimen/parking_bottom_layout_collapsed
        flag 15 (0x8000L): viewModel.wasSelectedZone ? @dimen/parking_bottom_layout_expanded : @dimen/parking_bottom_layout_collapsed
    flag mapping end*/
}
