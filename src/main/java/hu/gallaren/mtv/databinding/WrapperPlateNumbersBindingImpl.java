/*
 * Drives a row of two plate-number text views from a VehicleRowItemViewModel. Each side shows one
 * vehicle, reflects that vehicle's observable selected flag, and forwards clicks to that vehicle's
 * onItemClicked. The shared state is mDirtyFlags, guarded by the object lock: setViewModel sets
 * 0x4, a change to the first or second selected flag sets 0x1 or 0x2 via onFieldChange, and
 * invalidateAll sets 0x8. executeBindings takes and clears those bits, re-reads only the paths the
 * set bits cover, re-registers the two observables, and applies the setVehicleItem and selectView
 * adapters. Two click listeners, with ids 1 and 2, call back into _internalCallbackOnClick, which
 * reads the view model current at click time.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WrapperPlateNumbersBindingImpl extends WrapperPlateNumbersBinding implements hu.gallaren.mtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public WrapperPlateNumbersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the LinearLayout root at index 0, and the left and right text
        // views at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WrapperPlateNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 tracks the first vehicle's selected flag and slot 1 the second's,
        // through the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPlateNumberLeft.setTag(null);
        this.txtPlateNumberRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 2);
        mCallback13 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x8 set. 0x8 lies inside every mask used (0xf, 0xd, 0xe, 0xc, 0x8), so the
        // first pass binds the listeners, both vehicles and both selection states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending bits; 0x8 alone already
                // triggers every block in executeBindings.
                mDirtyFlags = 0x8L;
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
        if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside masks 0xd, 0xe and 0xc, so both sides are re-read. It is not inside
            // 0x8, so the click listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number tells which flag fired, and each handler sets its own dirty bit.
                return onChangeViewModelFirstVehicleSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSecondVehicleSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstVehicleSelected(androidx.databinding.ObservableBoolean ViewModelFirstVehicleSelected, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, so this matches every value
        // change. Returning true tells the base class to schedule a rebind.
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondVehicleSelected(androidx.databinding.ObservableBoolean ViewModelSecondVehicleSelected, int fieldId) {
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
            // Flags are taken and cleared atomically, so a change that arrives during this pass
            // sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ViewModel
        hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel.firstVehicle.selected.get()
        boolean ViewModelFirstVehicleSelectedGet = false;
        // ViewModel.secondVehicle.selected.get()
        boolean ViewModelSecondVehicleSelectedGet = false;
        // ViewModel.firstVehicle
        hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleItemViewModel ViewModelFirstVehicle = null;
        // ViewModel.secondVehicle
        hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleItemViewModel ViewModelSecondVehicle = null;
        // ViewModel.secondVehicle.selected
        androidx.databinding.ObservableBoolean ViewModelSecondVehicleSelected = null;
        // ViewModel.firstVehicle.selected
        androidx.databinding.ObservableBoolean ViewModelFirstVehicleSelected = null;

        // The null check runs whenever any bit is set, and both side blocks below reuse it.
        if ((dirtyFlags & 0xfL) != 0) {



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
        }
        // Mask 0xd is 0x1 | 0x4 | 0x8. The left side is recomputed when its own flag fires, when
        // the view model changes, or on full invalidation. Example: dirtyFlags 0x2 gives 0x2 & 0xd
        // = 0, so the left side is skipped entirely.
        if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModelJavaLangObjectNull) {
                    ViewModelFirstVehicle = ViewModel.getFirstVehicle();
                }


                if (ViewModelFirstVehicle != null) {
                    ViewModelFirstVehicleSelected = ViewModelFirstVehicle.getSelected();
                }
            // This runs even when the flag is null, so slot 0 follows whatever observable the row
            // currently reaches, or none.
            updateRegistration(0, ViewModelFirstVehicleSelected);


                if (ViewModelFirstVehicleSelected != null) {
                    ViewModelFirstVehicleSelectedGet = ViewModelFirstVehicleSelected.get();
                }
        }
        // Mask 0xe is 0x2 | 0x4 | 0x8, mirroring the left side for the second vehicle and its slot
        // 1.
        if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModelJavaLangObjectNull) {
                    ViewModelSecondVehicle = ViewModel.getSecondVehicle();
                }


                if (ViewModelSecondVehicle != null) {
                    ViewModelSecondVehicleSelected = ViewModelSecondVehicle.getSelected();
                }
            updateRegistration(1, ViewModelSecondVehicleSelected);


                if (ViewModelSecondVehicleSelected != null) {
                    ViewModelSecondVehicleSelectedGet = ViewModelSecondVehicleSelected.get();
                }
        }
        // Listeners are attached only on full invalidation. They look up mViewModel when clicked,
        // so a new view model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.txtPlateNumberLeft.setOnClickListener(mCallback13);
            this.txtPlateNumberRight.setOnClickListener(mCallback14);
        }
        // Mask 0xc means vehicle data is rebound only for a new view model or a full invalidation.
        // A selection toggle (0x1 or 0x2) gives 0 here, so setVehicleItem never receives the null
        // locals left by a skipped side block.
        if ((dirtyFlags & 0xcL) != 0) {

            hu.gallaren.mtv.utils.CustomBindingsKt.setVehicleItem(this.txtPlateNumberLeft, ViewModelFirstVehicle);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVehicleItem(this.txtPlateNumberRight, ViewModelSecondVehicle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives false when the view model, the first vehicle or its flag is null.
            hu.gallaren.mtv.utils.CustomBindingsKt.selectView(this.txtPlateNumberLeft, ViewModelFirstVehicleSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            hu.gallaren.mtv.utils.CustomBindingsKt.selectView(this.txtPlateNumberRight, ViewModelSecondVehicleSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current view model. A click with no view model, or with a null
        // vehicle on that side, does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel ViewModel = mViewModel;
                // ViewModel.secondVehicle
                hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleItemViewModel ViewModelSecondVehicle = null;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModelSecondVehicle = ViewModel.getSecondVehicle();


                    if (ViewModelSecondVehicle != null) {


                        ViewModelSecondVehicle.onItemClicked();
                    }
                }
                break;
            }
            // Id 1 is the left text view's listener, so it acts on the first vehicle.
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleRowItemViewModel ViewModel = mViewModel;
                // ViewModel.firstVehicle
                hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.VehicleItemViewModel ViewModelFirstVehicle = null;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModelFirstVehicle = ViewModel.getFirstVehicle();


                    if (ViewModelFirstVehicle != null) {


                        ViewModelFirstVehicle.onItemClicked();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.firstVehicle.selected
        flag 1 (0x2L): ViewModel.secondVehicle.selected
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
