// Part of the stand-in for the app's REST server: the routes of the consultation (remote outpatient),
// ECG monitoring, health-manager follow-up and chronic-disease order jobs, answered from the in-memory store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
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
        // Remote outpatient (job 16).
        server.sc("expertClinic/getOnlineExpert", this::onlineExperts);
        server.sc("doctor/getSimpleDetail", people::doctorDetail);
        server.sc("expertClinic/addExpertClinic", this::addExpertClinic);
        server.sc("expertClinic/getRequestExpertClinicList", r -> expertClinics(r, "applyDoctorId", "doctorId"));
        server.sc("expertClinic/getExpertClinicList", r -> expertClinics(r, "doctorId", "applyDoctorId"));
        // ECG monitoring (job 17).
        server.sc("prescriptionDrug/getCompanyId", this::companyId);
        server.fr("ecg/service/ecg/phone/member", this::ecgMember);
        server.fr("ecg/service/ecg/member-add", this::addEcgMember);
        // Health-manager follow-ups (job 18).
        server.sc("hospitalPkgDoctorOrder/getPkgOrderCount", this::pkgOrderCount);
        server.sc("hospitalPkgDoctorOrder/getPkgOrderList", this::pkgOrderList);
        server.sc("hospitalPkgDoctorOrder/applyReceipt", this::applyReceipt);
        // Chronic-disease orders (job 19).
        server.sc("cdp/getPackageOrderDetail", this::packageOrderDetail);
        server.sc("cdp/getPackageOrderList", this::packageOrders);
        server.sc("cdp/selectOrderList", this::packageOrders);
        server.sc("cdp/cancelOrder", r -> changeOrder(r, 0, 6, "订单已取消"));
        server.sc("cdp/signOrder", r -> changeOrder(r, 1, 2, "签约成功"));
        server.sc("theme/product/order/boundDoctor", this::boundDoctor);
        server.sc("orderInfo/getPageAPP", this::askOrders);
        server.sc("theme/product/order/detail", this::themeOrderDetail);
        server.sc("pay/payByALi", r -> startPayment(r, 1));
        server.sc("pay/payByWX", r -> startPayment(r, 2));
        // Group (MDT) chats (jobs 27, 28): the consultation of a group chat, by its order number.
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

    /** The caller's outpatient visits (he asked for them, or was asked), newest first, with patient and other doctor. */
    Object expertClinics(Req r, String mine, String other) {
        long me = me(r);
        List<JsonObject> visits = Store.sorted(db.where("expertClinic", c -> num(c, mine, 0) == me), "createTime");
        java.util.Collections.reverse(visits);
        StandInServer.Page page = Store.page(visits, r);
        for (int i = 0; i < page.items.size(); i++) {
            JsonObject visit = page.items.get(i);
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
            page.items.set(i, view);
        }
        return page;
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
        counts.addProperty("wdNumber", db.where("studioApply", a -> num(a, "receiverId", 0) == me && num(a, "verifyFlag", 0) == 0).size());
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
        return view;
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
            view.add("hospitalDto", db.byId("hospital", num(o, "hospitalId", 0)));
            found.add(view);
        }
        found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        StandInServer.Page page = Store.page(found, r);
        page.items.forEach(o -> o.addProperty("totalNum", page.total));
        return page;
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
            view.add("doctorDto", doctorView(num(o, "doctorId", 0)));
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

    /** A doctor as the order lists show one: without secrets, with hospital, department and title. */
    private JsonObject doctorView(long id) {
        JsonObject doctor = db.byId("doctor", id);
        if (doctor == null) {
            return null;
        }
        JsonObject view = doctor.deepCopy();
        view.remove("token");
        view.remove("password");
        view.remove("passwordPlain");
        view.remove("withdrawPassword");
        JsonObject hospital = db.byId("hospital", num(doctor, "hospitalId", 0));
        JsonObject department = db.byId("department", num(doctor, "departmentId", 0));
        JsonObject title = db.byId("doctorTitle", num(doctor, "doctorTitleId", 0));
        view.addProperty("hospitalName", hospital == null ? "" : str(hospital, "name"));
        view.addProperty("departmentName", department == null ? "" : str(department, "name"));
        view.addProperty("positionName", title == null ? "" : str(title, "name"));
        view.add("doctorTitleDto", title);
        return view;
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
            throw new Refused(400, "订单不存在");
        }
        if (num(order, "status", 0) != 0) {
            throw new Refused(400, "订单状态已变更，无需支付");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", num(order, "orderId", 0));
        payment.addProperty("payType", payType);
        payment.addProperty("amount", str(order, "prepayPrice"));
        payment.addProperty("tradeNo", UUID.randomUUID().toString().replace("-", ""));
        payment.addProperty("status", 0);
        db.insert("payment", payment);
        JsonObject reply = new JsonObject();
        if (payType == 1) {
            reply.addProperty("appId", 2021000000000001L);
            reply.addProperty("orderInfo", "out_trade_no=" + str(payment, "tradeNo") + "&total_amount=" + str(payment, "amount")
                    + "&subject=" + str(order, "diseasePackageName"));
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
}
