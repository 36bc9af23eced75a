// Stands in for the app's REST backend (an OpenCart-style REST API): the account routes — register, login and sessions,
// logout, forgotten password, account read/modify, password, notification setting, card, addresses, countries and zones,
// universities and degrees.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.regex.Pattern;

import static backend.BackendServer.Fail;
import static backend.BackendServer.array;
import static backend.BackendServer.err;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

final class AccountApi {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private AccountApi() {
    }

    static void routes(final BackendServer b) {
        b.on("POST", "/api/rest/register", r -> {
            String error = checkProfile(b, r, null);
            String password = r.param("password");
            if (error == null && (password == null || password.length() < 4 || password.length() > 20)) error = "Password must be between 4 and 20 characters!";
            if (error == null && !password.equals(r.param("confirm"))) error = "Password confirmation does not match password!";
            if (error != null) return err(error);
            JsonObject u = obj("customer_id", b.newId(), "date_added", now("yyyy-MM-dd HH:mm:ss"), "notification", "1");
            BackendServer.setPassword(u, password);
            applyProfile(r, u);
            b.users.put(s(u, "customer_id"), u);
            return ok();
        });

        b.on("POST", "/api/rest/login", r -> {
            JsonObject found = null;
            for (JsonObject u : b.users.values()) if (String.valueOf(r.param("email")).trim().equalsIgnoreCase(s(u, "email"))) found = u;
            if (found == null || !BackendServer.checkPassword(found, r.param("password")))
                return err("Warning: No match for E-Mail Address and/or Password.");
            String session = r.header("X-Oc-Session");
            if (session == null || session.isEmpty()) session = BackendServer.sha256(BackendServer.code(16));
            b.sessions.put(session, s(found, "customer_id"));
            String token = r.param("uuid");
            if (token != null && !array(found, "devices").contains(new com.google.gson.JsonPrimitive(token))) array(found, "devices").add(token);
            return obj("success", true, "data", account(b, found, session));
        });

        b.on("POST", "/api/rest/logout", r -> {
            JsonObject u = r.user();
            b.sessions.remove(r.header("X-Oc-Session"));
            if (r.param("uuid") != null) array(u, "devices").remove(new com.google.gson.JsonPrimitive(r.param("uuid")));
            return ok();
        });

        b.on("POST", "/api/rest/forgotten", r -> {
            for (JsonObject u : b.users.values())
                if (String.valueOf(r.param("email")).trim().equalsIgnoreCase(s(u, "email"))) {
                    u.addProperty("reset_code", BackendServer.code(40));
                    return ok();
                }
            return err("Warning: The E-Mail Address was not found in our records, please try again!");
        });

        b.on("GET", "/api/rest/account", r -> obj("success", true, "data", account(b, r.user(), r.header("X-Oc-Session"))));

        b.on("POST", "/api/rest/account", r -> {
            JsonObject u = r.user();
            String error = checkProfile(b, r, u);
            if (error != null) return err(error);
            applyProfile(r, u);
            return ok();
        });

        b.on("PUT", "/api/rest/account/password", r -> {
            JsonObject u = r.user();
            String password = r.param("password");
            if (password == null || password.length() < 4 || password.length() > 20) return err("Password must be between 4 and 20 characters!");
            if (!password.equals(r.param("confirm"))) return err("Password confirmation does not match password!");
            BackendServer.setPassword(u, password);
            return ok();
        });

        BackendServer.Handler notification = r -> {
            JsonObject u = r.user();
            if (!s(u, "customer_id").equals(r.param("id"))) throw new Fail(403, "Not your setting");
            if (r.method.equals("PUT")) u.addProperty("notification", "1".equals(s(u, "notification")) ? "0" : "1");
            return obj("success", true, "active", s(u, "notification"));
        };
        b.on("GET", "/index.php?route=rest/setting_notification/setting_notification", notification);
        b.on("PUT", "/index.php?route=rest/setting_notification/setting_notification", notification);

        b.on("GET", "/api/rest/account/getcarddetails", r -> {
            JsonObject u = r.user(), card = u.getAsJsonObject("card");
            if (card == null) return obj("success", false, "msg", "No card saved");
            JsonArray cards = new JsonArray();
            // In this stub the card and customer ids are built from the customer id ("card_" or
            // "cus_" followed by it), and livemode is always false. Stripe, by contrast, issues
            // random ids.
            cards.add(obj("id", "card_" + s(u, "customer_id"), "object", "card", "name", s(card, "name"), "last4", s(card, "last4"),
                    "exp_month", card.get("exp_month"), "exp_year", card.get("exp_year"), "brand", s(card, "brand")));
            return obj("success", true, "msg", "", "stripe_card", obj("id", "cus_" + s(u, "customer_id"), "object", "customer",
                    "email", s(u, "email"), "default_source", "card_" + s(u, "customer_id"), "livemode", false,
                    "sources", obj("object", "list", "data", cards, "total_count", 1)));
        });

        b.on("PUT", "/api/rest/account/savecarddetails", r -> {
            JsonObject u = r.user();
            String number = String.valueOf(r.param("number")).replaceAll("[\\s-]", "");
            String cvc = String.valueOf(r.param("cvc"));
            int month, year;
            try {
                month = Integer.parseInt(r.required("exp_month"));
                year = Integer.parseInt(r.required("exp_year"));
            } catch (NumberFormatException e) {
                return err("Your card's expiration date is invalid.");
            }
            if (year < 100) year += 2000;
            Calendar c = Calendar.getInstance();
            // In this stub a number is accepted when it has 12 to 19 digits and passes the Luhn
            // checksum, so any Luhn-valid 16 digits are saved as a card. Stripe also checks the
            // card with its issuer.
            if (!number.matches("\\d{12,19}") || !luhn(number)) return err("Your card number is incorrect.");
            if (month < 1 || month > 12 || year * 12 + month < c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) + 1) return err("Your card has expired.");
            if (!cvc.matches("\\d{3,4}")) return err("Your card's security code is invalid.");
            // In this stub the brand comes from the first digit alone. Every number starting with
            // 3 is named American Express, and a 2-series number is named "Card". Stripe tells JCB
            // and Diners Club apart from American Express and names 2-series numbers MasterCard.
            String brand = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : number.startsWith("3") ? "American Express" : "Card";
            u.add("card", obj("name", r.param("name"), "last4", number.substring(number.length() - 4), "exp_month", month, "exp_year", year, "brand", brand));
            return ok();
        });

