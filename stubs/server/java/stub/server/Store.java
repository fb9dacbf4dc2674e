// Stand-in for the app's own back-end servers: the in-memory data loaded from the seed file, and the JSON helpers.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, List<JsonObject>> db = new HashMap<>();
    static final Map<String, byte[]> media = new HashMap<>();
    static JsonObject settings, defaults;
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static int seq;

    /** Request parameters from the query string and the body (form, multipart or flat JSON), plus path variables. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final List<String> vars = new ArrayList<>();
        JsonObject json = new JsonObject();

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int n(String k, int def) {
            return num(p(k), def);
        }

        String v(int i) {
            return vars.get(i);
        }
    }

    /** A failure reply thrown from inside a handler. */
    static final class Fail extends RuntimeException {
        final Object code;

        Fail(Object code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Loads the seed: "{dN}" is the date N days from today, "{tN}" the time N minutes from now (not before today),
     * "defaults" fills missing keys per collection. */
    static void load() {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.server.seed", "stubs/server/seed.json"))),
                    StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Matcher m = Pattern.compile("\\{([dt])([+-]?\\d+)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int n = Integer.parseInt(m.group(2));
            LocalDateTime t = LocalDateTime.now().plusMinutes(n), start = LocalDate.now().atStartOfDay();
            m.appendReplacement(sb, m.group(1).equals("d") ? LocalDate.now().plusDays(n).toString()
                    : (t.isBefore(start) ? start : t).format(TS));
        }
        m.appendTail(sb);
        JsonObject root = new JsonParser().parse(sb.toString()).getAsJsonObject();
        JsonObject defs = root.getAsJsonObject("defaults");
        db.clear();
        media.clear();
        seq = 1000;
        settings = root.getAsJsonObject("settings");
        defaults = defs;
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject o = x.getAsJsonObject();
                if (defs.has(e.getKey())) for (Map.Entry<String, JsonElement> d : defs.getAsJsonObject(e.getKey()).entrySet())
                    if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue().deepCopy());
                l.add(o);
            }
            db.put(e.getKey(), l);
        }
    }

    static List<JsonObject> rows(String c) {
        return db.computeIfAbsent(c, k -> new ArrayList<>());
    }

    /** Adds a new record to a collection, filling its missing keys from the seed's defaults. */
    static JsonObject insert(String c, JsonObject o) {
        if (defaults.has(c)) for (Map.Entry<String, JsonElement> d : defaults.getAsJsonObject(c).entrySet())
            if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue().deepCopy());
        rows(c).add(o);
        return o;
    }

    static List<JsonObject> rows(String c, String k, String v) {
        return where(rows(c), o -> s(o, k).equals(v));
    }

    static JsonObject row(String c, String k, String v) {
        for (JsonObject o : rows(c)) if (s(o, k).equals(v)) return o;
        return null;
    }

    static List<JsonObject> where(Collection<JsonObject> l, Predicate<JsonObject> f) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (f.test(o)) r.add(o);
        return r;
    }

    @SafeVarargs
    static <T> List<T> list(T... a) {
        List<T> l = new ArrayList<>();
        for (T t : a) l.add(t);
        return l;
    }

    static List<JsonObject> newest(List<JsonObject> l, String k) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, k)).reversed());
        return l;
    }

    static <T> List<T> page(List<T> l, int no, int size) {
        int a = Math.min(l.size(), Math.max(no - 1, 0) * Math.max(size, 1));
        return new ArrayList<>(l.subList(a, Math.min(l.size(), a + Math.max(size, 1))));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return num(s(o, k), 0);
    }

    static double d(JsonObject o, String k) {
        return dbl(s(o, k));
    }

    static int num(String v, int def) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static boolean flag(JsonObject o, String k) {
        return s(o, k).equals("true");
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(o, k)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], G.toJsonTree(kv[n + 1]));
        return o;
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (src.has(k)) r.add(k, src.get(k).deepCopy());
        return r;
    }

    static List<JsonObject> picks(Collection<JsonObject> l, String... keys) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) r.add(pick(o, keys));
        return r;
    }

    static <T> T need(T x, Object code, String msg) {
        if (x == null) throw new Fail(code, msg);
        return x;
    }

    static String id(String prefix) {
        return prefix + (++seq);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    /** The user known under any of its ids: gateway id, phone, ruanko id or ruanko user name. */
    static JsonObject user(String id) {
        if (id.isEmpty()) return null;
        for (JsonObject u : rows("users"))
            for (String k : new String[]{"yongHuId", "dianHua", "ruankoId", "ruankoUserName"}) if (s(u, k).equals(id)) return u;
        return null;
    }

    static String name(JsonObject u) {
        return s(u, "zhenShiXingMin").isEmpty() ? s(u, "niCheng") : s(u, "zhenShiXingMin");
    }

    static JsonObject login(String phone, String pwd) {
        JsonObject u = row("users", "dianHua", phone);
        return u != null && !pwd.isEmpty() && s(u, "miMa").equals(pwd) ? u : null;
    }

    /** The user bound to a WeChat ("1") or QQ ("2") id. */
    static JsonObject bound(String type, String id) {
        return id.isEmpty() ? null : row("users", bindKey(type) + "YingSheId", id);
    }

    static String bindKey(String type) {
        return "2".equals(type) ? "qq" : "weiXin";
    }

    /** The user's children, the default one first. */
    static List<JsonObject> kids(JsonObject u) {
        List<JsonObject> l = u == null ? new ArrayList<>() : rows("children", "parentYongHuId", s(u, "yongHuId"));
        l.sort(Comparator.comparing((JsonObject c) -> s(c, "isDefault").equals("1") ? 0 : 1));
        return l;
    }

    static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    static Set<String> ids(Collection<JsonObject> l, String k) {
        Set<String> r = new HashSet<>();
        for (JsonObject o : l) r.add(s(o, k));
        return r;
    }

    static List<JsonObject> lessonsOf(JsonObject u) {
        Set<String> k = ids(kids(u), "haiZiId");
        return where(rows("lessons"), l -> k.contains(s(l, "haiZiId")));
    }

    static List<JsonObject> teachersOf(JsonObject lesson) {
        List<JsonObject> r = new ArrayList<>();
        for (String t : strs(lesson, "laoShiIds")) {
            JsonObject x = row("teachers", "laoShiId", t);
            if (x != null) r.add(x);
        }
        return r;
    }

    /** The class of the user's default child. */
    static JsonObject klass(JsonObject u) {
        return row("classes", "erpBanJiId", s(first(kids(u)), "erpBanJiId"));
    }

    static String orgName(JsonObject lesson) {
        return s(row("institutions", "jiGouId", s(lesson, "oId")), "mingCheng");
    }

    static Set<String> friends(JsonObject u) {
        Set<String> r = new HashSet<>();
        String me = s(u, "yongHuId");
        for (JsonObject f : rows("friends")) {
            if (s(f, "a").equals(me)) r.add(s(f, "b"));
            if (s(f, "b").equals(me)) r.add(s(f, "a"));
        }
        return r;
    }

    /** User ids of the teachers of any lesson of the user's children. */
    static Set<String> teacherUsers(JsonObject u) {
        Set<String> r = new HashSet<>();
        for (JsonObject l : lessonsOf(u)) for (JsonObject t : teachersOf(l)) r.add(s(t, "yongHuId"));
        return r;
    }

    /** The moments of a child: those of its class or tagged with it, newest first. */
    static List<JsonObject> moments(JsonObject child) {
        if (child == null) return new ArrayList<>();
        String c = s(child, "erpBanJiId"), h = s(child, "haiZiId");
        return newest(where(rows("moments"), m -> !c.isEmpty() && s(m, "erpBanJiId").equals(c) || strs(m, "haiZiIds").contains(h)),
                "createTime");
    }

    static JsonObject busRecord(String haiZiId, String date) {
        for (JsonObject b : rows("busRecords", "haiZiId", haiZiId)) if (s(b, "date").equals(date)) return b;
        return null;
    }

    static boolean signed(JsonObject u, String date) {
        return !where(rows("signIns", "yongHuId", s(u, "yongHuId")), x -> s(x, "date").equals(date)).isEmpty();
    }
}
