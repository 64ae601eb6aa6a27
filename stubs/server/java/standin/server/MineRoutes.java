// Part of the stand-in for the app's REST server: the routes of the mine-side jobs (certification, income
// and withdrawal, clinics/studios, services, topics and notices), answered from the in-memory store.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Refused;
import standin.server.StandInServer.Req;

import static standin.server.Store.num;
import static standin.server.Store.str;

class MineRoutes {

    private final StandInServer server;
    private final Store db;

    MineRoutes(StandInServer server) {
        this.server = server;
        this.db = server.store;
        // Certification
        server.sc("doctor/updateUserInfo", this::updateUserInfo);
        server.sc("hospital/searchHospitalByES", this::hospitals);
        server.sc("department/getPageAPP", this::departments);
        server.sc("doctorTitle/getPageAPP", r -> Store.page(Store.sorted(db.all("doctorTitle"), "id"), r));
        // Income and withdrawal
        server.sc("doctor/myAchieve", this::myAchieve);
        server.sc("applyWithdrawals/applyApplyWithdrawFee", this::withdrawFee);
        server.sc("withdrawAccount/getAccountList", this::accounts);
        server.sc("withdrawAccount/bandAccount", this::bindAccount);
        server.sc("withdrawAccount/unBandAccount", this::unbindAccount);
        server.sc("doctorInfo/getBankCardInfo", this::bankCardInfo);
        server.sc("doctor/updateIdCardAndPassword", this::withdrawPassword);
        server.sc("withdrawAccount/applyWithdraw", this::applyWithdraw);
        server.sc("tradeDetail/getPageAPP", this::trades);
        server.sc("tradeDetail/getTotalWithdraw", this::totalWithdraw);
        server.fr("aliPay/getAuthorizedSignature", this::alipayAuthInfo);
        // Clinics / studios
        server.sc("wdStudio/getCreateAndJoinList", this::createAndJoinList);
        server.sc("wdStudioType/getTypeList", r -> Store.sorted(db.all("wdStudioType"), "sortNum"));
        server.sc("wdStudioLable/getLableList", r -> {
            long me = me(r); // the common labels and the caller's own
            return db.where("wdStudioLable", l -> num(l, "type", 0) == 1 || num(l, "doctorId", 0) == me);
        });
        server.sc("wdStudioLable/add", this::addLabel);
        server.sc("wdStudioLable/del", this::deleteLabel);
        server.sc("wdStudio/add", this::addStudio);
        server.sc("wdStudio/mod", this::modStudio);
        server.sc("wdStudio/getListByPage", this::studiosToJoin);
        server.sc("wdStudio/getAllStudioByDoctorId", this::studiosOfDoctor);
        server.sc("wdStudio/getWdStudioInfoById", r -> {
            JsonObject studio = db.byId("wdStudio", r.num("id", 0));
            if (studio == null) {
                throw new Refused(400, "工作室不存在");
            }
            return studioView(studio);
        });
        server.sc("wdStudio/getApplyListPage", this::applyList);
        server.sc("wdStudio/verifyApply", this::verifyApply);
        server.sc("wdStudio/getDoctorList", this::doctorsToInvite);
        server.sc("wdStudio/addWdStudioDoctor", this::inviteToStudio);
        server.sc("wdStudio/apply", this::applyToStudio);
        server.sc("wdStudio/del", this::dissolveStudio);
        server.sc("wdStudio/delDoctor", this::removeMember);
        server.sc("expertApply/uploadInfo", this::expertApply);
        server.sc("expertApply/getLastExpertApply", this::lastExpertApply);
        // Services
        server.sc("serv/getPageAPP", this::services);
        server.sc("serv/uploadInfo", this::uploadServices);
        server.sc("serv/getServTime", this::servTime);
        server.sc("serv/setServTime", this::setServTime);
        // Topics and notices
        server.fr("activityDoctor/getActivityPublishedPage", r -> published("activity", r));
        server.fr("managementNoticeDoctor/getNoticePublishedPage", r -> published("notice", r));
        server.fr("activityDoctor/getActivityBaseDetail", this::topicDetail);
        server.fr("managementNoticeDoctor/getNoticePublishedDetail", this::noticeDetail);
        server.fr("activityDoctor/getActivityAndNoticePublishedNum", this::unreadTopicsAndNotices);
        server.fr("activityDoctor/activityStudyScore", this::studyScores);
        server.fr("activityDoctor/saveAnnexRecord", this::annexRecord);
        server.fr("activityIntroduction/getActivityIntroduction", r -> db.all("activityIntroduction").isEmpty() ? null
                : db.all("activityIntroduction").get(0));
        // A setting by its name (the topics page's key-project introduction page)
        server.sc("sysConfig/getByName", r -> {
            JsonObject config = db.first("sysConfig", "name", r.str("searchCondition"));
            if (config == null) {
                throw new Refused(400, "配置不存在");
            }
            return str(config, "value");
        });
        // A topic's drugs and health-check packages (drugType 6), by kind and by factory
        server.fr("activityDoctor/getActivityRecommendMedicineDetail", this::recommendMedicine);
        server.fr("activityDoctor/getActivityDrugMedicineTypes", this::drugTypes);
        server.fr("activityDoctor/getActivityDrugMedicinePage", r -> Store.page(db.where("activityDrug",
                d -> num(d, "activityId", 0) == r.num("id", 0) && num(d, "drugType", 0) == r.num("drugType", 0)), r));
        server.fr("activityDoctor/getActivityHealthPage", r -> Store.page(db.where("activityDrug",
                d -> num(d, "activityId", 0) == r.num("id", 0) && num(d, "drugType", 0) == r.num("drugType", 0)), r));
        server.fr("activityDoctor/getActivityFactories", this::factories);
        server.fr("activityDoctor/getActivityFactoryDrugPage", r -> Store.page(db.where("activityDrug",
                d -> num(d, "activityId", 0) == r.num("activityId", 0) && num(d, "factoryId", 0) == r.num("factoryId", 0)), r));
    }

