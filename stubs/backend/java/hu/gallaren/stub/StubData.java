// Stand-in backend's data (not the app's code): what stub-backend-data.json holds, read into the
// objects that StubBackend answers from and changes.
package hu.gallaren.stub;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend's data (not the app's code): the users, drivers, vehicles, zones, routes, trip
 * logs and e-waybills read from stub-backend-data.json. The e-waybills and driver codes in here are
 * changed by the stand-in as the app saves them; {@link #load()} gives a fresh copy.
 */
public class StubData {

    public static final String RESOURCE = "stub-backend-data.json";

    public List<User> users = new ArrayList<>();
    public List<Driver> drivers = new ArrayList<>();
    public List<Vehicle> vehicles = new ArrayList<>();
    public List<Zone> zones = new ArrayList<>();
    public List<Route> routes = new ArrayList<>();
    public List<Trip> trips = new ArrayList<>();
    public Ewaybills ewaybill = new Ewaybills();

    public static class User {
        public String username, password, name, googleDirection;
        public long id;
        public int type, owner;
    }

    public static class Driver {
        public String user, name, code, rfid;
        public int id;
        public boolean mustChangeCode;
        public List<Integer> cars = new ArrayList<>();
    }

    public static class Vehicle {
        public int id;
        public String user, plate, nationality, category, version, ip, username, driverCount, product, type;
        /** The comment of the latest driver change through device_proxy.cgi. */
        public String driverComment;
        public int dealer;
        public Fuel fuel = new Fuel();
        public Position position = new Position();
    }

    public static class Fuel {
        public int capacity1;
        public String consumption;
    }

    public static class Position {
        public double lat, lon, head, speed;
        public int ign;
        public String date, addr1, addr2;
    }

    public static class Zone {
        public String zoneCode, name, zoneType, operationStart, operationEnd;
        public long time;
        public int tarif, comfortCost;
        /** A parking in the zone is sold as a daily ticket. */
        public boolean dailyTicket;
        public List<List<List<Double>>> dimensions = new ArrayList<>();
    }

    public static class Route {
        public int driver;
        public String name, lastModified, avoidHighways, avoidFerries, avoidTolls;
        public List<Waypoint> waypoints = new ArrayList<>();
        public List<List<Double>> points = new ArrayList<>();
    }

    public static class Waypoint {
        public double lat, lon;
        public String stopover, address;
    }

    public static class Trip {
        public int car;
        public String driver;
        public int _private;
        public List<TripLog> logs = new ArrayList<>();
    }

    public static class TripLog {
        public String date;
        public double lat, lon, head, speed, fuel;
        /** The odometer in metres. */
        public long odo;
        /** CAN readings: fuel used in litres, the odometer in metres and the weight; -1 where the log has none. */
        public int canFuel = -1;
        public long canOdo = -1;
        public int canWeight = -1;
        public String addr1 = "", addr2 = "";
    }

    public static class Ewaybills {
        public Map<String, Company> companies = new LinkedHashMap<>();
        public List<Park> parks = new ArrayList<>();
        public List<String> supplements = new ArrayList<>();
        public List<String> oilCompanies = new ArrayList<>();
        public List<CostCenter> costCenters = new ArrayList<>();
        public List<Ewaybill> waybills = new ArrayList<>();
    }

    public static class Company {
        public String name, address;
    }

    public static class Park {
        public int id;
        public String address;
    }

    public static class CostCenter {
        public String values, description;
    }

    public static class Ewaybill {
        public String id, status, start, end, park, ownerName, ownerAddress;
        public int car, driver;
        /** Item attributes under the names ewaybill.cgi uses (quanity, trailer_id, fuel_odo, ...). */
        public Map<String, String> item = new LinkedHashMap<>();
    }

    /** Reads a fresh copy of the data file from the test class path. */
    public static StubData load() {
        try (InputStream in = StubData.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("\"private\":", "\"_private\":");
            return new Gson().fromJson(json, StubData.class);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
    }

    public User user(String username) {
        for (User u : users) if (u.username.equals(username)) return u;
        return null;
    }

    public Vehicle vehicle(int id) {
        for (Vehicle v : vehicles) if (v.id == id) return v;
        return null;
    }

    public Zone zone(String code) {
        for (Zone z : zones) if (z.zoneCode.equals(code)) return z;
        return null;
    }

    public Driver driver(int id) {
        for (Driver d : drivers) if (d.id == id) return d;
        return null;
    }

    public Ewaybill waybill(String id) {
        for (Ewaybill w : ewaybill.waybills) if (w.id.equals(id)) return w;
        return null;
    }
}
