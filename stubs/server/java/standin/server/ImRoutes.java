// Part of the stand-in for the app's REST server: the routes of the messages jobs (chat names and
// portraits by IM id, customer service, system-message receivers, complaints), answered from the store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.num;
import static standin.server.Store.str;

class ImRoutes {

    private final StandInServer server;
    private final Store db;

    ImRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        server.sc("chat/getUserFromRY", this::userFromRy);
        server.sc("customerService/getServerList", this::customerService);
        server.sc("message/getMessageByRecord", this::messageRecord);
        server.sc("dictDetail/getDictDetailList", this::dictDetails);
        server.sc("reportInformation/submitReport", this::submitReport);
        server.sc("doctor/getLastOrderRecords", this::lastOrder);
        server.sc("orderInfo/getOrderDetail", this::orderDetail);
        server.sc("orderInfo/setCurrentOrder", this::setCurrentOrder);
        server.sc("orderUseRecord/checkCanEnding", this::checkCanEnding);
        server.sc("orderUseRecord/endDiagnosis", this::endDiagnosis);
        server.sc("orderUseRecord/addOrderUserRecord", this::callRecord);
        server.fr("member/getMemberByUserId", this::memberOfUser);
        server.sc("rongCloud/createRoom", this::createRoom);
        server.sc("rongCloud/startRecord", this::startRecord);
    }

    /** A call room for an applying record (type 1: a prescription request, else a follow-up order) and its users (roomUser: their IM ids). */
    Object createRoom(Req r) {
        server.session(r);
        if (db.byId(r.str("type").equals("1") ? "prescriptionRequest" : "pkgDoctorOrder", r.num("applyRecordId", 0)) == null) {
            throw new Refused(400, "记录不存在");
        }
        JsonObject room = new JsonObject();
        room.addProperty("applyRecordId", r.num("applyRecordId", 0));
        room.addProperty("roomUser", r.str("roomUser"));
        room.addProperty("type", r.str("type"));
        room.addProperty("status", "0");
        db.insert("room", room);
        room.addProperty("roomId", "room_" + num(room, "id", 0));
        return room;
    }

    /** A connected call's recording request (the record id, the call's room and the view mode); no media is recorded here. */
    Object startRecord(Req r) {
        server.session(r);
        JsonObject recording = new JsonObject();
        recording.addProperty("recordId", r.str("id"));
        recording.addProperty("roomId", r.str("roomId"));
        recording.addProperty("mode", r.num("mode", 0));
        db.insert("recording", recording);
        return null;
    }

    /** The name and portrait of an IM account (loginName: its IM id), a doctor's, a patient user's, a patient's or customer service's. */
    Object userFromRy(Req r) {
        // The call layer asks with an id's first two parts ("u_12" of "u_12_+86-136..."): those match too.
        String ryId = r.str("loginName");
        for (String kind : new String[]{"doctor", "user", "customerService", "systemAccount", "consultation", "member"}) {
            String field = kind.equals("member") ? "ryId" : "ryUserId";
            for (JsonObject o : db.where(kind, d -> str(d, field).equals(ryId) || str(d, field).startsWith(ryId + "_"))) {
                JsonObject info = new JsonObject();
                info.addProperty("userName", str(o, str(o, "name").isEmpty() ? "nickName" : "name"));
                info.addProperty("userPortrait", str(o, "headImageUrl"));
                return info;
            }
        }
        throw new Refused(400, "用户不存在");
    }

    /** The customer-service accounts of a side (client "doctor" or "user"). */
    Object customerService(Req r) {
        return db.where("customerService", c -> str(c, "client").equals(r.str("client")));
    }

    /** A system message the caller sent, with its receivers and whether each has read it. */
    Object messageRecord(Req r) {
        long me = num(server.session(r), "id", 0);
        long id = r.num("rongCloudSystemMessageRecordId", 0);
        JsonObject record = db.byId("systemMessageRecord", id);
        if (record == null || num(record, "sendId", 0) != me) {
            throw new Refused(400, "消息记录不存在");
        }
        JsonObject view = record.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonObject item : db.where("systemMessageItem", i -> num(i, "rongCloudSystemMessageRecordId", 0) == id)) {
            items.add(item);
        }
        view.add("itemList", items);
        view.addProperty("totalNum", items.size());
        return view;
    }

    /** The caller's newest order for the member of the patient user of an IM id (ryAppId), with its user and member. */
    Object lastOrder(Req r) {
        long me = num(server.session(r), "id", 0);
        JsonObject user = db.first("user", "ryUserId", r.str("ryAppId"));
        JsonObject last = null;
        for (JsonObject o : db.where("orderInfo", o -> user != null && num(o, "doctorId", 0) == me
                && num(o, "memberId", 0) == num(user, "memberId", 0))) {
            if (last == null || o.has("current") || !last.has("current") && (num(o, "createTime", 0) > num(last, "createTime", 0)
                    || num(o, "createTime", 0) == num(last, "createTime", 0) && num(o, "id", 0) > num(last, "id", 0))) {
                last = o;
            }
        }
        if (last == null) {
            throw new Refused(400, "暂无订单");
        }
        return orderView(last);
    }

    /** The chat with the order's patient runs on this one of the caller's orders (not ended) from now: the last order answered. */
    Object setCurrentOrder(Req r) {
        JsonObject order = myOrder(r);
        if (num(order, "status", 0) == ENDED) {
            throw new Refused(400, "订单已结束");
        }
        db.where("orderInfo", o -> num(o, "doctorId", 0) == num(order, "doctorId", 0)
                && num(o, "memberId", 0) == num(order, "memberId", 0)).forEach(o -> o.remove("current"));
        order.addProperty("current", true);
        return null;
    }

    /** One of the caller's orders (or of a package order the caller holds); an ended one is refused as ended. */
    Object orderDetail(Req r) {
        JsonObject order = myOrder(r);
        if (num(order, "status", 0) == ENDED) {
            throw new Refused(400, "订单已结束");
        }
        return orderView(order);
    }

    /** Whether the order's follow-up registration (an orderUseRecord of it) is filled in, which ending the consultation needs. */
    Object checkCanEnding(Req r) {
        long id = num(myOrder(r), "id", 0);
        boolean registered = !db.where("orderUseRecord", u -> num(u, "orderId", 0) == id).isEmpty();
        JsonObject answer = new JsonObject();
        answer.addProperty("followUp", registered);
        answer.addProperty("message", registered ? "" : "请先填写随访登记，再结束咨询");
        return answer;
    }

    /** Ends the consultation: the order leaves service (status 2) for ended (3). */
    Object endDiagnosis(Req r) {
        JsonObject order = myOrder(r);
        if (num(order, "status", 0) == ENDED) {
            throw new Refused(400, "订单已结束");
        }
        order.addProperty("status", ENDED);
        order.addProperty("endTaskId", r.str("taskId"));
        r.message = "结束成功";
        return null;
    }

    /** Records a call made in an order (type 1 audio, 2 video; connect; duration in seconds). */
    Object callRecord(Req r) {
        JsonObject order = myOrder(r);
        JsonObject call = new JsonObject();
        call.addProperty("orderId", num(order, "id", 0));
        for (String key : new String[]{"userId", "doctorId", "type", "initiate", "connect", "duration"}) {
            call.addProperty(key, r.num(key, 0));
        }
        call.addProperty("createTime", System.currentTimeMillis());
        db.insert("callRecord", call);
        return null;
    }

    /** orderInfo status: 2 in service, 3 ended (type is the service type). */
    private static final int ENDED = 3;

    private JsonObject myOrder(Req r) {
        long me = num(server.session(r), "id", 0);
        JsonObject order = db.byId("orderInfo", r.num(r.body.has("orderId") ? "orderId" : "id", 0));
        if (order == null || num(order, "doctorId", 0) != me && !inMyPackage(me, num(order, "id", 0))) {
            throw new Refused(400, "订单不存在");
        }
        return order;
    }

    /** Whether the order is one of the other doctors' orders (tertiary doctor's, pharmacist's) of a package order the doctor holds. */
    private boolean inMyPackage(long me, long orderId) {
        for (JsonObject p : db.where("cdpOrder", o -> num(o, "doctorId", 0) == me)) {
            for (String ids : new String[]{"rangeDoctorOrderIds", "drugDoctorOrderIds"}) {
                for (int i = 0; p.has(ids) && i < p.getAsJsonArray(ids).size(); i++) {
                    if (p.getAsJsonArray(ids).get(i).getAsLong() == orderId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        JsonObject user = db.first("user", "memberId", str(order, "memberId"));
        view.addProperty("serviceType", num(order, "type", 0));
        view.addProperty("userId", user == null ? 0 : num(user, "id", 0));
        view.add("userDto", user);
        view.add("member", db.byId("member", num(order, "memberId", 0)));
        view.addProperty("qrCode", qrCode(str(order, "orderNumber")));
        return view;
    }

    /** The order's code as the detail shows it: a PNG of the QR code of its number, in Base64. */
    static String qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 120, 120);
            java.awt.image.BufferedImage png = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    png.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(png, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entries of a dictionary (code), in their order. */
    Object dictDetails(Req r) {
        return Store.sorted(db.where("dictDetail", d -> str(d, "code").equals(r.str("code"))), "sort");
    }

    /** Stores the caller's complaint about an IM user. */
    Object submitReport(Req r) {
        server.session(r);
        if (r.str("remark").isEmpty()) {
            throw new Refused(400, "请选择投诉原因");
        }
        JsonObject report = new JsonObject();
        for (String key : new String[]{"userId", "userAccount", "imageUrl", "detailDescription", "contactWay", "remark", "loginId"}) {
            report.addProperty(key, r.str(key));
        }
        report.addProperty("createTime", System.currentTimeMillis());
        db.insert("reportInformation", report);
        r.message = "提交成功";
        return null;
    }

    /** The member (patient) of a patient user (ownerId: the user's id). */
    Object memberOfUser(Req r) {
        JsonObject user = db.byId("user", r.num("ownerId", 0));
        if (user == null) {
            throw new Refused(400, "用户不存在");
        }
        return db.byId("member", num(user, "memberId", 0));
    }
}
