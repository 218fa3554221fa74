// Stand-in for Firebase Realtime Database (not served): the stored tree's values, paths and key order.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A node is null (nothing there), a leaf (String, Long, Double or Boolean) or an unmodifiable,
 * non-empty SortedMap of child key to node. Nodes are never changed in place: a write builds new
 * maps along its path, so a node handed to a snapshot stays as it was.
 */
final class Nodes {
    static final Gson GSON = new Gson();

    /** Keys that are 32-bit integers come first, in numeric order; then the others, as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Nodes() {
    }

    static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    // ---- paths ----

    static List<String> parsePath(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        return segments;
    }

    /** Throws for a key with . # $ [ ] or a control character; ".info" is allowed as the first key. */
    static void checkPath(List<String> path) {
        for (int i = 0; i < path.size(); i++) {
            if (i == 0 && path.get(0).equals(".info")) continue;
            if (!validKey(path.get(i))) {
                throw new DatabaseException("Invalid path: '" + String.join("/", path)
                        + "'. Keys can't contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    static boolean validKey(String key) {
        if (key.isEmpty()) return false;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32 || c == 127) {
                return false;
            }
        }
        return true;
    }

    // ---- reading and replacing ----

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof SortedMap)) return null;
            node = ((SortedMap<?, ?>) node).get(key);
        }
        return node;
    }

    /** Returns a copy of node with value at path; a null value removes it, and emptied parents go too. */
    static Object set(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) return value;
        TreeMap<String, Object> map = node instanceof SortedMap
                ? new TreeMap<>(children(node)) : new TreeMap<>(KEY_ORDER);
        String key = path.get(from);
        Object child = set(map.get(key), path, from + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    @SuppressWarnings("unchecked")
    static SortedMap<String, Object> children(Object node) {
        if (node instanceof SortedMap) return (SortedMap<String, Object>) node;
        return Collections.emptySortedMap();
    }

    // ---- written values to nodes ----

    /** Converts a written value: maps, lists, arrays, strings, numbers, booleans or any other object through Gson. */
    static Object toNode(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        if (value instanceof Map) {
            Map<?, ?> in = (Map<?, ?>) value;
            if (isTimestamp(in.size(), in.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : in.entrySet()) {
                if (!(e.getKey() instanceof String) || !validKey((String) e.getKey())) {
                    throw new DatabaseException("Invalid key: " + e.getKey()
                            + ". Keys must be non-empty strings without '.', '#', '$', '[', ']' or '/'");
                }
                put(out, (String) e.getKey(), toNode(e.getValue()));
            }
            return out.isEmpty() ? null : Collections.unmodifiableSortedMap(out);
        }
        if (value instanceof Collection) return indexed(new ArrayList<>((Collection<?>) value));
        if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            return indexed(items);
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return number(p.getAsNumber());
            return p.getAsString();
        }
        if (json.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement e : (JsonArray) json) items.add(e);
            return indexed(items);
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement sv = object.get(".sv");
        if (isTimestamp(object.size(), sv != null && sv.isJsonPrimitive() ? sv.getAsString() : null)) {
            return System.currentTimeMillis();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) map.put(e.getKey(), e.getValue());
        return toNode(map);
    }

    private static boolean isTimestamp(int size, Object sv) {
        return size == 1 && "timestamp".equals(sv);
    }

    /** Whole numbers are kept as Long, others as Double. */
    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        try {
            return Long.parseLong(n.toString());
        } catch (NumberFormatException notWhole) {
            double d = n.doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Invalid number: " + n);
            }
            if (d == Math.rint(d) && Math.abs(d) <= 9007199254740992d) return (long) d;
            return d;
        }
    }

    /** A list is stored as children "0", "1", ... */
    private static Object indexed(List<?> items) {
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (int i = 0; i < items.size(); i++) put(out, String.valueOf(i), toNode(items.get(i)));
        return out.isEmpty() ? null : Collections.unmodifiableSortedMap(out);
    }

    private static void put(TreeMap<String, Object> map, String key, Object node) {
        if (node != null) map.put(key, node);
    }

    // ---- nodes to values read ----

    /**
     * A leaf as it is; children as a Map in key order, or as a List (gaps null) when every key is
     * a non-negative integer and the largest is less than twice the number of children.
     */
    static Object toValue(Object node) {
        if (!(node instanceof SortedMap)) return node;
        SortedMap<String, Object> children = children(node);
        int max = -1;
        boolean listLike = true;
        for (String key : children.keySet()) {
            Integer i = asInt(key);
            if (i == null || i < 0) {
                listLike = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (listLike && max < 2 * children.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> e : children.entrySet()) {
                list.set(Integer.parseInt(e.getKey()), toValue(e.getValue()));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) map.put(e.getKey(), toValue(e.getValue()));
        return map;
    }
}
