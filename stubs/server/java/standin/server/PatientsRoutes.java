// Part of the stand-in for the app's REST server: the routes of the patient jobs (patient tab and labels,
// patient detail, add patient, group message and coupons, recommend services), answered from the store.
// A doctor's patients are the doctorMember records (doctorId, memberId, labelIds); a patient has bought a
// service when a paid memberOrder of that doctor names it.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.num;
import static standin.server.Store.str;

class PatientsRoutes {

    private final StandInServer server;
    private final Store db;

    PatientsRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        // Every patient has an IM user id; the seed leaves it out where it is the usual one (imId).
        for (JsonObject member : db.all("member")) {
            if (str(member, "ryId").isEmpty()) {
                member.addProperty("ryId", imId(member));
            }
        }
        server.sc("doctorMember/getDoctorMemberLabel", this::labels);
        server.sc("doctorMember/addDoctorMemberLabel", this::addLabel);
        server.sc("doctorMember/delLabel", this::deleteLabel);
        server.sc("doctorMember/getNewMemberList", this::patients);
        server.sc("hospitalMember/getHospitalMemberPage", this::hospitalMembers);
        server.sc("doctorMember/getLabelMemberList", this::labelPatients);
        server.sc("doctorMember/addDoctorLabelMember", r -> labelPatients(r, true));
        server.sc("doctorMember/delMember", r -> labelPatients(r, false));
        server.sc("doctorMember/getMemberDetail", this::patientDetail);
        server.sc("doctorMember/updateMemberLabel", this::setPatientLabels);
        server.sc("doctorMember/del", this::deletePatient);
        server.sc("doctorMember/invite/download", this::inviteToApp);
        server.sc("member/getMemberByPhone", this::memberByPhone);
        server.sc("member/getMemberByID", r -> {
            me(r);
            JsonObject member = db.byId("member", r.num("memberId", 0));
            if (member == null) {
                throw new Refused(400, "该用户不存在");
            }
            return member;
        });
        server.fr("member/getMemberLabel", this::memberLabel);
        server.sc("user/scanQRCodeInfo", this::memberByInviteCode);
        server.sc("user/scanQRCode", this::bindByInviteCode);
        server.sc("doctorMember/addMember", this::addPatient);
        server.sc("serv/getDoctorDiscount", this::coupons);
        server.sc("message/batchSendSystemMessage", this::sendSystemMessage);
        server.sc("doctorMember/recommend/serves", this::recommendServes);
        server.sc("doctorMember/to/recommend", this::recommend);
        server.sc("quickConsultationHospital/getPageApp", this::quickConsultationHospitals);
        server.sc("quickConsultation/getPageApp", this::quickConsultations);
        server.sc("healthRiskType/getAllTypeList", r -> Store.sorted(new ArrayList<>(db.all("healthRiskType")), "id"));
        server.sc("healthCheck/getPageApp", r -> Store.page(Store.sorted(db.where("healthCheck", c -> num(c, "type", 0) == r.num("type", 0)
                && num(c, "healthRiskTypeId", 0) == r.num("healthRiskTypeId", 0)), "id"), r));
        server.sc("healthCheck/getDetail", this::healthCheck);
        server.sc("healthMap/member/disease/list", this::memberDiseases);
        server.fr("healthMap/member/imgType", this::memberPortrait);
        server.sc("healthMap/member/disease/subDiseases", this::subDiseases);
        server.fr("healthMap/member/target/statistics", this::targetStatistics);
        server.sc("healthMap/member/target/states", this::targetsInState);
        server.sc("healthMap/member/target/history/detail", r -> Store.page(Store.sorted(db.where("memberTargetHistory",
                h -> num(h, "memberDiseaseId", 0) == r.num("memberDiseaseId", 0) && num(h, "targetId", 0) == r.num("targetId", 0)), "testTime"), r));
        server.fr("healthMap/disease/aboutContent", this::diseaseAbout);
        server.sc("ultrasound/getPageAPP", this::ultrasounds);
        server.sc("ultrasound/getDetail", this::ultrasound);
        server.sc("imageReport/getPageAPPForDoctor", this::imageReports);
        server.sc("doctor/getQuestionsAnswers", this::questionsAnswers);
        server.sc("orderUseRecord/getInterrogationRecord", this::interrogationRecords);
        server.sc("hospitalGeo/getNearbyHospitals", this::nearbyHospitals);
        server.sc("physicalBusiness/getPageApp", this::physicalBusinesses);
        server.sc("physical/getPageApp", this::physicals);
        server.sc("doctor/getAllWdStudio", this::studios);
        server.sc("doctor/getDoctorsAndServp", this::studioPackages);
        server.sc("hotDisease/getHotDiseaseList", r -> hotItems("hotDisease", "diseaseId", 0));
        server.sc("department/getHotDepartmentByServiceType", r -> hotItems("hotDepartment", "departmentId", r.num("serviceType", 0)));
        server.sc("doctorMember/hospital/area", this::doctorProvince);
    }

    private long me(Req r) {
        return num(server.session(r), "id", 0);
    }

    /** A patient's IM id: that of its app user ("u_<userId>_+86-<phone>"), or in that shape by its own id when it has none. */
    private String imId(JsonObject member) {
        JsonObject user = db.first("user", "memberId", str(member, "id"));
        return user != null ? str(user, "ryUserId") : "u_" + str(member, "id") + "_+86-" + str(member, "phone");
    }

    private List<JsonObject> relations(long doctorId) {
        return db.where("doctorMember", d -> num(d, "doctorId", 0) == doctorId);
    }

    private JsonObject relation(long doctorId, long memberId) {
        List<JsonObject> found = db.where("doctorMember", d -> num(d, "doctorId", 0) == doctorId
                && num(d, "memberId", 0) == memberId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean hasLabel(JsonObject relation, String labelId) {
        JsonArray ids = relation.getAsJsonArray("labelIds");
        if (ids != null) {
            for (JsonElement id : ids) {
                if (id.getAsString().equals(labelId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The doctor's own labels, each with the count of the doctor's patients carrying it. */
    Object labels(Req r) {
        long me = me(r);
        List<JsonObject> labels = new ArrayList<>();
        for (JsonObject label : Store.sorted(db.where("doctorMemberLabel", l -> num(l, "doctorId", 0) == me), "id")) {
            JsonObject view = label.deepCopy();
            view.addProperty("memberCount", relations(me).stream().filter(d -> hasLabel(d, str(label, "id"))).count());
            labels.add(view);
        }
        return labels;
    }

    Object addLabel(Req r) {
        long me = me(r);
        String name = r.str("name").trim();
        if (name.isEmpty()) {
            throw new Refused(400, "标签名称不能为空");
        }
        if (!db.where("doctorMemberLabel", l -> num(l, "doctorId", 0) == me && str(l, "name").equals(name)).isEmpty()) {
            throw new Refused(400, "标签已存在");
        }
        JsonObject label = new JsonObject();
        label.addProperty("doctorId", me);
        label.addProperty("name", name);
        label.addProperty("systemLabel", 0);
        label.addProperty("isDelete", 0);
        r.message = "添加成功";
        return db.insert("doctorMemberLabel", label);
    }

    /** Deletes one of the doctor's labels and takes it off the doctor's patients. */
    Object deleteLabel(Req r) {
        long me = me(r);
        JsonObject label = db.byId("doctorMemberLabel", r.num("doctorMemberLabelId", 0));
        if (label == null || num(label, "doctorId", 0) != me) {
            throw new Refused(400, "标签不存在");
        }
        db.delete("doctorMemberLabel", num(label, "id", 0));
        for (JsonObject d : relations(me)) {
            JsonArray kept = new JsonArray();
            if (d.has("labelIds")) {
                for (JsonElement id : d.getAsJsonArray("labelIds")) {
                    if (!id.getAsString().equals(str(label, "id"))) {
                        kept.add(id);
                    }
                }
            }
            d.add("labelIds", kept);
        }
        r.message = "删除成功";
        return null;
    }

    private boolean bought(long doctorId, long memberId) {
        return !db.where("memberOrder", o -> num(o, "doctorId", 0) == doctorId && num(o, "memberId", 0) == memberId
                && num(o, "payStatus", 0) == 1).isEmpty();
    }

    /** A patient as the lists read it (PatientBean): the member's record with its ids and newest order. */
    private JsonObject patientView(JsonObject member, long doctorId) {
        JsonObject view = member.deepCopy();
        view.addProperty("memberId", str(member, "id"));
        view.addProperty("visitCardId", "");
        view.addProperty("registered", num(member, "registered", 1));
        view.addProperty("checkStatus", bought(doctorId, num(member, "id", 0)) ? 1 : 0);
        List<JsonObject> orders = Store.sorted(db.where("memberOrder", o -> num(o, "doctorId", 0) == doctorId
                && num(o, "memberId", 0) == num(member, "id", 0) && num(o, "payStatus", 0) == 1), "createTime");
        if (!orders.isEmpty()) {
            JsonObject order = new JsonObject();
            order.addProperty("id", num(orders.get(orders.size() - 1), "id", 0));
            order.addProperty("tradeName", str(orders.get(orders.size() - 1), "tradeName"));
            view.add("orderInfoDto", order);
        }
        return view;
    }

    /**
     * The doctor's patients, newest first: type 1 those who bought a service, 2 the others; narrowed by
     * label and by a search on name or phone. Each row carries the whole count in totalNum.
     */
    Object patients(Req r) {
        long me = me(r);
        long type = r.num("type", 0);
        String labelId = r.str("doctorMemberLabelId");
        String search = r.str("searchCondition").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : relations(me)) {
            JsonObject member = db.byId("member", num(d, "memberId", 0));
            if (member == null
                    || type == 1 && !bought(me, num(member, "id", 0))
                    || type == 2 && bought(me, num(member, "id", 0))
                    || !labelId.isEmpty() && !hasLabel(d, labelId)
                    || !search.isEmpty() && !str(member, "name").contains(search) && !str(member, "phone").contains(search)) {
                continue;
            }
            JsonObject row = patientView(member, me);
            row.addProperty("createTime", num(d, "createTime", 0));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime", 0)).reversed());
        StandInServer.Page page = Store.page(rows, r);
        for (JsonObject row : page.items) {
            row.addProperty("totalNum", page.total);
        }
        return page;
    }

    /** The members of the doctor's institution: patients of any of its doctors, found by name or phone. */
    Object hospitalMembers(Req r) {
        long me = me(r);
        long hospitalId = num(db.byId("doctor", me), "hospitalId", 0);
        List<Long> doctors = new ArrayList<>();
        for (JsonObject doctor : db.where("doctor", o -> num(o, "hospitalId", 0) == hospitalId)) {
            doctors.add(num(doctor, "id", 0));
        }
        String search = r.str("searchCondition").trim();
        List<JsonObject> rows = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (JsonObject d : db.where("doctorMember", d -> doctors.contains(num(d, "doctorId", 0)))) {
            JsonObject member = db.byId("member", num(d, "memberId", 0));
            if (member == null || seen.contains(num(member, "id", 0))
                    || !search.isEmpty() && !str(member, "name").contains(search) && !str(member, "phone").contains(search)) {
                continue;
            }
            seen.add(num(member, "id", 0));
            rows.add(patientView(member, me));
        }
        return Store.page(rows, r);
    }

    /**
     * For the label screen: the doctor's patients who bought a service (type 1) or not (2), each with
     * checkStatus 1 when it carries the label asked; totalNum counts those that carry it.
     */
    Object labelPatients(Req r) {
        long me = me(r);
        String labelId = r.str("doctorMemberLabelId");
        Req all = new Req(r.body.deepCopy());
        all.body.addProperty("doctorMemberLabelId", "");
        all.body.remove("pageSize");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : ((StandInServer.Page) patients(all)).items) {
            JsonObject view = new JsonObject();
            for (String key : new String[]{"memberId", "name", "headImageUrl", "age", "sex"}) {
                view.add(key, row.get(key));
            }
            view.addProperty("checkStatus", hasLabel(relation(me, num(row, "id", 0)), labelId) ? 1 : 0);
            rows.add(view);
        }
        return new StandInServer.Page(Store.page(rows, r).items, rows.stream().filter(v -> num(v, "checkStatus", 0) == 1).count());
    }

    /**
     * Puts the label on (or takes it off) the doctor's patients listed in memberIdList. Adding with type 2
     * (分组管理's 保存) sends the label's whole member list: the doctor's other patients lose it.
     */
    Object labelPatients(Req r, boolean add) {
        long me = me(r);
        JsonObject label = db.byId("doctorMemberLabel", r.num("doctorMemberLabelId", 0));
        if (label == null || num(label, "doctorId", 0) != me) {
            throw new Refused(400, "标签不存在");
        }
        List<Long> listed = new ArrayList<>();
        JsonElement ids = r.body.get("memberIdList");
        if (ids != null && ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(id -> listed.add(id.getAsLong()));
        }
        boolean replace = add && r.num("type", 0) == 2;
        for (JsonObject relation : relations(me)) {
            boolean named = listed.contains(num(relation, "memberId", 0));
            if (!named && !replace) {
                continue;
            }
            JsonArray kept = new JsonArray();
            if (relation.has("labelIds")) {
                for (JsonElement l : relation.getAsJsonArray("labelIds")) {
                    if (!l.getAsString().equals(str(label, "id"))) {
                        kept.add(l);
                    }
                }
            }
            if (add && named) {
                kept.add(num(label, "id", 0));
            }
            relation.add("labelIds", kept);
        }
        r.message = "保存成功";
        return null;
    }

    /**
     * One of the doctor's patients (or a patient whom a follow-up order of the doctor's team carries) with the
     * doctor's labels on it and the orders placed with the doctor.
     */
    Object patientDetail(Req r) {
        long me = me(r);
        JsonObject member = db.byId("member", r.num("memberId", 0));
        JsonObject relation = member == null ? null : relation(me, num(member, "id", 0));
        if (relation == null && (member == null || !teamPatient(me, num(member, "id", 0)))) {
            throw new Refused(400, "患者不存在");
        }
        JsonObject view = patientView(member, me);
        JsonArray labels = new JsonArray();
        for (JsonObject label : db.where("doctorMemberLabel", l -> relation != null && hasLabel(relation, str(l, "id")))) {
            labels.add(label);
        }
        view.add("doctorMemberLabelDtos", labels);
        JsonArray orders = new JsonArray();
        for (JsonObject order : Store.sorted(db.where("memberOrder", o -> num(o, "doctorId", 0) == me
                && num(o, "memberId", 0) == num(member, "id", 0)), "createTime")) {
            orders.add(order);
        }
        view.add("orderList", orders);
        return view;
    }

    /** Whether a follow-up order of a team (studio) the doctor owns or is a member of carries the patient. */
    private boolean teamPatient(long doctorId, long memberId) {
        return db.all("pkgDoctorOrder").stream().anyMatch(o -> {
            long studioId = num(o, "studioId", 0);
            JsonObject studio = db.byId("wdStudio", studioId);
            return num(o, "memberId", 0) == memberId && studio != null && (num(studio, "doctorId", 0) == doctorId
                    || !db.where("wdStudioMember", m -> num(m, "studioId", 0) == studioId && num(m, "doctorId", 0) == doctorId).isEmpty());
        });
    }

    /** The labels the asking doctor put on a member, their names in one line (MemberBiaoqianBean). */
    Object memberLabel(Req r) {
        long me = me(r);
        JsonObject member = db.byId("member", r.num("memberId", 0));
        if (member == null) {
            throw new Refused(400, "该用户不存在");
        }
        JsonObject relation = relation(me, num(member, "id", 0));
        List<String> names = new ArrayList<>();
        for (JsonObject label : Store.sorted(db.where("doctorMemberLabel", l -> relation != null && hasLabel(relation, str(l, "id"))), "id")) {
            names.add(str(label, "name"));
        }
        JsonObject view = new JsonObject();
        view.addProperty("id", num(member, "id", 0));
        view.addProperty("headImageUrl", str(member, "headImageUrl"));
        view.addProperty("label", String.join(" ", names));
        view.addProperty("totalNum", names.size());
        return view;
    }

    /** Replaces the labels the doctor put on a patient. */
    Object setPatientLabels(Req r) {
        long me = me(r);
        JsonObject relation = relation(me, r.num("memberId", 0));
        if (relation == null) {
            throw new Refused(400, "患者不存在");
        }
        JsonArray ids = new JsonArray();
        JsonElement list = r.body.get("doctorMemberLabelIdList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement id : list.getAsJsonArray()) {
                JsonObject label = db.first("doctorMemberLabel", "id", id.getAsString());
                if (label == null || num(label, "doctorId", 0) != me) {
                    throw new Refused(400, "标签不存在");
                }
                ids.add(num(label, "id", 0));
            }
        }
        relation.add("labelIds", ids);
        r.message = "修改成功";
        return null;
    }

    /** Ends the doctor's care of a patient (the member stays); type tells how the doctor chose to delete. */
    Object deletePatient(Req r) {
        long me = me(r);
        JsonObject relation = relation(me, r.num("memberId", 0));
        if (relation == null) {
            throw new Refused(400, "患者不存在");
        }
        db.delete("doctorMember", num(relation, "id", 0));
        if (r.num("type", 1) == 2) { // 删除患者及其记录: the doctor's records of the patient go too
            for (String kind : new String[]{"ultrasound", "imageReport", "questionAnswer"}) {
                db.all(kind).removeIf(o -> num(o, "doctorId", 0) == me && num(o, "memberId", 0) == r.num("memberId", 0));
            }
        }
        r.message = "删除成功";
        return null;
    }

    /** Sends the app's download invitation to a patient (the stand-in's SMS goes to its log and the store). */
    Object inviteToApp(Req r) {
        long me = me(r);
        JsonObject member = db.byId("member", r.num("memberId", 0));
        if (member == null) {
            member = db.first("member", "phone", r.str("memberId"));
        }
        if (member == null || relation(me, num(member, "id", 0)) == null) {
            throw new Refused(400, "患者不存在");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("doctorId", me);
        invite.addProperty("memberId", num(member, "id", 0));
        invite.addProperty("phone", str(member, "phone"));
        invite.addProperty("createTime", System.currentTimeMillis());
        db.insert("appInvite", invite);
        System.out.println("[stand-in server] SMS to " + str(member, "phone") + ": invitation to the app");
        r.message = "邀请成功";
        return null;
    }

    Object memberByPhone(Req r) {
        me(r);
        JsonObject member = r.str("phone").isEmpty() ? null : db.first("member", "phone", r.str("phone"));
        if (member == null) {
            throw new Refused(400, "该用户未注册");
        }
        JsonObject view = member.deepCopy();
        view.addProperty("idCardClear", str(member, "idCard"));
        return view;
    }

    Object memberByInviteCode(Req r) {
        me(r);
        JsonObject member = r.str("inviteCode").isEmpty() ? null : db.first("member", "inviteCode", r.str("inviteCode"));
        if (member == null) {
            throw new Refused(400, "二维码无效");
        }
        return member;
    }

    /** A scanned member card (its inviteCode) puts that member under the scanning doctor's care. */
    Object bindByInviteCode(Req r) {
        long me = me(r);
        JsonObject member = (JsonObject) memberByInviteCode(r);
        if (relation(me, num(member, "id", 0)) == null) {
            JsonObject relation = new JsonObject();
            relation.addProperty("doctorId", me);
            relation.addProperty("memberId", num(member, "id", 0));
            relation.addProperty("addType", 2);
            relation.addProperty("createTime", System.currentTimeMillis());
            relation.add("labelIds", new JsonArray());
            db.insert("doctorMember", relation);
        }
        return member;
    }

    /**
     * Adds a patient by phone (addType 1), QR code (2) or ID card (3): the member of that phone, else a new
     * one from memberDto, comes under the doctor's care with the labels chosen.
     */
    Object addPatient(Req r) {
        long me = me(r);
        JsonObject dto = r.body.has("memberDto") && r.body.get("memberDto").isJsonObject()
                ? r.body.getAsJsonObject("memberDto") : new JsonObject();
        String phone = str(dto, "phone");
        if (phone.isEmpty()) {
            throw new Refused(400, "手机号不能为空");
        }
        JsonObject member = db.first("member", "phone", phone);
        if (member == null) {
            member = new JsonObject();
            for (String key : new String[]{"phone", "name", "age", "idCard", "sex", "headImageUrl"}) {
                if (dto.has(key)) {
                    member.add(key, dto.get(key));
                }
            }
            member.addProperty("createTime", System.currentTimeMillis());
            member.addProperty("registered", 0);
            db.insert("member", member);
            member.addProperty("ryId", imId(member));
        } else if (relation(me, num(member, "id", 0)) != null) {
            throw new Refused(400, "该患者已是您的患者");
        }
        JsonObject relation = new JsonObject();
        relation.addProperty("doctorId", me);
        relation.addProperty("memberId", num(member, "id", 0));
        relation.addProperty("addType", r.num("addType", 1));
        relation.addProperty("createTime", System.currentTimeMillis());
        relation.add("labelIds", new JsonArray());
        db.insert("doctorMember", relation);
        Req labels = new Req(new JsonObject());
        labels.body.addProperty("token", r.str("token"));
        labels.body.addProperty("memberId", num(member, "id", 0));
        if (r.body.has("doctorMemberLabelIdList")) {
            labels.body.add("doctorMemberLabelIdList", r.body.get("doctorMemberLabelIdList"));
        }
        setPatientLabels(labels);
        r.message = "添加成功";
        return patientView(member, me);
    }

    /** The doctor's coupons still on offer. */
    Object coupons(Req r) {
        long me = me(r);
        return Store.sorted(db.where("doctorCoupon", c -> num(c, "doctorId", 0) == me && num(c, "isDelete", 0) == 0), "id");
    }

    /** Stores one system message for each IM user id listed, from the calling doctor. */
    Object sendSystemMessage(Req r) {
        long me = me(r);
        JsonElement to = r.body.get("toUserIdList");
        if (to == null || !to.isJsonArray() || to.getAsJsonArray().size() == 0) {
            throw new Refused(400, "请添加接收者");
        }
        for (JsonElement id : to.getAsJsonArray()) {
            JsonObject message = new JsonObject();
            message.addProperty("fromDoctorId", me);
            message.addProperty("toUserId", id.isJsonNull() ? "" : id.getAsString());
            message.addProperty("type", r.str("type"));
            message.addProperty("message", r.str("message"));
            message.addProperty("extra", r.str("extra"));
            message.addProperty("createTime", System.currentTimeMillis());
            db.insert("systemMessage", message);
        }
        r.message = "发送成功";
        return null;
    }

    Object recommendServes(Req r) {
        me(r);
        return Store.sorted(new ArrayList<>(db.all("recommendServe")), "id");
    }

    /** Records the doctor's recommendation of the services listed (serveIds) to the patients listed (memberIds). */
    Object recommend(Req r) {
        long me = me(r);
        JsonElement members = r.body.get("memberIds");
        JsonElement serves = r.body.get("serveIds");
        if (members == null || !members.isJsonArray() || members.getAsJsonArray().size() == 0) {
            throw new Refused(400, "请选择患者");
        }
        if (serves == null || !serves.isJsonArray() || serves.getAsJsonArray().size() == 0) {
            throw new Refused(400, "请选择服务");
        }
        for (JsonElement member : members.getAsJsonArray()) {
            for (JsonElement serve : serves.getAsJsonArray()) {
                JsonObject recommendation = new JsonObject();
                recommendation.addProperty("doctorId", me);
                recommendation.addProperty("type", r.num("type", 0));
                recommendation.addProperty("memberId", member.getAsString());
                recommendation.addProperty("serveId", serve.getAsString());
                recommendation.addProperty("createTime", System.currentTimeMillis());
                db.insert("recommendation", recommendation);
            }
        }
        r.message = "推荐成功";
        // The result screen (patientRecommandRelutActivity) shows the object as its success text.
        return "已向" + members.getAsJsonArray().size() + "位患者推荐服务";
    }

    /** The hospitals offering quick consultations (hospitalId 0: all of them). */
    Object quickConsultationHospitals(Req r) {
        long hospitalId = r.num("hospitalId", 0);
        return Store.page(Store.sorted(db.where("quickConsultationHospital", h -> hospitalId == 0
                || num(h, "hospitalId", 0) == hospitalId), "id"), r);
    }

    /** A hospital's quick-consultation services. */
    Object quickConsultations(Req r) {
        return Store.page(Store.sorted(db.where("quickConsultation", q -> num(q, "hospitalId", 0) == r.num("hospitalId", 0)), "id"), r);
    }

    /** The health-map diseases recorded for a patient. */
    Object memberDiseases(Req r) {
        me(r);
        return Store.sorted(db.where("memberDisease", d -> num(d, "memberId", 0) == r.num("memberId", 0)), "healthMapDiseaseId");
    }

    /** The patient's name and portrait for the health map (portrait 1 unless the member names another). */
    Object memberPortrait(Req r) {
        me(r);
        JsonObject member = db.byId("member", r.num("memberId", 0));
        if (member == null) {
            throw new Refused(400, "患者不存在");
        }
        JsonObject view = new JsonObject();
        view.addProperty("memberId", num(member, "id", 0));
        view.addProperty("name", str(member, "name"));
        view.addProperty("headImageUrl", str(member, "headImageUrl"));
        view.addProperty("portraitImgType", num(member, "portraitImgType", 1));
        return view;
    }

    Object subDiseases(Req r) {
        me(r);
        return db.where("memberSubDisease", d -> num(d, "memberId", 0) == r.num("memberId", 0)
                && num(d, "diseaseId", 0) == r.num("diseaseId", 0));
    }

    private List<JsonObject> targets(Req r, String diseaseKey) {
        return db.where("memberTarget", t -> num(t, "memberId", 0) == r.num("memberId", 0)
                && num(t, "diseaseId", 0) == r.num(diseaseKey, 0));
    }

    /** How many of the patient's indicators for a disease stand in each state (1 abnormal, 2 warning, 3 normal). */
    Object targetStatistics(Req r) {
        me(r);
        JsonArray states = new JsonArray();
        for (long state = 1; state <= 3; state++) {
            long s = state;
            JsonObject count = new JsonObject();
            count.addProperty("stateId", state);
            count.addProperty("num", targets(r, "healthMapDiseaseId").stream().filter(t -> num(t, "stateId", 0) == s).count());
            states.add(count);
        }
        JsonObject view = new JsonObject();
        view.add("states", states);
        return view;
    }

    /** The patient's indicators for a disease that stand in the state asked. */
    Object targetsInState(Req r) {
        me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : targets(r, "diseaseId")) {
            if (num(t, "stateId", 0) == r.num("stateId", 0)) {
                list.add(t);
            }
        }
        return list;
    }

    /** What the health map tells about one of its diseases. */
    Object diseaseAbout(Req r) {
        me(r);
        JsonObject disease = db.byId("healthMapDisease", r.num("id", 0));
        if (disease == null) {
            throw new Refused(400, "疾病不存在");
        }
        JsonObject view = new JsonObject();
        view.addProperty("aboutContent", str(disease, "aboutContent"));
        return view;
    }

    /** A patient's colour ultrasound reports, newest first, with the patient and the reading doctor joined in. */
    Object ultrasounds(Req r) {
        me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : db.where("ultrasound", u -> num(u, "memberId", 0) == r.num("memberId", 0))) {
            list.add(ultrasoundView(u));
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "lastUpdateTime", 0)).reversed());
        return list;
    }

    /** One ultrasound report by id (LookUITransonicActivity), in the list's shape. */
    Object ultrasound(Req r) {
        me(r);
        JsonObject u = db.byId("ultrasound", r.num("id", 0));
        if (u == null) {
            throw new Refused(400, "报告不存在");
        }
        return ultrasoundView(u);
    }

    private JsonObject ultrasoundView(JsonObject u) {
        JsonObject view = u.deepCopy();
        // This route's member carries the birth date (from the ID card) as its age: "1963-01-01".
        JsonObject member = db.byId("member", num(u, "memberId", 0)).deepCopy();
        String idCard = str(member, "idCard");
        if (idCard.length() >= 14) {
            member.addProperty("age", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        }
        view.add("memberDto", member);
        view.add("doctorDto", db.doctorView(num(u, "doctorId", 0)));
        return view;
    }

    /** A patient's imaging reports (PatientCheckActivity), newest first, with the patient's user and the doctor. */
    Object imageReports(Req r) {
        me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject report : db.where("imageReport", i -> num(i, "memberId", 0) == r.num("memberId", 0))) {
            JsonObject view = report.deepCopy();
            view.add("userDto", db.first("user", "memberId", str(report, "memberId")));
            view.add("doctorDto", db.doctorView(num(report, "doctorId", 0)));
            list.add(view);
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "examTime")).reversed());
        return Store.page(list, r);
    }

    /** A patient's follow-up questionnaires answered (DocMemberFollowUpListActivity), newest first, with their doctor. */
    Object questionsAnswers(Req r) {
        me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject answer : db.where("questionAnswer", a -> num(a, "memberId", 0) == r.num("memberId", 0))) {
            JsonObject view = answer.deepCopy();
            view.add("doctorDto", db.doctorView(num(answer, "doctorId", 0)));
            list.add(view);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime", 0)).reversed());
        return Store.page(list, r);
    }

    /** A patient's consultation records (orderUseRecord by memberId), newest first, with the doctor of each one's order. */
    Object interrogationRecords(Req r) {
        me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : db.where("orderUseRecord", u -> num(u, "memberId", 0) == r.num("memberId", 0))) {
            JsonObject view = record.deepCopy();
            JsonObject order = db.byId("orderInfo", num(record, "orderId", 0));
            view.add("doctorDto", db.doctorView(order == null ? 0 : num(order, "doctorId", 0)));
            list.add(view);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime", 0)).reversed());
        return Store.page(list, r);
    }

    /** A health-check package (RsDetailBean): the seeded package, its options (itemLists) as itemList. */
    Object healthCheck(Req r) {
        me(r);
        JsonObject check = db.byId("healthCheck", r.num("id", 0));
        if (check == null) {
            throw new Refused(400, "服务不存在");
        }
        JsonObject view = check.deepCopy();
        view.add("itemList", check.get("itemLists"));
        return view;
    }

    /** The sites that offer a health-risk screening (id: the screening), nearest first. */
    Object nearbyHospitals(Req r) {
        me(r);
        String id = r.str("id");
        List<JsonObject> list = db.where("hospitalGeo", h -> {
            JsonArray checks = h.getAsJsonArray("healthCheckIds");
            return checks != null && checks.contains(new com.google.gson.JsonPrimitive(Long.parseLong(id.isEmpty() ? "0" : id)));
        });
        list.sort(Comparator.comparingDouble((JsonObject o) -> Double.parseDouble(str(o, "distance"))));
        return Store.page(list, r);
    }

    /** The hospitals' add-on health packages (HhcFragment, kind 1): of one hospital, or of all (hospitalId 0). */
    Object physicalBusinesses(Req r) {
        me(r);
        long hospitalId = r.num("hospitalId", 0);
        return Store.page(Store.sorted(db.where("physicalBusiness", b -> hospitalId == 0 || num(b, "hospitalId", 0) == hospitalId), "id"), r);
    }

    /** The hospitals' check-up packages of a kind (type), of one hospital or of all (hospitalId 0); on sale only. */
    Object physicals(Req r) {
        me(r);
        long hospitalId = r.num("hospitalId", 0);
        long type = r.num("type", 0);
        return Store.page(Store.sorted(db.where("physical", p -> (hospitalId == 0 || num(p, "hospitalId", 0) == hospitalId)
                && num(p, "type", 0) == type && num(p, "status", 1) == 1), "id"), r);
    }

    /**
     * The doctors' studios (PrivateDoctorAty, FamilyDoctorAty): of a hospital, department and disease when asked
     * (0: any), in the area asked (cityName; "全国": anywhere), whose name or doctor's name holds the search text; a
     * page of them (wdStudioList), each with its doctor as the list shows it.
     */
    Object studios(Req r) {
        me(r);
        long hospitalId = r.num("hospitalId", 0);
        long departmentId = r.num("departmentId", 0);
        long diseaseId = r.num("diseaseId", 0);
        String search = r.str("searchCondition").trim();
        String area = "全国".equals(r.str("cityName")) ? "" : r.str("cityName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject studio : Store.sorted(new ArrayList<>(db.all("wdStudio")), "id")) {
            JsonObject doctor = db.doctorView(num(studio, "doctorId", 0));
            JsonObject hospital = doctor == null ? null : db.byId("hospital", num(doctor, "hospitalId", 0));
            if (doctor == null
                    || !area.isEmpty() && (hospital == null || !str(hospital, "areaName").contains(area))
                    || hospitalId != 0 && num(doctor, "hospitalId", 0) != hospitalId
                    || departmentId != 0 && num(doctor, "departmentId", 0) != departmentId
                    || diseaseId != 0 && num(studio, "diseaseId", 0) != diseaseId
                    || !search.isEmpty() && !str(studio, "name").contains(search) && !str(doctor, "name").contains(search)) {
                continue;
            }
            JsonObject disease = db.byId("hotDisease", num(studio, "diseaseId", 0));
            JsonObject view = studio.deepCopy();
            view.addProperty("studioId", num(studio, "id", 0));
            view.addProperty("hospitalId", num(doctor, "hospitalId", 0));
            view.addProperty("doctorName", str(doctor, "name"));
            view.addProperty("doctorTitle", str(doctor, "positionName"));
            view.addProperty("hospitalName", str(doctor, "hospitalName"));
            view.addProperty("departmentName", str(doctor, "departmentName"));
            view.addProperty("diseaseName", disease == null ? str(studio, "name") : str(disease, "name"));
            view.addProperty("isExpert", num(doctor, "isExpert", 0));
            view.addProperty("imageUrl", str(studio, "imgUrl"));
            view.addProperty("studioNum", 1);
            JsonArray doctors = new JsonArray();
            doctors.add(doctor);
            view.add("doctorList", doctors);
            list.add(view);
        }
        JsonObject found = new JsonObject();
        JsonArray rows = new JsonArray();
        Store.page(list, r).items.forEach(rows::add);
        found.add("wdStudioList", rows);
        return found;
    }

    /**
     * A studio (id) for its package page: the studio, its doctor, and its service packages (servp), each
     * with the studio's team and the price range of its month items. A studio with no package is refused.
     */
    Object studioPackages(Req r) {
        long me = me(r);
        long id = r.num("id", 0);
        JsonObject studio = db.byId("wdStudio", id);
        JsonObject doctor = studio == null ? null : db.doctorView(num(studio, "doctorId", 0));
        List<JsonObject> packages = Store.sorted(db.where("servp", p -> num(p, "studioId", 0) == id), "id");
        if (doctor == null || packages.isEmpty()) {
            throw new Refused(400, "服务包配置异常");
        }
        JsonArray team = new JsonArray();
        team.add(doctor);
        db.where("wdStudioMember", m -> num(m, "studioId", 0) == id).stream().map(m -> db.doctorView(num(m, "doctorId", 0)))
                .filter(d -> d != null && num(d, "id", 0) != num(doctor, "id", 0)).forEach(team::add);
        JsonObject disease = db.byId("hotDisease", num(studio, "diseaseId", 0));
        JsonObject view = studio.deepCopy();
        view.addProperty("studioId", id);
        view.addProperty("positionName", str(doctor, "positionName"));
        view.addProperty("hospitalName", str(doctor, "hospitalName"));
        view.addProperty("diseaseName", disease == null ? str(studio, "name") : str(disease, "name"));
        view.addProperty("attention", db.where("attention", a -> num(a, "userId", 0) == me
                && num(a, "doctorId", 0) == num(doctor, "id", 0)).isEmpty() ? 0 : 1);
        view.add("doctorDto", doctor);
        JsonArray serviceDtos = new JsonArray();
        for (JsonObject p : packages) {
            JsonObject pack = p.deepCopy();
            List<String> prices = new ArrayList<>();
            p.getAsJsonArray("serviceItemList").forEach(item -> prices.add(str(item.getAsJsonObject(), "basePrice")));
            prices.sort(Comparator.comparingDouble(Double::parseDouble));
            pack.addProperty("priceRange", prices.isEmpty() ? "" : prices.get(0) + "," + prices.get(prices.size() - 1));
            pack.add("doctorDtos", team);
            serviceDtos.add(pack);
        }
        view.add("serviceDtos", serviceDtos);
        return view;
    }

    /** Hot diseases or departments (of a service type), each with the count of studios that serve it. */
    Object hotItems(String kind, String studioField, long serviceType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : Store.sorted(db.where(kind, i -> serviceType == 0 || num(i, "serviceType", 0) == serviceType), "id")) {
            JsonObject view = item.deepCopy();
            view.addProperty("totalNum", db.all("wdStudio").stream().filter(s -> {
                JsonObject owner = studioField.equals("diseaseId") ? s : db.doctorView(num(s, "doctorId", 0));
                return owner != null && num(owner, studioField, 0) == num(item, "id", 0);
            }).count());
            list.add(view);
        }
        return list;
    }

    /** The province of the calling doctor's hospital (from its area: "北京市东城区" is in 北京市). */
    Object doctorProvince(Req r) {
        JsonObject hospital = db.byId("hospital", num(server.session(r), "hospitalId", 0));
        String area = hospital == null ? "" : str(hospital, "areaName");
        int end = -1;
        for (String mark : new String[]{"省", "自治区", "市"}) {
            int at = area.indexOf(mark);
            if (at >= 0 && (end < 0 || at + mark.length() < end)) {
                end = at + mark.length();
            }
        }
        JsonObject view = new JsonObject();
        view.addProperty("provinceName", end < 0 ? area : area.substring(0, end));
        return view;
    }
}
