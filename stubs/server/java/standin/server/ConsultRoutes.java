// Part of the stand-in for the app's REST server: the routes of the consultation (remote outpatient),
// ECG monitoring, health-manager follow-up and chronic-disease order jobs, answered from the in-memory store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.num;
import static standin.server.Store.str;

class ConsultRoutes {

    private final StandInServer server;
    private final Store db;

    ConsultRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        AccountRoutes people = new AccountRoutes(server);
        // Remote outpatient.
        server.sc("expertClinic/getOnlineExpert", this::onlineExperts);
        server.sc("doctor/getSimpleDetail", people::doctorDetail);
        server.sc("expertClinic/addExpertClinic", this::addExpertClinic);
        server.sc("expertClinic/getRequestExpertClinicList", r -> expertClinics(r, "applyDoctorId", "doctorId"));
        server.sc("expertClinic/getExpertClinicList", r -> expertClinics(r, "doctorId", "applyDoctorId"));
        server.sc("expertClinic/getExpertClinicDetail", r -> {
            JsonObject visit = clinic(r);
            return clinicView(visit, num(visit, "doctorId", 0) == me(r) ? "applyDoctorId" : "doctorId");
        });
        server.sc("expertClinic/modifyAdvice", this::clinicAdvice);
        server.sc("expertClinic/successExpertClinic", r -> {
            JsonObject visit = clinic(r);
            if (num(visit, "status", 0) == 0) {
                visit.addProperty("status", 1);
            }
            r.message = "门诊已结束";
            return null;
        });
        // Consultation teams and MDT consultations.
        server.sc("OCStudioManager/getList", this::teams);
        server.sc("ocStudio/getOCStudioDetail", this::teamDetail);
        server.sc("ocStudio/getCreateList", r -> myTeams(r, true));
        server.sc("ocStudio/getJoinList", r -> myTeams(r, false));
        server.sc("ocStudio/add", this::saveTeam);
        server.sc("ocStudio/exit", this::exitTeam);
        server.sc("ocStudio/disbandedOCStudio", this::disbandTeam);
        server.sc("pay/saveConsultationPayInfo", this::addConsultation);
        server.sc("pay/consultationOrderPay", this::consultationPay);
        server.sc("consultation/selectConsultationList", this::consultations);
        server.sc("consultation/selectConsultationDetail", this::consultationDetail);
        server.sc("consultation/modifyStatus", this::consultationStatus);
        server.sc("consultation/modifyConsultationTime", this::consultationTime);
        server.sc("consultationTeam/modifyTeamStatus", this::teamStatus);
        // Referrals.
        server.sc("referralDisease/getReferralDiseaseList", this::referralDiseases);
        server.sc("diseaseQuestion/getDiseaseQuestionDetail", r -> Store.sorted(db.where("diseaseQuestion",
                q -> num(q, "diseaseId", 0) == r.num("diseaseId", 0)), "num"));
        server.sc("hospital/getReferralHospital", this::referralHospitals);
        server.sc("referral/addReferral", this::addReferral);
        server.sc("referral/allReferralList", r -> referrals(r, s -> true));
        server.sc("referral/withReferralList", r -> referrals(r, s -> s >= 0 && s < 4));
        server.sc("referral/finishReferralList", r -> referrals(r, s -> s == 4 || s == -1));
        server.sc("referral/getReferralDetail", r -> referralView(referral(r), true));
        server.sc("referral/memberSign", r -> referralStep(r, 0, 1, "memberSign", "familySign"));
        server.sc("referral/outPrincipalSign", r -> referralStep(r, 1, 2, "outPrincipalSign"));
        server.sc("referral/addReceiveInfo", r -> referralStep(r, 2, 4, "inPrincipalSign", "receiveInfo"));
        server.sc("referral/rejectReceive", r -> referralStep(r, 2, -1, "inPrincipalSign", "remark"));
        // ECG monitoring.
        server.sc("prescriptionDrug/getCompanyId", this::companyId);
        server.fr("ecg/service/ecg/phone/member", this::ecgMember);
        server.fr("ecg/service/ecg/member-add", this::addEcgMember);
        server.fr("goods-type/device/dynamic/ecg/list", this::ecgGoodsTypes);
        server.fr("ecg/org/login", this::ecgOrgLogin);
        server.fr("ecg/service/ecg-active/device/info-use", this::ecgDeviceInUse);
        server.fr("ecg/service/ecg-lk/test/data-save", this::saveLkTest);
        server.fr("ecg/service/ecg-lk/test/records", this::lkTestRecords);
        server.fr("ecg/service/ecg-lk/member/data", this::lkMemberData);
        server.fr("ecg/service/ecg/read/count", this::ecgReadCount);
        server.fr("ecg/service/ecg/order-create", this::createEcgOrder);
        server.fr("ecg/service/ecg/test-start", this::startEcgTest);
        server.fr("ecg/service/ecg/test-end", this::endEcgTest);
        server.fr("ecg/service/ecg/data-upload", this::ecgDataUploaded);
        server.fr("ecg/service/ecg-active/tests", this::ecgTests);
        server.sc("pay/saveDetectForwx", this::sendForReading);
        server.fr("ecg/service/ecg/test-end/upload", this::ecgRecordUpload);
        server.fr("ecg/service/ecg/lp/test-end", this::ecgReportAsked);
        // Health-manager follow-ups.
        server.sc("hospitalPkgDoctorOrder/getPkgOrderCount", this::pkgOrderCount);
        server.sc("hospitalPkgDoctorOrder/getPkgOrderList", this::pkgOrderList);
        server.sc("hospitalPkgDoctorOrder/applyReceipt", this::applyReceipt);
        server.sc("hospitalPkgDoctorOrder/confirmFaceConsultation", this::confirmFaceConsultation);
        // Chronic-disease orders.
        server.sc("cdp/getPackageOrderDetail", this::packageOrderDetail);
        server.sc("cdp/getPackageOrderList", this::packageOrders);
        server.sc("cdp/selectOrderList", this::packageOrders);
        server.sc("cdp/cancelOrder", r -> changeOrder(r, 0, 6, "订单已取消"));
        server.sc("cdp/signOrder", r -> changeOrder(r, 1, 2, "签约成功"));
        server.sc("cdp/addRecommender", this::addRecommender);
        // The delivery addresses a package's gift goes to (the package detail, 收货地址): the caller's own, one the default.
        server.sc("user/getAddressList", r -> {
            long me = me(r);
            return Store.sorted(db.where("userAddress", a -> num(a, "userId", 0) == me && num(a, "isDelete", 0) == 0), "id");
        });
        server.sc("user/addLocation", this::saveAddress);
        server.sc("user/deleteLocation", r -> {
            address(r).addProperty("isDelete", 1);
            return null;
        });
        server.sc("cdpod/finishOrderService", this::finishOrderService);
        server.sc("theme/product/order/boundDoctor", this::boundDoctor);
        server.sc("orderInfo/getPageAPP", this::askOrders);
        server.sc("theme/product/order/detail", this::themeOrderDetail);
        server.sc("pay/payByALi", r -> startPayment(r, 1));
        server.sc("pay/payByWX", r -> startPayment(r, 2));
        // Group (MDT) chats: the consultation of a group chat, by its order number.
        server.sc("consultation/selectConsultationInfoByOrderNum", this::consultationByOrderNumber);
    }

    /** The consultation whose order number the group chat's id carries, with its patient and requesting doctor. */
    Object consultationByOrderNumber(Req r) {
        me(r);
        JsonObject order = db.first("consultationOrder", "orderNumber", r.str("orderNumber"));
        JsonObject c = order == null ? null : db.first("consultation", "orderId", str(order, "id"));
        if (c == null) {
            throw new Refused(400, "会诊不存在");
        }
        JsonObject view = c.deepCopy();
        view.add("orderInfoDto", order);
        view.add("memberDto", db.byId("member", num(c, "memberId", 0)));
        JsonObject doctor = db.byId("doctor", num(c, "requestId", 0));
        if (doctor != null) {
            JsonObject d = doctor.deepCopy();
            d.remove("token");
            d.remove("password");
            view.add("doctorDto", d);
        }
        return view;
    }

    private long me(Req r) {
        return num(server.session(r), "id", 0);
    }

    /** Expert doctors, those whose nickname holds the search text, online ones first. */
    Object onlineExperts(Req r) {
        server.session(r);
        String name = r.str("nickName");
        List<JsonObject> experts = db.where("doctor", d -> num(d, "isExpert", 0) == 1 && str(d, "nickName").contains(name));
        experts.sort((a, b) -> Long.compare(num(b, "isOnline", 0), num(a, "isOnline", 0)));
        StandInServer.Page page = Store.page(experts, r);
        for (int i = 0; i < page.items.size(); i++) {
            JsonObject view = page.items.get(i).deepCopy();
            view.remove("token");
            view.remove("password");
            view.remove("withdrawPassword");
            view.add("hospitalDto", db.byId("hospital", num(view, "hospitalId", 0)));
            JsonObject department = db.byId("department", num(view, "departmentId", 0));
            JsonObject title = db.byId("doctorTitle", num(view, "doctorTitleId", 0));
            view.addProperty("departmentName", department == null ? null : str(department, "name"));
            view.addProperty("positionName", title == null ? null : str(title, "name"));
            page.items.set(i, view);
        }
        return page;
    }

    /** Opens a remote outpatient visit with an expert for a patient (registered here when new). */
    Object addExpertClinic(Req r) {
        long me = me(r);
        JsonObject expert = db.byId("doctor", r.num("doctorId", 0));
        if (expert == null) {
            throw new Refused(400, "专家不存在");
        }
        JsonObject dto = r.body.has("memberDto") && r.body.get("memberDto").isJsonObject()
                ? r.body.getAsJsonObject("memberDto") : new JsonObject();
        JsonObject member = member(dto, me);
        JsonObject clinic = new JsonObject();
        clinic.addProperty("doctorId", num(expert, "id", 0));
        clinic.addProperty("applyDoctorId", me);
        clinic.addProperty("memberId", num(member, "id", 0));
        clinic.addProperty("diseaseDesc", r.str("diseaseDesc"));
        clinic.addProperty("videoMaterial", r.str("videoMaterial"));
        clinic.addProperty("status", 0);
        clinic.addProperty("createTime", System.currentTimeMillis());
        db.insert("expertClinic", clinic);
        JsonObject record = new JsonObject();
        record.addProperty("memberId", num(member, "id", 0));
        record.addProperty("diseaseDesc", r.str("diseaseDesc"));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", num(clinic, "id", 0));
        reply.add("memberMedicalRecordDto", record);
        return reply;
    }

    /** The patient a form names (by id, else by phone), registered for the doctor when new; the form's values stored. */
    private JsonObject member(JsonObject dto, long me) {
        JsonObject member = db.byId("member", num(dto, "id", 0));
        if (member == null) {
            member = db.first("member", "phone", str(dto, "phone"));
        }
        if (member == null) {
            member = new JsonObject();
            member.addProperty("doctorId", me);
            member.addProperty("phone", str(dto, "phone"));
            member.addProperty("createTime", System.currentTimeMillis());
            db.insert("member", member);
        }
        for (String key : new String[]{"name", "idCard", "height", "weight"}) {
            if (!str(dto, key).isEmpty()) {
                member.add(key, dto.get(key));
            }
        }
        member.addProperty("sex", num(dto, "sex", num(member, "sex", 0)));
        return member;
    }

    /** The caller's outpatient visits (he asked for them, or was asked), newest first, with patient and other doctor. */
    Object expertClinics(Req r, String mine, String other) {
        long me = me(r);
        List<JsonObject> visits = Store.sorted(db.where("expertClinic", c -> num(c, mine, 0) == me), "createTime");
        java.util.Collections.reverse(visits);
        StandInServer.Page page = Store.page(visits, r);
        page.items.replaceAll(visit -> clinicView(visit, other));
        return page;
    }

    /** A visit as the lists and the detail show it: patient, record, the other doctor, the expert's advice. */
    private JsonObject clinicView(JsonObject visit, String other) {
        JsonObject view = new JsonObject();
        view.addProperty("id", num(visit, "id", 0));
        view.addProperty("status", num(visit, "status", 0));
        view.addProperty("timeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(num(visit, "createTime", 0))));
        view.add("memberDto", db.byId("member", num(visit, "memberId", 0)));
        JsonObject record = new JsonObject();
        record.addProperty("diseaseDesc", str(visit, "diseaseDesc"));
        record.addProperty("videoMaterial", str(visit, "videoMaterial"));
        view.add("memberMedicalRecordDto", record);
        JsonObject doctor = db.byId("doctor", num(visit, other, 0));
        if (doctor != null) {
            JsonObject dto = new JsonObject();
            for (String key : new String[]{"id", "nickName", "headImageUrl", "ryUserId", "isOnline"}) {
                dto.add(key, doctor.get(key));
            }
            view.add("doctorDto", dto);
        }
        for (String key : new String[]{"prescriptionAdvice", "checkAdvice", "nonPharmaceuticalIntervention"}) {
            view.add(key, visit.get(key));
        }
        return view;
    }

    /** One of the doctor's visits by id (he asked for it or was asked). */
    private JsonObject clinic(Req r) {
        long me = me(r);
        JsonObject visit = db.byId("expertClinic", r.num("id", 0));
        if (visit == null || num(visit, "doctorId", 0) != me && num(visit, "applyDoctorId", 0) != me) {
            throw new Refused(400, "门诊记录不存在");
        }
        return visit;
    }

    /** The expert writes his advice on a visit he was asked for, once it was held (1): it then has its advice (2). */
    Object clinicAdvice(Req r) {
        JsonObject visit = clinic(r);
        if (num(visit, "doctorId", 0) != me(r)) {
            throw new Refused(400, "只有受邀专家可以填写意见");
        }
        if (num(visit, "status", 0) != 1) {
            throw new Refused(400, "门诊尚未结束或已填写意见");
        }
        for (String key : new String[]{"prescriptionAdvice", "checkAdvice", "nonPharmaceuticalIntervention"}) {
            if (r.body.has(key)) {
                visit.addProperty(key, r.str(key));
            }
        }
        visit.addProperty("status", 2);
        r.message = "提交成功";
        return null;
    }

    /** The institution the doctor's ECG and drug services run under; none: an empty reply. */
    Object companyId(Req r) {
        long me = me(r);
        List<JsonObject> found = db.where("doctorCompany", c -> num(c, "doctorId", 0) == me);
        if (found.isEmpty()) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("companyId", num(found.get(0), "companyId", 0));
        return reply;
    }

    /** A patient by phone or by id, as the ECG screens read it: age holds the birth date. */
    Object ecgMember(Req r) {
        server.session(r);
        JsonObject member = r.body.has("id") ? db.byId("member", r.num("id", 0)) : db.first("member", "phone", r.str("phone"));
        return member == null ? null : ecgView(member);
    }

    private static JsonObject ecgView(JsonObject member) {
        JsonObject view = member.deepCopy();
        String idCard = str(member, "idCard");
        view.addProperty("age", idCard.length() == 18
                ? idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14)
                : (Calendar.getInstance().get(Calendar.YEAR) - num(member, "age", 0)) + "-01-01");
        view.remove("idCard");
        return view;
    }

    /** The patient measured now on the recorder with the request's sn (an ecgTest not ended), with the test's start and hours; one of id 0 when it is free. */
    Object ecgDeviceInUse(Req r) {
        server.session(r);
        List<JsonObject> running = db.where("ecgTest", t -> str(t, "sn").equals(r.str("sn")) && !t.has("endTime"));
        JsonObject member = running.isEmpty() ? null : db.byId("member", num(running.get(0), "memberId", 0));
        if (member == null) {
            JsonObject free = new JsonObject();
            free.addProperty("id", 0);
            return free;
        }
        JsonObject view = ecgView(member);
        view.addProperty("createTime", num(running.get(0), "createTime", 0));
        view.addProperty("testDuration", num(running.get(0), "testDuration", 0));
        return view;
    }

    /** A patient's measurement starts on the recorder with the request's sn (the one it is put on, for testDuration hours). */
    Object startEcgTest(Req r) {
        long me = me(r);
        if (db.byId("member", r.num("memberId", 0)) == null) {
            throw new Refused(400, "患者不存在");
        }
        if (!db.where("ecgTest", t -> str(t, "sn").equals(r.str("deviceSn")) && !t.has("endTime")).isEmpty()) {
            throw new Refused(400, "该设备正在测量中");
        }
        JsonObject test = new JsonObject();
        test.addProperty("doctorId", me);
        test.addProperty("memberId", r.num("memberId", 0));
        test.addProperty("sn", r.str("deviceSn"));
        test.addProperty("testDuration", r.num("testDuration", 0));
        test.addProperty("ecgType", r.num("ecgType", 0));
        test.addProperty("createTime", System.currentTimeMillis());
        db.insert("ecgTest", test);
        return null;
    }

    /** The measurement running on the recorder with the request's sn ends, with the recorder's record id (deviceDataId). */
    Object endEcgTest(Req r) {
        me(r);
        List<JsonObject> running = db.where("ecgTest", t -> str(t, "sn").equals(r.str("deviceSn")) && !t.has("endTime"));
        if (running.isEmpty()) {
            throw new Refused(400, "该设备没有测量中的患者");
        }
        running.get(0).addProperty("endTime", System.currentTimeMillis());
        running.get(0).addProperty("deviceDataId", r.str("deviceDataId"));
        return null;
    }

    /**
     * The recorder's record (deviceDataId) of an ended measurement is uploaded: the measurement is marked
     * (upload) and sent to be read under the doctor's institution (a reading waiting, status 0), a
     * "远程心电检测" result among the doctor's results to read.
     */
    Object ecgDataUploaded(Req r) {
        long me = me(r);
        JsonObject test = db.first("ecgTest", "deviceDataId", r.str("deviceDataId"));
        if (test == null || r.str("deviceDataId").isEmpty() || !str(test, "sn").equals(r.str("deviceSn"))) {
            throw new Refused(400, "没有该测量记录");
        }
        test.addProperty("upload", r.num("upload", 0));
        if (!test.has("readId")) {
            sendToRead(r, me, test, "远程心电检测");
        }
        return null;
    }

    /**
     * The doctor's recorder measurements of a state (type 0 measuring, 1 ended and waiting for upload,
     * 2 uploaded, with its reading's state) whose patient's name or phone holds nameOrPhone, newest
     * first; a measurement that knows its recorder's goods type is listed under that type only.
     */
    Object ecgTests(Req r) {
        long me = me(r);
        int type = (int) r.num("type", 0);
        String key = r.str("nameOrPhone");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject test : db.where("ecgTest", t -> num(t, "doctorId", 0) == me
                && num(t, "goodsTypeId", r.num("goodsTypeId", 0)) == r.num("goodsTypeId", 0))) {
            int state = !test.has("endTime") ? 0 : num(test, "upload", 0) == 1 ? 2 : str(test, "deviceDataId").isEmpty() ? -1 : 1;
            JsonObject member = db.byId("member", num(test, "memberId", 0));
            if (state != type || member == null || !(str(member, "name").contains(key) || str(member, "phone").contains(key))) {
                continue;
            }
            JsonObject row = ecgView(member);
            row.addProperty("memberId", num(member, "id", 0));
            row.addProperty("id", num(test, "id", 0));
            row.addProperty("type", type);
            row.addProperty("deviceSn", str(test, "sn"));
            row.addProperty("deviceDataId", str(test, "deviceDataId"));
            row.addProperty("testStartTime", num(test, "createTime", 0));
            row.addProperty("testDuration", num(test, "testDuration", 0) / 24); // 1, 2, 3: 24, 48, 72 hours
            if (test.has("readId")) {
                row.addProperty("reportStatus", num(db.byId("ecgRead", num(test, "readId", 0)), "status", 0));
            }
            rows.add(0, row);
        }
        return rows;
    }

    /** A PC-80B measurement of a registered patient (by id): the uploaded data file, heart rate and result, kept for the doctor. */
    Object saveLkTest(Req r) {
        long me = me(r);
        JsonObject member = db.byId("member", r.num("id", 0));
        if (member == null || r.str("dataUrl").isEmpty()) {
            throw new Refused(400, "患者或心电数据不存在");
        }
        JsonObject test = new JsonObject();
        test.addProperty("doctorId", me);
        test.addProperty("memberId", num(member, "id", 0));
        test.addProperty("deviceSn", r.str("deviceSn"));
        JsonObject device = db.first("ecgDevice", "sn", r.str("deviceSn"));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("sn", r.str("deviceSn"));
            db.insert("ecgDevice", device);
        }
        test.addProperty("deviceId", num(device, "id", 0));
        test.addProperty("dataUrl", r.str("dataUrl"));
        test.addProperty("heartRate", r.num("heartRate", 0));
        test.addProperty("result", r.num("result", 0));
        test.addProperty("testTime", System.currentTimeMillis());
        db.insert("ecgLkTest", test);
        return null;
    }

    /** The ECG account of the doctor's institution, or null. */
    private JsonObject ecgOrgOf(long doctorId) {
        List<JsonObject> company = db.where("doctorCompany", c -> num(c, "doctorId", 0) == doctorId);
        return company.isEmpty() ? null : db.first("ecgOrg", "companyId", str(company.get(0), "companyId"));
    }

    /**
     * The doctor's PC-80B patients whose name or phone holds nameOrPhone, one row each: upload 1, those with
     * measurements not yet sent for reading; 2, those sent, with their reading's state (0 under way).
     */
    Object lkTestRecords(Req r) {
        long me = me(r);
        boolean sent = r.num("upload", 1) == 2;
        String key = r.str("nameOrPhone");
        JsonObject org = ecgOrgOf(me);
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject test : db.where("ecgLkTest", t -> num(t, "doctorId", 0) == me && t.has("readId") == sent)) {
            JsonObject member = db.byId("member", num(test, "memberId", 0));
            if (member == null || !(str(member, "name").contains(key) || str(member, "phone").contains(key))) {
                continue;
            }
            JsonObject row = rows.computeIfAbsent(num(member, "id", 0), id -> ecgView(member));
            row.addProperty("setCount", org == null ? 1 : num(org, "lkSetCount", 1));
            row.addProperty("testCount", num(row, "testCount", 0) + 1);
            row.addProperty("testTimeLast", Math.max(num(row, "testTimeLast", 0), num(test, "testTime", 0)));
            if (sent) {
                row.addProperty("reportStatus", num(db.byId("ecgRead", num(test, "readId", 0)), "status", 0));
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** A patient's PC-80B measurements not yet sent for reading (their ids) and the recorder of the last one. */
    Object lkMemberData(Req r) {
        long me = me(r);
        List<JsonObject> tests = db.where("ecgLkTest", t -> num(t, "doctorId", 0) == me
                && num(t, "memberId", 0) == r.num("memberId", 0) && !t.has("readId"));
        if (tests.isEmpty()) {
            throw new Refused(400, "没有待发送的心电数据");
        }
        JsonObject reply = new JsonObject();
        JsonArray ids = new JsonArray();
        tests.forEach(t -> ids.add(num(t, "id", 0)));
        reply.add("ecgDataIds", ids);
        reply.addProperty("deviceId", num(tests.get(tests.size() - 1), "deviceId", 0));
        return reply;
    }

    /** The institution's ECG readings: over when those it bought (readCount) are used up, with the price of one more. */
    Object ecgReadCount(Req r) {
        JsonObject org = ecgOrgOf(me(r));
        if (org == null) {
            throw new Refused(400, "您所在机构暂未开通心电服务");
        }
        long used = db.where("ecgRead", x -> num(x, "companyId", 0) == num(org, "companyId", 0)).size();
        JsonObject reply = new JsonObject();
        reply.addProperty("totalNum", Math.max(0, num(org, "readCount", 0) - used));
        reply.addProperty("over", used >= num(org, "readCount", 0));
        reply.add("price", org.get("readPrice"));
        return reply;
    }

    /** An unpaid order for one more reading of a patient's ECG (ecgType 3 a recorder's report, 4 a PC-80B's), at the price sent. */
    Object createEcgOrder(Req r) {
        long me = me(r);
        if (db.byId("member", r.num("memberId", 0)) == null) {
            throw new Refused(400, "患者不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("doctorId", me);
        order.addProperty("memberId", r.num("memberId", 0));
        order.addProperty("ecgType", r.num("ecgType", 0));
        order.addProperty("name", r.num("ecgType", 0) == 3 ? "心电报告解读" : "力康心电检测");
        order.addProperty("price", r.str("price"));
        order.addProperty("status", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        db.insert("ecgOrder", order);
        order.addProperty("orderId", num(order, "id", 0));
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", num(order, "orderId", 0));
        return reply;
    }

    /**
     * Sends a patient's ECG data to be read (jsonData: [{deviceId, values: data ids}], its quotes stripped):
     * each id must be the patient's and not sent yet; the reading waits (status 0) under the institution.
     */
    Object sendForReading(Req r) {
        long me = me(r);
        JsonObject org = ecgOrgOf(me);
        JsonObject read = new JsonObject();
        read.addProperty("doctorId", me);
        read.addProperty("memberId", r.num("memberId", 0));
        read.addProperty("companyId", org == null ? 0 : num(org, "companyId", 0));
        read.addProperty("serviceType", r.num("serviceType", 0));
        read.addProperty("ecgType", r.num("ecgType", 0));
        read.addProperty("status", 0);
        read.addProperty("createTime", System.currentTimeMillis());
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement set : JsonParser.parseString(r.str("jsonData")).getAsJsonArray()) {
            for (JsonElement id : set.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject test = db.byId("ecgLkTest", id.getAsLong());
                if (test == null || num(test, "memberId", 0) != r.num("memberId", 0) || test.has("readId")) {
                    throw new Refused(400, "心电数据不存在或已发送");
                }
                tests.add(test);
            }
        }
        if (tests.isEmpty()) {
            throw new Refused(400, "没有心电数据");
        }
        db.insert("ecgRead", read);
        tests.forEach(t -> t.addProperty("readId", num(read, "id", 0)));
        r.message = "发送成功";
        return null;
    }

    /** Registers (or updates, by phone) the patient of an ECG measurement. */
    Object addEcgMember(Req r) {
        long me = me(r);
        if (r.str("name").isEmpty() || r.str("phone").isEmpty()) {
            throw new Refused(400, "姓名和手机号不能为空");
        }
        JsonObject member = db.first("member", "phone", r.str("phone"));
        if (member == null) {
            member = new JsonObject();
            member.addProperty("doctorId", me);
            member.addProperty("phone", r.str("phone"));
            member.addProperty("createTime", System.currentTimeMillis());
            db.insert("member", member);
        }
        member.addProperty("name", r.str("name"));
        member.addProperty("age", r.num("age", 0));
        member.addProperty("sex", r.num("sex", 0));
        member.add("height", r.body.get("high"));
        member.add("weight", r.body.get("weight"));
        member.addProperty("ecgType", r.num("type", 0));
        return ecgView(member);
    }

    private List<JsonObject> pkgOrders(long studioId) {
        return db.where("pkgDoctorOrder", o -> num(o, "studioId", 0) == studioId);
    }

    /** Waiting (status 1) follow-up orders of a studio by kind: 1 face to face, 2 doctor online, 3 team online. */
    Object pkgOrderCount(Req r) {
        long me = me(r);
        List<JsonObject> orders = pkgOrders(r.num("studioId", 0));
        JsonObject counts = new JsonObject();
        String[] names = {"faceCount", "doctorVisitCount", "teamVisitCount", "checkCount", "readCount"};
        for (int type = 1; type <= names.length; type++) {
            long t = type;
            counts.addProperty(names[type - 1], orders.stream().filter(o -> num(o, "type", 0) == t && num(o, "status", 0) == 1).count());
        }
        counts.addProperty("wdNumber", db.where("studioApply", a -> num(a, "receiverId", 0) == me && num(a, "verifyFlag", 0) == 2).size());
        return counts;
    }

    /** A studio's follow-up orders of one kind and status, those of patients whose name holds the search text. */
    Object pkgOrderList(Req r) {
        server.session(r);
        String search = r.str("searchCondition");
        List<JsonObject> orders = Store.sorted(db.where("pkgDoctorOrder", o -> num(o, "studioId", 0) == r.num("studioId", 0)
                && num(o, "type", 0) == r.num("type", 0) && num(o, "status", 0) == r.num("status", 0)
                && str(o, "memberName").contains(search)), "createTime");
        return Store.page(orders, r);
    }

    /** The doctor answers a waiting follow-up with a time, place and what to bring: it waits for the patient then. */
    Object applyReceipt(Req r) {
        me(r);
        JsonObject order = db.byId("pkgDoctorOrder", r.num("id", 0));
        if (order == null) {
            throw new Refused(400, "订单不存在");
        }
        if (num(order, "status", 0) != 1) {
            throw new Refused(400, "该订单已处理");
        }
        order.addProperty("status", r.num("status", 2));
        for (String key : new String[]{"feedbackDate", "address", "material", "reason"}) {
            if (r.body.has(key)) {
                order.addProperty(key, r.str(key));
            }
        }
        order.addProperty("lastUpdateTime", System.currentTimeMillis());
        r.message = "提交成功";
        return null;
    }

    /** The doctor confirms that a face-to-face follow-up waiting for the patient took place: it is then done (7). */
    Object confirmFaceConsultation(Req r) {
        me(r);
        JsonObject order = db.byId("pkgDoctorOrder", r.num("id", 0));
        if (order == null || num(order, "status", 0) != 3) {
            throw new Refused(400, "该面询不在待面询中");
        }
        order.addProperty("status", 7);
        order.addProperty("actualTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.addProperty("lastUpdateTime", System.currentTimeMillis());
        return null;
    }

    /** A chronic-disease package order of the doctor, with its patient and hospital joined in. */
    Object packageOrderDetail(Req r) {
        long me = me(r);
        JsonObject order = db.byId("cdpOrder", r.num("id", 0));
        if (order == null || num(order, "doctorId", 0) != me) {
            throw new Refused(400, "订单不存在");
        }
        JsonObject view = order.deepCopy();
        view.add("member", db.byId("member", num(order, "memberId", 0)));
        view.add("hospitalDto", db.byId("hospital", num(order, "hospitalId", 0)));
        view.addProperty("countdown", countdown(order));
        return view;
    }

    /** Seconds left to pay an unpaid order (status 0): it may be paid within two hours of being placed. */
    private static long countdown(JsonObject order) {
        return num(order, "status", 0) != 0 ? 0
                : Math.max(0, num(order, "createTime", 0) + 2 * 3600 * 1000L - System.currentTimeMillis()) / 1000;
    }

    /**
     * The doctor's chronic-disease orders, newest first: in the statuses listed (listStatus; none: all) and
     * whose patient's name or phone or the order number holds the search text; each with its hospital.
     */
    Object packageOrders(Req r) {
        long me = me(r);
        List<Long> statuses = new java.util.ArrayList<>();
        if (r.body.has("listStatus") && r.body.get("listStatus").isJsonArray()) {
            r.body.getAsJsonArray("listStatus").forEach(e -> statuses.add(e.getAsLong()));
        }
        String search = r.str("searchCondition").trim();
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject o : db.where("cdpOrder", o -> num(o, "doctorId", 0) == me
                && (statuses.isEmpty() || statuses.contains(num(o, "status", 0))))) {
            JsonObject member = db.byId("member", num(o, "memberId", 0));
            String phone = member == null ? "" : str(member, "phone");
            if (!search.isEmpty() && !str(o, "memberName").contains(search) && !phone.contains(search)
                    && !str(o, "orderNumber").contains(search)) {
                continue;
            }
            JsonObject view = o.deepCopy();
            view.addProperty("memberPhone", phone);
            JsonObject user = db.byId("user", num(o, "userId", 0)); // who placed the order
            view.addProperty("userName", user == null ? "" : str(user, "nickName"));
            view.addProperty("userPhone", user == null ? "" : str(user, "phone"));
            view.add("hospitalDto", db.byId("hospital", num(o, "hospitalId", 0)));
            view.addProperty("countdown", countdown(o));
            found.add(view);
        }
        found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        StandInServer.Page page = Store.page(found, r);
        page.items.forEach(o -> o.addProperty("totalNum", page.total));
        return page;
    }

    /** Records who recommended one of the doctor's orders: the doctor or user with the phone number given. */
    Object addRecommender(Req r) {
        JsonObject order = db.byId("cdpOrder", r.num("id", 0));
        if (order == null || num(order, "doctorId", 0) != me(r)) {
            throw new Refused(400, "订单不存在");
        }
        String phone = r.str("recommenderPhone").trim();
        JsonObject who = db.first("doctor", "phone", phone) != null ? db.first("doctor", "phone", phone) : db.first("user", "phone", phone);
        if (who == null) {
            throw new Refused(400, "推荐人不存在");
        }
        order.addProperty("recommenderId", num(who, "id", 0));
        order.addProperty("recommenderName", str(who, "nickName"));
        order.addProperty("recommenderPhone", "+86-" + phone);
        return true;
    }

    /** One of the caller's addresses, by the request's id. */
    private JsonObject address(Req r) {
        JsonObject address = db.byId("userAddress", r.num("id", 0));
        if (address == null || num(address, "userId", 0) != me(r) || num(address, "isDelete", 0) == 1) {
            throw new Refused(400, "地址不存在");
        }
        return address;
    }

    /** Adds an address (no id) or changes one of the caller's; a new default address clears the old default. */
    Object saveAddress(Req r) {
        long me = me(r);
        JsonObject address = r.str("id").isEmpty() ? new JsonObject() : address(r);
        for (String key : new String[]{"name", "telePhone", "area", "detail"}) {
            address.addProperty(key, r.str(key));
        }
        if (r.num("isDefault", 0) == 1) {
            db.where("userAddress", a -> num(a, "userId", 0) == me).forEach(a -> a.addProperty("isDefault", 0));
        }
        address.addProperty("isDefault", r.num("isDefault", 0));
        address.addProperty("lastUpdateTime", System.currentTimeMillis());
        if (!address.has("id")) {
            address.addProperty("userId", me);
            address.addProperty("isDelete", 0);
            address.addProperty("createTime", System.currentTimeMillis());
            db.insert("userAddress", address);
        }
        return address;
    }

    /** Moves one of the doctor's orders from status from to status to (cancel: unpaid to cancelled; sign: handling to served). */
    Object changeOrder(Req r, long from, long to, String message) {
        long me = me(r);
        JsonObject order = db.byId("cdpOrder", r.num("id", 0));
        if (order == null || num(order, "doctorId", 0) != me) {
            throw new Refused(400, "订单不存在");
        }
        if (num(order, "status", 0) != from) {
            throw new Refused(400, "订单状态已变更");
        }
        order.addProperty("status", to);
        order.addProperty("lastUpdateTime", System.currentTimeMillis());
        r.message = message;
        return true;
    }

    /**
     * Ends the consultation service of the serviceType asked on one of the doctor's orders in service (status 2
     * or 3): its pharmacist service (drugDoctorOrderServices, open at status 0) or its in-store doctor service
     * (faceDoctorOrderService) goes to status 2, finished.
     */
    Object finishOrderService(Req r) {
        JsonObject order = db.byId("cdpOrder", r.num("chronicDiseasePackageOrderId", 0));
        if (order == null || num(order, "doctorId", 0) != me(r)) {
            throw new Refused(400, "订单不存在");
        }
        if (num(order, "status", 0) != 2 && num(order, "status", 0) != 3) {
            throw new Refused(400, "订单不在服务中");
        }
        List<JsonObject> services = new java.util.ArrayList<>();
        if (order.has("drugDoctorOrderServices")) {
            order.getAsJsonArray("drugDoctorOrderServices").forEach(e -> services.add(e.getAsJsonObject()));
        }
        if (order.has("faceDoctorOrderService") && order.get("faceDoctorOrderService").isJsonObject()) {
            services.add(order.getAsJsonObject("faceDoctorOrderService"));
        }
        for (JsonObject service : services) {
            if (num(service, "serviceType", 0) == r.num("serviceType", -1) && num(service, "status", 0) != 2) {
                service.addProperty("status", 2);
                service.addProperty("finishTime", System.currentTimeMillis());
                return true;
            }
        }
        throw new Refused(400, "服务已完成");
    }

    /**
     * Consultation orders, newest first: those listed (ids: a chronic-disease order's consultations), else the
     * caller's; of the service types asked (serviceTypes "1,3,9" or serviceType); each with its doctor and user.
     */
    Object askOrders(Req r) {
        long me = me(r);
        List<Long> ids = new java.util.ArrayList<>();
        if (r.body.has("ids") && r.body.get("ids").isJsonArray()) {
            r.body.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsLong()));
        }
        String types = r.str(r.body.has("serviceTypes") ? "serviceTypes" : "serviceType");
        List<String> typeList = java.util.Arrays.asList(types.split(","));
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject o : db.where("orderInfo", o -> (ids.isEmpty() ? num(o, "doctorId", 0) == me : ids.contains(num(o, "id", 0)))
                && (types.isEmpty() || typeList.contains(str(o, "type"))))) {
            JsonObject view = o.deepCopy();
            view.addProperty("serviceType", num(o, "type", 0));
            view.addProperty("orderStatus", num(o, "status", 0));
            view.add("doctorDto", db.doctorView(num(o, "doctorId", 0)));
            view.add("userDto", db.first("user", "memberId", str(o, "memberId")));
            if (!view.has("orderItems")) {
                view.add("orderItems", new JsonArray());
            }
            for (com.google.gson.JsonElement item : view.getAsJsonArray("orderItems")) {
                item.getAsJsonObject().add("doctorDto", view.get("doctorDto"));
            }
            found.add(view);
        }
        found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        return Store.page(found, r);
    }

    /** The doctor takes on a screening order by its QR code: 1 newly his, 2 his already; another doctor's is refused. */
    Object boundDoctor(Req r) {
        long me = me(r);
        JsonObject order = db.byId("themeProductOrder", r.num("id", 0));
        if (order == null) {
            throw new Refused(400, "订单不存在");
        }
        long doctorId = num(order, "doctorId", 0);
        if (doctorId != 0 && doctorId != me) {
            throw new Refused(400, "此订单已由其他医生确认");
        }
        order.addProperty("doctorId", me);
        JsonObject result = new JsonObject();
        result.addProperty("boundDoctorResult", doctorId == me ? 2 : 1);
        return result;
    }

    /** A screening order with its bound doctor and hospital. */
    Object themeOrderDetail(Req r) {
        long me = me(r);
        JsonObject order = db.byId("themeProductOrder", r.num("id", 0));
        if (order == null || num(order, "doctorId", 0) != me) {
            throw new Refused(400, "订单不存在");
        }
        JsonObject view = order.deepCopy();
        JsonObject doctor = db.byId("doctor", me);
        JsonObject hospital = db.byId("hospital", num(order, "hospitalId", 0));
        view.addProperty("doctorName", str(doctor, "name"));
        view.addProperty("doctorPhone", str(doctor, "phone"));
        view.addProperty("hospitalName", hospital == null ? "" : str(hospital, "name"));
        view.addProperty("hospitalAddr", hospital == null ? "" : str(hospital, "address"));
        return view;
    }

    /**
     * Starts paying an unpaid order (by its pay order id) with Alipay (1) or WeChat (2): the payment is kept
     * as waiting; only the payment service's answer would settle it.
     */
    Object startPayment(Req r, int payType) {
        me(r);
        JsonObject order = db.first("cdpOrder", "orderId", r.str("id"));
        if (order == null) {
            order = db.first("ecgOrder", "orderId", r.str("id")); // an ECG reading's order
        }
        if (order == null) {
            throw new Refused(400, "订单不存在");
        }
        if (num(order, "status", 0) != 0) {
            throw new Refused(400, "订单状态已变更，无需支付");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", num(order, "orderId", 0));
        payment.addProperty("payType", payType);
        payment.addProperty("amount", str(order, order.has("prepayPrice") ? "prepayPrice" : "price"));
        payment.addProperty("tradeNo", UUID.randomUUID().toString().replace("-", ""));
        payment.addProperty("status", 0);
        db.insert("payment", payment);
        JsonObject reply = new JsonObject();
        if (payType == 1) {
            reply.addProperty("appId", 2021000000000001L);
            reply.addProperty("orderInfo", "out_trade_no=" + str(payment, "tradeNo") + "&total_amount=" + str(payment, "amount")
                    + "&subject=" + str(order, order.has("diseasePackageName") ? "diseasePackageName" : "name"));
        } else {
            reply.addProperty("appid", "wx0000000000000001");
            reply.addProperty("noncestr", str(payment, "tradeNo").substring(0, 16));
            reply.addProperty("packageX", "Sign=WXPay");
            reply.addProperty("partnerid", 1000000001L);
            reply.addProperty("prepayid", "wx" + str(payment, "tradeNo"));
            reply.addProperty("sign", str(payment, "tradeNo").toUpperCase());
            reply.addProperty("timestamp", System.currentTimeMillis() / 1000);
        }
        return reply;
    }

    // ---- Consultation teams and MDT consultations

    /** A doctor as other doctors see him, with his hospital's name. */
    private JsonObject doctorDto(long id) {
        JsonObject doctor = db.byId("doctor", id);
        if (doctor == null) {
            return null;
        }
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "nickName", "headImageUrl", "ryUserId", "isExpert", "isOnline", "hospitalId", "goodAt"}) {
            view.add(key, doctor.get(key));
        }
        JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
        view.addProperty("hospitalName", hospital == null ? null : str(hospital, "name"));
        return view;
    }

    private JsonObject teamView(JsonObject team, boolean members) {
        JsonObject view = team.deepCopy();
        view.add("doctorDto", doctorDto(num(team, "doctorId", 0)));
        long id = num(team, "id", 0);
        view.addProperty("serviceNum", db.where("consultationTeam", t -> num(t, "ocStudioId", 0) == id).size());
        if (members) {
            JsonArray dtos = new JsonArray();
            for (JsonObject m : db.where("ocStudioDoctor", m -> num(m, "studioId", 0) == id && num(m, "applyFlag", 0) == 1)) {
                JsonObject dto = new JsonObject();
                dto.addProperty("applyFlag", 1);
                dto.add("doctorDto", doctorDto(num(m, "doctorId", 0)));
                dtos.add(dto);
            }
            view.add("ocStudioDoctorDtos", dtos);
        }
        return view;
    }

    /** Consultation teams whose name holds the search text, in id order, a page at a time. */
    Object teams(Req r) {
        server.session(r);
        String name = r.str("nickName");
        StandInServer.Page page = Store.page(Store.sorted(db.where("ocStudio",
                t -> num(t, "isDelete", 0) == 0 && str(t, "name").contains(name)), "id"), r);
        page.items.replaceAll(t -> teamView(t, false));
        return page;
    }

    Object teamDetail(Req r) {
        server.session(r);
        JsonObject team = db.byId("ocStudio", r.num("id", 0));
        if (team == null || num(team, "isDelete", 0) != 0) {
            throw new Refused(400, "团队不存在");
        }
        return teamView(team, true);
    }

    private boolean member(long studio, long doctor) {
        return !db.where("ocStudioDoctor", m -> num(m, "studioId", 0) == studio && num(m, "doctorId", 0) == doctor && num(m, "applyFlag", 0) == 1).isEmpty();
    }

    /** The teams the doctor leads (created) or is a member of (joined), a page at a time. */
    Object myTeams(Req r, boolean created) {
        long me = me(r);
        StandInServer.Page page = Store.page(Store.sorted(db.where("ocStudio", t -> num(t, "isDelete", 0) == 0
                && (created ? num(t, "doctorId", 0) == me : member(num(t, "id", 0), me))), "id"), r);
        page.items.replaceAll(t -> teamView(t, false));
        return page;
    }

    /** Creates a team led by the doctor, or edits his own (by id): its fields and its member doctors. */
    Object saveTeam(Req r) {
        long me = me(r);
        if (r.str("name").isEmpty()) {
            throw new Refused(400, "请输入团队名称");
        }
        JsonObject team = r.str("id").isEmpty() ? null : db.byId("ocStudio", r.num("id", 0));
        if (team == null) {
            team = new JsonObject();
            team.addProperty("doctorId", me);
            team.addProperty("isDelete", 0);
            team.addProperty("createTime", System.currentTimeMillis());
            db.insert("ocStudio", team);
        } else if (num(team, "doctorId", 0) != me || num(team, "isDelete", 0) != 0) {
            throw new Refused(400, "只有领衔专家可以编辑团队");
        }
        team.addProperty("typeId", r.num("typeId", 0));
        team.addProperty("imgUrl", r.str("imgUrl"));
        team.addProperty("name", r.str("name"));
        team.addProperty("price", Double.parseDouble(r.str("price").isEmpty() ? "0" : r.str("price")));
        team.addProperty("introduce", r.str("introduce"));
        long id = num(team, "id", 0);
        if (r.body.has("doctorIds") && r.body.get("doctorIds").isJsonArray()) {
            db.all("ocStudioDoctor").removeIf(m -> num(m, "studioId", 0) == id);
            for (com.google.gson.JsonElement d : r.body.getAsJsonArray("doctorIds")) {
                if (d.getAsLong() != me && db.byId("doctor", d.getAsLong()) != null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("studioId", id);
                    m.addProperty("doctorId", d.getAsLong());
                    m.addProperty("applyFlag", 1);
                    m.addProperty("createTime", System.currentTimeMillis());
                    db.insert("ocStudioDoctor", m);
                }
            }
        }
        return teamView(team, true);
    }

    /** A member leaves a team (the leader can't: he disbands it). */
    Object exitTeam(Req r) {
        long me = me(r);
        long studio = r.num("studioId", 0);
        if (!member(studio, me)) {
            throw new Refused(400, "您不是该团队成员");
        }
        db.all("ocStudioDoctor").removeIf(m -> num(m, "studioId", 0) == studio && num(m, "doctorId", 0) == me);
        r.message = "已退出团队";
        return null;
    }

    /** The leader disbands his team: it is no longer listed nor can be asked. */
    Object disbandTeam(Req r) {
        long me = me(r);
        JsonObject team = db.byId("ocStudio", r.num("id", 0));
        if (team == null || num(team, "doctorId", 0) != me || num(team, "isDelete", 0) != 0) {
            throw new Refused(400, "只有领衔专家可以解散团队");
        }
        team.addProperty("isDelete", 1);
        team.addProperty("remark", r.str("remark"));
        r.message = "团队已解散";
        return null;
    }

    /**
     * Applies for a consultation of a patient by the chosen teams: the consultation waits for payment
     * (status 0), each team for its answer, and the order of the teams' prices for payment.
     */
    Object addConsultation(Req r) {
        long me = me(r);
        JsonObject dto = r.body.has("consultationDto") && r.body.get("consultationDto").isJsonObject()
                ? r.body.getAsJsonObject("consultationDto") : new JsonObject();
        JsonArray studios = dto.has("ocStudioDtos") && dto.get("ocStudioDtos").isJsonArray() ? dto.getAsJsonArray("ocStudioDtos") : new JsonArray();
        List<JsonObject> teams = new java.util.ArrayList<>();
        for (int i = 0; i < studios.size(); i++) {
            JsonObject team = db.byId("ocStudio", num(studios.get(i).getAsJsonObject(), "id", 0));
            if (team == null || num(team, "isDelete", 0) != 0) {
                throw new Refused(400, "会诊团队不存在");
            }
            if (teams.stream().noneMatch(t -> t == team)) {
                teams.add(team);
            }
        }
        if (teams.isEmpty() || !dto.has("memberDto") || !dto.get("memberDto").isJsonObject()) {
            throw new Refused(400, "请选择会诊团队和患者");
        }
        JsonObject member = member(dto.getAsJsonObject("memberDto"), me);
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("doctorId", me);
        order.addProperty("hospitalId", r.num("hospitalId", 0));
        order.addProperty("orderType", r.num("orderType", 12));
        order.addProperty("serviceType", r.num("serviceType", 12));
        order.addProperty("orderNumber", "MDT" + now);
        order.addProperty("tradeName", "多学科会诊");
        order.addProperty("money", teams.stream().mapToDouble(t -> t.get("price").getAsDouble()).sum());
        order.addProperty("orderStatus", 0);
        order.addProperty("payStatus", 0);
        order.addProperty("createTime", now);
        db.insert("consultationOrder", order);
        JsonObject consultation = new JsonObject();
        consultation.addProperty("orderId", num(order, "id", 0));
        consultation.addProperty("requestId", me);
        consultation.addProperty("memberId", num(member, "id", 0));
        consultation.addProperty("diseaseDesc", str(dto, "diseaseDesc"));
        consultation.addProperty("consultationPresetTime", str(dto, "consultationPresetTime"));
        JsonObject record = dto.has("medicalRecordDto") && dto.get("medicalRecordDto").isJsonObject()
                ? dto.getAsJsonObject("medicalRecordDto") : new JsonObject();
        consultation.add("videoMaterialMaps", record.has("videoMaterialMaps") ? record.get("videoMaterialMaps") : new JsonArray());
        consultation.addProperty("status", 0);
        consultation.addProperty("createTime", now);
        db.insert("consultation", consultation);
        for (JsonObject team : teams) {
            JsonObject answer = new JsonObject();
            answer.addProperty("consultationId", num(consultation, "id", 0));
            answer.addProperty("ocStudioId", num(team, "id", 0));
            answer.add("teamPrice", team.get("price"));
            answer.addProperty("status", 0);
            answer.addProperty("createTime", now);
            db.insert("consultationTeam", answer);
        }
        JsonObject reply = order.deepCopy();
        reply.add("doctorDto", doctorDto(me));
        reply.add("hospitalDto", db.byId("hospital", num(order, "hospitalId", 0)));
        return reply;
    }

    /**
     * Starts paying a consultation's order by Alipay (1) or WeChat (2): the payment waits, its code is the
     * QR's content. Without a pay type, the order's waiting payment is shown again.
     */
    Object consultationPay(Req r) {
        me(r);
        JsonObject order = db.byId("consultationOrder", r.num("id", 0));
        if (order == null) {
            throw new Refused(400, "订单不存在");
        }
        if (num(order, "payStatus", 0) != 0) {
            throw new Refused(400, "订单已支付");
        }
        long id = num(order, "id", 0);
        List<JsonObject> waiting = db.where("consultationPayment", p -> num(p, "consultationOrderId", 0) == id && num(p, "status", 0) == 0);
        JsonObject payment;
        if (r.str("payType").isEmpty()) {
            if (waiting.isEmpty()) {
                throw new Refused(400, "请选择支付方式");
            }
            payment = waiting.get(waiting.size() - 1);
        } else {
            payment = new JsonObject();
            payment.addProperty("consultationOrderId", id);
            payment.addProperty("payType", r.num("payType", 1));
            payment.add("amount", order.get("money"));
            payment.addProperty("tradeNo", UUID.randomUUID().toString().replace("-", ""));
            payment.addProperty("status", 0);
            db.insert("consultationPayment", payment);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("payType", num(payment, "payType", 1));
        reply.addProperty("qrCode", (num(payment, "payType", 1) == 1 ? "https://qr.alipay.com/" : "weixin://wxpay/bizpayurl?pr=") + str(payment, "tradeNo"));
        return reply;
    }

    private JsonObject consultation(long id) {
        JsonObject consultation = db.byId("consultation", id);
        if (consultation == null) {
            throw new Refused(400, "会诊不存在");
        }
        return consultation;
    }

    /** The teams of a consultation in which the doctor leads or is a member. */
    private boolean inTeam(JsonObject answer, long doctor) {
        long studio = num(answer, "ocStudioId", 0);
        JsonObject team = db.byId("ocStudio", studio);
        return team != null && (num(team, "doctorId", 0) == doctor || !db.where("ocStudioDoctor",
                m -> num(m, "studioId", 0) == studio && num(m, "doctorId", 0) == doctor && num(m, "applyFlag", 0) == 1).isEmpty());
    }

    private JsonObject consultationView(JsonObject c, long me) {
        JsonObject view = c.deepCopy();
        long id = num(c, "id", 0);
        JsonObject order = db.byId("consultationOrder", num(c, "orderId", 0));
        view.add("orderInfoDto", order);
        JsonObject member = db.byId("member", num(c, "memberId", 0));
        JsonObject memberDto = new JsonObject();
        memberDto.addProperty("id", num(c, "memberId", 0));
        memberDto.addProperty("name", member == null ? "" : str(member, "name"));
        view.add("memberDto", memberDto);
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        JsonArray maps = c.has("videoMaterialMaps") ? c.getAsJsonArray("videoMaterialMaps") : new JsonArray();
        record.addProperty("videoMaterial", maps.toString());
        view.add("medicalRecordDto", record);
        view.add("doctorDto", doctorDto(num(c, "requestId", 0)));
        JsonArray answers = new JsonArray();
        JsonArray studios = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonObject answer : db.where("consultationTeam", t -> num(t, "consultationId", 0) == id)) {
            JsonObject team = db.byId("ocStudio", num(answer, "ocStudioId", 0));
            JsonObject a = answer.deepCopy();
            JsonObject studio = new JsonObject();
            for (String key : new String[]{"id", "name", "imgUrl", "price"}) {
                studio.add(key, team.get(key));
            }
            a.add("ocStudioDto", studio);
            JsonArray people = new JsonArray();
            JsonArray chosen = answer.has("doctorIds") && answer.get("doctorIds").isJsonArray() ? answer.getAsJsonArray("doctorIds") : new JsonArray();
            JsonObject leader = new JsonObject();
            leader.addProperty("consultationTeamId", num(answer, "id", 0));
            leader.addProperty("leaderStatus", 1);
            leader.addProperty("participateStatus", 1);
            leader.add("doctorDto", doctorDto(num(team, "doctorId", 0)));
            people.add(leader);
            for (int i = 0; i < chosen.size(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("consultationTeamId", num(answer, "id", 0));
                p.addProperty("participateStatus", 1);
                p.add("doctorDto", doctorDto(chosen.get(i).getAsLong()));
                people.add(p);
            }
            a.add("consultationTeamMemberDtos", people);
            answers.add(a);
            if (inTeam(answer, me)) {
                view.add("myConsultationTeamDto", a);
                view.add("ocStudioDto", studio);
            }
            JsonObject s = new JsonObject();
            s.add("id", team.get("id"));
            s.add("name", team.get("name"));
            studios.add(s);
            names.append(names.length() == 0 ? "" : "、").append(str(team, "name"));
        }
        view.add("consultationTeamDtos", answers);
        view.add("ocStudioDtos", studios);
        view.addProperty("ocStudioNames", names.toString());
        return view;
    }

    /** A consultation by its order's id, for its applicant or a doctor of one of its teams. */
    Object consultationDetail(Req r) {
        long me = me(r);
        JsonObject c = db.first("consultation", "orderId", r.str("orderId"));
        long id = c == null ? 0 : num(c, "id", 0);
        if (c == null || num(c, "requestId", 0) != me
                && db.where("consultationTeam", t -> num(t, "consultationId", 0) == id && inTeam(t, me)).isEmpty()) {
            throw new Refused(400, "会诊不存在");
        }
        return consultationView(c, me);
    }

    /**
     * The doctor's consultations, newest first: those he applied for (queryType 1) or that one of his
     * teams was asked for (2), of one status when status is given.
     */
    Object consultations(Req r) {
        long me = me(r);
        long type = r.num("queryType", 1);
        String status = r.str("status");
        List<JsonObject> found = Store.sorted(db.where("consultation", c -> (type == 1 ? num(c, "requestId", 0) == me
                : db.where("consultationTeam", t -> num(t, "consultationId", 0) == num(c, "id", 0) && inTeam(t, me)).size() > 0)
                && (status.isEmpty() || str(c, "status").equals(status))), "createTime");
        java.util.Collections.reverse(found);
        StandInServer.Page page = Store.page(found, r);
        page.items.replaceAll(c -> consultationView(c, me));
        return page;
    }

    /**
     * Moves a consultation on: its applicant cancels it (-1) before it takes place; a doctor of it
     * marks it held (3) or finished (4) once it is due (status 2 or later), with his team's
     * (studioId's) advice and fee split.
     */
    Object consultationStatus(Req r) {
        long me = me(r);
        JsonObject c = consultation(r.num("id", 0));
        long status = r.num("status", 0);
        long now = num(c, "status", 0);
        boolean mine = num(c, "requestId", 0) == me;
        long id = num(c, "id", 0);
        boolean member = mine || db.where("consultationTeam", t -> num(t, "consultationId", 0) == id && inTeam(t, me)).size() > 0;
        if (status == -1 ? !mine || now < 0 || now > 1 : !member || status < 3 || status > 4 || now < 2) {
            throw new Refused(400, "会诊状态不允许此操作");
        }
        c.addProperty("status", status);
        if (status >= 3) {
            c.addProperty("consultationTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        }
        long studio = r.num("studioId", 0);
        for (JsonObject answer : db.where("consultationTeam", t -> num(t, "consultationId", 0) == id && num(t, "ocStudioId", 0) == studio)) {
            for (String key : new String[]{"checkAdvice", "prescriptionAdvice", "interveneAdvice", "isReferral", "teamMemberDtos"}) {
                if (r.body.has(key)) {
                    answer.add(key, r.body.get(key));
                }
            }
        }
        r.message = "操作成功";
        return null;
    }

    /** The applicant or a team's leader sets the time of a consultation not yet held. */
    Object consultationTime(Req r) {
        long me = me(r);
        JsonObject c = consultation(r.num("id", 0));
        long id = num(c, "id", 0);
        boolean leader = db.where("consultationTeam", t -> num(t, "consultationId", 0) == id).stream()
                .anyMatch(t -> db.byId("ocStudio", num(t, "ocStudioId", 0)) != null && num(db.byId("ocStudio", num(t, "ocStudioId", 0)), "doctorId", 0) == me);
        if (num(c, "requestId", 0) != me && !leader || num(c, "status", 0) < 0 || num(c, "status", 0) > 2 || r.str("consultationTime").isEmpty()) {
            throw new Refused(400, "会诊时间不可修改");
        }
        c.addProperty("consultationPresetTime", r.str("consultationTime"));
        r.message = "修改成功";
        return null;
    }

    /**
     * A team's leader answers a consultation (by the team's answer id): agrees (1) with the doctors
     * he takes along, or refuses (-1) with a reason. When every team has agreed to a paid
     * consultation, it waits for its time (2).
     */
    Object teamStatus(Req r) {
        long me = me(r);
        JsonObject answer = db.byId("consultationTeam", r.num("id", 0));
        if (answer == null || num(answer, "consultationId", 0) != r.num("consultationId", num(answer, "consultationId", 0))) {
            throw new Refused(400, "会诊团队不存在");
        }
        JsonObject team = db.byId("ocStudio", num(answer, "ocStudioId", 0));
        if (team == null || num(team, "doctorId", 0) != me) {
            throw new Refused(400, "只有领衔专家可以处理");
        }
        if (num(answer, "status", 0) != 0) {
            throw new Refused(400, "该会诊已处理");
        }
        long status = r.num("status", 0);
        if (status != 1 && status != -1) {
            throw new Refused(400, "状态不正确");
        }
        answer.addProperty("status", status);
        answer.addProperty("reason", r.str("reason"));
        if (r.body.has("doctorIds") && r.body.get("doctorIds").isJsonArray()) {
            answer.add("doctorIds", r.body.get("doctorIds"));
        }
        JsonObject c = consultation(num(answer, "consultationId", 0));
        long id = num(c, "id", 0);
        if (num(c, "status", 0) == 1 && db.where("consultationTeam", t -> num(t, "consultationId", 0) == id)
                .stream().allMatch(t -> num(t, "status", 0) == 1)) {
            c.addProperty("status", 2);
        }
        r.message = "操作成功";
        return null;
    }

    // ---- Referrals

    /** Referral diseases whose name holds the search text, a page at a time. */
    Object referralDiseases(Req r) {
        server.session(r);
        String name = r.str("searchCondition");
        return Store.page(Store.sorted(db.where("referralDisease", d -> num(d, "isDelete", 0) == 0 && str(d, "name").contains(name)), "id"), r);
    }

    /** Hospitals that take referrals (all but the doctor's own) whose name holds the request's. */
    Object referralHospitals(Req r) {
        long hospital = num(server.session(r), "hospitalId", 0);
        String name = r.str("name");
        return Store.page(Store.sorted(db.where("hospital", h -> num(h, "id", 0) != hospital && str(h, "name").contains(name)), "id"), r);
    }

    /** The doctor refers a patient (registered here when new) with his signature: the family signs next (0). */
    Object addReferral(Req r) {
        JsonObject me = server.session(r);
        long id = num(me, "id", 0);
        JsonObject disease = db.byId("referralDisease", r.num("referralDiseaseId", 0));
        JsonObject hospital = db.byId("hospital", r.num("inHospitalId", 0));
        if (disease == null || hospital == null || r.str("outDoctorSign").isEmpty()) {
            throw new Refused(400, "请填写转诊病种、转入医院并签名");
        }
        JsonObject dto = r.body.has("memberDto") && r.body.get("memberDto").isJsonObject() ? r.body.getAsJsonObject("memberDto") : new JsonObject();
        if (!r.str("memberId").isEmpty()) {
            dto.addProperty("id", r.str("memberId"));
        }
        JsonObject member = member(dto, id);
        JsonObject referral = new JsonObject();
        referral.addProperty("memberId", num(member, "id", 0));
        referral.addProperty("diseaseId", num(disease, "id", 0));
        referral.addProperty("diseaseName", str(disease, "name"));
        referral.addProperty("outDoctorId", id);
        referral.addProperty("outDoctorSign", r.str("outDoctorSign"));
        referral.addProperty("outHospitalId", num(me, "hospitalId", 0));
        referral.addProperty("outDepartmentId", num(me, "departmentId", 0));
        referral.addProperty("inHospitalId", num(hospital, "id", 0));
        referral.addProperty("inTime", r.num("inTime", 0));
        referral.addProperty("diseaseDesc", r.str("diseaseDesc"));
        referral.addProperty("videoMaterial", r.str("videoMaterial"));
        referral.add("questionList", r.body.has("jsonData") && r.body.get("jsonData").isJsonArray() ? r.body.get("jsonData") : new JsonArray());
        referral.addProperty("status", 0);
        referral.addProperty("createTime", System.currentTimeMillis());
        db.insert("referral", referral);
        return referralView(referral, false);
    }

    private JsonObject referral(Req r) {
        long me = me(r);
        JsonObject referral = db.byId("referral", r.num("id", 0));
        if (referral == null || num(referral, "outDoctorId", 0) != me) {
            throw new Refused(400, "转诊记录不存在");
        }
        return referral;
    }

    /** The doctor's referrals of the statuses asked for, newest first, those of patients whose name holds the search text. */
    Object referrals(Req r, java.util.function.LongPredicate status) {
        long me = me(r);
        String name = r.str("searchCondition");
        List<JsonObject> found = Store.sorted(db.where("referral", f -> num(f, "outDoctorId", 0) == me && status.test(num(f, "status", 0))
                && str(memberOf(f), "name").contains(name)), "createTime");
        java.util.Collections.reverse(found);
        StandInServer.Page page = Store.page(found, r);
        page.items.replaceAll(f -> referralView(f, false));
        return page;
    }

    private JsonObject memberOf(JsonObject referral) {
        JsonObject member = db.byId("member", num(referral, "memberId", 0));
        return member == null ? new JsonObject() : member;
    }

    private JsonObject referralView(JsonObject f, boolean detail) {
        JsonObject view = f.deepCopy();
        view.add("memberDto", memberOf(f));
        JsonObject record = new JsonObject();
        record.addProperty("id", num(f, "id", 0));
        record.addProperty("memberId", num(f, "memberId", 0));
        record.addProperty("diseaseDesc", str(f, "diseaseDesc"));
        record.addProperty("videoMaterial", str(f, "videoMaterial"));
        view.add("memberMedicalRecordDto", record);
        view.add("outDoctorDto", doctorDto(num(f, "outDoctorId", 0)));
        view.add("outPrincipalDto", f.has("outPrincipalId") ? doctorDto(num(f, "outPrincipalId", 0)) : new JsonObject());
        view.add("inPrincipalDto", f.has("inPrincipalId") ? doctorDto(num(f, "inPrincipalId", 0)) : new JsonObject());
        view.add("outHospitalDto", db.byId("hospital", num(f, "outHospitalId", 0)));
        view.add("inHospitalDto", db.byId("hospital", num(f, "inHospitalId", 0)));
        JsonObject department = db.byId("department", num(f, "outDepartmentId", 0));
        view.addProperty("outDepartmentName", department == null ? "" : str(department, "name"));
        if (!detail) {
            view.remove("questionList");
        }
        return view;
    }

    /** A referral moves from one status to the next with the signatures (and texts) of that step. */
    Object referralStep(Req r, long from, long to, String... fields) {
        long me = me(r);
        JsonObject referral = referral(r);
        if (num(referral, "status", 0) != from) {
            throw new Refused(400, "转诊状态已变更");
        }
        // The patient's step takes the patient's or the family's signature (at least one, as the app asks).
        if (r.str(fields[0]).isEmpty() && (from != 0 || r.str(fields[1]).isEmpty())) {
            throw new Refused(400, "请签名");
        }
        for (String field : fields) {
            referral.addProperty(field, r.str(field));
        }
        // The next step's principal (out: step 3, in: step 4) is the referring doctor, who acts for both hospitals here.
        if (to == 1) {
            referral.addProperty("outPrincipalId", me);
        } else if (to == 2) {
            referral.addProperty("inPrincipalId", me);
        }
        referral.addProperty("status", to);
        r.message = "操作成功";
        return referralView(referral, true);
    }

    // ---- ECG device types and the organisation's ECG account

    /** The ECG device types on offer (not deleted), those whose name or model holds the request's, a page at a time. */
    Object ecgGoodsTypes(Req r) {
        server.session(r);
        String name = r.str("name");
        return Store.page(Store.sorted(db.where("ecgGoodsType", g -> num(g, "isDelete", 0) == 0
                && (str(g, "name").contains(name) || str(g, "machineModel").contains(name))), "id"), r);
    }

    /** The ECG account of the doctor's institution: the user code and access token its recorders log in with. */
    Object ecgOrgLogin(Req r) {
        JsonObject me = server.session(r);
        long id = num(me, "id", 0);
        List<JsonObject> company = db.where("doctorCompany", c -> num(c, "doctorId", 0) == id);
        JsonObject org = company.isEmpty() ? null : db.first("ecgOrg", "companyId", str(company.get(0), "companyId"));
        if (org == null) {
            throw new Refused(400, "您所在机构暂未开通心电服务");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("userId", id);
        reply.addProperty("loginId", id);
        reply.addProperty("client", r.str("client"));
        reply.addProperty("token", str(me, "token"));
        reply.addProperty("uid", str(org, "uid"));
        reply.addProperty("userCode", str(org, "userCode"));
        reply.addProperty("obrofenAccessToken", str(org, "accessToken"));
        return reply;
    }

    // ---- ECG records uploaded from a recorder and the reports asked for them

    /**
     * Stores a recorder's record (the file part) as an ended test of the patient, waiting for its report to
     * be asked for; a Lepu record's name (R + yyyyMMddHHmmss, its deviceDataId) gives its start.
     */
    Object ecgRecordUpload(Req r) {
        long me = me(r);
        JsonObject member = db.byId("member", r.num("memberId", 0));
        if (member == null || r.uploads.isEmpty()) {
            throw new Refused(400, member == null ? "患者不存在" : "没有上传文件");
        }
        StandInServer.Upload file = r.uploads.get(0);
        String path = "ecg/" + java.util.UUID.randomUUID().toString().replace("-", "");
        server.files.put(path, file.data);
        long end = System.currentTimeMillis(), start = end;
        if (file.fileName.matches("R\\d{14}")) {
            try {
                start = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).parse(file.fileName.substring(1)).getTime();
            } catch (java.text.ParseException e) {
                throw new Refused(400, "文件名无效");
            }
        }
        JsonObject test = new JsonObject();
        test.addProperty("doctorId", me);
        test.addProperty("memberId", num(member, "id", 0));
        test.addProperty("sn", r.str("deviceSn"));
        test.addProperty("ecgType", r.num("ecgType", 0));
        test.addProperty("createTime", start);
        test.addProperty("endTime", end);
        test.addProperty("testDuration", (end - start) / 3600000);
        test.addProperty("deviceDataId", file.fileName);
        test.addProperty("fileUrl", server.baseUrl() + "file/" + path);
        db.insert("ecgTest", test);
        return null;
    }

    /**
     * Asks for the report of the patient's last uploaded test on the recorder: it is sent to be read under the
     * institution (a reading waiting, status 0), and waits for the doctor's reading (in the Lepu analysis
     * software) among the results to read.
     */
    Object ecgReportAsked(Req r) {
        long me = me(r);
        List<JsonObject> tests = Store.sorted(db.where("ecgTest", t -> num(t, "memberId", 0) == r.num("memberId", 0)
                && str(t, "sn").equals(r.str("deviceSn")) && t.has("endTime") && num(t, "upload", 0) != 1), "endTime");
        if (tests.isEmpty()) {
            throw new Refused(400, "没有待获取报告的测量");
        }
        JsonObject test = tests.get(tests.size() - 1);
        test.addProperty("upload", 1);
        sendToRead(r, me, test, "远程动态心电检测");
        return null;
    }

    /** Sends the test to be read by the doctor's institution (an ecgRead of the request's ECG type) and lists it among the doctor's results to read. */
    private void sendToRead(Req r, long me, JsonObject test, String checkName) {
        JsonObject org = ecgOrgOf(me);
        JsonObject read = new JsonObject();
        read.addProperty("doctorId", me);
        read.addProperty("memberId", num(test, "memberId", 0));
        read.addProperty("companyId", org == null ? 0 : num(org, "companyId", 0));
        read.addProperty("ecgType", r.num("ecgType", 0));
        read.addProperty("status", 0);
        read.addProperty("createTime", System.currentTimeMillis());
        db.insert("ecgRead", read);
        test.addProperty("readId", num(read, "id", 0));
        toRead(me, test, checkName);
    }

    /** The test's result among the doctor's results to read (status 3), under the check's name. */
    private void toRead(long me, JsonObject test, String checkName) {
        JsonObject member = ecgView(db.byId("member", num(test, "memberId", 0)));
        JsonObject reading = new JsonObject();
        for (String key : new String[]{"memberId", "name", "headImageUrl"}) {
            reading.add(key.equals("headImageUrl") ? "head_image_url" : key, member.get(key.equals("memberId") ? "id" : key));
        }
        reading.addProperty("doctorId", me);
        reading.addProperty("sex", str(member, "sex"));
        reading.addProperty("age", str(member, "age"));
        reading.addProperty("lpUserName", str(member, "name"));
        reading.addProperty("checkName", checkName);
        reading.addProperty("interpretingData", "36");
        reading.addProperty("ecgTestId", num(test, "id", 0));
        reading.addProperty("money", 0);
        reading.addProperty("status", 3);
        reading.addProperty("createTime", System.currentTimeMillis());
        reading.addProperty("lastUpdateTime", System.currentTimeMillis());
        db.insert("measureResult", reading);
    }
}
