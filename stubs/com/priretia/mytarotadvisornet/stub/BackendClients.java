package com.priretia.mytarotadvisornet.stub;

import static com.priretia.mytarotadvisornet.stub.Backend.client;
import static com.priretia.mytarotadvisornet.stub.Backend.nextId;
import static com.priretia.mytarotadvisornet.stub.Backend.num;
import static com.priretia.mytarotadvisornet.stub.Backend.obj;
import static com.priretia.mytarotadvisornet.stub.Backend.publish;
import static com.priretia.mytarotadvisornet.stub.Backend.route;
import static com.priretia.mytarotadvisornet.stub.Backend.state;
import static com.priretia.mytarotadvisornet.stub.Backend.str;
import static com.priretia.mytarotadvisornet.stub.Backend.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend routes (not the real server), see Backend: client accounts and sign-in (clients
 * and advisors), credits, the app's version and maintenance status, and the content screens (FAQs,
 * the daily video, the popups sent with a new client) from state.content.
 */
final class BackendClients {
    private BackendClients() {
    }

    static void register() {
        // A device (tarot_id) that already has a client gets that client back; otherwise a new one with the sign-up bonus.
        route("Client_API/getNewClient", p -> {
            JsonObject c = clientBy("tarot_id", p.get("tarot_id"), false);
            boolean exists = c != null;
            if (!exists) c = newClient(p);
            return obj("result", "1", "message", exists ? "Welcome back" : "Welcome", "type", "client", "user", user(c),
                    "tarot_id_exists", exists ? "1" : "0", "show_green_button", exists ? "0" : "1",
                    "client_selected_tags", tags(c), "popups", content().get("popups").deepCopy());
        });
        // "message" is a JSON text, as the app parses it a second time.
        route("Signupbonus_API/getSignUpBonus", p -> {
            JsonObject app = state().getAsJsonObject("app");
            return obj("result", 1, "message", obj("bonus", n(app, "signup_bonus"), "live_bonus", n(app, "signup_live_bonus")).toString(),
                    "tarot_id_exists", clientBy("tarot_id", p.get("tarot_id"), false) != null ? 1 : 0);
        });
        route("ApplicationInfo_API/getAndroidVersion", p -> obj("result", 1, "message", str(state().getAsJsonObject("app"), "latest_version")));
        route("ApplicationInfo_API/getAppStatus", p -> num(state().getAsJsonObject("app"), "maintenance") == 1
                ? fail("We are improving the app. Please come back in a little while.") : obj("result", 1, "message", "OK"));

        // Advisors by e-mail and password; clients by their Facebook id or proved sign-in (auth_value: the client's own, else its
        // e-mail) when one is sent, else e-mail and password.
        route("Client_API/login", p -> {
            String email = p.getOrDefault("email", "").trim(), password = p.getOrDefault("password", "");
            JsonObject a = byEmail("advisors", email);
            if (a != null) {
                if (!str(a, "password").equals(password)) return fail("The password is incorrect");
                if (num(a, "deactivated") == 1) return fail("This account has been deactivated");
                return obj("result", 1, "message", "Logged in", "type", "advisor", "user", obj("id", str(a, "id"), "email", str(a, "email"),
                        "username", str(a, "username"), "total_orders", str(a, "total_orders"), "super_advisor", str(a, "super_advisor"),
                        "profile_picture", str(a, "profile_picture"), "show_pay", a.has("show_pay") ? str(a, "show_pay") : "1", "status", str(a, "status")));
            }
            String fb = p.getOrDefault("fb_accountkit_id", ""), auth = p.getOrDefault("auth_value", "");
            JsonObject c = !fb.isEmpty() ? clientBy("fb_accountkit_id", fb, true)
                    : !auth.isEmpty() ? byAuthValue(auth) : clientBy("email", email, true);
            if (c == null) return fail("No account was found for these details");
            if (num(c, "is_deleted") == 1) return fail("This account has been deleted");
            if (fb.isEmpty() && auth.isEmpty() && !str(c, "password").equals(password)) return fail("The password is incorrect");
            return obj("result", 1, "message", "Logged in", "type", "client", "user", user(c));
        });
        route("Client_API/createClient", p -> {
            String email = p.getOrDefault("email", "").trim();
            if (!email.isEmpty() && (clientBy("email", email, false) != null || byEmail("advisors", email) != null)) {
                return fail("An account with this e-mail already exists");
            }
            return obj("result", 1, "message", "Your account has been created", "user", user(newClient(p)));
        });
        // Links a Google, Facebook, e-mail or phone sign-in to the client; with no client id (a signed-out device) it registers a new client.
        route("Client_API/addClientLoginData", p -> {
            String id = p.getOrDefault("client_id", "");
            JsonObject c = id.isEmpty() ? newClient(p) : client(id);
            if (c == null || num(c, "is_deleted") == 1) return fail("No such client");
            for (String f : new String[]{"fb_accountkit_id", "firebase_id", "auth_value", "auth_type", "tarot_id", "udid"}) {
                if (!p.getOrDefault(f, "").isEmpty()) c.addProperty(f, p.get(f));
            }
            if (str(c, "email").isEmpty() && ("google".equals(p.get("auth_type")) || "email".equals(p.get("auth_type")))) c.addProperty("email", p.get("auth_value"));
            if (str(c, "password").isEmpty() && !p.getOrDefault("password", "").isEmpty()) c.addProperty("password", p.get("password"));
            return obj("result", 1, "message", "Your sign-in has been saved", "type", "client", "user", user(c));
        });
        route("Client_API/getClientFromAccountId", p -> {
            JsonObject c = clientBy("fb_accountkit_id", p.get("fb_accountkit_id"), false);
            if (c == null) return obj("result", 1, "status", "0", "message", "No client has this account id");
            JsonArray user = new JsonArray();
            user.add(obj("id", str(c, "id"), "udid", str(c, "udid"), "total_credit", String.valueOf(Math.round(num(c, "paid_credit") + num(c, "free_credit"))),
                    "total_orders", n(c, "total_orders"), "username", str(c, "username"), "password", str(c, "password"), "email", str(c, "email"),
                    "dob", str(c, "dob"), "created_at", str(c, "created_at"), "tarot_id", str(c, "tarot_id"), "fb_accountkit_id", str(c, "fb_accountkit_id")));
            return obj("result", 1, "status", "1", "message", "Client found", "user", user);
        });
        route("Client_API/getClientFromAuthValue", p -> {
            JsonObject c = byAuthValue(p.get("auth_value"));
            if (c == null) c = clientBy("firebase_id", p.get("firebase_id"), true);
            return obj("result", 1, "client_exist", c == null ? 0 : 1, "is_deleted", c != null && num(c, "is_deleted") == 1 ? 1 : 0,
                    "deleted_message", "This account has been deleted. Please contact support to restore it.");
        });
        route("Client_API/getClientInfo", p -> {
            JsonObject c = client(p.get("id"));
            if (c == null) return fail("No such client");
            return obj("result", 1, "is_deleted", n(c, "is_deleted"), "enabled", n(c, "enabled"), "is_test_client", n(c, "is_test_client"),
                    "paid_credit", n(c, "paid_credit"), "free_credit", n(c, "free_credit"), "paid_seconds", n(c, "paid_seconds"), "free_seconds", n(c, "free_seconds"));
        });
        // "email" is the new address, "cemail" the current one; the password is only adopted by an account that has none.
        route("Client_API/updateClient", p -> {
            JsonObject c = live(p.get("id"));
            if (c == null) return fail("No such client");
            String email = p.getOrDefault("email", "").trim();
            if (!email.isEmpty() && !email.equalsIgnoreCase(str(c, "email"))) {
                JsonObject other = clientBy("email", email, false);
                if ((other != null && other != c) || byEmail("advisors", email) != null) return fail("This e-mail is already in use");
                c.addProperty("email", email);
            }
            for (String f : new String[]{"username", "dob", "gender"}) if (p.containsKey(f)) c.addProperty(f, p.get(f).trim());
            if (str(c, "password").isEmpty() && !p.getOrDefault("password", "").isEmpty()) c.addProperty("password", p.get("password"));
            c.addProperty("is_updated", 1);
            return obj("result", 1, "message", "Your profile has been updated");
        });
        route("Client_API/updateEmailSubscription", p -> {
            JsonObject c = live(p.get("client_id"));
            if (c == null) return fail("No such client");
            boolean on = "1".equals(p.get("status"));
            c.addProperty("email_subscription", on ? 1 : 0);
            return obj("result", 1, "message", on ? "E-mail notifications are on" : "E-mail notifications are off");
        });
        route("Client_API/deleteAccount", p -> {
            JsonObject c = live(p.get("id"));
            if (c == null) return fail("No such client");
            c.addProperty("is_deleted", 1);
            c.addProperty("deleted_at", now("yyyy-MM-dd HH:mm:ss"));
            return obj("result", 1, "message", "Your account has been deleted");
        });
        // The app sends the new totals; the spin is dated so that the wheel can wait for the next day.
        route("Client_API/updateWheelCredits", p -> {
            JsonObject c = live(p.get("id"));
            if (c == null) return fail("No such client");
            if ("live".equals(p.get("credit_type"))) set(c, p, "free_seconds");
            else set(c, p, "free_credit");
            c.addProperty("last_wheel_spin", BackendPromotions.now().substring(0, 10));
            publishCredits(c);
            return obj("result", 1, "message", "Your prize has been added");
        });
        route("Client_API/updateCredits", p -> {
            JsonObject c = live(p.get("id"));
            if (c == null) return fail("No such client");
            for (String f : new String[]{"paid_credit", "paid_seconds", "free_credit", "has_made_inapp_purchase"}) set(c, p, f);
            publishCredits(c);
            return obj("result", 1, "message", "Credits updated");
        });
        route("Client_API/updateFreeSeconds", p -> {
            JsonObject c = live(p.get("id"));
            if (c == null) return fail("No such client");
            set(c, p, "free_seconds");
            publishCredits(c);
            return obj("result", 1, "message", "Live credits updated");
        });
        route("Client_API/saveClientTags", p -> {
            JsonObject c = live(p.get("client_id"));
            if (c == null) return fail("No such client");
            c.addProperty("tags", p.getOrDefault("tags", ""));
            return obj("result", 1, "message", "Your interests have been saved");
        });
        route("Client_API/forgetPassword", p -> {
            String email = p.getOrDefault("email", "").trim();
            if (clientBy("email", email, false) == null && byEmail("advisors", email) == null) return fail("No account was found for this e-mail");
            table("password_resets").add(obj("email", email, "created_at", now("yyyy-MM-dd HH:mm:ss")));
            return obj("result", 1, "message", "We have sent a link to reset your password to " + email);
        });

        // The daily video and cards: one of state.content.daily for each day of the year.
        route("ApplicationInfo_API/getImage", p -> {
            JsonArray daily = content().getAsJsonArray("daily");
            JsonObject d = daily.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % daily.size()).getAsJsonObject();
            return obj("result", 1, "video", obj("video_url", str(d, "video_url"), "thumbnail", str(d, "thumbnail")), "banner", obj("banner_url", str(d, "banner_url")));
        });
        route("FAQ_API/getFAQs", p -> obj("result", 1, "message", content().get("faqs").deepCopy()));
    }

    /** Tells the client's app its balance (the "update_credits" message its PubNub handlers read). */
    static void publishCredits(JsonObject c) {
        publish("Channel_User_" + str(c, "id"), obj("message_type", "update_credits", "payload", obj("free_credit", n(c, "free_credit"),
                "paid_credit", n(c, "paid_credit"), "free_seconds", n(c, "free_seconds"), "paid_seconds", n(c, "paid_seconds"))));
    }

    /** A new client for the request's fields, with the sign-up bonus in free credits and free live seconds. */
    private static JsonObject newClient(Map<String, String> p) {
        JsonObject app = state().getAsJsonObject("app");
        String tarot = p.getOrDefault("tarot_id", "");
        JsonObject c = obj("id", String.valueOf(nextId("clients")), "type", "client", "email", p.getOrDefault("email", "").trim(),
                "password", p.getOrDefault("password", ""), "username", p.getOrDefault("username", ""), "dob", p.getOrDefault("dob", ""),
                "gender", "", "tarot_id", tarot, "udid", p.getOrDefault("udid", tarot), "auth_value", p.getOrDefault("auth_value", ""),
                "auth_type", p.getOrDefault("auth_type", ""), "fb_accountkit_id", p.getOrDefault("fb_accountkit_id", ""),
                "firebase_id", p.getOrDefault("firebase_id", ""), "paid_credit", 0, "free_credit", Math.round(num(app, "signup_bonus")),
                "paid_seconds", 0, "free_seconds", Math.round(num(app, "signup_live_bonus")), "enabled", 1, "is_deleted", 0,
                "has_made_inapp_purchase", 0, "email_subscription", 1, "is_test_client", 0, "total_orders", 0,
                "created_at", now("yyyy-MM-dd HH:mm:ss"), "tags", "", "favourites", new JsonArray(), "recent", new JsonArray());
        table("clients").add(c);
        return c;
    }

    /** The "user" object of the account replies (new client, login, login data). */
    private static JsonObject user(JsonObject c) {
        return obj("id", str(c, "id"), "email", str(c, "email"), "dob", str(c, "dob").isEmpty() ? null : str(c, "dob"),
                "username", str(c, "username"), "gender", str(c, "gender"), "email_subscription", n(c, "email_subscription"),
                "has_made_inapp_purchase", n(c, "has_made_inapp_purchase"), "is_test_client", n(c, "is_test_client"),
                "is_enabled", n(c, "enabled"), "total_orders", n(c, "total_orders"), "paid_credit", n(c, "paid_credit"),
                "free_credit", n(c, "free_credit"), "paid_seconds", n(c, "paid_seconds"), "free_seconds", n(c, "free_seconds"),
                "tarot_id", str(c, "tarot_id"), "auth_type", str(c, "auth_type"), "auth_value", str(c, "auth_value"),
                "fb_accountkit_id", str(c, "fb_accountkit_id"), "firebase_id", str(c, "firebase_id"), "tags", str(c, "tags"),
                "spin_date", str(c, "last_wheel_spin"), "created_at", str(c, "created_at"));
    }

    private static JsonArray tags(JsonObject c) {
        JsonArray a = new JsonArray();
        for (String t : str(c, "tags").split(",")) if (!t.trim().isEmpty()) a.add(t.trim());
        return a;
    }

    /** The client whose field has that value (ignoring case): one not deleted first, else a deleted one when asked for. */
    private static JsonObject clientBy(String field, String value, boolean orDeleted) {
        if (value == null || value.trim().isEmpty()) return null;
        JsonObject deleted = null;
        for (JsonElement e : table("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, field).equalsIgnoreCase(value.trim())) continue;
            if (num(c, "is_deleted") != 1) return c;
            if (deleted == null) deleted = c;
        }
        return orDeleted ? deleted : null;
    }

    /** The client of a proved sign-in's address or number: the one that signed in with it before, else the one with that e-mail. */
    private static JsonObject byAuthValue(String value) {
        JsonObject c = clientBy("auth_value", value, true);
        return c != null ? c : clientBy("email", value, true);
    }

    private static JsonObject live(String id) {
        JsonObject c = client(id);
        return c == null || num(c, "is_deleted") == 1 ? null : c;
    }

    private static JsonObject byEmail(String table, String email) {
        if (email == null || email.isEmpty()) return null;
        for (JsonElement e : table(table)) if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject content() {
        return state().getAsJsonObject("content");
    }

    /** A whole-number field as text ("10"), as the app parses credits and seconds with Long.parseLong. */
    private static String n(JsonObject o, String field) {
        return String.valueOf(Math.round(num(o, field)));
    }

    /** Copies a number from the request to the row when the request has one. */
    private static void set(JsonObject c, Map<String, String> p, String field) {
        try {
            c.addProperty(field, Math.round(Double.parseDouble(p.get(field).trim())));
        } catch (NullPointerException | NumberFormatException e) {
            // not sent, or not a number: the row keeps its value
        }
    }

    private static JsonObject fail(String message) {
        return obj("result", 0, "message", message);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
