// Stand-in for the parking backend (not the real server): the JSON answers of StubBackend, worked
// out from its zones and the parkings it keeps.
package hu.gallaren.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the parking backend https://parking.gpsmart.eu/parking/ (JSON POSTs parking-zones,
 * parking-start-prepare, parking-start, parking-query, parking-stop). Part of {@link StubBackend};
 * not the real server. Every answer carries result{funcCode, reasonCode, msg}; funcCode "OK" on
 * success. A missing or expired session is HTTP 401 with reasonCode EXPIRED_TOKEN. Times are epoch
 * seconds as strings; costs are whole forints, charged per started quarter hour.
 */
class ParkingServer {

    private static final ZoneId LOCAL = ZoneId.of("Europe/Budapest");
    private static final int QUARTER_MINUTES = 15;

    private final StubBackend backend;
    private final Gson gson = new Gson();
    private final List<Parking> parkings = new ArrayList<>();

    /** One parking transaction: prepared, then started, then finished. */
    private static class Parking {
        String transactionId, detailsId, status, plate, country, category;
        int carId;
        String user;
        StubData.Zone zone;
        long startTime, endTime;
        /** The result of the call that brought the parking to its status. */
        JsonElement result;
    }

    ParkingServer(StubBackend backend) {
        this.backend = backend;
    }

    void clear() {
        parkings.clear();
    }

