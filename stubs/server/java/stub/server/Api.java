// Stand-in for the app's own back-end servers: the endpoint table of the gateway, market, app and centre servers.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Api extends Store {
    interface H {
        Object h(Req r) throws Exception;
    }

    private static final Map<String, H> exact = new HashMap<>();
    private static final List<Map.Entry<String[], H>> patterns = new ArrayList<>();
    private static final String LOGIN = "请先登录", HOT = "http://api.center.example/talretix-api/directory/v1//messageHTML5/";

    private static void on(String path, H h) {
        if (path.contains("{}")) patterns.add(new AbstractMap.SimpleEntry<>(path.split("/"), h));
        else exact.put(path, h);
    }

    /** The handler's reply for a path ("{}" segments become path variables), or null when no endpoint has that path. */
    static Object call(String path, Req r) throws Exception {
        H h = exact.get(path);
        String[] seg = path.split("/");
        for (int n = 0; h == null && n < patterns.size(); n++) {
            String[] p = patterns.get(n).getKey();
            boolean ok = p.length == seg.length;
            for (int k = 0; ok && k < p.length; k++) ok = p[k].equals("{}") || p[k].equals(seg[k]);
            if (!ok) continue;
            for (int k = 0; k < p.length; k++) if (p[k].equals("{}")) r.vars.add(seg[k]);
            h = patterns.get(n).getValue();
        }
        try {
            return h == null ? null : h.h(r);
        } catch (Fail f) {
            return res(f.code, f.getMessage());
        }
    }

    static JsonObject res(Object code, String msg, Object... kv) {
        return put(o("code", code, "message", msg, "msg", msg), kv);
    }

    private static JsonObject ok(Object list) {
        return res("1", "成功", "list", list);
    }

    private static JsonObject center(Object data) {
        return res("1", "成功", "data", data);
    }

    private static void located(JsonObject u, Req r) {
        for (String k : new String[]{"jingDu", "weiDu"}) if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
    }

    private static JsonObject loginItem(JsonObject u) {
        return put(pick(u, "yongHuId", "dianHua", "dianZiYouXiang", "niCheng", "touXiangUrl", "yongHuBianHao", "zhenShiXingMin",
                "ruankoId"), "yongHuMing", s(u, "dianHua"), "jiFen", (long) d(u, "jiFenNew"), "huanXinZhangHao", s(u, "ruankoUserName"));
    }

    private static JsonObject laoShi(JsonObject u) {
        String rid = s(u, "ruankoId"), rk = s(u, "ruankoUserName");
        return o("yongHuId", rid, "userId", rid, "userName", rk, "huanXinDengLuId", rk,
                "ziYuanCount", where(rows("resources"), q -> strs(q, "pushedToRuankoIds").contains(rid)).size());
    }

    private static JsonObject parent(JsonObject u) {
        return o("pId", s(u, "pId"), "name", s(u, "zhenShiXingMin"), "phone", s(u, "dianHua"), "avatar", s(u, "touXiangUrl"),
                "ruankoUserId", s(u, "ruankoId"), "ruankoUserName", s(u, "ruankoUserName"), "modeType", s(u, "modeType"),
                "wdJiaoXueDianId", s(u, "wdJiaoXueDianId"));
    }

    private static JsonObject token(JsonObject u) {
        String t = java.util.UUID.randomUUID().toString().replace("-", "");
        rows("sessions").add(o("tokenId", t, "yongHuId", s(u, "yongHuId"), "createTime", now()));
        return center(o("tokenId", t, "ruankoUserName", s(u, "ruankoUserName")));
    }

    /** The notes by the given authors, newest first, as the note lists send them to the viewer. */
    private static List<JsonObject> notes(Collection<String> authors, JsonObject viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : newest(where(rows("notes"), n -> authors.contains(s(n, "authorYongHuId"))), "faBuShiJian")) {
            JsonObject a = user(s(n, "authorYongHuId"));
            List<String> z = strs(n, "zanYongHuIds");
            l.add(put(pick(n, "keTangBiJiId", "authorYongHuId", "neiRong", "yuYinUrl", "tuPianList", "faBuShiJian", "zanYongHuIds"),
                    "zhenShiXingMing", name(a), "touXiangUrl", s(a, "touXiangUrl"), "zanShu", z.size(),
                    "yiZan", viewer != null && z.contains(s(viewer, "yongHuId")) ? "1" : "0"));
        }
        return l;
    }

    /** Minutes of the attended lessons of the user's children. */
    private static int lessonMinutes(JsonObject u) {
        int min = 0;
        for (JsonObject l : lessonsOf(u)) if (i(l, "keCiZhuangTai") == 4 || i(l, "keCiZhuangTai") == 7) min += i(l, "shiJianChangDu") * 60;
        return min;
    }

    /** A parent in the friends ranking: study minutes (resources and lessons), and whether a friend of the viewer. */
    private static JsonObject rankRow(JsonObject u, JsonObject viewer) {
        return put(pick(u, "yongHuId", "touXiangUrl", "ruankoUserName"), "zhenShiXingMin", name(u),
                "xueShi", i(u, "ziYuanXueXi") + lessonMinutes(u), "haoYou", friends(viewer).contains(s(u, "yongHuId")) ? "1" : "0");
    }

    private static Set<String> circle(JsonObject u) {
        Set<String> r = teacherUsers(u);
        r.addAll(friends(u));
        r.add(s(u, "yongHuId"));
        return r;
    }

    private static List<JsonObject> notesPage(Req r, Collection<String> authors, JsonObject viewer) {
        return page(notes(authors, viewer), r.n("dangQianYeMa", 1), r.n("meiYeShuLiang", 10));
    }

    /** A resource of the market user (owned or pushed), or a Fail. */
    private static JsonObject myResource(Req r) {
        String rid = s(user(r.p("yongHuId")), "ruankoId");
        JsonObject q = row("resources", "woDeZiYuanId", r.p("woDeZiYuanId"));
        boolean mine = q != null && !rid.isEmpty() && (s(q, "ownerRuankoId").equals(rid) || strs(q, "pushedToRuankoIds").contains(rid));
        return need(mine ? q : null, "0", "资源不存在");
    }

    private static JsonObject video(String url) {
        return o("url", list(o("segment", list(o("url", url)))));
    }

    private static boolean inCity(JsonObject c, String city) {
        return city.isEmpty() || s(c, "cityName").replaceAll("市$", "").equals(city.replaceAll("市$", ""));
    }

    private static double km(double x1, double y1, double x2, double y2) {
        double a = Math.sin(Math.toRadians(y2 - y1) / 2), b = Math.sin(Math.toRadians(x2 - x1) / 2);
        double h = a * a + Math.cos(Math.toRadians(y1)) * Math.cos(Math.toRadians(y2)) * b * b;
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int c = Integer.compare(n < x.length ? num(x[n], 0) : 0, n < y.length ? num(y[n], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** A chat group of a class ("qunHuanXinId" or "careQunHuanXinId") with its head teacher. */
    private static JsonObject group(JsonObject c, String key) {
        JsonObject t = row("teachers", "laoShiId", s(c, "banZhuRenLaoShiId"));
        return o("qunHuanXinId", s(c, key), "banZhuRenHuanXinId", s(t, "huanXinId"), "banZhuRenTouXiang", s(t, "touXiangUrl"),
                "banJiMingCheng", s(c, "banJiMingCheng"));
    }

    /** Published news matching the filter, newest first, as ZoneBean items. */
    private static List<JsonObject> zone(Req r, Predicate<JsonObject> f) {
        String t = now();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : newest(where(rows("news"), n -> s(n, "createTime").compareTo(t) <= 0 && f.test(n)), "createTime"))
            l.add(put(pick(n, "id", "laiYuan", "tuiSongBiaoTi", "sendStr", "readNum", "tuPianUrl", "biaoTi"),
                    "timeStr", s(n, "createTime").substring(5, 16), "url", HOT + s(n, "id") + "/" + s(n, "laiYuan")));
        return page(l, r.n("pageNo", 1), r.n("pageSize", 10));
    }

    /** Puts the names a lesson's lists show: lead teacher, child, class, classroom and institution. */
    private static JsonObject named(JsonObject out, JsonObject l) {
        JsonObject t = first(teachersOf(l));
        return put(out, "zhenShiXingMing", s(t, "zhenShiXingMing"), "laoShiRuanKoId", i(t, "laoShiRuanKoId"), "jiGouMingCheng", orgName(l),
                "haiZiXingMing", s(row("children", "haiZiId", s(l, "haiZiId")), "xingMing"),
                "banJiMingCheng", s(row("classes", "erpBanJiId", s(l, "erpBanJiId")), "banJiMingCheng"),
                "keTangMingCheng", s(row("classrooms", "keTangId", s(l, "keTangId")), "keTangMingCheng"));
    }

    /** A film course by its classId. */
    private static JsonObject filmCourse(String classId) {
        return first(where(rows("courses", "leiXing", "yingke"), k -> s(k, "classId").equals(classId)));
    }

    /** The lesson of one of the user's children, or a Fail. */
    private static JsonObject myLesson(Req r, String keCiId) {
        JsonObject l = row("lessons", "keCiId", keCiId);
        return need(l != null && ids(kids(user(r.p("yongHuId"))), "haiZiId").contains(s(l, "haiZiId")) ? l : null, "0", "课次不存在");
    }

    /** Keeps a new six-digit code for the phone (the SMS goes to the console): for registration the phone must be
     * new, for a password reset it must have an account. */
    private static JsonObject smsCode(Req r, boolean known) {
        String phone = r.p("shouJiHaoMa");
        if (!phone.matches("1[3-9]\\d{9}")) return res("0", "请输入11位合法手机号码！");
        if ((row("users", "dianHua", phone) != null) != known) return res("0", known ? "该手机号未注册" : "该手机号已注册");
        String code = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1000000));
        rows("smsCodes").removeIf(x -> s(x, "shouJiHaoMa").equals(phone));
        rows("smsCodes").add(o("shouJiHaoMa", phone, "yanZhengMa", code, "time", now()));
        System.out.println("[短信] " + phone + " 验证码 " + code);
        return res("1", "验证码已发送");
    }

    /** Checks the new password and the phone's code, which is then used up. */
    private static void useCode(Req r) {
        if (r.p("miMa").length() < 6) throw new Fail("0", "密码不能少于6位");
        JsonObject c = need(row("smsCodes", "shouJiHaoMa", r.p("shouJiHaoMa")), "0", "请先获取验证码");
        if (!s(c, "yanZhengMa").equals(r.p("yanZhengMa").trim())) throw new Fail("0", "验证码错误");
        rows("smsCodes").remove(c);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
                + "</h3>" + body + "</body></html>";
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static {
        String g = "/onehour_gateway/", m = "/marketGateway/", v = "/app/", c = "/talretix-api/";

        // gateway.one.example
        on(g + "dengLu", r -> {
            JsonObject u = need(login(r.p("yongHuMin"), r.p("miMa")), "0", "账号或密码错误");
            located(u, r);
            return ok(list(loginItem(u)));
        });
        on(g + "diSanFangDengLu", r -> {
            JsonObject u = need(bound(r.p("sheJiaoLeiXing"), r.p("yingSheId")), "-4", "未绑定账号，请先注册或绑定");
            located(u, r);
            return ok(list(loginItem(u)));
        });
        on(g + "xueDuanNianJiXueKeList", r -> ok(rows("dictionary")));
        on(g + "shouJiZhuCeHuoQuYanZhengMa", r -> smsCode(r, false));
        on(g + "zhaoHuiMiMaHuoQuShouJiYanZhengMa", r -> smsCode(r, true));
        on(g + "shouJiZhuCe", r -> {
            String phone = r.p("shouJiHaoMa");
            if (row("users", "dianHua", phone) != null) return res("0", "该手机号已注册");
            useCode(r);
            String id = id("1"), rid = id("2");
            insert("users", o("yongHuId", id, "dianHua", phone, "miMa", r.p("miMa"), "niCheng", phone, "yongHuBianHao", "U" + id,
                    "zhenShiXingMin", "", "touXiangUrl", "", "ruankoId", rid, "ruankoUserName", "rk" + rid, "pId", id("p")));
            return res("1", "注册成功");
        });
        on(g + "zhaoHuiMiMaChongZhiMiMa", r -> {
            JsonObject u = need(row("users", "dianHua", r.p("shouJiHaoMa")), "0", "该手机号未注册");
            useCode(r);
            u.addProperty("miMa", r.p("miMa"));
            return res("1", "密码已重置");
        });
        on(g + "checkMoRenHaiZi", r -> {
            JsonObject k = first(kids(user(r.p("jiaZhangId"))));
            if (k != null) k.addProperty("isDefault", "1");
            return res("1", "成功");
        });
        on(g + "centerTalretix/huoQuQiDongGuangGao", r -> ok(picks(where(rows("startupAds"),
                a -> flag(a, "active") && s(a, "duanLeiXing").equals(r.p("duanLeiXing"))),
                "qiDongGuangGaoId", "tuPianUrl", "biaoTi", "xuanTingShiJian", "url")));
        on(g + "jiaZhangXuanZeJiGouLieBiao", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : new LinkedHashSet<>(ids(kids(user(r.p("yongHuId"))), "wdJiaoXueDianId"))) {
                JsonObject in = row("institutions", "jiGouId", id);
                if (in != null) l.add(pick(in, "jiGouId", "mingCheng", "pinKeBiaoZhi"));
            }
            return put(ok(l), "shiFouZhanShiPingKeShiChangAnNiu", s(settings, "shiFouZhanShiPingKeShiChangAnNiu"));
        });
        on(g + "jiaZhangChaKanBiJiQuanRuKou", r -> {
            JsonObject u = user(r.p("yongHuId"));
            String seen = s(u, "notesSeenAt");
            return ok(u == null ? list() : where(notes(circle(u), u), n -> s(n, "faBuShiJian").compareTo(seen) > 0));
        });
        on(g + "kaiTongFuWuChengShi", r -> ok(objs(settings, "cities")));
        on(g + "huoDeDaiJinQuanV2", r -> {
            JsonObject u = need(user(r.p("yongHuId")), "0", LOGIN), code = need(row("voucherCodes", "duiHuanMa", r.p("duiHuanMa").trim()), "0", "兑换码无效");
            if (flag(code, "used")) return res("0", "兑换码已使用");
            put(code, "used", true, "usedBy", s(u, "yongHuId"));
            rows("vouchers").add(o("daiJinQuanId", id("v"), "yongHuId", s(u, "yongHuId"), "mianZhi", code.get("mianZhi"),
                    "youXiaoQi", LocalDate.now().plusDays(30).toString(), "zhuangTai", "0", "duiHuanMa", s(code, "duiHuanMa")));
            return res("1", "领取成功");
        });
        on(g + "yongHuSaoMaJiHuoTalretixChongZhiKa", r -> {
            JsonObject u = user(r.p("yongHuMing")), card = row("rechargeCards", "chongZhiKaId", r.p("chongZhiKaId"));
            if (u == null || card == null || flag(card, "used")) return res("0", "充值卡无效或已使用");
            double b = d(u, "balance") + d(card, "amount");
            put(card, "used", true, "usedBy", s(u, "yongHuId"));
            u.addProperty("balance", b);
            return res("1", "充值成功", "orderMoney", d(card, "amount"), "keYongJinE", b);
        });
        on(g + "moRenHaiZi", r -> ok(picks(kids(user(r.p("yongHuId"))), "haiZiId", "xingMing", "avatar", "studentWdId", "wdJiaoXueDianId")));
        on(g + "huoQuLunBoGuangGaoLieBiao", r -> {
            List<JsonObject> l = where(rows("banners"), b -> flag(b, "active") && s(b, "duanLeiXing").equals(r.p("duanLeiXing")));
            l.sort(Comparator.comparing((JsonObject b) -> i(b, "paiXu")));
            return ok(picks(l, "lunBoGuangGaoId", "tuPianUrl", "url", "biaoTi"));
        });
        on(g + "keTangTuiJianLieBiao", r -> {
            double x = dbl(r.p("jingDu")), y = dbl(r.p("weiDu"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : rows("classrooms"))
                if (s(k, "shiId").equals(r.p("shiId")) && (r.p("section").isEmpty() || s(k, "section").equals(r.p("section")))
                        && (r.p("xianId").isEmpty() || s(k, "xianId").equals(r.p("xianId")))) {
                    double km = km(x, y, d(k, "jingDu"), d(k, "weiDu"));
                    l.add(put(pick(k, "keTangId", "keTangMingCheng", "touXiangUrl", "chengJiaoLiang", "pingJiaFenShu", "keTangJiaoXueTeSe",
                            "daiJinQuanBiaoZhi"), "juLi", Double.isNaN(km) ? "" : String.format(Locale.ROOT, "%.1f", km)));
                }
            l.sort(Comparator.comparing((JsonObject k) -> s(k, "juLi").isEmpty() ? Double.MAX_VALUE : d(k, "juLi")));
            return ok(l);
        });
        on(g + "shouYeTuiJianKeChengLieBiao", r -> {
            String org = r.p("wdJiaoXueDianId");
            List<JsonObject> l = where(rows("courses"), k -> inCity(k, r.p("cityName"))
                    && (r.p("section").isEmpty() || s(k, "section").equals(r.p("section"))));
            l.sort(Comparator.comparing((JsonObject k) -> !org.isEmpty() && s(k, "wdJiaoXueDianId").equals(org) ? 0 : 1));
            return ok(picks(l, "id", "name", "coverUrl", "price", "disCount", "nums"));
        });
        on(g + "huoQuJiaZhangKeCiNear", r -> {
            String t = r.p("dangQianRiQi").isEmpty() ? now() : r.p("dangQianRiQi");
            List<JsonObject> l = where(lessonsOf(user(r.p("yongHuId"))),
                    k -> (s(k, "nianYueRi") + " " + s(k, "jieZhiShiJian") + ":59").compareTo(t) >= 0);
            l.sort(Comparator.comparing((JsonObject k) -> s(k, "nianYueRi") + " " + s(k, "qiShiShiJian")));
            JsonObject k = first(l);
            if (k == null) return res(1, "暂无课次", "status", "0", "i", 0, "list", list());
            String day = s(k, "nianYueRi");
            JsonObject bus = busRecord(s(k, "haiZiId"), day);
            String status = !s(bus, "downBus").isEmpty() ? "2" : !s(bus, "upBus").isEmpty() ? "1" : "0";
            int n = where(rows("moments"), x -> s(x, "erpBanJiId").equals(s(k, "erpBanJiId")) && s(x, "createTime").startsWith(day)).size();
            return res(1, "成功", "status", status, "i", n, "list", list(put(pick(k, "keCiId", "yeWuLeiXingV2", "nianYueRi",
                    "qiShiShiJian", "jieZhiShiJian", "erpBanJiId"), "oid", s(k, "oId"), "zhenShiXingMing",
                    s(first(teachersOf(k)), "zhenShiXingMing"), "jiGouMingCheng", orgName(k))));
        });
        on(g + "huoQuJiaZhangYongHuWo", r -> {
            JsonObject u = need(user(r.p("jiaZhangId")), "0", LOGIN), k = first(kids(u));
            return ok(list(put(pick(u, "huiYuanBiaoZhi", "huiYuanDengJi", "huiYuanDengJiShu", "jiFenNew", "ziYuanXueXi"),
                    "qianDao", signed(u, today()) ? 1 : 0, "haiZiXingMing", s(k, "xingMing"), "haiZiId", s(k, "haiZiId"),
                    "xueWei", i(k, "xueWei"), "xianXiaKeShi", lessonMinutes(u))));
        });
        on(g + "qianDao", r -> {
            JsonObject u = need(user(r.p("yongHuId")), "-2", LOGIN);
            if (signed(u, today())) return res("-1", "今天已经签到过了");
            int pts = i(settings, "signInPoints"), days = 0;
            rows("signIns").add(o("yongHuId", s(u, "yongHuId"), "date", today(), "integral", pts));
            double total = d(u, "jiFenNew") + pts;
            u.addProperty("jiFenNew", total);
            while (signed(u, LocalDate.now().minusDays(days).toString())) days++;
            return res("0", "签到成功", "list", list(o("parentIntegral", total, "integral", "" + pts, "signInTime", "" + days,
                    "msgSignInTime", "已连续签到" + days + "天", "msgIntegral", "+" + pts + "积分")));
        });
        on(g + "huoQuJiaZhangKeCiXiangQingV2", r -> {
            JsonObject l = need(row("lessons", "keCiId", r.p("keCiId")), "0", "课次不存在");
            List<JsonObject> ts = teachersOf(l), zl = new ArrayList<>();
            JsonObject lead = first(ts), out = l.deepCopy();
            for (String k : new String[]{"laoShiIds", "ziYuanIds", "huiFang"}) out.remove(k);
            put(named(out, l), "dingDanBianHao", s(row("orders", "dingDanId", s(l, "dingDanId")), "dingDanBianHao"),
                    "laoShiId", s(lead, "laoShiId"), "shiJian", s(l, "qiShiShiJian"),
                    "xingQiJi", LocalDate.parse(s(l, "nianYueRi")).getDayOfWeek().getValue());
            for (String z : strs(l, "ziYuanIds")) {
                JsonObject q = row("resources", "woDeZiYuanId", z);
                if (q != null) zl.add(pick(q, "woDeZiYuanId", "biaoTi", "leiXing"));
            }
            return put(ok(list(out)), "huiFuBiaoZhi", s(l, "huiFuBiaoZhi"), "pingJiaLaoShiId", s(l, "pingJiaLaoShiId"),
                    "pingJiaKeTangId", s(l, "pingJiaKeTangId"), "laoShiList", picks(ts, "laoShiId", "zhenShiXingMing", "touXiangUrl",
                    "banZhuRenBiaoZhi"), "xueXiZiLiaoList", zl, "huiFangList", arr(l, "huiFang"));
        });
        on(g + "jiaZhangQueRenChuQin", r -> {
            Set<String> mine = ids(kids(user(r.p("yongHuId"))), "haiZiId");
            List<JsonObject> ls = new ArrayList<>();
            for (String id : r.p("ids").split(",")) {
                JsonObject l = row("lessons", "keCiId", id.trim());
                if (l == null || !mine.contains(s(l, "haiZiId")) || !s(l, "dingDanId").equals(r.p("dingDanId")) || i(l, "keCiZhuangTai") != 1)
                    return res("0", "该课次不能确认出勤");
                ls.add(l);
            }
            for (JsonObject l : ls) put(l, "keCiZhuangTai", 4, "shangKeBiaoZhi", "1");
            return res("1", "确认成功");
        });
        on(g + "huoQuJiaZhangRiKeBiaoV2", r -> {
            List<JsonObject> l = where(lessonsOf(need(user(r.p("yongHuId")), "0", LOGIN)), k -> s(k, "nianYueRi").equals(r.p("riQi")));
            l.sort(Comparator.comparing((JsonObject k) -> s(k, "qiShiShiJian")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : l) {
                int h = num(s(k, "qiShiShiJian").split(":")[0], 0);
                out.add(put(named(pick(k, "keCiId", "shouKeLeiXing", "qiShiShiJian", "jieZhiShiJian", "zhiBoZhuangTai", "yeWuLeiXingV2", "xueDuan",
                        "nianJi", "xueKe", "dingDanLaiYuan", "keCiZhuangTai", "primecourseName", "erpDaKeBiaoUuid", "keChengMingCheng"), k),
                        "shiJianDuan", h < 12 ? 0 : h < 18 ? 1 : 2, "shangKeBiaoZhi", i(k, "shangKeBiaoZhi")));
            }
            return ok(out);
        });
        on(g + "jiaZhangPingJiaKeCi", r -> {
            JsonObject l = myLesson(r, r.p("keCiId"));
            boolean attended = i(l, "keCiZhuangTai") == 4 || i(l, "keCiZhuangTai") == 7 || s(l, "shangKeBiaoZhi").equals("1");
            if (!attended || !s(l, "huiFuBiaoZhi").equals("0")) return res("0", "该课次不能评价");
            if (r.p("neiRong").trim().isEmpty()) return res("0", "请输入评价内容");
            String id = id("pj"), kt = s(l, "keTangId").isEmpty() ? "" : id("pk");
            rows("evaluations").add(o("pingJiaLaoShiId", id, "pingJiaKeTangId", kt, "keCiId", s(l, "keCiId"), "yongHuId", r.p("yongHuId"),
                    "pingFen", r.n("pingFen", 5), "neiRong", r.p("neiRong").trim(), "time", now(), "zhuiPing", ""));
            put(l, "huiFuBiaoZhi", "1", "pingJiaLaoShiId", id, "pingJiaKeTangId", kt);
            return res("1", "评价成功");
        });
        on(g + "jiaZhangZhuiPingKeCi", r -> {
            JsonObject e = need(row("evaluations", "pingJiaLaoShiId", r.p("pingJiaLaoShiId")), "0", "评价不存在"), l = myLesson(r, s(e, "keCiId"));
            if (!s(e, "zhuiPing").isEmpty()) return res("0", "已追加过评价");
            if (r.p("neiRong").trim().isEmpty()) return res("0", "请输入追评内容");
            put(e, "zhuiPing", r.p("neiRong").trim(), "zhuiPingTime", now());
            l.addProperty("huiFuBiaoZhi", "2");
            return res("1", "追评成功");
        });
        on(g + "haiZiLieBiao", r -> ok(picks(kids(need(user(r.p("yongHuId")), "0", LOGIN)), "haiZiId", "xingMing", "xingBie", "xueDuan", "nianJi",
                "avatar")));
        on(g + "yingKefuKuan", r -> {
            JsonObject d = row("orders", "dingDanId", r.p("dingDanId"));
            if (d == null || !s(d, "yongHuId").equals(r.p("yongHuId"))) return res("0", "订单不存在");
            return i(d, "zhiFuZhuangTai") == 1 ? res("0", "订单已支付") : res("0", "支付未完成，订单未支付", "zhiFuZhuangTai", 0);
        });
        on(g + "huoQuFenXiangQuanHuoDongXinXi", r -> ok(picks(where(rows("shareCampaigns"), x -> flag(x, "active")),
                "biaoTi", "zhaiYao", "fenXiangTuBiaoUrl", "lingQuanUrl")));
        on(g + "yingke/qianWangZhiFuNew", r -> {
            JsonObject u = user(r.p("yongHuId"));
            if (u == null || !ids(kids(u), "haiZiId").contains(r.p("haiZiId"))) return res("0", "孩子信息有误");
            JsonObject ord = new JsonObject();
            for (String k : new String[]{"yongHuId", "haiZiId", "laoShiId", "orderType", "zongKeShi", "keCi", "shouKeLeiXing", "keChengDanJia",
                    "miaoShu", "primecourseId", "parentId", "xueDuan", "xueKe", "banJiUuid", "curriculumId"})
                if (r.p.containsKey(k)) ord.addProperty(k, r.p(k));
            JsonArray ss = new JsonArray();
            for (int n = 0; r.p.containsKey("list[" + n + "].keTangId"); n++) {
                JsonObject x = new JsonObject();
                for (String k : new String[]{"keTangId", "shangKeDiZhi", "sheng", "shi", "xian", "qiShiShiJian", "jieZhiShiJian"})
                    if (r.p.containsKey("list[" + n + "]." + k)) x.addProperty(k, r.p("list[" + n + "]." + k));
                ss.add(x);
            }
            JsonObject course = need(filmCourse(r.p("banJiUuid")), "0", "课程不存在");
            String id = id("d");
            rows("orders").add(put(ord, "dingDanId", id, "dingDanBianHao", "DD" + id.substring(1), "sessions", ss, "zhiFuZhuangTai", 0,
                    "jinE", d(course, "keChengDanJia") * ss.size(), "createTime", now()));
            return res("1", "下单成功", "dingDanId", id);
        });
        on(g + "huoQuDaiJinQuanShiYongShuoMing", r -> {
            String t = s(settings.getAsJsonObject("voucherRules"), r.p("from"));
            return t.isEmpty() ? res("0", "参数错误", "list", list()) : ok(list(o("neiRong", t)));
        });
        on(g + "daiJinQuanLieBiaoV5", r -> {
            List<JsonObject> l = rows("vouchers", "yongHuId", s(need(user(r.p("yongHuId")), "0", LOGIN), "yongHuId"));
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "zhuangTai") + s(x, "youXiaoQi")));
            return ok(picks(l, "daiJinQuanId", "mianZhi", "youXiaoQi", "zhuangTai"));
        });
        on(g + "huoQuJiaZhangJiBenXinXi", r -> {
            JsonObject u = need(user(r.p("jiaZhangId")), "0", LOGIN);
            return ok(list(put(pick(u, "touXiangUrl", "zhenShiXingMin", "dianHua", "chuShengRiQi", "jiaTingDiZhi", "jingDu", "weiDu"),
                    "haiZiList", picks(kids(u), "haiZiId", "xingMing", "avatar"))));
        });
        on(g + "jiaZhangHaoYouXueShiPaiHangBang", r -> {
            JsonObject me = need(user(r.p("yongHuId")), "0", LOGIN);
            List<JsonObject> l = new ArrayList<>();
            for (String id : friends(me)) l.add(rankRow(user(id), me));
            l.add(rankRow(me, me));
            l.sort(Comparator.comparing((JsonObject x) -> -i(x, "xueShi")));
            return ok(l);
        });
        on(g + "souSuoJiaZhangHaoYouXueShiPaiHangBang", r -> {
            JsonObject me = need(user(r.p("yongHuId")), "0", LOGIN);
            String k = r.p("guanJianZi").trim();
            if (k.isEmpty()) return res("0", "请输入手机号或姓名");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : rows("users", "role", "parent"))
                if (u != me && (s(u, "dianHua").equals(k) || name(u).contains(k))) l.add(rankRow(u, me));
            return ok(l);
        });
        on(g + "chat/V2/shenQingJiaWeiHaoYou", r -> {
            JsonObject me = need(user(r.p("shenQingRenYongHuId")), "0", LOGIN), t = need(user(r.p("beiShenQingRenRuankoYongHuMing")), "0", "用户不存在");
            if (friends(me).contains(s(t, "yongHuId"))) return res("0", "对方已是您的好友");
            rows("friendRequests").add(o("shenQingRenYongHuId", s(me, "yongHuId"), "beiShenQingRenYongHuId", s(t, "yongHuId"),
                    "neiRong", r.p("neiRong"), "zhuangTai", "0", "time", now()));
            return res("1", "好友请求已发送");
        });
        on(g + "chat/V2/yaoQingShouJiLianXiRen", r -> {
            if (r.p("shouJiHaoMa").trim().isEmpty()) return res("0", "请输入手机号码");
            if (row("users", "dianHua", r.p("shouJiHaoMa")) != null) return res("0", "该号码已注册");
            rows("invitations").add(o("yongHuId", r.p("yongHuId"), "shouJiHaoMa", r.p("shouJiHaoMa"), "yaoQingNeiRong", r.p("yaoQingNeiRong"),
                    "time", now()));
            return res("1", "邀请已发送");
        });
        on(g + "shangChuanJiaZhangTouXiangV2", r -> {
            JsonObject u = need(user(r.p("jiaZhangId")), "0", LOGIN);
            byte[] f = need(r.files.get("touXiang"), "0", "请选择头像");
            String fn = r.fileNames.get("touXiang").toLowerCase(Locale.ROOT), ext = fn.matches(".*\\.(png|jpe?g|gif|webp)") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
            String path = "/avatar/" + s(u, "yongHuId") + "-" + (++seq) + ext, url = "http://7xjew0.com2.z0.glb.qiniucdn.com" + path;
            media.put(path, f);
            u.addProperty("touXiangUrl", url);
            return ok(list(o("touXiang", url)));
        });
        on(g + "xiuGaiJiaZhangXingMing", r -> {
            JsonObject u = need(user(r.p("jiaZhangId")), "0", LOGIN);
            if (r.p("zhenShiXingMing").trim().isEmpty()) return res("0", "姓名不能为空");
            u.addProperty("zhenShiXingMin", r.p("zhenShiXingMing").trim());
            return res("1", "修改成功");
        });
        on(g + "xiuGaiJiaZhangChuShengRiQi", r -> {
            JsonObject u = need(user(r.p("yongHuId")), "0", LOGIN);
            try {
                if (LocalDate.parse(r.p("chuShengRiQi")).isBefore(LocalDate.now())) {
                    u.addProperty("chuShengRiQi", r.p("chuShengRiQi"));
                    return res("1", "修改成功");
                }
            } catch (DateTimeParseException e) {
                // falls through to the failure reply
            }
            return res("0", "日期格式不正确");
        });
        on(g + "xiuGaiJiaZhangJiaTingDiZhi", r -> {
            JsonObject u = need(user(r.p("jiaZhangId")), "0", LOGIN);
            u.addProperty("jiaTingDiZhi", r.p("jiaTingDiZhi"));
            located(u, r);
            return res("1", "修改成功");
        });
        on(g + "jiaZhangHuoQuQuanNeiKeTangBiJiLieBiao", r -> {
            JsonObject u = need(user(r.p("yongHuId")), "0", LOGIN);
            List<JsonObject> l = notesPage(r, circle(u), u);
            if (r.n("dangQianYeMa", 1) == 1) u.addProperty("notesSeenAt", now());
            return ok(l);
        });
        on(g + "huoQuGeRenKeTangBiJiLieBiao", r -> ok(notesPage(r, list(r.p("geRenBiJiYongHuId")), user(r.p("yongHuId")))));
        on(g + "huoQuFuDaoGuoWoDeLaoShiKeTangBiJiLieBiao", r -> {
            JsonObject u = need(user(r.p("yongHuId")), "0", LOGIN);
            return ok(notesPage(r, teacherUsers(u), u));
        });
        on(g + "huoQuYongHuBangDingZhuangTai", r -> {
            JsonObject u = need(user(r.p("yongHuId")), "0", LOGIN);
            return ok(list(o("weiXingBangDing", s(u, "weiXinBound"), "qqBangDing", s(u, "qqBound"))));
        });
        on(g + "bangDingDiSanFang", r -> {
            JsonObject u = need(user(r.p("yongHuId")), "0", LOGIN), other = bound(r.p("diSanFangLeiXing"), r.p("yingSheId"));
            if (r.p("yingSheId").isEmpty()) return res("0", "绑定失败");
            if (other != null && other != u) return res("0", "该账号已绑定其他用户");
            String k = bindKey(r.p("diSanFangLeiXing"));
            put(u, k + "YingSheId", r.p("yingSheId"), k + "Bound", "1");
            return res("1", "绑定成功");
        });
        for (String[] b : new String[][]{{"weiXingZhangHaoBangDing", "weiXin"}, {"qqZhangHaoBangDing", "qq"}})
            on(g + b[0], r -> {
                JsonObject u = need(user(r.p("yongHuId")), "0", LOGIN);
                boolean set = r.p("sheZhi").equals("1");
                u.addProperty(b[1] + "Bound", set ? "1" : "0");
                if (!set) u.addProperty(b[1] + "YingSheId", "");
                return res("1", "设置成功");
            });

        // api.market.example:8080
        on(m + "dengLu", r -> {
            JsonObject u = need(login(r.p("yongHuMing"), r.p("miMa")), "0", "登录失败");
            located(u, r);
            return ok(list(laoShi(u)));
        });
        on(m + "diSanFangDengLuNew", r -> ok(list(laoShi(need(bound(r.p("diSanFangLeiXing"), r.p("yingSheId")), "0", "登录失败")))));
        on(m + "yiJiaJiaoServer/app/v2.4/huoQuZhiBoFangJianXinXi", r -> {
            JsonObject ls = row("liveSessions", "erpDaKeBiaoKeCiUuid", r.p("erpDaKeBiaoKeCiUuid"));
            if (ls == null) return res("0", "获取房间信息失败", "isHaveQuanXian", "0");
            boolean in = ids(kids(user(r.p("jiaZhangRuankoId"))), "erpBanJiId").contains(s(ls, "erpBanJiId"));
            return put(res("1", "成功", "isHaveQuanXian", in ? "1" : "0"), "zhiBoZhuangTai", ls.get("zhiBoZhuangTai"),
                    "zhiBoPingTai", ls.get("zhiBoPingTai"), "roomId", ls.get("roomId"), "liveChannelName", ls.get("liveChannelName"),
                    "rtmpPullUrl", ls.get("rtmpPullUrl"), "pinKeLeiXing", ls.get("pinKeLeiXing"));
        });
        on(m + "yiJiaJiaoServer/app/v2.4/huoQuZhengZaiKaiBoKeBiaoOne", r -> {
            JsonObject ls = row("liveSessions", "erpDaKeBiaoKeCiUuid", r.p("erpDaKeBiaoKeCiUuid"));
            return res("1", "成功", "jiaZhangKeBiaoList", ls == null || !s(ls, "zhiBoZhuangTai").equals("1") ? list() : list(pick(ls,
                    "banJiMingCheng", "keChengMingCheng", "keChengMingChengPy", "laoShiXingMing", "keChengShouJia", "erpJiGouId", "erpJiaoXueDianId",
                    "erpBanJiId", "erpDaKeBiaoKeCiUuid", "keCiId", "taoPiaoKeCiShu", "taoPiaoJiaGe", "keCiLeiXing", "jiaoXueDianMingCheng")));
        });
        on(m + "huoQuTuiSongDeKeBiaoZiYuanXiangQingApp", r -> {
            JsonObject q = row("resources", "woDeZiYuanId", r.p("woDeZiYuanId"));
            if (q == null) return res("0", "资源不存在", "list", list());
            arr(q, "openedBy").add(r.p("yongHuId"));
            return ok(list(put(pick(q, "woDeZiYuanId", "leiXing", "biaoTi", "url", "tuoZhanMing"), "ziYuanLeiXing", q.get("leiXing"),
                    "ziYuanBiaoTi", s(q, "biaoTi"), "yongHuId", r.p("yongHuId"))));
        });
        on(m + "huoQuXueXiDanMuLuFuJianXiangQing", r -> ok(list(video(s(need(row("attachments", "xueXiDanMuLuFuJianId",
                r.p("xueXiDanMuLuFuJianId")), "0", "附件不存在"), "videoUrl")))));
        on(m + "saoMaHuoQuZiYuanXiangQing", r -> {
            JsonObject q = need(row("resources", "woDeZiYuanId", r.p("ziYuanId")), "0", "资源不存在");
            List<JsonObject> fj = new ArrayList<>();
            for (String f : strs(q, "fuJianIds")) fj.add(pick(need(row("attachments", "xueXiDanMuLuFuJianId", f), "0", "附件不存在"), "xueXiDanMuLuFuJianId", "biaoTi"));
            return ok(list(put(pick(q, "woDeZiYuanId", "leiXing", "biaoTi"), "fuJianList", fj)));
        });
        on(m + "huoQuWoDeShiPingZiYuanXiangQing", r -> {
            JsonObject q = myResource(r);
            return s(q, "videoUrl").isEmpty() ? res("0", "资源不存在") : ok(list(video(s(q, "videoUrl"))));
        });
        on(m + "huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App", r -> ok(list(pick(myResource(r), "url", "shiFouZipH5BiaoZhi", "biaoTi",
                "tuoZhanMing", "baiDuYunDocId"))));

        // v.app.example
        on(v + "user2_1_0/login", r -> res(0, "登录成功", "data", parent(need(login(r.p("phone"), r.p("pwd")), 1, "用户名或密码错误"))));
        on(v + "centerUserService/login", r -> {
            JsonObject u = row("users", "dianHua", r.p("userName"));
            return u == null || s(u, "pId").isEmpty() ? res(1, "登录失败") : res(0, "登录成功", "data", parent(u));
        });
        on(v + "banBenJianChaService/jianChaBanBen", r -> {
            JsonObject last = null;
            for (JsonObject x : rows("appVersions"))
                if (s(x, "appLeiXing").equals(r.p("appLeiXing")) && s(x, "chanPin").equals(r.p("chanPin"))
                        && (last == null || cmpVersion(s(x, "version"), s(last, "version")) > 0)) last = x;
            boolean older = last != null && cmpVersion(r.p("version"), s(last, "version")) < 0;
            return res("1", older ? "发现新版本" : "已是最新版本", "status", older ? "0" : "1", "zuiXinAppDiZhi", older ? s(last, "zuiXinAppDiZhi") : "");
        });
        on(v + "public2_1_0/getIDByCityName", r -> {
            String name = r.p("cityName");
            for (JsonObject x : objs(settings, "cities")) if (!name.isEmpty() && inCity(x, name)) return res(0, "成功", "data", x);
            return res(1, "该城市暂未开通服务");
        });
        on(v + "centerBeiBeiService/getBanZu", r -> res(0, "成功", "data", group(need(klass(user(r.p("userName"))), 1, "未报班"), "qunHuanXinId")));
        on(v + "parent2_1_0/getLinkForChannel", r -> {
            List<JsonObject> l = new ArrayList<>(rows("shopChannels"));
            l.sort(Comparator.comparing((JsonObject x) -> i(x, "paiXu")));
            return res(0, "成功", "data", o("isShow", i(settings, "shopIsShow"), "list", picks(l, "imgAndroid", "text", "link")));
        });
        on(v + "course2_1_0/getTuiJianTuoGuanKe", r -> res(0, "成功", "data", picks(where(rows("courses", "leiXing", "tuoguan"),
                k -> inCity(k, r.p("cityName"))), "id", "name", "price", "disCount", "nums", "coverUrl")));
        on(v + "parent2_1_0/searchRecommendCourse", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : rows("courses", "leiXing", "yingke"))
                l.add(o("classId", s(k, "classId"), "name", s(k, "name"), "price", k.get("price"), "parent_nums", k.get("nums"),
                        "coverUrl", s(k, "coverUrl").startsWith("http") ? s(k, "coverUrl") : "http://cdn.example/" + s(k, "coverUrl")));
            return res(0, "成功", "data", o("list", page(l, 1, 1), "listSmart", new ArrayList<>(l.subList(Math.min(1, l.size()), l.size()))));
        });
        on(v + "parent2_1_0/registrationDetail", r -> {
            JsonObject k = need(filmCourse(r.p("classId")), 1, "课程不存在"), t = row("teachers", "laoShiId", s(k, "laoShiId"));
            return res(0, "成功", "data", put(pick(k, "classId", "name", "keChengDanJia", "miaoShu", "primecourseId", "laoShiId", "keTangId",
                    "shangKeDiZhi", "xueDuan", "xueKe"), "orgName", s(row("classrooms", "keTangId", s(k, "keTangId")), "keTangMingCheng"),
                    "teacherName", s(t, "zhenShiXingMing"), "teacherImage", s(t, "teacherImage"), "teachingYear", s(t, "teachingYear"),
                    "teacherIntroduction", s(t, "teacherIntroduction")));
        });
        on(v + "parent2_1_0/confirmCurriculum", r -> res(0, "成功", "data", o("cuList", arr(need(filmCourse(r.p("classId")), 1, "课程不存在"),
                "sessions"))));
        on(v + "course2_1_0/mainCourse", r -> {
            JsonObject k = need(row("courses", "id", r.p("id")), 1, "课程不存在");
            double km = km(dbl(r.p("x")), dbl(r.p("y")), d(k, "jingDu"), d(k, "weiDu"));
            return res(0, "成功", "data", put(pick(k, "id", "name", "coverUrl", "price", "nums"), "attentionNms", i(k, "attentionNms"),
                    "juli", Double.isNaN(km) ? "" : String.format(Locale.ROOT, "%.1fkm", km), "comments", picks(newest(rows("comments",
                    "courseId", s(k, "id")), "createTime"), "commentId", "objectName", "allscore", "content", "createTime")));
        });
        on(v + "public2_1_0/commentDetailV2", r -> {
            JsonObject cm = need(row("comments", "commentId", r.p("commentId")), 1, "点评不存在");
            List<JsonObject> likers = new ArrayList<>();
            for (String id : strs(cm, "likes")) {
                String n = name(user(id));
                likers.add(o("yongHuId", id, "userName", n, "name", n, "niCheng", n));
            }
            return res(0, "成功", "data", put(pick(cm, "parentAvatar", "objectName", "createTime", "allscore", "content", "orgId"),
                    "isMain", strs(cm, "likes").contains(s(user(r.p("ruankuUserName")), "yongHuId")) ? 1 : 0, "pariseUser", likers,
                    "replyComemnt", picks(objs(cm, "replies"), "id", "replyUserId", "replyName", "toUserName", "replyContent")));
        });
        on(v + "public2_1_0/pointPariseV2", r -> {
            JsonObject cm = need(row("comments", "commentId", r.p("commentId")), 1, "点评不存在"), u = need(user(r.p("ruankuUserName")), 1, LOGIN);
            JsonPrimitive id = new JsonPrimitive(s(u, "yongHuId"));
            boolean had = arr(cm, "likes").remove(id);
            if (!had) arr(cm, "likes").add(id);
            return res(0, had ? "已取消点赞" : "点赞成功");
        });
        on(v + "public2_1_0/replyCommentV2", r -> {
            JsonObject cm = need(row("comments", "commentId", r.p("commentId")), 1, "点评不存在"), u = need(user(r.p("ruankuUserName")), 1, LOGIN);
            if (r.p("content").trim().isEmpty()) return res(1, "请输入回复内容");
            JsonObject to = user(r.p("toUserId"));
            arr(cm, "replies").add(o("id", id("rp"), "replyUserId", s(u, "yongHuId"), "replyName", name(u), "toUserId", s(to, "yongHuId"),
                    "toUserName", to == null ? "" : name(to), "replyContent", r.p("content"), "time", now()));
            return res(0, "回复成功");
        });
        on(v + "public2_1_0/deleteComment", r -> {
            rows("comments").remove(need(row("comments", "commentId", r.p("commentId")), 1, "点评不存在"));
            return res(0, "删除成功");
        });
        on(v + "public2_1_0/deleteReplyComment", r -> {
            for (JsonObject cm : rows("comments"))
                for (JsonElement x : arr(cm, "replies"))
                    if (s(x.getAsJsonObject(), "id").equals(r.p("replyId"))) {
                        arr(cm, "replies").remove(x);
                        return res(0, "删除成功");
                    }
            return res(1, "回复不存在");
        });

        // api.center.example
        on(c + "user/v1/wduseraccount/login", r -> {
            Collection<String> vals = r.p.values();
            for (JsonObject u : rows("users")) if (vals.contains(s(u, "dianHua")) && vals.contains(s(u, "miMa"))) return token(u);
            return res("-1", "用户名或密码错误");
        });
        on(c + "user/v1/wduseraccount/thirdUser", r -> {
            Set<String> plat = new LinkedHashSet<>();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) plat.add(e.getValue().getAsString());
            for (String p : new String[]{"1", "2"}) {
                if (!plat.isEmpty() && !plat.contains(p)) continue;
                for (String id : r.p.values()) {
                    JsonObject u = bound(p, id);
                    if (u != null) return token(u);
                }
            }
            return res("-1", "该第三方账号未绑定");
        });
        on(c + "directory/v1/getHotMessage", r -> center(zone(r, n -> s(n, "superVipName").isEmpty()
                && (s(n, "orgId").isEmpty() || s(n, "orgId").equals(r.p("orgId"))))));
        on(c + "directory/v1/superVIPMessage/{}/{}/{}", r -> center(zone(r, n -> s(n, "orgId").equals(r.v(1))
                && s(n, "superVipName").equals(r.v(2)))));
        on(c + "directory/v1/specialGroup/{}/1", r -> {
            JsonObject k = klass(user(r.v(0)));
            return k == null || s(k, "careQunHuanXinId").isEmpty() ? res("-1", "暂无特别关怀群") : center(group(k, "careQunHuanXinId"));
        });
        on(c + "class/v1/timescene/momentpoint/{}", r -> {
            JsonObject k = row("children", "haiZiId", r.v(0));
            return center(o("size", where(moments(k), x -> s(x, "createTime").compareTo(s(k, "momentsSeenAt")) > 0).size()));
        });
        on(c + "class/v1/timescene/timescenepoint/{}", r -> center(o("size", rows("moments", "keCiId", r.v(0)).size())));
        on(c + "class/v1/timescene/{}/{}/{}", r -> {
            JsonObject k = row("children", "haiZiId", r.v(0));
            int no = num(r.v(1), 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : page(moments(k), no, num(r.v(2), 10))) {
                JsonObject t = row("teachers", "laoShiId", s(x, "authorLaoShiId"));
                l.add(put(pick(x, "id", "keCiId", "createTime", "content", "courseType", "section", "grade", "subject", "tsp"),
                        "createTime2", s(x, "createTime").substring(5, 16), "user", o("name", s(t, "zhenShiXingMing"), "avatar", s(t, "touXiangUrl"))));
            }
            if (no == 1 && k != null) k.addProperty("momentsSeenAt", now());
            return center(o("timeScene", l));
        });
        on(c + "attendance/v1/currentbus/day/{}", r -> {
            JsonObject b = busRecord(r.v(0), today());
            return center(b == null ? null : put(pick(b, "upBus", "downBus", "busNo", "date"), "cpName",
                    s(row("children", "haiZiId", r.v(0)), "xingMing"), "datOfWeek", "星期" + "一二三四五六日".charAt(LocalDate.now().getDayOfWeek().getValue() - 1)));
        });
        on(c + "route/v1/busroute/{}/{}", r -> {
            String h = s(row("children", "studentWdId", r.v(1)), "haiZiId");
            return center(picks(where(rows("busLines", "organizationId", r.v(0)), b -> strs(b, "haiZiIds").contains(h)),
                    "collectionName", "busNo", "departDate", "stationList"));
        });
        on(c + "directory/v1/messageHTML5/{}/{}", r -> {
            JsonObject n = row("news", "id", r.v(0));
            if (n == null) return html("内容不存在", "");
            n.addProperty("readNum", i(n, "readNum") + 1);
            return html(s(n, "biaoTi"), "<p>" + esc(s(n, "sendStr")) + " " + s(n, "createTime").substring(0, 16) + "</p><p>" + esc(s(n, "content")) + "</p>");
        });
    }
}
