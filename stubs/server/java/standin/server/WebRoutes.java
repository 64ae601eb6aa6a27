// Part of the stand-in for the app's REST server: the routes the web pages call (favourite articles),
// answered from the in-memory store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.num;

class WebRoutes {

    private final StandInServer server;
    private final Store db;

    WebRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        server.sc("user/addAttention", this::addAttention);
        server.sc("user/cancelAttention", this::cancelAttention);
        server.sc("user/userAttentionList", this::attentions);
    }

    /** The caller favourites an article (advisoryId) or a doctor (doctorId). */
    Object addAttention(Req r) {
        long me = num(server.session(r), "id", 0);
        long advisory = r.num("advisoryId", 0);
        long doctor = r.num("doctorId", 0);
        if (advisory != 0 && db.byId("advisory", advisory) == null || doctor != 0 && db.byId("doctor", doctor) == null) {
            throw new Refused(400, "收藏的内容不存在");
        }
        if (db.where("attention", a -> num(a, "userId", 0) == me && num(a, "advisoryId", 0) == advisory
                && num(a, "doctorId", 0) == doctor).isEmpty()) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", me);
            a.addProperty("advisoryId", advisory);
            a.addProperty("doctorId", doctor);
            a.addProperty("createTime", System.currentTimeMillis());
            db.insert("attention", a);
        }
        r.message = "收藏成功";
        return null;
    }

    Object cancelAttention(Req r) {
        long me = num(server.session(r), "id", 0);
        long advisory = r.num("advisoryId", 0);
        long doctor = r.num("doctorId", 0);
        db.all("attention").removeIf(a -> num(a, "userId", 0) == me && num(a, "advisoryId", 0) == advisory
                && num(a, "doctorId", 0) == doctor);
        r.message = "已取消收藏";
        return null;
    }

    /** The caller's favourite articles (a page of them when one is asked) and doctors; only the asked article or doctor when one is named. */
    Object attentions(Req r) {
        long me = num(server.session(r), "id", 0);
        long advisory = r.num("advisoryId", 0);
        long doctor = r.num("doctorId", 0);
        List<JsonObject> advisories = new ArrayList<>();
        JsonArray doctors = new JsonArray();
        for (JsonObject a : Store.sorted(db.where("attention", a -> num(a, "userId", 0) == me), "createTime")) {
            if (num(a, "advisoryId", 0) != 0 && (advisory == 0 || num(a, "advisoryId", 0) == advisory)) {
                JsonObject item = db.byId("advisory", num(a, "advisoryId", 0));
                if (item != null) {
                    advisories.add(item);
                }
            }
            if (num(a, "doctorId", 0) != 0 && (doctor == 0 || num(a, "doctorId", 0) == doctor)) {
                JsonObject d = db.byId("doctor", num(a, "doctorId", 0));
                if (d != null) {
                    JsonObject view = d.deepCopy();
                    view.remove("token");
                    view.remove("password");
                    view.remove("withdrawPassword");
                    doctors.add(view);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("advisoryList", StandInServer.GSON.toJsonTree(Store.page(advisories, r).items));
        o.add("doctorList", doctors);
        return o;
    }
}
