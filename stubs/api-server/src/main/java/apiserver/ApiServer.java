// Stand-in for the app's backend server (not the real one), for this build's tests and start
// command. It serves, on 127.0.0.1, only the API.java endpoints the app calls, keeps users,
// tokens, addresses, orders and payments in memory, and reads its catalogue (services, companies,
// unit prices, packages, look-ups, pages) from seed.json beside this class on the class path.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory server. Every start() gets a fresh state. The collections below are the live state,
 * for tests to assert on (and to arrange, e.g. set an order's "status" to 1 to make it previous).
 * Users: id, name, email, phone, password, type (= id, the app uses it as the user id), status,
 * device_type. Addresses and orders carry the owner's "user_id". Orders: the fields the app sent
 * (token removed, query arrays such as "days" or "car_type_id" as JSON arrays) plus id, user_id,
 * status (0 current, 1 done, 2 cancelled), paid/payment_result and, for the multipart wheel order,
 * image, image_name and image_size. Payments: id, user_id, order_id (null while pending), result,
 * payment_id (the gateway's reference), method (1 cash, 2 debit, 3 credit).
 */
public class ApiServer {

    public final Map<Integer, JsonObject> users = new ConcurrentSkipListMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    public final Map<Integer, JsonObject> addresses = new ConcurrentSkipListMap<>();
    public final Map<Integer, JsonObject> orders = new ConcurrentSkipListMap<>();
    public final Map<Integer, JsonObject> payments = new ConcurrentSkipListMap<>();
    public final JsonObject seed;

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final ExecutorService pool;
    private int lastUser, lastAddress, lastOrder, lastPayment;

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("apiserver/seed.json is not on the class path");
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            int id = u.get("id").getAsInt();
            u.addProperty("type", id);
            u.addProperty("status", 1);
            users.put(id, u);
            lastUser = Math.max(lastUser, id);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a fresh server on 127.0.0.1:port (0 picks a free port, see port()). */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("api server could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The stored user with this phone, or null. */
    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone != null && phone.trim().equals(str(u, "phone"))) return u;
        return null;
    }

    /** The stored user this token was issued to, or null. */
    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /**
     * Records a gateway payment, as POST {lang}/payment does: against an order of the token's user
     * (orderId), or pending (orderId null) until that user's next order paid by this method.
     */
    public synchronized JsonObject recordPayment(String token, Integer orderId, String result, String paymentRef, int method) {
        JsonObject u = userByToken(token);
        if (u == null) throw new IllegalArgumentException("unknown token");
        JsonObject p = new JsonObject();
        p.addProperty("id", ++lastPayment);
        p.addProperty("user_id", id(u));
        p.add("order_id", jsonOrNull(orderId));
        p.addProperty("result", result);
        p.addProperty("payment_id", paymentRef);
        p.addProperty("method", method);
        payments.put(lastPayment, p);
        if (orderId != null) applyPayment(orders.get(orderId), p);
        return p;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("api server listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    private static final class Req {
        String method, lang = "en";
        String[] seg;
        Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject files = new JsonObject();
    }

    private static final class Reply {
        final int code;
        final JsonObject json;
        Reply(int code, JsonObject json) { this.code = code; this.json = json; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req q = parse(ex);
            synchronized (this) {
                r = route(q);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, status("error", String.valueOf(e)));
        }
        byte[] out = GSON.toJson(r.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(Req q) {
        String[] s = q.seg;
        String m = q.method;
        if (s.length == 2 && s[0].equals("auth")) {
            if (q.query.containsKey("lang")) q.lang = lang(first(q, "lang"));
            switch (s[1]) {
                case "register": return post(m, () -> register(q));
                case "login": return post(m, () -> login(q));
                case "checkPhoneNumber": return post(m, () -> checkPhone(q));
                case "updatePassword": return post(m, () -> updatePassword(q));
                default: return notFound(q);
            }
        }
        if (s.length < 2) return notFound(q);
        q.lang = lang(s[0]);
        String r = s[1];
        if (s.length == 2) {
            switch (r) {
                case "service": return get(m, () -> list(q, "services", null, -1));
                case "Company": return get(m, () -> companies(q));
                case "lookUp": return get(m, () -> lookUp(q));
                case "aboutUs": return get(m, () -> page(q, "about_us"));
                case "termsCondtions": return get(m, () -> page(q, "terms_and_conditions"));
                case "contactUs": return get(m, () -> contact(q));
                case "logout": return get(m, () -> logout(q));
                case "address": return m.equals("POST") ? ok(sendAddress(q)) : get(m, () -> getAddress(q));
                case "order": return post(m, () -> sendOrder(q));
                case "payment": return post(m, () -> addPayment(q));
                default: return notFound(q);
            }
        }
        if (s.length == 3 && r.equals("user")) return m.equals("PUT") ? ok(updateProfile(q, s[2])) : notAllowed();
        if (s.length == 3 && r.equals("order")) return get(m, () -> getOrders(q, s[2]));
        if (s.length == 4 && r.equals("order")) return get(m, () -> cancelOrder(q, s[2], s[3]));
        if (s.length == 3 && r.equals("payment")) return get(m, () -> checkPayment(q, s[2]));
        if (s.length == 3 && r.equals("companyPackage")) return get(m, () -> packages(q, s[2]));
        if (s.length == 3 && r.equals("companyService") && s[2].equals("cost")) return post(m, () -> cost(q));
        if (s.length == 4 && r.equals("companyService")) return get(m, () -> companiesFor(q, s[2], s[3]));
        if (s.length == 4 && r.equals("SubService") && s[2].equals("service"))
            return get(m, () -> list(q, "sub_services", "service_id", toInt(s[3])));
        if (s.length == 4 && r.equals("SubSubService") && s[2].equals("subService"))
            return get(m, () -> list(q, "sub_sub_services", "sub_service_id", toInt(s[3])));
        return notFound(q);
    }

    private interface Action { JsonObject run(); }

    private Reply get(String method, Action a) { return method.equals("GET") ? ok(a.run()) : notAllowed(); }

    private Reply post(String method, Action a) { return method.equals("POST") ? ok(a.run()) : notAllowed(); }

    private static Reply ok(JsonObject json) { return new Reply(200, json); }

    private Reply notAllowed() { return new Reply(405, status("error", "method not allowed")); }

    private Reply notFound(Req q) { return new Reply(404, status("error", msg(q, "not_found"))); }

    // ------------------------------------------------------------------ accounts

    private JsonObject register(Req q) {
        String phone = trim(str(q.body, "phone")), password = str(q.body, "password");
        if (empty(phone) || empty(password)) return status("error", msg(q, "missing"));
        if (userByPhone(phone) != null) return status("error", msg(q, "phone_taken"));
        JsonObject u = new JsonObject();
        int id = ++lastUser;
        u.addProperty("id", id);
        u.addProperty("name", str(q.body, "name"));
        u.addProperty("email", str(q.body, "email"));
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("type", id);
        u.addProperty("status", 1);
        u.addProperty("device_type", str(q.body, "device_type"));
        users.put(id, u);
        return session(q, u, "registered");
    }

    private JsonObject login(Req q) {
        JsonObject u = userByPhone(str(q.body, "phone"));
        String problem = u == null ? msg(q, "unknown_phone")
                : !String.valueOf(str(u, "password")).equals(str(q.body, "password")) ? msg(q, "wrong_password") : null;
        // LoginActivity shows the status text itself when it is not "success", so it carries the message.
        if (problem != null) return status(problem, problem);
        return session(q, u, "logged_in");
    }

    private JsonObject session(Req q, JsonObject u, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        JsonObject data = new JsonObject();
        data.add("user", publicUser(u));
        data.addProperty("token", token);
        JsonObject r = status("success", msg(q, message));
        r.add("data", data);
        return r;
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("password");
        return p;
    }

    private JsonObject checkPhone(Req q) {
        return userByPhone(first(q, "phone_number")) != null
                ? status("success", msg(q, "phone_found")) : status("error", msg(q, "unknown_phone"));
    }

    private JsonObject updatePassword(Req q) {
        JsonObject u = userByPhone(first(q, "phone_number"));
        String password = first(q, "password");
        if (u == null) return status("error", msg(q, "unknown_phone"));
        if (empty(password)) return status("error", msg(q, "missing"));
        u.addProperty("password", password);
        return status("success", msg(q, "password_updated"));
    }

    private JsonObject updateProfile(Req q, String pathId) {
        JsonObject u = userByToken(token(q));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        int id = toInt(pathId);
        if (id != id(u)) return status("error", msg(q, "not_allowed"));
        String phone = trim(str(q.body, "phone"));
        if (!empty(phone)) {
            JsonObject other = userByPhone(phone);
            if (other != null && other != u) return status("error", msg(q, "phone_taken"));
            u.addProperty("phone", phone);
        }
        for (String k : new String[]{"name", "email", "password"}) {
            String v = str(q.body, k);
            if (!empty(v)) u.addProperty(k, v.trim());
        }
        return status("success", msg(q, "profile_updated"));
    }

    private JsonObject logout(Req q) {
        String t = token(q);
        if (t == null || tokens.remove(t) == null) return status("error", msg(q, "unauthenticated"));
        return status("success", msg(q, "logged_out"));
    }

    // ------------------------------------------------------------------ addresses

    private JsonObject sendAddress(Req q) {
        JsonObject u = userByToken(token(q));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        JsonObject b = q.body;
        for (String k : new String[]{"phone_number", "block", "road", "building"})
            if (empty(str(b, k))) return status("error", msg(q, "missing"));
        if (num(b, "location_lat") == 0 || num(b, "location_lang") == 0) return status("error", msg(q, "no_location"));
        if (byId(seed.getAsJsonObject("lookups").getAsJsonArray("Regions"), (int) num(b, "region_id")) == null)
            return status("error", msg(q, "no_region"));
        JsonObject a = b.deepCopy();
        a.remove("token");
        a.remove("region");
        a.addProperty("id", ++lastAddress);
        a.addProperty("user_id", id(u));
        addresses.put(lastAddress, a);
        return status("success", msg(q, "address_saved"));
    }

    private JsonObject getAddress(Req q) {
        JsonObject u = userByToken(token(q));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        JsonArray list = new JsonArray();
        JsonArray regions = seed.getAsJsonObject("lookups").getAsJsonArray("Regions");
        for (JsonObject a : addresses.values()) {
            if ((int) num(a, "user_id") != id(u)) continue;
            JsonObject o = a.deepCopy();
            JsonObject region = byId(regions, (int) num(a, "region_id"));
            o.add("region", region == null ? item(0, "") : localized(q, region));
            list.add(o);
        }
        JsonObject r = status("success", null);
        r.add("addresss", list);
        return r;
    }

    // ------------------------------------------------------------------ orders and payments

    private JsonObject sendOrder(Req q) {
        JsonObject b = q.body.deepCopy();
        // Query parameters (the multipart wheel order sends all its fields that way) and arrays.
        for (Map.Entry<String, List<String>> e : q.query.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("[]")) {
                JsonArray arr = new JsonArray();
                for (String v : e.getValue()) arr.add(v.trim());
                b.add(k.substring(0, k.length() - 2), arr);
            } else if (!b.has(k)) {
                String v = e.getValue().get(e.getValue().size() - 1);
                b.add(k, v.matches("-?\\d{1,9}") ? new JsonPrimitive(Integer.parseInt(v)) : new JsonPrimitive(v));
            }
        }
        JsonObject u = userByToken(str(b, "token"));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        if (company((int) num(b, "company_id")) == null) return status("error", msg(q, "no_company"));
        JsonObject address = addresses.get((int) num(b, "address_id"));
        if (address == null || (int) num(address, "user_id") != id(u)) return status("error", msg(q, "no_address"));
        b.remove("token");
        for (Map.Entry<String, JsonElement> f : q.files.entrySet()) b.add(f.getKey(), f.getValue());
        if (empty(str(b, "service_name"))) {
            JsonObject node = nodeByModel(str(b, "model_name"));
            if (node != null) b.addProperty("service_name", name(q, node));
        }
        int id = ++lastOrder;
        b.addProperty("id", id);
        b.addProperty("user_id", id(u));
        b.addProperty("status", 0);
        b.addProperty("paid", 0);
        b.addProperty("lang", q.lang);
        b.addProperty("created_at", System.currentTimeMillis());
        orders.put(id, b);
        // A successful card payment recorded before the order (credit gateway) is attached to it.
        int method = (int) num(b, "payment_id");
        for (JsonObject p : payments.values()) {
            if (method != 0 && p.get("order_id").isJsonNull() && (int) num(p, "user_id") == id(u)
                    && (int) num(p, "method") == method && "success".equals(str(p, "result"))) {
                p.addProperty("order_id", id);
                applyPayment(b, p);
                break;
            }
        }
        JsonObject r = status("success", msg(q, "order_placed"));
        r.addProperty("order_id", String.valueOf(id));
        return r;
    }

    private JsonObject getOrders(Req q, String group) {
        JsonObject u = userByToken(token(q));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        int g = toInt(group);
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>(orders.values());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject o = mine.get(i);
            int st = (int) num(o, "status");
            boolean in = g == 0 ? st == 0 : g == 1 ? st != 0 : st == g;
            if ((int) num(o, "user_id") != id(u) || !in) continue;
            JsonObject v = o.deepCopy();
            JsonObject c = company((int) num(o, "company_id"));
            if (c != null) v.add("company", companyView(q, c));
            list.add(v);
        }
        JsonObject r = status("success", null);
        r.add("orders", list);
        return r;
    }

    private JsonObject cancelOrder(Req q, String orderId, String newStatus) {
        JsonObject u = userByToken(token(q));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        JsonObject o = orders.get(toInt(orderId));
        if (o == null || (int) num(o, "user_id") != id(u)) return status("error", msg(q, "no_order"));
        if ((int) num(o, "status") != 0) return status("error", msg(q, "order_closed"));
        int st = toInt(newStatus);
        if (st < 0 || st > 2) return status("error", msg(q, "bad_status"));
        o.addProperty("status", st);
        JsonObject r = status("success", msg(q, st == 2 ? "order_cancelled" : "order_updated"));
        r.addProperty("order_id", String.valueOf(id(o)));
        return r;
    }

    private JsonObject addPayment(Req q) {
        JsonObject u = userByToken(token(q));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        String orderId = first(q, "order_id"), result = first(q, "result");
        if (empty(result)) return status("error", msg(q, "missing"));
        JsonObject o = empty(orderId) ? null : orders.get(toInt(orderId));
        if (!empty(orderId) && (o == null || (int) num(o, "user_id") != id(u))) return status("error", msg(q, "no_order"));
        int method = q.query.containsKey("method") ? toInt(first(q, "method")) : o == null ? 0 : (int) num(o, "payment_id");
        JsonObject p = recordPayment(token(q), o == null ? null : id(o), result, first(q, "payment_id"), method);
        JsonObject r = status("success", msg(q, "payment_recorded"));
        if (o != null) r.addProperty("order_id", String.valueOf(id(o)));
        r.addProperty("payment", id(p));
        return r;
    }

    /** GET {lang}/payment/{method}: success when the user has a successful payment by that method not yet used by an order. */
    private JsonObject checkPayment(Req q, String method) {
        JsonObject u = userByToken(token(q));
        if (u == null) return status("error", msg(q, "unauthenticated"));
        for (JsonObject p : payments.values())
            if ((int) num(p, "user_id") == id(u) && (int) num(p, "method") == toInt(method)
                    && p.get("order_id").isJsonNull() && "success".equals(str(p, "result")))
                return status("success", msg(q, "payment_ok"));
        return status("failed", msg(q, "payment_missing"));
    }

    private static void applyPayment(JsonObject order, JsonObject p) {
        if (order == null) return;
        order.addProperty("payment_result", str(p, "result"));
        order.addProperty("payment_ref", str(p, "payment_id"));
        if ("success".equals(str(p, "result"))) order.addProperty("paid", 1);
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject list(Req q, String table, String parentKey, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(table)) {
            JsonObject n = e.getAsJsonObject();
            if (parentKey != null && (int) num(n, parentKey) != parentId) continue;
            JsonObject v = nodeView(q, n);
            if (table.equals("sub_services")) v.add("parent_service", nodeView(q, byId(seed.getAsJsonArray("services"), parentId)));
            if (table.equals("sub_sub_services")) {
                JsonObject sub = byId(seed.getAsJsonArray("sub_services"), parentId);
                if (sub != null) v.add("parent_service", nodeView(q, byId(seed.getAsJsonArray("services"), (int) num(sub, "service_id"))));
            }
            out.add(v);
        }
        JsonObject r = status("success", null);
        r.add("data", out);
        return r;
    }

    private JsonObject nodeView(Req q, JsonObject n) {
        if (n == null) return null;
        JsonObject v = n.deepCopy();
        v.remove("prices");
        v.addProperty("name", name(q, n));
        return v;
    }

    private JsonObject companies(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("companies")) out.add(companyView(q, e.getAsJsonObject()));
        JsonObject r = status("success", null);
        r.add("data", out);
        return r;
    }

    private JsonObject packages(Req q, String companyId) {
        if (company(toInt(companyId)) == null) return status("error", msg(q, "no_company"));
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if ((int) num(p, "company_id") != toInt(companyId)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", (int) num(p, "id"));
            v.addProperty("title", q.lang.equals("ar") ? str(p, "title") : str(p, "title_en"));
            v.addProperty("price", str(p, "price"));
            out.add(v);
        }
        JsonObject r = status("success", null);
        r.add("company_packages", out);
        return r;
    }

    private JsonObject lookUp(Req q) {
        JsonObject r = status("success", null);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("lookups").entrySet()) {
            JsonArray out = new JsonArray();
            for (JsonElement i : e.getValue().getAsJsonArray()) out.add(localized(q, i.getAsJsonObject()));
            r.add(e.getKey(), out);
        }
        return r;
    }

    private JsonObject page(Req q, String key) {
        JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(key);
        JsonObject v = new JsonObject();
        v.addProperty("content", q.lang.equals("ar") ? str(p, "content") : str(p, "content_en"));
        JsonObject r = status("success", null);
        r.add(key, v);
        return r;
    }

    private JsonObject contact(Req q) {
        JsonObject v = seed.getAsJsonObject("contact_us").deepCopy();
        if (!q.lang.equals("ar")) v.addProperty("address", str(v, "address_en"));
        v.remove("address_en");
        JsonObject r = status("success", null);
        r.add("contact_us", v);
        return r;
    }

    // ------------------------------------------------------------------ prices

    /** POST {lang}/companyService/cost: each company's price for the order in the body (found by its model_name). */
    private JsonObject cost(Req q) {
        JsonObject node = nodeByModel(str(q.body, "model_name"));
        if (node == null || !node.has("prices")) return status("error", msg(q, "unknown_service"));
        return offers(q, node, q.body, q.query);
    }

    /** GET {lang}/companyService/{id}/{type}: the companies offering that service (any, if unknown). */
    private JsonObject companiesFor(Req q, String serviceId, String companyType) {
        int id = toInt(serviceId), type = toInt(companyType);
        JsonObject best = null;
        for (String table : new String[]{"services", "sub_services", "sub_sub_services"}) {
            for (JsonElement e : seed.getAsJsonArray(table)) {
                JsonObject n = e.getAsJsonObject();
                if ((int) num(n, "id") != id || !n.has("prices")) continue;
                if ((int) num(n, "company_service_type") == type) return offers(q, n, new JsonObject(), new HashMap<>());
                if (best == null) best = n;
            }
        }
        if (best != null) return offers(q, best, new JsonObject(), new HashMap<>());
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("companies")) out.add(offer(q, e.getAsJsonObject(), 0));
        JsonObject r = status("success", null);
        r.add("data", out);
        return r;
    }

    private JsonObject offers(Req q, JsonObject node, JsonObject order, Map<String, List<String>> query) {
        boolean quotation = num(order, "request_qoutaion") == 1;
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : node.getAsJsonObject("prices").entrySet()) {
            JsonObject c = company(toInt(e.getKey()));
            if (c == null) continue;
            double total = 0;
            for (Map.Entry<String, JsonElement> unit : e.getValue().getAsJsonObject().entrySet())
                total += unit.getValue().getAsDouble() * quantity(unit.getKey(), order, query);
            out.add(offer(q, c, quotation ? 0 : total));
        }
        JsonObject r = status("success", null);
        r.add("data", out);
        return r;
    }

    /** How many of a priced unit the order asks for. */
    static double quantity(String unit, JsonObject o, Map<String, List<String>> query) {
        switch (unit) {
            case "hour": return num(o, "hours") * num(o, "number_of_cleaners");
            case "material": return num(o, "request_matrial") == 1 ? num(o, "hours") * num(o, "number_of_cleaners") : 0;
            case "ac": return query.containsKey("acs_id[]") ? values(query, "acs_id[]").size() : num(o, "acs_number");
            case "seat": {
                if (!query.containsKey("people_number[]")) return num(o, "sofa_number");
                double seats = 0;
                for (String v : values(query, "people_number[]")) seats += toDouble(v);
                return seats;
            }
            case "sqm": return num(o, "length") * num(o, "width");
            case "tank": return num(o, "tanks_number");
            case "filter": return num(o, "filter") == 1 ? num(o, "filter_numbers") : 0;
            case "cleaner": return num(o, "number_of_cleaners");
            case "cleaner_day": return num(o, "number_of_cleaners") * values(query, "days[]").size();
            case "car": return num(o, "number_of_cars");
            case "room": return num(o, "rooms_number");
            case "floor": return num(o, "floors_number");
            case "smell": return num(o, "smell") == 1 ? 1 : 0;
            case "base": return 1;
            default: return 0;
        }
    }

    private JsonObject offer(Req q, JsonObject c, double cost) {
        JsonObject v = new JsonObject();
        v.addProperty("id", (int) num(c, "id"));
        v.addProperty("cost", String.format(Locale.US, "%.3f", cost));
        v.add("company", companyView(q, c));
        return v;
    }

    // ------------------------------------------------------------------ seed helpers

    private JsonObject nodeByModel(String model) {
        if (empty(model)) return null;
        for (String table : new String[]{"sub_sub_services", "sub_services", "services"})
            for (JsonElement e : seed.getAsJsonArray(table))
                if (model.equals(str(e.getAsJsonObject(), "model_name"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject company(int id) { return byId(seed.getAsJsonArray("companies"), id); }

    private JsonObject companyView(Req q, JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", (int) num(c, "id"));
        v.addProperty("name", name(q, c));
        v.addProperty("iamge", str(c, "iamge"));
        return v;
    }

    private static JsonObject localized(Req q, JsonObject item) {
        JsonObject v = item.deepCopy();
        v.addProperty("name", name(q, item));
        v.remove("name_en");
        return v;
    }

    private static String name(Req q, JsonObject n) {
        return q.lang.equals("ar") || !n.has("name_en") ? str(n, "name") : str(n, "name_en");
    }

    private static JsonObject byId(JsonArray arr, int id) {
        for (JsonElement e : arr) if ((int) num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject item(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    // ------------------------------------------------------------------ request parsing

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        List<String> seg = new ArrayList<>();
        for (String p : path.split("/")) if (!p.isEmpty()) seg.add(URLDecoder.decode(p, StandardCharsets.UTF_8));
        q.seg = seg.toArray(new String[0]);
        addPairs(q, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            parseMultipart(q, body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(q, new String(body, StandardCharsets.UTF_8)); // form fields read like the query's
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) q.body = GSON.fromJson(text, JsonObject.class);
        }
        return q;
    }

    private static void addPairs(Req q, String raw) {
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                q.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }

    /** Text parts become body fields unless the query has them; every part's size is kept as NAME_size. */
    private static void parseMultipart(Req q, byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + bm.group(1);
        for (String part : all.split(Pattern.quote(delim))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String headers = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!nm.find()) continue;
            String name = nm.group(1);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            q.files.addProperty(name + "_size", bytes.length);
            if (fm.find()) q.files.addProperty(name + "_name", fm.group(1));
            else if (!q.query.containsKey(name)) q.files.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ small helpers

    private static String token(Req q) {
        String t = str(q.body, "token");
        return empty(t) ? first(q, "token") : t;
    }

    private static String first(Req q, String key) {
        List<String> v = q.query.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static List<String> values(Map<String, List<String>> query, String key) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(key, new ArrayList<>())) if (!v.trim().isEmpty()) out.add(v.trim());
        return out;
    }

    private static String lang(String s) { return "ar".equalsIgnoreCase(s) ? "ar" : "en"; }

    private static int id(JsonObject o) { return (int) num(o, "id"); }

    private static JsonElement jsonOrNull(Integer v) { return v == null ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(v); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? 0 : toDouble(s);
    }

    private static double toDouble(String s) {
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static int toInt(String s) { return (int) toDouble(s == null ? "" : s); }

    private static String trim(String s) { return s == null ? null : s.trim(); }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static final Map<String, String[]> MESSAGES = new LinkedHashMap<>();
    static {
        String[][] m = {
            {"registered", "Your account has been created", "تم إنشاء حسابك"},
            {"logged_in", "Logged in", "تم تسجيل الدخول"},
            {"logged_out", "Logged out", "تم تسجيل الخروج"},
            {"missing", "Please fill in all the required data", "يرجى إدخال جميع البيانات المطلوبة"},
            {"phone_taken", "This phone number is already registered", "رقم الهاتف مسجل مسبقا"},
            {"unknown_phone", "This phone number is not registered", "رقم الهاتف غير مسجل"},
            {"wrong_password", "Wrong phone number or password", "رقم الهاتف أو كلمة المرور غير صحيحة"},
            {"phone_found", "Phone number found", "رقم الهاتف موجود"},
            {"password_updated", "Your password has been changed", "تم تغيير كلمة المرور"},
            {"unauthenticated", "Please log in first", "يرجى تسجيل الدخول أولا"},
            {"not_allowed", "You cannot change this account", "لا يمكنك تعديل هذا الحساب"},
            {"profile_updated", "Your profile has been updated", "تم تحديث بياناتك"},
            {"no_location", "Please choose the location on the map", "يرجى تحديد الموقع على الخريطة"},
            {"no_region", "Please choose a region", "يرجى اختيار المنطقة"},
            {"address_saved", "The address has been saved", "تم حفظ العنوان"},
            {"no_company", "Please choose a company", "يرجى اختيار الشركة"},
            {"no_address", "Please choose an address", "يرجى اختيار العنوان"},
            {"order_placed", "Your order has been sent", "تم إرسال طلبك"},
            {"no_order", "Order not found", "الطلب غير موجود"},
            {"order_closed", "This order can no longer be changed", "لا يمكن تعديل هذا الطلب"},
            {"bad_status", "Unknown order status", "حالة الطلب غير معروفة"},
            {"order_cancelled", "Your order has been cancelled", "تم إلغاء طلبك"},
            {"order_updated", "Your order has been updated", "تم تحديث طلبك"},
            {"payment_recorded", "The payment has been recorded", "تم تسجيل الدفع"},
            {"payment_ok", "The payment was successful", "تمت عملية الدفع بنجاح"},
            {"payment_missing", "No successful payment was found", "لم يتم العثور على عملية دفع ناجحة"},
            {"unknown_service", "Unknown service", "خدمة غير معروفة"},
            {"not_found", "Not found", "غير موجود"},
        };
        for (String[] row : m) MESSAGES.put(row[0], new String[]{row[1], row[2]});
    }

    private static String msg(Req q, String key) {
        return MESSAGES.get(key)[q.lang.equals("ar") ? 1 : 0];
    }
}
