// Stands in for the tracking company's backend (REST API of RestService/TestService, the billing
// payment page) and for Google's Distance Matrix API: a small HTTP server on 127.0.0.1 whose every
// answer is computed from stubs/data/backend.json and the request. Codes: 1001 success, 1002 empty,
// 1003 refused request, 2003 unknown or deactivated account.
package stubserver;

import Utils.SessionPraference;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
    public static final String SESSION_FILE = "stubs/data/session.properties";
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final AtomicInteger orderSeq = new AtomicInteger(1000);

    private StubServer(String dataFile) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(r).getAsJsonObject(); // lenient: the file starts with comments
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on a free port of 127.0.0.1, reading the data file (path relative to the project root). */
    public static StubServer start(String dataFile) {
        try {
            return new StubServer(dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The test-only way to mark an order paid (the billing stand-in itself never takes a payment). */
    public void markPaid(String orderKey) {
        Map<String, Object> o = orders.get(orderKey);
        if (o != null) o.put("transactionStatus", "SUCCESS");
    }

    /** Puts the signed-in session of stubs/data/session.properties into SessionPraference. */
    public static void loadSession(Context context, String url) {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(SESSION_FILE), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SessionPraference s = new SessionPraference(context);
        for (String k : p.stringPropertyNames()) {
            String v = p.getProperty(k);
            if (v.equals("true") || v.equals("false")) s.setB(k, Boolean.parseBoolean(v));
            else s.set(k, v);
        }
        s.set("hostname", url);
        s.set("mapsHost", url);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? args[0] : "stubs/data/backend.json");
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = params(ex);
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/api/getVehicles": json(ex, getVehicles(q)); break;
                case "/api/getCities": json(ex, getCities(q)); break;
                case "/api/mileageReport": json(ex, mileageReport(q)); break;
                case "/api/getAllAssetsDailyReport": json(ex, dailyReport(q)); break;
                case "/api/getStatusAssets": json(ex, statusAssets(q)); break;
                case "/api/getAllAssetsWithValidity": json(ex, assetsWithValidity(q)); break;
                case "/api/getPackages": json(ex, packages(q)); break;
                case "/api/checkAccountUpdate": json(ex, checkAccount(q)); break;
                case "/api/placeOrderWithAssets": json(ex, placeOrder(q)); break;
                case "/api/getTransactionStatus": json(ex, transactionStatus(q)); break;
                case "/pay": payPage(ex, q); break;
                // The Distance Matrix path is answered by this same server with no API key check,
                // whereas Google's service answers REQUEST_DENIED when the key is missing or
                // invalid.
                case "/maps/api/distancematrix/json": json(ex, distanceMatrix(q)); break;
                default: send(ex, 404, "text/plain", "Not found: " + path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), m);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            parseForm(b.toString("UTF-8"), m);
        }
        return m;
    }

    private static void parseForm(String s, Map<String, String> m) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    // ---- data helpers ----

    private static Map<String, Object> reply(String codeKey, int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(codeKey, code);
        m.put("message", message);
        return m;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private int num(String k) {
        return db.get(k).getAsInt();
    }

    private JsonObject find(String listName, String key, String value) {
        for (JsonObject o : list(listName)) if (str(o, key).equals(value)) return o;
        return null;
    }

    private JsonObject activeAccount(String accountID) {
        JsonObject a = find("accounts", "accountID", accountID == null ? "" : accountID);
        return a != null && a.get("active").getAsBoolean() ? a : null;
    }

    private List<JsonObject> vehiclesOf(String accountID) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list("vehicles")) if (str(v, "accountID").equals(accountID)) out.add(v);
        return out;
    }

    private static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, str(o, k));
        return m;
    }

    /** yyyy-MM-dd or yyyy-M-d (the date picker's unpadded form); null if neither. */
    private static LocalDate parseDay(String s) {
        String[] p = s == null ? new String[0] : s.trim().split("-");
        if (p.length != 3) return null;
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String subscriptionTill(JsonObject v) {
        return LocalDate.now().plusDays(v.get("validDays").getAsInt()).format(DAY) + " 23:59:59";
    }

    // ---- the API ----

    private Object getVehicles(Map<String, String> q) {
        String acc = q.getOrDefault("accountID", "");
        if (activeAccount(acc) == null) return reply("success", 2003, "Account not found or deactivated");
        List<Object> vs = new ArrayList<>();
        for (JsonObject v : vehiclesOf(acc)) {
            vs.add(pick(v, "assetID", "assetName", "assetGroupID", "latitude", "longitude", "deviceStatus",
                    "currentStatus", "currentStatusTime", "speed"));
        }
        if (vs.isEmpty()) return reply("success", 1002, "No vehicles found for this account");
        List<Object> gs = new ArrayList<>();
        for (JsonObject g : list("groups")) {
            if (str(g, "accountID").equals(acc)) gs.add(pick(g, "assetGroupID", "assetGroupName"));
        }
        Map<String, Object> m = reply("success", 1001, "Success");
        m.put("data", vs);
        m.put("groups", gs);
        return m;
    }

    private Object getCities(Map<String, String> q) {
        String s = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        if (s.isEmpty()) return reply("code", 1003, "Enter a city name");
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("cities")) {
            if (str(c, "cityName").toLowerCase(Locale.ROOT).contains(s)) {
                Map<String, Object> m = pick(c, "cityID", "cityName");
                m.put("latitude", str(c, "lat"));
                m.put("longitude", str(c, "lng"));
                out.add(m);
            }
        }
        if (out.isEmpty()) return reply("code", 1002, "No city found");
        Map<String, Object> m = reply("code", 1001, "Success");
        m.put("data", out);
        return m;
    }

    /** Daily km of the 7 dates ending with the given date (default yesterday), oldest first. */
    private Object mileageReport(Map<String, String> q) {
        JsonObject v = find("vehicles", "assetID", q.getOrDefault("assetID", ""));
        if (v == null) return reply("success", 1002, "Asset not found");
        String d = q.getOrDefault("date", "");
        LocalDate end = d.isEmpty() ? LocalDate.now().minusDays(1) : parseDay(d);
        if (end == null) return reply("success", 1003, "Invalid date");
        JsonArray km = v.getAsJsonArray("dailyKm");
        LocalDate today = LocalDate.now();
        List<Object> rows = new ArrayList<>();
        for (LocalDate day = end.minusDays(6); !day.isAfter(end); day = day.plusDays(1)) {
            int i = 7 - (int) (today.toEpochDay() - day.toEpochDay()); // dailyKm[i] is (7 - i) days ago
            if (i < 0 || i >= km.size()) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("date", day.format(DAY));
            r.put("km", km.get(i).getAsString());
            rows.add(r);
        }
        if (rows.isEmpty()) return reply("success", 1002, "No data found");
        Map<String, Object> m = reply("success", 1001, "Success");
        m.put("mileagelist", rows);
        return m;
    }

    /** One row per asset of the account with a report template, for dates 1..reportHistoryDays ago. */
    private Object dailyReport(Map<String, String> q) {
        String acc = q.getOrDefault("accountID", "");
        if (activeAccount(acc) == null) return codeAsText(reply("success", 2003, "Account not found or deactivated"));
        LocalDate day = parseDay(q.get("date"));
        if (day == null) return codeAsText(reply("success", 1003, "Invalid date"));
        long ago = LocalDate.now().toEpochDay() - day.toEpochDay();
        String group = q.getOrDefault("assetGroupID", "");
        List<Object> rows = new ArrayList<>();
        if (ago >= 1 && ago <= num("reportHistoryDays")) {
            String date = day.format(DAY) + " ";
            for (JsonObject v : vehiclesOf(acc)) {
                JsonObject t = v.getAsJsonObject("report");
                if (t == null || !(group.isEmpty() || group.equals(str(v, "assetGroupID")))) continue;
                Map<String, Object> r = pick(v, "assetID", "assetName");
                for (Map.Entry<String, JsonElement> e : t.entrySet()) {
                    boolean time = e.getKey().endsWith("Time") && e.getValue().getAsString().contains(":");
                    r.put(e.getKey(), time ? date + e.getValue().getAsString() : e.getValue());
                }
                rows.add(r);
            }
        }
        if (rows.isEmpty()) return codeAsText(reply("success", 1002, "No data found for " + day.format(DAY)));
        Map<String, Object> m = codeAsText(reply("success", 1001, "Success"));
        m.put("data", rows);
        return m;
    }

    private static Map<String, Object> codeAsText(Map<String, Object> m) {
        m.put("success", String.valueOf(m.get("success"))); // this call's code is a string
        return m;
    }

    /** Live status counts of the vehicles in the comma-separated groups. */
    private Object statusAssets(Map<String, String> q) {
        List<String> groups = new ArrayList<>();
        for (String g : q.getOrDefault("assetGroupIDs", "").split(",")) if (!g.trim().isEmpty()) groups.add(g.trim());
        int total = 0, ac = 0, unplugged = 0, over = 0, notWorking = 0, moving = 0, stopped = 0, parked = 0;
        for (JsonObject v : list("vehicles")) {
            if (!groups.contains(str(v, "assetGroupID"))) continue;
            total++;
            if (v.get("ac").getAsBoolean()) ac++;
            if (v.get("powerUnplugged").getAsBoolean()) unplugged++;
            if (Double.parseDouble(str(v, "speed")) > num("overSpeedLimit")) over++;
            if (str(v, "deviceStatus").equals("3")) { notWorking++; continue; }
            switch (str(v, "currentStatus")) {
                case "MOVING": moving++; break;
                case "PARKED": parked++; break;
                default: stopped++;
            }
        }
        if (total == 0) return reply("success", 1002, "No assets found");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("totalAssets", total);
        d.put("acAssets", ac);
        d.put("unPluggedPowerAssets", unplugged);
        d.put("overSpeedAssets", over);
        d.put("notWorkingAssets", notWorking);
        d.put("workingAssets", total - notWorking);
        d.put("movingAssets", moving);
        d.put("stopedAssets", stopped);
        d.put("parkAssets", parked);
        Map<String, Object> m = reply("success", 1001, "Success");
        m.put("data", d);
        return m;
    }

    /** ALL; EXPIRED (subscription ended before now); RELATED (the others of the asset's group). */
    private Object assetsWithValidity(Map<String, String> q) {
        String acc = q.getOrDefault("accountID", "");
        if (activeAccount(acc) == null) return reply("code", 2003, "Account not found or deactivated");
        String type = q.getOrDefault("type", "ALL");
        String assetID = q.getOrDefault("assetID", "");
        JsonObject asset = find("vehicles", "assetID", assetID);
        if (type.equals("RELATED") && asset == null) return reply("code", 1003, "Asset not found");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        List<Object> out = new ArrayList<>();
        for (JsonObject v : vehiclesOf(acc)) {
            String till = subscriptionTill(v);
            boolean keep = type.equals("EXPIRED") ? till.compareTo(now) < 0
                    : type.equals("RELATED") ? str(v, "assetGroupID").equals(str(asset, "assetGroupID"))
                    && !str(v, "assetID").equals(assetID)
                    : type.equals("ALL");
            if (!keep) continue;
            Map<String, Object> m = pick(v, "assetID", "assetName", "assetSubType", "assetIcon", "assetGroupID");
            m.put("subscriptionTill", till);
            out.add(m);
        }
        if (out.isEmpty()) return reply("code", 1002, type.equals("EXPIRED") ? "No expired assets" : "No assets found");
        Map<String, Object> m = reply("code", 1001, "Success");
        m.put("data", out);
        return m;
    }

    private Object packages(Map<String, String> q) {
        if (activeAccount(q.get("accountID")) == null) return reply("code", 2003, "Account not found or deactivated");
        List<Object> out = new ArrayList<>();
        for (JsonObject p : list("packages")) {
            if (str(p, "product").equals(q.get("product")) && str(p, "type").equals(q.get("type"))) {
                out.add(pick(p, "packageID", "packageName", "description", "rate", "billingCycle"));
            }
        }
        if (out.isEmpty()) return reply("code", 1002, "No packages found");
        Map<String, Object> m = reply("code", 1001, "Success");
        m.put("data", out);
        return m;
    }

    private Object checkAccount(Map<String, String> q) {
        JsonObject a = activeAccount(q.get("accountID"));
        if (a == null) return reply("success", 2003, "Your account is deactivated");
        Map<String, Object> m = reply("success", 1001, "Account active");
        m.put("accountUpdateTime", str(a, "accountUpdateTime"));
        return m;
    }

    /** An order of count assets: key, total = count x rate and its payment page; status PENDING. */
    private Object placeOrder(Map<String, String> q) {
        if (activeAccount(q.get("accountID")) == null) return reply("code", 2003, "Account not found or deactivated");
        JsonObject p = find("packages", "packageID", q.getOrDefault("packageID", ""));
        if (p == null) return reply("code", 1003, "Select a valid package");
        List<String> assets = new ArrayList<>();
        for (String a : q.getOrDefault("assetIDs", "").split(",")) if (!a.trim().isEmpty()) assets.add(a.trim());
        int count;
        try {
            count = Integer.parseInt(q.getOrDefault("count", "").trim());
        } catch (NumberFormatException e) {
            return reply("code", 1003, "Invalid asset count");
        }
        if (count < 1 || count != assets.size()) return reply("code", 1003, "Asset count does not match the assets");
        for (String a : assets) {
            JsonObject v = find("vehicles", "assetID", a);
            if (v == null || !str(v, "accountID").equals(q.get("accountID"))) return reply("code", 1003, "Unknown asset " + a);
        }
        String key = "ORD" + orderSeq.incrementAndGet();
        Map<String, Object> o = new ConcurrentHashMap<>();
        o.put("key", key);
        o.put("packageID", str(p, "packageID"));
        o.put("assetIDs", String.join(", ", assets));
        o.put("amount", String.valueOf((long) count * Long.parseLong(str(p, "rate"))));
        o.put("transactionStatus", "PENDING");
        orders.put(key, o);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("key", key);
        d.put("paymentURL", url() + "/pay?key=" + key);
        d.put("total", o.get("amount"));
        Map<String, Object> m = reply("code", 1001, "Order placed");
        m.put("data", d);
        return m;
    }

    private Object transactionStatus(Map<String, String> q) {
        Map<String, Object> o = orders.get(q.getOrDefault("key", ""));
        if (o == null) return reply("code", 1002, "Order not found");
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : Arrays.asList("key", "transactionStatus", "amount")) d.put(k, o.get(k));
        Map<String, Object> m = reply("code", 1001, "Success");
        m.put("data", d);
        return m;
    }

    private void payPage(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<String, Object> o = orders.get(q.getOrDefault("key", ""));
        if (o == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body><h3>Order not found</h3></body></html>");
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", "<html><head><title>Order payment</title></head><body>"
                + "<h3>Order " + o.get("key") + "</h3><p>Assets: " + o.get("assetIDs") + "</p>"
                + "<p>Amount: &#8377;" + o.get("amount") + "</p><p>Status: " + o.get("transactionStatus") + "</p>"
                + "<p>This billing stand-in takes no payment.</p></body></html>");
    }

    /** Duration from the straight-line distance at travelSpeedKmph; an unknown city has none. */
    private Object distanceMatrix(Map<String, String> q) {
        Map<String, Object> m = new LinkedHashMap<>();
        String[] o = q.getOrDefault("origins", "").split(",");
        double lat, lng;
        // Only one origin written as "lat,lng" is read, because the value is split on commas and
        // only the first two parts are parsed. Google's service geocodes a place name and answers
        // one row per pipe-separated origin, but here "12.9,77.6|13.0,77.5" fails on "77.6|13.0",
        // and a bare name has no second part, so both end as INVALID_REQUEST.
        try {
            lat = Double.parseDouble(o[0].trim());
            lng = Double.parseDouble(o[1].trim());
        } catch (RuntimeException e) {
            m.put("status", "INVALID_REQUEST");
            m.put("rows", new ArrayList<>());
            return m;
        }
        String dest = q.getOrDefault("destinations", "").trim();
        JsonObject city = null;
        // The whole destinations value is matched only against the data file's city list. An exact
        // name, ignoring case, wins at once; otherwise the first city whose name contains the
        // value is used. Google's service geocodes any address and gives one element per
        // pipe-separated destination.
        for (JsonObject c : list("cities")) {
            String n = str(c, "cityName");
            if (n.equalsIgnoreCase(dest)) { city = c; break; }
            if (city == null && !dest.isEmpty() && n.toLowerCase(Locale.ROOT).contains(dest.toLowerCase(Locale.ROOT))) city = c;
        }
        Map<String, Object> el = new LinkedHashMap<>();
        if (city == null) {
            el.put("status", "NOT_FOUND");
        } else {
            // Distance is the great-circle (haversine) distance, not the road route that Google
            // computes. Duration assumes a constant travelSpeedKmph from the data file: for
            // example, 120 km at 60 km/h gives 7200 s, which durationText shows as "2 hours".
            double km = haversineKm(lat, lng, city.get("lat").getAsDouble(), city.get("lng").getAsDouble());
            long secs = Math.round(km / num("travelSpeedKmph") * 3600);
            boolean imperial = "imperial".equals(q.get("units"));
            Map<String, Object> dist = new LinkedHashMap<>();
            dist.put("text", imperial ? String.format(Locale.US, "%.1f mi", km / 1.609344) : String.format(Locale.US, "%.1f km", km));
            dist.put("value", Math.round(km * 1000));
            Map<String, Object> dur = new LinkedHashMap<>();
            dur.put("text", durationText(secs));
            dur.put("value", secs);
            el.put("distance", dist);
            el.put("duration", dur);
            el.put("status", "OK");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("elements", Arrays.asList(el));
        // A matched destination is reported as the city name plus ", India", not Google's geocoded
        // formatted address.
        m.put("destination_addresses", Arrays.asList(city == null ? "" : str(city, "cityName") + ", India"));
        // The origin is echoed as the parsed numbers joined by a comma, where Google returns a
        // reverse-geocoded address.
        m.put("origin_addresses", Arrays.asList(lat + "," + lng));
        m.put("rows", Arrays.asList(row));
        m.put("status", "OK");
        return m;
    }

    static String durationText(long secs) {
        long mins = Math.max(1, Math.round(secs / 60.0));
        long h = mins / 60, mi = mins % 60;
        String ms = mi + (mi == 1 ? " min" : " mins");
        if (h == 0) return ms;
        return h + (h == 1 ? " hour" : " hours") + (mi == 0 ? "" : " " + ms);
    }

    private static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
