package com.priretia.mytarotadvisornet.stub;

import static com.priretia.mytarotadvisornet.stub.Backend.*;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in backend routes (not the real server), see Backend: the inbox, conversations, orders
 * and live-chat sessions (Message_API, Live_Chat_API). Messages live in the "messages" table
 * (seed messages.json; an advisor's inbox also lists the admin's notices of "advisor-notices"),
 * sessions in "live_sessions", missed requests in "missed_calls", paid work
 * in the advisors' ledger "advisor-pay". A live-chat session's state is written where the app
 * reads it, the database document live_chats/live_session_<id> and the advisor's
 * live_session_logs/a_<id>, and told over PubNub where the app listens.
 */
final class BackendMessages {
    static final int PAGE = 20;
    /** Video orders cost what the order screens show: 500 credits standard, 750 in depth or rush. */
    private static final Map<String, Integer> PRICES = Map.of("video_normal", 500, "video_indepth", 750, "video_rush", 750);
    /** The message keys that MessageHistoryResponse.Message and Payload read (besides id, msg_date). */
    private static final String[] FIELDS = {"message_review_id", "sender_id", "sender_displayname", "sender_type",
            "receiver_id", "receiver_displayname", "receiver_type", "message_type", "status", "review_status",
            "video_url", "response_time", "msg_text", "client_dob", "client_gender"};
    /** Live-chat activity: the states it may come from, and the state it leads to. */
    private static final Map<String, String[]> MOVES = Map.of(
            "live_chat_accept", new String[]{"P", "A"}, "live_chat_reject", new String[]{"P", "R"},
            "live_chat_cancel", new String[]{"P", "C"}, "live_chat_miss", new String[]{"P", "M"},
            "live_chat_start", new String[]{"AS", "S"}, "live_chat_wait", new String[]{"SX", "X"},
            "live_chat_continue", new String[]{"X", "S"}, "live_chat_end", new String[]{"ASXE", "E"},
            "live_chat_discard", new String[]{"ASD", "D"});
    private static final Map<String, String> STATES = Map.of("P", "waiting for the advisor", "A", "accepted",
            "R", "rejected", "C", "cancelled", "M", "missed", "S", "running", "X", "waiting for credits",
            "E", "ended", "D", "discarded");

    private BackendMessages() {
    }

    static void register() {
        route("Message_API/getChatHead_v3", p -> chatHeads(p, false));
        route("Message_API/getChatHeadReEngagement", p -> chatHeads(p, true));
        route("Message_API/getChatBody", BackendMessages::chatBody);
        route("Message_API/saveChatPayload", BackendMessages::save);
        route("Live_Chat_API/createChatRoom", BackendMessages::createRoom);
        route("Live_Chat_API/updateChatRoom", BackendMessages::updateRoom);
        route("Live_Chat_API/getMissedCalls", BackendMessages::missedCalls);
    }

    // ---- inbox and conversations ----

