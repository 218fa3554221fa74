package com.priretia.mytarotadvisornet.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.priretia.mytarotadvisornet.stub.Backend.client;
import static com.priretia.mytarotadvisornet.stub.Backend.find;
import static com.priretia.mytarotadvisornet.stub.Backend.num;
import static com.priretia.mytarotadvisornet.stub.Backend.obj;
import static com.priretia.mytarotadvisornet.stub.Backend.str;
import static com.priretia.mytarotadvisornet.stub.Backend.table;

/**
 * Stand-in backend routes (not the real server), see Backend: promo codes and the coupon inbox,
 * the wheel, the in-app credit packs with receipt validation, and the transaction log.
 * Seeds: promocodes.json (codes; "inbox" 1 lists one in the coupon inbox, "wheel" 1 keeps one for
 * wheel prizes), promo_wheel_items.json, promo_credit_packs.json, promo_extended_packs.json,
 * promotions.json (the global sale getAdvisorGroups shows). Run-time tables: promocode_uses,
 * receipts, transactions. Live credits are kept as seconds, 30 per credit (the app shows
 * seconds * 2 / 60 live credits).
 */
final class BackendPromotions {
    private BackendPromotions() {
    }

    static void register() {
        Backend.route("Promocode_API/applyPromocode", p -> {
            JsonObject c = client(p.get("user_id"));
            if (c == null) return obj("status", "0", "message", "Please sign in to use a promocode");
            String code = p.getOrDefault("promocode", "").trim();
            boolean wheel = p.getOrDefault("is_wheel_promocode", "0").equals("1");
            JsonObject pc = null;
            for (JsonElement e : table("promocodes")) {
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) pc = e.getAsJsonObject();
            }
            if (code.isEmpty() || pc == null || str(pc, "wheel").equals("1") != wheel) return obj("status", "0", "message", "Invalid promocode");
            if (!str(pc, "end_date").isEmpty() && str(pc, "end_date").compareTo(now()) < 0) return obj("status", "0", "message", "This promocode has expired");
            for (JsonElement e : table("promocode_uses")) {
                JsonObject u = e.getAsJsonObject();
                if (str(u, "client_id").equals(str(c, "id")) && str(u, "code").equals(str(pc, "code"))) {
                    return obj("status", "0", "message", "You have already used this promocode");
                }
            }
            table("promocode_uses").add(obj("id", Backend.nextId("promocode_uses"), "client_id", str(c, "id"), "code", str(pc, "code"), "created_at", now()));
            String message = str(pc, "message");
            if (str(pc, "category").equals("credit")) {
                // The app adds the same amount to its own counters and then stores its totals with
                // Client_API/updateCredits or updateFreeSeconds, so no update_credits is published
                // here (it could arrive first and be counted twice).
                if (str(pc, "type").equals("live")) {
                    c.addProperty("free_seconds", number(num(c, "free_seconds") + num(pc, "live_credit") * 30));
                    if (message.isEmpty()) message = str(pc, "live_credit") + " live credits have been added to your account";
                } else {
                    c.addProperty("free_credit", number(num(c, "free_credit") + num(pc, "credit")));
                    if (message.isEmpty()) message = str(pc, "credit") + " video credits have been added to your account";
                }
            } else {
                c.addProperty("active_promocode", str(pc, "code"));
            }
            if (wheel) c.addProperty("last_wheel_spin", now().substring(0, 10));
            JsonObject out = obj("status", "1", "message", message);
            for (String f : new String[]{"category", "type", "description", "gradient_text", "image", "promotion_img"}) out.addProperty(f, str(pc, f));
            for (String f : new String[]{"credit", "live_credit", "expiry_hours", "destroyable", "discount_percentage", "discount_cents"}) {
                out.addProperty(f, str(pc, f).isEmpty() ? "0" : str(pc, f));
            }
            return out;
        });

        Backend.route("Promocode_API/isCoupunAvailable", p -> {
            for (JsonElement e : table("promocodes")) if (inInbox(e.getAsJsonObject(), null)) return obj("result", 1, "message", "Coupons available");
            return obj("result", 0, "message", "No coupons available");
        });

        Backend.route("Promocode_API/getCouponInbox", p -> {
            JsonObject c = client(p.get("client_id"));
            JsonArray coupons = new JsonArray();
            // The app reads "message" as a list before it looks at "result".
            if (c == null) return obj("result", 0, "message", coupons);
            for (JsonElement e : table("promocodes")) {
                JsonObject pc = e.getAsJsonObject();
                if (inInbox(pc, str(c, "id"))) {
                    coupons.add(obj("name", str(pc, "name"), "description", str(pc, "description"), "code", str(pc, "code"),
                            "category", str(pc, "category"), "end_date", str(pc, "end_date")));
                }
            }
            return obj("result", 1, "message", coupons);
        });

        Backend.route("Wheel_API/getWheelItems", p -> {
            JsonObject c = client(p.get("client_id"));
            if (c == null) return obj("result", "0", "message", "Client not found");
            JsonArray items = new JsonArray();
            for (JsonElement e : table("promo_wheel_items")) {
                JsonObject w = e.getAsJsonObject();
                if (str(w, "type").equals("discount_promocode") && !p.getOrDefault("promocode_included", "1").equals("1")) continue;
                items.add(w.deepCopy());
            }
            // One spin a day: a wheel prize (updateWheelCredits or a wheel promocode) sets last_wheel_spin.
            String spin = str(c, "last_wheel_spin").equals(now().substring(0, 10)) ? "0" : "1";
            return obj("result", "1", "should_spin_wheel", spin, "wheel_items", items);
        });

