/*
 * Keeps the driver-selector views in step with their view model. setViewModel and the change
 * callbacks from the user-name LiveData and the active-vehicle ObservableField set bits in
 * mDirtyFlags, and the setter also requests a rebind. executeBindings then reads only the parts
 * whose bits are set and pushes them into the views. The two buttons send clicks through
 * OnClickListener instances tagged 1 and 2 into _internalCallbackOnClick, which calls the matching
 * view model method. Every read and write of the flags happens under the instance lock.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.generated.callback.OnClickListener;
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment;

public class FragmentNewDriverSelectorBindingImpl extends FragmentNewDriverSelectorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with an id and no expression are listed, in slots 6 to 10. The constructor's
        // casts show the root in slot 0 and the bound views (user name, car image, car text,
        // routes button, select button) in slots 1 to 5, hence 11 slots.
        sViewsWithIds.put(R.id.img_user, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
        sViewsWithIds.put(R.id.txt_vehicle_title, 8);
        sViewsWithIds.put(R.id.edit_filter, 9);
        sViewsWithIds.put(R.id.wrapper_plate_numbers, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewDriverSelectorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewDriverSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the user-name LiveData and slot 1 for the
        // active-vehicle ObservableField, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.btnRoutes.setTag(null);
        this.btnSelectNewCar.setTag(null);
        this.imgCar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCar.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask tested in executeBindings (0xf, 0xc, 0xd, 0xe, 0x8). The
                // next pass therefore recomputes every binding and attaches the click listeners.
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
            setViewModel((hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xc, 0xd and 0xe but not 0x8. A new view model refreshes
            // visibility, the user name and the vehicle without re-attaching listeners.
            mDirtyFlags |= 0x4L;
        }
        // Outside observers of this binding learn of the new model, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActiveVehicle((androidx.databinding.ObservableField<hu.gallaren.parking.core.api.response.Vehicle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        // Only a BR._all notification marks the flag; any other field id returns false and changes
        // nothing. Flag 0x1 lies only in masks 0xf and 0xd, so just the user-name text is
        // refreshed.
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveVehicle(androidx.databinding.ObservableField<hu.gallaren.parking.core.api.response.Vehicle> ViewModelActiveVehicle, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    // Flag 0x2 lies only in masks 0xf and 0xe, so just the car text set through
                    // setVehicle is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        hu.gallaren.parking.core.api.response.Vehicle viewModelActiveVehicleGet = null;
        boolean viewModelIsGoogleRoutesModuleEnabled = false;
        boolean viewModelHasActiveVehicle = false;
        hu.gallaren.parking.features.driverSelector.DriverSelectorFragment.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<hu.gallaren.parking.core.api.response.Vehicle> viewModelActiveVehicle = null;
        java.lang.String userNameValue = null;

        synchronized(this) {
            // Copying and then zeroing under the lock means a bit set by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // hasActiveVehicle and isGoogleRoutesModuleEnabled are not observed, so they are read
            // again only when the model changes or on full invalidation. With a null model both
            // stay false, and setVisiblity receives false.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasActiveVehicle
                        viewModelHasActiveVehicle = viewModel.getHasActiveVehicle();
                        // read ViewModel.isGoogleRoutesModuleEnabled()
                        viewModelIsGoogleRoutesModuleEnabled = viewModel.isGoogleRoutesModuleEnabled();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    // The call runs even when the LiveData is null, so observer slot 0 always
                    // follows the current model's user name rather than an earlier one.
                    updateLiveDataRegistration(0, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read ViewModel.userName.getValue()
                        userNameValue = viewModelUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.activeVehicle
                        viewModelActiveVehicle = viewModel.getActiveVehicle();
                    }
                    // Same as slot 0: slot 1 is re-pointed at the current model's active-vehicle
                    // field, or at null when there is none.
                    updateRegistration(1, viewModelActiveVehicle);


                    if (viewModelActiveVehicle != null) {
                        // read ViewModel.activeVehicle.get()
                        viewModelActiveVehicleGet = viewModelActiveVehicle.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation. They look up mViewModel at click time,
        // so replacing the model needs no re-wiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnRoutes.setOnClickListener(mCallback11);
            this.btnSelectNewCar.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.btnRoutes, viewModelIsGoogleRoutesModuleEnabled);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.imgCar, viewModelHasActiveVehicle);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.txtCar, viewModelHasActiveVehicle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setVehicle receives null when there is no model, no active-vehicle field, or an
            // empty one.
            hu.gallaren.mtv.utils.CustomBindingsKt.setVehicle(this.txtCar, viewModelActiveVehicleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // userNameValue is null when the model or its LiveData is missing or holds no value
            // yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, userNameValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so the current one is used; with no model set, both
        // clicks do nothing.
        DriverSelectorFragment.ViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.onRoutesButtonClicked();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.onSelectButtonClicked();
                }
                break;
        }
    }
    /**
     * Kept as final fields so the same listener instances are reused by every pass that attaches
     * them.
     */
    private final OnClickListener mCallback12;
    private final OnClickListener mCallback11;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.activeVehicle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
