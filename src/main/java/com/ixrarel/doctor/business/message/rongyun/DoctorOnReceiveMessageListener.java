/*
 * Receives RongIM messages, reads a JSON notice from the extra field of text or custom system
 * messages, and dispatches on the notice type. Purchase notices add local chat hints and store a
 * NewOrder_T row, prescription notices insert or update DoctorOrder rows, and many cases post a
 * DoctorInfoEvent on the event bus. onReceived only logs and hands each message to
 * setOnReceiveMessageListener through MainWorker.post. That method parses the notice and calls
 * insertLocalCustomMsg, saveNewOrder or checkMDTOrder depending on the case. An exception in
 * parsing or dispatch is logged and ends handling of that one message.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.NoticeEntity;
import com.norravex.event.NotifyEvent;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.MainWorker;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.bean.push.PushApplyPreMessage;
import com.ixrarel.doctor.bean.push.PushEndMessage;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.DoctorOrder;
import com.ixrarel.doctor.db.NewOrderUtil;
import com.ixrarel.doctor.db.OrderDaoUtils;
import com.ixrarel.doctor.fui.bean.NewOrder_T;
import com.ixrarel.doctor.fui.rongext.FInsertCustomMsgUtils;
import com.ixrarel.doctor.fui.rongext.custmsg.RSystemMessage;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

import static com.norravex.common.DoctorInfoEvent.*;

public class DoctorOnReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int i) {
        Log.e("融云消息到来A", new Gson().toJson(message));

        Log.e("MSG", "用户消息监听："+message.getContent());
        // Handling is posted rather than run inline, so onReceived returns false right away and
        // the parsing, database writes and event posts happen later through MainWorker.
        MainWorker.post(()->{
            setOnReceiveMessageListener(message);
        });
        return false;
    }

    @SuppressLint("CheckResult")
    private static void checkMDTOrder(String id) {
        // Fetches the MDT order detail and posts MDT_PAY_SUCCESS carrying the same id only when a
        // non-null response arrives. Errors are only logged, so a failed request raises no event,
        // and the returned subscription is discarded, which is why CheckResult is suppressed.
        DoctorApiHelper.INSTANCE.getMDTOrderDetail(id)
                .subscribe(
                        response -> {
                            if (response == null) return;
                            EventBusUtils.post(MDT_PAY_SUCCESS.setData(id));
                        },
                        throwable -> {
                            Log.e("MSG", "获取MDT订单详情异常：" + throwable.getMessage(), throwable);
                        });
    }
    /**
     * Inserts local hint messages into the conversation between the patient's RongIM id (userRyId
     * in ret) and the logged-in doctor's RongIM id. CHAT_NOTIFY adds a member-switch notice and a
     * "view details" card for memberId, END_SESSION adds a session-ended notice, and every other
     * event adds a purchase warning followed by a begin-clinic message.
     */
    public static void insertLocalCustomMsg(DoctorInfoEvent event, JSONObject ret, String content) {
        if (event == CHAT_NOTIFY) {
            Log.e("MSG", "切换问诊人消息"+ret.toString());
            FInsertCustomMsgUtils.INSTANCE.insertCommonClinicMsg(
                    String.format("已切换问诊人，本次问诊人%s", ret.optString("name"))
                    , ret.optString("userRyId")
                    , DoctorInfoConfig.instance().getUserInfo().getRyUserId());
            FInsertCustomMsgUtils.INSTANCE.insertLookDetailMsg(
                    "为利于您准确判断\n请查看（" + ret.optString("name") + "）的健康信息"
                    ,"立即查看"
                    ,ret.optString("memberId"), ret.optString("userRyId"),DoctorInfoConfig.instance().getUserInfo().getRyUserId()
            );

        } else if (event == DoctorInfoEvent.END_SESSION) {
            FInsertCustomMsgUtils.INSTANCE.insertCommonClinicMsg(
                    "患者已结束问诊"
                    , ret.optString("userRyId")
                    , DoctorInfoConfig.instance().getUserInfo().getRyUserId()
            );
        } else {
            try {
                String buyStr;
                // Only RSystemMessage notices supply content; for a TextMessage the caller passes
                // an empty string, so the purchase text always comes from serviceType below.
                if (TextUtil.isEmpty(content)) buyStr = "";
                else {
                    // content without the purchase marker yields an empty text
                    try {
                        // Example: content "A购买了B。" gives "购买了B", cutting from the marker up to
                        // but not including the final character.
                        buyStr = content.substring(content.indexOf("购买了"), content.length() - 1);
                    } catch (Exception ignored) {
                        buyStr = "";
                    }
                }
                // Fallback used when content has no usable purchase text. Codes 3, 6, 9, 13 and 14
                // pick a fixed phrase. Code 5, an absent field, a non-numeric value (optInt gives
                // 0) and any unlisted code all leave buyStr empty.
                if (TextUtil.isEmpty(buyStr)) {
                    int serviceType = 0;
                    if (ret.has("serviceType")) {
                        try {
                            serviceType = ret.optInt("serviceType");
                        } catch (Exception ignored) {
                        }
                    }
                    switch (serviceType) {
                        case 9:
                            buyStr = "购买了您的语音单次咨询服务";
                            break;
                        case 5:
                            buyStr = "";
                            break;
                        case 6:
                            buyStr = "购买了您的付费解读服务";
                            break;
                        case 3:
                            buyStr = "购买了您的视频单次咨询服务";
                            break;
                        case 14:
                            buyStr = "购买了您的一元问诊服务";
                            break;
                        case 13:
                            buyStr = "购买了您的服务包";
                            break;
                    }
                }
                FInsertCustomMsgUtils.INSTANCE.insertWaningMsg(
                        "温馨提示："
                                + ret.optString("userName")
                                + "患者已"
                                + buyStr
                                + "，请 尽快进行服务问诊。如由于手术，出诊暂时离开，请提示 患者耐心等待或者预约您的问诊时间"
                        , ret.optString("userRyId")
                        , DoctorInfoConfig.instance().getUserInfo().getRyUserId()
                );
                // serviceCount is turned into text; when the field is absent optInt yields 0, so
                // "0" is sent.
                FInsertCustomMsgUtils.INSTANCE.insertBeginClinicMsg(ret.optInt("serviceCount") + ""
                        , ret.optString("userRyId")
                        , DoctorInfoConfig.instance().getUserInfo().getRyUserId());
            } catch (Exception e) {
                // Only the message inserts are abandoned here; the caller still saves the order
                // and posts its event afterwards.
                Log.e("MSG", "插入自定义本地消息异常：" + e.getMessage());
            }
        }

    }
    /**
     * Records a new order for the logged-in doctor. Absent orderId or serviceType fields become 0
     * through optLong and optInt. The doctor id is narrowed from long to int.
     */
    private static void saveNewOrder(JSONObject ret) {
        NewOrder_T newOrder_T = new NewOrder_T();
        newOrder_T.setOrderId(ret.optLong("orderId"));
        newOrder_T.setServiceType(ret.optInt("serviceType"));
        newOrder_T.setUserId(((int) DoctorInfoConfig.instance().getId()));
        NewOrderUtil.insertData(newOrder_T);
    }

    /**
     * Works from the notice JSON in the message extra. A message that is neither a TextMessage nor
     * an RSystemMessage, or that has an empty extra, is dropped at the isEmpty check.
     */
    private static void setOnReceiveMessageListener(Message message) {
        String noticeData = "";
        String content = "";
        Log.e("融云消息到来", new Gson().toJson(message));
        if (message.getContent() instanceof TextMessage) {

            noticeData = ((TextMessage) message.getContent()).getExtra();

            Log.e("MSG", "收到文本消息==" + noticeData);
        }
        if (message.getContent() instanceof RSystemMessage) {
            content = ((RSystemMessage) message.getContent()).getContent();

            noticeData = ((RSystemMessage) message.getContent()).getExtra();

            Log.e("MSG", "收到系统消息==："
                    + content + "\nExtra==" +
                    ((RSystemMessage) message.getContent()).getExtra());
        }

        if (TextUtils.isEmpty(noticeData)) return;
        try {
            NoticeEntity noticeEntity = BaseApp.mGson.fromJson(noticeData, NoticeEntity.class);
            if(noticeEntity==null) return;
            // notifyMsg runs for every parsed notice, including ones with an empty or unhandled
            // type.
            noticeEntity.notifyMsg();
            if (TextUtil.isEmpty(noticeEntity.getType())) return;
            // The DAO is created for each message but only the prescription cases use it.
            OrderDaoUtils order = new OrderDaoUtils(DoctorApplication.getInstance());
            switch (noticeEntity.getType()) {
                // Purchase-style cases, here and in the report and interpretation cases further
                // down, follow the same order: insert local hints, save a NewOrder_T, then post
                // the matching event. The extra has its first and last characters stripped before
                // parsing. Example: a 2-character extra becomes empty and the case is skipped,
                // while a 0- or 1-character or null extra throws into the outer catch.
                case "one_consultation_notify_doctor":
                    String value = noticeEntity.getExtra().substring(1, noticeEntity.getExtra().length() - 1);
                    if(!TextUtils.isEmpty(value)){
                        Log.e("MSG", "处理一元问诊不为空：");
                        JSONObject ret=new JSONObject(value);
                        insertLocalCustomMsg(DoctorInfoEvent.ONE_CONSULTATION_NOTIFY_DOCTOR,ret,content);
                        saveNewOrder(ret);
                        EventBusUtils.post(ONE_CONSULTATION_NOTIFY_DOCTOR);
                    }
                    break;
                case "buy_single_notify_doctor":
                    value = noticeEntity.getExtra().substring(1,noticeEntity.getExtra().length()-1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret =new JSONObject(value);
                        insertLocalCustomMsg(BUY_SINGLE_NOTIFY_DOCTOR,ret,content);

                        saveNewOrder(ret);
                        EventBusUtils.post(BUY_SINGLE_NOTIFY_DOCTOR);

                    }
                    break;
                case "buy_service_package_notify_doctor":
                    value = noticeEntity.getExtra().substring(1,noticeEntity.getExtra().length()-1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret = new JSONObject(value);
                        insertLocalCustomMsg(BUY_SERVICE_PACKAGE_NOTIFY_DOCTOR,ret,content);
                        saveNewOrder(ret);

                        EventBusUtils.post(BUY_SERVICE_PACKAGE_NOTIFY_DOCTOR);
                    }
                    break;
                case "type_is_expert":
                case "type_is_auth":
                    EventBusUtils.post(DOCTOR_AUTH);
                    break;
                case "doctor_type_is_add_member":
                    EventBusUtils.post(NOTICE_ADD_PATIENT.setData(1));
                    break;
                case "doctor_type_is_enddiagnosis":
                    value = noticeEntity.getExtra().substring(1, noticeEntity.getExtra().length() - 1);
                    // This event is posted before the payload check, so it is sent even when the
                    // stripped extra is empty; only the END_SESSION hint and event depend on the
                    // payload.
                    EventBusUtils.post(new NotifyEvent(9990, null));

                    if (!TextUtils.isEmpty(value)) {
                        try {
                            final JSONObject ret = new JSONObject(value);
                            PushEndMessage e = new PushEndMessage();
                            e.setOrderId(String.valueOf(ret.optLong("orderId")));
                            e.setTaskId(ret.optString("taskId"));

                            insertLocalCustomMsg(END_SESSION,ret,content);
                            EventBusUtils.post(END_SESSION.setData(e));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "change_order_current_member":
                    value = noticeEntity.getExtra().substring(1, noticeEntity.getExtra().length() - 1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret = new JSONObject(value);
                        insertLocalCustomMsg(CHAT_NOTIFY,ret,content);
                    }

                    // Posted whether or not a payload was present, unlike the purchase cases.
                    EventBusUtils.post(DoctorInfoEvent.CHAT_NOTIFY);
                    break;
                case "type_doc_studio":
                    // Asynchronous request for the pending count. The callback runs after this
                    // method has returned, so the outer catch does not cover the parse of
                    // httpResponse.getData().
                    Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
                        @Override
                        public void onResponse(HttpResponse httpResponse) {
                            super.onResponse(httpResponse);
                            if (httpResponse.isSuccess()) {
                                int count = Integer.parseInt(httpResponse.getData());
                                EventBusUtils.post(DoctorInfoEvent.HAVE_APPLY_COUNT.setData(count));
                            }
                        }
                    });
                    break;
                case "delete_member_label_to_doctor":
                    EventBusUtils.post(DELETE_DOCTOR_USER_TAG.setData(noticeEntity.getContent()));

                    break;
                case "prescription_request":
                    value = noticeEntity.getExtra().substring(1, noticeEntity.getExtra().length() - 1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret = new JSONObject(value);
                        PushApplyPreMessage applyMessage = new PushApplyPreMessage();
                        applyMessage.setOrderId(String.valueOf(ret.optLong("orderId")));
                        applyMessage.setTaskId(ret.optString("taskId"));
                        applyMessage.setPrescriptionRequestId(String.valueOf(ret.optLong("prescriptionRequestId")));
                        applyMessage.setPush(true);
                        // setPush(true) is set on every request built here, since this path only
                        // ever comes from a received notice.
                        EventBusUtils.post(PATIENT_APPLY_PRE.setData(applyMessage));
                    }
                    break;
                case "prescription_finish_to_request":
                    value = noticeEntity.getExtra().substring(1, noticeEntity.getExtra().length() - 1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret = new JSONObject(value);
                        long id = ret.optLong("prescriptionId");
                        int status = ret.optInt("status");
                        // This case always inserts a new row with notstatus 1, without first
                        // looking up an existing row for the prescription id.
                        DoctorOrder order_ = new DoctorOrder();
                        order_.notstatus = 1;
                        order_.type = noticeEntity.getType();
                        order_.userId =  DoctorInfoConfig.instance().getUserInfo().getId();
                        order_.businessId= id;
                        order_.status= status;
                        order.insertOrderSucessStatus1(order_);
                        EventBusUtils.post(PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST);
                    }
                    break;
                case "prescription_review_success_to_request":// 审方成功（甲方：管理员）
                case "prescription_pay": //待支付
                case "pharmacist_create":  //待询价
                case "prescription_reject_to_request": //处方审核未通过（甲方：管理员）
                    value = noticeEntity.getExtra().substring(1, noticeEntity.getExtra().length() - 1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret = new JSONObject(value);
                        long id = ret.optLong("prescriptionId");
                        int status = ret.optInt("status");
                        // Upsert keyed on prescriptionId. An existing row only gets its status
                        // changed, and its type and notstatus are kept. A missing row is inserted
                        // with notstatus 1. prescription_pay additionally posts NOTICE_TO_PAY with
                        // the id before the common refresh event.
                        DoctorOrder order_ = order.selectOrder(id);
                        if(order_!=null){
                            order.upDateOrder(order_.businessId,status);
                        }else{
                            order_ = new DoctorOrder();
                            order_.type = noticeEntity.getType();
                            order_.notstatus = 1;
                            order_.userId =  DoctorInfoConfig.instance().getUserInfo().getId();
                            order_.businessId= id;
                            order_.status= status;
                            order.insertOrder(order_);
                        }
                        if(noticeEntity.getType().equals("prescription_pay")){
                            EventBusUtils.post(NOTICE_TO_PAY.setData(id));
                        }
                        EventBusUtils.post(PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST);
                    }
                    break;
                case "prescription_review_success_to_user":// 审方成功
                case "prescription_review_success_to_doctor":// 审方成功（甲方：处方医生）
                case "pharmacist_review": //已提交（甲方：管理员）
                case "pharmacist_price":// 已询价（甲方：管理员）
                case "prescription_pay_success": // 购药成功
                case "prescription_reject":  // 驳回
                case "prescription_finish_to_pharmacist": // 已完成（甲方：药师）
                case "prescription_finish_to_doctor":// 已完成（甲方：医生）
                case "prescription_drug_send_success": //待收货
                case "prescription_drug_send_success_to_doctor": //已发货
                case "prescription_pay_drug_success": //已支付
                    value = noticeEntity.getExtra().substring(1, noticeEntity.getExtra().length() - 1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret = new JSONObject(value);
                        long id = ret.optLong("prescriptionId");
                        int status = ret.optInt("status");
                        DoctorOrder order_ = order.selectOrder(id);
                        if(order_!=null){
                            order.upDateOrder(order_.businessId,status);
                        }else{
                            order_ = new DoctorOrder();
                            order_.type = noticeEntity.getType();
                            // Same upsert as the previous group, but new rows get notstatus 0, and
                            // the events posted are PRESCRIPTION_PAY_DRUG_SUCCESS plus
                            // NOTICE_TO_PAY_SUCCESS for prescription_pay_success only.
                            order_.notstatus = 0;
                            order_.userId =  DoctorInfoConfig.instance().getUserInfo().getId();
                            order_.businessId= id;
                            order_.status= status;
                            order.insertOrder(order_);
                        }
                        EventBusUtils.post(PRESCRIPTION_PAY_DRUG_SUCCESS);
                        if(noticeEntity.getType().equals("prescription_pay_success")){
                            EventBusUtils.post(NOTICE_TO_PAY_SUCCESS);
                        }
                    }
                    break;
                case "measure_report_analyse_doctor":
                    value = noticeEntity.getExtra().substring(1,noticeEntity.getExtra().length()-1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret  = new JSONObject(value);
                        insertLocalCustomMsg(REPORT_ANALYSE_DOCTOR,ret,content);
                        saveNewOrder(ret);
                        EventBusUtils.post(REPORT_ANALYSE_DOCTOR);
                    }
                    break;
                case "free_interpretation_notify_doctor":
                    value = noticeEntity.getExtra().substring(1,noticeEntity.getExtra().length()-1);
                    if(!TextUtils.isEmpty(value)){
                        JSONObject ret = new JSONObject(value);
                        insertLocalCustomMsg(FREE_INTERPRETATION_NOTIFY_DOCTOR,ret,content);
                        saveNewOrder(ret);
                        EventBusUtils.post(FREE_INTERPRETATION_NOTIFY_DOCTOR);
                    }
                    break;
                case "consultation_organizer_message":
                    // The first and last characters are stripped in two steps, which gives the
                    // same result as the other cases. There is no empty check, so a 2-character
                    // extra gives "" and the JSONObject constructor throws into the outer catch.
                    String json = noticeEntity.getExtra().substring(1);
                    json = json.substring(0, json.length() - 1);
                    JSONObject object = new JSONObject(json);
                    // orderId is read as a string here, unlike the optLong reads in other cases,
                    // and is passed as is to the MDT detail request.
                    String id = object.optString("orderId");
                    checkMDTOrder(id);
                    break;
                // Recognised but, like any unknown type, handled only by the notifyMsg call above.
                case "activity_before_appointment_notify_to_doctor":// 活动服务开始定位(甲方：医生)
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MSG", "noticeEntity==：" +  e.getMessage());
        }
    }

}
