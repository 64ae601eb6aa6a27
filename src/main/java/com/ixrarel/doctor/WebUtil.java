/*
 * Builds the addresses of the hosted web pages the doctor app shows, and the intents that open
 * them in ChatWebActivity. Each address starts from one of the base constants below and gets query
 * parameters appended with Uri.Builder. The login token and doctor id are read from
 * DoctorInfoConfig at call time, while patient, member and order ids come from a FollowUpBean or
 * PrescriptionEntity. The get...Url methods only build strings. The to... methods put that string
 * under the "url" extra together with a title and, for most of them, the record itself. Some to...
 * methods start the activity themselves, while those that return an Intent leave starting it to
 * the caller.
 */
package com.ixrarel.doctor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norravex.entity.FollowUpBean;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.business.message.rongyun.ChatWebActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetConfig;
import com.ixrarel.doctor.utils.MyUtil;

public class WebUtil {
    /**
     * Request code that toCheckWeb passes to startActivityForResult; the calling activity must
     * compare against this value in onActivityResult to pick up the page's result.
     */
    public static final int WEB_REQUEST = 10086;
    /**
     * Base page address. The URL constants below are concatenated from it during class
     * initialisation, so assigning a new value to this field later leaves those constants pointing
     * at the old address.
     */
    public static String ip = NetConfig.SERVER_H5_RELEASE;
    public static final String FOLLOW_UP_URL = ip + "#/fl_up_record";//医疗云-新随访系统   进入随访页地址
    public static final String PRESCRIPTION_URL = ip + "#/recipeNew";//医疗云--新处方系统
    public static final String CHECK_URL = ip + "#/inspect";//医疗云 检查项目
    public static final String PDF_URL = ip + "#/pdfView";//医疗云 -- PDF
    public static final String ONLINE_APPLY_URL = ip + "#/onePrescription";//线上申请处方
    public static final String DATA_STATISTICS = ip + "#/targetLineChart";//电子病历、无电子病历页面，手环数据统计

    /**
     * Address of the examination page for one follow-up order. The `+ ""` conversions turn ids and
     * a null token into text, so a missing token is sent literally as "null". The doctor id here
     * comes from the stored user info rather than from DoctorInfoConfig.getId(), which the
     * follow-up builder uses.
     */
    public static String getCheckUrl(FollowUpBean followUpBean) {
        String url = new Uri.Builder().path(CHECK_URL)
                .appendQueryParameter("token", DoctorInfoConfig.instance().getToken() + "")
                .appendQueryParameter("patientId", followUpBean.getUserDto().getId() + "")
                .appendQueryParameter("sysType", "android")
                .appendQueryParameter("memberId", followUpBean.getMember().getId() + "")
                .appendQueryParameter("doctorId", DoctorInfoConfig.instance().getUserInfo()
                        .getId() + "")
                .appendQueryParameter("orderId", followUpBean.getId() + "")
                .build().toString();
        return url;
    }


    /**
     * Builds the wristband statistics address and is called by toStatistics. userId and loginId
     * both carry the current doctor's id, and the device id and start and end times are passed
     * through as given.
     */
    private static String getDataStatistics(String memberId,String visitCardId,String isHaveElectronicMedical, String deviceId,String starttime,String endtime) {
        Uri.Builder builder= new Uri.Builder().path(DATA_STATISTICS)
                .appendQueryParameter("token", DoctorInfoConfig.instance().getToken() )
                .appendQueryParameter("userId", DoctorInfoConfig.instance().getId() + "")
                .appendQueryParameter("loginId", DoctorInfoConfig.instance().getId() + "")
                .appendQueryParameter("deviceIds", deviceId)
                .appendQueryParameter("starttime", starttime)
                .appendQueryParameter("endtime", endtime);

        // Only one patient key is sent: when MyUtil.isEmpty accepts isHaveElectronicMedical,
        // memberId goes out; otherwise visitCardId goes out instead, never both.
        if (MyUtil.isEmpty(isHaveElectronicMedical)){ //传memberId
            builder.appendQueryParameter("memberId", memberId);

        }else {// 传visitCardId
            builder.appendQueryParameter("visitCardId", visitCardId);
        }
        String url = builder.build().toString();
        return url;
    }

    /**
     * Follow-up record address. userType and type are fixed at "3" and "2", and both doctorId and
     * loginId carry DoctorInfoConfig's id.
     */
    public static String getFollowUrl(FollowUpBean followUpBean, int type) {

        Uri.Builder builder = new Uri.Builder().path(FOLLOW_UP_URL)
                .appendQueryParameter("userId", followUpBean.getUserId() + "")
                .appendQueryParameter("token", DoctorInfoConfig.instance().getToken() + "")
                .appendQueryParameter("userType", "3")
                .appendQueryParameter("sysType", "android")
                .appendQueryParameter("memberId", followUpBean.getMember().getId() + "")
                .appendQueryParameter("type", "2")
                .appendQueryParameter("doctorId", DoctorInfoConfig.instance().getId() + "")
                .appendQueryParameter("orderId", followUpBean.getId() + "")
                .appendQueryParameter("loginId", DoctorInfoConfig.instance().getId() + "");
        // type 1 leaves requestId out; every other value, including the 0 used by the two-argument
        // toFollowUpWeb, adds requestId=0.
        if (type != 1) {
            builder.appendQueryParameter("requestId", "0");
        }
        String url = builder
                .build().toString();
        return url;
    }

