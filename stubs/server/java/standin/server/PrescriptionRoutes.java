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
        server.sc("prescriptionCompanyDoctor/getPrescriptionCompanyPage", this::companies);
        server.sc("prescribe/doctorsListOptimization", this::companyDoctors);
        server.sc("hospital/getHospitalMemberList", this::companyMembers);
        server.sc("hospitalLevel/getHospitalLevel", r -> Store.sorted(db.where("hospitalLevel", l -> true), "level"));
        server.sc("prescribe/doctorJoinHospitalApply", this::joinApply);
        server.sc("prescribe/doctorJoinHospitalApplyRecords", this::joinApplies);
    }

    /** The prescribing doctor's hospital and department with the patient the prescription is for. */
    Object baseInfo(Req r) {
        server.session(r);
        JsonObject doctor = db.byId("doctor", r.num("doctorId", 0));
        JsonObject member = db.byId("member", r.num("memberId", 0));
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
                view.add("memberDto", db.byId("member", num(p, "memberId", 0)));
                found.add(view);
            }
        }
        found.sort((a, b) -> Long.compare(num(b, "openTime", 0), num(a, "openTime", 0)));
        return Store.page(found, r);
    }

    /** One prescription with its doctor, hospital and patient; each drug line under its drug's id (the editor sends it back as drugId). */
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
        view.add("memberDto", db.byId("member", num(p, "memberId", 0)));
        JsonArray details = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("detailList")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("id", num(line, "drugId", 0));
            details.add(line);
        }
        view.add("detailList", details);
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
                JsonObject view = doctor.deepCopy();
                view.remove("token");
                view.remove("password");
                view.remove("withdrawPassword");
                JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
                view.addProperty("hospitalName", hospital == null ? null : str(hospital, "name"));
                found.add(view);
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
