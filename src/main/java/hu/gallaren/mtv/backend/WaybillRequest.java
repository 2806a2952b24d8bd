/*
 * Holds the fields of one waybill as flat strings plus an int car id, and is Serializable so the
 * whole object can be serialized in one piece. The copying constructor flattens a Waybill. It
 * reads the car id, driver id, owner data and every waybill item field, skipping each group whose
 * source object is null. It also splits the start and end timestamps into a date and a time at the
 * spaces. Everything else is plain getters and setters. toString lists the core fields but leaves
 * out the supplement, AdBlue, cost center, work number, odometer and oil company values.
 */
package hu.gallaren.mtv.backend;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers the whole state.
 */
public class WaybillRequest implements Serializable {

    private String mWaybillId;
    /**
     * Stays 0 when the source waybill has no car, or when the no-argument constructor is used.
     */
    private int mCarId;
    /**
     * The date and time parts are stored separately; the copying constructor fills each pair from
     * one timestamp string.
     */
    private String mStartDate;
    private String mStartTime;
    private String mEndDate;
    private String mEndTime;
    private String mDriverId;
    private String mCarOwner;
    private String mOfficalAddress;
    private String mPark;
    private String mDeliveryNote;
    private String mQuantity;
    private String mUnit;
    private String mOrigin;
    private String mPacking;
    private String mAdr;
    private String mPriced;

    private String mNumberOfPersons;
    private String mVNumber;
    private String mTrailerId;
    private String mFuel;
    private String mFuelAmount;
    private String supplement;
    private String adBlue;
    private String costCenter;
    private String workNumber;
    private String fuelOdo;
    private String adBlueOdo;
    private String oilComapny;

    /**
     * Leaves every string null and the car id 0; callers fill the fields through the setters.
     */
    public WaybillRequest() {
    }

    /**
     * The waybill itself must not be null, since its id is read before any null check.
     */
    public WaybillRequest(Waybill waybill) {
        mWaybillId = waybill.getId();
        if (waybill.getCar() != null) {
            mCarId = waybill.getCar().getId();
        }

        // The start value is split on spaces: "D T" gives date "D" and time "T", and a third part
        // such as "D T X" is dropped. A non-empty value must contain a space, because reading
        // timeString[1] from a one-element array throws ArrayIndexOutOfBoundsException.
        if (waybill.getTime() != null && !TextUtils.isEmpty(waybill.getTime().getStart())) {
            String[] timeString = waybill.getTime().getStart().split(" ");
            mStartDate = timeString[0];
            mStartTime = timeString[1];
        }
        // The end timestamp follows the same split rule, and the same requirement for a space, as
        // the start.
        if (waybill.getTime() != null && !TextUtils.isEmpty(waybill.getTime().getEnd())) {
            String[] timeString = waybill.getTime().getEnd().split(" ");
            mEndDate = timeString[0];
            mEndTime = timeString[1];
        }

        if (waybill.getDriver() != null) {
            mDriverId = waybill.getDriver().getId();
        }

        // Owner name, address and park go into three separate fields; all stay null without an
        // owner.
        if (waybill.getOwner() != null) {
            mCarOwner = waybill.getOwner().getName();
            mOfficalAddress = waybill.getOwner().getAddress();
            mPark = waybill.getOwner().getPark();
        }

        // All item fields are copied together or not at all; with no item they all stay null.
        if (waybill.getWaybillItem() != null) {
            mDeliveryNote = waybill.getWaybillItem().getNumber();
            mQuantity = waybill.getWaybillItem().getQuantity();
            mUnit = waybill.getWaybillItem().getUnit();
            mOrigin = waybill.getWaybillItem().getOrigin();
            mPacking = waybill.getWaybillItem().getPacking();
            mAdr = waybill.getWaybillItem().getAdr();
            // mPriced takes the item's name, not a price value.
            mPriced = waybill.getWaybillItem().getName();
            mNumberOfPersons = waybill.getWaybillItem().getNumberOfPersons();
            mVNumber = waybill.getWaybillItem().getVNum();
            mTrailerId = waybill.getWaybillItem().getTrailerId();
            mFuel = waybill.getWaybillItem().getFuel();
            // mFuelAmount takes the item's generic amount value.
            mFuelAmount = waybill.getWaybillItem().getAmount();
            supplement = waybill.getWaybillItem().getSupplement();
            adBlue = waybill.getWaybillItem().getAdBlue();
            costCenter = waybill.getWaybillItem().getCostCenter();
            workNumber = waybill.getWaybillItem().getWorkNumber();
            fuelOdo = waybill.getWaybillItem().getFuelOdo();
            adBlueOdo = waybill.getWaybillItem().getAdBlueOdo();
            // The oil company value is stored in oilComapny and read back through getOilComapny.
            oilComapny = waybill.getWaybillItem().getOilCompany();
        }
    }

    public String getAdBlueOdo() {
        return adBlueOdo;
    }

    public void setAdBlueOdo(String adBlueOdo) {
        this.adBlueOdo = adBlueOdo;
    }

    public String getFuelOdo() {
        return fuelOdo;
    }