    /**
     * The online application page needs only the session token and the login id, with no patient
     * data.
     */
    public static String getOnLineUrl() {
        String url = new Uri.Builder().path(ONLINE_APPLY_URL)
                .appendQueryParameter("token", DoctorInfoConfig.instance().getToken() + "")
                .appendQueryParameter("loginId", DoctorInfoConfig.instance().getId() + "")
                .build().toString();
        return url;
    }

    /**
     * Prescription address for a follow-up order. id is always "0" here, unlike toPrescription,
     * which sends the prescription's own id. userType is "ape" when the stored user is a
     * pharmacist and "doctor" otherwise.
     */
    public static String getPrescriptionUrl(FollowUpBean followUpBean,String followUpId,int type) {
        Uri.Builder builder = new Uri.Builder().path(PRESCRIPTION_URL)
                .appendQueryParameter("token", DoctorInfoConfig.instance().getToken() + "")
                .appendQueryParameter("loginId", DoctorInfoConfig.instance().getId() + "")
                .appendQueryParameter("id", "0")
                .appendQueryParameter("memberId", followUpBean.getMember().getId() + "")
                .appendQueryParameter("doctorId", DoctorInfoConfig.instance().getUserInfo()
                        .getId() + "")
                .appendQueryParameter("userType", DoctorInfoConfig.instance().getUserInfo().isPharmacist() ? "ape" : "doctor")
                .appendQueryParameter("orderId", followUpBean.getId() + "")
                .appendQueryParameter("sysType", "android");
        // Same requestId rule as getFollowUrl: it is omitted only for type 1.
        if (type != 1) {
            builder.appendQueryParameter("requestId", "0");
        }
        // followUpId is sent as prescriptionRequestId only when non-empty; toPrescriptionWeb
        // passes "", so its address never carries this key.
        if (!MyUtil.isEmpty(followUpId)){
            builder.appendQueryParameter("prescriptionRequestId", followUpId);
        }

        String url = builder.build().toString();

        return url;
    }


    /**
     * Opens the prescription page for a follow-up and starts it directly, without waiting for a
     * result.
     */
    public static void toApplyPreWeb(Activity activity, FollowUpBean followUpBean,String followUpId,int type,boolean isUnApply) {

            Intent intent = new Intent(activity, ChatWebActivity.class);
            intent.putExtra("title", "复诊电子处方");
            intent.putExtra("url", getPrescriptionUrl(followUpBean,followUpId,type));
            intent.putExtra("followUp", followUpBean);
            // isUnApply reaches the web activity under the key "isPush".
            intent.putExtra("isPush", isUnApply);
            activity.startActivity(intent);
    }

    /**
     * Opens the examination page and waits for a result: backWithData is set and the request code
     * is WEB_REQUEST.
     */
    public static void toCheckWeb(Activity activity, FollowUpBean followUpBean) {

            Intent intent = new Intent(activity, ChatWebActivity.class);
            intent.putExtra("title", "复诊检查项目");
            intent.putExtra("backWithData", true);
            intent.putExtra("url", getCheckUrl(followUpBean));
            intent.putExtra("followUp", followUpBean);
            activity.startActivityForResult(intent, WEB_REQUEST);
    }


    /**
     * Defaults type to 0, so the follow-up address includes requestId=0.
     */
    public static void toFollowUpWeb(Activity activity, FollowUpBean followUpBean) {
        toFollowUpWeb(activity, followUpBean, 0);
    }

    public static void toFollowUpWeb(Activity activity, FollowUpBean followUpBean, int type) {

        Intent intent = new Intent(activity, ChatWebActivity.class);
        intent.putExtra("title", "随访记录");
        intent.putExtra("url", getFollowUrl(followUpBean, type));
        intent.putExtra("followUp", followUpBean);
        activity.startActivity(intent);
    }