    /** One row per conversation partner, the newest message, newest first; a page of 20. */
    private static JsonElement chatHeads(Map<String, String> p, boolean reEngagement) {
        String me = p.getOrDefault("id", ""), type = p.getOrDefault("type", "");
        if (user(type, me) == null) return obj("result", 0, "message", new JsonArray(), "error", "User not found");
        String search = p.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        Map<String, JsonObject> newest = new LinkedHashMap<>();
        Set<String> reEngaged = new HashSet<>();
        for (JsonElement e : table("messages")) {
            JsonObject m = e.getAsJsonObject();
            boolean sent = mine(m, "sender", me, type);
            if (!sent && !mine(m, "receiver", me, type)) continue;
            String other = str(m, sent ? "receiver_id" : "sender_id");
            if (sent && "1".equals(str(m, "re_engagement"))) reEngaged.add(other);
            JsonObject cur = newest.get(other);
            if (cur == null || num(m, "id") > num(cur, "id")) newest.put(other, m);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : newest.entrySet()) {
            JsonObject m = e.getValue();
            String name = str(m, mine(m, "sender", me, type) ? "receiver_displayname" : "sender_displayname");
            if (reEngagement && !reEngaged.contains(e.getKey())) continue;
            if (!search.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(search)) continue;
            rows.add(m);
        }
        // The admin's notices to an advisor (advisor-notices) are advisor_com messages, waiting until acknowledged.
        for (JsonElement e : reEngagement || !"advisor".equals(type) ? new JsonArray() : table("advisor-notices")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "advisor_id").equals(me) && "admin".contains(search)) rows.add(obj("id", str(n, "id"),
                    "message_review_id", str(n, "message_review_id"), "sender_id", "0", "sender_displayname", "Admin",
                    "sender_type", "admin", "receiver_id", me, "receiver_type", type, "message_type", "advisor_com",
                    "status", str(n, "acknowledged"), "msg_text", str(n, "text"), "msg_date", str(n, "msg_date")));
        }
        JsonArray page = rows(page(rows, p, PAGE));
        return page.size() == 0 ? obj("result", 0, "message", page, "error", "No messages")
                : obj("result", 1, "message", page);
    }

    /** The conversation between user_a and user_b, newest first; page 0 holds the newest 20. */
    private static JsonElement chatBody(Map<String, String> p) {
        String a = p.getOrDefault("user_a", ""), b = p.getOrDefault("user_b", "");
        if (!exists(a) || !exists(b)) return obj("result", 0, "message", new JsonArray(), "error", "User not found");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("messages")) {
            JsonObject m = e.getAsJsonObject();
            String s = str(m, "sender_id"), r = str(m, "receiver_id");
            if (s.equals(a) && r.equals(b) || s.equals(b) && r.equals(a)) rows.add(m);
        }
        return obj("result", 1, "message", rows(page(rows, p, PAGE)));
    }

    /**
     * Stores a message. A client's order (request_type video) costs the price the order screens
     * show, less the discount sent, free credits first; an advisor's answer closes the client's
     * waiting orders; a re-engagement message settles the missed request it answers. The receiver
     * hears of it on its channel unless the sending screen publishes it itself (the conversation
     * screens, which send re_engagement 0) or it is a live-chat line (which goes through the
     * database).
     */
    private static JsonElement save(Map<String, String> p) {
        String type = p.getOrDefault("message_type", ""), senderType = p.getOrDefault("sender_type", "");
        String receiverType = p.getOrDefault("receiver_type", "");
        JsonObject sender = user(senderType, p.get("sender_id")), receiver = user(receiverType, p.get("receiver_id"));
        if (type.isEmpty() || sender == null || receiver == null)
            return obj("result", 0, "message", "Unknown sender or receiver");
        boolean client = "client".equals(senderType), order = client && "video".equals(p.get("request_type"));
        String kind = p.getOrDefault("order_type", type).isEmpty() ? type : p.getOrDefault("order_type", type);
        long price = 0;
        if (order) {
            Integer list = PRICES.getOrDefault(kind, PRICES.get(type));
            double d = num(p, "discount");
            price = list != null ? list - (long) (list / 100d * (d > 0 && d <= 100 ? d : 0))
                    : (long) (num(p, "free_used") + num(p, "paid_used"));
            String name = str(receiver, "username");
            if (!"1".equals(str(receiver, "status")) || "1".equals(str(receiver, "deactivated")))
                return obj("result", 0, "message", name + " is not taking orders right now.");
            if ("video_rush".equals(kind) && !"1".equals(str(receiver, "rush_status")))
                return obj("result", 0, "message", name + " is not taking rush orders right now.");
            long free = (long) num(sender, "free_credit"), paid = (long) num(sender, "paid_credit");
            if (free + paid < price)
                return obj("result", 0, "message", "You do not have enough credits for this order. Please top up.");
            long fromFree = Math.min(free, price);
            sender.addProperty("free_credit", free - fromFree);
            sender.addProperty("paid_credit", paid - (price - fromFree));
            sender.addProperty("total_orders", (long) num(sender, "total_orders") + 1);
        }
        JsonObject m = obj("id", nextId("messages"));
        for (String f : FIELDS) m.addProperty(f, p.getOrDefault(f, ""));
        if (str(m, "sender_displayname").isEmpty()) m.addProperty("sender_displayname", str(sender, "username"));
        if (str(m, "receiver_displayname").isEmpty()) m.addProperty("receiver_displayname", str(receiver, "username"));
        if (str(m, "status").isEmpty()) m.addProperty("status", order ? "0" : "1");
        m.addProperty("msg_date", utc("yyyy-MM-dd HH:mm:ss Z"));
        m.addProperty("re_engagement", p.getOrDefault("re_engagement", "0"));
        m.addProperty("live_session_id", p.getOrDefault("live_session_id", ""));
        if (order) {
            m.addProperty("order_type", kind);
            m.addProperty("credits", price);
            ledger(str(receiver, "id"), sender, kind, price, 0, "message " + str(m, "id"));
        }
        table("messages").add(m);
        boolean live = type.startsWith("live_");
        if (!client && !live) {
            // The advisor answered: the client's waiting orders in this conversation are done.
            for (JsonElement e : table("messages")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "sender_id").equals(str(m, "receiver_id")) && str(o, "receiver_id").equals(str(m, "sender_id"))
                        && "0".equals(str(o, "status"))) o.addProperty("status", "1");
            }
        }
        if ("1".equals(p.get("re_engagement"))) {
            JsonObject missed = find("missed_calls", "id", p.get("live_session_id"));
            if (missed != null && str(missed, "advisor_id").equals(str(m, "sender_id"))) missed.addProperty("re_engaged", 1);
        }
        if (!live && (!p.containsKey("re_engagement") || "1".equals(p.get("re_engagement"))))
            publish(channel(receiverType, str(m, "receiver_id")), row(m));
        if (order) creditsChanged(sender);
        JsonObject answer = obj("result", 1, "message", "Message sent", "id", str(m, "id"));
        if (client) {
            answer.addProperty("free_credit", String.valueOf((long) num(sender, "free_credit")));
            answer.addProperty("paid_credit", String.valueOf((long) num(sender, "paid_credit")));
        }
        return answer;
    }

    // ---- live chat ----

    /**
     * A new session at the advisor's rate (less the discount sent): the client's free and paid
     * live seconds become chat seconds at that rate (two live credits a stored minute). The
     * advisor learns of it through the database documents that MainActivity watches.
     */
    private static JsonElement createRoom(Map<String, String> p) {
        JsonObject c = client(p.get("client_id")), a = advisor(p.get("advisor_id"));
        if (c == null || a == null) return obj("result", 0, "message", c == null ? "Client not found" : "Advisor not found");
        String name = str(a, "username");
        if ("2".equals(str(a, "live_status")) || activeSession(str(a, "id")) != null)
            return obj("result", 0, "message", name + " is busy in another chat right now. Please try again later.");
        if (!"1".equals(str(a, "live_status")) || "1".equals(str(a, "deactivated")))
            return obj("result", 0, "message", name + " is not available for live chat right now.");
        double rate = rate(a, num(p, "discount"));
        long free = chatSeconds(num(c, "free_seconds"), rate), paid = chatSeconds(num(c, "paid_seconds"), rate);
        if (free + paid < 1)
            return obj("result", 0, "message", "You do not have enough live chat credits. Please top up to start a live chat.");
        int id = nextId("live_sessions");
        String created = utc("yyyy-MM-dd HH:mm:ss");
        JsonObject s = obj("id", id, "client_id", str(c, "id"), "client_username", str(c, "username"),
                "advisor_id", str(a, "id"), "advisor_username", name, "rate", rate, "free_seconds", free,
                "paid_seconds", paid, "status", "P", "created_at", created, "created_ms", System.currentTimeMillis(),
                "used_seconds", 0, "credits_used", 0);
        table("live_sessions").add(s);
        database("live_chats/live_session_" + id, obj("session_id", id, "status", "P", "client_id", str(c, "id"),
                "client_displayname", str(c, "username"), "advisor_id", str(a, "id"), "advisor_displayname", name,
                "created_at", created, "updated_at", created, "free_seconds", free, "paid_seconds", paid), true);
        database("live_session_logs/a_" + str(a, "id"), obj("session_id", String.valueOf(id), "session_status", "P",
                "session_date", created), true);
        return obj("result", 1, "message", "Chat room created", "session_id", String.valueOf(id),
                "paid_seconds", String.valueOf(paid), "free_seconds", String.valueOf(free),
                "total_credits", String.format(Locale.ENGLISH, "%.2f", (num(c, "free_seconds") + num(c, "paid_seconds")) * 2 / 60));
    }

    /** Moves a session on (see MOVES), charging the time used and telling both sides. */
    private static JsonElement updateRoom(Map<String, String> p) {
        JsonObject s = find("live_sessions", "id", p.get("session_id"));
        if (s == null) return obj("result", 0, "message", "Session not found");
        String act = p.getOrDefault("activity", ""), from = str(s, "status");
        String[] move = MOVES.get(act);
        if (move == null) return obj("result", 0, "message", "Unknown activity " + act);
        if (move[0].indexOf(from) < 0) return obj("result", 0, "message", "The chat is already " + STATES.get(from) + ".");
        String to = move[1], id = str(s, "id");
        if (from.equals(to)) return obj("result", 1, "message", "The chat is " + STATES.get(to) + ".");
        JsonObject a = advisor(str(s, "advisor_id")), c = client(str(s, "client_id"));
        long now = System.currentTimeMillis();
        JsonObject doc = obj("status", to, "updated_at", utc("yyyy-MM-dd HH:mm:ss"));
        if (to.equals("S") && from.equals("X")) {
            // Extended: the client's balance (with what was just bought) gives the new seconds.
            double d = num(p, "discount"), rate = d > 0 ? rate(a, d) : num(s, "rate");
            long free = chatSeconds(num(c, "free_seconds"), rate), paid = chatSeconds(num(c, "paid_seconds"), rate);
            if (free + paid < 1) return obj("result", 0, "message", "You do not have enough live chat credits to continue.");
            s.addProperty("rate", rate);
            s.addProperty("free_seconds", free);
            s.addProperty("paid_seconds", paid);
            doc.addProperty("free_seconds", free);
            doc.addProperty("paid_seconds", paid);
        }
        if (from.equals("S")) charge(s, c, now);
        s.addProperty("status", to);
        if (to.equals("S")) s.addProperty("segment_start", now);
        database("live_chats/live_session_" + id, doc, false);
        database("live_session_logs/a_" + str(s, "advisor_id"), obj("session_status", to), false);
        String session = "live_session_" + id;
        switch (to) {
            case "A":
                busy(s, a, true);
                publish(session, obj("message_type", "livechat_accepted", "session_id", id, "sender_id", str(s, "advisor_id")));
                break;
            case "R":
                publish(session, obj("message_type", "livechat_rejected", "session_id", id, "sender_id", str(s, "advisor_id")));
                break;
            case "C":
            case "M":
                table("missed_calls").add(obj("id", nextId("missed_calls"), "advisor_id", str(s, "advisor_id"),
                        "client_id", str(s, "client_id"), "client_username", str(s, "client_username"),
                        "session_type", "live_chat", "session_id", id, "session_date", utc("yyyy-MM-dd HH:mm:ss"), "re_engaged", 0));
                publish("Channel_Advisor_" + str(s, "advisor_id"), obj("message_type", "stop_ringing", "session_id", id));
                break;
            case "X":
                if (c != null) creditsChanged(c);
                break;
            case "E":
            case "D":
                busy(s, a, false);
                if (num(s, "credits_used") > 0 && c != null) {
                    ledger(str(s, "advisor_id"), c, "live_chat", Math.round(num(s, "credits_used") * 100) / 100d,
                            (long) num(s, "used_seconds"), "live chat " + id);
                }
                if (c != null) creditsChanged(c);
                break;
            default:
                break;
        }
        return obj("result", 1, "message", "The chat is " + STATES.get(to) + ".");
    }

    /** The advisor's missed requests not yet answered by a re-engagement message, newest first. */
    private static JsonElement missedCalls(Map<String, String> p) {
        String advisorId = p.getOrDefault("advisor_id", "");
        if (advisor(advisorId) == null)
            return obj("result", "0", "missed_count", "0", "message", new JsonArray(), "error", "Advisor not found");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("missed_calls")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "advisor_id").equals(advisorId) && num(m, "re_engaged") == 0) rows.add(m);
        }
        int limit = (int) num(p, "limit");
        JsonArray out = new JsonArray();
        for (JsonObject m : page(rows, p, limit > 0 ? limit : PAGE)) {
            out.add(obj("id", str(m, "id"), "client_id", str(m, "client_id"), "client_username", str(m, "client_username"),
                    "session_type", str(m, "session_type"), "session_date", str(m, "session_date")));
        }
        return obj("result", "1", "missed_count", String.valueOf(rows.size()), "message", out);
    }

    // ---- helpers ----

    private static JsonObject user(String type, String id) {
        return "advisor".equals(type) ? advisor(id) : "client".equals(type) ? client(id) : null;
    }

    private static boolean exists(String id) {
        return client(id) != null || advisor(id) != null;
    }

    private static boolean mine(JsonObject m, String side, String id, String type) {
        return str(m, side + "_id").equals(id) && str(m, side + "_type").equals(type);
    }

    static String channel(String userType, String id) {
        return ("advisor".equals(userType) ? "Channel_Advisor_" : "Channel_User_") + id;
    }

    /** The requested page ("page" from 0) of rows sorted newest (highest id) first. */
    static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p, int size) {
        rows.sort((x, y) -> Double.compare(num(y, "id"), num(x, "id")));
        int from = Math.min(rows.size(), Math.max(0, (int) num(p, "page")) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JsonArray rows(List<JsonObject> messages) {
        JsonArray out = new JsonArray();
        for (JsonObject m : messages) out.add(row(m));
        return out;
    }

    /** A message as the app reads it: every value a string; the client's birth date and gender filled in. */
    private static JsonObject row(JsonObject m) {
        JsonObject r = obj("id", str(m, "id"), "msg_date", str(m, "msg_date"));
        for (String f : FIELDS) r.addProperty(f, str(m, f));
        JsonObject c = client(str(m, "client".equals(str(m, "sender_type")) ? "sender_id" : "receiver_id"));
        if (c != null && str(r, "client_dob").isEmpty()) r.addProperty("client_dob", str(c, "dob"));
        if (c != null && str(r, "client_gender").isEmpty()) r.addProperty("client_gender", str(c, "gender"));
        return r;
    }

    /** Now in UTC, in the given pattern. */
    static String utc(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** The advisor's per-minute rate after a percentage discount, two decimals. */
    private static double rate(JsonObject advisor, double discount) {
        double r = num(advisor, "live_rate");
        if (discount > 0 && discount <= 100) r -= r * discount / 100;
        return r > 0 ? Math.round(r * 100) / 100d : 2;
    }

    /** Chat seconds that stored live seconds buy at a rate: stored seconds are worth 2 credits a minute. */
    private static long chatSeconds(double stored, double rate) {
        return (long) Math.floor(stored * 2 / rate);
    }

    /** The advisor's session still waiting (for up to 70 s) or running. */
    private static JsonObject activeSession(String advisorId) {
        for (JsonElement e : table("live_sessions")) {
            JsonObject s = e.getAsJsonObject();
            String st = str(s, "status");
            if (!str(s, "advisor_id").equals(advisorId)) continue;
            if ("ASX".contains(st) || st.equals("P") && System.currentTimeMillis() - num(s, "created_ms") < 70_000) return s;
        }
        return null;
    }

    /** Charges the running part of a session: free seconds first, then paid, back in stored seconds. */
    private static void charge(JsonObject s, JsonObject c, long now) {
        long free = (long) num(s, "free_seconds"), paid = (long) num(s, "paid_seconds");
        long used = Math.max(0, Math.min((now - (long) num(s, "segment_start")) / 1000, free + paid));
        long fromFree = Math.min(used, free), fromPaid = used - fromFree;
        double rate = num(s, "rate");
        s.addProperty("free_seconds", free - fromFree);
        s.addProperty("paid_seconds", paid - fromPaid);
        s.addProperty("used_seconds", (long) num(s, "used_seconds") + used);
        s.addProperty("credits_used", num(s, "credits_used") + used * rate / 60);
        if (c == null) return;
        c.addProperty("free_seconds", Math.max(0, (long) num(c, "free_seconds") - Math.round(fromFree * rate / 2)));
        c.addProperty("paid_seconds", Math.max(0, (long) num(c, "paid_seconds") - Math.round(fromPaid * rate / 2)));
    }

    /** Marks the advisor busy for the session (from live to busy) and free again after it. */
    private static void busy(JsonObject s, JsonObject a, boolean on) {
        if (a == null) return;
        if (on && "1".equals(str(a, "live_status"))) {
            a.addProperty("live_status", "2");
            s.addProperty("made_busy", 1);
            BackendAdvisorTools.advisorChanged(a);
        } else if (!on && num(s, "made_busy") == 1 && "2".equals(str(a, "live_status"))) {
            a.addProperty("live_status", "1");
            s.addProperty("made_busy", 0);
            BackendAdvisorTools.advisorChanged(a);
        }
    }

    /** Tells the client its balances (CustomCompact, CustomCompactFragment). */
    static void creditsChanged(JsonObject c) {
        publish("Channel_User_" + str(c, "id"), obj("message_type", "update_credits", "payload", obj(
                "free_credit", String.valueOf((long) num(c, "free_credit")), "paid_credit", String.valueOf((long) num(c, "paid_credit")),
                "free_seconds", String.valueOf((long) num(c, "free_seconds")), "paid_seconds", String.valueOf((long) num(c, "paid_seconds")))));
    }

    /** A paid piece of work in the advisor's ledger (getAdvisorPay). */
    private static void ledger(String advisorId, JsonObject c, String type, double credits, long duration, String reference) {
        table("advisor-pay").add(obj("id", nextId("advisor-pay"), "advisor_id", advisorId, "client_id", str(c, "id"),
                "client_username", str(c, "username"), "order_type", type, "credits", credits, "duration", duration,
                "reference", reference, "created_at", utc("yyyy-MM-dd HH:mm:ss")));
    }

    /** Writes a document of the in-process database the app watches (replacing it, or only the fields given). */
    private static void database(String path, JsonObject value, boolean replace) {
        try {
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
            if (replace) {
                ref.setValue(value);
            } else {
                Map<String, Object> fields = new HashMap<>();
                for (String k : value.keySet()) fields.put(k, value.get(k));
                ref.updateChildren(fields);
            }
        } catch (Throwable t) {
            System.out.println("[stub] database write " + path + " failed: " + t);
        }
    }
}
