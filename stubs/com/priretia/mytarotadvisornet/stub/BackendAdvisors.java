package com.priretia.mytarotadvisornet.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.priretia.mytarotadvisornet.stub.Backend.advisor;
import static com.priretia.mytarotadvisornet.stub.Backend.client;
import static com.priretia.mytarotadvisornet.stub.Backend.obj;
import static com.priretia.mytarotadvisornet.stub.Backend.state;
import static com.priretia.mytarotadvisornet.stub.Backend.str;
import static com.priretia.mytarotadvisornet.stub.Backend.table;

/**
 * Stand-in backend routes (not the real server), see Backend: advisor profiles with the asking
 * client's favourite and subscription flags, the home screen's advisor groups, reviews, recent and
 * favourite advisors, notify-me subscriptions and the tag questions.
 * Per client: favourites and recent advisors are kept on the client row ("favourites", "recent",
 * newest first), subscriptions in the "subscribers" table (client_id, advisor_id, the flags).
 * Seeds: groups.json (groups with their rule, spotlights), tags.json, reviews.json.
 */
final class BackendAdvisors {
    /** Reviews per page, as the profile's "show more" counts them (Util.pageNumber). */
    private static final int PAGE = 20;

    private BackendAdvisors() {
    }

    static void register() {
        Backend.route("Advisor_API/getAdvisorWithoutReviews", p -> {
            String id = p.getOrDefault("id", "");
            JsonObject message = new JsonObject();
            for (JsonElement e : table("advisors")) {
                JsonObject a = e.getAsJsonObject();
                if (id.isEmpty() || str(a, "id").equals(id)) message.add(str(a, "id"), advisorJson(a, p.get("client_id"), false));
            }
            if (message.size() == 0) return obj("result", 0, "message", "Advisor not found");
            return obj("result", 1, "message", message);
        });

        Backend.route("Advisor_API/getAdvisorFullProfile", p -> {
            JsonObject a = advisor(p.get("id"));
            if (a == null) return obj("result", 0, "message", "Advisor not found");
            return obj("result", 1, "message", obj(str(a, "id"), advisorJson(a, p.get("client_id"), true)));
        });

        Backend.route("Advisor_API/getReviews", p -> {
            JsonObject a = advisor(p.get("advisor_id"));
            if (a == null) return obj("result", 0, "message", "Advisor not found");
            return obj("result", 1, "message", reviews(str(a, "id"), (int) Backend.num(p, "page")));
        });

        Backend.route("Advisor_API/getAdvisorGroups", p -> {
            JsonObject c = client(p.get("client_id"));
            if (c == null) return obj("result", 0, "message", "Client not found");
            JsonObject seed = state().getAsJsonObject("groups");
            JsonArray groups = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!str(g, "status").equals("1")) continue;
                groups.add(obj("category", str(g, "category"), "status", str(g, "status"), "slug", str(g, "slug"),
                        "display_order", str(g, "display_order"), "values", groupValues(g, c)));
            }
            JsonArray rooms = new JsonArray();
            if (state().has("video_rooms")) {
                for (JsonElement e : state().getAsJsonArray("video_rooms")) {
                    String status = str(e.getAsJsonObject(), "status");
                    if (status.equals("1") || status.equals("live")) rooms.add(e.deepCopy());
                }
            }
            JsonObject app = state().getAsJsonObject("app");
            return obj("result", 1, "message", obj(
                    "advisor_groups", groups,
                    "spotlights", seed.getAsJsonArray("spotlights").deepCopy(),
                    "promotion", currentPromotion(),
                    "client_selected_tags", array(strings(c.get("tags"))),
                    "bonus", str(app, "signup_bonus"),
                    "live_bonus", str(app, "signup_live_bonus"),
                    "video_rooms", obj("title", "Live now", "data", rooms)));
        });

        Backend.route("Advisor_API/addRecentAdvisor", p -> {
            JsonObject c = client(p.get("client_id"));
            if (c == null) return obj("result", 0, "message", "Client not found");
            // The app sends its whole list, newest first, as "[12, 7]".
            JsonArray recent = new JsonArray();
            for (String id : strings(new JsonPrimitive(p.getOrDefault("advisor_ids", "").replaceAll("[\\[\\]\\s\"]", "")))) {
                if (advisor(id) != null && !recent.contains(new JsonPrimitive(id))) recent.add(id);
            }
            c.add("recent", recent);
            return obj("result", 1, "message", "Recent advisors updated");
        });

        Backend.route("Favourite_Advisor_API/markAsFavourite", p -> {
            JsonObject c = client(p.get("client_id"));
            JsonObject a = advisor(p.get("advisor_id"));
            if (c == null || a == null) return obj("result", 0, "message", c == null ? "Client not found" : "Advisor not found");
            JsonArray favs = new JsonArray();
            if (p.getOrDefault("status", "0").equals("1")) favs.add(str(a, "id"));
            for (String id : strings(c.get("favourites"))) if (!id.equals(str(a, "id"))) favs.add(id);
            c.add("favourites", favs);
            return obj("result", 1, "message", p.getOrDefault("status", "0").equals("1") ? "Added to favourites" : "Removed from favourites");
        });

        Backend.route("Advisor_API/addSubscriber", p -> {
            JsonObject c = client(p.get("client_id"));
            JsonObject a = advisor(p.get("advisor_id"));
            if (c == null || a == null) return obj("result", 0, "message", c == null ? "Client not found" : "Advisor not found");
            JsonObject s = subscription(str(c, "id"), str(a, "id"));
            if (s == null) {
                s = obj("id", Backend.nextId("subscribers"), "client_id", str(c, "id"), "advisor_id", str(a, "id"));
                table("subscribers").add(s);
            }
            for (String f : new String[]{"subscribe_type", "live_subscription", "text_subscription", "rush_subscription"}) {
                s.addProperty(f, p.getOrDefault(f, "0").isEmpty() ? "0" : p.get(f));
            }
            return obj("result", 1, "message", "Notification settings saved");
        });

        Backend.route("Tag_API/getTags", p -> {
            JsonArray questions = new JsonArray();
            for (JsonElement e : table("tags")) {
                JsonObject q = e.getAsJsonObject();
                JsonArray values = new JsonArray();
                for (JsonElement v : q.getAsJsonArray("values")) {
                    JsonObject t = v.getAsJsonObject();
                    values.add(obj("id", str(t, "id"), "name", str(t, "name"), "selected_img", str(t, "selected_img"), "unselected_img", str(t, "unselected_img")));
                }
                questions.add(obj("question", str(q, "question"), "values", values));
            }
            return obj("result", 1, "message", questions);
        });
    }

    /** The advisor as the app's AdvisorInfo reads it, with the asking client's flags. */
    static JsonObject advisorJson(JsonObject a, String clientId, boolean full) {
        JsonObject o = a.deepCopy();
        o.remove("email");
        o.remove("password");
        // AdvisorInfo.template is a map of text lists: a single saved text becomes a one-item list.
        if (a.has("template") && a.get("template").isJsonObject()) {
            JsonObject t = new JsonObject();
            for (Map.Entry<String, JsonElement> e : a.getAsJsonObject("template").entrySet()) {
                JsonArray list = new JsonArray();
                for (String s : e.getValue().isJsonArray() ? strings(e.getValue()) : List.of(e.getValue().isJsonNull() ? "" : e.getValue().getAsString())) {
                    if (!s.isEmpty()) list.add(s);
                }
                t.add(e.getKey(), list);
            }
            o.add("template", t);
        }
        String id = str(a, "id");
        JsonObject c = clientId == null ? null : client(clientId);
        o.addProperty("is_favourite", c != null && strings(c.get("favourites")).contains(id) ? "1" : "0");
        JsonObject s = c == null ? null : subscription(str(c, "id"), id);
        for (String f : new String[]{"subscribe_type", "live_subscription", "text_subscription", "rush_subscription"}) {
            o.addProperty(f, s == null || str(s, f).isEmpty() ? "0" : str(s, f));
        }
        // Following the live streams is kept in the client's list (addLiveStreamSubscriber).
        o.addProperty("live_stream_subscription", c != null && strings(c.get("live_stream_subscriptions")).contains(id) ? "1" : "0");
        List<JsonObject> rows = reviewRows(id);
        o.addProperty("review_count", String.valueOf(rows.size()));
        if (full) {
            o.add("reviews", reviews(id, 0));
            // One line per rating category: how many reviews chose it and their share in whole percent.
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject r : rows) if (!str(r, "option_value").isEmpty()) counts.merge(str(r, "option_value"), 1, Integer::sum);
            int total = counts.values().stream().mapToInt(Integer::intValue).sum();
            JsonArray agg = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                agg.add(obj("title", e.getKey(), "count", String.valueOf(e.getValue()), "percentage", String.valueOf(Math.round(e.getValue() * 100f / total))));
            }
            o.add("aggregatedReviewsList", agg);
        }
        return o;
    }

    /** The advisor's reviews, newest first. */
    private static List<JsonObject> reviewRows(String advisorId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("reviews")) {
            if (str(e.getAsJsonObject(), "advisor_id").equals(advisorId)) rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "created_at")).reversed());
        return rows;
    }

    /** One page (from 0) of the advisor's reviews in the keys the profile reads. */
    private static JsonArray reviews(String advisorId, int page) {
        List<JsonObject> rows = reviewRows(advisorId);
        JsonArray out = new JsonArray();
        for (int i = Math.max(page, 0) * PAGE; i < rows.size() && out.size() < PAGE; i++) {
            JsonObject r = rows.get(i);
            out.add(obj("client_username", str(r, "client_username"), "comment", str(r, "comment"), "review", str(r, "review"),
                    "created_at", str(r, "created_at"), "reply_text", str(r, "reply_text")));
        }
        return out;
    }

    /** The advisor ids of a group for this client: recent, favourites, matching tags, or the group's rule. */
    private static JsonArray groupValues(JsonObject g, JsonObject c) {
        JsonArray out = new JsonArray();
        String slug = str(g, "slug");
        if (slug.equals("recent_advisors") || slug.equals("fav_advisors")) {
            for (String id : strings(c.get(slug.equals("recent_advisors") ? "recent" : "favourites"))) if (advisor(id) != null) out.add(id);
            return out;
        }
        Set<String> wanted = null;
        if (slug.equals("foryou")) {
            // Advisors named by the client's chosen tags; every advisor while none are chosen.
            Set<String> tags = new LinkedHashSet<>(strings(c.get("tags")));
            if (!tags.isEmpty()) {
                wanted = new LinkedHashSet<>();
                for (JsonElement q : table("tags")) {
                    for (JsonElement v : q.getAsJsonObject().getAsJsonArray("values")) {
                        if (tags.contains(str(v.getAsJsonObject(), "id"))) wanted.addAll(strings(v.getAsJsonObject().get("advisor_ids")));
                    }
                }
            }
        }
        JsonObject filter = g.has("filter") ? g.getAsJsonObject("filter") : new JsonObject();
        List<JsonObject> advisors = new ArrayList<>();
        for (JsonElement e : table("advisors")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "deactivated").equals("0") && !str(a, "deactivated").isEmpty()) continue;
            if (wanted != null && !wanted.contains(str(a, "id"))) continue;
            boolean match = true;
            for (Map.Entry<String, JsonElement> f : filter.entrySet()) match &= str(a, f.getKey()).equals(f.getValue().getAsString());
            if (match) advisors.add(a);
        }
        advisors.sort(Comparator.comparingDouble(a -> Backend.num(a, "display_order")));
        for (JsonObject a : advisors) out.add(str(a, "id"));
        return out;
    }

    /** The running global sale (status "1", now within start_time..end_time), or {} when none. */
    private static JsonObject currentPromotion() {
        String now = BackendPromotions.now();
        for (JsonElement e : table("promotions")) {
            JsonObject pr = e.getAsJsonObject();
            if (!str(pr, "status").equals("1") || str(pr, "start_time").compareTo(now) > 0
                    || (!str(pr, "end_time").isEmpty() && str(pr, "end_time").compareTo(now) < 0)) continue;
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "title", "description", "image", "start_time", "end_time", "discount", "type", "gradient_text", "s3_image"}) {
                out.addProperty(f, str(pr, f));
            }
            return out;
        }
        return new JsonObject();
    }

    /** The client's subscription row for an advisor, or null. */
    static JsonObject subscription(String clientId, String advisorId) {
        for (JsonElement e : table("subscribers")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "client_id").equals(clientId) && str(s, "advisor_id").equals(advisorId)) return s;
        }
        return null;
    }

    static JsonArray array(List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) out.add(v);
        return out;
    }

    /** A list of ids from a JSON array or a comma-separated text ("3,7"); empty when missing. */
    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isEmpty()) out.add(x.getAsString());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }
}
