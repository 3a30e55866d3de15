/*
 * Stand-in for the mall backend used by the app (see MallServer): small JSON helpers for the
 * in-memory store and the entity views. Only Gson and the JDK are used.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class J {
    private J() {}

    /** Builds an object from key/value pairs; null values are left out (the app's entities carry defaults). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        JsonElement e = el(v);
        if (e.isJsonNull()) o.remove(k); else o.add(k, e);
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(o, String.valueOf(e.getKey()), e.getValue());
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<?> c) { return (JsonArray) el(c); }

    static JsonElement get(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        return o.get(k);
    }

    static String s(JsonObject o, String k, String d) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : d;
    }

    static int i(JsonObject o, String k, int d) {
        Long l = num(s(o, k, null));
        return l == null ? d : (int) (long) l;
    }

    static long l(JsonObject o, String k, long d) {
        Long l = num(s(o, k, null));
        return l == null ? d : l;
    }

    static double dbl(JsonObject o, String k, double d) {
        try { String s = s(o, k, null); return s == null || s.isBlank() ? d : Double.parseDouble(s.trim()); }
        catch (NumberFormatException e) { return d; }
    }

    static boolean b(JsonObject o, String k, boolean d) {
        String s = s(o, k, null);
        if (s == null || s.isBlank()) return d;
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    static Long num(String s) {
        if (s == null || s.isBlank()) return null;
        try { return (long) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    /** Objects in an array field (non-objects skipped). */
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(o, k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    /** Integers from an array, a number or a comma separated string. */
    static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) out.addAll(ints(x)); return out; }
        if (e.isJsonObject()) return out;
        for (String p : e.getAsString().split(",")) { Long n = num(p); if (n != null) out.add((int) (long) n); }
        return out;
    }

    static List<String> strs(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString()); }
        else if (e.isJsonPrimitive() && !e.getAsString().isBlank()) out.add(e.getAsString());
        return out;
    }

    static JsonObject copy(JsonObject o) { return o == null ? new JsonObject() : o.deepCopy(); }

    /** Copies the named fields that are present from one object to another. */
    static void take(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) if (get(from, k) != null) to.add(k, from.get(k).deepCopy());
    }
}
