// Part of the stand-in for the urine analyser's vendor cloud (https://open.niaodaifu.cn/sdk/, which can't be
// had): an SMS code for binding, binding the app's user to a cloud account and asking for that binding, adding
// a record from a strip's pad colours (read here into the 14 items' values) or from the items' levels the app
// read itself, and a record's details. Every request is checked as the app signs it: check = MD5(appkey + atime
// + usertoken + the app's secret).
// Served on the server stand-in's listener under /sdk/ (NiaoTunnel carries the app's HTTPS requests for that
// host there), with the cloud's envelope {success, data, error, error_msg}. Data: seed-niao.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.str;

class NiaoRoutes {

    /** The 14-item strip's pads in order: name, values by colour level 0 (pale) to 5 (dark), the highest normal level. */
    private static final String[] QUALITATIVE = {"-", "±", "+1", "+2", "+3", "+4"};
    private static final Object[][] ITEMS = {
            {"白细胞", QUALITATIVE, 0}, {"亚硝酸盐", QUALITATIVE, 0}, {"尿胆原", QUALITATIVE, 1}, {"蛋白质", QUALITATIVE, 0},
            {"酸碱度", new String[]{"5.0", "6.0", "6.5", "7.0", "7.5", "8.5"}, 4}, {"潜血", QUALITATIVE, 0},
            {"比重", new String[]{"1.005", "1.010", "1.015", "1.020", "1.025", "1.030"}, 5}, {"酮体", QUALITATIVE, 0},
            {"胆红素", QUALITATIVE, 0}, {"葡萄糖", QUALITATIVE, 0}, {"抗坏血酸", QUALITATIVE, 1}, {"微量白蛋白", QUALITATIVE, 0},
            {"肌酐", QUALITATIVE, 2}, {"尿钙", QUALITATIVE, 1}};

    private final Store db;
    private final Map<String, Handler> routes = new HashMap<>();

