// Part of the stand-in for the app's REST server: the routes of the start and account jobs (start, log in,
// password, main screen, settings and account cancellation, profile), answered from the in-memory store.
package standin.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Upload;

import static standin.server.Store.num;
import static standin.server.Store.str;

class AccountRoutes {

    private final StandInServer server;
    private final Store db;
    private final SecureRandom random = new SecureRandom();
    /** login name -> the last code sent to it; a code stays good until the next one (the password screen reuses it). */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    AccountRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        // The seed names passwords in plain text; the store keeps what the app sends: the hash.
        for (JsonObject doctor : db.all("doctor")) {
            if (doctor.has("passwordPlain")) {
                doctor.addProperty("password", passwordHash(str(doctor, "loginName"), str(doctor, "passwordPlain")));
                doctor.remove("passwordPlain");
            }
        }
    }

    /** What the app's Md5Utils.getMD5String(loginName, password) gives: MD5 of loginName + password, lower-case hex. */
    static String passwordHash(String loginName, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((loginName + password).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest version published for the client type and user type asked. */
    Object getVersion(Req r) {
        JsonObject newest = null;
        for (JsonObject v : db.where("appVersion", v -> num(v, "type", 0) == r.num("type", 1)
                && num(v, "userType", 0) == r.num("userType", 3))) {
            if (newest == null || num(v, "versionCode", 0) > num(newest, "versionCode", 0)) {
                newest = v;
            }
        }
        if (newest == null) {
            throw new Refused(400, "暂无版本信息");
        }
        return newest;
    }

    /** Adverts of a client port and position; those tied to a hospital only when that hospital is asked. */
    Object advertisements(Req r) {
        return Store.page(Store.sorted(db.where("advertisement", a -> num(a, "port", 0) == r.num("port", 0)
                && num(a, "positionType", 0) == r.num("positionType", 0)
                && (str(a, "hospitalId").isEmpty() || str(a, "hospitalId").equals(r.str("hospitalId")))), "sort"), r);
    }

    /** Issues a six-digit code to the login name; the stand-in's SMS goes to its log and to smsCode(). */
    Object smsCode(Req r) {
        String loginName = r.str("loginName");
        if (loginName.isEmpty()) {
            throw new Refused(400, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(loginName, code);
        System.out.println("[stand-in server] SMS to " + loginName + ": " + code);
        r.message = "发送成功";
        return null;
    }

    /**
     * Logs in by password hash or by the SMS code issued to the login name (a new phone is signed up then).
     * A login gives the doctor a new token, so another device's session ends.
     */
    Object login(Req r) {
        String loginName = r.str("loginName");
        JsonObject doctor = db.first("doctor", "loginName", loginName);
        if (r.body.has("checkCode")) {
            if (!r.str("checkCode").equals(smsCodes.get(loginName))) {
                throw new Refused(400, "验证码错误");
            }
            if (doctor == null) {
                doctor = new JsonObject();
                doctor.addProperty("loginName", loginName);
                doctor.addProperty("account", loginName);
                doctor.addProperty("phone", loginName.substring(loginName.indexOf('-') + 1));
                doctor.addProperty("nickName", "");
                doctor.addProperty("isAuth", 0);
                doctor.addProperty("userType", 3);
                doctor.addProperty("createTime", System.currentTimeMillis());
                doctor.addProperty("prescriptionType", "0");
                db.insert("doctor", doctor);
                doctor.addProperty("inviteCode", "WM" + (1000 + num(doctor, "id", 0)));
            }
        } else if (doctor == null) {
            throw new Refused(400, "该手机号尚未注册");
        } else if (str(doctor, "password").isEmpty() || !str(doctor, "password").equals(r.str("password"))) {
            throw new Refused(400, "账号或密码错误");
        }
        return signedIn(doctor, r);
    }

    private JsonObject signedIn(JsonObject doctor, Req r) {
        doctor.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        doctor.addProperty("lastUpdateTime", System.currentTimeMillis());
        r.message = "登录成功";
        return doctorView(doctor, true);
    }

    /** The WeChat user a code stands for (the stand-in for WeChat's code exchange), from seed-account's wxUser. */
    private JsonObject wxUser(String code) {
        JsonObject wx = db.first("wxUser", "code", code);
        if (wx == null) {
            throw new Refused(400, "微信授权失败");
        }
        return wx;
    }

    /**
     * WeChat login: a WeChat user bound to a doctor logs that doctor in (addition "exist"); an unbound one
     * gets its unionId (addition) and profile (remark, WxUserBean) for binding a phone.
     */
    Object checkBywx(Req r) {
        JsonObject wx = wxUser(r.str("code"));
        JsonObject doctor = db.first("doctor", "unionId", str(wx, "unionId"));
        if (doctor != null) {
            r.addition = "exist";
            return signedIn(doctor, r);
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", str(wx, "nickname"));
        profile.addProperty("userImg", str(wx, "userImg"));
        r.addition = str(wx, "unionId");
        r.remark = profile.toString();
        return null;
    }

    /** Binds a WeChat user (unionId) to the phone whose SMS code is given (a new phone is signed up) and logs in. */
    Object loginBywx(Req r) {
        if (db.first("wxUser", "unionId", r.str("unionId")) == null) {
            throw new Refused(400, "微信授权失败");
        }
        JsonObject view = (JsonObject) login(r);
        db.first("doctor", "loginName", r.str("loginName")).addProperty("unionId", r.str("unionId"));
        view.addProperty("unionId", r.str("unionId"));
        return view;
    }

    /** Binds the WeChat user of the code to the caller, unless another doctor has it. */
    Object bindWeChat(Req r) {
        JsonObject me = server.session(r);
        JsonObject other = db.first("doctor", "unionId", str(wxUser(r.str("code")), "unionId"));
        if (other != null && other != me) {
            throw new Refused(400, "该微信已绑定其他账号");
        }
        me.addProperty("unionId", str(wxUser(r.str("code")), "unionId"));
        return doctorView(me, true);
    }

    Object unbindWeChat(Req r) {
        JsonObject me = server.session(r);
        me.remove("unionId");
        return doctorView(me, true);
    }

    /** A doctor by doctorId (default: the caller), with hospital, department and title joined in. */
    Object doctorDetail(Req r) {
        JsonObject me = server.session(r);
        JsonObject doctor = db.byId("doctor", r.num("doctorId", num(me, "id", 0)));
        if (doctor == null) {
            throw new Refused(400, "医生不存在");
        }
        return doctorView(doctor, doctor == me);
    }

    /** The caller's own record also carries its token and password hash (the app saves the whole record). */
    private JsonObject doctorView(JsonObject doctor, boolean own) {
        JsonObject view = doctor.deepCopy();
        JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
        JsonObject department = db.byId("department", num(doctor, "departmentId", 0));
        JsonObject title = db.byId("doctorTitle", num(doctor, "doctorTitleId", 0));
        // The app reads hospitalDto without a null check (the mine tab's card): a doctor without one gets an empty one.
        view.add("hospitalDto", hospital == null ? new JsonObject() : hospital);
        view.add("departmentDto", department);
        view.add("doctorTitleDto", title);
        view.addProperty("hospitalName", hospital == null ? null : str(hospital, "name"));
        view.addProperty("departmentName", department == null ? null : str(department, "name"));
        view.addProperty("positionName", title == null ? null : str(title, "name"));
        if (!own) {
            view.remove("token");
            view.remove("password");
            view.remove("withdrawPassword");
        }
        return view;
    }

    /** Sets the password hash of a login name, with the SMS code sent to it or from that doctor's own session. */
    Object resetPassword(Req r) {
        JsonObject doctor = db.first("doctor", "loginName", r.str("loginName"));
        if (doctor == null) {
            throw new Refused(400, "该手机号尚未注册");
        }
        if (r.body.has("checkCode") ? !r.str("checkCode").equals(smsCodes.get(r.str("loginName")))
                : r.str("token").isEmpty() || !r.str("token").equals(str(doctor, "token"))) {
            throw new Refused(400, "验证码错误");
        }
        doctor.addProperty("password", r.str("password"));
        r.message = "密码设置成功";
        return null;
    }

    Object logout(Req r) {
        server.session(r).remove("token");
        r.message = "退出登录成功";
        return null;
    }

    /** The caller's own details as the profile screen saves them; what the request leaves out stays. */
    Object modifyBaseInfo(Req r) {
        JsonObject me = server.session(r);
        for (String key : new String[]{"introduce", "remark", "headImageUrl", "seniUrl", "prescriptionType", "introduceUrl"}) {
            if (r.body.has(key) && !r.body.get(key).isJsonNull()) {
                me.add(key, r.body.get(key));
            }
        }
        r.message = "修改成功";
        return doctorView(me, true);
    }

    /** The caller's signature image URL ("" when none is set). */
    Object mySign(Req r) {
        JsonObject sign = new JsonObject();
        sign.addProperty("doctorSign", str(server.session(r), "doctorSign"));
        return sign;
    }

    Object setMySign(Req r) {
        if (r.str("doctorSign").isEmpty()) {
            throw new Refused(400, "签名不能为空");
        }
        JsonObject me = server.session(r);
        me.addProperty("doctorSign", r.str("doctorSign"));
        me.addProperty("hasSign", 1);
        r.message = "签名设置成功";
        return null;
    }

    /** The code that confirms an account cancellation goes to the caller's own phone. */
    Object cancellationCode(Req r) {
        String loginName = str(server.session(r), "loginName");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(loginName, code);
        System.out.println("[stand-in server] SMS to " + loginName + ": " + code);
        r.message = "发送成功";
        return null;
    }

    /** The URL of the cancellation agreement document. */
    Object cancellationAgreement(Req r) {
        server.session(r);
        JsonObject agreement = db.first("agreement", "type", "logout");
        if (agreement == null) {
            throw new Refused(400, "暂无注销协议");
        }
        return str(agreement, "url");
    }

    /** Cancels the caller's account once the agreement is accepted and the code sent to the phone is given. */
    Object cancelAccount(Req r) {
        JsonObject me = server.session(r);
        if (r.num("isAgree", 0) != 1) {
            throw new Refused(400, "请先同意注销协议");
        }
        if (!r.str("checkCode").equals(smsCodes.get(str(me, "loginName")))) {
            throw new Refused(400, "验证码错误");
        }
        smsCodes.remove(str(me, "loginName"));
        db.delete("doctor", num(me, "id", 0));
        r.message = "注销成功";
        return null;
    }

    /** How many requests to join the caller's studios wait for the caller's answer (verifyFlag 2; 1 agreed, 0 refused). */
    Object studioApplyCount(Req r) {
        long me = num(server.session(r), "id", 0);
        return db.where("studioApply", a -> num(a, "receiverId", 0) == me && num(a, "verifyFlag", 0) == 2).size();
    }

    /** Stores the caller's setting for one kind of call/SMS notice (authType). */
    Object configUserAuth(Req r) {
        long me = num(server.session(r), "id", 0);
        List<JsonObject> found = db.where("userAuthConfig", c -> num(c, "userId", 0) == me
                && num(c, "authType", 0) == r.num("authType", 0));
        JsonObject config = found.isEmpty() ? db.insert("userAuthConfig", new JsonObject()) : found.get(0);
        config.addProperty("userId", me);
        for (String key : new String[]{"name", "code", "isOpen", "terminal", "authType", "phoneSystem"}) {
            if (r.body.has(key)) {
                config.add(key, r.body.get(key));
            }
        }
        return config;
    }

    /** The doctor's patients' monthly/yearly service cards that run out within the next seven days. */
    Object expiringCards(Req r) {
        long doctorId = r.num("id", num(server.session(r), "id", 0));
        long now = System.currentTimeMillis();
        return Store.sorted(db.where("memberServiceCard", c -> num(c, "doctorId", 0) == doctorId
                && num(c, "endTime", 0) >= now && num(c, "endTime", 0) <= now + 7 * Store.DAY), "endTime");
    }

    /** Banners of a position, shown ones only when isShow is asked. */
    Object banners(Req r) {
        return Store.page(Store.sorted(db.where("banner", b -> num(b, "positionType", 0) == r.num("positionType", 0)
                && (!r.body.has("isShow") || num(b, "isShow", 0) == r.num("isShow", 0))), "sort"), r);
    }

    /** The measuring-guide videos, keyed by their slot (singleBloodCollection, multiInsert...). */
    Object detectVideos(Req r) {
        Map<String, JsonObject> videos = new LinkedHashMap<>();
        for (JsonObject v : db.all("detectVideo")) {
            JsonObject item = new JsonObject();
            item.addProperty("image", str(v, "image"));
            item.addProperty("video", str(v, "video"));
            videos.put(str(v, "key"), item);
        }
        return videos;
    }

    /** Detection field code -> its Chinese name. */
    Object fieldNames(Req r) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject f : db.all("detectionIndexReference")) {
            names.put(str(f, "detectCode"), str(f, "cnName"));
        }
        return names;
    }

    /** Keeps each uploaded file under its folder and answers their URLs, in the order sent. */
    Object upload(Req r) {
        if (r.uploads.isEmpty()) {
            throw new Refused(400, "没有上传文件");
        }
        String folder = r.str("folderName").replaceAll("[^A-Za-z0-9_-]", "_");
        List<String> urls = new ArrayList<>();
        for (Upload u : r.uploads) {
            int dot = u.fileName.lastIndexOf('.');
            String path = (folder.isEmpty() ? "upload" : folder) + "/" + UUID.randomUUID().toString().replace("-", "")
                    + (dot < 0 ? "" : u.fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", ""));
            server.files.put(path, u.data);
            urls.add(server.baseUrl() + "file/" + path);
        }
        return urls;
    }
}
