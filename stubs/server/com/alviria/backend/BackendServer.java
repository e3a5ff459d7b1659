/*
 * Stand-in for the app's backend (the REST server behind ApiService, ApiEndPoints and the
 * AndroidNetworking calls of the banking screens), compiled with the tests only. A small working
 * HTTP server on the JDK's com.sun.net.httpserver with in-memory state: users and the OTPs it
 * sends, businesses and device registrations, card transactions made through payment intent +
 * capture (amounts in minor units, refunds and lost disputes as their own rows), cash
 * transactions, payment links, disputes, statements, payouts, hardware products and orders,
 * wallets and cards, the business wallet ("pouch"), bank account and beneficiaries, issued cards
 * with their authorisations and top-ups, and BaaS accounts, payees, bank accounts and scheduled
 * payments. It answers only the endpoints the app calls, computing each answer from what it was
 * sent and what it holds. Tests start it on a free loopback port and point the app at it:
 *
 *   BackendServer server = new BackendServer();
 *   System.setProperty("alviria.baseUrl", server.start());   // "http://127.0.0.1:port/"
 *   String userId = server.addMerchant("07700900123", "Ann", "Lee", "ann@example.com", "Ann's Cafe");
 *   ... server.lastOtp("07700900123"), server.lastRequest("POST", "api/pg/payment-intent") ...
 *   server.stop();   // always: the JDK server's dispatcher thread keeps the JVM alive
 *
 * Bad input gets a 4xx answer whose body is {"message": "...", "errors": {"field": ["..."]}}
 * (what BaseDataSource and the ApiError stand-in read). A login (or a verified sign-up) answers
 * with the "x-token" and "x-refresh-token" headers; a request to a signed-in endpoint carrying a
 * token the server did not issue (or one withdrawn by expireSessions) gets 401.
 */
