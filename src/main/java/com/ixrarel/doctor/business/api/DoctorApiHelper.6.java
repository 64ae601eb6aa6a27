package com.ixrarel.doctor.business.api;

import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.StudioBean;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.bean.MemberDiseaseDtosBean;
import com.ixrarel.doctor.bean.MemberImgTypeBean;
import com.ixrarel.doctor.bean.OutPatientBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.ReferralDetail;
import com.ixrarel.doctor.bean.UnReadNewsBean;
import com.ixrarel.doctor.bean.WXPayBean;
import com.ixrarel.doctor.bean.report.UricAcidData;
import com.ixrarel.doctor.bean.report.UrineRoutineData;
import com.ixrarel.doctor.bean.report.WeightData;
import com.ixrarel.doctor.bean.save.PreDiabetesBean;
import com.ixrarel.doctor.business.diss.bean.AliPayInfo;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Wraps the doctor-side API calls: each request method builds a parameter map,
// sends it through the API interface and applies the scheduler and result mapping.
public enum DoctorApiHelper {

    /**
     * A single enum constant makes this a process-wide singleton. Its fields are created once,
     * when the enum class is first loaded.
     */
    INSTANCE;


    /**
     * The API interface is built once, when INSTANCE is created, and every call below shares it.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);


    /**
     * Unlike the methods that map through HttpResultFunc, this returns the wrapper entity itself,
     * so the caller reads the result fields. Only the default map is sent.
     */
    public Observable<BaseListEntity<JSONObject>> getUnPrescription() {
        HashMap<String, Object> map = getDefaultMap();

        return mDoctorApi.getUnPayPrescription(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }



    public Observable<UnReadNewsBean> getUnReadNum() {
        HashMap<String, Object> map = getDefaultMap();
        // The doctor id here comes from HealthDataInjector's current user, not from
        // DoctorInfoConfig as in the studio and pay-order requests.
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        return mDoctorApi.getUnReadNum(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<UnReadNewsBean>());
    }



    public Observable<UricAcidData> getUricAcidNewData(String memberId, boolean isFromVisitCard) {
        HashMap<String, Object> map = getDefaultMap();

        // The one id is sent under exactly one of two keys, memberId or visitCardId, chosen by
        // isFromVisitCard. The server tells a member id from a visit-card id only by the key, so
        // the flag must match the kind of id passed.
        if (!isFromVisitCard) {
            map.put("memberId", memberId);
        } else  {
            map.put("visitCardId", memberId);
        }

        map.put("type", 2);
        map.put("pageIndex", 0);
        // pageIndex 0 with pageSize 1 asks for only the first record of the first page, which is
        // the single newest entry this method unwraps.
        map.put("pageSize", 1);


        return mDoctorApi.getUricAcidNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<UricAcidData>());

    }

