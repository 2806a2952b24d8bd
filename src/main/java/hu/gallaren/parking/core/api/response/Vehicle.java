/*
 * Serializable record of one vehicle with twelve fields: address, username, plate number, company,
 * driver name, driver count, version, car id, selection flag, driver id, car type and country. The
 * full constructor fills all twelve, and each field has its own getter and setter, so the object
 * can be built empty and filled field by field.
 */
package hu.gallaren.parking.core.api.response;

import java.io.Serializable;

public class Vehicle implements Serializable {
    private String mIpAddress;

    private String mUsername;

    private String mPlateNumber;

    private String mCompanyName;

    private String mDriverName;

    /**
     * Held as a String, not a number, so callers have to parse it to count with it.
     */
    private String mDriverCount;

    private String mVersion;

    private int mCarId;

    /**
     * Exposed through isSelected and setIsSelected rather than a get/set pair.
     */
    private boolean mIsSelected;

    /**
     * Spelled with a capital ID here, unlike getDriverId in CarListResponse.
     */
    private int mDriverID;

    private String mCarType;

    private String mCountry;

    /**
     * Leaves the ints at 0, the flag false and every String null.
     */
    public Vehicle() {}

    /**
     * Parameter order differs from field order: carId and isSelected come after driverCount, then
     * country, type and version, with driverId last. Swapping any of the neighbouring String
     * arguments, such as country, type and version, still compiles, so check the order at call
     * sites.
     */
    public Vehicle(final String ipAddress, final String username, final String plateNumber, final String companyName, final String driverName, final String driverCount, final int carId, final boolean isSelected, final String country, final String type, final String version, final int driverId) {
        mIpAddress = ipAddress;
        mUsername = username;
        mPlateNumber = plateNumber;
        mCompanyName = companyName;
        mDriverName = driverName;
        mDriverCount = driverCount;
        mCarId = carId;
        mIsSelected = isSelected;
        mCountry = country;
        // The type parameter goes to mCarType.
        mCarType = type;
        mDriverID = driverId;
        mVersion = version;
    }

    public String getVersion() {return mVersion;}

    public void setVersion(String version){mVersion = version;}

    public void setCarId(final int carId) {mCarId = carId;}

    public int getDriverID() {return mDriverID;}

    public void setDriverID(final int driverID) {mDriverID = driverID;}

    public int getCarId() {
        return mCarId;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public void setIpAddress(final String ipAddress) {
        mIpAddress = ipAddress;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(final String username) {
        mUsername = username;
    }

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public void setPlateNumber(final String plateNumber) {
        mPlateNumber = plateNumber;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(final String companyName) {
        mCompanyName = companyName;
    }

    public String getDriverName() {
        return mDriverName;
    }

    public void setDriverName(final String driverName) {
        mDriverName = driverName;
    }

    public String getDriverCount() {
        return mDriverCount;
    }

    public void setDriverCount(final String driverCount) {
        mDriverCount = driverCount;
    }

    public boolean isSelected() {return mIsSelected;}

    public void setIsSelected(boolean isSelected) {mIsSelected = isSelected;}

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getCarType() {return mCarType;}

    public void setCarType(String type) {
        mCarType = type;
    }

    /**
     * Only the first six String fields are printed; version, both ids, the selection flag, car
     * type and country are omitted.
     */
    @Override public String toString() {
        return "Vehicle{" +
                "mIpAddress='" + mIpAddress + '\'' +
                ", mUsername='" + mUsername + '\'' +
                ", mPlateNumber='" + mPlateNumber + '\'' +
                ", mCompanyName='" + mCompanyName + '\'' +
                ", mDriverName='" + mDriverName + '\'' +
                ", mDriverCount='" + mDriverCount + '\'' +
                '}';
    }
}