    private long me(Req r) {
        return num(server.session(r), "id", 0);
    }

    // ---- Certification

    private static final String[] CERTIFY_FIELDS = {"nickName", "sex", "headImageUrl", "hospitalId", "departmentId",
            "departmentName", "doctorTitleId", "positionName", "level", "departPhone", "areaName", "introduce", "remark",
            "qualiNum", "certiNum", "idNum", "qualiUrl", "certiUrl", "contentArticle", "contentProject", "contentPrize",
            "doctorSign", "otherCertificateUrls", "prescriptionType", "seniUrl", "introduceUrl"};

    /** Stores the certification form on the caller and puts it under review (isAuth 1). */
    Object updateUserInfo(Req r) {
        JsonObject doctor = server.session(r);
        if (r.num("hospitalId", 0) <= 0 || db.byId("hospital", r.num("hospitalId", 0)) == null) {
            throw new Refused(400, "请选择所在医院");
        }
        if (r.num("doctorTitleId", 0) <= 0 || db.byId("doctorTitle", r.num("doctorTitleId", 0)) == null) {
            throw new Refused(400, "请选择职称");
        }
        for (String key : CERTIFY_FIELDS) {
            if (r.body.has(key) && !r.body.get(key).isJsonNull()) {
                doctor.add(key, r.body.get(key));
            }
        }
        doctor.addProperty("isAuth", 1);
        doctor.addProperty("lastUpdateTime", System.currentTimeMillis());
        JsonObject view = db.doctorView(num(doctor, "id", 0));
        view.add("token", doctor.get("token"));
        view.add("password", doctor.get("password"));
        view.add("withdrawPassword", doctor.get("withdrawPassword"));
        JsonObject hospital = view.getAsJsonObject("hospitalDto");
        view.addProperty("hospitalName", str(hospital, "name"));
        return view;
    }

    /** Hospitals by name, the page the request asks for. */
    Object hospitals(Req r) {
        String name = r.str("name");
        return Store.page(db.where("hospital", h -> str(h, "name").contains(name)), r);
    }

    Object departments(Req r) {
        String name = r.str("name");
        return Store.page(db.where("department", d -> str(d, "name").contains(name)), r);
    }

    // ---- Income and withdrawal

    private JsonObject purse(long doctorId) {
        List<JsonObject> found = db.where("purse", p -> num(p, "doctorId", 0) == doctorId);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject purse = new JsonObject();
        purse.addProperty("doctorId", doctorId);
        purse.addProperty("postalMoney", "0");
        return db.insert("purse", purse);
    }

    private static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private JsonObject rule() {
        return db.all("withdrawRule").get(0);
    }

    /** The caller's withdrawable money, the withdrawal rules, and this month's withdrawals. */
    Object myAchieve(Req r) {
        long me = me(r);
        JsonObject achieve = rule().deepCopy();
        achieve.addProperty("postalMoney", dec(purse(me), "postalMoney"));
        BigDecimal month = BigDecimal.ZERO, tax = BigDecimal.ZERO;
        long monthStart = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault())
                .toInstant().toEpochMilli();
        for (JsonObject w : db.where("withdrawal", w -> num(w, "doctorId", 0) == me && num(w, "createTime", 0) >= monthStart)) {
            month = month.add(dec(w, "amount"));
            tax = tax.add(dec(w, "taxFee"));
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("totalMoney", month.toPlainString());
        dto.addProperty("totalTaxFee", tax.toPlainString());
        achieve.add("applyWithdrawalsDto", dto);
        return achieve;
    }