    public Observable<ArrayList<UricAcidData>> getUricAcidReportList(boolean isFromVisitCard, String patientId, String startTime, String endTime) {

        HashMap<String, Object> map = getDefaultMap();

        if (!isFromVisitCard) {
            map.put("memberId", patientId);
        } else  {
            map.put("visitCardId", patientId);
        }

        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        // The range query is capped at 1000 records in one page. Records past that within the
        // range are not fetched, because no further page is ever requested.
        map.put("pageSize", 1000);
        map.put("type", 2);
        // This logs the whole request map as JSON at error level, including the patient id and the
        // time range.
        Log.e("getUricAcidReportList", new Gson().toJson(map));
        return mDoctorApi.getUricAcidReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<UricAcidData>());
    }

    /**
     * The result is typed as a list even though pageSize is 1, so callers get at most the one
     * record the page asks for and must handle an empty list.
     */
    public Observable<ArrayList<UrineRoutineData>> getUrineRoutineNewData(String memberId, boolean isFromVisitCard) {

        HashMap<String, Object> map = getDefaultMap();

        if (!isFromVisitCard) {
            map.put("memberId", memberId);
        } else  {
            map.put("visitCardId", memberId);
        }
        map.put("pageIndex", 0);
        map.put("pageSize", 1);


        return mDoctorApi.getUrineRoutineNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<UrineRoutineData>());

    }


    public Observable<List<PatientBean>> getVipPatientList(String searchCondition, int pageIndex, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("searchCondition", searchCondition);
        Gson gson = new Gson();

        // The list arrives wrapped and is unwrapped by HttpResultFuncList into a plain list of
        // patients for the requested page.
        return mDoctorApi.getVipManageList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<PatientBean>());

    }


    public Observable<StudioBean> getWdStudioInfoById(long loginId, int studioId) {
        HashMap<String, Object> map = getDefaultMap();
        // loginId and doctorId are both filled from DoctorInfoConfig, so every request is sent as
        // the currently stored doctor.
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("id", studioId);

        return mDoctorApi.getWdStudioInfoById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<StudioBean>());
    }

    public Observable<WeightData> getWeightNewData(String memberId, boolean isFromVisitCard) {
        HashMap<String, Object> map = getDefaultMap();

        if (!isFromVisitCard) {
            map.put("memberId", memberId);
        } else  {
            map.put("visitCardId", memberId);
        }
        map.put("pageIndex", 0);
        map.put("pageSize", 1);


        return mDoctorApi.getWeightNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<WeightData>());
    }

    public Observable<ArrayList<WeightData>> getWeightReportList(boolean isFromVisitCard, String patientId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();

        if (!isFromVisitCard) {
            map.put("memberId", patientId);
        } else  {
            map.put("visitCardId", patientId);
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);


        return mDoctorApi.getWeightReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<WeightData>());
    }

    public Observable<BaseEntity> getdoctorJoinHospitalApplyRecords(String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        // pageIndex and pageSize arrive as strings and are put into the map unchanged.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.getdoctorJoinHospitalApplyRecords(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> getgetUserLocation(String userId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("userId", userId);

        return mDoctorApi.getgetUserLocation(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> gethospitalDoctorPrescriptions(String status, String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", status);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.gethospitalDoctorPrescriptions(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> gethospitalImagePrescription(String longitude, String latitude, String memberName, String memberAge, String memberSex, String status, String prescriptionImg, String returnReason) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("memberName", memberName);
        map.put("memberAge", memberAge);
        map.put("memberSex", memberSex);
        map.put("status", status);
        map.put("prescriptionImg", prescriptionImg);
        map.put("returnReason", returnReason);

        return mDoctorApi.gethospitalImagePrescription(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> gethospitalInviteDoctor(String doctorHospitalName, String doctorName, String doctorDepartment, String doctorTitleId, String applyCompanyId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorHospitalName", doctorHospitalName);
        map.put("doctorName", doctorName);
        map.put("doctorDepartment", doctorDepartment);
        map.put("doctorTitleId", doctorTitleId);
        map.put("applyCompanyId", applyCompanyId);

        return mDoctorApi.gethospitalInviteDoctor(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> gethospitalPharmacistPrescriptions(String status, String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", status);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.gethospitalPharmacistPrescriptions(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> getreviewPrescription(String id, String status, String returnReason, int upDocRecordId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("status", status);
        map.put("returnReason", returnReason);
        // upDocRecordId goes out under the key recordId.
        map.put("recordId", upDocRecordId);

        return mDoctorApi.getreviewPrescription(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> getsearchDrug(Object typeId, String drugName, String companyId) {
        HashMap<String, Object> map = getDefaultMap();
        // typeId is an Object so that a single id or a collection can be passed. It is sent under
        // typeList, and drugName is sent under code.
        map.put("typeList", typeId);
        map.put("code", drugName);
        map.put("companyId", companyId);

        return mDoctorApi.getsearchDrug(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> gettakeDrug(String userId) {
        HashMap<String, Object> map = getDefaultMap();
        // The userId argument is sent under the key code.
        map.put("code", userId);

        return mDoctorApi.gettakeDrug(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    public Observable<BaseEntity<Object>> imageReportSaveInfo(String reportName,String reportTime,String patientId,String remake,String image) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("name", reportName);
        // reportTime maps to examTime, the single image to examImage1, and remake to
        // reportContent.
        map.put("examTime", reportTime);
        map.put("memberId", patientId);
        map.put("examImage1", image);
        map.put("reportContent", remake);

        return mDoctorApi.imageReportSaveInfo(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity<Object>> inviteStudio(long loginId, int studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", loginId);
        // loginId is sent as id and studioId as applyFlag. The server reads these keys, not the
        // parameter names.
        map.put("applyFlag", studioId);

        return mDoctorApi.inviteStudio(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity<Object>> inviteUserDownload(String phone) {
        HashMap<String, Object> map = getDefaultMap();
        // The phone argument is sent under memberId.
        map.put("memberId", phone);

        return mDoctorApi.inviteUserDownload(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> latestScanDoctor(String adress, String companyId) {

        HashMap<String, Object> map = getDefaultMap();

        // Null or empty arguments leave their key out of the map entirely, so the server sees the
        // parameter as absent rather than as an empty string. The adress argument is sent under
        // memberId.
        if (!TextUtils.isEmpty(adress))
            map.put("memberId", adress);
        if (!TextUtils.isEmpty(companyId))
            map.put("companyId", companyId);

        return mDoctorApi.latestScanDoctor(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity<JSONObject>> mdtPay(String id, Integer payType) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        // payType is a boxed Integer, so a null value goes into the map as null.
        map.put("payType", payType);

        return mDoctorApi.mdtPay(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<ArrayList<MemberDiseaseDtosBean>> memberDiseaseList(String mMemberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId",mMemberId);


        return mDoctorApi.memberDiseaseList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<MemberDiseaseDtosBean>());
    }

    public Observable<FRespBaseEntity<MemberImgTypeBean>> memberImgType(String memberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);

        return mDoctorApi.memberImgType(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<DiseaseTypeBean> modifyDoctorMemberLabel(String memberId, String labels) {
        HashMap<String, Object> map = getDefaultMap();
        // The memberId argument is sent as labelId and labels as labelName.
        map.put("labelId", memberId);
        map.put("labelName", labels);

        return mDoctorApi.modifyDoctorMemberLabel(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<DiseaseTypeBean>());
    }

    public Observable<BaseEntity<JSONObject>> modifyMDTTime(String appointmentId, String time) {

        HashMap<String, Object> map = getDefaultMap();
        map.put("id", appointmentId);
        map.put("consultationTime", time);

        return mDoctorApi.modifyMDTTime(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseEntity<JSONObject>> payByAli(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        // clientChannel is always the literal "android" for these payment requests.
        map.put("clientChannel", "android");

        return mDoctorApi.payByAli(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseEntity<JSONObject>> payByWx(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("clientChannel", "android");

        return mDoctorApi.payByWx(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<AliPayInfo.ObjectBean> payOrderForALiPay(int id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("id", id);
        // This calls payByALi, a different API method from payByAli used by payByAli(String).
        // Unlike that one, it sends the logged-in doctor id as loginId and unwraps the result
        // through HttpResultFunc.
        return mDoctorApi.payByALi(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<AliPayInfo.ObjectBean>()) ;
    }

    public Observable<WXPayBean> payOrderForWX(int id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("id", id);
        // This calls payByWX, not payByWx. It is the WeChat counterpart of payOrderForALiPay, with
        // the same loginId and id parameters.
        return mDoctorApi.payByWX(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<WXPayBean>());

    }

    public Observable<BaseEntity<JSONObject>> payPrescriptionForAli(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("clientChannel", "android");

        return mDoctorApi.payPrescriptionForAli(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseEntity<JSONObject>> payPrescriptionForWx(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("clientChannel", "android");

        return mDoctorApi.payPrescriptionForWx(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }
    public Observable<BaseListEntity<HhcAnd100Bean>> physicalBusinessGetPageApp(Long hospitalId, int pageIndex, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        // hospitalId is a boxed Long, so a null value is put into the map as is.
        map.put("hospitalId", hospitalId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.physicalBusinessGetPageApp(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<BaseEntity<JSONObject>> postOtherFile(List<String> list) {
        HashMap<String, Object> map = getDefaultMap();
        // The list itself is placed under jsonData as a nested value, not joined into a string.
        map.put("jsonData", list);

        return mDoctorApi.postOtherFile(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<FRespBaseEntity<String>> preDiabetes(String memberId, List<PreDiabetesBean.QuestionsDTO> questions, HashMap<String, String> detectValMap) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("questions", questions);
        // questions and detectValMap are nested inside the body as a list and a map.
        map.put("detectValMap", detectValMap);

        return mDoctorApi.preDiabetes(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseEntity> reSureFaceFollowing(long id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);

        return mDoctorApi.reSureFaceFollowing(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<List<OutPatientBean>> receiveOutpatientRecord(int pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        // The page size is fixed at 15. Callers choose only the page index, so any paging loop
        // must step in pages of 15.
        map.put("pageSize", 15);
        return mDoctorApi.receiveOutpatientRecord(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<OutPatientBean>());

    }


    public Observable<BaseEntity<Object>> recommendservice(int type, String[] phones, Long[] servicePlanIds) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        // phones are sent as memberIds and servicePlanIds as serveIds. Both stay arrays in the
        // request body.
        map.put("memberIds", phones);
        map.put("serveIds", servicePlanIds);
        return mDoctorApi.recommendservice(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ReferralDetail> referralAgree(String id,String inPrincipalSign,String inReceiveInfo) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("inPrincipalSign", inPrincipalSign);
        // inPrincipalSign keeps its name, but inReceiveInfo is sent as receiveInfo.
        map.put("receiveInfo", inReceiveInfo);
        return mDoctorApi.referralAgree(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ReferralDetail>());
    }

    public Observable<ReferralDetail> referralOutSign(String id,String outPrincipalSign) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("outPrincipalSign", outPrincipalSign);
        return mDoctorApi.referralOutSign(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ReferralDetail>());
    }
}
