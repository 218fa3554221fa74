// Stand-in for Firebase Realtime Database (not served): an unchanging copy of the data at one path.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    /** The last key of the path, null at the root. */
    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    /**
     * String, Long, Double, Boolean, a Map of key to value, a List (for children "0", "1", ...)
     * or null when nothing is there.
     */
    @Nullable
    public Object getValue() {
        return Nodes.toValue(node);
    }

    /**
     * The value as valueType: strings, booleans and numbers as they are (a value of another kind
     * throws DatabaseException); Map, List and Object as getValue(); any other class is filled
     * from the stored map by Gson, by field names. Null when nothing is there.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getValue(@NonNull Class<T> valueType) {
        if (node == null) return null;
        Class<?> type = wrap(valueType);
        if (type == String.class || type == Boolean.class) {
            if (!type.isInstance(node)) throw cannotConvert(type);
            return (T) node;
        }
        if (Number.class.isAssignableFrom(type)) {
            if (!(node instanceof Number)) throw cannotConvert(type);
            Number n = (Number) node;
            if (type == Long.class) return (T) Long.valueOf(n.longValue());
            if (type == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class) return (T) Float.valueOf(n.floatValue());
            if (type == Integer.class) {
                if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE) {
                    throw new DatabaseException("Number " + n + " is out of the range of an int");
                }
                return (T) Integer.valueOf(n.intValue());
            }
            if (type.isInstance(n)) return (T) n;
            throw cannotConvert(type);
        }
        Object value = getValue();
        if (type.isInstance(value)) return (T) value;
        if (Map.class.isAssignableFrom(type) || Iterable.class.isAssignableFrom(type)) throw cannotConvert(type);
        try {
            return (T) Nodes.GSON.fromJson(Nodes.GSON.toJsonTree(value), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert the value at " + ref + " to " + type.getName(), e);
        }
    }

    /** The children in key order; none for a leaf or a missing node. */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        for (Map.Entry<String, Object> e : Nodes.children(node).entrySet()) {
            list.add(new DataSnapshot(ref.childRef(e.getKey()), e.getValue()));
        }
        return list;
    }

    public long getChildrenCount() {
        return Nodes.children(node).size();
    }

    /** The data at a relative path (which may have several keys, "a/b"). */
    @NonNull
    public DataSnapshot child(@NonNull String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, Nodes.get(node, Nodes.parsePath(path)));
    }

    public boolean hasChild(@NonNull String path) {
        return child(path).exists();
    }

    private DatabaseException cannotConvert(Class<?> type) {
        Object value = getValue();
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getSimpleName());
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == boolean.class) return Boolean.class;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
