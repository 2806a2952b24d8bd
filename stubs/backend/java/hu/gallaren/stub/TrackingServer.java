// Stand-in for the tracking server's and the legacy server's cgi-bin (not the real servers):
// the XML answers of StubBackend, worked out from its data and state.
package hu.gallaren.stub;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the tracking server's cgi-bin (https://xml.tracking-service.example/cgi-bin/:
 * login, drivers_v2, getpositions, google_directions, device_proxy) and the legacy server's
 * (https://xml.tracking.example/cgi-bin/: login, waybill, ewaybill), answering in the XML the app
 * reads with gson-xml. Part of {@link StubBackend}; not the real servers.
 * <p>
 * Errors are {@code <error Message=".." Time=".."/>}. A missing or expired session is answered
 * with "SSID is expired": HTTP 401 on the tracking server (its OkHttp interceptor re-logs in on
 * 401), HTTP 200 on the legacy server (its tasks read the error from a successful body only).
 */
class TrackingServer {

    private static final DateTimeFormatter LOG_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubBackend backend;

    TrackingServer(StubBackend backend) {
        this.backend = backend;
    }

    private StubData data() {
        return backend.data;
    }

    MockResponse handle(HttpUrl url, RecordedRequest request, boolean legacy) {
        String script = url.pathSegments().get(url.pathSize() - 1);
        if (script.equals("login.cgi")) {
            return login(url, request);
        }
        StubData.User user = backend.sessionUser(request);
        if (user == null) {
            return xml(error("SSID is expired")).setResponseCode(legacy ? 200 : 401);
        }
        switch (legacy ? "legacy/" + script : script) {
            case "drivers_v2.cgi":
                return xml(drivers(user, url));
            case "getpositions.cgi":
                return xml(positions(user, url));
            case "google_directions.cgi":
                return xml(routes(user, url));
            case "device_proxy.cgi":
                return new MockResponse().setBody(deviceProxy(user, url));
            case "legacy/waybill.cgi":
                return xml(waybill(user, url));
            case "legacy/ewaybill.cgi":
                return xml(ewaybill(user, url));
            default:
                return new MockResponse().setResponseCode(404).setBody("No such script");
        }
    }

    private MockResponse login(HttpUrl url, RecordedRequest request) {
        // a CGI reads its parameters from the query and from a form-encoded POST body alike
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        String username = url.queryParameter("Username") != null ? url.queryParameter("Username") : form.queryParameter("Username");
        String password = url.queryParameter("Password") != null ? url.queryParameter("Password") : form.queryParameter("Password");
        StubData.User user = data().user(String.valueOf(username));
        if (user == null || !user.password.equals(password)) {
            return xml(error("Invalid username or password"));
        }
        String ssid = backend.newSession(user.username);
        return xml(new Xml("login").attr("version", "2.0")
                .empty("user", "ID", user.id, "Type", user.type, "Name", user.name, "Owner", user.owner,
                        "SSID", ssid, "Google_direction", user.googleDirection)
                .close());
    }

    // ---- drivers_v2.cgi: car list by driver code or RFID, new code ----

    private String drivers(StubData.User user, HttpUrl url) {
        String code = url.queryParameter("Code");
        String rfid = url.queryParameter("Rfid");
        String newCode = url.queryParameter("NewCode");
        StubData.Driver driver = null;
        for (StubData.Driver d : data().drivers) {
            boolean byCode = notEmpty(code) && code.equals(d.code);
            boolean byRfid = !notEmpty(code) && notEmpty(rfid) && rfid.equals(d.rfid);
            if (d.user.equals(user.username) && (byCode || byRfid)) driver = d;
        }
        if (driver == null) {
            return error("Unknown driver");
        }
        if (notEmpty(newCode)) {
            for (StubData.Driver other : data().drivers) {
                if (other != driver && newCode.equals(other.code)) return error("Code exists");
            }
            driver.code = newCode;
            driver.mustChangeCode = false;
        } else if (driver.mustChangeCode) {
            return error("User must change code");
        }
        Xml xml = new Xml("drivers");
        for (int carId : driver.cars) {
            StubData.Vehicle v = data().vehicle(carId);
            xml.empty("vehicle", "IP_Address", v.ip, "Driver_Name", driver.name, "Username", v.username,
                    "Platenumber", v.plate, "Company_Name", user.name, "Driver_Count", v.driverCount,
                    "Driver_ID", driver.id, "Car_ID", v.id, "Selected", 0, "Car_Type", v.category,
                    "Nationality", v.nationality, "Version", v.version);
        }
        return xml.close();
    }

    // ---- getpositions.cgi ----

    private String positions(StubData.User user, HttpUrl url) {
        if (!String.valueOf(user.id).equals(url.queryParameter("UserID"))) {
            return error("Unknown user");
        }
        String carId = url.queryParameter("CarID");
        Xml xml = new Xml("positions").open("group", "Name", user.name);
        for (StubData.Vehicle v : data().vehicles) {
            if (!v.user.equals(user.username) || (carId != null && !carId.equals(String.valueOf(v.id)))) continue;
            StubData.Position p = v.position;
            xml.open("vehicle", "ID", v.id)
                    .empty("data", "PNumber", v.plate, "Lat", p.lat, "Lon", p.lon, "Head", p.head, "Date", p.date,
                            "Ign", p.ign, "Speed", p.speed, "Addr1", p.addr1, "Addr2", p.addr2, "POI", "",
                            "Driver", driverNameOf(v), "Z1", 0, "Z2", 0, "Z3", 0, "Z4", 0, "Msg", 0, "MState", 0, "Dist", 0)
                    .end();
        }
        return xml.end().close();
    }

    private String driverNameOf(StubData.Vehicle v) {
        for (StubData.Driver d : data().drivers) if (d.cars.contains(v.id)) return d.name;
        return "";
    }

    // ---- google_directions.cgi ----

    private String routes(StubData.User user, HttpUrl url) {
        if (!String.valueOf(user.id).equals(url.queryParameter("UserID"))) {
            return error("Unknown user");
        }
        String driverId = url.queryParameter("driverId");
        List<StubData.Route> routes = new ArrayList<>();
        for (StubData.Route r : data().routes) {
            StubData.Driver d = data().driver(r.driver);
            if (d != null && d.user.equals(user.username) && String.valueOf(r.driver).equals(driverId)) routes.add(r);
        }
        if ("getFileList".equals(url.queryParameter("action"))) {
            if (routes.isEmpty()) return error("No such directory");
            Xml xml = new Xml("routes").open("directory");
            for (StubData.Route r : routes) xml.empty("file", "name", r.name, "lastmodified", r.lastModified);
            return xml.end().close();
        }
        if ("getRoute".equals(url.queryParameter("action"))) {
            for (StubData.Route r : routes) {
                if (!r.name.equals(url.queryParameter("routeName"))) continue;
                Xml xml = new Xml("route").open("name").text("routeName", r.name).end()
                        .empty("settings", "avoidHighways", r.avoidHighways, "avoidFerries", r.avoidFerries, "avoidTools", r.avoidTolls)
                        .open("waypointslist");
                for (StubData.Waypoint w : r.waypoints) {
                    xml.empty("waypoint", "lat", w.lat, "lon", w.lon, "stopover", w.stopover, "address", w.address);
                }
                xml.end().open("pointslist");
                for (List<Double> point : r.points) xml.empty("point", "lat", point.get(0), "lon", point.get(1));
                return xml.end().close();
            }
            return error("No such file");
        }
        return error("Unknown action");
    }

    // ---- device_proxy.cgi: driver identification sent to the vehicle; plain text answer ----

    private String deviceProxy(StubData.User user, HttpUrl url) {
        StubData.Vehicle v = data().vehicle(parseInt(url.queryParameter("carID")));
        if (v == null || !v.user.equals(user.username)) {
            return "ERROR: unknown car";
        }
        String driverCount = url.queryParameter("driverID");
        if (!notEmpty(driverCount)) {
            return "ERROR: missing driver";
        }
        v.driverCount = "1".equals(url.queryParameter("private")) ? String.valueOf(parseInt(driverCount) + 100) : driverCount;
        v.driverComment = url.queryParameter("comment");
        return "OK";
    }

    /** The vehicle with this username got "SWID:n" on its TCP port: n becomes its driver count. */
    void driverChangedOnVehicle(String username, String swid) {
        synchronized (backend.lock) {
            for (StubData.Vehicle v : data().vehicles) if (v.username.equals(username)) v.driverCount = swid.trim();
        }
    }

    // ---- legacy waybill.cgi: trip log of a car between two moments ----

    private String waybill(StubData.User user, HttpUrl url) {
        if (!String.valueOf(user.id).equals(url.queryParameter("UserID"))) {
            return error("Unknown user");
        }
        StubData.Vehicle v = data().vehicle(parseInt(url.queryParameter("carID")));
        if (v == null || !v.user.equals(user.username)) {
            return error("Unknown car");
        }
        LocalDateTime from = moment(url.queryParameter("startDate"), url.queryParameter("startTime"), LocalTime.MIN);
        LocalDateTime to = moment(url.queryParameter("endDate"), url.queryParameter("endTime"), LocalTime.MAX);
        StubData.Company company = data().ewaybill.companies.get(user.username);
        Xml xml = new Xml("waybill").open("vehicle", "ID", v.id)
                .empty("data", "Platenumber", v.plate, "Product", v.product, "Type", v.type,
                        "Company", company == null ? user.name : company.name, "Address", company == null ? "" : company.address)
                .empty("fuel", "Consumption", v.fuel.consumption, "Capacity1", v.fuel.capacity1)
                .empty("zone", "Name1", "", "Name2", "", "Name3", "", "Name4", "")
                .empty("extended", "Dealer", v.dealer)
                .end();
        for (StubData.Trip trip : data().trips) {
            if (trip.car != v.id) continue;
            List<StubData.TripLog> logs = new ArrayList<>();
            for (StubData.TripLog log : trip.logs) {
                LocalDateTime at = LocalDateTime.parse(log.date, LOG_DATE);
                if (!at.isBefore(from) && !at.isAfter(to)) logs.add(log);
            }
            if (logs.size() < 2) continue;
            etap(xml, trip, logs);
        }
        return xml.close();
    }

    private void etap(Xml xml, StubData.Trip trip, List<StubData.TripLog> logs) {
        double distance = 0, maxSpeed = 0;
        long travel = 0, stop = 0;
        double[] dist = new double[logs.size()];
        for (int i = 0; i < logs.size(); i++) {
            StubData.TripLog log = logs.get(i);
            maxSpeed = Math.max(maxSpeed, log.speed);
            if (i > 0) {
                StubData.TripLog prev = logs.get(i - 1);
                distance += metres(prev.lat, prev.lon, log.lat, log.lon);
                long seconds = Duration.between(LocalDateTime.parse(prev.date, LOG_DATE), LocalDateTime.parse(log.date, LOG_DATE)).getSeconds();
                if (prev.speed > 0 || log.speed > 0) travel += seconds; else stop += seconds;
            }
            dist[i] = distance;
        }
        xml.open("etap", "Distance", round(distance), "MaxSpeed", maxSpeed, "TravelTime", travel, "StopTime", stop,
                "Private", trip._private, "Driver", trip.driver);
        for (int i = 0; i < logs.size(); i++) {
            StubData.TripLog log = logs.get(i);
            String name = i == 0 ? "start" : i == logs.size() - 1 ? "stop" : "log";
            xml.empty(name, "Date", log.date, "Lat", log.lat, "Lon", log.lon, "Head", log.head, "Speed", log.speed,
                    "Dist", round(dist[i]), "Z1", 0, "Z2", 0, "Z3", 0, "Z4", 0, "F1", log.fuel, "F2", 0, "T1", 0, "T2", 0,
                    "C1", log.canFuel, "C2", log.canWeight, "C3", log.canOdo, "C4", 0, "C5", 0, "C6", 0, "C7", 0, "C8", 0, "Limit", "",
                    "Addr1", log.addr1, "Addr2", log.addr2,
                    "POI", "", "Odo", log.odo);
        }
        xml.end();
    }

    private static LocalDateTime moment(String date, String time, LocalTime otherwise) {
        try {
            LocalDate day = LocalDate.parse(date);
            if (!notEmpty(time) || "null".equals(time)) return day.atTime(otherwise);
            LocalTime at = LocalTime.parse(time.length() == 5 ? time + (otherwise == LocalTime.MAX ? ":59" : ":00") : time);
            return day.atTime(at);
        } catch (Exception e) {
            return otherwise == LocalTime.MIN ? LocalDateTime.MIN : LocalDateTime.MAX;
        }
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    // ---- legacy ewaybill.cgi: list, getwaybill, save, saveFuelDatas ----

    private String ewaybill(StubData.User user, HttpUrl url) {
        String action = String.valueOf(url.queryParameter("action"));
        switch (action) {
            case "list":
                return ewaybillList(user, url);
            case "getwaybill": {
                StubData.Ewaybill w = ownWaybill(user, url.queryParameter("waybillID"));
                return w == null ? error("Unknown waybill") : waybillXml(w);
            }
            case "save":
                return ewaybillSave(user, url);
            case "saveFuelDatas": {
                StubData.Ewaybill w = ownWaybill(user, url.queryParameter("waybillID"));
                if (w == null) return error("Unknown waybill");
                if (!"1".equals(w.status)) return error("Waybill is not open");
                for (String key : new String[]{"vnum", "fuel", "adblue", "amount", "adblue_odo", "fuel_odo"}) {
                    w.item.put(key, String.valueOf(url.queryParameter(key)));
                }
                w.item.put("oilcompany", String.valueOf(url.queryParameter("oilCompany")));
                return waybillXml(w);
            }
            default:
                return error("Unknown action");
        }
    }

    private String ewaybillList(StubData.User user, HttpUrl url) {
        StubData.Vehicle v = data().vehicle(parseInt(url.queryParameter("carID")));
        if (v == null || !v.user.equals(user.username)) {
            return error("Unknown car");
        }
        StubData.Ewaybills e = data().ewaybill;
        StubData.Company company = e.companies.get(user.username);
        Xml xml = new Xml("ewaybills").empty("company", "name", company.name, "address", company.address).open("parklist");
        for (StubData.Park p : e.parks) xml.empty("park", "id", p.id, "address", p.address);
        xml.end().open("supplementlist");
        for (String s : e.supplements) xml.empty("supplementvalue", "values", s);
        xml.end().open("oilcompanylist");
        for (String s : e.oilCompanies) xml.empty("oilcompanyvalue", "values", s);
        xml.end().open("costcenterlist");
        for (StubData.CostCenter c : e.costCenters) xml.empty("costcentervalue", "description", c.description, "values", c.values);
        xml.end().open("ewaybill");
        for (int i = e.waybills.size() - 1; i >= 0; i--) {
            StubData.Ewaybill w = e.waybills.get(i);
            if (w.car == v.id) xml.empty("item", "id", w.id, "status", w.status);
        }
        return xml.end().close();
    }

    /**
     * Saves a new e-waybill or the one named by waybillID. current=1 opens it (status 1);
     * current=0 closes an open one (status 3, it needs an end) or schedules it (status 2).
     */
    private String ewaybillSave(StubData.User user, HttpUrl url) {
        StubData.Vehicle v = data().vehicle(parseInt(url.queryParameter("carID")));
        if (v == null || !v.user.equals(user.username)) {
            return error("Unknown car");
        }
        if (!notEmpty(url.queryParameter("start_date"))) {
            return error("Missing start date");
        }
        StubData.Ewaybill w;
        String id = url.queryParameter("waybillID");
        if (notEmpty(id)) {
            w = ownWaybill(user, id);
            if (w == null) return error("Unknown waybill");
        } else {
            int next = 1;
            for (StubData.Ewaybill other : data().ewaybill.waybills) next = Math.max(next, parseInt(other.id) + 1);
            w = new StubData.Ewaybill();
            w.id = String.valueOf(next);
            w.status = "0";
            data().ewaybill.waybills.add(w);
        }
        boolean current = "1".equals(url.queryParameter("current"));
        String end = url.queryParameter("end_date");
        if (current) {
            w.status = "1";
        } else if ("1".equals(w.status)) {
            if (!notEmpty(end)) return error("Missing end date");
            w.status = "3";
        } else {
            w.status = "2";
        }
        w.car = v.id;
        w.driver = parseInt(url.queryParameter("driver_id"));
        w.start = url.queryParameter("start_date");
        w.end = end == null ? "" : end;
        w.ownerName = url.queryParameter("car_owner");
        w.ownerAddress = url.queryParameter("official_address");
        w.park = url.queryParameter("park");
        w.item.put("name", url.queryParameter("priced"));
        w.item.put("number", url.queryParameter("delivery_note"));
        for (String key : new String[]{"quanity", "unit", "origin", "packing", "adr", "persons", "vnum", "trailer_id",
                "fuel", "amount", "fuel_odo", "supplement", "work_number", "costcenter", "adblue", "adblue_odo"}) {
            w.item.put(key, String.valueOf(url.queryParameter(key) == null ? "" : url.queryParameter(key)));
        }
        w.item.put("oilcompany", url.queryParameter("oilCompany") == null ? "" : url.queryParameter("oilCompany"));
        return waybillXml(w);
    }

    private StubData.Ewaybill ownWaybill(StubData.User user, String id) {
        StubData.Ewaybill w = id == null ? null : data().waybill(id);
        if (w == null) return null;
        StubData.Vehicle v = data().vehicle(w.car);
        return v != null && v.user.equals(user.username) ? w : null;
    }

    private String waybillXml(StubData.Ewaybill w) {
        StubData.Vehicle v = data().vehicle(w.car);
        StubData.Driver d = data().driver(w.driver);
        StubData.Company company = data().ewaybill.companies.get(v.user);
        String ownerName = w.ownerName != null ? w.ownerName : company.name;
        String ownerAddress = w.ownerAddress != null ? w.ownerAddress : company.address;
        Xml xml = new Xml("ewaybill").open("waybill", "id", w.id, "status", w.status, "filename", "ewaybill_" + w.id + ".pdf")
                .empty("time", "start", w.start, "end", w.end)
                .empty("car", "id", v.id, "platenumber", v.plate)
                .empty("driver", "id", w.driver, "name", d == null ? "" : d.name)
                .empty("owner", "name", ownerName, "park", w.park, "address", ownerAddress);
        List<Object> item = new ArrayList<>();
        for (Map.Entry<String, String> e : w.item.entrySet()) {
            item.add(e.getKey());
            item.add(e.getValue());
        }
        return xml.empty("item", item.toArray()).end().close();
    }

    // ---- helpers ----

    private static String error(String message) {
        return new Xml("response").empty("error", "Message", message, "Time", 0).close();
    }

    private static MockResponse xml(String body) {
        return new MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody(body);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return -1;
        }
    }

    /** A small XML writer: elements with attributes, nested in order. */
    static class Xml {
        private final StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        private final List<String> open = new ArrayList<>();
        private boolean rootAttributesOpen;

        Xml(String root) {
            out.append('<').append(root);
            open.add(root);
            rootAttributesOpen = true;
        }

        Xml attr(String name, Object value) {
            out.append(' ').append(name).append("=\"").append(escape(value)).append('"');
            return this;
        }

        private void finishRoot() {
            if (rootAttributesOpen) {
                out.append('>');
                rootAttributesOpen = false;
            }
        }

        Xml open(String name, Object... attributes) {
            finishRoot();
            out.append('<').append(name);
            attributes(attributes);
            out.append('>');
            open.add(name);
            return this;
        }

        Xml empty(String name, Object... attributes) {
            finishRoot();
            out.append('<').append(name);
            attributes(attributes);
            out.append("/>");
            return this;
        }

        Xml text(String name, String text) {
            finishRoot();
            out.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append('>');
            return this;
        }

        Xml end() {
            finishRoot();
            out.append("</").append(open.remove(open.size() - 1)).append('>');
            return this;
        }

        String close() {
            while (!open.isEmpty()) end();
            return out.toString();
        }

        private void attributes(Object... attributes) {
            for (int i = 0; i + 1 < attributes.length; i += 2) {
                out.append(' ').append(attributes[i]).append("=\"").append(escape(attributes[i + 1])).append('"');
            }
        }

        private static String escape(Object value) {
            return String.valueOf(value == null ? "" : value).replace("&", "&amp;").replace("<", "&lt;")
                    .replace(">", "&gt;").replace("\"", "&quot;");
        }
    }
}