    MockResponse handle(HttpUrl url, RecordedRequest request) {
        StubData.User user = backend.sessionUser(request);
        if (user == null) {
            return json(result("ERROR", "EXPIRED_TOKEN", "Session expired")).setResponseCode(401);
        }
        JsonObject body = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        if (body == null) body = new JsonObject();
        switch (url.pathSegments().get(url.pathSize() - 1)) {
            case "parking-zones":
                return json(zones(body.has("time") ? body.get("time").getAsLong() : 0));
            case "parking-start-prepare":
                return json(prepare(user, body));
            case "parking-start":
                return json(start(user, body));
            case "parking-query":
                return json(query(user, body));
            case "parking-stop":
                return json(stop(user, body));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** The zones changed after the given time, and the newest change time. */
    private JsonObject zones(long since) {
        JsonObject answer = result("OK", "", "");
        JsonArray zones = new JsonArray();
        long newest = since;
        for (StubData.Zone z : backend.data.zones) {
            if (z.time <= since) continue;
            newest = Math.max(newest, z.time);
            JsonObject zone = new JsonObject();
            zone.addProperty("zoneCode", z.zoneCode);
            zone.addProperty("name", z.name);
            zone.add("dimensions", gson.toJsonTree(z.dimensions));
            zones.add(zone);
        }
        answer.add("zones", zones);
        answer.addProperty("time", newest);
        return answer;
    }

    private JsonObject prepare(StubData.User user, JsonObject body) {
        StubData.Vehicle car = ownCar(user, body.has("carId") ? body.get("carId").getAsInt() : -1);
        if (car == null) return result("ERROR", "UNKNOWN_VEHICLE", "Unknown vehicle");
        StubData.Zone zone = backend.data.zone(string(body, "zoneCode"));
        if (zone == null) return result("ERROR", "UNKNOWN_ZONE", "Unknown zone");
        for (Parking p : parkings) {
            if (p.carId == car.id && "STARTED".equals(p.status)) return result("ERROR", "ALREADY_PARKING", "The vehicle is already parking");
        }
        Parking p = new Parking();
        p.transactionId = "T" + (1000 + parkings.size());
        p.detailsId = "P" + (1000 + parkings.size());
        p.status = "PREPARED";
        p.carId = car.id;
        p.user = user.username;
        p.zone = zone;
        p.plate = string(body, "licensePlateNumber");
        p.country = string(body, "countryCode");
        p.category = string(body, "category");
        p.startTime = now();
        parkings.add(p);
        JsonObject answer = result("OK", "", "");
        answer.addProperty("transactionId", p.transactionId);
        answer.add("parkDetails", details(p, user));
        JsonObject minimal = new JsonObject();
        minimal.addProperty("cost", quarterCost(zone));
        minimal.addProperty("length", QUARTER_MINUTES);
        answer.add("minimalCost", minimal);
        return answer;
    }

    private JsonObject start(StubData.User user, JsonObject body) {
        Parking p = own(user, string(body, "transactionId"));
        if (p == null || !"PREPARED".equals(p.status)) return result("ERROR", "UNKNOWN_TRANSACTION", "Unknown transaction");
        p.status = "STARTED";
        p.startTime = now();
        JsonObject answer = result("OK", "", "");
        p.result = answer.get("result");
        answer.addProperty("transactionId", p.transactionId);
        answer.add("parkDetails", details(p, user));
        return answer;
    }

    /** The started parkings of a car: the running one and the finished ones. */
    private JsonObject query(StubData.User user, JsonObject body) {
        StubData.Vehicle car = ownCar(user, body.has("carId") ? body.get("carId").getAsInt() : -1);
        if (car == null) return result("ERROR", "UNKNOWN_VEHICLE", "Unknown vehicle");
        JsonArray list = new JsonArray();
        for (int i = parkings.size() - 1; i >= 0; i--) {
            Parking p = parkings.get(i);
            if (p.carId != car.id || "PREPARED".equals(p.status)) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("transactionId", p.transactionId);
            entry.addProperty("activeDailyTicket", p.zone.dailyTicket);
            entry.add("parkDetails", details(p, user));
            entry.add("result", p.result);
            list.add(entry);
        }
        JsonObject answer = result("OK", "", "");
        answer.add("list", list);
        return answer;
    }

    private JsonObject stop(StubData.User user, JsonObject body) {
        Parking p = own(user, string(body, "transactionId"));
        if (p == null || !"STARTED".equals(p.status)) return result("ERROR", "UNKNOWN_TRANSACTION", "Unknown transaction");
        p.status = "FINISHED";
        p.endTime = now();
        JsonObject answer = result("OK", "", "");
        p.result = answer.get("result");
        answer.addProperty("transactionId", p.transactionId);
        answer.add("parkDetails", details(p, user));
        return answer;
    }

    private JsonObject details(Parking p, StubData.User user) {
        boolean finished = "FINISHED".equals(p.status);
        long end = finished ? p.endTime : todayAt(p.zone.operationEnd);
        long minutes = "PREPARED".equals(p.status) ? 0 : Math.max(0, ((finished ? p.endTime : now()) - p.startTime) / 60);
        long quarters = Math.max(1, (minutes + QUARTER_MINUTES - 1) / QUARTER_MINUTES);
        JsonObject zoneInfo = new JsonObject();
        zoneInfo.addProperty("id", p.zone.zoneCode);
        zoneInfo.addProperty("zoneName", p.zone.name);
        zoneInfo.addProperty("zoneTarif", p.zone.tarif);
        zoneInfo.addProperty("isEstimatedTarif", false);
        zoneInfo.addProperty("isFixTicketZone", false);
        zoneInfo.addProperty("zoneType", p.zone.zoneType);
        zoneInfo.addProperty("zoneCode", p.zone.zoneCode);
        zoneInfo.addProperty("zoneTarifMultiplier", 1.0f);
        zoneInfo.addProperty("operationStartTimeActual", String.valueOf(todayAt(p.zone.operationStart)));
        zoneInfo.addProperty("operationEndTimeActual", String.valueOf(todayAt(p.zone.operationEnd)));
        JsonObject cost = new JsonObject();
        cost.addProperty("cost", "PREPARED".equals(p.status) ? 0 : quarters * quarterCost(p.zone));
        cost.addProperty("preallocatedCost", quarterCost(p.zone));
        cost.addProperty("comfortCost", p.zone.comfortCost);
        cost.addProperty("userComfortCost", p.zone.comfortCost);
        cost.addProperty("length", minutes);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("licensePlateNumber", p.plate);
        vehicle.addProperty("countryCode", p.country);
        vehicle.addProperty("category", p.category);
        JsonObject details = new JsonObject();
        details.addProperty("id", p.detailsId);
        details.add("zoneInfo", zoneInfo);
        details.addProperty("externalCustomerId", "U" + user.id);
        details.addProperty("status", p.status);
        details.addProperty("startTime", String.valueOf(p.startTime));
        details.addProperty("endTime", String.valueOf(end));
        details.addProperty("isFinished", finished);
        details.addProperty("businessType", "NORMAL");
        details.add("costInfo", cost);
        details.add("vehicle", vehicle);
        return details;
    }

    private StubData.Vehicle ownCar(StubData.User user, int carId) {
        StubData.Vehicle v = backend.data.vehicle(carId);
        return v != null && v.user.equals(user.username) ? v : null;
    }

    private Parking own(StubData.User user, String transactionId) {
        for (Parking p : parkings) if (p.transactionId.equals(transactionId) && p.user.equals(user.username)) return p;
        return null;
    }

    private static int quarterCost(StubData.Zone zone) {
        return zone.tarif * QUARTER_MINUTES / 60;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long todayAt(String hhmm) {
        return LocalDate.now(LOCAL).atTime(LocalTime.parse(hhmm)).atZone(LOCAL).toEpochSecond();
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static JsonObject result(String funcCode, String reasonCode, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("funcCode", funcCode);
        result.addProperty("reasonCode", reasonCode);
        result.addProperty("msg", msg);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }
}
