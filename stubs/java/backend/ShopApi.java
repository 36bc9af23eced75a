// Stands in for the app's REST backend (an OpenCart-style REST API): the buyer's routes — categories, custom search,
// single product, recommendations, the book wizard search, wishlist, watchlist, cart, simple confirm (the order),
// the buyer's product list, ratings and disputes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.Fail;
import static backend.BackendServer.array;
import static backend.BackendServer.d;
import static backend.BackendServer.err;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

final class ShopApi {

    private ShopApi() {
    }

    static void routes(final BackendServer b) {
        b.on("GET", "/api/rest/categories", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : b.categories.values()) {
                JsonArray groups = new JsonArray();
                for (JsonElement g : c.getAsJsonArray("filter_groups")) {
                    JsonArray filters = new JsonArray();
                    for (JsonElement f : g.getAsJsonObject().getAsJsonArray("filter"))
                        filters.add(obj("filter_id", s(f.getAsJsonObject(), "filter_id"), "name", s(f.getAsJsonObject(), "name")));
                    groups.add(obj("filter_group_id", s(g.getAsJsonObject(), "filter_group_id"), "name", s(g.getAsJsonObject(), "name"), "filter", filters));
                }
                // Every category goes out with parent_id "0" in this stub, so all of them come out
                // as top-level categories, while OpenCart sends the parent id stored for each
                // category.
                list.add(obj("category_id", s(c, "category_id"), "parent_id", "0", "name", s(c, "name"), "filters", obj("filter_groups", groups)));
            }
            return obj("success", true, "data", list);
        });

        b.on("POST", "/api/rest/products/custom_search/limit/{limit}/page/{page}", r -> {
            int limit = Integer.parseInt(r.args[0]), page = Integer.parseInt(r.args[1]);
            if (limit < 1 || page < 1) throw new Fail(400, "limit and page must be positive");
            JsonArray filters = r.json.has("filters") ? r.json.getAsJsonArray("filters") : new JsonArray();
            String university = r.param("university");
            double km = r.param("filter_address") == null ? 0 : Double.parseDouble(r.param("filter_address"));
            JsonObject from = b.settings.getAsJsonObject("origin");
            if (b.sessions.containsKey(String.valueOf(r.header("X-Oc-Session"))))
                from = AccountApi.university(b, s(r.user(), "university_id"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : b.products.values()) {
                JsonObject seller = b.users.get(s(p, "customer_id"));
                if (!b.available(p) || !matches(b, p, filters)) continue;
                if (university != null && !university.isEmpty() && !university.equals(s(seller, "university_id"))) continue;
                if (km > 0 && (from == null || distance(from, AccountApi.university(b, s(seller, "university_id"))) > km)) continue;
                hits.add(p);
            }
            final String sort = String.valueOf(r.param("sort")).replaceFirst("^(p|pd)\\.", "");
            Comparator<JsonObject> order = sort.equals("price") || sort.equals("quantity") ? Comparator.comparingDouble(p -> d(p, sort))
                    : sort.equals("name") || sort.equals("model") ? Comparator.comparing(p -> s(p, "name").toLowerCase(Locale.US))
                    : Comparator.comparing(p -> s(p, "date_added"));
            hits.sort("asc".equalsIgnoreCase(r.param("order")) ? order : order.reversed());
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) data.add(b.datum(hits.get(i)));
            return obj("success", true, "data", data);
        });

        b.on("GET", "/api/rest/products/{id}", r -> obj("success", true, "data", b.datum(b.product(r.args[0]))));

        b.on("GET", "/index.php?route=rest/recommended_product/recommendedProduct", r -> {
            JsonObject u = r.user();
            List<String> liked = new ArrayList<>(), taken = new ArrayList<>();
            for (JsonElement e : array(u, "wishlist")) liked.add(s(b.products.get(e.getAsString()), "category_id"));
            for (JsonElement e : array(u, "watchlist")) liked.add(s(b.products.get(s(e.getAsJsonObject(), "product_id")), "category_id"));
            for (JsonObject l : b.lines()) if (s(u, "customer_id").equals(s(l, "buyer_id"))) liked.add(s(b.products.get(s(l, "product_id")), "category_id"));
            for (JsonElement e : array(u, "cart")) taken.add(s(e.getAsJsonObject(), "product_id"));
            List<JsonObject> picks = new ArrayList<>();
            for (JsonObject p : b.products.values())
                if (b.available(p) && !s(u, "customer_id").equals(s(p, "customer_id")) && !taken.contains(s(p, "product_id"))) picks.add(p);
            picks.sort(Comparator.comparing((JsonObject p) -> (liked.contains(s(p, "category_id")) ? 2 : 0)
                    + (s(u, "university_id") != null && s(u, "university_id").equals(s(b.users.get(s(p, "customer_id")), "university_id")) ? 1 : 0))
                    .thenComparing(p -> s(p, "date_added")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject p : picks.subList(0, Math.min(10, picks.size())))
                list.add(obj("product_id", s(p, "product_id"), "name", s(p, "name"), "thumb", b.thumbUrl(b.mainImage(p)), "price", b.priceText(d(p, "price"))));
            return obj("success", true, "data", obj("products", list));
        });

        b.on("GET", "/index.php?route=rest/book/search", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonObject p : b.products.values())
                if (b.available(p) && r.required("degree").equals(s(p, "degree_id")) && r.required("year").equals(s(p, "year"))) {
                    JsonObject datum = b.datum(p);
                    list.add(obj("id_book", s(p, "product_id"), "name", s(p, "name"), "price", datum.get("price_formated"),
                            "image", datum.get("image"), "attribute_groups", datum.get("attribute_groups")));
                }
            return obj("success", true, "data", obj("books", list));
        });

        // ---- wishlist (product id in the path) and watchlist (product id as a form field) ----

        b.on("GET", "/api/rest/wishlist", r -> wishlist(b, r.user(), null));
        b.on("GET", "/api/rest/wishlist/{id}", r -> wishlist(b, r.user(), r.args[0]));
        b.on("POST", "/api/rest/wishlist/{id}", r -> {
            JsonArray list = array(r.user(), "wishlist");
            b.product(r.args[0]);
            if (!list.contains(new com.google.gson.JsonPrimitive(r.args[0]))) list.add(r.args[0]);
            return ok();
        });
        b.on("DELETE", "/api/rest/wishlist/{id}", r -> array(r.user(), "wishlist").remove(new com.google.gson.JsonPrimitive(r.args[0]))
                ? ok() : err("Product is not in your wish list"));

        b.on("POST", "/index.php?route=rest/wishlist/addWatchlist", r -> {
            JsonObject u = r.user();
            String id = r.required("id");
            b.product(id);
            if (watch(u, id) != null) return err("Product is already in your watchlist");
            array(u, "watchlist").add(obj("watchlist_id", b.newId(), "product_id", id));
            return ok();
        });
        b.on("POST", "/index.php?route=rest/wishlist/deletewatchlist", r -> {
            JsonObject u = r.user(), w = watch(u, r.required("id"));
            if (w == null) return err("Product is not in your watchlist");
            array(u, "watchlist").remove(w);
            return ok();
        });
        b.on("POST", "/index.php?route=rest/wishlist/watchlist_product_by_id", r -> {
            JsonObject w = watch(r.user(), r.required("product_id"));
            return obj("success", true, "data", w != null, "watchlist_id", s(w, "watchlist_id"));
        });
        b.on("GET", "/index.php?route=rest/wishlist/loadwatchlist", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(r.user(), "watchlist")) {
                JsonObject p = b.products.get(s(e.getAsJsonObject(), "product_id"));
                list.add(obj("watchlist_id", s(e.getAsJsonObject(), "watchlist_id"), "product_id", s(p, "product_id"), "name", s(p, "name"),
                        "price", b.priceText(d(p, "price")), "thumb", b.mainImage(p), "stock", b.available(p) ? "In Stock" : "Out Of Stock"));
            }
            return obj("success", true, "data", obj("products", list));
        });

        // ---- cart and order ----

        b.on("POST", "/api/rest/cart", r -> {
            JsonObject u = r.user(), p = b.product(r.required("product_id"));
            int qty = r.param("quantity") == null ? 1 : Integer.parseInt(r.param("quantity"));
            if (qty < 1) return err("Quantity must be at least 1");
            if (s(u, "customer_id").equals(s(p, "customer_id"))) return err("You cannot buy your own product");
            JsonObject item = null;
            for (JsonElement e : array(u, "cart")) if (s(e.getAsJsonObject(), "product_id").equals(s(p, "product_id"))) item = e.getAsJsonObject();
            int total = qty + (item == null ? 0 : (int) d(item, "quantity"));
            if (total > d(p, "quantity")) return err("Products marked with *** are not available in the desired quantity or not in stock!");
            if (item == null) array(u, "cart").add(item = obj("key", b.newId(), "product_id", s(p, "product_id")));
            item.addProperty("quantity", total);
            return ok();
        });
        b.on("GET", "/api/rest/cart", r -> obj("success", true, "data", cart(b, r.user())));
        b.on("GET", "/index.php?route=rest/cart/cartSummary", r -> {
            JsonObject u = r.user();
            double amount = 0;
            int count = 0;
            for (JsonElement e : array(u, "cart")) {
                amount += d(e.getAsJsonObject(), "quantity") * d(b.products.get(s(e.getAsJsonObject(), "product_id")), "price");
                count += (int) d(e.getAsJsonObject(), "quantity");
            }
            return obj("success", true, "data", obj("amount_total", b.money(amount), "currency", s(b.settings, "currency"), "quantity_total", String.valueOf(count)));
        });
        b.on("DELETE", "/api/rest/cart/empty", r -> {
            r.user().add("cart", new JsonArray());
            return ok();
        });
        b.on("DELETE", "/api/rest/cart/{key}", r -> {
            for (Iterator<JsonElement> it = array(r.user(), "cart").iterator(); it.hasNext(); )
                if (r.args[0].equals(s(it.next().getAsJsonObject(), "key"))) {
                    it.remove();
                    return ok();
                }
            return err("Product not found in cart");
        });

        b.on("POST", "/api/rest/simpleconfirm", r -> {
            JsonObject u = r.user(), card = u.getAsJsonObject("card"), data = cart(b, u);
            if (array(u, "cart").size() == 0) return err("Your shopping cart is empty!");
            if (!s(data, "error_warning").isEmpty()) return err(s(data, "error_warning"));
            if (card == null) return err("Please add a payment card first");
            JsonArray lines = new JsonArray();
            for (JsonElement e : array(u, "cart")) {
                JsonObject item = e.getAsJsonObject(), p = b.products.get(s(item, "product_id"));
                p.addProperty("quantity", d(p, "quantity") - d(item, "quantity"));
                lines.add(obj("product_id", s(p, "product_id"), "quantity", (int) d(item, "quantity"), "price", d(item, "quantity") * d(p, "price"), "stage", "bought"));
            }
            String orderId = b.newId();
            b.orders.put(orderId, obj("order_id", Integer.parseInt(orderId), "customer_id", s(u, "customer_id"), "date_added", BackendServer.now("yyyy-MM-dd HH:mm:ss"),
                    "rct_code", BackendServer.code(8), "payment", s(card, "brand") + " ****" + s(card, "last4"), "lines", lines));
            return obj("success", true, "data", obj("products", data.get("products"), "vouchers", new JsonArray(), "totals", data.get("totals"),
                    "payment", s(card, "brand") + " ****" + s(card, "last4"), "order_id", Integer.parseInt(orderId)));
        });

        b.on("GET", "/index.php?route=rest/account/buyerproductlist", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject l : b.lines()) {
                if (!s(u, "customer_id").equals(s(l, "buyer_id"))) continue;
                JsonObject p = b.products.get(s(l, "product_id"));
                list.add(obj("product_id", s(l, "product_id"), "order_id", s(l, "order_id"), "stage", s(l, "stage"), "rct_code", s(l, "rct_code"),
                        "image", b.mainImage(p), "model", s(p, "name"), "name", s(p, "name"), "order_date", s(l, "date_added").substring(0, 10),
                        "price", b.priceText(d(l, "price")), "seller_id", s(p, "customer_id")));
            }
            return obj("success", true, "data", list);
        });

        // ---- ratings: the buyer rates the seller of a product bought, the seller rates its buyer ----

        b.on("GET", "/index.php?route=feed/rest_api/sellerQuestions", r -> questions(b, r, "seller"));
        b.on("GET", "/index.php?route=feed/rest_api/buyerQuestions", r -> questions(b, r, "buyer"));
        b.on("POST", "/index.php?route=feed/rest_api/sellerQuestions", r -> {
            JsonObject u = r.user(), p = b.product(r.required("product_id"));
            if (!canRate(b, u, p, "seller", s(u, "customer_id"))) return err("You can rate the seller once, after buying the product");
            return rate(b, r, u, p, "seller", s(p, "customer_id"));
        });
        b.on("POST", "/index.php?route=feed/rest_api/buyerQuestions", r -> {
            JsonObject u = r.user(), p = b.product(r.required("product_id"));
            String buyer = r.required("customer_id");
            if (!canRate(b, u, p, "buyer", buyer)) return err("You can rate the buyer of your product once");
            return rate(b, r, u, p, "buyer", buyer);
        });
        b.on("GET", "/index.php?route=feed/rest_api/sellerRatingPercentage", r -> {
            JsonObject u = r.user(), p = b.product(r.required("product_id"));
            JsonObject data = stats(b, "seller", s(p, "customer_id"));
            data.addProperty("qualified", !canRate(b, u, p, "seller", s(u, "customer_id")));
            data.add("seller", b.userInfo(b.users.get(s(p, "customer_id"))));
            return obj("success", true, "data", data);
        });
        b.on("GET", "/index.php?route=feed/rest_api/BuyerRatingPercentage", r -> {
            JsonObject u = r.user(), p = b.product(r.required("product_id")), buyer = b.users.get(r.required("buyer_id"));
            if (buyer == null) return err("Buyer not found");
            JsonObject data = stats(b, "buyer", s(buyer, "customer_id"));
            data.addProperty("qualified", !canRate(b, u, p, "buyer", s(buyer, "customer_id")));
            data.add("buyer", b.userInfo(buyer));
            return obj("success", true, "data", data);
        });
        b.on("POST", "/index.php?route=feed/rest_api/getsellerrating", r -> summary(b, "seller", s(b.product(r.required("product_id")), "customer_id")));
        b.on("POST", "/index.php?route=feed/rest_api/getbuyerrating", r -> {
            JsonObject line = b.lineOf(r.required("product_id"));
            return summary(b, "buyer", line == null ? null : s(line, "buyer_id"));
        });

        // ---- disputes: type 1 = the seller's reasons, type 2 = the buyer's ----

        b.on("GET", "/index.php?route=rest/claim/returnReasons", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.reasons)
                if (e.getAsJsonObject().getAsJsonArray("type").contains(new com.google.gson.JsonPrimitive(r.required("type"))))
                    list.add(obj("id_reason", s(e.getAsJsonObject(), "id_reason"), "name", s(e.getAsJsonObject(), "name")));
            return obj("success", true, "data", obj("reasons", list));
        });
        b.on("POST", "/index.php?route=rest/claim/addClaim", r -> {
            JsonObject u = r.user(), line = null;
            for (JsonObject l : b.lines())
                if (l.get("order_id").getAsString().equals(r.required("order_id")) && s(l, "product_id").equals(r.required("product_id"))) line = l;
            if (line == null) return err("Order not found");
            String role = s(u, "customer_id").equals(s(line, "buyer_id")) ? "2"
                    : s(u, "customer_id").equals(s(b.products.get(s(line, "product_id")), "customer_id")) ? "1" : null;
            if (role == null) throw new Fail(403, "Not your order");
            boolean reasonOk = false;
            for (JsonElement e : b.reasons)
                reasonOk |= s(e.getAsJsonObject(), "id_reason").equals(r.param("reason_id")) && e.getAsJsonObject().getAsJsonArray("type").contains(new com.google.gson.JsonPrimitive(role));
            if (!reasonOk) return err("Please select a reason");
            if (r.param("comment") == null || r.param("comment").trim().isEmpty()) return err("Please describe the problem");
            if ("disputing".equals(s(line, "stage"))) return err("A dispute is already open for this product");
            line.addProperty("stage", "disputing");
            String id = b.newId();
            b.claims.add(obj("result_id", id, "customer_id", s(u, "customer_id"), "order_id", s(line, "order_id"), "product_id", s(line, "product_id"),
                    "reason_id", r.param("reason_id"), "comment", r.param("comment").trim(), "images", new JsonArray()));
            return obj("success", true, "result_id", id);
        });
        b.on("POST", "/index.php?route=rest/claim/addReturnImage", r -> {
            JsonObject u = r.user();
            for (JsonObject c : b.claims)
                if (s(c, "result_id").equals(r.required("id"))) {
                    if (!s(c, "customer_id").equals(s(u, "customer_id"))) throw new Fail(403, "Not your claim");
                    String path = "catalog/returns/" + s(c, "result_id") + "_" + b.newId() + ".png";
                    b.images.put(path, SellerApi.upload(r));
                    array(c, "images").add(path);
                    return ok();
                }
            return err("Claim not found");
        });
    }

    /** A search filter {field, operand, value, logic}: category ==, name like, filters in (ids, "and"/"or"), price compared. */
    private static boolean matches(BackendServer b, JsonObject p, JsonArray filters) {
        for (JsonElement e : filters) {
            JsonObject f = e.getAsJsonObject();
            String field = String.valueOf(s(f, "field")), op = String.valueOf(s(f, "operand"));
            JsonElement value = f.get("value");
            if (value == null || value.isJsonNull()) throw new Fail(400, "Filter without value");
            boolean hit;
            if (field.equals("filters")) {
                boolean any = "or".equalsIgnoreCase(s(f, "logic")), all = true, one = false;
                for (String id : (value.isJsonArray() ? value.getAsJsonArray().toString().replaceAll("[\\[\\]\"]", "") : value.getAsString()).split(",")) {
                    boolean m = filterMatches(b, p, id.trim());
                    all &= m;
                    one |= m;
                }
                hit = any ? one : all;
            } else if (field.equals("category") || field.equals("name") || field.equals("model") || field.equals("price")) {
                String have = field.equals("category") ? s(p, "category_id") : field.equals("price") ? s(p, "price") : s(p, "name");
                String want = value.getAsString();
                hit = op.equals("like") ? have.toLowerCase(Locale.US).contains(want.replace("%", "").toLowerCase(Locale.US))
                        : op.equals("==") ? have.equalsIgnoreCase(want) : op.equals("!=") ? !have.equalsIgnoreCase(want)
                        : compare(Double.parseDouble(have), op, Double.parseDouble(want));
            } else {
                throw new Fail(400, "Unknown filter field " + field);
            }
            if (!hit) return false;
        }
        return true;
    }

    private static boolean compare(double a, String op, double c) {
        switch (op) {
            case "<": return a < c;
            case "<=": return a <= c;
            case ">": return a > c;
            case ">=": return a >= c;
            default: throw new Fail(400, "Unknown operand " + op);
        }
    }

    /** A category filter matches when the listing's attribute holds one of the filter's values. */
    private static boolean filterMatches(BackendServer b, JsonObject p, String filterId) {
        for (JsonObject c : b.categories.values())
            for (JsonElement g : c.getAsJsonArray("filter_groups"))
                for (JsonElement f : g.getAsJsonObject().getAsJsonArray("filter"))
                    if (s(f.getAsJsonObject(), "filter_id").equals(filterId)) {
                        String text = s(p.getAsJsonObject("attributes"), s(f.getAsJsonObject(), "attribute"));
                        return text != null && f.getAsJsonObject().getAsJsonArray("values").contains(new com.google.gson.JsonPrimitive(text));
                    }
        return false;
    }

    /** Great-circle distance in km between two places with lat/lng. */
    private static double distance(JsonObject a, JsonObject c) {
        if (c == null) return Double.MAX_VALUE;
        double la = Math.toRadians(d(a, "lat")), lc = Math.toRadians(d(c, "lat")), dl = Math.toRadians(d(c, "lng") - d(a, "lng"));
        return 6371 * Math.acos(Math.min(1, Math.sin(la) * Math.sin(lc) + Math.cos(la) * Math.cos(lc) * Math.cos(dl)));
    }

    private static JsonObject wishlist(BackendServer b, JsonObject u, String only) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(u, "wishlist")) {
            JsonObject p = b.products.get(e.getAsString());
            if (only != null && !only.equals(e.getAsString())) continue;
            list.add(obj("product_id", s(p, "product_id"), "name", s(p, "name"), "model", s(p, "name"), "thumb", b.thumbUrl(b.mainImage(p)),
                    "price", b.priceText(d(p, "price")), "stock", b.available(p) ? "In Stock" : "Out Of Stock"));
        }
        return obj("success", true, "data", obj("products", list));
    }

    private static JsonObject watch(JsonObject u, String productId) {
        for (JsonElement e : array(u, "watchlist")) if (s(e.getAsJsonObject(), "product_id").equals(productId)) return e.getAsJsonObject();
        return null;
    }

    /** The cart as OpenCart's cart endpoint sends it (cart.Data keys), with the stock checked against each listing. */
    private static JsonObject cart(BackendServer b, JsonObject u) {
        JsonArray list = new JsonArray();
        double total = 0;
        boolean short_ = false;
        for (JsonElement e : array(u, "cart")) {
            JsonObject item = e.getAsJsonObject(), p = b.products.get(s(item, "product_id")), seller = b.users.get(s(p, "customer_id"));
            double qty = d(item, "quantity");
            boolean stock = qty <= d(p, "quantity");
            short_ |= !stock;
            total += qty * d(p, "price");
            list.add(obj("key", s(item, "key"), "product_id", s(p, "product_id"), "name", s(p, "name"), "model", s(p, "name"),
                    "thumb", b.thumbUrl(b.mainImage(p)), "quantity", String.valueOf((int) qty), "stock", stock,
                    "price", b.priceText(d(p, "price")), "total", b.priceText(qty * d(p, "price")),
                    "customer", s(p, "customer_id"), "firstname", s(seller, "firstname")));
        }
        // This stub builds only a sub-total and a total of the same amount, with no tax or
        // shipping lines, whereas OpenCart builds its totals from the total extensions that are
        // enabled.
        JsonArray totals = new JsonArray();
        totals.add(obj("code", "sub_total", "title", "Sub-Total", "text", b.priceText(total), "value", total));
        totals.add(obj("code", "total", "title", "Total", "text", b.priceText(total), "value", total));
        // Here the weight is fixed at "0.00kg" and coupons, vouchers and rewards are always off or
        // empty, while OpenCart's cart sums the weight from the products in it and reports the
        // state of those extensions.
        return obj("products", list, "vouchers", new JsonArray(), "totals", totals,
                "error_warning", short_ ? "Products marked with *** are not available in the desired quantity or not in stock!" : "",
                "attention", "", "weight", "0.00kg", "coupon_status", "0", "coupon", "", "voucher_status", "0", "voucher", "",
                "reward_status", false, "reward", "");
    }

    private static JsonObject questions(BackendServer b, BackendServer.Req r, String type) {
        r.user();
        return obj("success", true, "data", obj("questions", b.questions.get(type)));
    }

    /** The rater may rate once per product: a buyer its seller after buying, a seller the buyer of its product. */
    private static boolean canRate(BackendServer b, JsonObject rater, JsonObject p, String type, String buyer) {
        String me = s(rater, "customer_id");
        if (type.equals("buyer") && !me.equals(s(p, "customer_id"))) return false;
        boolean bought = false;
        for (JsonObject l : b.lines()) bought |= s(l, "product_id").equals(s(p, "product_id")) && buyer.equals(s(l, "buyer_id"));
        for (JsonObject x : b.ratings)
            if (type.equals(s(x, "type")) && me.equals(s(x, "rater")) && s(p, "product_id").equals(s(x, "product_id"))) return false;
        return bought;
    }

    private static JsonObject rate(BackendServer b, BackendServer.Req r, JsonObject u, JsonObject p, String type, String rated) {
        JsonObject answers = new JsonObject();
        if (r.json.has("questions"))
            for (JsonElement e : r.json.getAsJsonArray("questions")) {
                String id = s(e.getAsJsonObject(), "question_id");
                for (JsonElement q : b.questions.getAsJsonArray(type))
                    if (id == null && s(q.getAsJsonObject(), "question").equals(s(e.getAsJsonObject(), "question"))) id = s(q.getAsJsonObject(), "question_id");
                if (id != null) answers.addProperty(id, s(e.getAsJsonObject(), "answer"));
            }
        for (JsonElement q : b.questions.getAsJsonArray(type)) {
            String a = s(answers, s(q.getAsJsonObject(), "question_id"));
            if (!"0".equals(a) && !"1".equals(a)) return err("Please answer every question");
        }
        b.ratings.add(obj("type", type, "rater", s(u, "customer_id"), "rated", rated, "product_id", s(p, "product_id"),
                "comment", r.param("comment") == null ? "" : r.param("comment"), "answers", answers));
        return ok();
    }

    /** Per question the share of "yes" answers (0-100) among the ratings the customer got in that role; rating is 0-5. */
    private static JsonObject stats(BackendServer b, String type, String rated) {
        JsonArray list = new JsonArray();
        int reviews = 0, yes = 0, all = 0;
        for (JsonObject x : b.ratings) if (type.equals(s(x, "type")) && String.valueOf(rated).equals(s(x, "rated"))) reviews++;
        for (JsonElement q : b.questions.getAsJsonArray(type)) {
            String id = s(q.getAsJsonObject(), "question_id");
            int qy = 0, qa = 0;
            for (JsonObject x : b.ratings)
                if (type.equals(s(x, "type")) && String.valueOf(rated).equals(s(x, "rated")) && s(x.getAsJsonObject("answers"), id) != null) {
                    qa++;
                    if ("1".equals(s(x.getAsJsonObject("answers"), id))) qy++;
                }
            yes += qy;
            all += qa;
            list.add(obj("question_id", id, "question", s(q.getAsJsonObject(), "question"), "percentage", String.valueOf(qa == 0 ? 0 : Math.round(100f * qy / qa))));
        }
        return obj("questions", list, "rating", all == 0 ? 0f : Math.round(50f * yes / all) / 10f, "quantity_review", String.valueOf(reviews));
    }

    /** The older rating summary (sellers.Rating): per question the average answer, the average sum, the count and the customer. */
    private static JsonObject summary(BackendServer b, String type, String rated) {
        JsonObject res = new JsonObject(), stats = stats(b, type, rated);
        JsonArray qs = stats.getAsJsonArray("questions");
        double sum = 0;
        for (int i = 0; i < 5; i++) {
            String avg = i < qs.size() ? String.valueOf(Double.parseDouble(s(qs.get(i).getAsJsonObject(), "percentage")) / 100) : null;
            if (avg != null) sum += Double.parseDouble(avg);
            JsonArray one = new JsonArray();
            one.add(obj("AVG(ques_" + (i + 1) + ")", avg));
            res.add(String.valueOf(i + 1), one);
        }
        JsonArray average = new JsonArray(), overall = new JsonArray(), info = new JsonArray();
        average.add(obj("avg(ques_1+ques_2+ques_3+ques_4+ques_5)", String.valueOf(sum)));
        overall.add(obj("customer_id", rated, "COUNT(*)", s(stats, "quantity_review")));
        if (b.users.containsKey(String.valueOf(rated))) info.add(b.userInfo(b.users.get(rated)));
        res.add("average", average);
        res.add("overall_rating:", overall);
        res.add("userinfo", info);
        return res;
    }
}
