// Part of the firebase-database stand-in (firebase-database is served by no registry here): the
// in-memory JSON tree behind FirebaseDatabase. Values are stored the way Firebase stores them:
// maps of sorted keys, strings, booleans, longs and doubles; lists become maps keyed "0", "1", ...;
// other objects are stored through their public getters and fields; ServerValue.TIMESTAMP
// becomes the write time; nodes left empty disappear.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes are applied at once to one map guarded by this object's lock, and reads get deep copies.
 * Bad keys, paths and values throw IllegalArgumentException here, where the real Firebase client
 * throws DatabaseException, so code that catches only DatabaseException will not catch these.
 */
final class MemoryTree {

    private TreeMap<String, Object> root = new TreeMap<>();

    synchronized void set(String[] path, Object value) {
        long now = System.currentTimeMillis();
        write(path, normalize(value, now));
    }

    /** Applies every path of update below base in one step; nothing is written if any is invalid. */
    synchronized void update(String[] base, Map<String, Object> update) {
        long now = System.currentTimeMillis();
        List<String[]> paths = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            String[] relative = parsePath(entry.getKey());
            for (String[] other : paths) {
                String[] shorter = other.length <= relative.length ? other : relative;
                String[] longer = shorter == other ? relative : other;
                if (Arrays.equals(shorter, Arrays.copyOf(longer, shorter.length))) {
                    throw new IllegalArgumentException("Path '/" + String.join("/", shorter)
                            + "' is an ancestor of '/" + String.join("/", longer) + "' in an update.");
                }
            }
            paths.add(relative);
            values.add(normalize(entry.getValue(), now));
        }
        for (int i = 0; i < paths.size(); i++) {
            write(concat(base, paths.get(i)), values.get(i));
        }
    }

    /** Snapshot copy of the value at path (null when absent), for reading the tree. */
    synchronized Object get(String[] path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    private void write(String[] path, Object value) {
        if (path.length == 0) {
            root = value instanceof TreeMap ? (TreeMap<String, Object>) value : new TreeMap<>();
            return;
        }
        TreeMap<String, Object>[] chain = new TreeMap[path.length];
        TreeMap<String, Object> node = root;
        for (int i = 0; i < path.length - 1; i++) {
            chain[i] = node;
            Object next = node.get(path[i]);
            if (!(next instanceof TreeMap)) {
                if (value == null) return; // nothing to remove
                next = new TreeMap<String, Object>();
                node.put(path[i], next);
            }
            node = (TreeMap<String, Object>) next;
        }
        chain[path.length - 1] = node;
        if (value != null) {
            node.put(path[path.length - 1], value);
            return;
        }
        node.remove(path[path.length - 1]);
        // Firebase keeps no empty nodes: drop parents left without children.
        for (int i = path.length - 2; i >= 0; i--) {
            if (!chain[i + 1].isEmpty()) break;
            chain[i].remove(path[i]);
        }
    }

    private static Object normalize(Object value, long now) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) return normalizeMap((Map<?, ?>) value, now);
        if (value instanceof Collection) return normalizeList(new ArrayList<>((Collection<?>) value), now);
        // Arrays of objects are stored as lists here, keyed "0", "1" and so on. The real Firebase
        // client rejects every array when serializing and asks for a List instead.
        if (value.getClass().isArray()) {
            if (value instanceof Object[]) return normalizeList(Arrays.asList((Object[]) value), now);
            throw new IllegalArgumentException("Primitive arrays are not supported: " + value.getClass());
        }
        return normalizeBean(value, now);
    }

    private static Object normalizeMap(Map<?, ?> map, long now) {
        if (map.size() == 1 && map.containsKey(".sv")) {
            Object kind = map.get(".sv");
            // ServerValue.TIMESTAMP becomes this device's clock at the moment of the call. The
            // real database fills in the server's time instead.
            if ("timestamp".equals(kind)) return now;
            throw new IllegalArgumentException("Unknown server value " + kind);
        }
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Map keys must be strings, got " + entry.getKey());
            }
            String key = (String) entry.getKey();
            checkKey(key);
            Object child = normalize(entry.getValue(), now);
            if (child != null) out.put(key, child);
        }
        return out.isEmpty() ? null : out;
    }

    private static Object normalizeList(List<?> list, long now) {
        TreeMap<String, Object> out = new TreeMap<>();
        for (int i = 0; i < list.size(); i++) {
            Object child = normalize(list.get(i), now);
            if (child != null) out.put(String.valueOf(i), child);
        }
        return out.isEmpty() ? null : out;
    }

    private static Object normalizeBean(Object bean, long now) {
        TreeMap<String, Object> out = new TreeMap<>();
        for (Method method : bean.getClass().getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                    || method.getDeclaringClass() == Object.class) continue;
            String name = method.getName();
            String property;
            if (name.startsWith("get") && name.length() > 3) property = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            } else continue;
            property = property.substring(0, 1).toLowerCase(Locale.US) + property.substring(1);
            try {
                Object child = normalize(method.invoke(bean), now);
                if (child != null) out.put(property, child);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read " + name + " of " + bean.getClass(), e);
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || out.containsKey(field.getName())) continue;
            try {
                Object child = normalize(field.get(bean), now);
                if (child != null) out.put(field.getName(), child);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not read " + field.getName() + " of " + bean.getClass(), e);
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            out.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return out;
    }

    /** Splits "/a/b//c/" into [a, b, c], rejecting keys Firebase does not allow. */
    static String[] parsePath(String pathString) {
        if (pathString == null) throw new IllegalArgumentException("Path must not be null");
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) continue;
            checkKey(key);
            keys.add(key);
        }
        return keys.toArray(new String[0]);
    }

    static String[] concat(String[] a, String[] b) {
        String[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static void checkKey(String key) {
        if (key.isEmpty()) throw new IllegalArgumentException("Keys must not be empty");
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 0x20 || c == 0x7f) {
                throw new IllegalArgumentException("Invalid key '" + key + "': keys must not contain / . # $ [ ] or control characters");
            }
        }
    }
}
