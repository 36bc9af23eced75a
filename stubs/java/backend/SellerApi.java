// Stands in for the app's REST backend (an OpenCart-style REST API): the seller's routes — attributes by category,
// add/update/delete a listing and its images and minimum buyer rating, the seller's product list, sell history,
// sales amount, exchange codes (the buyer's transaction code), the managed bank account, payouts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import static backend.BackendServer.Fail;
import static backend.BackendServer.array;
import static backend.BackendServer.d;
import static backend.BackendServer.err;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

final class SellerApi {

    private SellerApi() {
    }

    static void routes(final BackendServer b) {
        b.on("POST", "/index.php?route=rest/account/products_attribute_by_cat_id", r -> {
            r.user();
            JsonObject c = b.categories.get(r.param("cat_id"));
            JsonArray list = new JsonArray();
            if (c != null)
                for (JsonElement id : c.getAsJsonArray("attributes"))
                    list.add(obj("attribute_id", id.getAsString(), "name", s(b.attributes.get(id.getAsString()), "name"), "sort_order", String.valueOf(list.size() + 1)));
            JsonObject res = obj("msg", c == null ? "Category not found" : "Attributes of " + s(c, "name"));
            res.add("0", list);
            return res;
        });

        b.on("POST", "/api/rest_admin/products", r -> {
            JsonObject u = r.user();
            JsonObject p = obj("product_id", b.newId(), "customer_id", s(u, "customer_id"), "date_added", BackendServer.now("yyyy-MM-dd HH:mm:ss"),
                    "minbuy_rating", 0, "images", new JsonArray());
            String error = apply(b, r, p);
            if (error != null) return obj("success", false, "error", obj("warning", error));
            b.products.put(s(p, "product_id"), p);
            return obj("success", true, "product_id", Integer.parseInt(s(p, "product_id")));
        });

        b.on("PUT", "/api/rest_admin/products/{id}", r -> {
            JsonObject p = own(b, r), copy = p.deepCopy();
            if (b.lineOf(s(p, "product_id")) != null) return err("A sold product cannot be changed");
            String error = apply(b, r, copy);
            if (error != null) return err(error);
            for (Map.Entry<String, JsonElement> e : copy.entrySet()) p.add(e.getKey(), e.getValue());
            // The app uploads every photo slot again after an update: the extra images are dropped
            // (the main one stays until its replacement arrives) so the uploads rebuild the list.
            JsonArray images = array(p, "images");
            while (images.size() > 1) images.remove(1);
            return ok();
        });

        b.on("DELETE", "/api/rest_admin/products/{id}", r -> {
            JsonObject p = own(b, r);
            if (b.lineOf(s(p, "product_id")) != null) return err("A sold product cannot be deleted");
            b.products.remove(s(p, "product_id"));
            for (JsonObject u : b.users.values()) {
                array(u, "wishlist").remove(new com.google.gson.JsonPrimitive(s(p, "product_id")));
                for (String list : new String[]{"cart", "watchlist"})
                    for (Iterator<JsonElement> it = array(u, list).iterator(); it.hasNext(); )
                        if (s(p, "product_id").equals(s(it.next().getAsJsonObject(), "product_id"))) it.remove();
            }
            return ok();
        });

        BackendServer.Handler images = r -> {
            JsonObject p = own(b, r);
            String path = "catalog/products/" + s(p, "product_id") + "_" + b.newId() + ".png";
            b.images.put(path, upload(r));
            JsonArray list = array(p, "images");
            if (r.path.endsWith("/other") || list.size() == 0) list.add(path);
            else list.set(0, new com.google.gson.JsonPrimitive(path));
            return ok();
        };
        b.on("POST", "/api/rest_admin/products/{id}/images", images);
        b.on("POST", "/api/rest_admin/products/{id}/images/other", images);

        b.on("POST", "/index.php?route=rest/product_admin/addProductrating", r -> {
            JsonObject p = b.product(r.required("product_id"));
            if (!s(r.user(), "customer_id").equals(s(p, "customer_id"))) throw new Fail(403, "Not your product");
            double rating = Double.parseDouble(r.required("rating"));
            if (rating < 0 || rating > 5) return err("Rating must be between 0 and 5");
            p.addProperty("minbuy_rating", rating);
            return ok();
        });

        b.on("GET", "/index.php?route=rest/account/sellerproductlist", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject p : b.products.values()) {
                if (!s(u, "customer_id").equals(s(p, "customer_id"))) continue;
                JsonObject line = b.lineOf(s(p, "product_id"));
                list.add(obj("product_id", s(p, "product_id"), "model", s(p, "name"), "name", s(p, "name"), "price", b.priceText(d(p, "price")),
                        "quantity", String.valueOf((int) d(p, "quantity")), "image", b.imageUrl(b.mainImage(p)),
                        "stage", line == null ? "fresh" : s(line, "stage"), "buyer_id", s(line, "buyer_id"), "order_id", s(line, "order_id")));
            }
            return obj("success", true, "data", list);
        });

        b.on("GET", "/index.php?route=rest/account/sellhistory", r -> {
            JsonObject u = r.user();
            JsonArray rows = new JsonArray();
            for (JsonObject l : b.lines()) {
                JsonObject p = b.products.get(s(l, "product_id"));
                // The history holds finished sales: the listing page offers the buyer's rating for these
                // and the key entry, chat and report for a sale still under way.
                if (s(u, "customer_id").equals(s(p, "customer_id")) && "done".equals(s(l, "stage")))
                    rows.add(obj("product_id", s(p, "product_id"), "model", s(p, "name"), "name", s(p, "name"), "price", b.priceText(d(l, "price")),
                            "image", b.mainImage(p), "order_id", s(l, "order_id"), "stage", s(l, "stage"), "date_added", s(l, "date_added")));
            }
            return obj("success", true, "data", rows, "num_rows", rows.size(), "row", rows.size() > 0 ? rows.get(0) : new JsonObject());
        });

        b.on("GET", "/index.php?route=rest/account/sales_amount", r -> {
            double[] money = balance(b, r.user());
            return obj("success", true, "amount", b.money(money[0]), "pending", b.money(money[1]), "currency", s(b.settings, "currency").toLowerCase());
        });

        // The seller types in (or scans) the buyer's transaction code at the hand-over; that completes the seller's lines of the order.
        b.on("POST", "/index.php?route=rest/account/exchangecodes", r -> {
            JsonObject u = r.user();
            JsonObject order = b.orders.get(r.required("order_id"));
            if (order == null) return err("Order not found");
            int changed = 0, mine = 0;
            for (JsonElement e : array(order, "lines")) {
                JsonObject l = e.getAsJsonObject();
                if (!s(u, "customer_id").equals(s(b.products.get(s(l, "product_id")), "customer_id"))) continue;
                mine++;
                if (!r.required("rct_code").equalsIgnoreCase(s(order, "rct_code"))) return err("The transaction code does not match this order");
                if ("bought".equals(s(l, "stage"))) {
                    l.addProperty("stage", "done");
                    changed++;
                }
            }
            if (mine == 0) throw new Fail(403, "Not your order");
            return changed > 0 ? ok() : err("This order is already completed or disputed");
        });

        b.on("GET", "/api/rest/get-account-bank", r -> {
            JsonObject u = r.user(), bank = u.getAsJsonObject("bank_account");
            if (bank == null) return obj("success", true);
            JsonObject a = bank.getAsJsonObject("address");
            String number = s(bank, "account_number"), id = s(u, "customer_id");
            JsonArray ext = new JsonArray();
            ext.add(obj("id", "ba_" + id, "object", "bank_account", "account", "acct_" + id, "account_holder_name", s(bank, "account_holder_name"),
                    "account_holder_type", "individual", "bank_name", s(bank, "bank_name"), "country", s(a, "country"),
                    "currency", s(b.settings, "currency").toLowerCase(), "default_for_currency", true,
                    "last4", number.substring(Math.max(0, number.length() - 4)), "status", "new", "metadata", new JsonArray()));
            return obj("success", true, "account", obj("id", "acct_" + id, "object", "account", "country", s(a, "country"), "email", s(u, "email"),
                    "default_currency", s(b.settings, "currency").toLowerCase(), "managed", true, "type", "custom",
                    "charges_enabled", true, "transfers_enabled", true, "details_submitted", true,
                    "external_accounts", obj("object", "list", "data", ext, "total_count", 1),
                    "legal_entity", obj("type", "individual", "first_name", s(a, "first_name"), "last_name", s(a, "last_name"),
                            "address", obj("line1", s(a, "line1"), "line2", s(a, "line2"), "city", s(a, "city"), "state", s(a, "state"),
                                    "postal_code", s(a, "postal_code"), "country", s(a, "country"))),
                    "metadata", obj("IBAN", s(bank, "IBAN"), "account_number", number)));
        });

        b.on("POST", "/api/rest/managed-account-bank", r -> {
            JsonObject u = r.user(), a = r.json.getAsJsonObject("address");
            for (String k : new String[]{"bank_name", "account_holder_name", "IBAN", "account_number"})
                if (r.param(k) == null || r.param(k).trim().isEmpty()) return err("Missing " + k);
            if (a == null) return err("Missing address");
            for (String k : new String[]{"first_name", "last_name", "country", "city", "line1", "postal_code"})
                if (s(a, k) == null || s(a, k).trim().isEmpty()) return err("Missing address " + k);
            if (!validIban(r.param("IBAN"))) return err("The IBAN is not valid");
            u.add("bank_account", obj("bank_name", r.param("bank_name").trim(), "account_holder_name", r.param("account_holder_name").trim(),
                    "IBAN", r.param("IBAN").replace(" ", "").toUpperCase(), "account_number", r.param("account_number").trim(), "address", a));
            return ok();
        });

        b.on("GET", "/index.php?route=rest/account/list_all_payouts", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject p : b.payouts)
                if (s(u, "customer_id").equals(s(p, "customer_id")))
                    list.add(obj("date", s(p, "date"), "amount", b.money(d(p, "amount")), "currency", s(b.settings, "currency")));
            return obj("success", true, "payouts", list);
        });

        b.on("POST", "/index.php?route=rest/account/create_payout", r -> {
            JsonObject u = r.user();
            double amount;
            try {
                amount = Double.parseDouble(r.required("amount"));
            } catch (NumberFormatException e) {
                return err("Invalid amount");
            }
            if (u.getAsJsonObject("bank_account") == null) return err("Please add a bank account first");
            if (amount <= 0) return err("Invalid amount");
            if (amount > balance(b, u)[0] + 0.005) return err("The amount is more than your balance");
            b.payouts.add(0, obj("customer_id", s(u, "customer_id"), "date", BackendServer.now("yyyy-MM-dd"), "amount", amount));
            return ok();
        });
    }

    /** The listing named in the path, if the session's customer owns it. */
    private static JsonObject own(BackendServer b, BackendServer.Req r) {
        JsonObject p = b.product(r.args[0]);
        if (!s(r.user(), "customer_id").equals(s(p, "customer_id"))) throw new Fail(403, "Not your product");
        return p;
    }

    /** Copies the admin product payload (add.payload.ProductsAttributes keys) into the listing; answers an error text or null. */
    private static String apply(BackendServer b, BackendServer.Req r, JsonObject p) {
        JsonArray descriptions = r.json.has("product_description") ? r.json.getAsJsonArray("product_description") : new JsonArray();
        JsonObject desc = descriptions.size() > 0 ? descriptions.get(0).getAsJsonObject() : new JsonObject();
        String name = s(desc, "name") != null ? s(desc, "name").trim() : String.valueOf(r.param("model")).trim();
        String model = r.param("model");
        if (name.isEmpty() || name.length() > 255) return "Product Name must be greater than 1 and less than 255 characters!";
        if (model == null || model.trim().isEmpty() || model.length() > 64) return "Product Model must be greater than 1 and less than 64 characters!";
        double price;
        int quantity;
        try {
            price = Double.parseDouble(r.required("price"));
            quantity = r.param("quantity") == null ? 1 : (int) Double.parseDouble(r.param("quantity"));
        } catch (NumberFormatException e) {
            return "Price and quantity must be numbers!";
        }
        if (price < 0 || quantity < 0) return "Price and quantity must not be negative!";
        JsonArray cats = r.json.has("product_category") ? r.json.getAsJsonArray("product_category") : new JsonArray();
        if (cats.size() == 0 || !b.categories.containsKey(cats.get(0).getAsString())) return "Please choose a category!";
        JsonObject attrs = new JsonObject();
        if (r.json.has("product_attribute"))
            for (JsonElement e : r.json.getAsJsonArray("product_attribute")) {
                JsonObject a = e.getAsJsonObject();
                if (!b.attributes.containsKey(s(a, "attribute_id"))) return "Unknown attribute " + s(a, "attribute_id");
                JsonArray texts = array(a, "product_attribute_description");
                if (texts.size() > 0 && s(texts.get(0).getAsJsonObject(), "text") != null)
                    attrs.addProperty(s(a, "attribute_id"), s(texts.get(0).getAsJsonObject(), "text").trim());
            }
        p.addProperty("name", name);
        p.addProperty("model", model.trim());
        p.addProperty("description", s(desc, "description") == null ? "" : s(desc, "description"));
        p.addProperty("price", price);
        p.addProperty("quantity", quantity);
        p.addProperty("category_id", cats.get(0).getAsString());
        p.addProperty("isbn", r.param("isbn") == null ? "" : r.param("isbn"));
        p.add("attributes", attrs);
        return null;
    }

    /** The uploaded image: a multipart file, or the JSON body's image as Base64 (plain, URL-safe or a data: URI) or as a byte array. */
    static byte[] upload(BackendServer.Req r) {
        if (!r.files.isEmpty()) return r.files.values().iterator().next();
        JsonElement image = r.json.get("image");
        if (image == null) for (Map.Entry<String, JsonElement> e : r.json.entrySet()) if (!e.getKey().equals("id")) image = e.getValue();
        if (image == null || image.isJsonNull()) throw new Fail(400, "Missing image");
        if (image.isJsonArray()) {
            byte[] bytes = new byte[image.getAsJsonArray().size()];
            for (int i = 0; i < bytes.length; i++) bytes[i] = image.getAsJsonArray().get(i).getAsByte();
            return bytes;
        }
        String text = image.getAsString();
        text = text.substring(text.indexOf(',') + 1).replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        try {
            byte[] bytes = Base64.getDecoder().decode(text + "==".substring(0, (4 - text.length() % 4) % 4));
            if (bytes.length == 0) throw new IllegalArgumentException();
            return bytes;
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "The image is not valid Base64");
        }
    }

    /** [available, pending]: completed sales less payouts, and sales not yet handed over. */
    private static double[] balance(BackendServer b, JsonObject u) {
        double done = 0, pending = 0;
        for (JsonObject l : b.lines()) {
            if (!s(u, "customer_id").equals(s(b.products.get(s(l, "product_id")), "customer_id"))) continue;
            if ("done".equals(s(l, "stage"))) done += d(l, "price");
            else if ("bought".equals(s(l, "stage")) || "disputing".equals(s(l, "stage"))) pending += d(l, "price");
        }
        for (JsonObject p : b.payouts) if (s(u, "customer_id").equals(s(p, "customer_id"))) done -= d(p, "amount");
        return new double[]{done, pending};
    }

    /** ISO 13616 check: the IBAN moved four characters on, letters as numbers, must leave 1 modulo 97. */
    private static boolean validIban(String iban) {
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char c : (s.substring(4) + s.substring(0, 4)).toCharArray()) digits.append(Character.getNumericValue(c));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