    /**
     * Service fee by the withdrawal page's tiers (lowerRate up to lowerMaxWithdrawal, highestRate up to
     * highestMinWithdrawal, else the normal rate), tax at the tax rate above the tax-free amount; the rest is paid out.
     */
    private JsonObject fee(BigDecimal amount) {
        JsonObject rule = rule();
        BigDecimal service = (amount.compareTo(dec(rule, "lowerMaxWithdrawal")) <= 0 ? dec(rule, "lowerRate")
                : amount.compareTo(dec(rule, "highestMinWithdrawal")) <= 0 ? dec(rule, "highestRate")
                : amount.multiply(dec(rule, "normalRate"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal taxable = amount.subtract(dec(rule, "taxFreeAmount"));
        BigDecimal tax = taxable.signum() > 0 ? taxable.multiply(dec(rule, "taxRate")).setScale(2, RoundingMode.HALF_UP)
                : BigDecimal.ZERO.setScale(2);
        JsonObject fee = new JsonObject();
        fee.addProperty("serviceFee", service.toPlainString());
        fee.addProperty("taxFee", tax.toPlainString());
        fee.addProperty("actualAmount", amount.subtract(service).subtract(tax).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return fee;
    }

    Object withdrawFee(Req r) {
        me(r);
        return fee(new BigDecimal(r.str("amount")));
    }

    Object accounts(Req r) {
        long me = me(r);
        return db.where("withdrawAccount", a -> num(a, "doctorId", 0) == me && num(a, "isDelete", 0) == 0);
    }

    /** Binds a bank card (or an Alipay / WeChat account) to the caller; a bank card twice is refused. */
    Object bindAccount(Req r) {
        long me = me(r);
        String type = r.str("accountType");
        if (type.equals("bank") && (r.str("realName").isEmpty() || r.str("bankNum").isEmpty())) {
            throw new Refused(400, "请填写持卡人和卡号");
        }
        if (type.equals("bank") && !db.where("withdrawAccount", a -> num(a, "doctorId", 0) == me
                && num(a, "isDelete", 0) == 0 && str(a, "bankNum").equals(r.str("bankNum"))).isEmpty()) {
            throw new Refused(400, "该银行卡已绑定");
        }
        JsonObject account = new JsonObject();
        account.addProperty("doctorId", me);
        for (String key : new String[]{"realName", "accountType", "bankName", "bankNum", "bankImg", "withdrawAccount",
                "alipayAccountId", "wxOpenId"}) {
            account.addProperty(key, r.str(key));
        }
        if (type.equals("wxPay")) { // WeChat's code exchange: the WeChat user the code stands for
            // In this stub the code is looked up in the stored wxUser records, unlike WeChat's
            // OAuth, where the server trades the code for the user's openid through WeChat's API;
            // a code with no stored record is refused.
            JsonObject wx = db.first("wxUser", "code", r.str("code"));
            if (wx == null) {
                throw new Refused(400, "微信授权失败");
            }
            account.addProperty("wxOpenId", str(wx, "openId"));
        }
        account.addProperty("isDelete", 0);
        account.addProperty("createTime", System.currentTimeMillis());
        return db.insert("withdrawAccount", account);
    }

    private java.security.KeyPair alipayKey;

    /**
     * Alipay's app-login auth info for the caller (the alipayApp merchant's app_id and pid, a
     * target_id of this doctor and request), its sorted fields signed SHA256withRSA by the merchant key.
     */
    synchronized Object alipayAuthInfo(Req r) throws Exception {
        long me = me(r);
        JsonObject app = db.all("alipayApp").get(0);
        java.util.TreeMap<String, String> f = new java.util.TreeMap<>();
        f.put("apiname", "com.alipay.account.auth");
        f.put("app_id", str(app, "appId"));
        f.put("app_name", "mc");
        f.put("auth_type", "AUTHACCOUNT");
        f.put("biz_type", "openservice");
        f.put("method", "alipay.open.auth.sdk.code.get");
        f.put("pid", str(app, "pid"));
        f.put("product_id", "APP_FAST_LOGIN");
        f.put("scope", "kuaijie");
        f.put("sign_type", "RSA2");
        f.put("target_id", "doctor" + me + "_" + System.currentTimeMillis());
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : f.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        // In this stub the RSA key pair is generated in memory on the first call and kept only for
        // this run, unlike a real Alipay merchant key, whose public half is registered with
        // Alipay; Alipay checks the sign against that registered key, so it would not accept an
        // infoStr signed with this one.
        if (alipayKey == null) {
            java.security.KeyPairGenerator gen = java.security.KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            alipayKey = gen.generateKeyPair();
        }
        java.security.Signature rsa = java.security.Signature.getInstance("SHA256withRSA");
        rsa.initSign(alipayKey.getPrivate());
        rsa.update(plain.toString().getBytes("UTF-8"));
        String sign = java.util.Base64.getEncoder().encodeToString(rsa.sign());
        JsonObject info = new JsonObject();
        info.addProperty("infoStr", encoded + "&sign=" + java.net.URLEncoder.encode(sign, "UTF-8"));
        return info;
    }

    Object unbindAccount(Req r) {
        long me = me(r);
        JsonObject account = db.byId("withdrawAccount", r.num("id", 0));
        if (account == null || num(account, "doctorId", 0) != me) {
            throw new Refused(400, "账户不存在");
        }
        account.addProperty("isDelete", 1);
        return null;
    }

    /** The bank of a card number, by its leading digits. */
    Object bankCardInfo(Req r) {
        String num = r.str("bankNum");
        JsonObject info = new JsonObject();
        info.addProperty("bankNum", num);
        info.addProperty("bankName", "未识别银行");
        for (JsonObject bin : db.all("bankBin")) {
            if (num.startsWith(str(bin, "bin"))) {
                info.addProperty("bankName", str(bin, "bankName"));
                info.addProperty("bankCode", str(bin, "bankCode"));
                info.addProperty("bankImg", str(bin, "bankImg"));
            }
        }
        return info;
    }

    /** Sets the withdrawal password hash (and ID card) with the SMS code sent to the caller. */
    Object withdrawPassword(Req r) {
        JsonObject doctor = server.session(r);
        String code = server.smsCode(str(doctor, "loginName"));
        if (code == null || !code.equals(r.str("checkCode"))) {
            throw new Refused(400, "验证码错误");
        }
        if (r.body.has("idCard")) {
            doctor.addProperty("idCard", r.str("idCard"));
        }
        if (r.body.has("withdrawPassword")) {
            doctor.addProperty("withdrawPassword", r.str("withdrawPassword"));
        }
        return null;
    }

    /** Pays out to one of the caller's accounts, checking the password hash and the limits. */
    Object applyWithdraw(Req r) {
        JsonObject doctor = server.session(r);
        long me = num(doctor, "id", 0);
        JsonObject account = db.byId("withdrawAccount", r.num("id", 0));
        if (account == null || num(account, "doctorId", 0) != me || num(account, "isDelete", 0) != 0) {
            throw new Refused(400, "提现账户不存在");
        }
        if (str(doctor, "withdrawPassword").isEmpty() || !str(doctor, "withdrawPassword").equals(r.str("withdrawPassword"))) {
            throw new Refused(400, "提现密码错误");
        }
        BigDecimal amount = new BigDecimal(r.str("amount"));
        JsonObject purse = purse(me);
        if (amount.compareTo(BigDecimal.valueOf(num(rule(), "normalMinWithdrawal", 0))) < 0) {
            throw new Refused(400, "低于最小提现额度");
        }
        if (amount.compareTo(dec(purse, "postalMoney")) > 0) {
            throw new Refused(400, "可提现余额不足");
        }
        purse.addProperty("postalMoney", dec(purse, "postalMoney").subtract(amount).toPlainString());
        JsonObject fee = fee(amount);
        JsonObject w = fee.deepCopy();
        w.addProperty("doctorId", me);
        w.addProperty("accountId", num(account, "id", 0));
        w.addProperty("amount", amount.toPlainString());
        w.addProperty("withdrawType", r.num("withdrawType", 0));
        w.addProperty("createTime", System.currentTimeMillis());
        db.insert("withdrawal", w);
        JsonObject trade = new JsonObject();
        trade.addProperty("optId", me);
        trade.addProperty("tradeName", "提现");
        trade.addProperty("optType", 4); // a withdrawal
        trade.addProperty("optMoney", "-" + amount.toPlainString());
        trade.addProperty("optRemark", "提现至" + str(account, "bankName"));
        trade.addProperty("createTime", System.currentTimeMillis());
        db.insert("tradeDetail", trade);
        return w;
    }

    /** The caller's income and payouts, newest first, up to endTime when given. */
    Object trades(Req r) {
        long me = me(r);
        long end = r.str("endTime").isEmpty() ? Long.MAX_VALUE : r.num("endTime", Long.MAX_VALUE);
        List<JsonObject> list = Store.sorted(db.where("tradeDetail", t -> num(t, "optId", 0) == me
                && num(t, "createTime", 0) <= end), "createTime");
        java.util.Collections.reverse(list);
        list.replaceAll(t -> { // the list shows the signed amount
            JsonObject v = t.deepCopy();
            v.addProperty("optMoneyStr", str(t, "optMoney").startsWith("-") ? str(t, "optMoney") : "+" + str(t, "optMoney"));
            return v;
        });
        return Store.page(list, r);
    }

    Object totalWithdraw(Req r) {
        long me = me(r);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject w : db.where("withdrawal", w -> num(w, "doctorId", 0) == me)) {
            total = total.add(dec(w, "amount"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalMoney", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return o;
    }

    // ---- Clinics / studios

    private JsonObject studioView(JsonObject studio) {
        JsonObject view = studio.deepCopy();
        long id = num(studio, "id", 0);
        view.addProperty("studioId", id);
        JsonObject type = db.byId("wdStudioType", num(studio, "typeId", 0));
        view.addProperty("typeName", type == null ? "" : str(type, "name"));
        view.add("doctorDto", db.doctorView(num(studio, "doctorId", 0)));
        JsonArray members = new JsonArray();
        for (JsonObject m : db.where("wdStudioMember", m -> num(m, "studioId", 0) == id)) {
            members.add(db.doctorView(num(m, "doctorId", 0)));
        }
        view.add("doctorDtos", members);
        JsonArray labels = new JsonArray();
        for (String lid : str(studio, "lables").split(",")) {
            JsonObject label = lid.trim().isEmpty() ? null : db.byId("wdStudioLable", Long.parseLong(lid.trim()));
            if (label != null) {
                labels.add(label);
            }
        }
        view.add("lableDtos", labels);
        view.addProperty("hasJoin", members.size());
        return view;
    }

    /** The studios the caller created and those the caller is a member of. */
    Object createAndJoinList(Req r) {
        long me = me(r);
        JsonArray created = new JsonArray(), joined = new JsonArray();
        for (JsonObject s : db.all("wdStudio")) {
            long id = num(s, "id", 0);
            if (num(s, "doctorId", 0) == me) {
                created.add(studioView(s));
            } else if (!db.where("wdStudioMember", m -> num(m, "studioId", 0) == id && num(m, "doctorId", 0) == me).isEmpty()) {
                joined.add(studioView(s));
            }
        }
        JsonObject o = new JsonObject();
        o.add("createList", created);
        o.add("joinList", joined);
        return o;
    }

    /** Creates a studio of the caller's with its type, labels and the doctors invited as members. */
    Object addStudio(Req r) {
        long me = me(r);
        if (r.str("name").trim().isEmpty()) {
            throw new Refused(400, "请填写工作室名称");
        }
        if (db.byId("wdStudioType", r.num("typeId", 0)) == null) {
            throw new Refused(400, "请选择工作室类型");
        }
        JsonObject studio = new JsonObject();
        studio.addProperty("doctorId", me);
        for (String key : new String[]{"name", "imgUrl", "introduceUrl", "lables", "introduce"}) {
            studio.addProperty(key, r.str(key));
        }
        studio.addProperty("typeId", r.num("typeId", 0));
        studio.addProperty("isComplete", 0);
        studio.addProperty("createTime", System.currentTimeMillis());
        db.insert("wdStudio", studio);
        if (r.body.has("doctorIdList") && r.body.get("doctorIdList").isJsonArray()) {
            for (JsonElement d : r.body.getAsJsonArray("doctorIdList")) {
                if (db.byId("doctor", d.getAsLong()) != null && d.getAsLong() != me) {
                    JsonObject m = new JsonObject();
                    m.addProperty("studioId", num(studio, "id", 0));
                    m.addProperty("doctorId", d.getAsLong());
                    db.insert("wdStudioMember", m);
                }
            }
        }
        return studioView(studio);
    }

    /** The owner edits a studio: its fields and members become those sent. */
    Object modStudio(Req r) {
        long me = me(r);
        JsonObject studio = db.byId("wdStudio", r.num("id", 0));
        if (studio == null || num(studio, "doctorId", 0) != me) {
            throw new Refused(400, "工作室不存在");
        }
        if (r.str("name").trim().isEmpty()) {
            throw new Refused(400, "请填写工作室名称");
        }
        if (db.byId("wdStudioType", r.num("typeId", 0)) == null) {
            throw new Refused(400, "请选择工作室类型");
        }
        for (String key : new String[]{"name", "imgUrl", "introduceUrl", "lables", "introduce"}) {
            studio.addProperty(key, r.str(key));
        }
        studio.addProperty("typeId", r.num("typeId", 0));
        long id = num(studio, "id", 0);
        if (r.body.has("doctorIdList") && r.body.get("doctorIdList").isJsonArray()) {
            db.all("wdStudioMember").removeIf(m -> num(m, "studioId", 0) == id);
            for (JsonElement d : r.body.getAsJsonArray("doctorIdList")) {
                if (db.byId("doctor", d.getAsLong()) != null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("studioId", id);
                    m.addProperty("doctorId", d.getAsLong());
                    db.insert("wdStudioMember", m);
                }
            }
        }
        return studioView(studio);
    }

    /** Studios other doctors own, by name (or owner's name), owner's hospital, its city and studio type, paged. */
    Object studiosToJoin(Req r) {
        long me = me(r);
        String search = r.str("searchCondition");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : db.all("wdStudio")) {
            JsonObject owner = db.byId("doctor", num(s, "doctorId", 0));
            JsonObject hospital = owner == null ? null : db.byId("hospital", num(owner, "hospitalId", 0));
            if (owner == null || num(s, "doctorId", 0) == me
                    || !(str(s, "name").contains(search) || str(owner, "nickName").contains(search))
                    || (r.num("hospitalId", 0) > 0 && num(owner, "hospitalId", 0) != r.num("hospitalId", 0))
                    || (r.num("typeId", 0) > 0 && num(s, "typeId", 0) != r.num("typeId", 0))
                    || !(hospital == null ? "" : str(hospital, "areaName")).contains(r.str("cityName"))) {
                continue;
            }
            list.add(studioView(s));
        }
        return Store.page(list, r);
    }

    /** The studios a doctor owns or is a member of. */
    Object studiosOfDoctor(Req r) {
        me(r);
        long doctorId = r.num("doctorId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : db.all("wdStudio")) {
            long id = num(s, "id", 0);
            if (num(s, "doctorId", 0) == doctorId || !db.where("wdStudioMember",
                    m -> num(m, "studioId", 0) == id && num(m, "doctorId", 0) == doctorId).isEmpty()) {
                list.add(studioView(s));
            }
        }
        return list;
    }

    /** Requests to join the caller's studios (source 1), as the caller's message list; applyFlag 2 waits. */
    Object applyList(Req r) {
        long me = me(r);
        String search = r.str("searchCondition");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Store.sorted(db.where("studioApply", a -> num(a, "receiverId", 0) == me
                || num(a, "applicantId", 0) == me), "createTime")) {
            JsonObject applicant = db.doctorView(num(a, "applicantId", 0));
            JsonObject studio = db.byId("wdStudio", num(a, "studioId", 0));
            if (applicant == null || studio == null || !str(applicant, "nickName").contains(search)) {
                continue;
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", num(a, "id", 0));
            m.addProperty("doctorId", num(a, "applicantId", 0));
            m.addProperty("doctorName", str(applicant, "nickName"));
            m.addProperty("doctorImg", str(applicant, "headImageUrl"));
            m.addProperty("applyFlag", num(a, "verifyFlag", 2));
            m.addProperty("source", 1);
            m.add("doctorDto", applicant);
            m.add("wdStudioDto", studioView(studio));
            m.add("expertDto", db.doctorView(num(studio, "doctorId", 0)));
            m.addProperty("applyContent", str(a, "content"));
            m.addProperty("lastUpdateTime", str(a, "createTime"));
            list.add(m);
        }
        return Store.page(list, r);
    }

    /** The studio's owner agrees (1: the applicant becomes a member) or refuses (0) a waiting request. */
    Object verifyApply(Req r) {
        long me = me(r);
        JsonObject apply = db.byId("studioApply", r.num("id", 0));
        if (apply == null || num(apply, "receiverId", 0) != me) {
            throw new Refused(400, "申请不存在");
        }
        if (num(apply, "verifyFlag", 2) == 0 || num(apply, "verifyFlag", 2) == 1) {
            throw new Refused(400, "该申请已处理");
        }
        long flag = r.num("verifyFlag", -1);
        if (flag != 0 && flag != 1) {
            throw new Refused(400, "参数错误");
        }
        apply.addProperty("verifyFlag", flag);
        if (flag == 1) {
            JsonObject m = new JsonObject();
            m.addProperty("studioId", num(apply, "studioId", 0));
            m.addProperty("doctorId", num(apply, "applicantId", 0));
            db.insert("wdStudioMember", m);
        }
        return null;
    }

    /** The caller asks to join another doctor's studio; the request waits (verifyFlag 2) for its owner. */
    Object applyToStudio(Req r) {
        long me = me(r);
        JsonObject studio = db.byId("wdStudio", r.num("id", 0));
        if (studio == null || num(studio, "doctorId", 0) == me) {
            throw new Refused(400, "工作室不存在");
        }
        long id = num(studio, "id", 0);
        if (!db.where("wdStudioMember", m -> num(m, "studioId", 0) == id && num(m, "doctorId", 0) == me).isEmpty()
                || !db.where("studioApply", a -> num(a, "studioId", 0) == id && num(a, "applicantId", 0) == me && num(a, "verifyFlag", 2) == 2).isEmpty()) {
            throw new Refused(400, "已申请或已是成员");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("studioId", id);
        apply.addProperty("applicantId", me);
        apply.addProperty("receiverId", num(studio, "doctorId", 0));
        apply.addProperty("verifyFlag", 2);
        apply.addProperty("content", r.str("applyContent"));
        apply.addProperty("createTime", System.currentTimeMillis());
        db.insert("studioApply", apply);
        return null;
    }

    /** Certified doctors other than the caller, by name, paged. */
    Object doctorsToInvite(Req r) {
        long me = me(r);
        String search = r.str("searchCondition");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : db.where("doctor", d -> num(d, "id", 0) != me && num(d, "isAuth", 0) == 2
                && str(d, "nickName").contains(search))) {
            list.add(db.doctorView(num(d, "id", 0)));
        }
        return Store.page(list, r);
    }

    /** The owner invites a doctor to a studio: the invitation waits (2) for that doctor's answer. */
    Object inviteToStudio(Req r) {
        long me = me(r);
        JsonObject studio = db.byId("wdStudio", r.num("studioId", 0));
        if (studio == null || num(studio, "doctorId", 0) != me) {
            throw new Refused(400, "工作室不存在");
        }
        long doctorId = r.num("doctorId", 0);
        if (db.byId("doctor", doctorId) == null || doctorId == me) {
            throw new Refused(400, "医生不存在");
        }
        if (!db.where("wdStudioMember", m -> num(m, "studioId", 0) == num(studio, "id", 0) && num(m, "doctorId", 0) == doctorId).isEmpty()) {
            throw new Refused(400, "该医生已是工作室成员");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("studioId", num(studio, "id", 0));
        invite.addProperty("inviterId", me);
        invite.addProperty("doctorId", doctorId);
        invite.addProperty("verifyFlag", 2);
        invite.addProperty("content", r.str("applyContent"));
        invite.addProperty("createTime", System.currentTimeMillis());
        db.insert("studioInvite", invite);
        return null;
    }

    /** The owner dissolves a studio, giving a reason; its members and requests go with it. */
    Object dissolveStudio(Req r) {
        long me = me(r);
        JsonObject studio = db.byId("wdStudio", r.num("id", 0));
        if (studio == null || num(studio, "doctorId", 0) != me) {
            throw new Refused(400, "工作室不存在");
        }
        if (r.str("reason").trim().isEmpty()) {
            throw new Refused(400, "请填写解散原因");
        }
        long id = num(studio, "id", 0);
        db.delete("wdStudio", id);
        db.all("wdStudioMember").removeIf(m -> num(m, "studioId", 0) == id);
        db.all("studioApply").removeIf(a -> num(a, "studioId", 0) == id);
        db.all("studioInvite").removeIf(a -> num(a, "studioId", 0) == id);
        return null;
    }

    /** The owner removes a member (doctorId) from a studio (id). */
    Object removeMember(Req r) {
        long me = me(r);
        JsonObject studio = db.byId("wdStudio", r.num("id", 0));
        if (studio == null || num(studio, "doctorId", 0) != me) {
            throw new Refused(400, "工作室不存在");
        }
        if (!db.all("wdStudioMember").removeIf(m -> num(m, "studioId", 0) == r.num("id", 0) && num(m, "doctorId", 0) == r.num("doctorId", 0))) {
            throw new Refused(400, "该医生不是工作室成员");
        }
        return null;
    }

    /** A studio label of the caller's own (type 2) beside the common ones (type 1); names are unique among those the caller sees. */
    Object addLabel(Req r) {
        long me = me(r);
        String name = r.str("name").trim();
        if (name.isEmpty()) {
            throw new Refused(400, "请输入标签");
        }
        if (!db.where("wdStudioLable", l -> (num(l, "type", 0) == 1 || num(l, "doctorId", 0) == me) && str(l, "name").equals(name)).isEmpty()) {
            throw new Refused(400, "标签已存在");
        }
        JsonObject label = new JsonObject();
        label.addProperty("name", name);
        label.addProperty("type", 2);
        label.addProperty("doctorId", me);
        return db.insert("wdStudioLable", label);
    }

    /** The caller deletes a label of its own; the common ones stay. */
    Object deleteLabel(Req r) {
        JsonObject label = db.byId("wdStudioLable", r.num("id", 0));
        if (label == null || num(label, "type", 0) == 1 || num(label, "doctorId", 0) != me(r)) {
            throw new Refused(400, "标签不存在");
        }
        db.delete("wdStudioLable", num(label, "id", 0));
        return null;
    }

    private static final String[] EXPERT_FIELDS = {"workLife", "contentArticle", "contentProject", "contentPrize",
            "certiUrl", "qualiUrl", "doctorTitleLevel"};

    /** A certified doctor applies to be an expert (who may create studios); the caller waits under review (isExpert 3). */
    Object expertApply(Req r) {
        JsonObject doctor = server.session(r);
        if (num(doctor, "isAuth", 0) != 2) {
            throw new Refused(400, "请先完成资质认证");
        }
        if (r.body.has("doctorTitleLevel") && !r.str("certiUrl").startsWith("http") && !r.str("qualiUrl").startsWith("http")) {
            throw new Refused(400, "请上传证明材料");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("doctorId", num(doctor, "id", 0));
        for (String key : EXPERT_FIELDS) {
            apply.addProperty(key, r.str(key));
        }
        apply.addProperty("createTime", System.currentTimeMillis());
        db.insert("expertApply", apply);
        doctor.addProperty("isExpert", 3);
        return null;
    }

    /** The doctor's last expert application; a first applicant's is empty. */
    Object lastExpertApply(Req r) {
        long doctorId = r.num("doctorId", me(r));
        JsonObject last = new JsonObject();
        for (String key : EXPERT_FIELDS) {
            last.addProperty(key, "");
        }
        for (JsonObject a : db.where("expertApply", a -> num(a, "doctorId", 0) == doctorId)) {
            last = a;
        }
        return last;
    }

    // ---- Services

    /**
     * The caller's paid services (kind serv, one per servType): each one's open switch, price and explanation;
     * the platform's service types (servKind) the caller has none of follow, closed at their default price.
     */
    Object services(Req r) {
        long me = me(r);
        JsonArray remarks = new JsonArray();
        List<JsonObject> mine = db.where("serv", s -> num(s, "doctorId", 0) == me);
        for (JsonObject kind : db.all("servKind")) {
            if (mine.stream().noneMatch(s -> str(s, "servType").equals(str(kind, "servType")))) {
                JsonObject closed = kind.deepCopy();
                closed.addProperty("isOpen", 0);
                mine.add(closed);
            }
        }
        for (JsonObject s : mine) {
            JsonObject line = new JsonObject();
            line.addProperty("type", str(s, "servType"));
            line.addProperty("isOpen", str(s, "isOpen"));
            line.addProperty("openStatus", str(s, "isOpen"));
            line.addProperty("price", str(s, "price"));
            line.addProperty("content", str(s, "content"));
            remarks.add(line);
        }
        JsonObject needPay = new JsonObject();
        needPay.add("remarkDatas", remarks);
        JsonObject info = new JsonObject();
        info.add("servHot", new JsonObject());
        info.add("servNeedPay", needPay);
        return info;
    }

    /**
     * Saves items sent as a JSON list of {servType, isOpen, remark "type-price-open"} on the caller's services; a
     * platform service type the caller has none of becomes the caller's.
     */
    Object uploadServices(Req r) {
        long me = me(r);
        for (JsonElement e : JsonParser.parseString(r.str("jsonData")).getAsJsonArray()) {
            String[] parts = str(e.getAsJsonObject(), "remark").split("-");
            if (parts.length != 3) {
                throw new Refused(400, "参数错误");
            }
            List<JsonObject> found = db.where("serv", s -> num(s, "doctorId", 0) == me && str(s, "servType").equals(parts[0]));
            if (found.isEmpty()) {
                JsonObject kind = db.first("servKind", "servType", parts[0]);
                if (kind == null) {
                    throw new Refused(400, "服务不存在");
                }
                JsonObject s = kind.deepCopy();
                s.remove("id");
                s.addProperty("doctorId", me);
                found.add(db.insert("serv", s));
            }
            if (!parts[1].isEmpty()) {
                found.get(0).addProperty("price", parts[1]);
            }
            found.get(0).addProperty("isOpen", Integer.parseInt(parts[2]));
        }
        r.message = "保存成功";
        return null;
    }

    /** The caller's service hours, one record per weekday (workTime "1" Monday ... "7" Sunday). */
    private List<JsonObject> servTimes(long doctorId) {
        return Store.sorted(db.where("servTime", t -> num(t, "doctorId", 0) == doctorId), "workTime");
    }

    Object servTime(Req r) {
        return servTimes(r.num("doctor_id", me(r)));
    }

    /** Sets the hours and open switch of the days named, each list comma-separated in the same order. */
    Object setServTime(Req r) {
        long me = me(r);
        String[] days = r.str("workTime").split(","), times = r.str("servTimes").split(","), open = r.str("isOR").split(",");
        if (days.length != times.length || days.length != open.length) {
            throw new Refused(400, "参数错误");
        }
        for (int i = 0; i < days.length; i++) {
            String day = days[i].trim();
            if (!day.matches("[1-7]") || !times[i].matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) {
                throw new Refused(400, "服务时间格式错误");
            }
            List<JsonObject> found = db.where("servTime", t -> num(t, "doctorId", 0) == me && str(t, "workTime").equals(day));
            JsonObject t = found.isEmpty() ? db.insert("servTime", new JsonObject()) : found.get(0);
            t.addProperty("doctorId", me);
            t.addProperty("workTime", day);
            t.addProperty("servTimes", times[i]);
            t.addProperty("isOR", open[i].trim());
        }
        return servTimes(me);
    }

    // ---- Topics and notices

    /** Published topics or notices (begun, not withdrawn), newest first, paged; read marks per caller. */
    Object published(String kind, Req r) {
        long me = me(r);
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.sorted(db.where(kind, o -> num(o, "isDelete", 0) == 0 && num(o, "beginTime", 0) <= now), "createTime")) {
            JsonObject v = o.deepCopy();
            long id = num(o, "id", 0);
            v.addProperty("read", db.where("readMark", m -> str(m, "kind").equals(kind) && num(m, "itemId", 0) == id
                    && num(m, "doctorId", 0) == me).isEmpty() ? 0 : 1);
            // finished: the caller has studied it (has a study score for it).
            v.addProperty("finished", db.where("studyScore", s -> num(s, "activityId", 0) == id
                    && num(s, "doctorId", 0) == me).isEmpty() ? 0 : 1);
            list.add(0, v);
        }
        return Store.page(list, r);
    }

    /** A published topic or notice by id; reading it marks it read for the caller. */
    private JsonObject read(String kind, Req r) {
        long me = me(r);
        JsonObject item = db.byId(kind, r.num("id", 0));
        if (item == null || num(item, "isDelete", 0) != 0) {
            throw new Refused(400, kind.equals("activity") ? "活动不存在" : "通知不存在");
        }
        long id = num(item, "id", 0);
        if (db.where("readMark", m -> str(m, "kind").equals(kind) && num(m, "itemId", 0) == id
                && num(m, "doctorId", 0) == me).isEmpty()) {
            JsonObject mark = new JsonObject();
            mark.addProperty("kind", kind);
            mark.addProperty("itemId", id);
            mark.addProperty("doctorId", me);
            db.insert("readMark", mark);
        }
        return item;
    }

    Object topicDetail(Req r) {
        return read("activity", r);
    }

    Object noticeDetail(Req r) {
        return read("notice", r);
    }

    /** The published topics and notices the caller has not read; totalNum is their count. */
    Object unreadTopicsAndNotices(Req r) {
        List<JsonObject> unread = new ArrayList<>();
        for (String kind : new String[]{"activity", "notice"}) {
            for (JsonObject o : ((StandInServer.Page) published(kind, r)).items) {
                if (num(o, "read", 0) == 0) {
                    unread.add(o);
                }
            }
        }
        return unread;
    }

    /** What a topic recommends (of one complication, if asked), as titled texts. */
    Object recommendMedicine(Req r) {
        return db.where("activityRecommendMedicine", m -> num(m, "activityId", 0) == r.num("id", 0)
                && (!r.body.has("activityComplicationId") || num(m, "activityComplicationId", 0) == r.num("activityComplicationId", 0)));
    }

    /** The kinds of a topic's drugs: one entry per drugType present, named by the kind. */
    Object drugTypes(Req r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject d : db.where("activityDrug", d -> num(d, "activityId", 0) == r.num("id", 0))) {
            if (types.stream().noneMatch(t -> num(t, "drugType", 0) == num(d, "drugType", 0))) {
                JsonObject t = new JsonObject();
                t.addProperty("drugType", num(d, "drugType", 0));
                t.addProperty("name", str(d, "typeName"));
                types.add(t);
            }
        }
        return Store.sorted(types, "drugType");
    }

    /** The factories whose drugs a topic lists. */
    Object factories(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : db.where("activityDrug", d -> num(d, "activityId", 0) == r.num("activityId", 0) && num(d, "factoryId", 0) > 0)) {
            if (list.stream().noneMatch(f -> num(f, "factoryId", 0) == num(d, "factoryId", 0))) {
                JsonObject f = new JsonObject();
                f.addProperty("factoryId", num(d, "factoryId", 0));
                f.addProperty("factoryName", str(d, "manufacturer"));
                f.addProperty("name", str(d, "manufacturer"));
                list.add(f);
            }
        }
        return list;
    }

    Object studyScores(Req r) {
        long me = me(r);
        List<JsonObject> list = db.where("studyScore", s -> num(s, "doctorId", 0) == me);
        list.sort((a, b) -> Long.compare(num(b, "count", 0), num(a, "count", 0)));
        return Store.page(list, r);
    }

    /** Records that the caller opened a drug's attachment; the first opening of each earns a study point (score 1) on the topic. */
    Object annexRecord(Req r) {
        long me = me(r);
        long annex = r.num("activityDrugAnnexId", 0);
        long topic = r.num("activityId", 0);
        boolean first = db.where("annexRecord", a -> num(a, "doctorId", 0) == me && num(a, "activityDrugAnnexId", 0) == annex).isEmpty();
        JsonObject record = new JsonObject();
        record.addProperty("doctorId", me);
        record.addProperty("activityDrugAnnexId", annex);
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("score", first ? 1 : 0);
        if (first) {
            JsonObject score = db.where("studyScore", s -> num(s, "doctorId", 0) == me && num(s, "activityId", 0) == topic)
                    .stream().findFirst().orElse(null);
            if (score == null) {
                JsonObject activity = db.byId("activity", topic);
                score = new JsonObject();
                score.addProperty("doctorId", me);
                score.addProperty("activityId", topic);
                score.addProperty("name", activity == null ? "" : str(activity, "name"));
                score.addProperty("createTime", System.currentTimeMillis());
                db.insert("studyScore", score);
            }
            score.addProperty("count", num(score, "count", 0) + 1);
        }
        return db.insert("annexRecord", record);
    }
}
