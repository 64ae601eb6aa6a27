// Part of the stand-in for the app's REST server: the routes of the prescription jobs (offline
// institutions / remote prescription, writing a prescription), answered from the in-memory store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.num;
import static standin.server.Store.str;

class PrescriptionRoutes {

    private final StandInServer server;
    private final Store db;

    PrescriptionRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        server.sc("prescription/getBaseInfo", this::baseInfo);
        server.sc("prescriptionConfig/getPrescriptionConfigList", this::configList);
        server.sc("prescriptionDrug/searchDrug", this::searchDrug);
        server.sc("prescription/createPrescription", this::createPrescription);
        server.sc("prescription/getDoctorPrescriptionPage", this::doctorPrescriptions);
        server.sc("prescription/getNewPrescriptionDetail", this::prescriptionDetail);
        server.sc("prescription/getPrescriptionPageAPP", this::memberPrescriptions);
        server.sc("prescription/getPrescriptionDetail", this::printDetail);
        server.sc("prescriptionCompanyDoctor/getPrescriptionCompanyPage", this::companies);
        server.sc("prescribe/doctorsListOptimization", this::companyDoctors);
        server.sc("hospital/getHospitalMemberList", this::companyMembers);
        server.sc("hospitalLevel/getHospitalLevel", r -> Store.sorted(db.where("hospitalLevel", l -> true), "level"));
        server.sc("prescribe/doctorJoinHospitalApply", this::joinApply);
        server.sc("prescribe/doctorJoinHospitalApplyRecords", this::joinApplies);
        server.sc("baseArea/getChildrenArea", r -> db.where("area", a -> num(a, "parentId", 0) == r.num("id", 0)));
        server.sc("doctor/getUserLocation", this::userLocation);
        server.sc("prescriptionDrug/getDrugDirectoryCompanyId", this::directoryCompany);
        server.sc("prescription/getPharmacistUnReviewNum", this::unreviewedNum);
        server.sc("prescription/hospitalPharmacistPrescriptions", this::companyPrescriptions);
        server.sc("prescription/hospitalDoctorPrescriptions", this::companyPrescriptions);
        server.sc("prescription/reviewPrescription", this::review);
        server.sc("prescription/takeDrug", this::takeDrug);
        server.sc("prescribe/getDoctorTileList", this::doctorTitles);
        server.sc("prescribe/searchDoctors", this::searchDoctors);
        server.sc("prescribe/member/latestScanDoctor", this::latestScanDoctor);
        server.sc("prescribe/hospitalInviteDoctor", this::inviteDoctor);
        server.sc("prescribe/hospitalInviteDoctorRecords", this::invitations);
        server.sc("prescriptionRequest/save", this::saveRequest);
        server.fr("hospitalMember/getMemberDetectDataInfo", this::detectNotice);
        server.sc("prescriptionRequest/judgePrice", this::judgePrice);
        server.sc("prescriptionRequest/hospitalImagePrescription", this::imagePrescription);
        server.sc("prescription/updatingPrescriptionFiles", this::prescriptionFiles);
        server.sc("doctorMember/getMemberListExcludeVisitCard", this::doctorMembers);
        server.sc("pay/payPrescriptionForAli", r -> payPrescription(r, 1));
        server.sc("pay/payPrescriptionForWx", r -> payPrescription(r, 2));
    }

    /** Where a patient user is (userId), as the user's app last reported it. */
    Object userLocation(Req r) {
        server.session(r);
        JsonObject user = db.byId("user", r.num("userId", 0));
        if (user == null) {
            throw new Refused(400, "用户不存在");
        }
        JsonObject at = new JsonObject();
        for (String key : new String[]{"province", "city", "longitude", "latitude"}) {
            at.addProperty(key, str(user, key));
        }
        return at;
    }

    /** The institution whose drug directory a prescription for the member draws on: the member's, else the doctor's first partner. */
    Object directoryCompany(Req r) {
        server.session(r);
        JsonObject member = db.byId("member", r.num("memberId", 0));
        String company = member == null ? "" : str(member, "companyId");
        if (company.isEmpty()) {
            List<JsonObject> links = Store.sorted(db.where("companyDoctor", l -> num(l, "doctorId", 0) == r.num("doctorId", 0)), "joinTime");
            if (links.isEmpty()) {
                throw new Refused(400, "暂无合作机构，无法开具处方");
            }
            company = str(links.get(0), "companyId");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("companyId", Long.parseLong(company));
        return answer;
    }

    /** The institution a pharmacist or clerk works for (doctorCompany). */
    private long myCompany(Req r) {
        long me = num(server.session(r), "id", 0);
        JsonObject link = db.first("doctorCompany", "doctorId", String.valueOf(me));
        if (link == null) {
            throw new Refused(400, "未加入机构");
        }
        return num(link, "companyId", 0);
    }

    /** How many of the institution's prescriptions wait for the pharmacist's review (status 0). */
    Object unreviewedNum(Req r) {
        long company = myCompany(r);
        JsonObject answer = new JsonObject();
        answer.addProperty("num", db.where("prescription", p -> num(p, "companyId", 0) == company && num(p, "status", 0) == 0).size());
        return answer;
    }

    /** The institution's prescriptions waiting for review (status 0) or reviewed (1: passed or returned), newest first, with their patients. */
    Object companyPrescriptions(Req r) {
        long company = myCompany(r);
        long reviewed = r.num("status", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : db.where("prescription", p -> num(p, "companyId", 0) == company
                && (num(p, "status", 0) != 0) == (reviewed == 1))) {
            JsonObject view = p.deepCopy();
            view.add("memberDto", memberView(p));
            found.add(view);
        }
        found.sort((a, b) -> Long.compare(num(b, "openTime", 0), num(a, "openTime", 0)));
        return Store.page(found, r);
    }

    /** The pharmacist passes (1) or returns (2, with a reason) one of the institution's prescriptions. */
    Object review(Req r) {
        long company = myCompany(r);
        JsonObject p = db.byId("prescription", r.num("id", 0));
        if (p == null || num(p, "companyId", 0) != company) {
            throw new Refused(400, "处方不存在");
        }
        if (num(p, "status", 0) != 0) {
            throw new Refused(400, "处方已审核");
        }
        p.addProperty("status", r.num("status", 0));
        p.addProperty("returnReason", r.str("returnReason"));
        p.addProperty("pharmacistId", num(server.session(r), "id", 0));
        p.addProperty("reviewTime", System.currentTimeMillis());
        r.message = "审核成功";
        return null;
    }

    /** The titles a doctor invited to the institution may hold (a pharmacy invites doctors: type 0). */
    Object doctorTitles(Req r) {
        server.session(r);
        return Store.sorted(db.where("doctorTitle", t -> num(t, "type", -1) == 0), "id");
    }

    /** A passed prescription of the institution by its number (the patient's take-drug code), with its doctor and patient. */
    Object takeDrug(Req r) {
        long company = myCompany(r);
        JsonObject p = db.first("prescription", "prescriptionNumber", r.str("code"));
        if (p == null || num(p, "companyId", 0) != company) {
            throw new Refused(400, "取药码无效");
        }
        JsonObject view = (JsonObject) prescriptionDetail(new Req(idBody(r, num(p, "id", 0))));
        if (view.get("doctorDto") instanceof JsonObject) {
            view.getAsJsonObject("doctorDto").remove("account"); // TakeDrugBean reads the account as a number; the login name isn't one
        }
        return view;
    }

    private static JsonObject idBody(Req r, long id) {
        JsonObject body = r.body.deepCopy();
        body.addProperty("id", id);
        return body;
    }

    /** The doctors cooperating with the caller's institution whose name holds the text. */
    Object searchDoctors(Req r) {
        long company = myCompany(r);
        String name = r.str("nickName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : db.where("companyDoctor", l -> num(l, "companyId", 0) == company && num(l, "role", 1) == 1)) {
            JsonObject doctor = db.byId("doctor", num(link, "doctorId", 0));
            if (doctor != null && str(doctor, "nickName").contains(name)) {
                found.add(doctorView(doctor));
            }
        }
        return Store.page(found, r);
    }

    /** The doctor the member last asked a prescription of at the institution, if any. */
    Object latestScanDoctor(Req r) {
        server.session(r);
        JsonObject last = null;
        for (JsonObject q : db.where("prescriptionRequest", q -> str(q, "memberId").equals(r.str("memberId"))
                && (r.str("companyId").isEmpty() || str(q, "companyId").equals(r.str("companyId"))))) {
            last = q;
        }
        return last == null ? null : doctorView(db.byId("doctor", num(last, "doctorId", 0)));
    }

    private JsonObject doctorView(JsonObject doctor) {
        JsonObject view = doctor.deepCopy();
        view.remove("token");
        view.remove("password");
        view.remove("withdrawPassword");
        view.remove("account"); // TheClerkRoleBean reads the account as a number; the login name isn't one
        JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
        view.addProperty("hospitalName", hospital == null ? null : str(hospital, "name"));
        view.add("hospitalDto", hospital);
        view.add("doctorTitleDto", db.byId("doctorTitle", num(doctor, "doctorTitleId", 0)));
        JsonObject full = db.doctorView(num(doctor, "id", 0)); // the clerk's doctor card: department, title and 擅长
        view.addProperty("departmentName", str(full, "departmentName"));
        view.addProperty("positionName", str(full, "positionName"));
        view.addProperty("remark", str(doctor, "goodAt"));
        return view;
    }

    /** The caller's institution invites a doctor to cooperate; the invitation waits (status 0). */
    Object inviteDoctor(Req r) {
        JsonObject me = server.session(r);
        if (r.str("doctorName").isEmpty() || r.str("doctorHospitalName").isEmpty()) {
            throw new Refused(400, "请填写医生信息");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("inviterId", num(me, "id", 0));
        for (String key : new String[]{"doctorHospitalName", "doctorName", "doctorDepartment", "doctorTitleId", "applyCompanyId"}) {
            invite.addProperty(key, r.str(key));
        }
        invite.addProperty("applyTime", System.currentTimeMillis());
        invite.addProperty("status", 0);
        db.insert("doctorInvite", invite);
        r.message = "提交成功";
        return null;
    }

    /** The caller's invitations, newest first, as the records list shows them. */
    Object invitations(Req r) {
        long me = num(server.session(r), "id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : db.where("doctorInvite", a -> num(a, "inviterId", 0) == me)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", num(a, "id", 0));
            row.addProperty("infoTitle", str(a, "doctorName"));
            row.addProperty("info", str(a, "doctorHospitalName") + " " + str(a, "doctorDepartment"));
            row.addProperty("applyTime", num(a, "applyTime", 0));
            row.addProperty("status", num(a, "status", 0));
            found.add(row);
        }
        found.sort((a, b) -> Long.compare(num(b, "applyTime", 0), num(a, "applyTime", 0)));
        return Store.page(found, r);
    }

    /** Whether to advise a check before a prescription is asked for: the member has no valid result of the last 30 days. */
    Object detectNotice(Req r) {
        server.session(r);
        long since = System.currentTimeMillis() - 30 * Store.DAY;
        boolean notice = db.where("detectRecord", d -> num(d, "memberId", 0) == r.num("memberId", 0)
                && num(d, "valid", 1) == 1 && num(d, "createTime", 0) >= since).isEmpty();
        JsonObject answer = new JsonObject();
        answer.addProperty("notice", notice);
        answer.addProperty("noticeContent", notice ? "该患者近30天内没有检测数据，建议先检测再开处方" : "");
        return answer;
    }

    /** The institution's staff (requestId) asks a doctor (doctorId) for a prescription for a member. */
    Object saveRequest(Req r) {
        server.session(r);
        if (db.byId("doctor", r.num("doctorId", 0)) == null || db.byId("member", r.num("memberId", 0)) == null) {
            throw new Refused(400, "医生或患者不存在");
        }
        JsonObject request = new JsonObject();
        for (String key : new String[]{"doctorId", "memberId", "orderId", "requestId", "requestType", "prescriptionType", "annexId"}) {
            request.addProperty(key, r.str(key));
        }
        JsonObject staff = db.first("doctorCompany", "doctorId", r.str("requestId"));
        request.addProperty("companyId", staff == null ? "" : str(staff, "companyId"));
        request.addProperty("status", 0);
        request.addProperty("createTime", System.currentTimeMillis());
        r.message = "请求已发送";
        return db.insert("prescriptionRequest", request);
    }

    /** Whether the caller's institution can pay the doctor's consultation price (free ones, inviolable 1, always). */
    Object judgePrice(Req r) {
        long company = myCompany(r);
        JsonObject doctor = db.byId("doctor", r.num("doctorId", 0));
        if (doctor == null) {
            throw new Refused(400, "医生不存在");
        }
        JsonObject institution = db.byId("prescriptionCompany", company);
        double price = Double.parseDouble(str(doctor, "consultPrice").isEmpty() ? "0" : str(doctor, "consultPrice"));
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", r.num("inviolable", 0) == 1 || institution != null && price <= num(institution, "balance", 0));
        return answer;
    }

    /** A photographed prescription (image and patient) the institution's staff hands in for the pharmacist (type 5). */
    Object imagePrescription(Req r) {
        JsonObject me = server.session(r);
        long company = myCompany(r);
        if (r.str("prescriptionImg").isEmpty()) {
            throw new Refused(400, "请上传处方图片");
        }
        JsonObject p = db.insert("prescription", new JsonObject());
        p.addProperty("recordId", num(p, "id", 0));
        p.addProperty("prescriptionType", 5);
        p.addProperty("companyId", String.valueOf(company));
        p.addProperty("requestId", num(me, "id", 0));
        for (String key : new String[]{"memberName", "memberAge", "memberSex", "prescriptionImg", "longitude", "latitude", "returnReason"}) {
            p.addProperty(key, r.str(key));
        }
        p.addProperty("status", r.num("status", 0));
        if (r.num("status", 0) != 0) {
            p.addProperty("pharmacistId", num(me, "id", 0));
            p.addProperty("reviewTime", System.currentTimeMillis());
        }
        p.addProperty("openTime", System.currentTimeMillis());
        p.add("detailList", new JsonArray());
        r.message = "提交成功";
        return null;
    }

    /** Keeps a set of uploaded image addresses (jsonData) as one attachment, answered with its id. */
    Object prescriptionFiles(Req r) {
        server.session(r);
        JsonElement images = r.body.get("jsonData");
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) {
            throw new Refused(400, "请上传图片");
        }
        JsonObject annex = new JsonObject();
        annex.add("annexImageArr", images);
        List<String> urls = new ArrayList<>();
        for (JsonElement e : images.getAsJsonArray()) {
            urls.add(e.getAsString());
        }
        annex.addProperty("anneximage", String.join(",", urls));
        return db.insert("prescriptionAnnex", annex);
    }

    /** The doctor's patients (not visit cards), found by name or phone. */
    Object doctorMembers(Req r) {
        long doctor = r.num("doctorId", num(server.session(r), "id", 0));
        String search = r.str("searchCondition");
        return Store.page(db.where("member", m -> num(m, "doctorId", 0) == doctor
                && (search.isEmpty() || str(m, "name").contains(search) || str(m, "phone").contains(search))), r);
    }

    /** Starts paying a prescription (id) with Alipay (1) or WeChat (2): kept waiting, it stays unpaid. */
    Object payPrescription(Req r, int payType) {
        server.session(r);
        JsonObject p = db.byId("prescription", r.num("id", 0));
        if (p == null) {
            throw new Refused(400, "处方不存在");
        }
        if (num(p, "payStatus", 0) != 0) {
            throw new Refused(400, "处方已支付");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("prescriptionId", num(p, "id", 0));
        payment.addProperty("payType", payType);
        payment.addProperty("tradeNo", java.util.UUID.randomUUID().toString().replace("-", ""));
        payment.addProperty("status", 0);
        db.insert("payment", payment);
        String trade = str(payment, "tradeNo");
        JsonObject reply = new JsonObject();
        if (payType == 1) {
            reply.addProperty("orderInfo", "out_trade_no=" + trade + "&total_amount=" + str(p, "price") + "&subject=处方");
        } else {
            reply.addProperty("appid", "wx0000000000000001");
            reply.addProperty("partnerid", "1000000001");
            reply.addProperty("prepayid", "wx" + trade);
            reply.addProperty("package", "Sign=WXPay");
            reply.addProperty("noncestr", trade.substring(0, 16));
            reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.addProperty("sign", trade.toUpperCase());
        }
        return reply;
    }

    /** The prescribing doctor's hospital and department with the patient the prescription is for. */
    Object baseInfo(Req r) {
        server.session(r);
        JsonObject doctor = db.byId("doctor", r.num("doctorId", 0));
        JsonObject member = memberView(r.num("memberId", 0));
        if (doctor == null || member == null) {
            throw new Refused(400, doctor == null ? "医生不存在" : "患者不存在");
        }
        JsonObject view = doctor.deepCopy();
        view.remove("token");
        view.remove("password");
        JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
        JsonObject department = db.byId("department", num(doctor, "departmentId", 0));
        view.addProperty("hospitalName", hospital == null ? null : str(hospital, "name"));
        view.addProperty("departmentName", department == null ? null : str(department, "name"));
        view.add("memberDto", member);
        return view;
    }

    /** The pickers' choices by kind: "1" usage, "2" taking time, "3" frequency, "4" decoction, "5" herbal usage. */
    Object configList(Req r) {
        JsonObject lists = new JsonObject();
        for (int kind = 1; kind <= 5; kind++) {
            JsonArray items = new JsonArray();
            for (JsonObject c : Store.sorted(db.where("prescriptionConfig", c -> true), "sort")) {
                if (num(c, "kind", 0) == kind) {
                    items.add(str(c, "name"));
                }
            }
            lists.add(String.valueOf(kind), items);
        }
        return lists;
    }

    /** Drugs of the asked types whose code starts with, or name holds, the text; of the asked company when one is named. */
    Object searchDrug(Req r) {
        Set<Long> types = new HashSet<>();
        JsonElement typeList = r.body.get("typeList");
        if (typeList != null && typeList.isJsonArray()) {
            for (JsonElement t : typeList.getAsJsonArray()) {
                types.add(Long.parseLong(t.getAsString()));
            }
        }
        String text = r.str("code").toLowerCase();
        String company = r.str("companyId");
        return db.where("drug", d -> (types.isEmpty() || types.contains(num(d, "type", 0)))
                && (company.isEmpty() || company.equals(str(d, "companyId")))
                && (str(d, "code").toLowerCase().startsWith(text) || str(d, "name").contains(r.str("code"))));
    }

    /** Stores a new prescription (or, with an id, replaces the caller's own) for the doctor to send to the patient. */
    Object createPrescription(Req r) {
        JsonObject me = server.session(r);
        JsonObject member = db.byId("member", r.num("memberId", 0));
        if (member == null) {
            throw new Refused(400, "患者不存在");
        }
        JsonElement details = r.body.get("detailList");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) {
            throw new Refused(400, "请添加药品");
        }
        JsonObject p = r.str("id").isEmpty() ? null : db.byId("prescription", r.num("id", 0));
        if (p != null && num(p, "doctorId", 0) != num(me, "id", 0)) {
            throw new Refused(400, "无权修改该处方");
        }
        if (p == null) {
            p = db.insert("prescription", new JsonObject());
            p.addProperty("recordId", num(p, "id", 0));
        }
        p.addProperty("doctorId", num(me, "id", 0));
        p.addProperty("memberId", num(member, "id", 0));
        for (String key : new String[]{"orderId", "prescriptionRequestId", "companyId", "allergies", "diagnosticResult", "medicalAdvice"}) {
            p.addProperty(key, r.str(key));
        }
        p.addProperty("prescriptionType", r.num("prescriptionType", 0));
        p.add("detailList", details);
        p.addProperty("status", 0);
        p.addProperty("openTime", System.currentTimeMillis());
        r.message = "处方推送成功";
        return null;
    }

    /** The doctor's prescriptions of a kind (of one patient when memberId is given), newest first: 1 the drug ones (herbal, western, patent), 4 monitoring, 5 photographed. */
    Object doctorPrescriptions(Req r) {
        long doctorId = r.num("doctorId", num(server.session(r), "id", 0));
        long kind = r.num("prescriptionType", 1);
        List<JsonObject> found = new ArrayList<>();
        long memberId = r.num("memberId", 0);
        for (JsonObject p : db.where("prescription", p -> num(p, "doctorId", 0) == doctorId
                && (memberId == 0 || num(p, "memberId", 0) == memberId))) {
            long type = num(p, "prescriptionType", 0);
            if (kind == 1 ? type >= 1 && type <= 3 : type == kind) {
                JsonObject view = p.deepCopy();
                view.add("memberDto", memberView(num(p, "memberId", 0)));
                found.add(view);
            }
        }
        found.sort((a, b) -> Long.compare(num(b, "openTime", 0), num(a, "openTime", 0)));
        return Store.page(found, r);
    }

    /** One prescription with its doctor, hospital, patient and reviewing pharmacist's signature; each drug line under its drug's id (the editor sends it back as drugId). */
    Object prescriptionDetail(Req r) {
        server.session(r);
        JsonObject p = db.byId("prescription", r.num("id", 0));
        if (p == null) {
            throw new Refused(400, "处方不存在");
        }
        JsonObject view = p.deepCopy();
        JsonObject doctor = db.byId("doctor", num(p, "doctorId", 0));
        if (doctor != null) {
            JsonObject d = doctor.deepCopy();
            d.remove("token");
            d.remove("password");
            d.remove("withdrawPassword");
            JsonObject department = db.byId("department", num(doctor, "departmentId", 0));
            d.addProperty("departmentName", department == null ? null : str(department, "name"));
            view.add("doctorDto", d);
            view.add("hospitalDto", db.byId("hospital", num(doctor, "hospitalId", 0)));
        }
        view.add("memberDto", memberView(p));
        JsonObject pharmacist = db.byId("doctor", num(p, "pharmacistId", 0));
        if (pharmacist != null) {
            view.addProperty("pharmacistSign", str(pharmacist, "doctorSign")); // the reviewer's stored signature (setMySign)
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("detailList")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("id", num(line, "drugId", 0));
            details.add(line);
        }
        view.add("detailList", details);
        return view;
    }

    /** The requesting doctor's prescriptions (of one patient when memberId is given), newest first, with patient and doctor. */
    Object memberPrescriptions(Req r) {
        long doctorId = r.num("requesId", num(server.session(r), "id", 0));
        String memberId = r.str("memberId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : db.where("prescription", p -> num(p, "doctorId", 0) == doctorId
                && (memberId.isEmpty() || str(p, "memberId").equals(memberId)))) {
            JsonObject view = p.deepCopy();
            view.add("memberDto", memberView(num(p, "memberId", 0)));
            view.add("doctorDto", db.byId("doctor", doctorId));
            found.add(view);
        }
        found.sort((a, b) -> Long.compare(num(b, "openTime", 0), num(a, "openTime", 0)));
        return Store.page(found, r);
    }

    /**
     * A member as the prescription screens read it: age as a birth date (MemberBean.getAgeInteger,
     * MyUtil.getAge), which the app's untyped Gson passes through as it is (a number turns into "58.0").
     */
    private JsonObject memberView(long id) {
        JsonObject member = db.byId("member", id);
        return member == null ? null : withBirthDate(member.deepCopy());
    }

    private static JsonObject withBirthDate(JsonObject member) {
        member.addProperty("age", (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - num(member, "age", 0)) + "-01-01");
        return member;
    }

    /** A prescription's patient: its member, or for a photographed one (no memberId) the name, sex and age it was handed in with. */
    private JsonObject memberView(JsonObject p) {
        if (num(p, "memberId", 0) != 0) {
            return memberView(num(p, "memberId", 0));
        }
        JsonObject member = new JsonObject();
        member.addProperty("name", str(p, "memberName"));
        member.addProperty("sex", num(p, "memberSex", 0));
        member.addProperty("age", num(p, "memberAge", 0));
        return withBirthDate(member);
    }

    /** One prescription as the print reads it: doctor with hospital, department and title, pharmacist, drug lines, and the hospital's print advert. */
    Object printDetail(Req r) {
        JsonObject view = (JsonObject) prescriptionDetail(r);
        JsonObject doctor = view.getAsJsonObject("doctorDto");
        if (doctor != null) {
            JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
            doctor.add("hospitalDto", hospital);
            doctor.addProperty("hospitalName", hospital == null ? "" : str(hospital, "name"));
            doctor.add("departmentDto", db.byId("department", num(doctor, "departmentId", 0)));
            doctor.add("doctorTitleDto", db.byId("doctorTitle", num(doctor, "doctorTitleId", 0)));
            List<JsonObject> adverts = db.where("prescriptionAdvertising", a -> num(a, "hospitalId", 0) == num(doctor, "hospitalId", 0));
            view.add("advertisingDto", adverts.isEmpty() ? null : adverts.get(0));
        }
        view.add("pharmacistDto", db.byId("doctor", num(view, "pharmacistId", 0)));
        return view;
    }

    /** The institutions the caller cooperates with, with the time the caller joined each. */
    Object companies(Req r) {
        long me = num(server.session(r), "id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : Store.sorted(db.where("companyDoctor", l -> num(l, "doctorId", 0) == me), "joinTime")) {
            JsonObject company = db.byId("prescriptionCompany", num(link, "companyId", 0));
            if (company != null) {
                JsonObject view = company.deepCopy();
                view.addProperty("joinTime", num(link, "joinTime", 0));
                found.add(view);
            }
        }
        return Store.page(found, r);
    }

    /** The doctors cooperating with an institution, for its staff to ask a prescription of. */
    Object companyDoctors(Req r) {
        server.session(r);
        long company = r.num("companyId", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : db.where("companyDoctor", l -> num(l, "companyId", 0) == company && num(l, "role", 1) == 1)) {
            JsonObject doctor = db.byId("doctor", num(link, "doctorId", 0));
            if (doctor != null) {
                found.add(doctorView(doctor));
            }
        }
        return Store.page(found, r);
    }

    /** The caller asks the platform to take an institution on as a partner; it waits to be followed up (status 0). */
    Object joinApply(Req r) {
        JsonObject me = server.session(r);
        if (r.str("hospitalName").isEmpty()) {
            throw new Refused(400, "请输入机构名称");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("doctorId", num(me, "id", 0));
        for (String key : new String[]{"hospitalName", "hospitalAddress", "cityId", "hospitalType", "natureType"}) {
            apply.addProperty(key, r.str(key));
        }
        apply.addProperty("applyTime", System.currentTimeMillis());
        apply.addProperty("status", 0);
        db.insert("joinApply", apply);
        r.message = "提交成功";
        return null;
    }

    /** The caller's partner applications, newest first, as the records list shows them. */
    Object joinApplies(Req r) {
        JsonObject me = server.session(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : db.where("joinApply", a -> num(a, "doctorId", 0) == num(me, "id", 0))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", num(a, "id", 0));
            row.addProperty("infoTitle", str(a, "hospitalName"));
            row.addProperty("info", "申请人：" + str(me, "name"));
            row.addProperty("applyTime", num(a, "applyTime", 0));
            row.addProperty("status", num(a, "status", 0));
            found.add(row);
        }
        found.sort((a, b) -> Long.compare(num(b, "applyTime", 0), num(a, "applyTime", 0)));
        return Store.page(found, r);
    }

    /** The patients an institution's staff registered (companyId), found by name or phone when a search is asked. */
    Object companyMembers(Req r) {
        server.session(r);
        String company = r.str("companyId");
        String search = r.str("searchCondition");
        return Store.page(db.where("member", m -> !company.isEmpty() && company.equals(str(m, "companyId"))
                && (search.isEmpty() || str(m, "name").contains(search) || str(m, "phone").contains(search))), r);
    }
}
