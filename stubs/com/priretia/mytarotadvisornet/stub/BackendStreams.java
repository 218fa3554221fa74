package com.priretia.mytarotadvisornet.stub;

import static com.priretia.mytarotadvisornet.stub.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in backend routes (not the real server), see Backend: live video rooms.
 * A room is a row of the state table "video_rooms" with the app's Datum keys (video_room_id,
 * advisor_id, event_name, language) plus status "live"/"ended", rates, likes, gift_count,
 * audience and muted (client ids) and queue (the clients' requests). Its RTC channel and PubNub
 * channel are both "video_room_{id}"; the advisor's RTC uid is its id + "4" and a client's its id
 * + "5" (the app tells them apart by the last digit). A request (call, chat or private question)
 * is keyed by the uuid the app makes; call and chat statuses are the app's VideoRoomCallActivity /
 * VideoRoomChatActivity codes, question statuses are StreamQuestionStatus. Live credits are the
 * client's free + paid seconds / seconds_per_credit (stubs/seed/streams.json), as the app counts.
 */
final class BackendStreams {
    /** The activity names after "vr_call_" / "vr_chat_", at their code. */
    private static final List<String> ACTIVITIES = Arrays.asList("initiate", "cancel", "miss", "reject", "accept",
            "discard", "start", "pause", "resume", "continue", "end");
    private static final int CANCEL = 1, MISS = 2, REJECT = 3, ACCEPT = 4, DISCARD = 5, START = 6, END = 10;

    private BackendStreams() {
    }

    static void register() {
        route("Advisor_API/addLiveStreamSubscriber", p -> {
            JsonObject c = client(p.get("client_id")), a = advisor(p.get("advisor_id"));
            if (c == null || a == null) return fail("Unknown client or advisor");
            JsonArray subs = arr(c, "live_stream_subscriptions");
            subs.remove(new JsonPrimitive(str(a, "id")));
            boolean on = "1".equals(p.get("live_stream_subscription"));
            if (on) subs.add(str(a, "id"));
            return obj("result", 1, "message", (on ? "You are now following " : "You stopped following ") + str(a, "username"));
        });
        route("Live_Streaming_API/getVideoRooms", p -> obj("result", 1, "message", "", "video_rooms", liveRooms()));
        route("Live_Streaming_API/getAvailableRatesForAdvisor", p -> {
            JsonObject a = advisor(p.get("advisor_id"));
            if (a == null || !"1".equals(str(a, "liveStreamEnabled")))
                return obj("result", 0, "message", "Live streaming is not enabled for this account", "rates", new JsonArray());
            return obj("result", 1, "message", "", "rates", cfg().get("rates").deepCopy());
        });
        route("Live_Streaming_API/createVideoRoom", BackendStreams::createRoom);
        route("Live_Streaming_API/getClientToken", BackendStreams::clientToken);
        route("Live_Streaming_API/updateRoomStatus", p -> {
            JsonObject r = room(p);
            if (r == null) return fail("Live stream not found");
            if ("0".equals(p.get("status"))) endRoom(r);
            else if (!live(r)) return fail("This live stream has ended");
            return obj("result", 1, "message", "Room status updated", "status", str(r, "status"));
        });
        route("Live_Streaming_API/clientJoined", p -> audience(p, true));
        route("Live_Streaming_API/clientLeft", p -> audience(p, false));
        route("Live_Streaming_API/clientLiked", p -> {
            JsonObject r = room(p);
            if (r == null || client(p.get("client_id")) == null) return fail("Unknown live stream or client");
            if (!live(r)) return fail("This live stream has ended");
            r.addProperty("likes", (int) num(r, "likes") + 1);
            publish(channel(r), obj("message_type", "update_like_count", "video_room_id", str(r, "video_room_id"),
                    "payload", obj("like_count", str(r, "likes"))));
            return obj("result", 1, "message", "", "like_count", str(r, "likes"));
        });
        route("Live_Streaming_API/clientSentGift", p -> {
            JsonObject r = room(p), c = client(p.get("client_id")), g = null;
            for (JsonElement e : cfg().getAsJsonArray("gifts"))
                if (str(e.getAsJsonObject(), "gift_id").equals(p.get("gift_id"))) g = e.getAsJsonObject();
            if (r == null || c == null || g == null) return fail("Unknown live stream, client or gift");
            if (!live(r)) return fail("This live stream has ended");
            long cost = seconds(num(g, "cost"));
            if (balance(c) < cost) return fail("You don't have enough credits for this gift");
            charge(c, cost);
            r.addProperty("gift_count", (int) num(r, "gift_count") + 1);
            r.addProperty("gift_credits", num(r, "gift_credits") + num(g, "cost"));
            publish(channel(r), obj("message_type", "send_gift", "video_room_id", str(r, "video_room_id"),
                    "payload", obj("gift_url", str(g, "image_url"), "gift_count", str(r, "gift_count"), "client_id", str(c, "id"),
                            "gift_id", str(g, "gift_id"))));
            return obj("result", 1, "message", "Your gift was sent", "gift_count", str(r, "gift_count"));
        });
        route("Live_Streaming_API/clientSentQuestion", p -> request(p, "private_message"));
        route("Live_Streaming_API/clientSentCallRequest", p -> request(p, "call"));
        route("Live_Streaming_API/clientSentChatRequest", p -> request(p, "chat"));
        route("Live_Streaming_API/updateClientCallStatus", p -> activity(p, "call"));
        route("Live_Streaming_API/updateClientChatStatus", p -> activity(p, "chat"));
        route("Live_Streaming_API/updateClientQuestionStatus", p -> {
            JsonObject q = request(p.get("uuid"));
            String s = p.getOrDefault("status", "");
            if (q == null || !str(q, "type").equals("private_message")) return fail("Question not found");
            JsonObject r = find("video_rooms", "video_room_id", str(q, "video_room_id"));
            if (!open(q) || !(s.equals("1") && str(q, "status").equals("0") || s.equals("2") || s.equals("-1")))
                return fail("This question can no longer be changed");
            if (s.equals("1")) {
                q.addProperty("status", s);
                publishQueue(r);
            } else {
                if (s.equals("-1")) refund(q);
                close(r, q, s);
            }
            return obj("result", 1, "message", "Status updated", "status", s);
        });
        route("Live_Streaming_API/clientMuted", p -> mute(p, true));
        route("Live_Streaming_API/clientUnMuted", p -> mute(p, false));
    }

    // ---- rooms ----

    private static JsonElement createRoom(Map<String, String> p) {
        JsonObject a = advisor(p.get("advisor_id"));
        if (a == null || !"advisor".equals(p.get("type"))) return fail("Only advisors can start a live stream");
        if (!"1".equals(str(a, "liveStreamEnabled"))) return fail("Live streaming is not enabled for your account");
        String name = p.getOrDefault("event_name", "").trim();
        if (name.isEmpty()) return fail("Please enter a name for your live event");
        if (!isRate(p.get("call_rate")) || !isRate(p.get("chat_rate"))) return fail("Please choose one of the available rates");
        // One live room per advisor: an older one still open ends first.
        for (JsonElement e : table("video_rooms"))
            if (str(e.getAsJsonObject(), "advisor_id").equals(str(a, "id"))) endRoom(e.getAsJsonObject());
        int id = nextId("video_rooms");
        JsonObject r = obj("id", id, "video_room_id", String.valueOf(id), "advisor_id", str(a, "id"), "event_name", name,
                "language", p.getOrDefault("language", "English"), "description", p.getOrDefault("description", ""),
                "call_enabled", "1".equals(p.get("call_enabled")) ? "1" : "0",
                "question_enabled", "1".equals(p.get("question_enabled")) ? "1" : "0", "chat_enabled", "1",
                "call_rate", p.get("call_rate"), "chat_rate", p.get("chat_rate"), "question_cost", str(cfg(), "question_cost"),
                "status", "live", "created_at", now(), "likes", 0, "gift_count", 0, "gift_credits", 0,
                "audience", new JsonArray(), "muted", new JsonArray(), "queue", new JsonArray());
        table("video_rooms").add(r);
        announceRooms();
        String uid = str(a, "id") + "4";
        return obj("result", "1", "message", "Your live stream has started", "token", token(r, uid), "channel_name", channel(r),
                "uid", uid, "video_room_id", str(r, "video_room_id"), "gifts", cfg().get("gifts").deepCopy(),
                "like_image", str(cfg(), "like_image"));
    }

    private static JsonElement clientToken(Map<String, String> p) {
        JsonObject r = room(p), c = client(p.get("client_id"));
        if (r == null) return fail("Live stream not found");
        if (!live(r)) return fail("This live stream has ended");
        if (c == null || "advisor".equals(p.get("type"))) return fail("Please sign in as a client to join the live stream");
        String id = str(c, "id"), uid = id + "5";
        JsonObject pending = null;
        boolean other = false;
        for (JsonObject q : requests()) {
            if (!open(q) || !str(q, "client_id").equals(id)) continue;
            if (!str(q, "video_room_id").equals(str(r, "video_room_id"))) other = true;
            else pending = obj("service_type", str(q, "type"), "status", str(q, "status"), "uuid", str(q, "uuid"),
                    "free_seconds", String.valueOf((long) num(q, "free_seconds")), "paid_seconds", String.valueOf((long) num(q, "paid_seconds")));
        }
        JsonArray waiting = waitingQueue(r);
        return obj("result", "1", "message", "", "token", token(r, uid), "channel_name", channel(r), "uid", uid,
                "video_room_id", str(r, "video_room_id"), "gifts", cfg().get("gifts").deepCopy(),
                "live_stream_subscription", listed(c, "live_stream_subscriptions", str(r, "advisor_id")) ? "1" : "0",
                "is_muted", listed(r, "muted", id) ? "1" : "0", "like_image", str(cfg(), "like_image"),
                "question_cost", str(r, "question_cost"), "chat_cost", str(r, "chat_rate"), "audio_call_cost", str(r, "call_rate"),
                "queue_number", String.valueOf(waiting.size()), "wait_time", String.valueOf(waiting.size() * (int) num(cfg(), "wait_minutes")),
                "pending_service", pending, "other_room_pending_service", other ? "1" : "0", "waiting_queue", waiting);
    }

    /** Ends a live room: running sessions are settled, waiting requests dropped, the audience told to leave. */
    private static void endRoom(JsonObject r) {
        if (!live(r)) return;
        r.addProperty("status", "ended");
        r.addProperty("ended_at", now());
        for (JsonElement e : arr(r, "queue")) {
            JsonObject q = e.getAsJsonObject();
            if (!open(q)) continue;
            if (str(q, "type").equals("private_message")) {
                refund(q);
                close(r, q, "-1");
            } else if (Integer.parseInt(str(q, "status")) >= START) finish(r, q);
            else close(r, q, String.valueOf(DISCARD));
        }
        publish(channel(r), obj("message_type", "destroy_channel", "video_room_id", str(r, "video_room_id")));
        announceRooms();
    }

    private static JsonElement audience(Map<String, String> p, boolean join) {
        JsonObject r = room(p), c = client(p.get("client_id"));
        if (r == null || c == null) return fail("Unknown live stream or client");
        if (join && !live(r)) return fail("This live stream has ended");
        JsonArray a = arr(r, "audience");
        a.remove(new JsonPrimitive(str(c, "id")));
        if (join) a.add(str(c, "id"));
        // Sent on every join too: the joining client's screen shows the count only from this message.
        publish(channel(r), obj("message_type", "update_audience_count", "video_room_id", str(r, "video_room_id"),
                "payload", obj("audience_count", String.valueOf(a.size()))));
        return obj("result", 1, "message", "", "audience_count", String.valueOf(a.size()));
    }

    private static JsonElement mute(Map<String, String> p, boolean on) {
        JsonObject r = room(p), c = client(p.get("client_id"));
        if (r == null || c == null) return fail("Unknown live stream or client");
        JsonArray m = arr(r, "muted");
        m.remove(new JsonPrimitive(str(c, "id")));
        if (on) m.add(str(c, "id"));
        // Only the muted client hides its message bar, so this goes to its own channel, not the room's.
        publish("Channel_User_" + str(c, "id"), obj("message_type", "update_voice_capability", "video_room_id", str(r, "video_room_id"),
                "payload", obj("is_muted", on ? "1" : "0", "client_id", str(c, "id"), "video_room_id", str(r, "video_room_id"))));
        return obj("result", 1, "message", name(c) + (on ? " is muted" : " can write again"));
    }

    // ---- requests: private questions, calls, chats ----

    private static JsonElement request(Map<String, String> p, String type) {
        JsonObject r = room(p), c = client(p.get("client_id"));
        if (r == null || c == null) return fail("Unknown live stream or client");
        if (!live(r)) return fail("This live stream has ended");
        String id = str(c, "id");
        boolean question = type.equals("private_message");
        if (!"1".equals(str(r, question ? "question_enabled" : type + "_enabled"))) return fail("This service is not available in this live stream");
        if (listed(r, "muted", id)) return fail("You are muted in this live stream");
        for (JsonObject q : requests())
            if (open(q) && str(q, "client_id").equals(id)) return fail("You are already in a queue or a session");
        String uuid = p.getOrDefault("uuid", "");
        if (uuid.isEmpty()) uuid = UUID.randomUUID().toString();
        if (request(uuid) != null) return fail("This request was already sent");
        JsonObject q = obj("uuid", uuid, "video_room_id", str(r, "video_room_id"), "client_id", id, "sender_displayname", name(c),
                "type", type, "status", "0", "open", true, "message", p.getOrDefault("message", ""), "created_at", now());
        JsonObject answer;
        if (question) {
            long cost = seconds(num(r, "question_cost"));
            if (balance(c) < cost) return fail("You don't have enough credits to ask a private question");
            long free = Math.min(cost, (long) num(c, "free_seconds"));
            q.addProperty("charged_free", free);
            q.addProperty("charged_paid", cost - free);
            charge(c, cost);
            answer = obj("result", 1, "message", "Your question was sent");
        } else {
            double rate = num(r, type + "_rate");
            if (allowance(balance(c), rate) < 120)
                return fail(String.format(Locale.US, "You need at least %.2f credits (two minutes) for this session", 2 * rate));
            long free = allowance((long) num(c, "free_seconds"), rate), paid = allowance(balance(c), rate) - free;
            q.addProperty("rate", rate);
            q.addProperty("free_seconds", free);
            q.addProperty("paid_seconds", paid);
            answer = obj("result", 1, "message", "You are in the queue", "free_seconds", String.valueOf(free), "paid_seconds", String.valueOf(paid));
        }
        arr(r, "queue").add(q);
        // The app publishes its own SM_QUESTION and SM_AUDIO_CALL; a chat request is announced by the server.
        if (type.equals("chat")) publish(channel(r), sm(r, q, "vr_chat_request_client", false, null));
        publishQueue(r);
        return answer;
    }

    /** updateClientCallStatus / updateClientChatStatus: one step of a call or chat. */
    private static JsonElement activity(Map<String, String> p, String type) {
        JsonObject q = request(p.get("uuid"));
        String act = p.getOrDefault("activity", "").replaceFirst("^vr_(call|chat)_", "");
        int code = ACTIVITIES.indexOf(act);
        if (q == null || !str(q, "type").equals(type) || code < 0) return fail("Request not found");
        JsonObject r = find("video_rooms", "video_room_id", str(q, "video_room_id"));
        JsonObject a = advisor(str(r, "advisor_id"));
        int status = Integer.parseInt(str(q, "status"));
        boolean chat = type.equals("chat"), waiting = open(q) && (status == 0 || status == ACCEPT), started = open(q) && status >= START;
        if (code == ACCEPT && open(q) && status == 0) {
            // The client is invited on its own channel (CustomCompact / LiveRoom handle both types).
            set(q, ACCEPT);
            publish("Channel_User_" + str(q, "client_id"), chat
                    ? sm(r, q, "vr_chat_accept", true, str(a, "username") + " accepted your chat request. Start the chat now?")
                    : sm(r, q, "vr_call_request", true, str(a, "username") + " is ready to take your call. Join now?"));
        } else if (code == START && waiting) {
            set(q, START);
            q.addProperty("started_at", System.currentTimeMillis());
            if (chat) publish(channel(r), sm(r, q, "vr_chat_start", false, null));
        } else if (code >= 7 && code <= 9 && started) {
            set(q, code);
        } else if (code == END && open(q)) {
            finish(r, q);
        } else if ((code == CANCEL || code == MISS || code == REJECT || code == DISCARD) && waiting) {
            if (chat && code != MISS) publish(channel(r), sm(r, q, "vr_chat_" + act, code == REJECT, null));
            close(r, q, String.valueOf(code));
        } else {
            return fail("This request can no longer be changed");
        }
        return obj("result", 1, "message", "Status updated", "status", str(q, "status"));
    }

    /** Ends a call or chat: a started one is charged by its length and both sides get the summary. */
    private static void finish(JsonObject r, JsonObject q) {
        boolean chat = str(q, "type").equals("chat");
        if (Integer.parseInt(str(q, "status")) < START) {
            if (chat) publish(channel(r), sm(r, q, "vr_chat_end", false, null));
            close(r, q, String.valueOf(END));
            return;
        }
        JsonObject c = client(str(q, "client_id")), a = advisor(str(r, "advisor_id"));
        long secs = Math.min((System.currentTimeMillis() - (long) num(q, "started_at")) / 1000,
                (long) (num(q, "free_seconds") + num(q, "paid_seconds")));
        long cost = c == null ? 0 : Math.min(seconds(secs / 60.0 * num(q, "rate")), balance(c));
        q.addProperty("duration", secs);
        q.addProperty("credits_used", cost / num(cfg(), "seconds_per_credit"));
        if (chat) publish(channel(r), sm(r, q, "vr_chat_end", false, null));
        close(r, q, String.valueOf(END));
        if (c != null) charge(c, cost);
        JsonObject summary = obj("result", 1, "message", (chat ? "Your live chat with " : "Your call with ") + str(a, "username") + " has ended",
                "message_type", chat ? "client_chat_ended" : "client_call_ended", "video_room_id", str(r, "video_room_id"),
                "call_duration", String.valueOf(secs), "chat_duration", chat ? String.valueOf(secs) : "",
                "credits_used", String.format(Locale.US, "%.2f", cost / num(cfg(), "seconds_per_credit")),
                "rating_options", cfg().get("rating_options").deepCopy());
        publish("Channel_User_" + str(q, "client_id"), summary);
        publish("Channel_Advisor_" + str(r, "advisor_id"), summary);
    }

    /** Closes a request; a client left with no open request anywhere is told so. */
    private static void close(JsonObject r, JsonObject q, String status) {
        q.addProperty("status", status);
        q.addProperty("open", false);
        q.addProperty("ended_at", now());
        publishQueue(r);
        for (JsonObject o : requests()) if (open(o) && str(o, "client_id").equals(str(q, "client_id"))) return;
        publish("Channel_User_" + str(q, "client_id"), obj("message_type", "other_pending_service_count_changed_to_zero",
                "video_room_id", str(r, "video_room_id")));
    }

    private static void refund(JsonObject q) {
        JsonObject c = client(str(q, "client_id"));
        if (c != null) adjust(c, (long) num(q, "charged_free"), (long) num(q, "charged_paid"));
    }

    /** A request message in the shape of the app's Payload, from the client to the advisor or back. */
    private static JsonObject sm(JsonObject r, JsonObject q, String type, boolean fromAdvisor, String alert) {
        String[] adv = {str(r, "advisor_id"), str(advisor(str(r, "advisor_id")), "username"), "advisor"};
        String[] cli = {str(q, "client_id"), str(q, "sender_displayname"), "client"};
        String[] from = fromAdvisor ? adv : cli, to = fromAdvisor ? cli : adv;
        JsonObject m = obj("message_type", type, "id", str(q, "uuid"), "uuid", str(q, "uuid"), "video_room_id", str(r, "video_room_id"),
                "sender_id", from[0], "sender_displayname", from[1], "sender_type", from[2],
                "receiver_id", to[0], "receiver_displayname", to[1], "receiver_type", to[2],
                "status", str(q, "status"), "msg_text", str(q, "message"), "msg_date", now());
        if (alert != null) m.addProperty("alert", alert);
        return m;
    }

    private static void publishQueue(JsonObject r) {
        publish(channel(r), obj("message_type", "update_waiting_queue", "video_room_id", str(r, "video_room_id"),
                "waiting_queue", waitingQueue(r)));
    }

    /** The open requests of a room in order, as the app's WaitingQueue rows. */
    private static JsonArray waitingQueue(JsonObject r) {
        JsonArray w = new JsonArray();
        for (JsonElement e : arr(r, "queue")) {
            JsonObject q = e.getAsJsonObject();
            if (!open(q)) continue;
            int pos = w.size() + 1;
            w.add(obj("client_id", str(q, "client_id"), "position", String.valueOf(pos), "type", str(q, "type"),
                    "wait_time", String.valueOf(pos * (int) num(cfg(), "wait_minutes"))));
        }
        return w;
    }

    // ---- credits: the client's free_seconds / paid_seconds ----

    private static long balance(JsonObject c) {
        return (long) (num(c, "free_seconds") + num(c, "paid_seconds"));
    }

    /** Seconds of balance worth that many live credits. */
    private static long seconds(double credits) {
        return (long) Math.ceil(credits * num(cfg(), "seconds_per_credit") - 1e-9);
    }

    /** Seconds of a session at rate credits a minute that this balance pays for. */
    private static long allowance(long balance, double rate) {
        return rate <= 0 ? balance : (long) Math.floor(balance * 60.0 / (rate * num(cfg(), "seconds_per_credit")) + 1e-9);
    }

    /** Takes seconds from the free balance first, then the paid one. */
    private static void charge(JsonObject c, long secs) {
        long free = Math.min(secs, (long) num(c, "free_seconds"));
        adjust(c, -free, -(secs - free));
    }

    private static void adjust(JsonObject c, long free, long paid) {
        c.addProperty("free_seconds", (long) num(c, "free_seconds") + free);
        c.addProperty("paid_seconds", (long) num(c, "paid_seconds") + paid);
        publish("Channel_User_" + str(c, "id"), obj("message_type", "update_credits", "payload", obj("free_credit", str(c, "free_credit"),
                "paid_credit", str(c, "paid_credit"), "free_seconds", str(c, "free_seconds"), "paid_seconds", str(c, "paid_seconds"))));
    }

    // ---- helpers ----

    private static JsonObject cfg() {
        return state().getAsJsonObject("streams");
    }

    private static JsonObject fail(String message) {
        return obj("result", 0, "message", message);
    }

    private static JsonObject room(Map<String, String> p) {
        return find("video_rooms", "video_room_id", p.get("video_room_id"));
    }

    private static boolean live(JsonObject r) {
        return "live".equals(str(r, "status"));
    }

    private static String channel(JsonObject r) {
        return "video_room_" + str(r, "video_room_id");
    }

    private static String token(JsonObject r, String uid) {
        return "stand-in-rtc-token." + channel(r) + "." + uid;
    }

    private static boolean isRate(String rate) {
        for (JsonElement e : cfg().getAsJsonArray("rates"))
            if (rate != null && rate.matches("\\d+(\\.\\d+)?") && Double.parseDouble(rate) == e.getAsDouble()) return true;
        return false;
    }

    /** The live rooms in the app's VideoRooms shape. */
    private static JsonObject liveRooms() {
        JsonArray data = new JsonArray();
        for (JsonElement e : table("video_rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (live(r)) data.add(obj("video_room_id", str(r, "video_room_id"), "advisor_id", str(r, "advisor_id"),
                    "event_name", str(r, "event_name"), "language", str(r, "language")));
        }
        return obj("title", str(cfg(), "title"), "data", data);
    }

    /** Home, all-streams and advisor screens replace their room lists from this. */
    private static void announceRooms() {
        publish("channel_application", obj("message_type", "refreshAdvisorList", "status_type", "update_video_room",
                "video_rooms", liveRooms()));
    }

    private static List<JsonObject> requests() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement r : table("video_rooms"))
            for (JsonElement q : arr(r.getAsJsonObject(), "queue")) all.add(q.getAsJsonObject());
        return all;
    }

    private static JsonObject request(String uuid) {
        for (JsonObject q : requests()) if (str(q, "uuid").equals(uuid)) return q;
        return null;
    }

    private static boolean open(JsonObject q) {
        return q.has("open") && q.get("open").getAsBoolean();
    }

    private static void set(JsonObject q, int code) {
        q.addProperty("status", String.valueOf(code));
    }

    private static JsonArray arr(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) o.add(field, new JsonArray());
        return o.getAsJsonArray(field);
    }

    private static boolean listed(JsonObject o, String field, String value) {
        return o.has(field) && o.get(field).isJsonArray() && o.getAsJsonArray(field).contains(new JsonPrimitive(value));
    }

    private static String name(JsonObject c) {
        return str(c, "username").isEmpty() ? "Cliente_" + str(c, "id") : str(c, "username");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date());
    }
}