package com.alviria.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    // ------------------------------------------------------------------ plumbing

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    public BackendServer() {
        defineRoutes();
        seedReferenceData();
    }

    /** Starts on a free loopback port and returns the base URL, ending in "/". */
    public synchronized String start() throws IOException {
        if (http != null) return baseUrl;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        pool = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** One request as the server received it (for tests to check what the app sent). */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, String> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JsonObject json;
        public String body = "";

        Received(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A value sent under [key]: JSON body first, then form/multipart fields, then the query. */
        public String param(String key) {
            if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
                JsonElement e = json.get(key);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (fields.containsKey(key)) return fields.get(key);
            return query.get(key);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " fields=" + fields + " json=" + json + " files=" + files.keySet();
        }
    }

    /** An answer: status, JSON body and extra headers. */
    private static final class Answer {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        String contentType = "application/json; charset=utf-8";
        String text;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A refusal of bad input: becomes {"message": ..., "errors": {field: [message]}}. */
    private static final class Refusal extends RuntimeException {
        final int status;
        final String field;

        Refusal(int status, String message, String field) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    private interface Handler {
        Object handle(Received r, Map<String, String> v);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;
        /** Answered without a session (sign-up, login, reference data). */
        final boolean open;

        Route(String method, String template, Handler handler, boolean open) {
            this.method = method;
            this.handler = handler;
            this.open = open;
            StringBuilder sb = new StringBuilder();
            Matcher m = Pattern.compile("\\{([a-z_]+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                sb.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            sb.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(sb.toString());
        }
    }

    private void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler, false));
    }

    private void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler, true));
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            Received r = read(ex);
            received.add(r);
            answer = dispatch(r);
        } catch (Refusal e) {
            answer = error(e.status, e.getMessage(), e.field);
        } catch (RuntimeException e) {
            answer = error(500, "Server error: " + e, null);
        }
        byte[] bytes = (answer.text != null ? answer.text
                : answer.body == null ? "" : GSON.toJson(answer.body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer.contentType);
        for (Map.Entry<String, String> h : answer.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private Answer dispatch(Received r) {
        String token = r.header("x-token");
        boolean staleToken = token != null && !token.isEmpty() && !sessions.containsKey(token);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            if (staleToken && !route.open) return error(401, "Your session has expired, please log in again.", null);
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) vars.put(route.names.get(i), m.group(i + 1));
            Object out;
            synchronized (this) {
                out = route.handler.handle(r, vars);
            }
            if (out instanceof Answer) return (Answer) out;
            return new Answer(200, out == null ? new JsonObject() : (JsonElement) out);
        }
        return error(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "No such endpoint: ") + r.method + " /" + r.path, null);
    }

    private static Answer error(int status, String message, String field) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        JsonObject errors = new JsonObject();
        if (field != null) {
            JsonArray list = new JsonArray();
            list.add(message);
            errors.add(field, list);
        }
        body.add("errors", errors);
        return new Answer(status, body);
    }

    private static Received read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        path = decode(path.replaceAll("^/+", "").replaceAll("/+$", ""));
        Received r = new Received(ex.getRequestMethod().toUpperCase(Locale.ROOT), path);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(ex.getRequestBody());
        String type = r.header("content-type") == null ? "" : r.header("content-type");
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") || r.body.trim().startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(r.body);
                    if (e.isJsonObject()) r.json = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: treated as form text below
                }
            }
            if (r.json == null) parseForm(r.body, r.fields);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Received r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                r.files.put(name.group(1), file.group(1));
            } else {
                r.fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ------------------------------------------------------------------ JSON and value helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static void put(JsonObject o, String key, Object value) {
        if (value == null) o.add(key, null);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, value.toString());
    }

    private static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        return toNumber(str(o, key), 0);
    }

    private static boolean flag(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equals("true") || s.equals("1"));
    }

    private static double toNumber(String s, double fallback) {
        if (s == null || s.trim().isEmpty()) return fallback;
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String required(Received r, String key, String label) {
        String v = r.param(key);
        if (blank(v)) throw new Refusal(422, "The " + label + " field is required.", key);
        return v.trim();
    }

    private static double amount(Received r, String key) {
        String v = required(r, key, key.replace('_', ' '));
        double d = toNumber(v, Double.NaN);
        if (Double.isNaN(d) || d <= 0) throw new Refusal(422, "The " + key.replace('_', ' ') + " must be a positive number.", key);
        return d;
    }

    private static double money(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    private static String money2(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    private static <T> T found(T value, String what) {
        if (value == null) throw new Refusal(404, what + " not found.", null);
        return value;
    }

    private final AtomicInteger ids = new AtomicInteger(100);

    private String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    private static String randomToken(int n) {
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    private static String format(Date d, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        return f.format(d);
    }

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String ISO_MICROS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";

    /** Parses "yyyy-MM-dd" (or a longer timestamp starting with it); null when absent or bad. */
    private static Date day(String s) {
        if (blank(s) || s.trim().length() < 10) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(s.trim().substring(0, 10));
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** True when the record's day (from its "when" millis) falls within [from, to] (days, inclusive). */
    private static boolean inRange(JsonObject rec, String from, String to) {
        long when = (long) num(rec, "_when");
        Date f = day(from), t = day(to);
        if (f != null && when < f.getTime()) return false;
        if (t != null && when >= t.getTime() + 24L * 3600 * 1000) return false;
        return true;
    }

    /** The record as the app sees it: internal keys (starting with "_") left out. */
    private static JsonObject view(JsonObject rec) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue());
        return out;
    }

    private static JsonArray views(List<JsonObject> recs) {
        JsonArray a = new JsonArray();
        for (JsonObject o : recs) a.add(view(o));
        return a;
    }

    private static List<JsonObject> where(Map<String, JsonObject> table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table.values()) if (test.test(o)) out.add(o);
        return out;
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    /** Newest first, by the internal "_when" stamp, then by the order they were made. */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> {
            int byTime = Long.compare((long) num(b, "_when"), (long) num(a, "_when"));
            return byTime != 0 ? byTime : Long.compare((long) num(b, "_seq"), (long) num(a, "_seq"));
        });
        return list;
    }

    private static final AtomicInteger SEQ = new AtomicInteger();

    private static void stamp(JsonObject rec) {
        rec.addProperty("_when", System.currentTimeMillis());
        rec.addProperty("_seq", SEQ.incrementAndGet());
    }

    // ------------------------------------------------------------------ state

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Pending OTPs by destination (mobile number or e-mail). */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Session token -> user id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> businesses = new LinkedHashMap<>();
    /** user id -> business ids, in the order they were assigned. */
    private final Map<String, List<String>> memberships = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> intents = new LinkedHashMap<>();
    private final Map<String, JsonObject> cardTx = new LinkedHashMap<>();
    private final Map<String, JsonObject> cashTx = new LinkedHashMap<>();
    private final Map<String, JsonObject> links = new LinkedHashMap<>();
    private final Map<String, JsonObject> payouts = new LinkedHashMap<>();
    private final Map<String, JsonObject> statements = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> countries = new LinkedHashMap<>();
    private final Map<String, String> siteSettings = new LinkedHashMap<>();
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final Map<String, JsonObject> bankDetails = new LinkedHashMap<>();
    private final Map<String, JsonObject> connectAccounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> proofs = new LinkedHashMap<>();
    private final Map<String, JsonObject> wallets = new LinkedHashMap<>();
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, JsonObject> walletTx = new LinkedHashMap<>();
    private final Map<String, JsonObject> bankingRequests = new LinkedHashMap<>();
    private final Map<String, JsonObject> issuingCards = new LinkedHashMap<>();
    private final Map<String, JsonObject> authorizations = new LinkedHashMap<>();
    private final Map<String, JsonObject> topUps = new LinkedHashMap<>();
    private final Map<String, JsonObject> issuingDisputes = new LinkedHashMap<>();
    private final Map<String, JsonObject> financeUsers = new LinkedHashMap<>();
    private final Map<String, JsonObject> beneficiaries = new LinkedHashMap<>();
    private final Map<String, JsonObject> bankTx = new LinkedHashMap<>();
    private final Map<String, JsonObject> baasAccounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> baasRecipients = new LinkedHashMap<>();
    private final Map<String, JsonObject> baasBankAccounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> baasPayouts = new LinkedHashMap<>();
    private final Map<String, JsonObject> baasTx = new LinkedHashMap<>();

    private void seedReferenceData() {
        addCountry("United Kingdom", "44", "GBP", "£", "Pound sterling");
        addCountry("Ireland", "353", "EUR", "€", "Euro");
        siteSettings.put("banking_maintenance_mode", "enable");
        siteSettings.put("connect_stripe_mode", "test");
        // The payment keys this backend hands out (the Stripe stand-in needs no real ones); payment
        // calls that send a secret key must send one of these.
        siteSettings.put("connect_stripe_public_key_test", "pk_test_" + randomToken(24));
        siteSettings.put("connect_stripe_private_key_test", "sk_test_" + randomToken(24));
        siteSettings.put("connect_stripe_public_key_live", "");
        siteSettings.put("connect_stripe_private_key_live", "");
    }

    /** A secret key sent with a payment call must be one the site settings hand out (an empty one is not checked). */
    private void checkSecretKey(Received r, String key) {
        String sent = r.param(key);
        if (blank(sent)) return;
        for (String k : new String[]{"connect_stripe_private_key_test", "connect_stripe_private_key_live"}) {
            if (sent.equals(siteSettings.get(k))) return;
        }
        throw new Refusal(422, "Invalid API key provided.", key);
    }

    // ------------------------------------------------------------------ test access

    /** The last OTP the server sent to [destination] (a mobile number or an e-mail address). */
    public String lastOtp(String destination) {
        return otps.get(normalise(destination));
    }

    /** Every request received so far, oldest first. */
    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The latest request with [method] whose path starts with [pathPrefix] (no leading "/"), or null. */
    public Received lastRequest(String method, String pathPrefix) {
        List<Received> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Received r = all.get(i);
            if (r.method.equalsIgnoreCase(method) && r.path.startsWith(pathPrefix.replaceAll("^/+", "").replaceAll("/+$", ""))) return r;
        }
        return null;
    }

    /** Withdraws every session token, so the app's next call carrying one gets 401. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** Sets a site setting ("api/site-settings" lists them). */
    public synchronized void setSiteSetting(String key, String value) {
        siteSettings.put(key, value);
    }

    /** Adds a country to the list "api/countries" answers with; returns its id. */
    public synchronized String addCountry(String name, String phoneCode, String currencyCode, String symbol, String currencyName) {
        String id = nextId();
        countries.put(id, obj("id", id, "countryName", name, "name", name, "phone_code", phoneCode,
                "currency_code", currencyCode, "currency_symbol", symbol, "currency_name", currencyName));
        return id;
    }

    /**
     * Registers a verified merchant who can log in with [mobile] (and receives OTPs there), owning
     * a new business named [businessName]; returns the user id. The business id is
     * businessOf(userId).
     */
    public synchronized String addMerchant(String mobile, String firstName, String lastName, String email, String businessName) {
        JsonObject user = newUser(obj("first_name", firstName, "last_name", lastName, "email", email, "login_email", email,
                "username", email, "contact_emails", email, "contact_numbers", mobile, "phone_number", mobile,
                "country_id", countries.keySet().iterator().next()));
        user.addProperty("disabled", false);
        String businessId = newBusiness(obj("name", businessName, "trade_name", businessName, "email", email,
                "contact_numbers", mobile, "country_id", str(user, "country_id"))).get("id").getAsString();
        assign(str(user, "id"), businessId);
        return str(user, "id");
    }

    /** Sets the password of a held user (the password check, password change and refund checks read it). */
    public synchronized void setPassword(String userId, String password) {
        found(users.get(userId), "User");
        passwords.put(userId, password);
    }

    /** Moves a held card or cash transaction [days] days into the past (for reports over past ranges). */
    public synchronized void backdate(String transactionId, int days) {
        JsonObject t = cardTx.containsKey(transactionId) ? cardTx.get(transactionId) : found(cashTx.get(transactionId), "Transaction");
        Date when = new Date((long) num(t, "_when") - days * 24L * 3600 * 1000);
        t.addProperty("_when", when.getTime());
        t.addProperty("transaction_date_time", format(when, DATE_TIME));
        t.addProperty("created_at", cashTx.containsKey(transactionId) ? format(when, ISO_MICROS) : format(when, DATE_TIME));
    }

    /** The first business assigned to [userId], or null. */
    public synchronized String businessOf(String userId) {
        List<String> list = memberships.get(userId);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Changes fields of a held business (e.g. "connect_service", "issuing_service", "baas_id"). */
    public synchronized void updateBusiness(String businessId, Map<String, Object> fields) {
        JsonObject b = found(businesses.get(businessId), "Business");
        for (Map.Entry<String, Object> e : fields.entrySet()) put(b, e.getKey(), e.getValue());
    }

    /** Adds (or replaces) the hardware product with this id in the shop list; the app orders its card reader as product "2". */
    public synchronized void addProduct(String id, String name, String description, double price) {
        JsonObject p = obj("id", Integer.parseInt(id), "product_id", id, "name", name, "product_name", name,
                "description", description, "amount", money(price), "price", money2(price),
                "productImage", arr(List.of(obj("thumb_url", baseUrlOr() + "images/products/" + id + ".png"))));
        stamp(p);
        products.put(id, p);
    }

    /** Records a company the company-number lookup can find. */
    public synchronized void addCompany(String number, String name, String line1, String line2, String town, String postcode) {
        companies.put(number.trim().toUpperCase(Locale.ROOT), obj("company_name", name, "registered_office_address",
                obj("address_line_1", line1, "address_line_2", line2, "locality", town, "postal_code", postcode)));
    }

    /**
     * Opens a dispute on a held card transaction (as the card network would); it then shows under
     * "needs_response" with [daysToRespond] days left.
     */
    public synchronized void openDispute(String transactionId, String reason, int daysToRespond) {
        JsonObject t = found(cardTx.get(transactionId), "Transaction");
        t.add("direct_stripe_transaction", obj("reason", reason, "status", "needs_response", "days_to_response", String.valueOf(daysToRespond)));
        t.addProperty("_dispute", true);
    }

    /** Closes a dispute as the card network decides: "won" or "lost". */
    public synchronized void decideDispute(String transactionId, boolean won) {
        JsonObject t = found(cardTx.get(transactionId), "Transaction");
        found(t.getAsJsonObject("direct_stripe_transaction"), "Dispute");
        if (won) t.getAsJsonObject("direct_stripe_transaction").addProperty("status", "won");
        else loseDispute(t);
    }

    /** A lost dispute: the disputed amount leaves the balance as a "dispute" row. */
    private void loseDispute(JsonObject t) {
        JsonObject d = t.getAsJsonObject("direct_stripe_transaction");
        d.addProperty("status", "lost");
        d.addProperty("days_to_response", "0");
        String id = nextId();
        Date now = new Date();
        long minor = (long) num(t, "amount") - (long) num(t, "total_refund_amount");
        JsonObject row = obj("id", id, "txn_id", "dp_" + id, "amount", -minor, "status", "lost", "reporting_category", "dispute",
                "description", "Dispute lost: " + firstNonBlank(str(t, "description"), str(t, "txn_id")), "service", str(t, "service"),
                "source", str(t, "txn_id"), "transaction_date_time", format(now, DATE_TIME), "created_at", format(now, DATE_TIME),
                "total_refund_amount", 0, "total_amount", -minor, "_business_id", str(t, "_business_id"), "_archived", false);
        stamp(row);
        cardTx.put(id, row);
    }

    /**
     * Pays out the BaaS scheduled payments due by today: each leaves the account's outbound
     * pending amount and becomes a "paid" transfer. Returns how many were paid.
     */
    public synchronized int runScheduledPayments() {
        int paid = 0;
        Date today = day(format(new Date(), "yyyy-MM-dd"));
        for (JsonObject p : baasPayouts.values()) {
            if (!"scheduled".equals(str(p, "status")) || day(str(p, "arrival_date")).after(today)) continue;
            JsonObject a = baasAccounts.get(str(p.getAsJsonObject("financial_account"), "id"));
            long minor = Math.round(num(p, "amount") * 100);
            if (a != null) a.addProperty("_outbound", (long) num(a, "_outbound") - minor);
            p.addProperty("status", "paid");
            baasTransaction(str(p, "_baas_id"), a == null ? null : str(a, "id"), -num(p, "amount"),
                    firstNonBlank(str(p, "note"), "Scheduled payment"), baasBankAccounts.get(str(p.getAsJsonObject("bank_account"), "id")));
            paid++;
        }
        return paid;
    }

    // The held-state readers answer JSON text: tests run in Robolectric's class loader, whose Gson
    // classes are not this server's.

    /** The business as held (default_bank, connect_service...), as JSON. */
    public synchronized String heldBusiness(String businessId) {
        return found(businesses.get(businessId), "Business").toString();
    }

    /** The business's connect account as held, as JSON: the parts sent under "_" keys, "_documents" the file fields. */
    public synchronized String heldConnectAccount(String businessId) {
        return connectAccounts.get(connectAccountOf(businessId)).toString();
    }

    /** The user held under [mobile] as JSON, or null. */
    public synchronized String heldUser(String mobile) {
        JsonObject u = userByPhone(mobile);
        return u == null ? null : u.toString();
    }

    /** Sets the status of a device registration (e.g. "Pending" until an admin approves it). */
    public synchronized void setDeviceStatus(String businessId, String deviceId, String status) {
        found(devices.get(businessId + "/" + deviceId), "Device registration").addProperty("status", status);
    }

    /** Registers a device of the business with [status]; [callerId] lets it use the banking screens. */
    public synchronized void addDevice(String businessId, String deviceId, String status, boolean callerId) {
        found(businesses.get(businessId), "Business");
        devices.put(businessId + "/" + deviceId, obj("id", nextId(), "business_id", businessId, "device_id", deviceId,
                "caller_id", callerId, "device_type", "Android", "service_type", "Merchant", "status", status));
    }

    /** Registers a card reader the business owns (its card_readers, which the app offers to connect). */
    public synchronized void addCardReader(String businessId, String readerId, String label, String serialNumber) {
        JsonObject b = found(businesses.get(businessId), "Business");
        b.getAsJsonArray("card_readers").add(obj("id", readerId, "label", label, "serial_number", serialNumber,
                "device_type", "bluetooth", "status", "online"));
    }

    /** Gives the business a payout bank account (its default_bank); returns the bank account id. */
    public synchronized String addBankDetail(String businessId, String holder, String accountNumber, String sortCode, String bankName) {
        JsonObject b = found(businesses.get(businessId), "Business");
        String id = nextId();
        JsonObject bank = obj("id", id, "business_id", businessId, "connect_account_id", connectAccountOf(businessId),
                "account_holder_name", holder, "account_number", accountNumber, "sort_code", sortCode, "bank_name", bankName);
        bankDetails.put(id, bank);
        b.add("default_bank", copy(bank));
        return id;
    }

    /** The customer pays a payment link: it turns "paid" and a card transaction is recorded. */
    public synchronized String payLink(String linkId) {
        JsonObject l = found(links.get(linkId), "Payment link");
        if (l.get("cancel").getAsBoolean()) throw new IllegalStateException("link " + linkId + " is cancelled");
        l.addProperty("status", "paid");
        return str(recordCardTransaction(str(l, "_business_id"), Math.round(num(l, "amount") * 100), "pl_" + linkId, "pay_by_link",
                str(l, "_description")), "id");
    }

    /** Records a statement (payout invoice) of the card transactions of [businessId] between the two days. */
    public synchronized String closeStatement(String businessId, String fromDay, String toDay) {
        found(businesses.get(businessId), "Business");
        List<JsonObject> txs = where(cardTx, t -> eq(t, "_business_id", businessId) && inRange(t, fromDay, toDay));
        double minor = 0;
        for (JsonObject t : txs) minor += num(t, "amount");
        String id = nextId();
        // gross_total in major units (the screens show it as it is); the rows keep minor units.
        JsonObject s = obj("id", id, "from_date", fromDay, "to_date", toDay, "gross_total", money(minor / 100.0),
                "payout_invoice_raw", obj("transactionList", views(txs)), "_business_id", businessId);
        Date d = day(toDay);
        s.addProperty("_when", d == null ? System.currentTimeMillis() : d.getTime());
        statements.put(id, s);
        return id;
    }

    /**
     * Opens an issuing wallet with a card for the business (finance side); returns the wallet id.
     * The card's PIN is [pin].
     */
    public synchronized String addWallet(String businessId, String name, String currency, double balance, String cardHolder, String pin) {
        found(businesses.get(businessId), "Business");
        String walletId = nextId();
        JsonObject w = obj("id", walletId, "wallet_id", walletId, "name", name, "currency", currency,
                "balance", money2(balance), "issuing_balance", money2(balance), "_business_id", businessId);
        wallets.put(walletId, w);
        String cardId = nextId();
        String number = "4000" + randomDigits(12);
        cards.put(cardId, obj("id", cardId, "card_id", cardId, "card_number", "**** **** **** " + number.substring(12),
                "card_holder_name", cardHolder, "cvv", randomDigits(3), "expiry", format(plusYears(3), "MM/yy"),
                "card_state", "Active", "_number", number, "_pin", pin, "_wallet_id", walletId, "_business_id", businessId));
        return walletId;
    }

    /** Sets the balance of the business's wallet ("pouch", major units). */
    public synchronized void setPouchBalance(String businessId, double balance) {
        found(businesses.get(businessId), "Business").addProperty("pouch_weight", money2(balance));
    }

    /** Opens the business's finance (bank) account with [balance]; returns the finance user id. */
    public synchronized String addFinanceAccount(String businessId, String mobile, double balance, String accountNumber, String sortCode) {
        JsonObject b = found(businesses.get(businessId), "Business");
        String id = nextId();
        financeUsers.put(id, obj("id", id, "_business_id", businessId, "_phone", mobile, "balance", money2(balance),
                "account_number", accountNumber, "sortCode", sortCode, "bank_name", "Alviria Bank",
                "account_name", str(b, "name"), "currency", "GBP"));
        b.addProperty("finance_user_id", id);
        b.addProperty("finance_user_phone_number", mobile);
        return id;
    }

    /** Issues a card (issuing module) to the business; returns its id (the Stripe-style id is "ic_" + id). */
    public synchronized String addIssuingCard(String businessId, String holderName, String email, String phone) {
        found(businesses.get(businessId), "Business");
        String id = nextId();
        String number = "4242" + randomDigits(12);
        Date exp = plusYears(3);
        issuingCards.put(id, obj("id", id, "card_id", "ic_" + id, "card_number", number.substring(12), "card_state", "active",
                "type", "virtual", "brand", "Visa", "exp_month", format(exp, "MM"), "exp_year", format(exp, "yyyy"), "currency", "gbp",
                "issuingCardHolderModel", obj("id", "ich_" + id, "name", holderName, "email", email, "phone_number", phone),
                "spendingLimitResponseModel", obj("issuingSpendingLimitModels", new JsonArray()),
                "_number", number, "_cvc", randomDigits(3), "_pin", randomDigits(4), "_business_id", businessId));
        return id;
    }

    /** Funds the business's issuing balance (a bank transfer to its funding instructions); returns the top-up id. */
    public synchronized String topUpIssuing(String businessId, double amount, String description) {
        found(businesses.get(businessId), "Business");
        String id = nextId();
        JsonObject t = obj("id", "tu_" + id, "amount", String.valueOf(Math.round(amount * 100)), "description", description,
                "status", "succeeded", "created", String.valueOf(System.currentTimeMillis() / 1000), "_business_id", businessId);
        stamp(t);
        topUps.put(id, t);
        return "tu_" + id;
    }

    /**
     * A purchase with an issued card: approved when the card is active, within its spending limits
     * and the issuing balance; declined otherwise. Returns the authorisation id.
     */
    public synchronized String addAuthorization(String issuingCardId, double amount, String merchantName) {
        JsonObject c = issuingCard(issuingCardId);
        String businessId = str(c, "_business_id");
        long minor = Math.round(amount * 100);
        boolean approved = "active".equals(str(c, "card_state")) && minor <= issuingBalance(businessId);
        for (JsonElement e : c.getAsJsonObject("spendingLimitResponseModel").getAsJsonArray("issuingSpendingLimitModels")) {
            // limits are kept in minor units, as the app sends and shows them
            if (minor > toNumber(str(e.getAsJsonObject(), "amount"), Double.MAX_VALUE)) approved = false;
        }
        String id = nextId();
        String created = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject a = obj("id", "iauth_" + id, "amount", String.valueOf(minor), "approved", String.valueOf(approved),
                "txn_id", approved ? "ipi_" + id : null, "request_history", obj("approved", approved, "amount", minor, "reason", approved ? "webhook_approved" : "insufficient_funds").toString(),
                "merchant_name", merchantName, "created", created, "status", "closed",
                "transaction", approved ? obj("id", "ipi_" + id, "txn_id", "ipi_" + id, "amount", String.valueOf(-minor), "dispute", null, "created", created) : null,
                "_business_id", businessId, "_card_id", str(c, "card_id"), "_approved", approved, "_minor", minor);
        stamp(a);
        authorizations.put("iauth_" + id, a);
        return "iauth_" + id;
    }

    /** The business's issuing balance in minor units: top-ups less approved authorisations. */
    private long issuingBalance(String businessId) {
        long balance = 0;
        for (JsonObject t : where(topUps, t -> eq(t, "_business_id", businessId))) balance += (long) toNumber(str(t, "amount"), 0);
        for (JsonObject a : where(authorizations, a -> eq(a, "_business_id", businessId) && flag(a, "_approved"))) balance -= (long) num(a, "_minor");
        return balance;
    }

    /** Opens a BaaS financial account for the business (sets its baas_id); returns the account id. */
    public synchronized String addBaasAccount(String businessId, double balance) {
        JsonObject b = found(businesses.get(businessId), "Business");
        if (blank(str(b, "baas_id"))) b.addProperty("baas_id", "baas_" + businessId);
        String id = "fa_" + nextId();
        baasAccounts.put(id, obj("id", id, "status", "active", "metadata", obj("nickname", str(b, "name")),
                "financial_addresses", obj("id", "addr_" + id, "account_number", "1" + randomDigits(7), "account_holder_name", str(b, "name"),
                        "routing_number", "04" + randomDigits(4), "swift_code", "ALVRGB22", "bank_name", "Alviria Bank",
                        "last4", null, "status", "active"),
                "_baas_id", str(b, "baas_id"), "_available", Math.round(balance * 100), "_inbound", 0, "_outbound", 0));
        JsonObject fa = baasAccounts.get(id).getAsJsonObject("financial_addresses");
        fa.addProperty("last4", str(fa, "account_number").substring(4));
        return id;
    }

    private static Date plusYears(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, n);
        return c.getTime();
    }

    private String baseUrlOr() {
        return baseUrl == null ? "http://127.0.0.1/" : baseUrl;
    }

    // ------------------------------------------------------------------ users, OTPs, sessions

    private static String normalise(String destination) {
        if (destination == null) return "";
        String d = destination.trim();
        return d.contains("@") ? d.toLowerCase(Locale.ROOT) : d.replaceAll("[\\s()-]", "");
    }

    private String sendOtp(String destination) {
        String code = randomDigits(6);
        otps.put(normalise(destination), code);
        return code;
    }

    private boolean checkOtp(String destination, String code) {
        String key = normalise(destination);
        String expected = otps.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) return false;
        otps.remove(key);
        return true;
    }

    private static String phoneOf(JsonObject user) {
        String p = str(user, "phone_number");
        return blank(p) ? str(user, "contact_numbers") : p;
    }

    private static String emailOf(JsonObject user) {
        String e = str(user, "login_email");
        return blank(e) ? str(user, "email") : e;
    }

    private JsonObject userByPhone(String phone) {
        String key = normalise(phone);
        for (JsonObject u : users.values()) if (!blank(phoneOf(u)) && normalise(phoneOf(u)).equals(key)) return u;
        return null;
    }

    private JsonObject userByEmail(String email) {
        String key = normalise(email);
        for (JsonObject u : users.values()) if (!blank(emailOf(u)) && normalise(emailOf(u)).equals(key)) return u;
        return null;
    }

    private JsonObject newUser(JsonObject in) {
        String id = nextId();
        JsonObject u = obj("id", id, "first_name", str(in, "first_name"), "last_name", str(in, "last_name"),
                "username", str(in, "username"), "email", str(in, "email"), "login_email", firstNonBlank(str(in, "login_email"), str(in, "email")),
                "contact_emails", firstNonBlank(str(in, "contact_emails"), str(in, "email")),
                "contact_numbers", firstNonBlank(str(in, "contact_numbers"), str(in, "phone_number"), ""),
                "phone_number", firstNonBlank(str(in, "phone_number"), str(in, "contact_numbers")),
                "country_id", str(in, "country_id"), "door_no", firstNonBlank(str(in, "door_no"), ""),
                "residential_address", firstNonBlank(str(in, "residential_address"), ""), "city", firstNonBlank(str(in, "city"), ""),
                "postcode", firstNonBlank(str(in, "postcode"), ""), "disabled", true,
                "id_proofs", new JsonArray(), "address_proofs", new JsonArray(), "printers", new JsonArray());
        JsonObject country = countries.get(str(in, "country_id"));
        if (country != null) u.add("country", copy(country));
        users.put(id, u);
        if (!blank(str(in, "password"))) passwords.put(id, str(in, "password"));
        return u;
    }

    private static String firstNonBlank(String... values) {
        for (String v : values) if (!blank(v)) return v;
        return null;
    }

    /** The user as answered: with the first business assigned as selected_business. */
    private JsonObject userView(JsonObject u) {
        JsonObject out = view(u);
        String bid = businessOf(str(u, "id"));
        if (bid != null && businesses.containsKey(bid)) out.add("selected_business", view(businesses.get(bid)));
        return out;
    }

    /** An answer that opens a session: the tokens go in the "x-token" and "x-refresh-token" headers. */
    private Answer signedIn(JsonObject user, JsonObject body) {
        String token = randomToken(40);
        sessions.put(token, str(user, "id"));
        Answer a = new Answer(200, body);
        a.headers.put("x-token", token);
        a.headers.put("x-refresh-token", randomToken(40));
        return a;
    }

    private JsonObject sessionUser(Received r) {
        String token = r.header("x-token");
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : users.get(uid);
    }

    private JsonObject pathUser(Map<String, String> v, String key) {
        return found(users.get(v.get(key)), "User");
    }

    private void assign(String userId, String businessId) {
        List<String> list = memberships.computeIfAbsent(userId, k -> new ArrayList<>());
        if (!list.contains(businessId)) list.add(businessId);
    }

    // ------------------------------------------------------------------ businesses

    private static final String[] PERMISSIONS = {"payworks", "pay_by_link", "qr_code", "cash", "moto_service", "report",
            "earnings", "withdraw", "dispute", "refund", "archive"};

    private JsonObject permissions(String role, boolean all) {
        JsonObject p = obj("role", role);
        for (String k : PERMISSIONS) p.addProperty(k, all || k.equals("payworks") || k.equals("cash") || k.equals("qr_code") || k.equals("pay_by_link"));
        return p;
    }

    private JsonObject newBusiness(JsonObject in) {
        if (blank(str(in, "name"))) throw new Refusal(422, "The name field is required.", "name");
        String id = nextId();
        JsonObject b = copy(in);
        b.remove("id");
        b.addProperty("id", id);
        String now = format(new Date(), "yyyy-MM-dd");
        b.addProperty("created_at", firstNonBlank(str(in, "created_at"), now));
        b.addProperty("joining_date", now);
        b.addProperty("s_location_id", "tml_" + id);
        b.addProperty("s_account_id", "acct_" + id);
        if (!b.has("disabled")) b.addProperty("disabled", false);
        if (!b.has("admin_permissions") || b.get("admin_permissions").isJsonNull()) b.add("admin_permissions", permissions("admin", true));
        if (!b.has("supervisor_permissions") || b.get("supervisor_permissions").isJsonNull()) b.add("supervisor_permissions", permissions("supervisor", false));
        if (!b.has("business_commissions") || b.get("business_commissions").isJsonNull()) {
            b.add("business_commissions", obj("transfer_charge", 0, "transfer_charge_type", "fixed", "transfer_charge_back", 0,
                    "minimum_transfer_charge", 0, "wallet_transfer_charge", 0, "wallet_transfer_charge_type", "fixed",
                    "baas_out_fee", 0, "baas_out_fee_type", "fixed"));
        }
        if (!b.has("card_readers")) b.add("card_readers", new JsonArray());
        // The sign-up form sends the chosen country's id as "currency": the business is in that country.
        if (blank(str(b, "country_id")) && countries.containsKey(str(b, "currency"))) {
            b.addProperty("country_id", str(b, "currency"));
            b.addProperty("currency", str(countries.get(str(b, "country_id")), "currency_code"));
        }
        if (blank(str(b, "currency"))) {
            JsonObject c = countries.get(str(b, "country_id"));
            b.addProperty("currency", c == null ? "GBP" : str(c, "currency_code"));
        }
        JsonObject country = countries.get(str(b, "country_id"));
        if (country != null) b.add("country", copy(country));
        businesses.put(id, b);
        return b;
    }

    private JsonObject business(String id) {
        return found(businesses.get(id), "Business");
    }

    // ------------------------------------------------------------------ card and cash transactions

    /**
     * Card rows hold amounts in minor units (pence), as the app divides them by 100; a refund is
     * its own row (reporting_category "refund", negative amount).
     */
    private JsonObject recordCardTransaction(String businessId, long minor, String txnId, String service, String description) {
        String id = nextId();
        Date now = new Date();
        JsonObject t = obj("id", id, "txn_id", txnId, "amount", minor, "status", "succeeded", "reporting_category", "charge",
                "description", description, "service", service, "source", service, "transaction_date_time", format(now, DATE_TIME),
                "created_at", format(now, DATE_TIME), "total_refund_amount", 0, "withdrawal_fee", 0, "total_amount", minor,
                "_business_id", businessId, "_archived", false);
        stamp(t);
        cardTx.put(id, t);
        return t;
    }

    /** A card row matches the list's status filter: "" every row, "charge" payments, "refund"/"refunded" refunds, else by status. */
    private static boolean statusMatches(JsonObject t, String status) {
        if (blank(status)) return true;
        if (status.equals("charge")) return eq(t, "reporting_category", "charge");
        if (status.startsWith("refund")) return eq(t, "reporting_category", "refund");
        return status.equalsIgnoreCase(str(t, "status"));
    }

    private JsonObject page(List<JsonObject> list, Received r, int defaultPerPage) {
        int perPage = (int) toNumber(r.param("per_page"), defaultPerPage);
        int page = Math.max(1, (int) toNumber(r.param("page"), 1));
        int from = Math.min(list.size(), (page - 1) * Math.max(perPage, 1));
        int to = perPage <= 0 ? list.size() : Math.min(list.size(), from + perPage);
        return obj("total", list.size(), "current_page", page, "per_page", perPage, "data", views(list.subList(from, to)));
    }

    private List<JsonObject> businessCardTx(String businessId) {
        return where(cardTx, t -> eq(t, "_business_id", businessId));
    }

    /** Card rows summed in major units: {gross of payments, refunds, number of payments, number of refunds}. */
    private static double[] cardTotals(List<JsonObject> txs) {
        double gross = 0, refunds = 0;
        int payments = 0, refundRows = 0;
        for (JsonObject t : txs) {
            if (eq(t, "reporting_category", "charge")) {
                gross += num(t, "amount");
                payments++;
            } else if (eq(t, "reporting_category", "refund")) {
                refunds += Math.abs(num(t, "amount"));
                refundRows++;
            }
        }
        return new double[]{money(gross / 100.0), money(refunds / 100.0), payments, refundRows};
    }

    private static double cashTotal(List<JsonObject> txs) {
        double sum = 0;
        for (JsonObject t : txs) sum += num(t, "amount");
        return money(sum);
    }

    /** The [from, to) millis of a day_type window ("today", "yesterday", "last_week", "last_month", "last_year"), shifted back [shift] windows. */
    private static long[] window(String dayType, int shift) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        int field;
        int span;
        switch (dayType == null ? "today" : dayType) {
            case "yesterday": start.add(Calendar.DAY_OF_MONTH, -1); field = Calendar.DAY_OF_MONTH; span = 1; break;
            case "last_week": start.add(Calendar.DAY_OF_MONTH, -6); field = Calendar.DAY_OF_MONTH; span = 7; break;
            case "last_month": start.add(Calendar.DAY_OF_MONTH, -29); field = Calendar.DAY_OF_MONTH; span = 30; break;
            case "last_year": start.add(Calendar.MONTH, -11); start.set(Calendar.DAY_OF_MONTH, 1); field = Calendar.MONTH; span = 12; break;
            default: field = Calendar.DAY_OF_MONTH; span = 1; break;
        }
        start.add(field, -span * shift);
        Calendar end = (Calendar) start.clone();
        end.add(field, span);
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis()};
    }

    private List<JsonObject> inWindow(List<JsonObject> txs, long[] w) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : txs) {
            long when = (long) num(t, "_when");
            if (when >= w[0] && when < w[1]) out.add(t);
        }
        return out;
    }

    /** Revenue per slot of the window: hours for one day, days for weeks/months, months for a year. */
    private JsonArray graph(List<JsonObject> txs, String dayType, long[] w) {
        boolean hours = !"last_week".equals(dayType) && !"last_month".equals(dayType) && !"last_year".equals(dayType);
        boolean months = "last_year".equals(dayType);
        LinkedHashMap<String, double[]> slots = new LinkedHashMap<>();
        LinkedHashMap<String, String> labels = new LinkedHashMap<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(w[0]);
        while (c.getTimeInMillis() < w[1]) {
            String key = format(c.getTime(), hours ? "HH" : months ? "yyyy-MM" : "yyyy-MM-dd");
            slots.put(key, new double[]{0});
            labels.put(key, format(c.getTime(), hours ? "HH:00" : months ? "MMM" : "dd MMM"));
            c.add(hours ? Calendar.HOUR_OF_DAY : months ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
        }
        for (JsonObject t : txs) {
            String key = format(new Date((long) num(t, "_when")), hours ? "HH" : months ? "yyyy-MM" : "yyyy-MM-dd");
            double[] slot = slots.get(key);
            if (slot != null) slot[0] += num(t, "amount") / 100.0;
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : slots.entrySet()) {
            out.add(obj("schedule", e.getKey(), "schedule_string", labels.get(e.getKey()), "revenue", money2(e.getValue()[0])));
        }
        return out;
    }

    private static String difference(double now, double before) {
        return money2(money(now - before));
    }

    /** What the business can withdraw, in major units: its card payments less refunds and payouts. */
    private double availableBalance(String businessId) {
        double minor = 0;
        for (JsonObject t : businessCardTx(businessId)) minor += num(t, "amount");
        for (JsonObject p : where(payouts, p -> eq(p, "_business_id", businessId))) minor -= num(p, "amount");
        return money(minor / 100.0);
    }

    private JsonArray idsOf(Received r) {
        String raw = r.param("ids");
        if (blank(raw)) throw new Refusal(422, "The ids field is required.", "ids");
        try {
            JsonElement e = JsonParser.parseString(raw);
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (RuntimeException ignored) {
            // a single id or a comma list
        }
        JsonArray a = new JsonArray();
        for (String s : raw.split(",")) if (!s.trim().isEmpty()) a.add(s.trim().replace("\"", ""));
        return a;
    }

    // ------------------------------------------------------------------ routes

    private void defineRoutes() {
        // --- site settings, countries, company lookup
        Handler settings = (r, v) -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, String> e : siteSettings.entrySet()) a.add(obj("key", e.getKey(), "value", e.getValue()));
            return a;
        };
        open("GET", "api/site-settings", settings);
        open("GET", "api/countries", (r, v) -> obj("data", arr(countries.values())));
        open("GET", "api/businesses/company-number/{number}", (r, v) ->
                view(found(companies.get(v.get("number").trim().toUpperCase(Locale.ROOT)), "Company " + v.get("number"))));

        // --- sign-up: users
        open("POST", "api/users/direct-create", (r, v) -> {
            JsonObject in = r.json == null ? new JsonObject() : r.json;
            if (blank(str(in, "first_name"))) throw new Refusal(422, "The first name field is required.", "first_name");
            String email = firstNonBlank(str(in, "login_email"), str(in, "email"));
            if (blank(email) || !email.contains("@")) throw new Refusal(422, "The email must be a valid email address.", "email");
            String phone = firstNonBlank(str(in, "phone_number"), str(in, "contact_numbers"));
            if (blank(phone)) throw new Refusal(422, "The phone number field is required.", "phone_number");
            if (blank(str(in, "password")) || str(in, "password").length() < 6) throw new Refusal(422, "The password must be at least 6 characters.", "password");
            if (userByEmail(email) != null) throw new Refusal(422, "The email has already been taken.", "email");
            if (userByPhone(phone) != null) throw new Refusal(422, "The phone number has already been taken.", "phone_number");
            JsonObject u = newUser(in);
            sendOtp(phone);
            sendOtp(email);
            return userView(u);
        });
        open("POST", "api/users/{id}/direct-update", (r, v) -> {
            JsonObject u = pathUser(v, "id");
            String otp = r.param("otp");
            if (blank(otp)) throw new Refusal(422, "The otp field is required.", "otp");
            if (!checkOtp(phoneOf(u), otp) && !checkOtp(emailOf(u), otp)) throw new Refusal(422, "The OTP is invalid or has expired.", "otp");
            u.addProperty("disabled", false);
            JsonObject out = userView(u);
            out.addProperty("message", "Your account is verified.");
            // A verified sign-up is signed in, as after a login.
            return signedIn(u, out);
        });
        open("POST", "api/users/{id}/direct-resend-otp", (r, v) -> {
            JsonObject u = pathUser(v, "id");
            JsonObject in = r.json == null ? new JsonObject() : r.json;
            String phone = firstNonBlank(str(in, "contact_numbers"), str(in, "phone_number"));
            String email = firstNonBlank(str(in, "login_email"), str(in, "email"));
            if (!blank(phone) && !normalise(phone).equals(normalise(phoneOf(u)))) {
                JsonObject other = userByPhone(phone);
                if (other != null && other != u) throw new Refusal(422, "The phone number has already been taken.", "contact_numbers");
                u.addProperty("contact_numbers", phone);
                u.addProperty("phone_number", phone);
            }
            if (!blank(email) && !normalise(email).equals(normalise(emailOf(u)))) {
                if (!email.contains("@")) throw new Refusal(422, "The email must be a valid email address.", "login_email");
                JsonObject other = userByEmail(email);
                if (other != null && other != u) throw new Refusal(422, "The email has already been taken.", "login_email");
                u.addProperty("login_email", email);
                u.addProperty("email", email);
            }
            sendOtp(phoneOf(u));
            sendOtp(emailOf(u));
            return userView(u);
        });
        open("POST", "api/id-proofs", (r, v) -> {
            JsonObject u = found(users.get(required(r, "user_id", "user id")), "User");
            String type = required(r, "type", "type");
            if (r.files.isEmpty()) throw new Refusal(422, "The front image field is required.", "front_image");
            String id = nextId();
            JsonObject proof = obj("id", id, "type", firstNonBlank(r.param("type_proof"), type), "file", r.files.values().iterator().next(),
                    "id_number", r.param("id_number"), "_user_id", str(u, "id"));
            proofs.put(id, proof);
            u.getAsJsonArray(type.toLowerCase(Locale.ROOT).contains("address") ? "address_proofs" : "id_proofs").add(obj("type", str(proof, "type")));
            return userView(u);
        });

        // --- login by mobile + OTP
        open("POST", "epos/login-with-otp", (r, v) -> {
            String phone = required(r, "phone_number", "phone number");
            JsonObject u = userByPhone(phone);
            if (u == null) throw new Refusal(404, "No account is registered with this mobile number.", "phone_number");
            String otp = r.param("otp");
            if (blank(otp)) {
                sendOtp(phone);
                return obj("id", str(u, "id"), "phone_number", phoneOf(u), "message", "An OTP has been sent to your mobile number.");
            }
            if (!checkOtp(phone, otp)) throw new Refusal(422, "The OTP is invalid or has expired.", "otp");
            return signedIn(u, userView(u));
        });

        // --- profile changes
        open("POST", "api/users/forget-password", (r, v) -> {
            String email = required(r, "login_email", "email");
            JsonObject u = userByEmail(email);
            if (u == null) throw new Refusal(404, "We can't find a user with that email address.", "login_email");
            String otp = r.param("otp");
            if (blank(otp)) {
                sendOtp(email);
                JsonObject out = userView(u);
                out.addProperty("message", "An OTP has been sent to your email address.");
                return out;
            }
            if (!checkOtp(email, otp)) throw new Refusal(422, "The OTP is invalid or has expired.", "otp");
            JsonObject out = userView(u);
            out.addProperty("message", "OTP verified.");
            return out;
        });
        on("POST", "api/users/{id}/password-check", (r, v) -> {
            JsonObject u = pathUser(v, "id");
            String password = required(r, "password", "password");
            if (!password.equals(passwords.get(str(u, "id")))) throw new Refusal(422, "The current password is incorrect.", "password");
            return userView(u);
        });
        on("POST", "api/users/{id}/change-password", (r, v) -> {
            JsonObject u = pathUser(v, "id");
            String password = required(r, "password", "password");
            if (password.length() < 6) throw new Refusal(422, "The password must be at least 6 characters.", "password");
            passwords.put(str(u, "id"), password);
            JsonObject out = userView(u);
            out.addProperty("message", "Password changed.");
            return out;
        });
        on("POST", "api/users/{id}/send-otp-both", (r, v) -> {
            JsonObject u = pathUser(v, "id");
            String type = required(r, "verify_type", "verify type");
            String value = required(r, "verify_field", type);
            boolean email = type.equalsIgnoreCase("email");
            if (email && !value.contains("@")) throw new Refusal(422, "The email must be a valid email address.", "verify_field");
            JsonObject other = email ? userByEmail(value) : userByPhone(value);
            if (other != null && other != u) throw new Refusal(422, "The " + (email ? "email" : "phone number") + " has already been taken.", "verify_field");
            sendOtp(value);
            JsonObject out = userView(u);
            out.addProperty("message", "An OTP has been sent to " + value + ".");
            return out;
        });
        on("POST", "api/users/{id}/verify-otp-both", (r, v) -> {
            JsonObject u = pathUser(v, "id");
            String type = required(r, "verify_type", "verify type");
            String value = required(r, "verify_field", type);
            if (!checkOtp(value, r.param("otp"))) throw new Refusal(422, "The OTP is invalid or has expired.", "otp");
            if (type.equalsIgnoreCase("email")) {
                u.addProperty("email", value);
                u.addProperty("login_email", value);
                u.addProperty("contact_emails", value);
            } else {
                u.addProperty("phone_number", value);
                u.addProperty("contact_numbers", value);
            }
            return userView(u);
        });
        on("POST", "api/users/{id}/all-update", (r, v) -> {
            JsonObject u = pathUser(v, "id");
            if (r.fields.isEmpty()) throw new Refusal(422, "Nothing to update.", null);
            for (Map.Entry<String, String> e : r.fields.entrySet()) {
                if (e.getKey().equals("id") || e.getKey().equals("password")) continue;
                u.addProperty(e.getKey(), e.getValue());
            }
            return userView(u);
        });

        // --- businesses
        open("POST", "api/businesses/direct-create", (r, v) -> view(newBusiness(r.json == null ? new JsonObject() : r.json)));
        open("POST", "api/businesses/direct-update/{id}", (r, v) -> {
            JsonObject b = business(v.get("id"));
            if (r.json == null) throw new Refusal(422, "A business body is required.", null);
            if (r.json.has("name") && blank(str(r.json, "name"))) throw new Refusal(422, "The name field is required.", "name");
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                String k = e.getKey();
                if (k.equals("id") || k.equals("s_location_id") || k.equals("s_account_id") || k.equals("created_at") || k.startsWith("_")) continue;
                b.add(k, e.getValue());
            }
            return view(b);
        });
        open("POST", "api/businesses/{id}/users", (r, v) -> {
            JsonObject b = business(v.get("id"));
            JsonObject u = found(users.get(required(r, "user_id", "user id")), "User");
            assign(str(u, "id"), str(b, "id"));
            return obj("message", "User assigned to the business.", "user_id", str(u, "id"), "business_id", str(b, "id"));
        });
        on("GET", "merchant/businesses", (r, v) -> {
            JsonObject u = sessionUser(r);
            if (u == null) throw new Refusal(401, "Unauthenticated.", null);
            JsonArray a = new JsonArray();
            for (String id : memberships.getOrDefault(str(u, "id"), List.of())) if (businesses.containsKey(id)) a.add(view(businesses.get(id)));
            return a;
        });
        on("GET", "merchant/businesses/{id}", (r, v) -> view(business(v.get("id"))));
        on("POST", "api/businesses/{id}/bank-details", (r, v) -> {
            JsonObject b = business(v.get("id"));
            JsonObject in = r.json == null ? new JsonObject() : r.json;
            String holder = str(in, "account_holder_name"), number = str(in, "account_number"), sort = str(in, "sort_code");
            if (blank(holder)) throw new Refusal(422, "The account holder name field is required.", "account_holder_name");
            if (blank(number) || !number.matches("\\d{8}")) throw new Refusal(422, "The account number must be 8 digits.", "account_number");
            if (blank(sort) || !sort.replace("-", "").matches("\\d{6}")) throw new Refusal(422, "The sort code must be 6 digits.", "sort_code");
            String id = nextId();
            String connect = connectAccountOf(str(b, "id"));
            JsonObject bank = obj("id", id, "business_id", str(b, "id"), "connect_account_id", connect, "account_holder_name", holder,
                    "account_number", number, "sort_code", sort, "bank_name", str(in, "bank_name"));
            bankDetails.put(id, bank);
            b.add("default_bank", copy(bank));
            return view(bank);
        });
        on("POST", "connect/connect-accounts/{connect}/bank-accounts/{bank}", (r, v) -> {
            JsonObject bank = found(bankDetails.get(v.get("bank")), "Bank account");
            if (!eq(bank, "connect_account_id", v.get("connect"))) throw new Refusal(404, "Bank account not found for this account.", null);
            JsonObject in = r.json == null ? new JsonObject() : r.json;
            for (String k : new String[]{"account_holder_name", "account_number", "sort_code", "bank_name"}) {
                String val = str(in, k);
                if (val == null) continue;
                if (k.equals("account_number") && !val.matches("\\d{8}")) throw new Refusal(422, "The account number must be 8 digits.", k);
                if (k.equals("sort_code") && !val.replace("-", "").matches("\\d{6}")) throw new Refusal(422, "The sort code must be 6 digits.", k);
                bank.addProperty(k, val);
            }
            JsonObject b = businesses.get(str(bank, "business_id"));
            if (b != null) b.add("default_bank", copy(bank));
            return view(bank);
        });
        on("POST", "connect/connect-accounts", (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            JsonObject b = business(businessId);
            required(r, "business_type", "business type");
            required(r, "country", "country");
            // The external account sent becomes the business's payout bank (its default_bank).
            JsonObject ext = blank(r.fields.get("external_account")) ? null : JsonParser.parseString(r.fields.get("external_account")).getAsJsonObject();
            boolean withBank = ext != null && !blank(str(ext, "account_number"));
            if (withBank) {
                if (!str(ext, "account_number").matches("\\d{8}")) throw new Refusal(422, "The account number must be 8 digits.", "account_number");
                if (!firstNonBlank(str(ext, "sort_code"), "").replace("-", "").matches("\\d{6}")) throw new Refusal(422, "The sort code must be 6 digits.", "sort_code");
            }
            String id = connectAccountOf(businessId);
            JsonObject acc = connectAccounts.get(id);
            for (String k : new String[]{"company", "external_account", "account_opener", "account_owner", "business_type", "country", "country_id"}) {
                if (r.fields.containsKey(k)) acc.addProperty("_" + k, r.fields.get(k));
            }
            JsonArray docs = new JsonArray();
            for (String f : r.files.keySet()) docs.add(f);
            acc.add("_documents", docs);
            if (withBank) {
                String bankId = nextId();
                JsonObject bank = obj("id", bankId, "business_id", businessId, "connect_account_id", id, "account_holder_name",
                        str(ext, "account_holder_name"), "account_number", str(ext, "account_number"), "sort_code", str(ext, "sort_code"),
                        "bank_name", str(ext, "bank_name"));
                bankDetails.put(bankId, bank);
                b.add("default_bank", copy(bank));
            }
            b.addProperty("connect_service", true);
            return connectView(acc);
        });
        on("GET", "connect/connect-accounts/business/{id}", (r, v) -> {
            business(v.get("id"));
            return connectView(connectAccounts.get(connectAccountOf(v.get("id"))));
        });

        // --- devices
        on("POST", "merchant/businesses/{id}/device-registrations", (r, v) -> {
            JsonObject b = business(v.get("id"));
            String device = required(r, "device_id", "device id");
            String key = str(b, "id") + "/" + device;
            JsonObject d = devices.get(key);
            if (d == null) {
                d = obj("id", nextId(), "business_id", str(b, "id"), "device_id", device, "caller_id", false);
                devices.put(key, d);
            }
            d.addProperty("device_token", firstNonBlank(r.param("device_token"), ""));
            d.addProperty("device_type", firstNonBlank(r.param("device_type"), "Android"));
            d.addProperty("service_type", firstNonBlank(r.param("service_type"), "Merchant"));
            d.addProperty("status", firstNonBlank(r.param("status"), "Pending"));
            return view(d);
        });
        on("GET", "merchant/businesses/{id}/device-registrations/validate/{device}", (r, v) -> {
            business(v.get("id"));
            return view(found(devices.get(v.get("id") + "/" + v.get("device")), "Device registration"));
        });

        // --- card payments: payment intent + capture, connection token
        on("POST", "api/pg/payment-intent", (r, v) -> newIntent(r, false));
        on("POST", "api/hardware-orders/payment-intent", (r, v) -> newIntent(r, true));
        on("POST", "api/pg/payment-intent-capture", (r, v) -> {
            checkSecretKey(r, "stripe_secrete_key");
            String id = required(r, "payment_intent_id", "payment intent id");
            JsonObject pi = found(intents.get(id), "Payment intent");
            String businessId = firstNonBlank(r.param("business_id"), str(pi, "_business_id"));
            if (!eq(pi, "_business_id", businessId)) throw new Refusal(422, "The payment intent belongs to another business.", "business_id");
            if (!blank(str(pi, "_transaction_id"))) throw new Refusal(409, "This payment has already been captured.", "payment_intent_id");
            if (flag(pi, "_hardware")) throw new Refusal(422, "A hardware order payment is not captured here.", "payment_intent_id");
            String service = "card_present".equals(str(pi, "_method_types")) ? "card_reader" : "moto";
            JsonObject t = recordCardTransaction(businessId, (long) num(pi, "_amount_minor"), id, service, str(pi, "_description"));
            pi.addProperty("_transaction_id", str(t, "id"));
            pi.addProperty("status", "succeeded");
            return view(t);
        });
        Handler connectionToken = (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            JsonObject b = business(businessId);
            String location = required(r, "s_location_id", "location id");
            if (!location.equals(str(b, "s_location_id"))) throw new Refusal(422, "The location does not belong to this business.", "s_location_id");
            return obj("secret", "pst_test_" + randomToken(24));
        };
        on("GET", "api/pg/card-reader-connection-token", connectionToken);
        on("POST", "api/pg/card-reader-connection-token", connectionToken);

        // --- card transactions: list, archive, refund, receipt, disputes
        on("GET", "merchant/businesses/{id}/report-stripe-transactions", (r, v) -> {
            business(v.get("id"));
            String archive = firstNonBlank(r.param("archive_status"), "unarchived");
            String status = r.param("status");
            List<JsonObject> list = newestFirst(where(cardTx, t -> eq(t, "_business_id", v.get("id"))
                    && inRange(t, r.param("from_date"), r.param("to_date")) && statusMatches(t, status)
                    && (archive.equals("all") || flag(t, "_archived") == archive.equals("archived"))));
            return page(list, r, 20);
        });
        on("POST", "merchant/businesses/{id}/card-transactions/archive", (r, v) -> setArchived(r, v.get("id"), true));
        on("POST", "merchant/businesses/{id}/card-transactions/unarchive", (r, v) -> setArchived(r, v.get("id"), false));
        on("POST", "merchant/businesses/{id}/card-transactions/{tid}/refund", (r, v) -> {
            String businessId = firstNonBlank(r.param("business_id"), v.get("id"));
            JsonObject b = business(businessId);
            JsonObject t = found(cardTx.get(v.get("tid")), "Transaction");
            if (!eq(t, "_business_id", businessId) || !eq(t, "reporting_category", "charge")) throw new Refusal(404, "Transaction not found.", null);
            String password = required(r, "password", "password");
            boolean businessPasswords = !blank(str(b, "admin_password")) || !blank(str(b, "supervisor_password"));
            boolean ok = businessPasswords ? password.equals(str(b, "admin_password")) || password.equals(str(b, "supervisor_password"))
                    : passwordOfMember(businessId, password);
            if (!ok) throw new Refusal(422, "The password is incorrect.", "password");
            long minor = Math.round(amount(r, "amount") * 100);
            long left = (long) num(t, "amount") - (long) num(t, "total_refund_amount");
            if (minor > left) throw new Refusal(422, "The refund amount cannot be more than " + money2(left / 100.0) + ".", "amount");
            long refunded = (long) num(t, "total_refund_amount") + minor;
            t.addProperty("total_refund_amount", refunded);
            t.addProperty("total_amount", (long) num(t, "amount") - refunded);
            t.addProperty("status", refunded >= (long) num(t, "amount") ? "refunded" : "partially_refunded");
            String rid = nextId();
            Date now = new Date();
            JsonObject refund = obj("id", rid, "txn_id", "re_" + rid, "amount", -minor, "status", "refunded", "reporting_category", "refund",
                    "description", "Refund of " + firstNonBlank(str(t, "description"), str(t, "txn_id")), "service", str(t, "service"),
                    "source", str(t, "txn_id"), "transaction_date_time", format(now, DATE_TIME), "created_at", format(now, DATE_TIME),
                    "total_refund_amount", 0, "total_amount", -minor, "_business_id", businessId, "_archived", false, "_refund_of", str(t, "id"));
            stamp(refund);
            cardTx.put(rid, refund);
            return obj("id", rid, "gross_total", money(((long) num(t, "amount") - refunded) / 100.0), "from_date", null, "to_date", null,
                    "payout_invoice_raw", obj("transactionList", arr(List.of(view(t), view(refund)))));
        });
        on("POST", "merchant/businesses/{id}/card-transactions/{tid}/send-receipt", (r, v) -> {
            business(v.get("id"));
            JsonObject t = found(cardTx.get(v.get("tid")), "Transaction");
            String email = r.param("email"), mobile = r.param("mobile_number");
            if (blank(email) && blank(mobile)) throw new Refusal(422, "An email or mobile number is required.", "email");
            if (!blank(email) && !email.contains("@")) throw new Refusal(422, "The email must be a valid email address.", "email");
            if (!blank(mobile) && !mobile.replaceAll("[\\s+()-]", "").matches("\\d{7,15}")) throw new Refusal(422, "The mobile number is invalid.", "mobile_number");
            JsonArray sent = t.has("_receipts") ? t.getAsJsonArray("_receipts") : new JsonArray();
            sent.add(blank(email) ? mobile : email);
            t.add("_receipts", sent);
            return obj("message", "Receipt sent to " + (blank(email) ? mobile : email) + ".");
        });
        on("GET", "merchant/businesses/{id}/dispute-all-transactions", (r, v) -> {
            business(v.get("id"));
            String status = r.param("dispute_status");
            return views(newestFirst(where(cardTx, t -> eq(t, "_business_id", v.get("id")) && flag(t, "_dispute")
                    && (blank(status) || status.equals(str(t.getAsJsonObject("direct_stripe_transaction"), "status"))))));
        });
        on("POST", "merchant/businesses/{id}/card-transactions/{tid}/dispute-accept", (r, v) -> {
            loseDispute(disputed(v));
            return views(newestFirst(where(cardTx, x -> eq(x, "_business_id", v.get("id")) && flag(x, "_dispute"))));
        });
        on("POST", "merchant/businesses/{id}/card-transactions/{tid}/dispute-counter", (r, v) -> {
            JsonObject t = disputed(v);
            required(r, "product_description", "product description");
            required(r, "customer_name", "customer name");
            String email = required(r, "customer_email_address", "customer email address");
            if (!email.contains("@")) throw new Refusal(422, "The customer email address must be a valid email address.", "customer_email_address");
            if (r.files.isEmpty()) throw new Refusal(422, "At least one evidence file is required.", "receipt");
            JsonObject evidence = new JsonObject();
            for (Map.Entry<String, String> e : r.fields.entrySet()) evidence.addProperty(e.getKey(), e.getValue());
            for (Map.Entry<String, String> e : r.files.entrySet()) evidence.addProperty(e.getKey(), e.getValue());
            t.add("_evidence", evidence);
            t.getAsJsonObject("direct_stripe_transaction").addProperty("status", "under_review");
            JsonObject u = sessionUser(r);
            JsonObject out = u == null ? new JsonObject() : userView(u);
            out.addProperty("message", "Your evidence has been submitted.");
            return out;
        });

        // --- cash
        on("POST", "api/cash-transactions", (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            business(businessId);
            double amount = amount(r, "amount");
            String id = nextId();
            Date now = new Date();
            SimpleDateFormat iso = new SimpleDateFormat(ISO_MICROS, Locale.ROOT);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject t = obj("id", id, "amount", money(amount), "status", "succeeded", "reporting_category", "charge",
                    "description", r.param("description"), "service", "cash", "source", "cash", "created_at", iso.format(now),
                    "transaction_date_time", format(now, DATE_TIME), "total_refund_amount", 0, "total_amount", money(amount),
                    "_business_id", businessId, "_device_id", r.param("device_id"));
            stamp(t);
            cashTx.put(id, t);
            return view(t);
        });
        on("GET", "api/cash-transactions", (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            business(businessId);
            return page(newestFirst(where(cashTx, t -> eq(t, "_business_id", businessId) && inRange(t, r.param("from_date"), r.param("to_date")))), r, 10);
        });

        // --- reports, earnings, statements, overview
        on("POST", "merchant/businesses/{id}/report-summary", (r, v) -> {
            business(v.get("id"));
            List<JsonObject> txs = where(cardTx, t -> eq(t, "_business_id", v.get("id")) && inRange(t, r.param("from_date"), r.param("to_date")));
            List<JsonObject> cash = where(cashTx, t -> eq(t, "_business_id", v.get("id")) && inRange(t, r.param("from_date"), r.param("to_date")));
            double[] card = cardTotals(txs);
            JsonArray dynamic = new JsonArray();
            dynamic.add(obj("title", "Card sales", "value", money2(card[0])));
            dynamic.add(obj("title", "Cash sales", "value", money2(cashTotal(cash))));
            dynamic.add(obj("title", "Refunds", "value", money2(card[1])));
            return obj("gross_sales", money2(card[0]), "total_refund_amount", money2(card[1]), "net_sales", money2(card[0] - card[1]),
                    "total_transactions", String.valueOf((int) card[2]), "summary_dynamic", dynamic);
        });
        on("POST", "merchant/businesses/{id}/earning-summary", (r, v) -> {
            business(v.get("id"));
            String type = firstNonBlank(r.param("day_type"), "today");
            List<JsonObject> all = businessCardTx(v.get("id"));
            long[] now = window(type, 0), before = window(type, 1);
            List<JsonObject> cur = inWindow(all, now), prev = inWindow(all, before);
            double[] a = cardTotals(cur), b = cardTotals(prev);
            return obj("total_transactions", String.valueOf((int) a[2]), "gross_sales", money2(a[0]), "previous_gross_sales", money2(b[0]),
                    "difference_gross_sales", difference(a[0], b[0]), "total_refund", String.valueOf((int) a[3]),
                    "total_refund_amount", money2(a[1]), "previous_total_refund_amount", money2(b[1]),
                    "difference_total_refund_amount", difference(a[1], b[1]), "transactionList", views(newestFirst(cur)),
                    "graph_report", graph(cur, type, now), "previous_graph_report", graph(prev, type, before));
        });
        on("GET", "merchant/businesses/{id}/statements", (r, v) -> {
            business(v.get("id"));
            return views(newestFirst(where(statements, s -> eq(s, "_business_id", v.get("id")) && inRange(s, r.param("from_date"), r.param("to_date")))));
        });
        // The statement's page (the app opens it in its web view): its own rows and totals.
        on("GET", "merchant/businesses/{id}/statements/{sid}/download", (r, v) -> {
            JsonObject s = found(statements.get(v.get("sid")), "Statement");
            if (!eq(s, "_business_id", v.get("id"))) throw new Refusal(404, "Statement not found.", null);
            List<JsonObject> txs = new ArrayList<>();
            StringBuilder rows = new StringBuilder();
            for (JsonElement e : s.getAsJsonObject("payout_invoice_raw").getAsJsonArray("transactionList")) {
                JsonObject t = e.getAsJsonObject();
                txs.add(t);
                rows.append("<tr><td>").append(str(t, "transaction_date_time")).append("</td><td>")
                        .append(String.valueOf(str(t, "description")).replace("&", "&amp;").replace("<", "&lt;"))
                        .append("</td><td>").append(money2(num(t, "amount") / 100.0)).append("</td></tr>");
            }
            double[] totals = cardTotals(txs);
            Answer a = new Answer(200, null);
            a.contentType = "text/html; charset=utf-8";
            a.text = "<html><body><h1>Statement " + str(s, "from_date") + " to " + str(s, "to_date") + "</h1><table>" + rows
                    + "</table><p>Sales: " + money2(totals[0]) + "</p><p>Refunds: " + money2(totals[1])
                    + "</p><p>Net: " + money2(totals[0] - totals[1]) + "</p></body></html>";
            return a;
        });
        on("GET", "api/businesses/{id}/payout-invoices", (r, v) -> {
            business(v.get("id"));
            return obj("statementList", views(newestFirst(where(statements, s -> eq(s, "_business_id", v.get("id"))
                    && inRange(s, r.param("from_date"), r.param("to_date"))))));
        });
        on("GET", "tiffintom/dashboard/payment-overview", (r, v) -> {
            String businessId = required(r, "restaurant_id", "restaurant id");
            double[] t = cardTotals(where(cardTx, x -> eq(x, "_business_id", businessId)));
            return obj("total_amount", money(t[0] - t[1]), "total_transactions", (int) t[2]);
        });
        // Answers in the shape of Stripe's list of balance transactions, but the caller is found
        // from the x-token session header, not from a Stripe secret key. Only the first business
        // assigned to that user (businessOf) is read, and a user with no business gets an empty
        // list.
        on("GET", "v1/balance_transactions", (r, v) -> {
            JsonObject u = sessionUser(r);
            if (u == null) throw new Refusal(401, "Unauthenticated.", null);
            String businessId = businessOf(str(u, "id"));
            JsonArray data = new JsonArray();
            // Every card row of that business comes back in one answer, newest first. No limit or
            // starting_after parameter is read, unlike Stripe, which returns at most one page per
            // call (ten rows by default).
            if (businessId != null) for (JsonObject t : newestFirst(businessCardTx(businessId))) {
                data.add(obj("id", "txn_" + str(t, "id"), "amount", (long) num(t, "amount"), "type", str(t, "reporting_category"), "source", str(t, "txn_id")));
            }
            // has_more is always false here because the whole list was sent above; Stripe sets it
            // to true when more rows follow the page it returned.
            return obj("object", "list", "data", data, "has_more", false);
        });

        // --- payouts (withdraw)
        on("GET", "api/payout-requests", (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            business(businessId);
            if (blank(r.param("amount"))) return views(newestFirst(where(payouts, p -> eq(p, "_business_id", businessId))));
            double amount = amount(r, "amount");
            double fee = withdrawalFee(businessId, amount);
            double available = availableBalance(businessId);
            if (amount > available + 1e-9) throw new Refusal(422, "Insufficient balance: " + money2(available) + " available.", "amount");
            if (fee >= amount) throw new Refusal(422, "The amount must be more than the withdrawal fee of " + money2(fee) + ".", "amount");
            String external = required(r, "external_account_id", "bank account");
            String id = nextId();
            Date now = new Date();
            // The row is listed with the card rows (amount in minor units); fee and total are major units as in the summary.
            JsonObject p = obj("id", id, "txn_id", "po_" + id, "amount", Math.round(amount * 100), "withdrawal_fee", fee, "total_amount", money(amount - fee),
                    "status", firstNonBlank(r.param("status"), "Accepted"), "description", r.param("description"),
                    "descriptor", r.param("note"), "reporting_category", "payout", "transaction_date_time", format(now, DATE_TIME),
                    "created_at", format(now, DATE_TIME), "_business_id", businessId, "_external_account_id", external);
            stamp(p);
            payouts.put(id, p);
            return view(p);
        });
        on("POST", "api/payout-requests/payout-summary", (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            business(businessId);
            double amount = amount(r, "amount");
            double fee = withdrawalFee(businessId, amount);
            double available = availableBalance(businessId);
            if (amount > available + 1e-9) throw new Refusal(422, "Insufficient balance: " + money2(available) + " available.", "amount");
            if (fee >= amount) throw new Refusal(422, "The amount must be more than the withdrawal fee of " + money2(fee) + ".", "amount");
            // What the merchant receives: the amount less the fee.
            return obj("amount", money(amount), "withdrawal_fee", fee, "total_amount", money(amount - fee), "status", "summary",
                    "description", r.param("description"), "descriptor", r.param("note"));
        });

        // --- payment links (pay by link, QR)
        on("POST", "epos/tiffintom/payment-message", (r, v) -> {
            checkSecretKey(r, "secretkey");
            String businessId = required(r, "business_id", "business id");
            business(businessId);
            double amount = amount(r, "amount");
            String phone = r.param("phone");
            if (phone != null && !phone.isEmpty() && !phone.replaceAll("[\\s+()-]", "").matches("\\d{7,15}")) throw new Refusal(422, "The phone number is invalid.", "phone");
            String id = nextId();
            SimpleDateFormat iso = new SimpleDateFormat(ISO_MICROS, Locale.ROOT);
            JsonObject l = obj("id", Integer.parseInt(id), "amount", money(amount), "phone", phone, "status", "pending", "cancel", false,
                    "created", iso.format(new Date()), "payment_link", baseUrlOr() + "pay/" + randomToken(16),
                    "_business_id", businessId, "_description", r.param("description"), "_order_id", r.param("order_id"), "_sent", blank(phone) ? 0 : 1);
            stamp(l);
            links.put(id, l);
            return obj("paymentMessageModel", obj("id", Integer.parseInt(id), "payment_link", str(l, "payment_link")));
        });
        on("GET", "epos/tiffintom/payment-message", (r, v) -> {
            String businessId = r.param("business_id");
            return obj("data", views(newestFirst(where(links, l -> (blank(businessId) || eq(l, "_business_id", businessId))
                    && inRange(l, r.param("from_date"), r.param("to_date"))))));
        });
        on("POST", "epos/tiffintom/payment-message/{id}/resend", (r, v) -> {
            JsonObject l = found(links.get(v.get("id")), "Payment link");
            if (l.get("cancel").getAsBoolean()) throw new Refusal(422, "This payment link has been cancelled.", null);
            if (!"pending".equals(str(l, "status"))) throw new Refusal(422, "This payment link has already been paid.", null);
            if (!blank(r.param("amount"))) l.addProperty("amount", money(amount(r, "amount")));
            l.addProperty("_sent", (int) num(l, "_sent") + 1);
            return obj("message", "Payment link sent again.", "id", Integer.parseInt(v.get("id")), "amount", num(l, "amount"));
        });
        on("POST", "epos/tiffintom/payment-message/{id}/cancel-payment", (r, v) -> {
            JsonObject l = found(links.get(v.get("id")), "Payment link");
            if (!"pending".equals(str(l, "status"))) throw new Refusal(422, "Only a pending payment link can be cancelled.", null);
            l.addProperty("cancel", true);
            l.addProperty("status", "cancelled");
            return obj("message", "Payment link cancelled.", "id", Integer.parseInt(v.get("id")));
        });

        // --- hardware shop
        on("GET", "api/hardware-products", (r, v) -> {
            List<JsonObject> list = new ArrayList<>(products.values());
            if ("1".equals(r.param("nopaginate"))) {
                JsonArray a = new JsonArray();
                for (JsonObject p : list) a.add(obj("product_id", str(p, "product_id"), "product_name", str(p, "product_name"),
                        "price", str(p, "price"), "total", str(p, "price"), "quantity", 1));
                return a;
            }
            JsonArray a = new JsonArray();
            for (JsonObject p : list) a.add(obj("id", p.get("id"), "name", str(p, "name"), "description", str(p, "description"),
                    "amount", p.get("amount"), "productImage", p.get("productImage")));
            return obj("productList", a);
        });
        on("POST", "api/hardware-orders", (r, v) -> {
            JsonObject in = r.json == null ? new JsonObject() : r.json;
            JsonArray items = in.has("order_items") && in.get("order_items").isJsonArray() ? in.getAsJsonArray("order_items") : new JsonArray();
            if (items.isEmpty()) throw new Refusal(422, "The cart is empty.", "order_items");
            if (blank(str(in, "address")) || blank(str(in, "city")) || blank(str(in, "zipcode"))) throw new Refusal(422, "The delivery address is required.", "address");
            double total = 0;
            JsonArray lines = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = found(products.get(str(item, "product_id")), "Product " + str(item, "product_id"));
                int qty = (int) num(item, "quantity");
                if (qty <= 0) throw new Refusal(422, "The quantity must be at least 1.", "quantity");
                double line = money(num(p, "amount") * qty);
                total += line;
                lines.add(obj("product_id", str(p, "product_id"), "product_name", str(p, "name"), "price", str(p, "price"),
                        "quantity", qty, "total", money2(line)));
            }
            String txn = str(in, "txn_id");
            if (!blank(txn)) {
                JsonObject pi = found(intents.get(txn), "Payment intent");
                if (Math.round(money(total) * 100) != (long) num(pi, "_amount_minor")) throw new Refusal(422, "The payment does not match the order total " + money2(total) + ".", "txn_id");
                pi.addProperty("status", "succeeded");
            }
            String id = nextId();
            Calendar delivery = Calendar.getInstance();
            delivery.add(Calendar.DAY_OF_MONTH, 5);
            JsonObject order = obj("id", id, "order_items", lines, "sub_total", money2(total), "total", money2(total),
                    "status", blank(txn) ? "pending" : "paid", "txn_id", txn, "customer_id", str(in, "customer_id"),
                    "address", str(in, "address"), "second_line", str(in, "second_line"), "city", str(in, "city"), "zipcode", str(in, "zipcode"),
                    "delivery_date", format(delivery.getTime(), "yyyy-MM-dd"));
            orders.put(id, order);
            return obj("paymentIntentModel", obj("id", blank(txn) ? "order_" + id : txn, "client_secret", ""), "order", order);
        });

        // --- finance (Caxton): wallets, cards, PINs, banking requests
        on("GET", "api/finance/wallets-fetch", (r, v) -> views(where(wallets, w -> eq(w, "_business_id", r.param("business_id")))));
        // not_status=1 leaves out cancelled cards.
        on("GET", "api/finance/cards-fetch", (r, v) -> obj("caxTonCardListModels",
                views(where(cards, c -> eq(c, "_business_id", r.param("business_id")) && (blank(r.param("wallet_id")) || eq(c, "_wallet_id", r.param("wallet_id")))
                        && !("1".equals(r.param("not_status")) && "Canceled".equals(str(c, "card_state")))))));
        on("GET", "api/finance/get-balance/{id}", (r, v) -> {
            JsonObject w = wallets.get(v.get("id"));
            if (w == null) {
                JsonObject c = found(cards.get(v.get("id")), "Wallet");
                w = wallets.get(str(c, "_wallet_id"));
            }
            return view(w);
        });
        on("GET", "api/finance/get-pin/{id}", (r, v) -> {
            JsonObject c = cards.containsKey(v.get("id")) ? cards.get(v.get("id")) : issuingCard(v.get("id"));
            String state = String.valueOf(str(c, "card_state"));
            if (!state.equalsIgnoreCase("active")) throw new Refusal(422, "The card is " + state.toLowerCase(Locale.ROOT) + ".", null);
            return obj("pin_image", baseUrlOr() + "issuing-pin?card_id=" + str(c, "card_id"), "message", "PIN retrieved.");
        });
        on("GET", "api/finance/card-block/{id}", (r, v) -> setCardState(v.get("id"), "Blocked"));
        on("GET", "api/finance/card-unblock/{id}", (r, v) -> setCardState(v.get("id"), "Active"));
        on("GET", "issuing-pin", (r, v) -> {
            String id = required(r, "card_id", "card id");
            JsonObject c = cards.containsKey(id) ? cards.get(id) : issuingCard(id);
            Answer a = new Answer(200, null);
            a.contentType = "text/html; charset=utf-8";
            a.text = "<html><body><p id=\"pin\">" + str(c, "_pin") + "</p></body></html>";
            return a;
        });
        on("GET", "api/finance/wallet-transaction-fetch", (r, v) -> {
            List<JsonObject> list = walletTransactions(r);
            if ("1".equals(r.param("nopaginate"))) return views(list);
            JsonObject page = page(list, r, 10);
            return obj("caxTonTransactionListModels", page.get("data"), "total", page.get("total"));
        });
        on("GET", "api/finance/wallet-transaction-fetch-count", (r, v) -> count(walletTransactions(r)));
        on("GET", "api/finance/wallets-transactions-export", (r, v) -> export(walletTransactions(r), r));
        on("POST", "api/banking-requests", (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            business(businessId);
            String id = nextId();
            JsonObject q = obj("id", id, "_business_id", businessId, "status", "pending");
            for (Map.Entry<String, String> e : r.fields.entrySet()) q.addProperty(e.getKey(), e.getValue());
            if (r.fields.containsKey("email") && !blank(r.fields.get("email")) && !r.fields.get("email").contains("@")) throw new Refusal(422, "The email must be a valid email address.", "email");
            stamp(q);
            bankingRequests.put(id, q);
            return obj("message", "Your request has been received.", "pin_image", null);
        });
        on("GET", "api/banking-requests/count", (r, v) -> {
            String businessId = required(r, "business_id", "business id");
            return obj("count", where(bankingRequests, q -> eq(q, "_business_id", businessId)).size());
        });
        on("GET", "api/pouch-histories", (r, v) -> views(pouchHistory(r)));
        on("GET", "api/pouch-histories/count", (r, v) -> count(pouchHistory(r)));
        on("GET", "api/pouch-histories/export", (r, v) -> export(pouchHistory(r), r));
        on("POST", "api/pouch-histories/wallet-transfer", (r, v) -> pouchMove(r, "wallet-transfer"));
        on("POST", "api/pouch-histories/wallet-load", (r, v) -> pouchMove(r, "wallet-load"));
        on("POST", "api/pouch-histories/bank-transfer", (r, v) -> pouchMove(r, "bank-transfer"));
        on("POST", "api/pouch-histories/bank-load", (r, v) -> pouchMove(r, "bank-load"));

        // --- finance users (bank account, beneficiaries, transfers)
        on("GET", "api/finance-users/{id}/send-otp", (r, v) -> {
            JsonObject f = financeUser(v.get("id"));
            sendOtp(str(f, "_phone"));
            return obj("message", "An OTP has been sent to your mobile number.");
        });
        on("GET", "api/finance-users/{id}/balance", (r, v) -> {
            JsonObject f = financeUser(v.get("id"));
            return obj("id", str(f, "id"), "name", str(f, "account_name"), "currency", str(f, "currency"), "balance", str(f, "balance"),
                    "number", str(f, "account_number"), "bank_name", str(f, "bank_name"));
        });
        on("GET", "api/finance-users/{id}/bank-details", (r, v) -> {
            JsonObject f = financeUser(v.get("id"));
            return obj("id", str(f, "id"), "account_name", str(f, "account_name"), "account_number", str(f, "account_number"),
                    "sortCode", str(f, "sortCode"), "bank_name", str(f, "bank_name"), "currency", str(f, "currency"));
        });
        on("GET", "api/finance-users/{id}/beneficiary", (r, v) -> {
            financeUser(v.get("id"));
            String q = r.param("query");
            return views(where(beneficiaries, b -> eq(b, "_finance_user_id", v.get("id"))
                    && (blank(q) || String.valueOf(str(b, "name")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))));
        });
        on("POST", "api/finance-users/{id}/beneficiary/lookup", (r, v) -> {
            financeUser(v.get("id"));
            String number = required(r, "account_number", "account number");
            String sort = required(r, "sortCode", "sort code");
            for (JsonObject f : financeUsers.values()) {
                if (number.equals(str(f, "account_number")) && sort.replace("-", "").equals(String.valueOf(str(f, "sortCode")).replace("-", ""))) {
                    return obj("account_name", str(f, "account_name"), "name", str(f, "account_name"), "account_number", number, "sortCode", sort,
                            "bank_name", str(f, "bank_name"), "swift", "ALVRGB22");
                }
            }
            if (!number.matches("\\d{8}")) throw new Refusal(422, "The account number must be 8 digits.", "account_number");
            if (!sort.replace("-", "").matches("\\d{6}")) throw new Refusal(422, "The sort code must be 6 digits.", "sortCode");
            return obj("account_number", number, "sortCode", sort, "name", null, "account_name", null);
        });
        on("POST", "api/finance-users/{id}/beneficiary", (r, v) -> saveBeneficiary(r, v.get("id"), null));
        on("POST", "api/finance-users/{id}/beneficiary/{bid}", (r, v) -> saveBeneficiary(r, v.get("id"), v.get("bid")));
        on("DELETE", "api/finance-users/{id}/beneficiary/{bid}", (r, v) -> {
            JsonObject b = found(beneficiaries.get(v.get("bid")), "Beneficiary");
            if (!eq(b, "_finance_user_id", v.get("id"))) throw new Refusal(404, "Beneficiary not found.", null);
            beneficiaries.remove(v.get("bid"));
            return obj("message", "Beneficiary deleted.");
        });
        on("POST", "api/finance-users/{id}/transfer", (r, v) -> {
            JsonObject f = financeUser(v.get("id"));
            JsonObject b = beneficiary(v.get("id"), firstNonBlank(r.param("id"), r.param("beneficiary_id")));
            double amount = amount(r, "amount");
            if (!checkOtp(str(f, "_phone"), r.param("otp"))) throw new Refusal(422, "The OTP is invalid or has expired.", "otp");
            JsonObject b2 = businesses.get(str(f, "_business_id"));
            double fee = fee(b2 == null ? null : b2.getAsJsonObject("business_commissions"), "transfer_charge", amount);
            double balance = toNumber(str(f, "balance"), 0);
            if (amount + fee > balance + 1e-9) throw new Refusal(422, "Insufficient balance: " + money2(balance) + " available.", "amount");
            f.addProperty("balance", money2(balance - amount - fee));
            bankRow(f, -amount, firstNonBlank(r.param("notes"), r.param("description"), "Transfer to " + str(b, "name")));
            if (fee > 0) bankRow(f, -fee, "Transfer fee");
            return obj("message", "Transfer of " + money2(amount) + " to " + str(b, "name") + " completed.", "balance", str(f, "balance"));
        });
        on("GET", "api/finance-users/{id}/transactions", (r, v) -> views(bankTransactions(r, v.get("id"))));
        on("GET", "api/finance-users/{id}/transactions-count", (r, v) -> count(bankTransactions(r, v.get("id"))));
        on("GET", "api/finance-users/{id}/transactions-export", (r, v) -> export(bankTransactions(r, v.get("id")), r));

        // --- issuing cards
        on("GET", "api/issuing-cards", (r, v) -> views(where(issuingCards, c -> eq(c, "_business_id", r.param("business_id"))
                && !"canceled".equals(str(c, "card_state")))));
        on("GET", "api/issuing-cards/{id}/get-balance", (r, v) -> {
            JsonObject b = business(v.get("id"));
            long minor = issuingBalance(str(b, "id"));
            // issuing_balance is in minor units (the screens divide it by 100).
            return obj("id", str(b, "id"), "name", str(b, "name"), "currency", str(b, "currency"), "issuing_balance", String.valueOf(minor),
                    "balance", money2(minor / 100.0));
        });
        on("GET", "api/issuing-cards/reveal/{card}", (r, v) -> {
            JsonObject c = issuingCard(v.get("card"));
            if ("canceled".equals(str(c, "card_state"))) throw new Refusal(422, "The card has been cancelled.", null);
            return obj("id", str(c, "id"), "number", str(c, "_number"), "cvv", str(c, "_cvc"), "name", str(c.getAsJsonObject("issuingCardHolderModel"), "name"));
        });
        on("POST", "api/issuing-cards/{id}/enable", (r, v) -> setIssuingState(v.get("id"), true, false, null));
        on("POST", "api/issuing-cards/{id}/disable", (r, v) -> setIssuingState(v.get("id"), false, false, null));
        on("POST", "api/issuing-cards/{id}/delete", (r, v) -> setIssuingState(v.get("id"), false, true, r.param("cancellation_reason")));
        on("POST", "api/issuing-cards/{id}/funding-instruction", (r, v) -> {
            JsonObject c = issuingCard(v.get("id"));
            JsonObject b = business(str(c, "_business_id"));
            String seed = String.format(Locale.ROOT, "%08d", Math.abs(str(b, "id").hashCode()) % 100000000);
            return obj("bank_transfer", obj("financial_addresses", arr(List.of(obj("sort_code",
                    obj("sort_code", "04" + seed.substring(0, 4), "account_number", seed, "account_holder_name", str(b, "name")))))));
        });
        // The wallet screens block and unblock a wallet card with a GET on this one URL: it toggles.
        on("GET", "api/issuing-cards/{id}", (r, v) -> {
            if (cards.containsKey(v.get("id"))) {
                JsonObject c = cards.get(v.get("id"));
                boolean blocked = "Blocked".equalsIgnoreCase(str(c, "card_state"));
                c.addProperty("card_state", blocked ? "Active" : "Blocked");
                return obj("message", blocked ? "Card unblocked." : "Card blocked.");
            }
            JsonObject out = view(issuingCard(v.get("id")));
            out.addProperty("message", "Card " + str(out, "card_state") + ".");
            return out;
        });
        on("POST", "api/issuing-cards/{id}", (r, v) -> {
            JsonObject c = issuingCard(v.get("id"));
            String raw = required(r, "spending_limits", "spending limits");
            JsonArray limits = new JsonArray();
            try {
                for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    double amount = toNumber(str(in, "amount"), -1);
                    if (amount <= 0) throw new Refusal(422, "Each spending limit needs a positive amount.", "spending_limits");
                    String interval = firstNonBlank(str(in, "interval"), "per_authorization");
                    if (!List.of("per_authorization", "daily", "weekly", "monthly", "yearly", "all_time").contains(interval)) {
                        throw new Refusal(422, "Unknown spending limit interval: " + interval + ".", "spending_limits");
                    }
                    limits.add(obj("amount", str(in, "amount"), "interval", interval));
                }
            } catch (IllegalStateException | com.google.gson.JsonParseException e) {
                throw new Refusal(422, "The spending limits must be a JSON list.", "spending_limits");
            }
            c.add("spendingLimitResponseModel", obj("issuingSpendingLimitModels", limits));
            return obj("message", "Spending limits updated.");
        });
        on("GET", "api/issuing-authorizations", (r, v) -> {
            List<JsonObject> list = authorizationsFor(r);
            if ("1".equals(r.param("nopaginate"))) return views(list);
            JsonObject page = page(list, r, 10);
            return obj("issuingTransactionListModels", page.get("data"), "total", page.get("total"));
        });
        on("GET", "api/issuing-authorizations/count", (r, v) -> minorCount(authorizationsFor(r)));
        on("GET", "api/issuing-authorizations/export", (r, v) -> export(authorizationsFor(r), r));
        on("GET", "api/topup-transactions", (r, v) -> {
            String query = r.param("query");
            return views(newestFirst(where(topUps, t -> eq(t, "_business_id", r.param("business_id")) && inRange(t, r.param("from_date"), r.param("to_date"))
                    && (blank(query) || String.valueOf(str(t, "description")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))))));
        });
        on("POST", "api/issuing-disputes/load", (r, v) -> {
            String transaction = required(r, "transaction", "transaction");
            JsonObject a = null;
            for (JsonObject x : authorizations.values()) {
                if (x.get("transaction").isJsonObject() && transaction.equals(str(x.getAsJsonObject("transaction"), "txn_id"))) a = x;
            }
            found(a, "Transaction");
            String reason = required(r, "reason", "reason");
            // the dispute screen reads a refusal's message from a 400 answer
            if (!blank(str(a.getAsJsonObject("transaction"), "dispute"))) throw new Refusal(400, "This transaction is already disputed.", "transaction");
            if (reason.equals("other") && blank(r.param("explanation"))) throw new Refusal(400, "The explanation field is required.", "explanation");
            String id = "idp_" + nextId();
            JsonObject d = obj("id", id, "status", "submitted", "_transaction", transaction);
            for (Map.Entry<String, String> e : r.fields.entrySet()) d.addProperty(e.getKey(), e.getValue());
            for (Map.Entry<String, String> e : r.files.entrySet()) d.addProperty("file_" + e.getKey(), e.getValue());
            issuingDisputes.put(id, d);
            a.getAsJsonObject("transaction").addProperty("dispute", id);
            return obj("message", "Your dispute has been submitted.", "id", id);
        });

        // --- BaaS banking
        on("GET", "api/baas-financial-accounts", (r, v) -> {
            String baasId = required(r, "business_id", "business id");
            return baasOverview(baasId, r.param("financial_business_id"));
        });
        on("GET", "api/baas-financial-accounts/{baas}/balance/{acc}", (r, v) -> {
            JsonObject a = baasAccount(v.get("baas"), v.get("acc"));
            return obj("stripe_financial_account", obj("id", str(a, "id"), "balance", obj(
                    "available", obj("gbp", obj("value", (long) num(a, "_available"))),
                    "inbound_pending", obj("gbp", obj("value", (long) num(a, "_inbound"))),
                    "outbound_pending", obj("gbp", obj("value", (long) num(a, "_outbound"))))));
        });
        on("POST", "api/baas-financial-accounts/{baas}/transfer/{acc}", (r, v) -> {
            JsonObject a = baasAccount(v.get("baas"), v.get("acc"));
            JsonObject bank = baasBank(v.get("baas"), required(r, "bank_account_id", "bank account"));
            double amount = amount(r, "amount");
            double fee = baasFee(v.get("baas"), amount);
            long minor = Math.round((amount + fee) * 100);
            if (minor > (long) num(a, "_available")) throw new Refusal(422, "Insufficient balance in the account.", "amount");
            a.addProperty("_available", (long) num(a, "_available") - minor);
            baasTransaction(v.get("baas"), str(a, "id"), -amount, firstNonBlank(r.param("description"), "Transfer to " + str(bank, "account_holder_name")), bank);
            return baasOverview(v.get("baas"), r.param("financial_business_id"));
        });
        on("POST", "api/baas-financial-accounts/{baas}/credit/{acc}", (r, v) -> {
            JsonObject a = baasAccount(v.get("baas"), v.get("acc"));
            double amount = amount(r, "amount");
            a.addProperty("_available", (long) num(a, "_available") + Math.round(amount * 100));
            baasTransaction(v.get("baas"), str(a, "id"), amount, "Money loaded", null);
            return baasOverview(v.get("baas"), r.param("financial_business_id"));
        });
        on("POST", "api/baas-businesses/{baas}/fee-calculation", (r, v) -> {
            baasBank(v.get("baas"), required(r, "bank_account_id", "bank account"));
            return obj("fees", money2(baasFee(v.get("baas"), amount(r, "amount"))));
        });
        on("GET", "api/baas-recipients", (r, v) -> {
            String baasId = required(r, "business_id", "business id");
            return recipientsOf(baasId, r.param("query"));
        });
        on("POST", "api/baas-recipients/{baas}", (r, v) -> {
            baasBusiness(v.get("baas"));
            String type = firstNonBlank(r.param("entity_type"), "individual");
            String person = (firstNonBlank(r.param("given_name"), "") + " " + firstNonBlank(r.param("surname"), "")).trim();
            if (type.equals("individual") && (blank(r.param("given_name")) || blank(r.param("surname")))) throw new Refusal(422, "The given name and surname are required.", "given_name");
            if (type.equals("company") && blank(r.param("registered_name"))) throw new Refusal(422, "The registered name field is required.", "registered_name");
            String name = firstNonBlank(r.param("display_name"), type.equals("company") ? r.param("registered_name") : person);
            String email = r.param("contact_email");
            if (!blank(email) && !email.contains("@")) throw new Refusal(422, "The email must be a valid email address.", "contact_email");
            String id = nextId();
            JsonObject p = obj("id", id, "display_name", name, "contact_email", email, "phone", r.param("phone"), "s_recipient_id", "rcp_" + id,
                    "_baas_id", v.get("baas"), "_legal_name", type.equals("company") ? r.param("registered_name") : person, "_entity_type", type);
            baasRecipients.put(id, p);
            return recipientView(p);
        });
        on("GET", "api/baas-recipients/{baas}/payee/{id}", (r, v) -> {
            JsonObject p = found(baasRecipients.get(v.get("id")), "Payee");
            if (!eq(p, "_baas_id", v.get("baas"))) throw new Refusal(404, "Payee not found.", null);
            return recipientView(p);
        });
        on("DELETE", "api/baas-recipients/{id}", (r, v) -> {
            found(baasRecipients.remove(v.get("id")), "Payee");
            for (JsonObject b : baasBankAccounts.values()) if (eq(b, "_recipient_id", v.get("id"))) b.addProperty("archived", true);
            return obj("message", "Payee deleted.");
        });
        on("POST", "api/baas-bank-accounts/{baas}", (r, v) -> {
            baasBusiness(v.get("baas"));
            JsonObject p = found(baasRecipients.get(required(r, "recipient_id", "payee")), "Payee");
            String number = required(r, "account_number", "account number");
            String sort = required(r, "sort_code", "sort code");
            if (!number.matches("\\d{8}")) throw new Refusal(422, "The account number must be 8 digits.", "account_number");
            if (!sort.replace("-", "").matches("\\d{6}")) throw new Refusal(422, "The sort code must be 6 digits.", "sort_code");
            String id = nextId();
            JsonObject bank = obj("id", id, "account_number", number, "sort_code", sort, "account_holder_name", required(r, "account_holder_name", "account holder name"),
                    "bank_name", "UK bank", "last4", number.substring(4), "status", "new", "confirmation_of_payee", null,
                    "created", format(new Date(), DATE_TIME), "archived", false, "_baas_id", v.get("baas"), "_recipient_id", str(p, "id"));
            stamp(bank);
            baasBankAccounts.put(id, bank);
            return baasOverview(v.get("baas"), null);
        });
        on("GET", "api/baas-bank-accounts/{baas}/verify/{id}", (r, v) -> {
            JsonObject bank = baasBank(v.get("baas"), v.get("id"));
            JsonObject p = baasRecipients.get(str(bank, "_recipient_id"));
            String holder = normaliseName(str(bank, "account_holder_name"));
            boolean match = p != null && (holder.equals(normaliseName(str(p, "_legal_name"))) || holder.equals(normaliseName(str(p, "display_name"))));
            bank.addProperty("confirmation_of_payee", match ? "match" : "no_match");
            bank.addProperty("status", match ? "verified" : "verification_failed");
            return baasOverview(v.get("baas"), null);
        });
        on("GET", "api/baas-bank-accounts", (r, v) -> {
            String baasId = required(r, "business_id", "business id");
            String query = r.param("query");
            return views(where(baasBankAccounts, b -> eq(b, "_baas_id", baasId) && inRange(b, r.param("from_date"), r.param("to_date"))
                    && (blank(query) || String.valueOf(str(b, "account_holder_name")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))));
        });
        on("POST", "api/baas-payout-requests/{baas}", (r, v) -> {
            JsonObject a = baasAccount(v.get("baas"), required(r, "financial_account_id", "account"));
            JsonObject bank = baasBank(v.get("baas"), required(r, "bank_account_id", "bank account"));
            double amount = amount(r, "amount");
            Date when = day(r.param("scheduled_date"));
            if (when == null) throw new Refusal(422, "The scheduled date must be a date (yyyy-MM-dd).", "scheduled_date");
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0); today.set(Calendar.MINUTE, 0); today.set(Calendar.SECOND, 0); today.set(Calendar.MILLISECOND, 0);
            if (when.before(today.getTime())) throw new Refusal(422, "The scheduled date cannot be in the past.", "scheduled_date");
            if (Math.round(amount * 100) > (long) num(a, "_available")) throw new Refusal(422, "Insufficient balance in the account.", "amount");
            String id = nextId();
            JsonObject p = obj("id", id, "amount", money2(amount), "status", "scheduled", "arrival_date", format(when, "yyyy-MM-dd"),
                    "bank_account", view(bank), "financial_account", view(a), "note", r.param("note"), "_baas_id", v.get("baas"));
            stamp(p);
            baasPayouts.put(id, p);
            a.addProperty("_outbound", (long) num(a, "_outbound") + Math.round(amount * 100));
            a.addProperty("_available", (long) num(a, "_available") - Math.round(amount * 100));
            return baasOverview(v.get("baas"), r.param("financial_business_id"));
        });
        on("GET", "api/baas-payout-requests/{baas}", (r, v) -> {
            baasBusiness(v.get("baas"));
            String query = r.param("query");
            return views(newestFirst(where(baasPayouts, p -> eq(p, "_baas_id", v.get("baas")) && inRange(p, r.param("from_date"), r.param("to_date"))
                    && (blank(query) || String.valueOf(str(p, "note")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
                        || String.valueOf(str(p.getAsJsonObject("bank_account"), "account_holder_name")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))))));
        });
        on("DELETE", "api/baas-payout-requests/{id}", (r, v) -> {
            JsonObject p = found(baasPayouts.get(v.get("id")), "Scheduled payment");
            if (!"scheduled".equals(str(p, "status"))) throw new Refusal(422, "Only a scheduled payment can be cancelled.", null);
            p.addProperty("status", "canceled");
            JsonObject a = baasAccounts.get(str(p.getAsJsonObject("financial_account"), "id"));
            if (a != null) {
                long minor = Math.round(num(p, "amount") * 100);
                a.addProperty("_outbound", (long) num(a, "_outbound") - minor);
                a.addProperty("_available", (long) num(a, "_available") + minor);
            }
            return obj("message", "Scheduled payment cancelled.");
        });
        on("GET", "api/baas-bank-transactions/{baas}/customer-transactions", (r, v) -> views(newestFirst(where(baasTx,
                t -> eq(t, "_baas_id", v.get("baas")) && inRange(t, r.param("from_date"), r.param("to_date"))))));
        on("GET", "api/baas-bank-transactions/{baas}/export", (r, v) -> export(newestFirst(where(baasTx,
                t -> eq(t, "_baas_id", v.get("baas")) && inRange(t, r.param("from_date"), r.param("to_date")))), r));
    }

    // ------------------------------------------------------------------ route helpers

    private String connectAccountOf(String businessId) {
        for (JsonObject a : connectAccounts.values()) if (eq(a, "_business_id", businessId)) return str(a, "id");
        String id = "acct_" + businessId;
        connectAccounts.put(id, obj("id", id, "_business_id", businessId));
        return id;
    }

    private JsonObject connectView(JsonObject acc) {
        double balance = availableBalance(str(acc, "_business_id"));
        return obj("id", str(acc, "id"), "account_balace", obj("availableBalance", arr(List.of(obj("amount", balance)))));
    }

    private boolean passwordOfMember(String businessId, String password) {
        for (Map.Entry<String, List<String>> m : memberships.entrySet()) {
            if (m.getValue().contains(businessId) && password.equals(passwords.get(m.getKey()))) return true;
        }
        return false;
    }

    private JsonObject newIntent(Received r, boolean hardware) {
        checkSecretKey(r, "stripe_secrete_key");
        String businessId = required(r, "business_id", "business id");
        business(businessId);
        double minor = amount(r, "amount");
        if (minor < 30) throw new Refusal(422, "The amount must be at least 0.30.", "amount");
        String id = "pi_" + nextId() + randomToken(8);
        String secret = id + "_secret_" + randomToken(16);
        String currency = firstNonBlank(r.param("currency"), "GBP").toLowerCase(Locale.ROOT);
        JsonObject pi = obj("id", id, "client_secret", secret, "status", "requires_payment_method", "currency", currency,
                "_amount_minor", Math.round(minor), "_business_id", businessId, "_method_types", firstNonBlank(r.param("payment_method_types"), "card"),
                "_capture_method", firstNonBlank(r.param("capture_method"), "automatic"), "_payment_method_id", r.param("payment_method_id"),
                "_description", r.param("description"), "_hardware", hardware);
        intents.put(id, pi);
        return obj("paymentIntentModel", obj("id", id, "client_secret", secret));
    }

    private JsonArray setArchived(Received r, String businessId, boolean archived) {
        business(businessId);
        JsonArray ids = idsOf(r);
        if (ids.isEmpty()) throw new Refusal(422, "Select at least one transaction.", "ids");
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject t = cardTx.get(e.getAsString());
            if (t == null || !eq(t, "_business_id", businessId)) throw new Refusal(404, "Transaction " + e.getAsString() + " not found.", "ids");
            changed.add(t);
        }
        for (JsonObject t : changed) t.addProperty("_archived", archived);
        return views(changed);
    }

    private JsonObject disputed(Map<String, String> v) {
        business(v.get("id"));
        JsonObject t = found(cardTx.get(v.get("tid")), "Transaction");
        if (!eq(t, "_business_id", v.get("id")) || !flag(t, "_dispute")) throw new Refusal(404, "Dispute not found.", null);
        String status = str(t.getAsJsonObject("direct_stripe_transaction"), "status");
        if (!"needs_response".equals(status)) throw new Refusal(422, "This dispute is " + status.replace('_', ' ') + " and cannot be changed.", null);
        return t;
    }

    private double withdrawalFee(String businessId, double amount) {
        JsonObject b = business(businessId);
        return fee(b.getAsJsonObject("business_commissions"), "transfer_charge", amount);
    }

    /** A commission: "percentage" types take that share, others are a fixed amount; at least minimum_transfer_charge for transfers. */
    private static double fee(JsonObject commissions, String key, double amount) {
        if (commissions == null) return 0;
        double rate = num(commissions, key);
        String type = str(commissions, key + "_type");
        double fee = type != null && type.toLowerCase(Locale.ROOT).startsWith("percent") ? amount * rate / 100.0 : rate;
        if (key.equals("transfer_charge")) fee = Math.max(fee, num(commissions, "minimum_transfer_charge"));
        return money(fee);
    }

    private JsonObject setCardState(String id, String state) {
        JsonObject c = found(cards.get(id), "Card");
        if (state.equalsIgnoreCase(str(c, "card_state"))) throw new Refusal(422, "The card is already " + state.toLowerCase(Locale.ROOT) + ".", null);
        c.addProperty("card_state", state);
        return obj("message", "Card " + state + ".");
    }

    private List<JsonObject> walletTransactions(Received r) {
        String businessId = r.param("business_id");
        String walletId = r.param("wallet_id");
        String query = r.param("query");
        return newestFirst(where(walletTx, t -> eq(t, "_business_id", businessId) && !flag(t, "_pouch") && (blank(walletId) || eq(t, "_wallet_id", walletId))
                && inRange(t, r.param("from_date"), r.param("to_date"))
                && (blank(query) || String.valueOf(str(t, "description")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))));
    }

    private List<JsonObject> pouchHistory(Received r) {
        String businessId = r.param("business_id");
        String query = r.param("query");
        return newestFirst(where(walletTx, t -> eq(t, "_business_id", businessId) && flag(t, "_pouch")
                && inRange(t, r.param("from_date"), r.param("to_date"))
                && (blank(query) || String.valueOf(str(t, "description")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))));
    }

    private static JsonObject count(List<JsonObject> list) {
        double sum = 0;
        for (JsonObject t : list) sum += num(t, "amount");
        return obj("no_of_transactions", list.size(), "amount", money2(sum));
    }

    /** An export, which the screens open as a download URL: the rows as a CSV file. */
    private static Answer export(List<JsonObject> list, Received r) {
        StringBuilder csv = new StringBuilder("id,date,description,amount,status\n");
        for (JsonObject t : list) {
            String date = firstNonBlank(str(t, "created_at"), str(t, "transaction_date"), str(t, "created"), "");
            String description = firstNonBlank(str(t, "description"), str(t, "merchant_name"), "");
            csv.append(str(t, "id")).append(',').append(date).append(',').append(description.replace(",", " ")).append(',')
                    .append(str(t, "amount")).append(',').append(str(t, "status")).append('\n');
        }
        Answer a = new Answer(200, null);
        a.contentType = "text/csv; charset=utf-8";
        a.text = csv.toString();
        a.headers.put("Content-Disposition", "attachment; filename=\"transactions." + firstNonBlank(r.param("format"), "csv") + "\"");
        return a;
    }

    /** A count answer for rows whose amounts are minor-unit strings. */
    private static JsonObject minorCount(List<JsonObject> list) {
        long sum = 0;
        for (JsonObject t : list) sum += (long) toNumber(str(t, "amount"), 0);
        return obj("no_of_transactions", list.size(), "amount", money2(sum / 100.0));
    }

    /**
     * Moves money in and out of the business's wallet ("pouch", its balance is the business's
     * pouch_weight, major units). wallet-transfer: pouch to an issuing wallet (debit_amount);
     * wallet-load: wallet to pouch (credit_amount); bank-transfer: pouch to the business's bank
     * account, confirmed by the OTP sent to the finance user's mobile (debit_amount); bank-load
     * ("redeem from card"): wallet to pouch (credit_amount). The fee comes from the business's
     * commissions, taken from the side that pays.
     */
    private JsonObject pouchMove(Received r, String kind) {
        String businessId = required(r, "business_id", "business id");
        JsonObject b = business(businessId);
        boolean debit = kind.equals("wallet-transfer") || kind.equals("bank-transfer");
        String key = debit ? "debit_amount" : "credit_amount";
        double amount = amount(r, key);
        JsonObject commissions = b.getAsJsonObject("business_commissions");
        double fee = kind.equals("bank-transfer") ? fee(commissions, "transfer_charge", amount) : fee(commissions, "wallet_transfer_charge", amount);
        double pouch = toNumber(str(b, "pouch_weight"), 0);
        JsonObject wallet = null;
        JsonObject finance = null;
        if (kind.equals("bank-transfer")) {
            finance = found(financeUsers.get(str(b, "finance_user_id")), "Bank account");
            if (!checkOtp(str(finance, "_phone"), r.param("otp"))) throw new Refusal(422, "The OTP is invalid or has expired.", "otp");
        } else {
            wallet = found(wallets.get(required(r, "wallet_id", "wallet")), "Wallet");
            if (!eq(wallet, "_business_id", businessId)) throw new Refusal(404, "Wallet not found.", "wallet_id");
        }
        if (debit) {
            if (amount + fee > pouch + 1e-9) throw new Refusal(422, "Insufficient wallet balance: " + money2(pouch) + " available.", key);
            pouch -= amount + fee;
            if (wallet != null) wallet.addProperty("balance", money2(toNumber(str(wallet, "balance"), 0) + amount));
            else {
                finance.addProperty("balance", money2(toNumber(str(finance, "balance"), 0) + amount));
                bankRow(finance, amount, "From " + str(b, "name") + " wallet");
            }
        } else {
            double balance = toNumber(str(wallet, "balance"), 0);
            if (amount + fee > balance + 1e-9) throw new Refusal(422, "Insufficient card balance: " + money2(balance) + " available.", key);
            wallet.addProperty("balance", money2(balance - amount - fee));
            pouch += amount;
        }
        if (wallet != null) wallet.addProperty("issuing_balance", str(wallet, "balance"));
        b.addProperty("pouch_weight", money2(pouch));
        String counterparty = wallet != null ? str(wallet, "name") : str(finance, "account_name");
        String description = firstNonBlank(r.param("remark"), r.param("description"), kind.replace('-', ' '));
        // The pouch's history and the wallet's own history each get the move from their side.
        historyRow(b, null, debit ? -amount : amount, description, debit ? str(b, "name") : counterparty, debit ? counterparty : str(b, "name"), finance, kind);
        if (debit && fee > 0) historyRow(b, null, -fee, "Fee", str(b, "name"), "Fee", null, kind + "-fee");
        if (wallet != null) {
            historyRow(b, wallet, debit ? amount : -amount, description, debit ? str(b, "name") : counterparty, debit ? counterparty : str(b, "name"), null, kind);
            if (!debit && fee > 0) historyRow(b, wallet, -fee, "Fee", counterparty, "Fee", null, kind + "-fee");
        }
        JsonObject out = wallet != null ? view(wallet) : obj("id", str(finance, "id"), "balance", str(finance, "balance"));
        out.addProperty("message", "Transfer completed.");
        return out;
    }

    /** A row of the pouch history (wallet null) or of a wallet's transactions. */
    private void historyRow(JsonObject b, JsonObject wallet, double amount, String description, String from, String to, JsonObject finance, String kind) {
        String id = nextId();
        JsonObject t = obj("id", id, "amount", money2(amount), "status", "completed", "description", description,
                "created_at", format(new Date(), DATE_TIME), "s_bank_transaction_id", "bt_" + id, "from_user", from,
                "to_user", obj("name", to, "bank_account", finance == null ? null : str(finance, "account_number"),
                        "sort_code", finance == null ? null : str(finance, "sortCode"), "is_fee", "Fee".equals(to)),
                "_business_id", str(b, "id"), "_wallet_id", wallet == null ? null : str(wallet, "id"), "_kind", kind, "_pouch", wallet == null);
        stamp(t);
        walletTx.put(id, t);
    }

    /** A row of the business bank account's transactions (signed, major units). */
    private void bankRow(JsonObject finance, double amount, String description) {
        String id = nextId();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.ROOT);
        JsonObject t = obj("id", id, "amount", money2(amount), "status", "completed", "description", description,
                "transaction_date", iso.format(new Date()), "_finance_user_id", str(finance, "id"));
        stamp(t);
        bankTx.put(id, t);
    }

    private List<JsonObject> bankTransactions(Received r, String financeUserId) {
        financeUser(financeUserId);
        String query = r.param("query");
        return newestFirst(where(bankTx, t -> eq(t, "_finance_user_id", financeUserId) && inRange(t, r.param("from_date"), r.param("to_date"))
                && (blank(query) || String.valueOf(str(t, "description")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))));
    }

    private JsonObject financeUser(String id) {
        return found(financeUsers.get(id), "Account");
    }

    private JsonObject saveBeneficiary(Received r, String financeUserId, String id) {
        financeUser(financeUserId);
        JsonObject b = id == null ? null : found(beneficiaries.get(id), "Beneficiary");
        String name = r.param("name");
        if (b == null && blank(name)) throw new Refusal(422, "The name field is required.", "name");
        String number = r.param("account_number");
        String sort = r.param("sortCode");
        if (b == null || number != null) if (blank(number) || !number.matches("\\d{8}")) throw new Refusal(422, "The account number must be 8 digits.", "account_number");
        if (b == null || sort != null) if (blank(sort) || !sort.replace("-", "").matches("\\d{6}")) throw new Refusal(422, "The sort code must be 6 digits.", "sortCode");
        String email = r.param("email");
        if (!blank(email) && !email.contains("@")) throw new Refusal(422, "The email must be a valid email address.", "email");
        if (b == null) {
            String newId = nextId();
            b = obj("id", newId, "beneficiary_id", "ben_" + newId, "user_id", financeUserId, "_finance_user_id", financeUserId);
            beneficiaries.put(newId, b);
        }
        for (String k : new String[]{"name", "email", "phone", "account_name", "account_number", "sortCode", "iban", "swift", "bank_name",
                "country", "currency", "beneficiary_type"}) {
            String val = r.param(k);
            if (val != null) b.addProperty(k, val);
        }
        return obj("id", str(b, "id"), "message", id == null ? "Beneficiary added." : "Beneficiary updated.");
    }

    /** A beneficiary of the finance user, by its id or its beneficiary_id. */
    private JsonObject beneficiary(String financeUserId, String key) {
        if (blank(key)) throw new Refusal(422, "Select a beneficiary.", "beneficiary_id");
        for (JsonObject b : beneficiaries.values()) {
            if (eq(b, "_finance_user_id", financeUserId) && (key.equals(str(b, "id")) || key.equals(str(b, "beneficiary_id")))) return b;
        }
        throw new Refusal(404, "Beneficiary not found.", "beneficiary_id");
    }

    private JsonObject issuingCard(String id) {
        JsonObject c = issuingCards.get(id);
        if (c == null) for (JsonObject x : issuingCards.values()) if (id.equals(str(x, "card_id"))) c = x;
        return found(c, "Card");
    }

    /** Enables, disables or cancels a card: an issued card (active/blocked/canceled) or a wallet card (Active/Blocked). */
    private JsonObject setIssuingState(String id, boolean enable, boolean cancel, String reason) {
        if (cards.containsKey(id)) {
            JsonObject c = cards.get(id);
            if (cancel) {
                c.addProperty("card_state", "Canceled");
                return obj("message", "Card cancelled.");
            }
            return setCardState(id, enable ? "Active" : "Blocked");
        }
        JsonObject c = issuingCard(id);
        if ("canceled".equals(str(c, "card_state"))) throw new Refusal(422, "The card has been cancelled.", null);
        String state = cancel ? "canceled" : enable ? "active" : "blocked";
        if (state.equals(str(c, "card_state"))) throw new Refusal(422, "The card is already " + state + ".", null);
        c.addProperty("card_state", state);
        if (reason != null) c.addProperty("_cancellation_reason", reason);
        return obj("message", cancel ? "Card cancelled." : enable ? "Card activated." : "Card frozen.");
    }

    private List<JsonObject> authorizationsFor(Received r) {
        String businessId = r.param("business_id");
        String card = r.param("card_id");
        String cardKey = blank(card) ? null : issuingCards.containsKey(card) ? str(issuingCards.get(card), "card_id") : card;
        String query = r.param("query");
        return newestFirst(where(authorizations, a -> eq(a, "_business_id", businessId) && (cardKey == null || eq(a, "_card_id", cardKey))
                && inRange(a, r.param("from_date"), r.param("to_date"))
                && (blank(query) || String.valueOf(str(a, "merchant_name")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))));
    }

    private JsonObject baasBusiness(String baasId) {
        for (JsonObject b : businesses.values()) if (baasId != null && baasId.equals(str(b, "baas_id"))) return b;
        throw new Refusal(404, "Banking business not found.", null);
    }

    private JsonObject baasAccount(String baasId, String accountId) {
        JsonObject a = found(baasAccounts.get(accountId), "Financial account");
        if (!eq(a, "_baas_id", baasId)) throw new Refusal(404, "Financial account not found.", null);
        return a;
    }

    private JsonObject baasBank(String baasId, String id) {
        JsonObject b = found(baasBankAccounts.get(id), "Bank account");
        if (!eq(b, "_baas_id", baasId) || b.get("archived").getAsBoolean()) throw new Refusal(404, "Bank account not found.", null);
        return b;
    }

    private double baasFee(String baasId, double amount) {
        JsonObject b = baasBusiness(baasId);
        return fee(b.getAsJsonObject("business_commissions"), "baas_out_fee", amount);
    }

    private static String normaliseName(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
    }

    private JsonObject recipientView(JsonObject p) {
        JsonObject out = view(p);
        out.add("bank_accounts", views(where(baasBankAccounts, b -> eq(b, "_recipient_id", str(p, "id")) && !b.get("archived").getAsBoolean())));
        return out;
    }

    /** The business's payees, those whose name holds [query] when one is given. */
    private JsonArray recipientsOf(String baasId, String query) {
        JsonArray a = new JsonArray();
        for (JsonObject p : where(baasRecipients, p -> eq(p, "_baas_id", baasId)
                && (blank(query) || String.valueOf(str(p, "display_name")).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))))) a.add(recipientView(p));
        return a;
    }

    private void baasTransaction(String baasId, String accountId, double amount, String description, JsonObject bank) {
        String id = nextId();
        // amounts in pence, as the transaction screens read them
        JsonObject t = obj("id", id, "amount", String.valueOf(Math.round(amount * 100)), "status", "posted", "description", description,
                "created_at", format(new Date(), DATE_TIME), "s_bank_transaction_id", "trxn_" + id, "from_user", accountId,
                "to_user", bank == null ? null : obj("name", str(bank, "account_holder_name"), "bank_account", str(bank, "account_number"),
                        "sort_code", str(bank, "sort_code"), "is_fee", false), "_baas_id", baasId);
        stamp(t);
        baasTx.put(id, t);
    }

    /** What the BaaS screens load: accounts, bank accounts, payees, transactions, scheduled payments and the business. */
    private JsonObject baasOverview(String baasId, String financialBusinessId) {
        JsonObject business = null;
        for (JsonObject b : businesses.values()) if (baasId.equals(str(b, "baas_id"))) business = b;
        if (business == null && !blank(financialBusinessId)) business = businesses.get(financialBusinessId);
        found(business, "Banking business");
        return obj("financial_accounts", views(where(baasAccounts, a -> eq(a, "_baas_id", baasId))),
                "bank_accounts", views(where(baasBankAccounts, b -> eq(b, "_baas_id", baasId))),
                "recipients", recipientsOf(baasId, null),
                "transactions", views(newestFirst(where(baasTx, t -> eq(t, "_baas_id", baasId)))),
                "payout_requests", views(newestFirst(where(baasPayouts, p -> eq(p, "_baas_id", baasId)))),
                "business", view(business));
    }
}
