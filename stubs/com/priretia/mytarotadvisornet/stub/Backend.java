package com.priretia.mytarotadvisornet.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own backend (not the real server): the endpoints under /API/v25/ that the
 * app's code calls, on every backend host it names. State lives in memory, seeded from the JSON
 * files in stubs/seed/ (one top-level entry per file name); each answer is computed from the
 * request and that state. The routes are registered by area in the Backend* classes beside this.
 * Where the app waits for the server side, the routes publish on PubNub (PubNubStandIn).
 * Tests read and change the state through state(), reset(), setMaintenance() and setLatestVersion().
 */
public final class Backend {
    /** One endpoint: the request's form fields in, the JSON answer out. */
    public interface Route {
        JsonElement handle(Map<String, String> p) throws Exception;
    }

    static final Map<String, Route> ROUTES = new HashMap<>();
    private static JsonObject state;

    static {
        BackendClients.register();
        BackendAdvisors.register();
        BackendPromotions.register();
        BackendMessages.register();
        BackendAdvisorTools.register();
        BackendStreams.register();
        reset();
    }

    private Backend() {
    }

    static void route(String path, Route r) {
        ROUTES.put(path, r);
    }

    /** Answers "Area_API/method" with the JSON text, or null when no such endpoint exists. */
    static synchronized String handle(String path, Map<String, String> p) throws Exception {
        Route r = ROUTES.get(path);
        return r == null ? null : r.handle(p).toString();
    }

    /** Drops every change and loads stubs/seed/ again. */
    public static synchronized void reset() {
        JsonObject s = new JsonObject();
        File[] files = new File("stubs/seed").listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                try {
                    s.add(f.getName().replace(".json", ""), JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new IllegalStateException("seed " + f, e);
                }
            }
        }
        state = s;
    }

    public static synchronized JsonObject state() {
        return state;
    }

    /** Maintenance on: getAppStatus answers result 0 until it is turned off. */
    public static synchronized void setMaintenance(boolean on) {
        state.getAsJsonObject("app").addProperty("maintenance", on ? 1 : 0);
    }

    /** The latest app version that getAndroidVersion announces, e.g. "4.5.0". */
    public static synchronized void setLatestVersion(String version) {
        state.getAsJsonObject("app").addProperty("latest_version", version);
    }

    // ---- helpers for the routes ----

    /** A JSON object from name, value pairs (numbers, strings, booleans, JSON elements, null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    /** A table of the state (a JSON array), made empty when it isn't there yet. */
    static JsonArray table(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** The first row of a table whose field has that value (compared as text), or null. */
    static JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** A new id for a table: one more than the highest "id" in it (clients from 1001, apart from advisors). */
    static int nextId(String table) {
        int max = table.equals("clients") ? 1000 : 0;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    /** A field as text, "" when missing. */
    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** A field as a number, 0 when missing or empty. */
    static double num(JsonObject o, String field) {
        String s = str(o, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** A request field as a number, 0 when missing or empty. */
    static double num(Map<String, String> p, String field) {
        String s = p.getOrDefault(field, "");
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** The user (client or advisor) with that id, from the "clients" or "advisors" table. */
    static JsonObject client(String id) {
        return find("clients", "id", id);
    }

    static JsonObject advisor(String id) {
        return find("advisors", "id", id);
    }

    /** Publishes a message on a PubNub channel, as the server does. */
    static void publish(String channel, JsonObject message) {
        PubNubStandIn.publish(channel, message.toString());
    }
}
