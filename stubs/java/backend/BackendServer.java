// Stands in for the app's REST backend (an OpenCart-style REST API), plus the Google Books volume search, the FCM send
// and the image hosts the code names: one loopback HTTP server that serves by path, with in-memory state seeded from
// stubs/backend-data.json (system property backend.data). The app reaches it through ServiceUrl (system property backend.url).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves every route from one loopback HttpServer: each request becomes a Req and is dispatched
 * under the server's lock, first by the exact "METHOD path" key (with /index.php keyed by its
 * route query), then by brace patterns in the order they were added. The handler's JsonElement is
 * written as JSON and its byte[] as a PNG or JPEG. A thrown Fail or any other exception becomes
 * {"success":false,"error":...} with the Fail's status or 500. Store routes come from AccountApi,
 * ShopApi and SellerApi through on(), which checks the merchant header first, and all handlers
 * read and change the maps and lists seeded in the constructor.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final SecureRandom RANDOM = new SecureRandom();

    /** A handler answers a JsonElement (sent as JSON) or a byte[] (sent as an image). */
    interface Handler { Object handle(Req r) throws Exception; }

    /** Ends a request with an HTTP status and {"success":false,"error":message}. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();

    // State, seeded from the data file; every handler runs under this object's lock.
    final JsonObject settings;
    final Map<String, JsonObject> attributes = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final JsonArray countries, universities, reasons, books;
    final JsonObject questions;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> payouts = new ArrayList<>(), ratings = new ArrayList<>(), claims = new ArrayList<>(), fcm = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    private int seq = 100;

    private BackendServer(int port, JsonObject data) throws IOException {
        settings = data.getAsJsonObject("settings");
        for (JsonElement e : data.getAsJsonArray("attributes")) attributes.put(s(e.getAsJsonObject(), "attribute_id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("categories")) categories.put(s(e.getAsJsonObject(), "category_id"), e.getAsJsonObject());
        countries = data.getAsJsonArray("countries");
        universities = data.getAsJsonArray("universities");
        reasons = data.getAsJsonArray("return_reasons");
        books = data.getAsJsonArray("google_books");
        questions = data.getAsJsonObject("rating_questions");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            setPassword(u, s(u, "password"));
            users.put(s(u, "customer_id"), u);
        }
        for (JsonElement e : data.getAsJsonArray("products")) products.put(s(e.getAsJsonObject(), "product_id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("orders")) orders.put(s(e.getAsJsonObject(), "order_id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("payouts")) payouts.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("ratings")) ratings.add(e.getAsJsonObject());

        AccountApi.routes(this);
        ShopApi.routes(this);
        SellerApi.routes(this);
        open("GET", "/books/v1/volumes", this::googleBooks);
        open("POST", "/fcm/send", this::fcmSend);
        // Answers the same fixed PNG whatever the query asks for, unlike Google Books, which
        // serves the requested volume's cover.
        open("GET", "/books/content", r -> PNG);
        open("GET", "/index.php?route=rest/data/generate", r -> dataMatrix(r.param("data")));

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on loopback; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(System.getProperty("backend.data", "stubs/backend-data.json"))), StandardCharsets.UTF_8)) {
            return new BackendServer(port, new JsonParser().parse(in).getAsJsonObject());
        }
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The FCM messages received so far, with the recipients' results. */
    public synchronized List<JsonObject> fcmMessages() {
        return new ArrayList<>(fcm);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on " + server.url() + " (run the app with -Dbackend.url=" + server.url() + ")");
    }

    // ---- routing ----

    /** A store route: checks the merchant header like the store does. Path parts in braces are captured. */
    void on(String method, String path, Handler h) {
        open(method, path, r -> {
            String merchant = s(settings, "merchant_id");
            if (!merchant.equals(r.header("X-Oc-Merchant-Id")) && !merchant.equals(r.header("X-Oc-Restadmin-Id")))
                throw new Fail(403, "Invalid merchant id");
            return h.handle(r);
        });
    }

    void open(String method, String path, Handler h) {
        if (path.contains("{")) patterns.add(new Object[]{method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), h});
        else routes.put(method + " " + path, h);
    }

    private Object dispatch(Req r) throws Exception {
        String key = r.path.equals("/index.php") ? "/index.php?route=" + r.query.get("route") : r.path;
        Handler h = routes.get(r.method + " " + key);
        if (h != null) return h.handle(r);
        for (Object[] p : patterns) {
            Matcher m = ((Pattern) p[1]).matcher(key);
            if (p[0].equals(r.method) && m.matches()) {
                r.args = new String[m.groupCount()];
                for (int i = 0; i < r.args.length; i++) r.args[i] = m.group(i + 1);
                return ((Handler) p[2]).handle(r);
            }
        }
        // Any image path with no stored bytes still gets the fixed PNG with status 200, where a
        // real image host answers a missing file with 404.
        if (r.method.equals("GET") && r.path.startsWith("/image/")) return image(r.path.substring("/image/".length()));
        throw new Fail(404, "No endpoint for " + r.method + " " + key);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(this, ex);
            Object res;
            synchronized (this) { res = dispatch(r); }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = out.length > 1 && out[0] == (byte) 0xFF && out[1] == (byte) 0xD8 ? "image/jpeg" : "image/png";
            } else {
                out = GSON.toJson((JsonElement) res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(err(f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(err(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** One request: query, JSON body (whatever the Content-Type says), form or multipart fields and files. */
    static final class Req {
        final BackendServer b;
        final String method, path;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final HttpExchange ex;
        JsonObject json = new JsonObject();
        String[] args;

        Req(BackendServer b, HttpExchange ex) throws IOException {
            this.b = b;
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.US);
            String p = ex.getRequestURI().getPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) json = new JsonParser().parse(text).getAsJsonObject();
                else parseForm(text, form);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A value from the JSON body, the form fields or the query, in that order. */
        String param(String k) {
            JsonElement e = json.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            return form.containsKey(k) ? form.get(k) : query.get(k);
        }

        String required(String k) {
            String v = param(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, "Missing " + k);
            return v.trim();
        }

        /** The customer of the X-Oc-Session session; 401 without a logged-in session. */
        JsonObject user() {
            String id = b.sessions.get(String.valueOf(header("X-Oc-Session")));
            if (id == null || !b.users.containsKey(id)) throw new Fail(401, "You must login first");
            return b.users.get(id);
        }

        private void multipart(byte[] raw, String boundary) {
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), body = part.substring(split + 4);
                if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) files.put(name.group(1), body.getBytes(StandardCharsets.ISO_8859_1));
                else form.put(name.group(1), new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : new JsonPrimitive(String.valueOf(o)));
        return a;
    }

    static JsonArray array(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject ok() { return obj("success", true); }

    static JsonObject err(String message) { return obj("success", false, "error", message); }

    static String now(String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date()); }

    String newId() { return String.valueOf(++seq); }

    static String code(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void setPassword(JsonObject u, String password) {
        String salt = code(9);
        u.addProperty("salt", salt);
        u.addProperty("password", sha256(salt + password));
    }

    static boolean checkPassword(JsonObject u, String password) {
        return password != null && sha256(s(u, "salt") + password).equals(s(u, "password"));
    }

    // ---- shared views of the state ----

    String money(double v) { return String.format(Locale.US, "%.2f", v); }

    String priceText(double v) { return money(v) + " " + s(settings, "currency"); }

    String imageUrl(String path) { return path == null ? null : s(settings, "image_base") + path; }

    /** OpenCart's resized copy: catalog/x.png becomes image/cache/catalog/x-500x500.png. */
    String thumbUrl(String path) {
        if (path == null) return null;
        int dot = path.lastIndexOf('.');
        return s(settings, "image_base") + "cache/" + path.substring(0, dot) + "-500x500" + path.substring(dot);
    }

    JsonObject product(String id) {
        JsonObject p = id == null ? null : products.get(id);
        if (p == null) throw new Fail(404, "Product not found");
        return p;
    }

    boolean available(JsonObject p) { return d(p, "quantity") > 0; }

    String mainImage(JsonObject p) {
        JsonArray imgs = array(p, "images");
        return imgs.size() == 0 ? null : imgs.get(0).getAsString();
    }

    /** Order lines, each with its order's id, buyer, rct_code and date copied in; newest first. */
    List<JsonObject> lines() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : orders.values())
            for (JsonElement e : array(o, "lines")) {
                JsonObject l = e.getAsJsonObject();
                l.addProperty("order_id", s(o, "order_id"));
                l.addProperty("buyer_id", s(o, "customer_id"));
                l.addProperty("rct_code", s(o, "rct_code"));
                l.addProperty("date_added", s(o, "date_added"));
                all.add(0, l);
            }
        return all;
    }

    JsonObject lineOf(String productId) {
        for (JsonObject l : lines()) if (productId.equals(s(l, "product_id"))) return l;
        return null;
    }

    /** A listing as the catalogue sends it (search.Datum). */
    JsonObject datum(JsonObject p) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> a : p.getAsJsonObject("attributes").entrySet()) {
            JsonObject def = attributes.get(a.getKey());
            if (def == null) continue;
            JsonObject g = groups.get(s(def, "group_id"));
            if (g == null) groups.put(s(def, "group_id"), g = obj("attribute_group_id", s(def, "group_id"), "name", s(def, "group")));
            array(g, "attribute").add(obj("attribute_id", a.getKey(), "name", s(def, "name"), "text", a.getValue().getAsString()));
        }
        List<String> others = new ArrayList<>();
        JsonArray imgs = array(p, "images");
        for (int i = 1; i < imgs.size(); i++) others.add(imageUrl(imgs.get(i).getAsString()));
        JsonObject seller = users.get(s(p, "customer_id"));
        JsonObject category = categories.get(s(p, "category_id"));
        JsonObject line = lineOf(s(p, "product_id"));
        return obj("id", s(p, "product_id"), "product_id", s(p, "product_id"), "name", s(p, "name"), "model", s(p, "name"),
                "description", s(p, "description"), "price", money(d(p, "price")), "price_formated", priceText(d(p, "price")),
                "quantity", String.valueOf((int) d(p, "quantity")), "minbuy_rating", d(p, "minbuy_rating"), "isbn", s(p, "isbn"),
                "image", imageUrl(mainImage(p)), "original_image", imageUrl(mainImage(p)), "images", arr(others), "original_images", arr(others),
                "attribute_groups", arr(groups.values()),
                "category", arr(java.util.Collections.singletonList(obj("id", s(category, "category_id"), "category_id", s(category, "category_id"), "name", s(category, "name")))),
                "customer_id", s(p, "customer_id"), "customer_name", s(seller, "firstname"),
                "order_id", line == null ? "" : s(line, "order_id"), "date_added", s(p, "date_added"));
    }

    /** A customer as the rating replies send it (sellers.Userinfo): no password, salt or token. */
    JsonObject userInfo(JsonObject u) {
        return u == null ? null : obj("customer_id", s(u, "customer_id"), "customer_group_id", "1", "store_id", "0", "firstname", s(u, "firstname"),
                "lastname", s(u, "lastname"), "email", s(u, "email"), "telephone", s(u, "telephone"), "image", "", "status", "1",
                "approved", "1", "date_added", s(u, "date_added"));
    }

    // ---- images, Google Books, FCM ----

    private Object image(String path) {
        byte[] stored = images.get(path.replace("cache/", "").replace("-500x500", ""));
        return stored != null ? stored : PNG;
    }

    private Object dataMatrix(String data) throws Exception {
        if (data == null || data.isEmpty()) throw new Fail(400, "Missing data");
        BitMatrix m = new DataMatrixWriter().encode(data, BarcodeFormat.DATA_MATRIX, 0, 0);
        int scale = 8;
        BufferedImage img = new BufferedImage(m.getWidth() * scale, m.getHeight() * scale, BufferedImage.TYPE_BYTE_GRAY);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, m.get(x / scale, y / scale) ? 0xFF000000 : 0xFFFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** GET /books/v1/volumes?q=isbn:<code> (Google's field syntax); any other q is a full-text search over title, authors and ISBNs. */
    private Object googleBooks(Req r) {
        // The reply holds every matching volume in data-file order, with no paging or ranking,
        // unlike Google Books, which ranks by relevance and returns one page set by startIndex and
        // maxResults (10 by default).
        String q = r.required("q").toLowerCase(Locale.US);
        JsonArray items = new JsonArray();
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject();
            String isbns = s(b, "isbn_13") + " " + s(b, "isbn_10");
            boolean match;
            if (q.startsWith("isbn:")) {
                match = (" " + isbns + " ").contains(" " + q.substring(5).replace("-", "").trim() + " ");
            } else {
                String text = (s(b, "title") + " " + s(b, "authors") + " " + isbns).toLowerCase(Locale.US);
                match = true;
                for (String term : q.split("\\s+")) match &= text.contains(term);
            }
            if (!match) continue;
            JsonArray ids = new JsonArray();
            ids.add(obj("type", "ISBN_13", "identifier", s(b, "isbn_13")));
            ids.add(obj("type", "ISBN_10", "identifier", s(b, "isbn_10")));
            items.add(obj("kind", "books#volume", "id", s(b, "id"), "volumeInfo", obj("title", s(b, "title"), "authors", b.get("authors"),
                    "publisher", s(b, "publisher"), "publishedDate", s(b, "publishedDate"), "description", s(b, "description"),
                    "industryIdentifiers", ids)));
        }
        JsonObject res = obj("kind", "books#volumes", "totalItems", items.size());
        if (items.size() > 0) res.add("items", items);
        return res;
    }

    /** POST /fcm/send: needs a server key; a recipient token is known when a device logged in with it. */
    private Object fcmSend(Req r) {
        String auth = r.header("Authorization");
        // Any non-empty value after "key=" passes, unlike FCM, which rejects with 401 a server key
        // that is not valid for the project.
        if (auth == null || !auth.startsWith("key=") || auth.length() <= 4) throw new Fail(401, "Unauthorized");
        List<String> to = new ArrayList<>();
        if (r.param("to") != null) to.add(r.param("to"));
        if (r.json.has("registration_ids")) for (JsonElement e : r.json.getAsJsonArray("registration_ids")) to.add(e.getAsString());
        if (to.isEmpty()) throw new Fail(400, "Missing \"to\" or \"registration_ids\" field.");
        JsonArray results = new JsonArray();
        int success = 0;
        for (String token : to) {
            boolean known = false;
            for (JsonObject u : users.values()) for (JsonElement t : array(u, "devices")) known |= t.getAsString().equals(token);
            if (known) success++;
            results.add(known ? obj("message_id", "0:" + System.nanoTime() + "%" + code(8)) : obj("error", token.isEmpty() ? "MissingRegistration" : "NotRegistered"));
        }
        // canonical_ids is always 0 here, whereas FCM can report canonical registration ids for
        // tokens that have a newer form.
        JsonObject res = obj("multicast_id", Math.abs(RANDOM.nextLong()), "success", success, "failure", to.size() - success, "canonical_ids", 0, "results", results);
        fcm.add(obj("message", r.json, "response", res));
        return res;
    }
}