    /**
     * Statistics page with a caller-supplied title; unlike the follow-up pages, no followUp extra
     * is attached.
     */
    public static void toStatistics(Activity activity, String title,String memberId,String visitCardId,String isHaveElectronicMedical, String deviceId, String starttime, String endtime) {
        Intent intent = new Intent(activity, ChatWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", getDataStatistics(memberId, visitCardId,isHaveElectronicMedical,deviceId,starttime, endtime));
        activity.startActivity(intent);

    }

    public static void toOnLineApply(Activity activity, String title) {
        Intent intent = new Intent(activity, ChatWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", getOnLineUrl());
        activity.startActivity(intent);
    }

    /**
     * Shows a document through the hosted PDF viewer page instead of loading the file address
     * directly.
     */
    public static void toOpenPDF(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ChatWebActivity.class);
        intent.putExtra("title", title);
        // The document address becomes the "address" query parameter; appendQueryParameter encodes
        // it, so its own '?', '&' or '=' characters do not split the outer query.
        intent.putExtra("url", new Uri.Builder().path(PDF_URL)
                .appendQueryParameter("address", url)
                .build().toString());
        activity.startActivity(intent);
    }

    /**
     * Returns the intent without starting it, using type 0 so requestId=0 is included; the caller
     * decides how to start it.
     */
    public static Intent toPrescriptionWeb(Activity activity, FollowUpBean followUpBean) {
        return toPrescriptionWeb(activity, followUpBean, 0);
    }

    public static Intent toPrescriptionWeb(Activity activity, FollowUpBean followUpBean, int type) {
        // Passing an empty follow-up id means prescriptionRequestId is never added on this path.
        String url = getPrescriptionUrl(followUpBean, "",type);

        Intent intent = new Intent(activity, ChatWebActivity.class);
        intent.putExtra("title", "复诊电子处方");
        intent.putExtra("url", url);
        intent.putExtra("followUp", followUpBean);
        return intent;

    }

    /**
     * Detail intent for an existing prescription, returned rather than started. Unlike
     * getPrescriptionUrl, id and requestId come from the entity, and doctorId comes from the
     * prescription's doctor, not from the logged-in user.
     */
    public static Intent toPrescription(Activity activity, PrescriptionEntity prescriptionEntity) {
        String url = new Uri.Builder().path(PRESCRIPTION_URL)
                .appendQueryParameter("token", DoctorInfoConfig.instance().getToken() + "")
                .appendQueryParameter("loginId", DoctorInfoConfig.instance().getId() + "")
                .appendQueryParameter("id", prescriptionEntity.getId() + "")
                .appendQueryParameter("memberId", prescriptionEntity.getMemberDto().getId() + "")  //成员id
                .appendQueryParameter("doctorId", prescriptionEntity.getDoctorDto().getId() + "")
                .appendQueryParameter("userType", DoctorInfoConfig.instance().getUserInfo().isPharmacist() ? "ape" : "doctor")
                .appendQueryParameter("orderId", prescriptionEntity.orderId + "")
                .appendQueryParameter("sysType", "android")
                .appendQueryParameter("requestId", prescriptionEntity.getRequestId() + "")
                .build().toString();
        // The followUp extra is rebuilt from the prescription: its id is the prescription id and
        // its member is the prescription's member, with no other fields set here.
        FollowUpBean follow = new FollowUpBean();
        follow.setId(prescriptionEntity.getId());
        follow.setMember(prescriptionEntity.getMemberDto());
        Intent intent = new Intent(activity, ChatWebActivity.class);
        intent.putExtra("title", "处方详情");
        intent.putExtra("url", url);
        intent.putExtra("followUp", follow);

        // state carries the prescription's status, and id repeats the prescription id as a string.
        intent.putExtra("state", prescriptionEntity.getStatus());
        intent.putExtra("id", prescriptionEntity.getId() + "");
        return intent;
    }

    /**
     * Like toPrescription, but the caller supplies state, backWithData is set so the page can
     * return data, and the prescribing doctor's nickname is added as medicDoctorName.
     */
    public static Intent toPrescriptionWeb(Activity activity, PrescriptionEntity prescriptionEntity,int state) {
        // The platform is sent under both the sysType and sys_type keys, and the token is appended
        // exactly as returned, without the `+ ""` conversion the other builders use.
        Uri.Builder builder = new Uri.Builder().path(PRESCRIPTION_URL)
                .appendQueryParameter("token", DoctorInfoConfig.instance().getToken() )
                .appendQueryParameter("loginId", DoctorInfoConfig.instance().getId() + "")
                .appendQueryParameter("sysType", "android")
                .appendQueryParameter("id", prescriptionEntity.getId() + "")
                .appendQueryParameter("memberId", prescriptionEntity.getMemberDto().getId() + "")
                .appendQueryParameter("doctorId", prescriptionEntity.getDoctorDto().getId() + "")
                .appendQueryParameter("orderId", prescriptionEntity.orderId + "")
                .appendQueryParameter("userType", DoctorInfoConfig.instance().getUserInfo().isPharmacist() ? "ape" : "doctor")
                .appendQueryParameter("sys_type", "android")
                .appendQueryParameter("requestId", prescriptionEntity.getRequestId() + "");

        String url = builder.build().toString();

        FollowUpBean follow = new FollowUpBean();
        follow.setId(prescriptionEntity.getId());
        follow.setMember(prescriptionEntity.getMemberDto());

        Intent intent = new Intent(activity, ChatWebActivity.class);
        intent.putExtra("title", "复诊电子处方");
        intent.putExtra("url", url);
        intent.putExtra("followUp", follow);
        intent.putExtra("backWithData", true);
        intent.putExtra("state", state);
        intent.putExtra("id", prescriptionEntity.getId() + "");
        intent.putExtra("medicDoctorName", prescriptionEntity.getDoctorDto().getNickName());

        return intent;
    }


}