    public void setFuelOdo(String fuelOdo) {
        this.fuelOdo = fuelOdo;
    }

    public String getNumberOfPersons() {
        return mNumberOfPersons;
    }

    public void setNumberOfPersons(final String numberOfPersons) {
        mNumberOfPersons = numberOfPersons;
    }

    /**
     * There is no setter for the waybill id, so only the copying constructor sets it.
     */
    public String getWaybillId() {
        return mWaybillId;
    }

    @Override
    public String toString() {
        // Null fields print as the text null; the supplement, AdBlue, cost center, work number,
        // odometer and oil company fields are not printed.
        return "WaybillRequest{" +
                "mWaybillId='" + mWaybillId + '\'' +
                ", mCarId=" + mCarId +
                ", mStartDate='" + mStartDate + '\'' +
                ", mStartTime='" + mStartTime + '\'' +
                ", mEndDate='" + mEndDate + '\'' +
                ", mEndTime='" + mEndTime + '\'' +
                ", mDriverId='" + mDriverId + '\'' +
                ", mCarOwner='" + mCarOwner + '\'' +
                ", mOfficalAddress='" + mOfficalAddress + '\'' +
                ", mDeliveryNote='" + mDeliveryNote + '\'' +
                ", mPark='" + mPark + '\'' +
                ", mPriced='" + mPriced + '\'' +
                ", mQuantity='" + mQuantity + '\'' +
                ", mUnit='" + mUnit + '\'' +
                ", mOrigin='" + mOrigin + '\'' +
                ", mPacking='" + mPacking + '\'' +
                ", mAdr='" + mAdr + '\'' +
                ", mNumberOfPersons=" + mNumberOfPersons +
                ", mVNumber='" + mVNumber + '\'' +
                ", mTrailerId='" + mTrailerId + '\'' +
                ", mFuel=" + mFuel +
                ", mFuelAmount=" + mFuelAmount +
                '}';
    }

    public String getOilComapny() {
        return oilComapny;
    }

    public void setOilComapny(String oilComapny) {
        this.oilComapny = oilComapny;
    }

    /**
     * Returns 0 when no car was known at construction and setCarId was never called.
     */
    public int getCarId() {
        return mCarId;
    }

    public void setCarId(final int carId) {
        mCarId = carId;
    }

    /**
     * Together with getStartTime, this gives back the two halves of the source start timestamp.
     */
    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(final String startDate) {
        mStartDate = startDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(final String startTime) {
        mStartTime = startTime;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(final String endDate) {
        mEndDate = endDate;
    }

    /**
     * Null unless the source waybill had a non-empty end timestamp or setEndTime was called.
     */
    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(final String endTime) {
        mEndTime = endTime;
    }

    public String getDriverId() {
        return mDriverId;
    }

    public void setDriverId(final String driverId) {
        mDriverId = driverId;
    }

    public String getCarOwner() {
        return mCarOwner;
    }

    public void setCarOwner(final String carOwner) {
        mCarOwner = carOwner;
    }

    /**
     * Comes from the owner's address in the copying constructor.
     */
    public String getOfficalAddress() {
        return mOfficalAddress;
    }

    public void setOfficalAddress(final String officalAddress) {
        mOfficalAddress = officalAddress;
    }

    public String getDeliveryNote() {
        return mDeliveryNote;
    }

    public void setDeliveryNote(final String deliveryNote) {
        mDeliveryNote = deliveryNote;
    }

    /**
     * Comes from the owner's park value, not from a park list entry.
     */
    public String getPark() {
        return mPark;
    }

    public void setPark(final String park) {
        mPark = park;
    }

    public String getPriced() {
        return mPriced;
    }

    public void setPriced(final String priced) {
        mPriced = priced;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(final String quantity) {
        mQuantity = quantity;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(final String unit) {
        mUnit = unit;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setOrigin(final String origin) {
        mOrigin = origin;
    }

    public String getPacking() {
        return mPacking;
    }

    public void setPacking(final String packing) {
        mPacking = packing;
    }

    public String getAdr() {
        return mAdr;
    }

    public void setAdr(final String adr) {
        mAdr = adr;
    }

    /**
     * Filled from the waybill item's VNum value.
     */
    public String getVNumber() {
        return mVNumber;
    }

    public void setVNumber(String vNumber) {
        mVNumber = vNumber;
    }

    public String getTrailerId() {
        return mTrailerId;
    }

    public void setTrailerId(String trailerId) {
        mTrailerId = trailerId;
    }

    public String getFuel() {
        return mFuel;
    }

    public void setFuel(String fuel) {
        mFuel = fuel;
    }

    /**
     * Paired with getFuel; both come from the same waybill item.
     */
    public String getFuelAmount() {
        return mFuelAmount;
    }

    public void setFuelAmount(String fuelAmount) {
        mFuelAmount = fuelAmount;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    /**
     * Holds the cost center string copied from the waybill item.
     */
    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getAdBlue() {
        return adBlue;
    }

    public void setAdBlue(String adBlue) {
        this.adBlue = adBlue;
    }

    /**
     * Holds the work number copied from the waybill item; toString does not print it.
     */
    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }
}
