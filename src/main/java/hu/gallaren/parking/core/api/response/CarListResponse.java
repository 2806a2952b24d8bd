/*
 * Serializable holder for a driver's id and name together with that driver's vehicles. The vehicle
 * list is kept as the reference passed in, so changes made through getVehicles show up in this
 * object.
 */
package hu.gallaren.parking.core.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarListResponse implements Serializable {
    private int mDriverId;

    private String mDriverName;

    private List<Vehicle> mVehicles;

    /**
     * Leaves the id at 0 and the name and list null until set.
     */
    public CarListResponse() {}

    public CarListResponse(final String driverName, final int driverId, final List<Vehicle> vehicles) {
        mDriverId = driverId;
        mDriverName = driverName;
        mVehicles = vehicles;
    }

    public int getDriverId() {
        return mDriverId;
    }

    public List<Vehicle> getVehicles() {
        return mVehicles;
    }

    /**
     * Accepts only an ArrayList, although the field and getter use List.
     */
    public void setVehicles(final ArrayList<Vehicle> vehicles) {
        mVehicles = vehicles;
    }

    public String getDriverName() {
        return mDriverName;
    }

    public void setDriverName(final String driverName) {
        mDriverName = driverName;
    }

    /**
     * The driver id is left out of this text.
     */
    @Override public String toString() {
        return "CarListResponse{" +
                "mDriverName='" + mDriverName + '\'' +
                ", mVehicles=" + mVehicles +
                '}';
    }
}