        b.on("GET", "/api/rest/paymentaddress", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : array(u, "addresses")) list.add(address(b, e.getAsJsonObject()));
            JsonObject def = defaultAddress(u);
            return obj("success", true, "data", obj("addresses", list, "address_id", s(def, "address_id"), "country_id", s(def, "country_id"),
                    "zone_id", s(def, "zone_id"), "custom_fields", new JsonArray(), "payment_address_custom_field", new JsonArray()));
        });

        b.on("POST", "/api/rest/account/address", r -> {
            JsonObject u = r.user();
            String error = checkAddress(b, r);
            if (error != null) return err(error);
            JsonObject a = obj("address_id", b.newId());
            applyAddress(r, a);
            array(u, "addresses").add(a);
            if (array(u, "addresses").size() == 1 || "1".equals(r.param("default"))) u.addProperty("address_id", s(a, "address_id"));
            return ok();
        });

        b.on("PUT", "/api/rest/account/address/{id}", r -> {
            JsonObject u = r.user();
            for (JsonElement e : array(u, "addresses"))
                if (r.args[0].equals(s(e.getAsJsonObject(), "address_id"))) {
                    String error = checkAddress(b, r);
                    if (error != null) return err(error);
                    applyAddress(r, e.getAsJsonObject());
                    if ("1".equals(r.param("default"))) u.addProperty("address_id", r.args[0]);
                    return ok();
                }
            return err("Warning: Address not found!");
        });

        b.on("GET", "/api/rest/countries", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.countries) list.add(country(e.getAsJsonObject()));
            return obj("success", true, "data", list);
        });

        b.on("GET", "/index.php?route=account/account/country", r -> {
            for (JsonElement e : b.countries)
                if (e.getAsJsonObject().get("country_id").getAsString().equals(r.param("country_id"))) {
                    JsonObject c = country(e.getAsJsonObject());
                    JsonArray zones = new JsonArray();
                    for (JsonElement z : e.getAsJsonObject().getAsJsonArray("zones")) {
                        JsonObject zone = z.getAsJsonObject().deepCopy();
                        zone.addProperty("country_id", s(c, "country_id"));
                        zone.addProperty("status", "1");
                        zones.add(zone);
                    }
                    c.add("zone", zones);
                    c.addProperty("postcode_required", "1");
                    c.addProperty("status", "1");
                    return c;
                }
            return obj("zone", new JsonArray());
        });

        b.on("GET", "/index.php?route=rest/university/search", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.universities) {
                JsonObject u = e.getAsJsonObject();
                list.add(obj("id_university", s(u, "id_university"), "name", s(u, "name"), "city", s(u, "city")));
            }
            return obj("success", true, "data", obj("university", list));
        });

        b.on("GET", "/index.php?route=rest/degree/search", r -> {
            JsonObject u = university(b, r.required("university"));
            if (u == null) return err("University not found");
            return obj("success", true, "data", obj("degrees", u.get("degrees")));
        });
    }

    /** The account as login and the account read send it (login.Data keys). */
    static JsonObject account(BackendServer b, JsonObject u, String session) {
        JsonObject card = u.getAsJsonObject("card");
        return obj("customer_id", s(u, "customer_id"), "customer_group_id", "1", "store_id", "0", "firstname", s(u, "firstname"),
                "lastname", s(u, "lastname"), "email", s(u, "email"), "telephone", s(u, "telephone"), "fax", "", "newsletter", "0",
                "address_id", s(defaultAddress(u), "address_id"), "ip", "127.0.0.1", "status", "1", "approved", "1", "safe", "0",
                "date_added", s(u, "date_added"), "braintree_status", "0", "stripe_card_token", card == null ? "" : "card_" + s(u, "customer_id"),
                "image", "", "session", session, "custom_fields", new JsonArray(),
                "account_custom_field", s(u, "birth_date") == null ? null : obj("2", s(u, "birth_date")), "university_id", s(u, "university_id"));
    }

    private static String checkProfile(BackendServer b, BackendServer.Req r, JsonObject self) {
        String first = r.param("firstname"), email = r.param("email");
        if (first == null || first.trim().isEmpty() || first.length() > 32) return "First Name must be between 1 and 32 characters!";
        if (r.param("lastname") == null || r.param("lastname").trim().isEmpty() || r.param("lastname").length() > 32) return "Last Name must be between 1 and 32 characters!";
        if (email == null || !EMAIL.matcher(email.trim()).matches()) return "E-Mail Address does not appear to be valid!";
        for (JsonObject u : b.users.values())
            if (u != self && email.trim().equalsIgnoreCase(s(u, "email"))) return "Warning: E-Mail Address is already registered!";
        String phone = r.param("telephone");
        if (phone == null || phone.length() < 3 || phone.length() > 32) return "Telephone must be between 3 and 32 characters!";
        String uni = r.param("university_id");
        if (uni != null && !uni.isEmpty() && university(b, uni) == null) return "University not found";
        return null;
    }

    private static void applyProfile(BackendServer.Req r, JsonObject u) {
        for (String k : new String[]{"firstname", "lastname", "email", "telephone", "university_id"}) u.addProperty(k, r.param(k) == null ? "" : r.param(k).trim());
        JsonObject custom = r.json.getAsJsonObject("custom_field");
        JsonObject acc = custom == null ? null : custom.getAsJsonObject("account");
        if (acc != null && s(acc, "2") != null && !s(acc, "2").isEmpty()) u.addProperty("birth_date", s(acc, "2"));
    }

    private static String checkAddress(BackendServer b, BackendServer.Req r) {
        if (len(r, "firstname") < 1 || len(r, "firstname") > 32) return "First Name must be between 1 and 32 characters!";
        if (len(r, "lastname") < 1 || len(r, "lastname") > 32) return "Last Name must be between 1 and 32 characters!";
        if (len(r, "address_1") < 3 || len(r, "address_1") > 128) return "Address must be between 3 and 128 characters!";
        if (len(r, "city") < 2 || len(r, "city") > 128) return "City must be between 2 and 128 characters!";
        if (len(r, "postcode") < 2 || len(r, "postcode") > 10) return "Postcode must be between 2 and 10 characters!";
        for (JsonElement e : b.countries)
            if (e.getAsJsonObject().get("country_id").getAsString().equals(r.param("country_id"))) {
                for (JsonElement z : e.getAsJsonObject().getAsJsonArray("zones"))
                    if (z.getAsJsonObject().get("zone_id").getAsString().equals(r.param("zone_id"))) return null;
                return "Please select a region / state!";
            }
        return "Please select a country!";
    }

    private static int len(BackendServer.Req r, String k) {
        return r.param(k) == null ? 0 : r.param(k).trim().length();
    }

    private static void applyAddress(BackendServer.Req r, JsonObject a) {
        for (String k : new String[]{"firstname", "lastname", "company", "address_1", "address_2", "city", "postcode", "country_id", "zone_id"})
            a.addProperty(k, r.param(k) == null ? "" : r.param(k).trim());
    }

    private static JsonObject defaultAddress(JsonObject u) {
        JsonObject last = null;
        for (JsonElement e : array(u, "addresses")) {
            last = e.getAsJsonObject();
            if (s(last, "address_id").equals(s(u, "address_id"))) return last;
        }
        return last;
    }

    /** An address with its country and zone names and codes filled in (paymentaddress.Address keys). */
    private static JsonObject address(BackendServer b, JsonObject a) {
        JsonObject out = a.deepCopy();
        for (JsonElement e : b.countries) {
            JsonObject c = e.getAsJsonObject();
            if (!s(c, "country_id").equals(s(a, "country_id"))) continue;
            out.addProperty("country", s(c, "name"));
            out.addProperty("iso_code_2", s(c, "iso_code_2"));
            out.addProperty("iso_code_3", s(c, "iso_code_3"));
            for (JsonElement z : c.getAsJsonArray("zones"))
                if (s(z.getAsJsonObject(), "zone_id").equals(s(a, "zone_id"))) {
                    out.addProperty("zone", s(z.getAsJsonObject(), "name"));
                    out.addProperty("zone_code", s(z.getAsJsonObject(), "code"));
                }
        }
        return out;
    }

    private static JsonObject country(JsonObject c) {
        return obj("country_id", s(c, "country_id"), "name", s(c, "name"), "iso_code_2", s(c, "iso_code_2"), "iso_code_3", s(c, "iso_code_3"),
                "address_format", "");
    }

    static JsonObject university(BackendServer b, String id) {
        for (JsonElement e : b.universities) if (s(e.getAsJsonObject(), "id_university").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1 && (digit *= 2) > 9) digit -= 9;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
