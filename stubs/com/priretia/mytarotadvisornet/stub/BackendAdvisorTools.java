/*
 * Registers handlers for the advisor-tools endpoints on Backend's route table. Each handler reads
 * its form fields, finds rows in Backend's shared in-memory state by id, and either returns a
 * result of 0 with a message or error, or changes those rows in place and returns a result of 1.
 * An advisor's status or live rate publishes the advisor on channel_application through
 * advisorChanged, but only when the value actually changes. Phone verification takes two calls in
 * order: sendOtp stores a pending number and code on the advisor's phone row, and verifyOtp checks
 * them and copies them into the row. Each new review recomputes the advisor's average rating and
 * review count from all of that advisor's rows in the reviews table.
 */
package com.priretia.mytarotadvisornet.stub;

import static com.priretia.mytarotadvisornet.stub.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * Stand-in backend routes (not the real server), see Backend: the advisor's own tools
 * (availability, rate, pay statement, SMS number, notices, activity log), reviews and the blog.
 * Status changes reach the clients' home screens as "refreshAdvisorList" on channel_application.
 * Seeds: advisor-rates.json (the rates an advisor may pick), advisor-pay.json (the ledger of paid
 * work, which orders and live chats add to), advisor-phone.json, advisor-notices.json,
 * advisor-review-metadata.json, blogs.json (the blog's posts). Reviews are rows of the shared
 * "reviews" table.
 */
final class BackendAdvisorTools {
    /** What a credit is worth, and the advisor's part of it, on the pay statement. */
    private static final double DOLLARS_PER_CREDIT = 0.01, ADVISOR_SHARE = 0.5;
    private static final Map<String, String> ORDER_NAMES = Map.of("video_normal", "Standard video", "video_indepth",
            "In-depth video", "video_rush", "Rush video", "live_chat", "Live chat");
    private static final Random RANDOM = new Random();
    /** Blog posts per page of getBlogs. */
    private static final int BLOG_PAGE = 10;

    private BackendAdvisorTools() {
    }

    static void register() {
        route("Advisor_API/updateLiveStatus", p -> setStatus(p, "live_status", p.get("live_status"), "012"));
        route("Advisor_API/updateRushStatus", p -> setStatus(p, "rush_status", p.get("status"), "01"));
        route("Advisor_API/updateStatus", p -> setStatus(p, "status", p.get("status"), "01"));
        route("Advisor_API/getAdvisorSpecificRates", BackendAdvisorTools::rates);
        route("Advisor_API/updateRate", BackendAdvisorTools::updateRate);
        route("Advisor_API/getAdvisorPay", BackendAdvisorTools::pay);
        route("Advisor_API/getAdvisorPhone", BackendAdvisorTools::phone);
        route("Advisor_API/sendOTPToAdvisor", BackendAdvisorTools::sendOtp);
        route("Advisor_API/verifyOTP", BackendAdvisorTools::verifyOtp);
        route("Advisor_API/acknowledgeAdminNotification", BackendAdvisorTools::acknowledge);
        route("Advisor_Activity_API/createActivity", BackendAdvisorTools::activity);
        route("Review_API/createReview", BackendAdvisorTools::createReview);
        route("Review_API/getReviewMetadata", p -> obj("result", 1, "message", table("advisor-review-metadata").deepCopy()));
        route("Review_API/getReviewsForAdvisor", BackendAdvisorTools::reviews);
        route("Review_API/createAdvisorReply", BackendAdvisorTools::reply);
        route("Blog_API/getBlogs", BackendAdvisorTools::blogs);
    }

    /** Publishes the advisor as the client home screen reads it (UpdateListPubNub, status_type live). */
    static void advisorChanged(JsonObject a) {
        JsonObject shown = BackendAdvisors.advisorJson(a, null, false);
        publish("channel_application", obj("message_type", "refreshAdvisorList", "status_type", "live",
                "advisor", obj(str(a, "id"), shown)));
    }

    // ---- availability and rate ----

    /**
     * Video orders (status), rush orders and live chat (0 off, 1 live, 2 busy). Rush needs video
     * orders on, and video orders can't go off while rush is on, as AdvisorAvailabilityActivity
     * explains.
     */
    private static JsonElement setStatus(Map<String, String> p, String field, String value, String allowed) {
        JsonObject a = advisor(p.get("id"));
        if (a == null) return obj("result", 0, "message", "Advisor not found");
        if (value == null || value.length() != 1 || allowed.indexOf(value.charAt(0)) < 0)
            return obj("result", 0, "message", "Invalid status");
        if (field.equals("rush_status") && value.equals("1") && !"1".equals(str(a, "status")))
            return obj("result", 0, "message", "Please turn on video orders before rush orders.");
        if (field.equals("status") && value.equals("0") && "1".equals(str(a, "rush_status")))
            return obj("result", 0, "message", "Please turn off rush orders before video orders.");
        String word = field.equals("live_status") ? "Live chat" : field.equals("rush_status") ? "Rush" : "Video order";
        if (!value.equals(str(a, field))) {
            a.addProperty(field, value);
            advisorChanged(a);
        }
        return obj("result", 1, "message", word + " status updated");
    }

    /** The rates the advisor may pick; status 1 marks the current one. */
    private static JsonElement rates(Map<String, String> p) {
        JsonObject a = advisor(p.get("id"));
        if (a == null) return obj("result", 0, "message", "Advisor not found");
        JsonArray live = new JsonArray(), call = new JsonArray();
        for (JsonElement e : table("advisor-rates")) {
            JsonObject r = e.getAsJsonObject();
            String rate = str(r, "live_rate"), current = rate.equals(str(a, "live_rate")) ? "1" : "0";
            live.add(obj("live_rate", rate, "advisor_id", str(a, "id"), "chat_rate_id", str(r, "chat_rate_id"), "status", current));
            call.add(obj("call_rate", rate, "advisor_id", str(a, "id"), "chat_rate_id", str(r, "chat_rate_id"), "status", current));
        }
        return obj("result", 1, "live_rates", live, "call_rates", call);
    }

    private static JsonElement updateRate(Map<String, String> p) {
        JsonObject a = advisor(p.get("advisor_id"));
        if (a == null) return obj("result", 0, "message", "Advisor not found");
        String rate = p.getOrDefault("live_rate", "");
        if (find("advisor-rates", "live_rate", rate) == null) return obj("result", 0, "message", "Please choose one of the listed rates.");
        if (!rate.equals(str(a, "live_rate"))) {
            a.addProperty("live_rate", rate);
            advisorChanged(a);
        }
        return obj("result", 1, "message", "Your live chat rate is now " + rate + " Cr/min");
    }

    // ---- pay statement ----

    /** The advisor's ledger between from_date and to_date (both included) as an HTML statement. */
    private static JsonElement pay(Map<String, String> p) {
        JsonObject a = advisor(p.get("advisor_id"));
        if (a == null) return obj("result", 0, "error", "Advisor not found");
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.US), day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        in.setLenient(false);
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        String from, to;
        try {
            from = day.format(in.parse(p.getOrDefault("from_date", "")));
            to = day.format(in.parse(p.getOrDefault("to_date", "")));
        } catch (Exception e) {
            return obj("result", 0, "error", "Please choose both dates.");
        }
        if (from.compareTo(to) > 0) return obj("result", 0, "error", "The start date must not be after the end date.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("advisor-pay")) {
            JsonObject o = e.getAsJsonObject();
            String date = str(o, "created_at").length() >= 10 ? str(o, "created_at").substring(0, 10) : "";
            if (str(o, "advisor_id").equals(str(a, "id")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) rows.add(o);
        }
        rows.sort((x, y) -> str(x, "created_at").compareTo(str(y, "created_at")));
        StringBuilder html = new StringBuilder("<h3>Pay statement</h3><p>" + str(a, "username") + "<br>" + from + " to " + to + "</p>");
        double credits = 0;
        for (JsonObject o : rows) {
            double c = num(o, "credits");
            credits += c;
            String type = ORDER_NAMES.getOrDefault(str(o, "order_type"), str(o, "order_type"));
            if (num(o, "duration") > 0) type += " (" + ((long) num(o, "duration") + 59) / 60 + " min)";
            html.append(str(o, "created_at"), 0, 10).append(" &middot; ").append(str(o, "client_username")).append(" &middot; ")
                    .append(type).append(" &middot; ").append(money(c)).append(" cr &middot; $")
                    .append(money(c * DOLLARS_PER_CREDIT * ADVISOR_SHARE)).append("<br>");
        }
        if (rows.isEmpty()) html.append("<p>No orders in these dates.</p>");
        html.append("<p><b>Orders: ").append(rows.size()).append("<br>Credits: ").append(money(credits))
                .append("<br>Your pay: $").append(money(credits * DOLLARS_PER_CREDIT * ADVISOR_SHARE)).append("</b></p>");
        return obj("result", 1, "message_html", html.toString());
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    // ---- SMS number ----

    private static JsonElement phone(Map<String, String> p) {
        if (advisor(p.get("advisor_id")) == null) return obj("result", 0, "message", "Advisor not found");
        JsonObject ph = find("advisor-phone", "advisor_id", p.get("advisor_id"));
        if (ph == null || num(ph, "verified") != 1) return obj("result", 1, "phone_number", "", "country_name", "", "message", "No number yet");
        return obj("result", 1, "phone_number", str(ph, "dial_code") + "-" + str(ph, "phone_number"),
                "country_name", str(ph, "country_name"), "message", "Number found");
    }

    /** Keeps the number with a new 4-digit code (printed, as the SMS would carry it). */
    private static JsonElement sendOtp(Map<String, String> p) {
        String id = p.get("advisor_id"), number = p.getOrDefault("phone_number", "").trim(), dial = p.getOrDefault("dial_code", "").trim();
        if (advisor(id) == null) return obj("result", 0, "message", "Advisor not found");
        if (!number.matches("\\d{6,14}") || !dial.matches("\\d{1,4}")) return obj("result", 0, "message", "Please enter a valid phone number.");
        JsonObject ph = find("advisor-phone", "advisor_id", id);
        if (ph == null) {
            ph = obj("advisor_id", id, "verified", 0);
            table("advisor-phone").add(ph);
        }
        String otp = String.format(Locale.ENGLISH, "%04d", RANDOM.nextInt(10000));
        ph.add("pending", obj("dial_code", dial, "phone_number", number, "country_name", p.getOrDefault("country_name", ""), "otp", otp));
        System.out.println("[stub] SMS code for advisor " + id + " (+" + dial + " " + number + "): " + otp);
        return obj("result", 1, "message", "We sent a code to +" + dial + " " + number);
    }

    private static JsonElement verifyOtp(Map<String, String> p) {
        JsonObject ph = find("advisor-phone", "advisor_id", p.get("advisor_id"));
        JsonObject pending = ph == null || !ph.has("pending") ? null : ph.getAsJsonObject("pending");
        if (pending == null) return obj("result", 0, "message", "Please ask for a code first.");
        if (!str(pending, "phone_number").equals(p.getOrDefault("phone_number", "").trim())
                || !str(pending, "dial_code").equals(p.getOrDefault("dial_code", "").trim()))
            return obj("result", 0, "message", "The code was sent to another number.");
        if (!str(pending, "otp").equals(p.getOrDefault("otp", "").trim())) return obj("result", 0, "message", "The code is not correct.");
        for (String f : new String[]{"dial_code", "phone_number", "country_name"}) ph.addProperty(f, str(pending, f));
        ph.addProperty("verified", 1);
        ph.remove("pending");
        return obj("result", 1, "message", "Your number is verified. SMS notifications are on.");
    }

    // ---- notices and activity ----

    private static JsonElement acknowledge(Map<String, String> p) {
        JsonObject n = find("advisor-notices", "id", p.get("notification_id"));
        if (n == null || !str(n, "advisor_id").equals(p.get("advisor_id"))) return obj("result", 0, "message", "Notice not found");
        n.addProperty("acknowledged", 1);
        n.addProperty("acknowledged_at", BackendMessages.utc("yyyy-MM-dd HH:mm:ss"));
        return obj("result", 1, "message", "Thank you");
    }

    private static JsonElement activity(Map<String, String> p) {
        if (advisor(p.get("advisor_id")) == null) return obj("result", 0, "message", "Advisor not found");
        table("advisor_activities").add(obj("id", nextId("advisor_activities"), "advisor_id", p.get("advisor_id"),
                "advisor_username", p.getOrDefault("advisor_username", ""), "activity_type", p.getOrDefault("activity_type", ""),
                "description", p.getOrDefault("description", ""), "created_at", BackendMessages.utc("yyyy-MM-dd HH:mm:ss")));
        return obj("result", 1, "message", "Activity saved");
    }

    // ---- reviews ----

    /** A client's rating (option_value 1 to 5) and comment; the advisor's average moves with it. */
    private static JsonElement createReview(Map<String, String> p) {
        JsonObject a = advisor(p.get("advisor_id")), c = client(p.get("client_id"));
        if (a == null || c == null) return obj("result", 0, "message", a == null ? "Advisor not found" : "Client not found");
        double stars = num(p, "option_value");
        String comment = p.getOrDefault("comment", "").trim(), ref = p.getOrDefault("message_id", "");
        if (stars < 1 || stars > 5) return obj("result", 0, "message", "Please rate from 1 to 5 stars.");
        if (comment.isEmpty()) return obj("result", 0, "message", "Please write a comment.");
        for (JsonElement e : table("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (!ref.isEmpty() && ref.equals(str(r, "message_id")) && str(r, "client_id").equals(str(c, "id")))
                return obj("result", 0, "message", "You have already rated this reading.");
        }
        String name = str(c, "username").isEmpty() ? "Client " + str(c, "id") : str(c, "username");
        // option_value keeps the rating's title (as the profile's rating summary counts them), review the stars.
        JsonObject option = find("advisor-review-metadata", "option_value", String.valueOf((int) stars));
        table("reviews").add(obj("id", nextId("reviews"), "advisor_id", str(a, "id"), "client_id", str(c, "id"),
                "client_username", name, "comment", comment, "review", String.valueOf((int) stars),
                "option_value", option == null ? "" : str(option, "option_title"),
                "created_at", BackendMessages.utc("yyyy-MM-dd HH:mm:ss"), "reply_text", "",
                "option_id", p.getOrDefault("option_id", ""), "message_id", ref, "conference_id", p.getOrDefault("conference_id", ""),
                "video_room_id", p.getOrDefault("video_room_id", ""), "clickable", p.getOrDefault("clickable", ""),
                "question", p.getOrDefault("question", "")));
        double sum = 0;
        int count = 0;
        for (JsonElement e : table("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "advisor_id").equals(str(a, "id"))) {
                sum += num(r, "review");
                count++;
            }
        }
        a.addProperty("ratings", String.format(Locale.ENGLISH, "%.1f", sum / count));
        a.addProperty("review_count", String.valueOf(count));
        return obj("result", 1, "message", "Thank you for your review!");
    }

    /** The advisor's reviews, newest first, 20 a page, with the average and count. */
    private static JsonElement reviews(Map<String, String> p) {
        JsonObject a = advisor(p.get("advisor_id"));
        if (a == null) return obj("result", 0, "message", "Advisor not found");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("reviews")) {
            if (str(e.getAsJsonObject(), "advisor_id").equals(str(a, "id"))) rows.add(e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : BackendMessages.page(rows, p, BackendMessages.PAGE)) {
            out.add(obj("submission_id", str(r, "id"), "client_username", str(r, "client_username"), "comment", str(r, "comment"),
                    "review", str(r, "review"), "created_at", str(r, "created_at"), "reply_text", str(r, "reply_text"),
                    "can_reply", str(r, "reply_text").isEmpty() ? "1" : "0"));
        }
        return obj("result", 1, "ratings", obj("rating", str(a, "ratings"), "review_count", String.valueOf(rows.size())), "message", out);
    }

    private static JsonElement reply(Map<String, String> p) {
        JsonObject r = find("reviews", "id", p.get("submission_id"));
        if (r == null || !str(r, "advisor_id").equals(p.get("advisor_id"))) return obj("result", 0, "message", "Review not found");
        String text = p.getOrDefault("comment", "").trim();
        if (text.isEmpty()) return obj("result", 0, "message", "Please write a reply.");
        if (!str(r, "reply_text").isEmpty()) return obj("result", 0, "message", "You have already replied to this review.");
        r.addProperty("reply_text", text);
        r.addProperty("replied_at", BackendMessages.utc("yyyy-MM-dd HH:mm:ss"));
        return obj("result", 1, "message", "Your reply was posted.");
    }

    // ---- blog ----

    /** The blog's posts, newest first, BLOG_PAGE a page ("page" from 0); past the last page, none. */
    private static JsonElement blogs(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("blogs")) rows.add(e.getAsJsonObject());
        JsonArray out = new JsonArray();
        for (JsonObject b : BackendMessages.page(rows, p, BLOG_PAGE)) out.add(b.deepCopy());
        return obj("result", 1, "message", out);
    }
}
