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

import static standin.server.Store.DAY;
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
        // A package member's check result is read in the name of one of the studio's doctors.
        server.sc("hospitalPkgDoctorOrder/getPkgOrderDoctorList", r -> {
            JsonObject order = db.byId("pkgDoctorOrder", r.num("hospitalPackageOrderId", 0));
            JsonArray list = new JsonArray();
            studioDoctors(r, order == null ? -1 : num(order, "studioId", 0)).forEach(d -> list.add(doctorView(d)));
            return list;
        });
        server.sc("hospitalPkgDoctorOrder/saveReadResult", this::savePkgReading);
        server.sc("hospitalPkgDoctorOrder/saveFollowUpRecord", this::saveFollowUpRecord);
        server.sc("detect/start", this::detectStart);
        server.sc("detect/quit", this::detectQuit);
        server.sc("bPressure/saveInfo", this::saveBloodPressure);
        server.sc("bloodOxygen/uploadInfo", r -> saveDetect(r, 34, "血氧"));
        server.sc("bsugar/saveInfo", r -> saveDetect(r, 33, "血糖"));
        server.sc("ecg/saveInfo", r -> saveDetect(r, 36, "心电"));
        server.sc("urine/saveInfo", r -> saveDetect(r, 40, "尿常规"));
        // One path for three meters; the request's type tells them apart (2 uric acid, 3 cholesterol, 4 blood ketone).
        server.sc("SugarUrineChol/uploadInfo", r -> r.num("type", 0) == 2 ? saveDetect(r, 37, "尿酸")
                : r.num("type", 0) == 3 ? saveDetect(r, 38, "总胆固醇") : saveDetect(r, 47, "血酮"));
        server.sc("lung/uploadInfo", r -> saveDetect(r, 39, "肺功能"));
        server.sc("fat/saveInfo", r -> saveDetect(r, 46, "体脂"));
        server.sc("weight/uploadInfo", r -> saveDetect(r, 31, "体重"));
        server.sc("heartRate/uploadInfo", r -> saveDetect(r, 35, "心率"));
        String[][] deletes = {{"weight/del", "31"}, {"fat/del", "46"}, {"SugarUrineChol/del", "37,38,47,48,49"}, {"bloodOxygen/del", "34"},
                {"bPressure/del", "32"}, {"bsugar/del", "33"}, {"ecg/del", "36"}, {"heartRate/del", "35"}, {"lung/del", "39"}, {"urine/del", "40"}};
        for (String[] d : deletes) {
            server.sc(d[0], r -> deleteDetect(r, java.util.Arrays.asList(d[1].split(","))));
        }
        server.sc("detect/getDeviceNameList", this::deviceNames);
        server.sc("doctorMember/doctorList", this::analysingDoctors);
        server.sc("community/sendDetectToRead", this::sendToRead);
        server.sc("advertising/selectDetailByHospitalId", r -> db.first("hospitalAdvertising", "hospitalId", r.str("hospitalId")));
        server.sc("detectionPrescription/uploadInfo", this::savePrescription);
        server.sc("detectionPrescription/getDetail", this::prescription);
        server.sc("detectionPrescription/getPageApp", this::prescriptions);
        server.sc("doctorInterpretationModel/getModelList", r -> Store.sorted(db.where("interpretationModel",
                m -> num(m, "doctorId", 0) == me(r)), "id"));
        server.sc("doctorInterpretationModel/uploadInfo", this::addModel);
        server.sc("doctorInterpretationModel/del", this::deleteModel);
        server.sc("fourHigh/selectNoReadInfo", r -> fourHigh(r, false));
        server.sc("fourHigh/selectReadInfo", r -> fourHigh(r, true));
        server.sc("fourHigh/addReadInfo", this::readFourHigh);
        server.sc("heartRateDataRecord/selectNoReadRateDataDetail", r -> rateData(r, false));
        server.sc("heartRateDataRecord/selectReadRateDataDetail", r -> rateData(r, true));
        server.sc("heartRateDataRecord/insertDoctorReadOpinion", this::readRateData);
        server.sc("detect/getDetectDataByDeviceIds", r -> detectData(r, true));
        server.sc("detect/getPageAPP", r -> detectData(r, false));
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
        server.sc("goods-type/device/activity", this::activateDevice);
        server.sc("testStrip/checkTestStripCode", r -> {
            me(r);
            JsonObject strip = db.first("testStrip", "code", r.str("code"));
            if (strip == null) {
                throw new Refused(400, "试纸code无效，请使用当前试纸桶的code卡校验");
            }
            return strip;
        });
    }

    /** A registered meter by its goods type and factory serial (originalSn): activated on first ask, with its serial and whether it is new goods. */
    Object activateDevice(Req r) {
        me(r);
        for (JsonObject d : db.where("goodsDevice", d -> num(d, "goodsTypeId", 0) == r.num("goodsTypeId", -1)
                && str(d, "originalSn").equalsIgnoreCase(r.str("originalSn")))) {
            if (num(d, "activeTime", 0) == 0) {
                d.addProperty("activeTime", System.currentTimeMillis());
            }
            return d;
        }
        throw new Refused(400, "设备未注册，请联系客服注册设备");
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
            if (num(m, "doctorId", 0) != num(studio, "doctorId", 0)) { // the owner's own member row
                doctors.add(doctorView(db.byId("doctor", num(m, "doctorId", 0))));
            }
        }
        view.add("doctorList", doctors);
        JsonArray questions = new JsonArray();
        for (JsonObject q : Store.sorted(db.where("followUpQuestion", q -> num(q, "type", 0) == num(order, "type", 0)), "sortNum")) {
            JsonObject question = q.deepCopy();
            for (JsonElement a : order.has("record") ? order.getAsJsonArray("record") : new JsonArray()) {
                if (num(a.getAsJsonObject(), "id", 0) == num(q, "id", 0)) {
                    question.addProperty("value", str(a.getAsJsonObject(), "value"));
                }
            }
            questions.add(question);
        }
        view.add("questionsList", questions);
        return view;
    }

    /** The answers of a held net follow-up (the app's org.json items, as Gson writes them) are kept; the order is then followed up (7). */
    Object saveFollowUpRecord(Req r) {
        r.body.addProperty("id", r.str("applyRecordId"));
        JsonObject order = db.byId("pkgDoctorOrder", r.num("id", 0));
        netApplyDetail(r);
        if (num(order, "status", 0) != 3) {
            throw new Refused(400, "该随访不在待随访中");
        }
        JsonElement data = r.body.get("jsonData");
        JsonArray items = data != null && data.isJsonObject() ? data.getAsJsonObject().getAsJsonArray("values") : data.getAsJsonArray();
        JsonArray record = new JsonArray();
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            record.add(o.has("nameValuePairs") ? o.getAsJsonObject("nameValuePairs") : o);
        }
        order.add("record", record);
        order.addProperty("status", 7);
        order.addProperty("actualTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.addProperty("lastUpdateTime", System.currentTimeMillis());
        r.message = "保存成功";
        return null;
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

    /** Request fields that are not measured values. */
    private static final java.util.Set<String> NOT_VALUES = new java.util.HashSet<>(java.util.Arrays.asList("token", "loginId",
            "userId", "doctorId", "memberId", "visitCardId", "dataId", "source", "type", "sampleName", "deviceSn", "ecgData",
            "intelligentResult", "sourceIntelligentResult", "jsonData", "remark", "time", "clientTime", "detectionTime"));
    /** Units and usual limits (low, high) of the measured values the check list knows. */
    private static final Map<String, Object[]> LIMITS = new LinkedHashMap<>();

    static {
        Object[][] rows = {{"bloodSugar", "mmol/L", 3.9, 6.1}, {"bloodOxygen", "%", 95.0, 100.0}, {"heartRate", "次/分", 60.0, 100.0},
                {"bpm", "次/分", 60.0, 100.0}, {"urine", "μmol/L", 150.0, 420.0}, {"chol", "mmol/L", 2.8, 5.2},
                {"bloodKetone", "mmol/L", 0.0, 0.6}, {"bmi", "kg/㎡", 18.5, 23.9}, {"weight", "kg", null, null},
                {"fatContent", "%", 10.0, 25.0}, {"basalMetabolism", "Kcal", null, null}, {"pef", "L/min", null, null},
                {"fev1", "L", null, null}, {"fvc", "L", null, null}, {"ph", "", 4.6, 8.0}, {"specificGravity", "", 1.005, 1.030}};
        for (Object[] row : rows) {
            LIMITS.put((String) row[0], row);
        }
    }

    /**
     * Stores a device's measurement of a member: the values sent (in jsonData's first entry or in the body),
     * each with its unit and judged against the usual limits, or with the app's own judgement when it sends one.
     */
    Object saveDetect(Req r, int deviceId, String deviceName) {
        me(r);
        String key = r.body.has("memberId") ? "memberId" : "visitCardId";
        if (db.byId("member", r.num(key, 0)) == null) {
            throw new Refused(400, "用户不存在");
        }
        JsonElement list = r.body.get("jsonData");
        JsonObject sent = list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0
                ? list.getAsJsonArray().get(0).getAsJsonObject() : r.body;
        JsonObject judged = new JsonObject();
        for (String own : new String[]{"intelligentResult", "sourceIntelligentResult"}) {
            try {
                JsonElement e = com.google.gson.JsonParser.parseString(r.str(own));
                if (e.isJsonObject()) {
                    judged = e.getAsJsonObject();
                }
            } catch (RuntimeException notJson) {
                // a plain text judgement: kept with the record below
            }
        }
        JsonObject data = new JsonObject(), units = new JsonObject(), results = new JsonObject();
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (NOT_VALUES.contains(e.getKey()) || !e.getValue().isJsonPrimitive() || e.getValue().getAsString().trim().isEmpty()) {
                continue;
            }
            String value = e.getValue().getAsString().trim();
            Object[] limits = LIMITS.get(e.getKey());
            data.addProperty(e.getKey(), value);
            units.addProperty(e.getKey(), limits == null ? "" : (String) limits[1]);
            String result = judged.has(e.getKey()) ? str(judged, e.getKey()) : "";
            if (result.isEmpty() && limits != null && limits[2] != null) {
                try {
                    double v = Double.parseDouble(value);
                    result = v > (Double) limits[3] ? "偏高" : v < (Double) limits[2] ? "偏低" : "正常";
                } catch (NumberFormatException notNumber) {
                    result = "";
                }
            }
            results.addProperty(e.getKey(), result);
        }
        if (data.size() == 0) {
            throw new Refused(400, "检测数据不能为空");
        }
        JsonObject record = new JsonObject();
        record.addProperty("memberId", r.num(key, 0));
        record.addProperty("deviceId", deviceId);
        record.addProperty("deviceName", deviceName);
        record.addProperty("detectData", data.toString());
        record.addProperty("unitResult", units.toString());
        record.add("intelligentResultMap", results);
        if (!r.str("intelligentResult").isEmpty() && judged.size() == 0) {
            record.addProperty("intelligentResult", r.str("intelligentResult"));
        }
        if (r.body.has("ecgData")) {
            record.add("ecgData", r.body.get("ecgData"));
        }
        record.addProperty("source", r.str("source").isEmpty() ? str(sent, "source") : r.str("source"));
        record.addProperty("valid", 1);
        record.addProperty("createTime", System.currentTimeMillis());
        if (r.body.has("dataId")) {
            record.addProperty("dataId", r.num("dataId", 0));
        }
        for (String k : new String[]{"deviceSn", "testStripFactoryId", "codeId"}) {
            if (r.body.has(k)) {
                record.add(k, r.body.get(k));
            }
        }
        return db.insert("detectRecord", record);
    }

    /** Doctors the caller may send a result to for reading, by name, a page of them. */
    Object analysingDoctors(Req r) {
        long self = me(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : Store.sorted(db.where("doctor", d -> num(d, "id", 0) != self
                && str(d, "nickName").contains(r.str("doctorName"))), "id")) {
            found.add(doctorView(d));
        }
        // ChooseAnalysisDoctorFragment counts pages from 1.
        return Store.page(found, r, 1);
    }

    /** Sends a member's detection records (jsonData: [{deviceId, values: [record ids]}]) to a doctor for reading. */
    Object sendToRead(Req r) {
        me(r);
        JsonObject doctor = db.byId("doctor", r.num("doctorId", 0));
        String key = r.body.has("memberId") ? "memberId" : "visitCardId";
        JsonObject member = db.byId("member", r.num(key, 0));
        if (doctor == null || member == null) {
            throw new Refused(400, doctor == null ? "医生不存在" : "用户不存在");
        }
        JsonArray ids = new JsonArray();
        List<String> names = new ArrayList<>(), devices = new ArrayList<>();
        for (JsonElement group : com.google.gson.JsonParser.parseString(r.str("jsonData")).getAsJsonArray()) {
            for (JsonElement id : group.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject record = db.byId("detectRecord", id.getAsLong());
                if (record == null || num(record, key, 0) != r.num(key, 0)) {
                    throw new Refused(400, "检测数据不存在");
                }
                ids.add(id.getAsLong());
                if (!devices.contains(str(record, "deviceId"))) {
                    devices.add(str(record, "deviceId"));
                    names.add(str(record, "deviceName"));
                }
            }
        }
        if (ids.size() == 0) {
            throw new Refused(400, "没有检测数据，不能发送解读");
        }
        JsonObject m = new JsonObject();
        m.addProperty("doctorId", num(doctor, "id", 0));
        m.addProperty("memberId", num(member, "id", 0));
        m.addProperty("name", str(member, "name"));
        m.addProperty("sex", str(member, "sex"));
        m.addProperty("age", str(member, "age"));
        m.addProperty("head_image_url", str(member, "headImageUrl"));
        m.addProperty("checkName", String.join("、", names));
        m.addProperty("interpretingData", String.join(",", devices));
        m.add("detectIds", ids);
        m.addProperty("money", 0);
        m.addProperty("status", 3);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("lastUpdateTime", System.currentTimeMillis());
        db.insert("measureResult", m);
        return null;
    }

    /** Stores a check prescription (its items) the caller wrote for a member; answers it with its id. */
    Object savePrescription(Req r) {
        long doctorId = me(r);
        JsonElement items = r.body.get("jsonData");
        if (db.byId("member", r.num("memberId", 0)) == null || items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Refused(400, "处方内容不能为空");
        }
        JsonObject pres = new JsonObject();
        pres.addProperty("doctorId", doctorId);
        pres.addProperty("memberId", r.num("memberId", 0));
        pres.addProperty("hospitalId", num(server.session(r), "hospitalId", 0));
        pres.addProperty("status", 0);
        pres.addProperty("createTime", System.currentTimeMillis());
        db.insert("detectionPrescription", pres);
        pres.addProperty("prescriptionNumber", "JC" + num(pres, "id", 0));
        JsonArray list = new JsonArray();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("detectionPrescriptionId", num(pres, "id", 0));
            list.add(item);
        }
        pres.add("itemList", list);
        return pres;
    }

    /** A check prescription of the caller's with its member, doctor, hospital and items. */
    Object prescription(Req r) {
        JsonObject pres = db.byId("detectionPrescription", r.num("id", 0));
        if (pres == null || num(pres, "doctorId", 0) != me(r)) {
            throw new Refused(400, "处方不存在");
        }
        return prescriptionView(pres);
    }

    /** The caller's check prescriptions, newest first, a page of them as the list shows them (pageIndex from 0). */
    Object prescriptions(Req r) {
        long doctorId = me(r);
        List<JsonObject> found = Store.sorted(db.where("detectionPrescription", p -> num(p, "doctorId", 0) == doctorId), "id");
        java.util.Collections.reverse(found);
        StandInServer.Page page = Store.page(found, r);
        page.items.replaceAll(this::prescriptionView);
        return page;
    }

    private JsonObject prescriptionView(JsonObject pres) {
        JsonObject view = pres.deepCopy();
        view.addProperty("timeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(num(pres, "createTime", 0))));
        view.add("memberDto", db.byId("member", num(pres, "memberId", 0)));
        view.add("doctorDto", doctorView(db.byId("doctor", num(pres, "doctorId", 0))));
        view.add("hospitalDto", db.byId("hospital", num(pres, "hospitalId", 0)));
        return view;
    }

    Object addModel(Req r) {
        if (r.str("title").trim().isEmpty() || r.str("content").trim().isEmpty()) {
            throw new Refused(400, "标题和内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("doctorId", me(r));
        m.addProperty("title", r.str("title"));
        m.addProperty("content", r.str("content"));
        return db.insert("interpretationModel", m);
    }

    Object deleteModel(Req r) {
        JsonObject m = db.byId("interpretationModel", r.num("id", 0));
        if (m == null || num(m, "doctorId", 0) != me(r)) {
            throw new Refused(400, "案例不存在");
        }
        db.delete("interpretationModel", r.num("id", 0));
        return m;
    }

    /** A four-high screening sent to the caller (its measure result's id), waiting or read as asked. */
    private JsonObject ownReading(Req r, String kind, long id, boolean read) {
        JsonObject m = db.byId("measureResult", id);
        JsonObject reading = db.first(kind, "measureResultId", String.valueOf(id));
        if (m == null || reading == null || num(m, "doctorId", 0) != me(r)) {
            throw new Refused(400, "报告不存在");
        }
        if ((num(m, "status", 0) == 2) != read) {
            throw new Refused(400, read ? "该报告未解读" : "该报告已解读");
        }
        return reading;
    }

    Object fourHigh(Req r, boolean read) {
        return ownReading(r, "fourHighRecord", r.num("id", 0), read);
    }

    Object readFourHigh(Req r) {
        JsonObject reading = ownReading(r, "fourHighRecord", r.num("id", 0), false);
        if (r.str("readInfo").trim().isEmpty()) {
            throw new Refused(400, "解读意见不能为空");
        }
        reading.addProperty("readInfo", r.str("readInfo"));
        JsonObject m = db.byId("measureResult", r.num("id", 0));
        m.addProperty("status", 2);
        m.addProperty("content", r.str("readInfo"));
        m.addProperty("lastUpdateTime", System.currentTimeMillis());
        return null;
    }

    /** The heart-rate monitoring records sent with a measure result, waiting or read as asked. */
    Object rateData(Req r, boolean read) {
        JsonObject reading = ownReading(r, "rateData", r.num("rateDataId", 0), read);
        JsonArray list = new JsonArray();
        list.add(reading);
        return list;
    }

    Object readRateData(Req r) {
        if (r.str("opinion").trim().isEmpty()) {
            throw new Refused(400, "解读意见不能为空");
        }
        JsonArray ids = r.body.getAsJsonArray("rateDataIds");
        for (JsonElement id : ids) {
            JsonObject reading = db.byId("rateData", id.getAsLong());
            if (reading == null) {
                throw new Refused(400, "报告不存在");
            }
            JsonObject m = db.byId("measureResult", num(reading, "measureResultId", 0));
            if (m == null || num(m, "doctorId", 0) != me(r)) {
                throw new Refused(400, "报告不存在");
            }
            reading.addProperty("opinion", r.str("opinion"));
            reading.addProperty("unscrambleStatus", 1);
            m.addProperty("status", 2);
            m.addProperty("content", r.str("opinion"));
        }
        return null;
    }

    /** Deletes a detection record of one of the route's devices. */
    Object deleteDetect(Req r, List<String> devices) {
        me(r);
        JsonObject record = db.byId("detectRecord", r.num("id", 0));
        if (record == null || !devices.contains(str(record, "deviceId"))) {
            throw new Refused(400, "报告不存在");
        }
        db.delete("detectRecord", r.num("id", 0));
        return null;
    }

    /** A member's (or visit card's) valid detection records in the request's days (yyyy-MM-dd, both inclusive), newest first. */
    private List<JsonObject> memberRecords(Req r) {
        String key = r.body.has("visitCardId") && !r.body.has("memberId") ? "visitCardId" : "memberId";
        String who = r.str(key);
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        long from, to;
        try {
            from = r.str("startTime").isEmpty() ? 0 : day.parse(r.str("startTime")).getTime();
            to = r.str("endTime").isEmpty() ? Long.MAX_VALUE : day.parse(r.str("endTime")).getTime() + DAY;
        } catch (java.text.ParseException e) {
            throw new Refused(400, "时间格式错误");
        }
        List<JsonObject> found = db.where("detectRecord", d -> str(d, key).equals(who) && num(d, "valid", 1) == 1
                && num(d, "createTime", 0) >= from && num(d, "createTime", 0) < to);
        found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        return found;
    }

    /** The devices a member has records of, one row each with its count. */
    Object deviceNames(Req r) {
        me(r);
        Map<String, JsonObject> byDevice = new LinkedHashMap<>();
        for (JsonObject d : db.where("detectRecord", d -> str(d, "memberId").equals(r.str("memberId")) && num(d, "valid", 1) == 1)) {
            JsonObject row = byDevice.computeIfAbsent(str(d, "deviceId"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(d, "deviceId", 0));
                o.addProperty("deviceId", num(d, "deviceId", 0));
                o.addProperty("deviceName", str(d, "deviceName"));
                o.addProperty("totalNum", 0);
                return o;
            });
            row.addProperty("totalNum", num(row, "totalNum", 0) + 1);
        }
        return new StandInServer.Page(new ArrayList<>(byDevice.values()), byDevice.size());
    }

    /** A member's records of the days asked (of the devices in deviceIds when byDevice), a page of them grouped by device. */
    Object detectData(Req r, boolean byDevice) {
        me(r);
        List<String> devices = new ArrayList<>();
        if (byDevice && r.body.get("deviceIds") instanceof JsonArray) {
            r.body.getAsJsonArray("deviceIds").forEach(e -> devices.add(e.getAsString()));
        }
        List<JsonObject> found = memberRecords(r);
        found.removeIf(d -> byDevice && !devices.contains(str(d, "deviceId")));
        StandInServer.Page page = Store.page(found, r);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject d : page.items) {
            groups.computeIfAbsent(str(d, "deviceId"), k -> {
                JsonObject g = new JsonObject();
                g.addProperty("deviceId", num(d, "deviceId", 0));
                g.addProperty("deviceName", str(d, "deviceName"));
                g.add("valueList", new JsonArray());
                return g;
            }).getAsJsonArray("valueList").add(d);
        }
        return new StandInServer.Page(new ArrayList<>(groups.values()), found.size());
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

    /** The studio's owner and members; the caller must be one of them. */
    private List<JsonObject> studioDoctors(Req r, long studioId) {
        JsonObject studio = db.byId("wdStudio", studioId);
        List<JsonObject> doctors = new ArrayList<>();
        if (studio != null) {
            doctors.add(db.byId("doctor", num(studio, "doctorId", 0)));
            db.where("wdStudioMember", m -> num(m, "studioId", 0) == studioId && num(m, "doctorId", 0) != num(studio, "doctorId", 0))
                    .forEach(m -> doctors.add(db.byId("doctor", num(m, "doctorId", 0))));
        }
        long me = me(r);
        if (doctors.stream().noneMatch(d -> d != null && num(d, "id", 0) == me)) {
            throw new Refused(400, "团队不存在");
        }
        return doctors;
    }

    /** A studio member's reading of a waiting package check result, in the chosen studio doctor's name: the result moves to read (7). */
    Object savePkgReading(Req r) {
        JsonObject m = db.byId("measureResult", r.num("id", 0));
        List<JsonObject> doctors = studioDoctors(r, m == null || !m.has("studioId") ? -1 : num(m, "studioId", 0));
        JsonObject reader = doctors.stream().filter(d -> d != null && num(d, "id", 0) == r.num("readId", 0)).findFirst()
                .orElseThrow(() -> new Refused(400, "解读医生不在团队中"));
        if (num(m, "status", 0) != 1) {
            throw new Refused(400, "该报告已解读");
        }
        if (r.str("content").trim().isEmpty()) {
            throw new Refused(400, "解读意见不能为空");
        }
        m.addProperty("content", r.str("content"));
        m.addProperty("status", 7);
        m.addProperty("analyserId", num(reader, "id", 0));
        m.addProperty("dname", str(reader, "nickName"));
        m.addProperty("lastUpdateTime", System.currentTimeMillis());
        return null;
    }

    private Object resultsPage(Req r, List<JsonObject> found) {
        found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        StandInServer.Page page = Store.page(found, r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : page.items) {
            JsonObject item = m.deepCopy();
            item.addProperty("totalNum", page.total);
            item.add("doctorDto", doctorView(db.byId("doctor", num(m, "analyserId", 0))));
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
        JsonObject m = db.first("measureResult", "id", r.str("id"));
        if (m != null && m.has("studioId")) {
            studioDoctors(r, num(m, "studioId", 0)); // a package member's result is the studio's
        } else {
            m = ownMeasureResult(r);
        }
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
        // DiseaseApiHelper's lists (ReportTemplateActivity) count pages from 1.
        return Store.page(found, r, 1);
    }

    /** Adds a template, or changes the text of the caller's template with the id sent. */
    Object saveTemplate(Req r) {
        long doctorId = me(r);
        if (r.str("content").trim().isEmpty()) {
            throw new Refused(400, "模板内容不能为空");
        }
        JsonObject t;
        if (r.num("id", 0) > 0) { // an added template is sent with id 0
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