        Backend.route("InApp_API/getAllCredit", p -> {
            JsonArray packs = new JsonArray();
            for (JsonElement e : table("promo_credit_packs")) {
                JsonObject k = e.getAsJsonObject();
                packs.add(obj("id", str(k, "id"), "product_id", str(k, "product_id"), "credits", str(k, "credits"), "price", str(k, "price"),
                        "description", str(k, "description"), "product_type", str(k, "product_type"), "icon", str(k, "icon")));
            }
            return obj("result", 1, "message", packs);
        });

        Backend.route("InApp_API/getExtendedCredit", p -> {
            // The packs are priced against the advisor's rate the app sends.
            if (num(p, "chat_rate") <= 0) return obj("result", 0, "message", "chat_rate is required");
            JsonArray packs = new JsonArray();
            for (JsonElement e : table("promo_extended_packs")) {
                JsonObject k = e.getAsJsonObject();
                packs.add(obj("id", str(k, "id"), "product_id", str(k, "product_id"), "credits", str(k, "credits"), "price", str(k, "price"),
                        "type", str(k, "type"), "chat_rate", p.get("chat_rate"), "discount", str(k, "discount")));
            }
            return obj("result", 1, "message", packs);
        });

        Backend.route("InApp_API/validateAndroidReceipt", p -> {
            JsonObject c = client(p.get("client_id"));
            if (c == null) return obj("result", 0, "message", "Client not found");
            String token = p.getOrDefault("purchase_token", "");
            if (token.isEmpty()) return obj("result", 0, "message", "Missing purchase token");
            if (find("receipts", "purchase_token", token) != null) return obj("result", 0, "message", "This purchase was already used");
            boolean extended = p.getOrDefault("extended", "0").equals("1");
            JsonObject pack = find(extended ? "promo_extended_packs" : "promo_credit_packs", "id", p.get("purchase_id"));
            if (pack == null || (!p.getOrDefault("product_id", "").isEmpty() && !p.get("product_id").equals(str(pack, "product_id")))) {
                return obj("result", 0, "message", "Unknown product");
            }
            double credits = 0, seconds = 0;
            if (extended) {
                // The discount buys more time: credits / (rate * (1 - discount)) minutes.
                seconds = Math.round(num(pack, "credits") * 30 * 100 / (100 - num(pack, "discount")));
                c.addProperty("paid_seconds", number(num(c, "paid_seconds") + seconds));
            } else if (str(pack, "product_type").equals("minutes")) {
                seconds = num(pack, "credits") * 30;
                c.addProperty("paid_seconds", number(num(c, "paid_seconds") + seconds));
            } else {
                credits = num(pack, "credits");
                c.addProperty("paid_credit", number(num(c, "paid_credit") + credits));
            }
            c.addProperty("has_made_inapp_purchase", 1);
            table("receipts").add(obj("id", Backend.nextId("receipts"), "client_id", str(c, "id"), "purchase_token", token,
                    "product_id", str(pack, "product_id"), "purchase_id", str(pack, "id"), "extended", extended ? 1 : 0,
                    "credits", number(credits), "seconds", number(seconds), "created_at", now()));
            publishCredits(c);
            return obj("result", 1, "message", "Purchase validated", "paid_credit", str(c, "paid_credit"), "paid_seconds", str(c, "paid_seconds"));
        });

        Backend.route("Transaction_API/createTransaction", p -> {
            JsonObject t = obj("id", Backend.nextId("transactions"), "created_at", now());
            for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("auth_key")) t.addProperty(e.getKey(), e.getValue());
            table("transactions").add(t);
            return obj("result", 1, "message", "Transaction saved", "id", str(t, "id"));
        });
    }

    /** Publishes the client's balances as the app's "update_credits" handlers read them. */
    static void publishCredits(JsonObject c) {
        Backend.publish("Channel_User_" + str(c, "id"), obj("message_type", "update_credits", "payload", obj(
                "free_credit", str(c, "free_credit"), "paid_credit", str(c, "paid_credit"),
                "free_seconds", str(c, "free_seconds"), "paid_seconds", str(c, "paid_seconds"))));
    }

    /** A coupon of the inbox: listed, not expired, not yet used by the client (any client when null). */
    private static boolean inInbox(JsonObject pc, String clientId) {
        if (!str(pc, "inbox").equals("1") || (!str(pc, "end_date").isEmpty() && str(pc, "end_date").compareTo(now()) < 0)) return false;
        if (clientId == null) return true;
        for (JsonElement e : table("promocode_uses")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "client_id").equals(clientId) && str(u, "code").equals(str(pc, "code"))) return false;
        }
        return true;
    }

    /** A whole number without ".0" (the seed keeps balances as numbers). */
    static Number number(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    /** Now in UTC as "yyyy-MM-dd HH:mm:ss", the server date format the app parses. */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
