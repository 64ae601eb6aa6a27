// Part of the stand-in for the app's REST server: the routes of the clinic tab's jobs (clinic home, quick
// check with devices, report reading, report interpretation), answered from the in-memory store. The
// clinic home's teams and services list are MineRoutes' (wdStudio/getCreateAndJoinList, serv/getPageAPP).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.num;
import static standin.server.Store.str;

class ClinicRoutes {

    private final StandInServer server;
    private final Store db;

    ClinicRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        server.sc("doctor/getOrderCountInfo", this::orderCounts);
        server.fr("serv/getServOpenStatus", this::serviceOpenStatus);
        server.sc("doctor/scanLogin", this::scanLogin);
        server.sc("fetalHeartRateApp/scanningHeartRateReQRCode", this::scanHeartRateCode);
        // The health manager's studio: its package members' check results, and a net follow-up's detail.
        server.sc("community/getHospitalPackageOrderCheckList", this::studioCheckList);
        server.sc("hospitalPkgDoctorOrder/getNetApplyDetail", this::netApplyDetail);
        server.sc("detect/start", this::detectStart);
        server.sc("detect/quit", this::detectQuit);
        server.sc("bPressure/saveInfo", this::saveBloodPressure);
        server.sc("community/list", r -> measureResults(r, m -> !r.body.has("status") || num(m, "status", 0) == r.num("status", 0)));
        // A recheck list's status 3 asks for those waiting (reCheckStatus 0), 2 for those rechecked (1).
        server.sc("community/reCheckList", r -> measureResults(r, m -> m.has("reCheckId")
                && num(m, "reCheckStatus", 0) == (r.num("status", 3) == 2 ? 1 : 0)));
        server.sc("community/getByCheckId", this::measureResult);
        server.sc("community/addCheck", this::interpretMeasure);
        server.sc("community/addReCheck", this::recheckMeasure);
        server.sc("digitalHealthReport/appList", this::healthReports);
        server.sc("memberDigitalHealthService/reportDetail", this::healthReportDetail);
        server.sc("digitalHealthReportResult/interpretReport", this::interpretHealthReport);
        server.sc("digitalHealthReportTemplate/listByPage", this::templates);
        server.sc("digitalHealthReportTemplate/save", this::saveTemplate);
        server.sc("digitalHealthReportTemplate/delete", this::deleteTemplate);
    }

    private long me(Req r) {
        return num(server.session(r), "id", 0);
    }

    /** The caller's orders in service (status 2) counted by kind, and the measure results waiting for a recheck. */
    Object orderCounts(Req r) {
        long doctorId = me(r);
        JsonObject counts = new JsonObject();
        counts.addProperty("singleCount", countOrders(doctorId, 3, 9));
        counts.addProperty("packageCount", countOrders(doctorId, 13));
        counts.addProperty("oneCount", countOrders(doctorId, 14));
        counts.addProperty("solutionCount", countOrders(doctorId, 5, 6));
        counts.addProperty("unReCheckCount", db.where("measureResult", m -> num(m, "doctorId", 0) == doctorId
                && m.has("reCheckId") && num(m, "reCheckStatus", 0) == 0).size());
        return counts;
    }

    private int countOrders(long doctorId, int... types) {
        return db.where("orderInfo", o -> {
            for (int t : types) {
                if (num(o, "doctorId", 0) == doctorId && num(o, "status", 0) == 2 && num(o, "type", 0) == t) {
                    return true;
                }
            }
            return false;
        }).size();
    }

    private JsonObject doctorView(JsonObject doctor) {
        if (doctor == null) {
            return null;
        }
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "nickName", "headImageUrl", "hospitalId", "departmentId", "isExpert", "ryUserId"}) {
            view.add(key, doctor.get(key));
        }
        JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
        JsonObject department = db.byId("department", num(doctor, "departmentId", 0));
        JsonObject title = db.byId("doctorTitle", num(doctor, "doctorTitleId", 0));
        view.add("hospitalDto", hospital);
        view.add("departmentDto", department);
        view.add("doctorTitleDto", title);
        view.addProperty("hospitalName", hospital == null ? null : str(hospital, "name"));
        view.addProperty("departmentName", department == null ? null : str(department, "name"));
        view.addProperty("positionName", title == null ? null : str(title, "name"));
        return view;
    }

    /** Whether a doctor's service of one type is open (0 when the doctor has none). */
    Object serviceOpenStatus(Req r) {
        List<JsonObject> found = db.where("servOpen", s -> num(s, "doctorId", 0) == r.num("doctorId", me(r))
                && num(s, "servType", 0) == r.num("servType", 0));
        JsonObject status = new JsonObject();
        status.addProperty("isOpen", found.isEmpty() ? 0 : num(found.get(0), "isOpen", 0));
        status.addProperty("id", found.isEmpty() ? "" : str(found.get(0), "id"));
        return status;
    }

    /** Authorizes the login waiting behind a scanned serial number for the caller's account. */
    Object scanLogin(Req r) {
        JsonObject pending = db.first("scanLogin", "serialNum", r.str("code"));
        if (pending == null) {
            throw new Refused(400, "二维码已失效,请刷新二维码!");
        }
        pending.addProperty("doctorId", me(r));
        pending.addProperty("status", 1);
        r.message = "扫码成功";
        return null;
    }

    /** A heart-rate or four-high code scanned by the doctor: its record is handed to the caller for reading. */
    Object scanHeartRateCode(Req r) {
        JsonObject code = db.first("heartRateQRCode", "qrCode", r.str("qrCode"));
        if (code == null) {
            throw new Refused(400, "二维码无效");
        }
        if (num(code, "doctorId", 0) != 0 && num(code, "doctorId", 0) != me(r)) {
            throw new Refused(400, "该二维码已被其他医生扫描");
        }
        code.addProperty("doctorId", me(r));
        r.message = "扫码成功，请等待" + str(code, "memberName") + "的解读数据";
        return null;
    }

    /** A net follow-up order of one of the caller's studios, with the studio's doctors and the questions of its kind. */
    Object netApplyDetail(Req r) {
        long me = me(r);
        JsonObject order = db.byId("pkgDoctorOrder", r.num("id", 0));
        long studioId = order == null ? -1 : num(order, "studioId", 0);
        JsonObject studio = db.byId("wdStudio", studioId);
        List<JsonObject> members = db.where("wdStudioMember", m -> num(m, "studioId", 0) == studioId);
        if (studio == null || (num(studio, "doctorId", 0) != me && members.stream().noneMatch(m -> num(m, "doctorId", 0) == me))) {
            throw new Refused(400, "订单不存在");
        }
        JsonObject view = order.deepCopy();
        JsonArray doctors = new JsonArray();
        doctors.add(doctorView(db.byId("doctor", num(studio, "doctorId", 0))));
        for (JsonObject m : members) {
            doctors.add(doctorView(db.byId("doctor", num(m, "doctorId", 0))));
        }
        view.add("doctorList", doctors);
        JsonArray questions = new JsonArray();
        for (JsonObject q : Store.sorted(db.where("followUpQuestion", q -> num(q, "type", 0) == num(order, "type", 0)), "sortNum")) {
            questions.add(q);
        }
        view.add("questionsList", questions);
        return view;
    }

    /** Opens a measuring session of a device for a member; its dataId ties the saved record to it. */
    Object detectStart(Req r) {
        JsonObject session = new JsonObject();
        session.addProperty("doctorId", me(r));
        session.addProperty("deviceId", r.num("deviceId", 0));
        session.addProperty("memberId", r.str("memberId"));
        session.addProperty("status", 0);
        db.insert("detectSession", session);
        JsonObject reply = new JsonObject();
        reply.addProperty("dataId", num(session, "id", 0));
        return reply;
    }

    Object detectQuit(Req r) {
        JsonObject session = db.byId("detectSession", r.num("dataId", 0));
        if (session == null) {
            throw new Refused(400, "检测不存在");
        }
        session.addProperty("status", 2);
        return null;
    }

    /** Stores a blood pressure measurement of a member and answers it judged against the usual limits. */
    Object saveBloodPressure(Req r) {
        me(r);
        String memberId = r.body.has("memberId") ? r.str("memberId") : r.str("visitCardId");
        if (db.byId("member", Store.num(r.body, r.body.has("memberId") ? "memberId" : "visitCardId", 0)) == null) {
            throw new Refused(400, "用户不存在");
        }
        JsonElement list = r.body.get("jsonData");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refused(400, "检测数据不能为空");
        }
        JsonObject bp = list.getAsJsonArray().get(0).getAsJsonObject();
        long sys = num(bp, "systolicPressure", 0), dia = num(bp, "diastolicPressure", 0);
        JsonObject data = new JsonObject();
        JsonObject units = new JsonObject();
        JsonObject results = new JsonObject();
        data.addProperty("systolicPressure", str(bp, "systolicPressure"));
        data.addProperty("diastolicPressure", str(bp, "diastolicPressure"));
        data.addProperty("heartRate", str(bp, "heartRate"));
        units.addProperty("systolicPressure", "mmHg");
        units.addProperty("diastolicPressure", "mmHg");
        units.addProperty("heartRate", "次/分");
        results.addProperty("systolicPressure", sys >= 140 ? "偏高" : sys < 90 ? "偏低" : "正常");
        results.addProperty("diastolicPressure", dia >= 90 ? "偏高" : dia < 60 ? "偏低" : "正常");
        long hr = num(bp, "heartRate", 0);
        results.addProperty("heartRate", hr > 100 ? "偏高" : hr < 60 ? "偏低" : "正常");
        JsonObject record = new JsonObject();
        record.addProperty("memberId", Long.parseLong(memberId));
        record.addProperty("deviceId", 32);
        record.addProperty("deviceName", "血压");
        record.addProperty("detectData", data.toString());
        record.addProperty("unitResult", units.toString());
        record.add("intelligentResultMap", results);
        record.addProperty("referenceRange", "收缩压90-139mmHg，舒张压60-89mmHg");
        record.addProperty("source", num(bp, "source", 1));
        record.addProperty("valid", 1);
        record.addProperty("createTime", System.currentTimeMillis());
        if (r.body.has("dataId")) {
            record.addProperty("dataId", r.num("dataId", 0));
        }
        return db.insert("detectRecord", record);
    }

    /** The caller's measure results sent for reading (or rechecking), of the state asked, newest first; each carries the count. */
    Object measureResults(Req r, Predicate<JsonObject> state) {
        long doctorId = me(r);
        return resultsPage(r, db.where("measureResult", m -> num(m, "doctorId", 0) == doctorId && state.test(m)));
    }

    /** The check results of a studio's package members in one state, for the studio's owner and members. */
    Object studioCheckList(Req r) {
        long me = me(r);
        long studioId = r.num("studioId", 0);
        JsonObject studio = db.byId("wdStudio", studioId);
        if (studio == null || (num(studio, "doctorId", 0) != me && db.where("wdStudioMember", m -> num(m, "studioId", 0) == studioId
                && num(m, "doctorId", 0) == me).isEmpty())) {
            throw new Refused(400, "团队不存在");
        }
        return resultsPage(r, db.where("measureResult", m -> num(m, "studioId", 0) == studioId
                && num(m, "status", 0) == r.num("status", 0)));
    }

    private Object resultsPage(Req r, List<JsonObject> found) {
        found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        StandInServer.Page page = Store.page(found, r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : page.items) {
            JsonObject item = m.deepCopy();
            item.addProperty("totalNum", page.total);
            items.add(item);
        }
        return new StandInServer.Page(items, page.total);
    }

    private JsonObject ownMeasureResult(Req r) {
        JsonObject m = db.first("measureResult", "id", r.str("id"));
        if (m == null || num(m, "doctorId", 0) != me(r)) {
            throw new Refused(400, "解读记录不存在");
        }
        return m;
    }

    /** A measure result with its member (the app user it came from is on the result) and its detection records by device. */
    Object measureResult(Req r) {
        JsonObject m = ownMeasureResult(r);
        JsonObject view = m.deepCopy();
        JsonObject member = db.byId("member", num(m, "memberId", 0));
        view.add("memberDto", member);
        view.addProperty("headImageUrl", member == null ? null : str(member, "headImageUrl"));
        view.add("userDto", m.get("userDto"));
        view.add("doctorDto", doctorView(db.byId("doctor", num(m, "analyserId", 0))));
        Map<String, JsonArray> byDevice = new LinkedHashMap<>();
        for (JsonElement id : m.getAsJsonArray("detectIds")) {
            JsonObject record = db.byId("detectRecord", id.getAsLong());
            if (record != null) {
                byDevice.computeIfAbsent(str(record, "deviceId"), k -> new JsonArray()).add(record);
            }
        }
        JsonObject datas = new JsonObject();
        JsonArray devices = new JsonArray();
        byDevice.forEach((device, records) -> {
            datas.add(device, records);
            JsonObject d = new JsonObject();
            d.addProperty("name", str(records.get(0).getAsJsonObject(), "deviceName"));
            devices.add(d);
        });
        view.add("detectDatas", datas);
        view.add("deviceDtos", devices);
        view.remove("detectIds");
        return view;
    }

    /** The caller's reading of a measure result: kept as its content, the result moves to read (2). */
    Object interpretMeasure(Req r) {
        JsonObject m = ownMeasureResult(r);
        if (num(m, "status", 0) == 2) {
            throw new Refused(400, "该报告已解读");
        }
        if (r.str("content").trim().isEmpty()) {
            throw new Refused(400, "解读意见不能为空");
        }
        m.addProperty("content", r.str("content"));
        m.addProperty("status", 2);
        m.addProperty("dname", str(server.session(r), "nickName"));
        m.addProperty("lastUpdateTime", System.currentTimeMillis());
        return null;
    }

    /** The caller's recheck of a read result: kept as its recheck content, the recheck is done (1). */
    Object recheckMeasure(Req r) {
        JsonObject m = ownMeasureResult(r);
        if (!m.has("reCheckId")) {
            throw new Refused(400, "该报告无需复核");
        }
        if (num(m, "reCheckStatus", 0) == 1) {
            throw new Refused(400, "该报告已复核");
        }
        if (r.str("reCheckContent").trim().isEmpty()) {
            throw new Refused(400, "复核意见不能为空");
        }
        m.addProperty("reCheckContent", r.str("reCheckContent"));
        m.addProperty("reCheckStatus", 1);
        m.addProperty("reCheckTime", System.currentTimeMillis());
        return null;
    }

    /** A doctor's digital health reports of a state (0 waiting, 1 interpreted); pages count from 1. */
    Object healthReports(Req r) {
        long doctorId = r.num("doctorId", me(r));
        List<JsonObject> found = Store.sorted(db.where("healthReport", h -> num(h, "doctorId", 0) == doctorId
                && num(h, "reportStatus", 0) == r.num("reportStatus", 0)), "createTime");
        long size = r.num("pageSize", 20);
        int from = (int) Math.min(Math.max(r.num("pageIndex", 1) - 1, 0) * size, found.size());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject h : found.subList(from, (int) Math.min(from + size, found.size()))) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "memberId", "memberName", "sex", "age", "headImageUrl", "createTime", "interpretTime"}) {
                item.add(key, h.get(key));
            }
            item.addProperty("totalNum", found.size());
            items.add(item);
        }
        return new StandInServer.Page(items, found.size());
    }

    private JsonObject ownHealthReport(Req r) {
        JsonObject h = db.byId("healthReport", r.num("id", 0));
        if (h == null || num(h, "doctorId", 0) != me(r)) {
            throw new Refused(400, "报告不存在");
        }
        return h;
    }

    Object healthReportDetail(Req r) {
        JsonObject h = ownHealthReport(r);
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"high", "mediumHigh", "veryHigh", "indicationTypeList", "interpretResult"}) {
            detail.add(key, h.get(key));
        }
        return detail;
    }

    /** Keeps the six advice sections (contentType 1-6) as the report's interpretation; the report is then interpreted. */
    Object interpretHealthReport(Req r) {
        JsonObject h = ownHealthReport(r);
        if (num(h, "reportStatus", 0) == 1) {
            throw new Refused(400, "该报告已解读");
        }
        JsonObject result = new JsonObject();
        for (JsonElement e : r.body.getAsJsonArray("contentList")) {
            JsonObject c = e.getAsJsonObject();
            long type = num(c, "contentType", 0);
            if (type < 1 || type > 6 || str(c, "content").trim().isEmpty()) {
                throw new Refused(400, "请填写完整的解读建议");
            }
            result.addProperty("content" + type, str(c, "content"));
        }
        if (result.size() != 6) {
            throw new Refused(400, "请填写完整的解读建议");
        }
        h.add("interpretResult", result);
        h.addProperty("reportStatus", 1);
        h.addProperty("interpretTime", System.currentTimeMillis());
        return true;
    }

    /** A doctor's saved advice texts of one section type, newest first. */
    Object templates(Req r) {
        long doctorId = r.num("doctorId", me(r));
        List<JsonObject> found = db.where("reportTemplate", t -> num(t, "doctorId", 0) == doctorId
                && num(t, "type", 0) == r.num("type", 0) && num(t, "isDelete", 0) == 0);
        found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        return Store.page(found, r);
    }

    /** Adds a template, or changes the text of the caller's template with the id sent. */
    Object saveTemplate(Req r) {
        long doctorId = me(r);
        if (r.str("content").trim().isEmpty()) {
            throw new Refused(400, "模板内容不能为空");
        }
        JsonObject t;
        if (r.body.has("id")) {
            t = db.byId("reportTemplate", r.num("id", 0));
            if (t == null || num(t, "doctorId", 0) != doctorId) {
                throw new Refused(400, "模板不存在");
            }
        } else {
            t = new JsonObject();
            t.addProperty("doctorId", doctorId);
            t.addProperty("type", r.num("type", 0));
            t.addProperty("isDelete", 0);
            t.addProperty("createTime", System.currentTimeMillis());
            db.insert("reportTemplate", t);
        }
        t.addProperty("content", r.str("content"));
        return true;
    }

    Object deleteTemplate(Req r) {
        JsonObject t = db.byId("reportTemplate", r.num("id", 0));
        if (t == null || num(t, "doctorId", 0) != me(r)) {
            throw new Refused(400, "模板不存在");
        }
        t.addProperty("isDelete", 1);
        return true;
    }
}
