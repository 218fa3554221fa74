/*
 * One in-memory log, guarded by the class lock, holds every publish; each add wakes waiting long
 * polls, which return the entries newer than the caller's timetoken.
 */
package com.priretia.mytarotadvisornet.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for PubNub's network (not the real service): the part of its HTTP protocol that the
 * served SDK sends (subscribe with presence as a long poll, publish, presence state, heartbeat,
 * leave). Every message published to a channel, by a client or by the Backend stand-in, goes to
 * every subscriber of that channel; presence state changes and joins go to "{channel}-pnpres".
 */
public final class PubNubStandIn {
    private static final class Message {
        final long tt;
        final String channel;
        final String publisher;
        final String json;

        Message(long tt, String channel, String publisher, String json) {
            this.tt = tt;
            this.channel = channel;
            this.publisher = publisher;
            this.json = json;
        }
    }

    private static final List<Message> LOG = new ArrayList<>();
    private static final Map<String, Set<String>> OCCUPANTS = new HashMap<>();
    /**
     * Starts at wall-clock time in 100 ns units, as PubNub timetokens do, but then rises by one
     * per message rather than with time, so /time stays fixed while nothing is published.
     */
    private static long tt = System.currentTimeMillis() * 10000L;

    private PubNubStandIn() {
    }

    /** Publishes a message as the server does (also used by Backend). */
    public static void publish(String channel, String json) {
        add(channel, "server", json);
    }

    /** The messages published so far on a channel, oldest first. */
    public static synchronized List<String> published(String channel) {
        List<String> out = new ArrayList<>();
        for (Message m : LOG) if (m.channel.equals(channel)) out.add(m.json);
        return out;
    }

    private static synchronized long add(String channel, String publisher, String json) {
        LOG.add(new Message(++tt, channel, publisher, json));
        PubNubStandIn.class.notifyAll();
        return tt;
    }

    private static void presence(String channel, String action, String uuid, String state) {
        Set<String> occupants;
        synchronized (PubNubStandIn.class) {
            occupants = OCCUPANTS.computeIfAbsent(channel, c -> new HashSet<>());
            if (action.equals("leave")) occupants.remove(uuid);
            else if (!occupants.add(uuid) && action.equals("join")) return;
        }
        JsonObject event = new JsonObject();
        event.addProperty("action", action);
        event.addProperty("uuid", uuid);
        event.addProperty("timestamp", System.currentTimeMillis() / 1000);
        event.addProperty("occupancy", occupants.size());
        if (state != null) event.add("data", JsonParser.parseString(state));
        add(channel + "-pnpres", uuid, event.toString());
    }

    static String handle(String path, String rawPath, Map<String, String> q) throws Exception {
        String uuid = q.getOrDefault("uuid", "");
        String[] p = rawPath.split("/");
        if (path.startsWith("/v2/subscribe/")) {
            // /v2/subscribe/{sub}/{channels}/0
            List<String> channels = Arrays.asList(URLDecoder.decode(p[4], StandardCharsets.UTF_8).split(","));
            long since = Long.parseLong(q.getOrDefault("tt", "0"));
            if (since == 0) {
                for (String c : channels) if (!c.endsWith("-pnpres") && !c.equals(",")) presence(c, "join", uuid, null);
                synchronized (PubNubStandIn.class) {
                    return "{\"t\":{\"t\":\"" + tt + "\",\"r\":1},\"m\":[]}";
                }
            }
            return poll(p[3], channels, since);
        } else if (path.startsWith("/publish/")) {
            // /publish/{pub}/{sub}/0/{channel}/0/{json}
            String channel = URLDecoder.decode(p[5], StandardCharsets.UTF_8);
            long t = add(channel, uuid, URLDecoder.decode(p[7], StandardCharsets.UTF_8));
            return "[1,\"Sent\",\"" + t + "\"]";
        } else if (path.startsWith("/v2/presence/") && path.endsWith("/data")) {
            // /v2/presence/sub-key/{sub}/channel/{channels}/uuid/{uuid}/data?state=
            String state = q.getOrDefault("state", "{}");
            if (q.containsKey("state")) {
                for (String c : URLDecoder.decode(p[6], StandardCharsets.UTF_8).split(",")) presence(c, "state-change", uuid, state);
            }
            return "{\"status\":200,\"message\":\"OK\",\"payload\":" + state + ",\"service\":\"Presence\"}";
        } else if (path.startsWith("/v2/presence/") && path.endsWith("/heartbeat")) {
            // Heartbeat changes nothing here: a uuid leaves only by an explicit leave and no
            // timeout event is sent, unlike PubNub, which drops a uuid that stops heartbeating.
            return "{\"status\":200,\"message\":\"OK\",\"service\":\"Presence\"}";
        } else if (path.startsWith("/v2/presence/") && path.endsWith("/leave")) {
            for (String c : URLDecoder.decode(p[6], StandardCharsets.UTF_8).split(",")) presence(c, "leave", uuid, null);
            return "{\"status\":200,\"message\":\"OK\",\"action\":\"leave\",\"service\":\"Presence\"}";
        } else if (path.startsWith("/time/")) {
            return "[" + tt + "]";
        }
        return "{\"status\":400,\"message\":\"Invalid request\",\"error\":true}";
    }

    /** The long poll: waits up to 5 s for messages after {@code since} on the given channels. */
    private static synchronized String poll(String sub, List<String> channels, long since) throws InterruptedException {
        // Gives up after 5 s with no messages, far shorter than PubNub's own long poll.
        long deadline = System.currentTimeMillis() + 5000;
        JsonArray found = new JsonArray();
        while (true) {
            for (Message m : LOG) {
                if (m.tt <= since || !channels.contains(m.channel)) continue;
                JsonObject e = new JsonObject();
                e.addProperty("a", "1");
                e.addProperty("f", 0);
                e.addProperty("i", m.publisher);
                JsonObject p = new JsonObject();
                p.addProperty("t", String.valueOf(m.tt));
                p.addProperty("r", 1);
                e.add("p", p);
                e.addProperty("k", sub);
                e.addProperty("c", m.channel);
                e.add("d", JsonParser.parseString(m.json));
                found.add(e);
            }
            long left = deadline - System.currentTimeMillis();
            if (found.size() > 0 || left <= 0) break;
            PubNubStandIn.class.wait(left);
        }
        return "{\"t\":{\"t\":\"" + tt + "\",\"r\":1},\"m\":" + found + "}";
    }
}