    NiaoRoutes(StandInServer server) {
        db = server.store;
        routes.put("v1/sms/opencode", this::smsCode);
        routes.put("v1/usersign/binduser", this::bindUser);
        routes.put("v1/usersign/isbind", this::isBind);
        routes.put("v2/opensdk/yunaddrecord", this::addRecord);
        routes.put("v2/opensdk/addrecord", this::addReadRecord);
        routes.put("v1/njuserdata/getdetails", this::details);
        server.http.createContext("/sdk/", this::exchange);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/sdk/".length());
        Handler route = routes.get(path);
        JsonObject reply = new JsonObject();
        try {
            if (route == null) {
                throw new Refused(404, "no route: " + path);
            }
            Object data = route.handle(StandInServer.parse(ex));
            reply.addProperty("success", true);
            reply.addProperty("error", 0);
            reply.add("data", StandInServer.GSON.toJsonTree(data));
        } catch (Exception e) {
            if (!(e instanceof Refused)) {
                e.printStackTrace();
            }
            reply.addProperty("success", false);
            reply.addProperty("error", e instanceof Refused ? ((Refused) e).code : 500);
            reply.addProperty("error_msg", e.getMessage());
            reply.addProperty("message", e.getMessage());
        }
        System.out.println("[urine cloud stand-in] /sdk/" + path + " -> " + reply.get("error"));
        StandInServer.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The request's signature checked with the secret of its app key; the user its token stands for, if it names one. */
    private JsonObject signed(Req r) throws Exception {
        JsonObject app = db.first("niaoApp", "appkey", r.str("appkey"));
        String token = r.str("usertoken");
        String expected = app == null ? "" : String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((r.str("appkey") + r.str("atime") + token + str(app, "secret")).getBytes(StandardCharsets.UTF_8))));
        if (app == null || !expected.equals(r.str("check"))) {
            throw new Refused(40001, "签名校验失败");
        }
        return token.isEmpty() ? null : db.first("niaoUser", "usertoken", token);
    }

    private JsonObject user(Req r) throws Exception {
        JsonObject user = signed(r);
        if (user == null) {
            throw new Refused(40002, "usertoken无效");
        }
        return user;
    }

    /** Sends a code to the phone (printed to the log, as the stand-in's SMS). */
    Object smsCode(Req r) throws Exception {
        signed(r);
        if (!r.str("mobile").matches("1\\d{10}")) {
            throw new Refused(40004, "手机号码不正确");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", r.str("mobile"));
        sms.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
        db.all("niaoSms").removeIf(s -> str(s, "mobile").equals(r.str("mobile")));
        db.insert("niaoSms", sms);
        System.out.println("[urine cloud stand-in] SMS to " + r.str("mobile") + ": " + str(sms, "code"));
        return null;
    }

    /** Binds the app's user (uid) to the phone's account when the code is the one sent; data: its usertoken. */
    Object bindUser(Req r) throws Exception {
        signed(r);
        JsonObject sms = db.first("niaoSms", "mobile", r.str("mobile"));
        if (sms == null || !str(sms, "code").equals(r.str("code"))) {
            throw new Refused(40005, "验证码错误");
        }
        db.all("niaoSms").remove(sms);
        JsonObject user = db.first("niaoUser", "uid", r.str("uid"));
        if (user == null) {
            user = db.insert("niaoUser", new JsonObject());
            user.addProperty("uid", r.str("uid"));
        }
        user.addProperty("mobile", r.str("mobile"));
        user.addProperty("usertoken", UUID.randomUUID().toString().replace("-", ""));
        return token(user);
    }

    /** The app's user's token, if the user is bound. */
    Object isBind(Req r) throws Exception {
        signed(r);
        JsonObject user = db.first("niaoUser", "uid", r.str("uid"));
        if (user == null) {
            throw new Refused(40003, "用户未绑定");
        }
        return token(user);
    }

    private static JsonObject token(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("usertoken", str(user, "usertoken"));
        return data;
    }

    /** A 14-item strip's reading: each pad's [r, g, b] samples give its colour level and so the item's value. */
    Object addRecord(Req r) throws Exception {
        JsonObject user = user(r);
        JsonElement pads = r.body.get("data");
        if (r.num("papertype", 0) != 14 || pads == null || !pads.isJsonArray() || pads.getAsJsonArray().size() != ITEMS.length) {
            throw new Refused(40010, "试纸数据不完整");
        }
        int[] levels = new int[ITEMS.length];
        for (int i = 0; i < ITEMS.length; i++) {
            double lum = 0;
            JsonArray samples = pads.getAsJsonArray().get(i).getAsJsonArray();
            for (JsonElement s : samples) {
                JsonArray rgb = s.getAsJsonArray();
                lum += 0.299 * rgb.get(0).getAsDouble() + 0.587 * rgb.get(1).getAsDouble() + 0.114 * rgb.get(2).getAsDouble();
            }
            levels[i] = Math.max(0, Math.min(5, (int) ((255 - lum / Math.max(1, samples.size())) / 51)));
        }
        return stored(r, user, levels);
    }

    /** A strip the app read itself: each item's category_id (1 for the first of ITEMS) and colour level (index). */
    Object addReadRecord(Req r) throws Exception {
        JsonObject user = user(r);
        JsonArray items = r.body.getAsJsonArray("data");
        int[] levels = new int[items.size()];
        for (JsonElement e : items) {
            levels[e.getAsJsonObject().get("category_id").getAsInt() - 1] = e.getAsJsonObject().get("index").getAsInt();
        }
        return stored(r, user, levels);
    }

    /** The record of the items' levels (the first levels.length of ITEMS), kept for the user; data: its id. */
    private Object stored(Req r, JsonObject user, int[] levels) {
        JsonArray details = new JsonArray();
        StringBuilder abnormal = new StringBuilder();
        for (int i = 0; i < levels.length; i++) {
            int level = levels[i];
            String value = ((String[]) ITEMS[i][1])[level];
            boolean normal = level <= (Integer) ITEMS[i][2];
            JsonObject d = new JsonObject();
            d.addProperty("cname", (String) ITEMS[i][0]);
            d.addProperty("record_detail_value", value);
            d.addProperty("record_detail_status", normal ? 0 : 1);
            details.add(d);
            if (!normal) {
                abnormal.append(abnormal.length() == 0 ? "" : "、").append(ITEMS[i][0]).append(value);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("record_id", UUID.randomUUID().toString().replace("-", ""));
        record.addProperty("usertoken", str(user, "usertoken"));
        record.addProperty("type", r.num("type", 0));
        record.addProperty("atime", r.num("atime", 0));
        record.add("extend", r.body.get("extend"));
        record.add("detail_data", details);
        record.addProperty("clinical_desc", abnormal.length() == 0 ? "未发现异常" : abnormal + "，提示异常");
        record.addProperty("expert_advice", abnormal.length() == 0 ? "各项指标正常，请保持良好的饮水和作息习惯。"
                : "建议到医院复查尿常规，并结合临床症状就诊。");
        db.insert("niaoRecord", record);
        JsonObject data = new JsonObject();
        data.addProperty("record_id", str(record, "record_id"));
        return data;
    }

    /** One of the user's records by its id. */
    Object details(Req r) throws Exception {
        JsonObject user = user(r);
        JsonObject record = db.first("niaoRecord", "record_id", r.str("record_id"));
        if (record == null || !str(record, "usertoken").equals(str(user, "usertoken"))) {
            throw new Refused(40020, "记录不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"record_id", "atime", "clinical_desc", "expert_advice", "detail_data"}) {
            data.add(key, record.get(key));
        }
        return data;
    }
}
