/*
 * Keeps the action-selector screen in step with its view model. Five LiveData fields of the view
 * model are observed through numbered slots: daily ticket flag, UI state, zone, driver name and
 * vehicle. Each change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, re-reads only the LiveData whose bits are set, works out which groups of
 * views should be visible, and pushes text and visibility to the views. Clicks travel the other
 * way, through six numbered listeners into _internalCallbackOnClick, which calls the matching view
 * model handler.
 */
package hu.gallaren.mtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.parking.core.domain.ZoneData;
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment;

public class FragmentActionSelectorBindingImpl extends FragmentActionSelectorBinding implements hu.gallaren.mtv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry no expression but still need a field. Their slots 24 to 26 follow
        // slots 0 to 23, which the expression-bound views occupy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_user, 24);
        sViewsWithIds.put(R.id.top_divider, 25);
        sViewsWithIds.put(R.id.bottom_divider, 26);
    }
    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4 as changed, 0x40 marks a replaced view model and
     * 0x80 a full rebind. Bits 0x100 to 0x20000 are set only on the local copy inside
     * executeBindings, to record which branch each condition took. The all-ones start value is
     * overwritten with 0x80 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentActionSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 27-slot array, one slot per view with a binding
        // tag or listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentActionSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots, matching cases 0 to 4 of onFieldChange. The array
        // indexes must line up with the base constructor's positional order, for example
        // bindings[26] to bottomDivider and bindings[24] to imgUser, as recorded in sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to locate each view, so those tags are free again once
        // the views are held in fields.
        this.btnDriverChange.setTag(null);
        this.btnEWaybill.setTag(null);
        this.btnParkingHistory.setTag(null);
        this.btnRetry.setTag(null);
        this.btnStartParking.setTag(null);
        this.btnStopParking.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceInfo.setTag(null);
        this.priceTitle.setTag(null);
        this.progress.setTag(null);
        this.selectedZoneTitle.setTag(null);
        this.startTimeInfo.setTag(null);
        this.startTimeTitle.setTag(null);
        this.stopTimeInfo.setTag(null);
        this.stopTimeTitle.setTag(null);
        this.titleDailyParking.setTag(null);
        this.titleParking.setTag(null);
        this.transactionIdInfo.setTag(null);
        this.transactionIdTitle.setTag(null);
        this.txtEmptyParking.setTag(null);
        this.txtErrorParking.setTag(null);
        this.txtPlateNumber.setTag(null);
        this.txtUserName.setTag(null);
        this.zoneInfo.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 6);
        mCallback2 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 2);
        mCallback5 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 5);
        mCallback1 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 1);
        mCallback4 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 4);
        mCallback3 = new hu.gallaren.mtv.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind, so every view gets its initial value and every button its
        // listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs because 0x80 is part of every mask tested in executeBindings, so
     * this one bit alone makes every section run; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings clears them all.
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
     * Dispatches by BR id and returns false for any other id, so callers can tell the layout has
     * no such variable. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (hu.gallaren.mtv.BR.uiState == variableId) {
            setUiState((hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.UIState) variable);
        }
        else if (hu.gallaren.mtv.BR.viewModel == variableId) {
            setViewModel((hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * takes the state from the view model's uiState LiveData, so calling this alone changes no
     * view.
     */
    public void setUiState(@Nullable hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.UIState UiState) {
        this.mUiState = UiState;
    }
    /**
     * Sets 0x40, which every section mask contains. The next executeBindings therefore
     * re-registers all five LiveData slots against the new model, dropping them when it is null,
     * and refreshes every view.
     */
    public void setViewModel(@Nullable hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(hu.gallaren.mtv.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration; slots 0 to 4 map to
     * bits 0x1, 0x2, 0x4, 0x8 and 0x10. Returning true lets the base class schedule a rebind, and
     * an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActiveDailyTicket((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUiState((androidx.lifecycle.MutableLiveData<hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.UIState>) object, fieldId);
            case 2 :
                return onChangeViewModelZone((androidx.lifecycle.MutableLiveData<hu.gallaren.parking.core.domain.ZoneData>) object, fieldId);
            case 3 :
                return onChangeViewModelDriverName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVehicle((androidx.lifecycle.MutableLiveData<hu.gallaren.parking.core.api.response.Vehicle>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which is what a LiveData value change delivers, marks the slot
     * dirty. Any other field id returns false and causes no rebind; the four handlers below follow
     * the same pattern.
     */
    private boolean onChangeViewModelActiveDailyTicket(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActiveDailyTicket, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.MutableLiveData<hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.UIState> ViewModelUiState, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZone(androidx.lifecycle.MutableLiveData<hu.gallaren.parking.core.domain.ZoneData> ViewModelZone, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDriverName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDriverName, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicle(androidx.lifecycle.MutableLiveData<hu.gallaren.parking.core.api.response.Vehicle> ViewModelVehicle, int fieldId) {
        if (fieldId == hu.gallaren.mtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock. A LiveData change arriving while views are
     * being updated therefore sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel
        ActionSelectorFragment.ViewModel viewModel = mViewModel;
        MutableLiveData<ActionSelectorFragment.UIState> ViewModelUiState = null;
        ActionSelectorFragment.UIState ViewModelUiStateGetValue = null;
        boolean parkingAllowed = false;
        boolean uiStateProgress = false;
        boolean uiStateError = false;
        boolean uiStateParkingRunning = false;
        boolean uiStateParkingNotRunning = false;
        boolean activeDailyTicket = false;
        ZoneData ViewModelZoneValue = null;
        String ViewModelZoneValueStartTime = null;
        String ViewModelZoneValueStopTime = null;
        String ViewModelZoneValueTransactionId = null;
        String ViewModelZoneValueId = null;
        String ViewModelDriverNameGetValue = null;
        Vehicle ViewModelVehicleGetValue = null;

        // 0xdf covers the five LiveData bits plus 0x40 and 0x80. When none of them is set, no
        // LiveData is read at all.
        if ((dirtyFlags & 0xdfL) != 0) {

            // 0xc3 includes the uiState bit 0x2 as well as the ticket bit, because
            // dailyParkingVisible also depends on parkingAllowed and must be recomputed when the
            // state changes.
            if ((dirtyFlags & 0xc3L) != 0) {
                // read viewModel.activeDailyTicket()
                MutableLiveData<Boolean> ViewModelActiveDailyTicket = null;
                if (viewModel != null) {
                    ViewModelActiveDailyTicket = viewModel.getActiveDailyTicket();
                }
                // Moves the observer of slot 0 onto this LiveData, or removes it when null. It has
                // to run whenever the view model may have been replaced.
                updateLiveDataRegistration(0, ViewModelActiveDailyTicket);

                // read safeUnbox(viewModel.activeDailyTicket().getValue())
                activeDailyTicket = ViewDataBinding.safeUnbox(ViewModelActiveDailyTicket != null ? ViewModelActiveDailyTicket.getValue() : null);

                // safeUnbox turns null into false, so a missing view model or an unset value
                // counts as no daily ticket. The branch taken is then recorded as 0x8000 for true
                // or 0x4000 for false.
                if (activeDailyTicket) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState()
                    ViewModelUiState = viewModel.getUiState();
                }
                // Slot 1 always follows the current view model's uiState LiveData.
                updateLiveDataRegistration(1, ViewModelUiState);

                if (ViewModelUiState != null) {
                    // read viewModel.uiState().getValue()
                    ViewModelUiStateGetValue = ViewModelUiState.getValue();
                }

                // A null state, with no view model or no value yet, makes parkingAllowed true
                // because null is not NO_PARKING_ALLOWED, and leaves all four state flags false.
                parkingAllowed = ViewModelUiStateGetValue != ActionSelectorFragment.UIState.NO_PARKING_ALLOWED;
                uiStateProgress = ViewModelUiStateGetValue == ActionSelectorFragment.UIState.PROGRESS;
                uiStateError = ViewModelUiStateGetValue == ActionSelectorFragment.UIState.ERROR;
                uiStateParkingRunning = ViewModelUiStateGetValue == ActionSelectorFragment.UIState.PARKING_RUNNING;
                uiStateParkingNotRunning = ViewModelUiStateGetValue == ActionSelectorFragment.UIState.PARKING_NOT_RUNNING;

                // Records true or false for each condition. The true bits feed the 0x2aa00 check
                // below.
                dirtyFlags |= uiStateProgress ? 0x200L : 0x100L;
                dirtyFlags |= uiStateError ? 0x20000L : 0x10000L;
                dirtyFlags |= uiStateParkingRunning ? 0x2000L : 0x1000L;
                dirtyFlags |= uiStateParkingNotRunning ? 0x800L : 0x400L;
            }

            // When the zone value is null, all four strings stay null, so the zone texts below are
            // cleared rather than keeping old values.
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.zone()
                MutableLiveData<ZoneData> ViewModelZone = null;
                if (viewModel != null) {
                    ViewModelZone = viewModel.getZone();
                }
                updateLiveDataRegistration(2, ViewModelZone);

                if (ViewModelZone != null) {
                    // read viewModel.zone().getValue()
                    ViewModelZoneValue = ViewModelZone.getValue();
                }

                if (ViewModelZoneValue != null) {
                    ViewModelZoneValueStartTime = ViewModelZoneValue.getStartTime();
                    ViewModelZoneValueStopTime = ViewModelZoneValue.getStopTime();
                    ViewModelZoneValueTransactionId = ViewModelZoneValue.getTransactionId();
                    ViewModelZoneValueId = ViewModelZoneValue.getId();
                }
            }

            // Driver name is read only when its slot or the view model changed; a null value
            // clears txtUserName.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.driverName()
                MutableLiveData<String> ViewModelDriverName = null;
                if (viewModel != null) {
                    ViewModelDriverName = viewModel.getDriverName();
                }
                updateLiveDataRegistration(3, ViewModelDriverName);

                if (ViewModelDriverName != null) {
                    // read viewModel.driverName().getValue()
                    ViewModelDriverNameGetValue = ViewModelDriverName.getValue();
                }
            }

            // Vehicle is read the same way. The object, possibly null, is handed whole to
            // setVehicle below.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.vehicle()
                MutableLiveData<Vehicle> ViewModelVehicle = null;
                if (viewModel != null) {
                    ViewModelVehicle = viewModel.getVehicle();
                }
                updateLiveDataRegistration(4, ViewModelVehicle);

                if (ViewModelVehicle != null) {
                    // read viewModel.vehicle().getValue()
                    ViewModelVehicleGetValue = ViewModelVehicle.getValue();
                }
            }
        }

        // one of the conditional branches needs the "parking allowed" state
        if ((dirtyFlags & 0x2aa00L) != 0) {
            // 0x2aa00 is the true bit of each condition: 0x200, 0x800, 0x2000, 0x8000 and 0x20000.
            // For example, if only the daily ticket changes to true, dirtyFlags is 0x1 plus
            // 0x8000. The 0xc2 block was skipped and parkingAllowed is still its default false, so
            // uiState is re-read here to give dailyParkingVisible the real value.
            if (viewModel != null) {
                ViewModelUiState = viewModel.getUiState();
            }
            updateLiveDataRegistration(1, ViewModelUiState);
            if (ViewModelUiState != null) {
                ViewModelUiStateGetValue = ViewModelUiState.getValue();
            }
            parkingAllowed = ViewModelUiStateGetValue != ActionSelectorFragment.UIState.NO_PARKING_ALLOWED;
        }

        // Each group is visible only when its state matches and parking is allowed. For example,
        // PROGRESS gives progressVisible true and the other three false, while NO_PARKING_ALLOWED
        // or a null state makes all four false.
        boolean progressVisible = false;
        boolean parkingNotRunningVisible = false;
        boolean parkingRunningVisible = false;
        boolean errorVisible = false;
        if ((dirtyFlags & 0xc2L) != 0) {
            progressVisible = uiStateProgress ? parkingAllowed : false;
            parkingNotRunningVisible = uiStateParkingNotRunning ? parkingAllowed : false;
            parkingRunningVisible = uiStateParkingRunning ? parkingAllowed : false;
            errorVisible = uiStateError ? parkingAllowed : false;
        }
        boolean dailyParkingVisible = false;
        if ((dirtyFlags & 0xc3L) != 0) {
            // The daily parking title needs both an active ticket and parking allowed; for
            // example, a ticket true with NO_PARKING_ALLOWED stays hidden.
            dailyParkingVisible = activeDailyTicket ? parkingAllowed : false;
        }

        // Listeners depend on no data, so they are attached only on a full rebind and not on every
        // LiveData change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnDriverChange.setOnClickListener(mCallback6);
            this.btnEWaybill.setOnClickListener(mCallback5);
            this.btnParkingHistory.setOnClickListener(mCallback4);
            this.btnRetry.setOnClickListener(mCallback3);
            this.btnStartParking.setOnClickListener(mCallback2);
            this.btnStopParking.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // btnParkingHistory and titleParking follow parkingAllowed alone; the rest follow
            // their state flag. For example, PARKING_RUNNING shows the stop button, price, times,
            // transaction id and zone rows, and hides the start button and the empty-parking text.
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.btnParkingHistory, parkingAllowed);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.btnRetry, errorVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.btnStartParking, parkingNotRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.btnStopParking, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.priceInfo, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.priceTitle, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.progress, progressVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.selectedZoneTitle, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.startTimeInfo, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.startTimeTitle, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.stopTimeInfo, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.stopTimeTitle, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.titleParking, parkingAllowed);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.transactionIdInfo, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.transactionIdTitle, parkingRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.txtEmptyParking, parkingNotRunningVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.txtErrorParking, errorVisible);
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.zoneInfo, parkingRunningVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // priceInfo receives the whole ZoneData, possibly null, while the other four views get
            // single strings from it.
            hu.gallaren.mtv.utils.CustomBindingsKt.setParkingCost(this.priceInfo, ViewModelZoneValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeInfo, ViewModelZoneValueStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTimeInfo, ViewModelZoneValueStopTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionIdInfo, ViewModelZoneValueTransactionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneInfo, ViewModelZoneValueId);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // Runs on ticket, state or view model changes, matching the inputs of
            // dailyParkingVisible.
            hu.gallaren.mtv.utils.CustomBindingsKt.setVisiblity(this.titleDailyParking, dailyParkingVisible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Runs when the vehicle slot or the view model changed.
            hu.gallaren.mtv.utils.CustomBindingsKt.setVehicle(this.txtPlateNumber, ViewModelVehicleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // A null name, with no view model or no value, clears the user name text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, ViewModelDriverNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each listener: 1 stop, 2 start, 3 retry, 4 history, 5
        // e-waybill, 6 driver change. A click that arrives while no view model is set does
        // nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDriverChangeButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStartParkingClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEwaybillButtonClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStopParkingClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onParkingHistoryButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Retry goes only to the view model; the error and retry views change only
                    // when the view model later updates its uiState LiveData.
                    viewModel.onRetryButtonClicked();
                }
                break;
            }
        }
    }
}
