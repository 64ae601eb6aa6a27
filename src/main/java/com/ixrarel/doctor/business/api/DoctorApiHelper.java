/*
 * Builds the doctor client's backend requests, with one public method for each remote operation,
 * and sends them all through one DoctorApi proxy that is created when the enum singleton is
 * initialised. Each method starts from getDefaultMap, which holds the session fields, then adds
 * its own keys with put, so a repeated key replaces the default value. It hands the finished map
 * to CommonApiHelper.getRequestBody and passes the Observable through
 * SchedulersCompat.applyIoSchedulers. Most methods then add an unwrap function that turns the
 * BaseEntity or BaseListEntity envelope into the payload or list the caller receives. The
 * measurement save methods also read and clear the static CheckFragmentUtil.dataId, so a screen
 * must set that id before calling one of them, and each id is attached to just one request.
 */
package com.ixrarel.doctor.business.api;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.result.FRespResultFunc;
import com.ixrarel.doctor.bean.CallOutpatientBean;
import com.ixrarel.doctor.bean.CallOutpatientRequestBean;
import com.ixrarel.doctor.bean.CreateMDTBean;
import com.ixrarel.doctor.bean.CreateMDTRequestBean;
import com.ixrarel.doctor.bean.CreateReferralRequestBean;
import com.ixrarel.doctor.bean.DiseaseBean;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.FastPresetionBean;
import com.ixrarel.doctor.bean.HealthAboutBean;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.bean.MemberDto;
import com.ixrarel.doctor.bean.OutPatientBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.business.practice.bean.AddAnalyserCaseBean;
import com.ixrarel.doctor.business.practice.bean.DeleteAnalyserCaseBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.FollowUpGroupRoomBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.norravex.base.entity.OpenOrderDocterEntity;
import com.norravex.entity.MemberBean;
import com.ixrarel.doctor.bean.AnalyseReportBean;
import com.ixrarel.doctor.bean.AnalysisTip;
import com.ixrarel.doctor.bean.ApplyPreDetailBean;
import com.ixrarel.doctor.bean.BankCardBean;
import com.ixrarel.doctor.bean.CaiChaoBean;
import com.ixrarel.doctor.bean.DetectzddyBean;
import com.ixrarel.doctor.bean.SubDiseaseBean;
import com.ixrarel.doctor.bean.alipayInfo;
import com.ixrarel.doctor.bean.report.AllBean;
import com.ixrarel.doctor.bean.report.BloodKetoneData;
import com.ixrarel.doctor.bean.report.BloodOxygenData;
import com.ixrarel.doctor.bean.report.BloodPressureData;
import com.ixrarel.doctor.bean.report.BloodSugarData;
import com.ixrarel.doctor.bean.report.BodyFatData;
import com.ixrarel.doctor.business.practice.bean.AnalyserCaseBean;
import com.ixrarel.doctor.utils.MyUtil;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.entity.StudioBean;
import com.ixrarel.doctor.bean.CheckPresDetailBean;
import com.ixrarel.doctor.bean.CommunityDoctorListEntity;
import com.ixrarel.doctor.bean.DeviceCountEntity;
import com.ixrarel.doctor.bean.DeviceMeasureNumEntity;
import com.ixrarel.doctor.bean.DeviceSnBean;
import com.ixrarel.doctor.bean.DiseaseMould;
import com.ixrarel.doctor.bean.ProviceBean;
import com.ixrarel.doctor.bean.ShopBean;
import com.ixrarel.doctor.bean.TestItemsBean;
import com.ixrarel.doctor.bean.report.CholesterolData;
import com.ixrarel.doctor.bean.report.ECGData;
import com.ixrarel.doctor.bean.report.HeartRateData;
import com.ixrarel.doctor.fui.bean.FollowUpDoctorSelectBean;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;
import com.ixrarel.doctor.fui.bean.StudioListBean;
import android.text.TextUtils;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.VideoBean;
import com.norravex.kits.utils.CustomTextUtils;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.bean.HospitalLevel;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.bean.MessageRecordBean;
import com.ixrarel.doctor.bean.NoAnalyseCountEntity;
import com.ixrarel.doctor.bean.PatientListBean;
import com.ixrarel.doctor.bean.ServiceInfo;
import com.ixrarel.doctor.fui.bean.NetFollowUpDetailBean;
import com.ixrarel.doctor.fui.fadater.adBean.PatientOfDiseaseBean;
import com.norravex.entity.HospitalBean;
import com.norravex.entity.ServTimeBean;
import com.norravex.entity.doctor.PatientStatusEntity;
import com.txys120.commonlib.net.result.FRespResultFuncList;
import com.ixrarel.doctor.bean.DoctorBean;
import com.ixrarel.doctor.bean.NoReadEntity;
import com.ixrarel.doctor.bean.OpenStatus;
import com.ixrarel.doctor.bean.PrescriptionDetail;
import com.ixrarel.doctor.bean.RecommendServiceBean;
import com.ixrarel.doctor.bean.ReferralDetail;
import com.ixrarel.doctor.bean.SaleCardModel;
import com.ixrarel.doctor.bean.report.PulFuncData;
import com.ixrarel.doctor.bean.report.UrineRoutineData;
import com.ixrarel.doctor.bean.video.TestVideoBean;
import com.ixrarel.doctor.fui.bean.PackageOrderCountBean;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.bean.MemberDiseaseDtosBean;
import com.ixrarel.doctor.bean.MemberImgTypeBean;
import com.ixrarel.doctor.bean.UnReadNewsBean;
import com.ixrarel.doctor.bean.WXPayBean;
import com.ixrarel.doctor.bean.report.UricAcidData;
import com.ixrarel.doctor.bean.report.WeightData;
import com.ixrarel.doctor.bean.save.PreDiabetesBean;
import com.ixrarel.doctor.business.diss.bean.AliPayInfo;
import com.norravex.common.HealthBean;
import com.norravex.kits.utils.Md5Utils;
import com.ixrarel.doctor.bean.HeartRateBean;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.save.BloodPressureBean;
import com.ixrarel.doctor.bean.save.BloodSugarBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.bean.selectDetailBean;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.bean.HealthMapStatisticBean;
import com.ixrarel.doctor.bean.ProfileRequestBean;
import com.ixrarel.doctor.bean.TargetHistoryBean;
import com.ixrarel.doctor.bean.TargetStatesBean;
import com.ixrarel.doctor.bean.push.PushPatientMessage;
import com.yuki.library.timeselector.utils.TextUtil;

/**
 * A Java enum with one constant gives a single shared instance that the JVM creates once, when the
 * class is initialised. Callers reach every request method through INSTANCE, and all of them share
 * the field below.
 */
public enum DoctorApiHelper {

    INSTANCE;

    /**
     * Built once, when the enum constant is created, from RetrofitManager's shared instance, and
     * reused by every method here. The field has package-private access, so other classes in this
     * package can call the raw interface directly. Such calls skip the default map, the scheduler
     * transformer and the unwrap steps that the methods here add.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);

    /**
     * getDeviceSN sends the literal 28 as goodsTypeId, not this constant. Changing the constant
     * alone therefore leaves that request unchanged.
     */
    public static final int GOODS_TYPE_DEV_HOME_HANDLE  = 28;

    /**
     * Returns a new map on every call, so each request can add or overwrite keys without touching
     * any other request. userId and loginId both hold the logged-in id, and a method that needs a
     * different value simply puts over them. The id and the token are read from DoctorInfoConfig
     * when the map is built, so a request carries whatever the config holds at that moment,
     * including after an account change.
     */
    private static HashMap<String, Object> getDefaultMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("langType",0);
        map.put("userType",3);
        map.put("client","doctor");
        map.put("userId", DoctorInfoConfig.instance().getId());
        map.put("token", DoctorInfoConfig.instance().getToken());
        map.put("loginId", DoctorInfoConfig.instance().getId());
        return map;
    }

    // a copy of the request map without the session token, for the log
    private static HashMap<String, Object> withoutToken(HashMap<String, Object> map) {
        // A shallow copy: it drops only the top-level token entry, nested lists and beans are
        // shared with the request map, and the request map itself still carries the token. Every
        // caller in this class passes the result to Log.e.
        HashMap<String, Object> copy = new HashMap<>(map);
        copy.remove("token");
        return copy;
    }
    /**
     * The paging values are read from the observer when the request is built, so changing the
     * observer afterwards does not affect this request. The raw BaseListEntity is returned without
     * being unwrapped.
     */
    public Observable<BaseListEntity<PrescriptionEntity>> DrugPrescriptionList(LoaderMoreObserver loaderMoreObserver, int status) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("pageSize",loaderMoreObserver.pageSize);
        param.put("pageIndex",loaderMoreObserver.pageIndex);
        // This line dereferences the stored user info, so the user info must be loaded before the
        // call. A pharmacist flag of 1 sends the logged-in id as pharmacistId; any other value
        // sends it as doctorId. Only one of the two keys is present in a request.
        if (DoctorInfoConfig.instance().getUserInfo().getPharmacist() == 1) {
            param.put("pharmacistId", DoctorInfoConfig.instance().getId());
        } else {
            param.put("doctorId", DoctorInfoConfig.instance().getId());

        }
        param.put("status",status);
        // log the request without the session token
        HashMap<String, Object> logParam = new HashMap<>(param);
        logParam.remove("token");
        Log.e("DrugPrescriptionList", new Gson().toJson(logParam));
        return mDoctorApi.getPrescriptionManageList(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends only the default session fields. The FRespBaseEntity is returned as received, with no
     * unwrap step.
     */
    public Observable<FRespBaseEntity> Logout() {
        HashMap<String, Object> param = getDefaultMap();
        return mDoctorApi.Logout(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Unlike most methods here, doctorId comes from the caller, not from the stored login, so
     * another doctor's id can be sent. The item list is placed into the map as it is, and
     * getRequestBody serialises it along with the rest. HttpResultFunc then turns the BaseEntity
     * envelope into the FastPresetionBean payload.
     */
    public Observable<FastPresetionBean> PrescriptionUploadInfo(String memberId,long doctorId,List<FastPresetionBean.ItemListBean> jsonData) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("memberId",memberId);
        param.put("doctorId",doctorId);
        param.put("jsonData",jsonData);
        return mDoctorApi.detectionPrescriptionUploadInfo(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<FastPresetionBean>());
    }

    /**
     * 找到协议内容
     * @param id
     * @return
     */
    public Observable<FRespBaseEntity<HealthAboutBean>> aboutContent(String id) {
        // Sends the content id on top of the defaults and returns the FRespBaseEntity envelope as
        // received, so checking its status is left to the caller.
        HashMap<String, Object> param = getDefaultMap();
        param.put("id", id);
        return mDoctorApi.aboutContent(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * doctorId is taken from the stored login, not from a parameter, so a case is always filed
     * under the current doctor. The envelope is unwrapped to the AddAnalyserCaseBean payload.
     */
    public Observable<AddAnalyserCaseBean> addAnalyserCase(String title, String content) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("doctorId", DoctorInfoConfig.instance().getId());
        param.put("title", title);
        param.put("content", content);
        return mDoctorApi.addAnalyserCase(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 删除和新增标签
     * @param doctorMemberLabelId
     * @param memberIdList
     * @param visitCardIdList
     * @param type
     * @return
     */
    public Observable<BaseEntity<Object>> addDoctorLabelMember(String doctorMemberLabelId, ArrayList<String> memberIdList, ArrayList<String> visitCardIdList, Integer type) {
        // Both id lists travel in one request, and either may be null or empty; the map holds
        // whatever the caller passed. type is a boxed Integer, so a null is placed into the map as
        // it is, not replaced by a default.
        HashMap<String,Object> param = getDefaultMap();
        param.put("doctorMemberLabelId",doctorMemberLabelId);
        param.put("memberIdList",memberIdList);
        param.put("visitCardIdList",visitCardIdList);
        param.put("type",type);

        return mDoctorApi.addDoctorLabelMember(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 新增标签
     * @param name
     * @return
     */
    public Observable<DiseaseTypeBean> addDoctorMemberLabel(String name) {
        // The created label comes back unwrapped as a DiseaseTypeBean, the same type
        // getDoctorMemberLabel lists, so a caller can add it to its label list straight away.
        HashMap<String,Object> param = getDefaultMap();
        param.put("name",name);
        return mDoctorApi.addDoctorMemberLabel(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Parameter names differ from the wire keys: logo goes out as imageUrl, hospitalName as name,
     * propertyType as property, countyId as districtId and addressInfo as address. level is a
     * long, so it is serialised as a number, not a string.
     */
    public Observable<BaseEntity<Object>> addHospitalRegisterApply(String logo, String hospitalName, long level,
                                                                   int propertyType, String provinceId, String cityId,
                                                                   String countyId, String addressInfo) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("imageUrl", logo);
        param.put("name", hospitalName);
        param.put("level", level);
        param.put("property", propertyType);
        param.put("provinceId", provinceId);
        param.put("cityId", cityId);
        param.put("districtId", countyId);
        param.put("address", addressInfo);
        return mDoctorApi.addHospitalRegisterApply(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * All three advice strings are sent even when null, and the reply is returned as a raw
     * BaseEntity wrapping a fastjson JSONObject, so the caller reads fields by name.
     */
    public Observable<BaseEntity<JSONObject>> addOutpatientOpinion(String id, String prescriptionAdvice, String checkAdvice,String nonPharmaceuticalIntervention) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("id", id);
        param.put("prescriptionAdvice", prescriptionAdvice);
        param.put("checkAdvice", checkAdvice);
        param.put("nonPharmaceuticalIntervention", nonPharmaceuticalIntervention);

        return mDoctorApi.addOutpatientOpinion(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * age is passed as a String, while sex is an int, so the two are serialised with different
     * JSON types. doctorMemberLabelId files the new patient under one label at creation time.
     */
    public Observable<PatientBean> addPatientByPhone(String phone, String headImageUrl, String name, String age, int sex, String doctorMemberLabelId) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("phone", phone);
        param.put("headImageUrl", headImageUrl);
        param.put("name", name);
        param.put("age", age);
        param.put("sex", sex);
        param.put("doctorMemberLabelId", doctorMemberLabelId);
        return mDoctorApi.addByPhone(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * Uses the same addMember endpoint as addPatientmemberByQRcode and addPatientmemberByphone.
     * The three methods differ only in addType, which is 3 here. The label id list can attach the
     * new member to several labels in one call.
     */
    public Observable<PatientBean> addPatientmemberByIdcard(MemberDto memberDto,List<String> labelIdList) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("memberDto", memberDto);
        param.put("addType",3);
        param.put("doctorMemberLabelIdList", labelIdList);
        return mDoctorApi.addMember(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * Identical to addPatientmemberByIdcard except that addType is 2.
     */
    public Observable<PatientBean> addPatientmemberByQRcode(MemberDto memberDto,List<String> labelIdList) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("memberDto", memberDto);
        param.put("addType",2);
        param.put("doctorMemberLabelIdList", labelIdList);
        return mDoctorApi.addMember(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * Identical to addPatientmemberByIdcard except that addType is 1.
     */
    public Observable<PatientBean> addPatientmemberByphone(MemberDto memberDto,List<String> labelIdList) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("memberDto", memberDto);
        param.put("addType",1);
        param.put("doctorMemberLabelIdList", labelIdList);
        return mDoctorApi.addMember(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Copies fields out of the request bean one by one, so a field added to
     * CreateReferralRequestBean is not sent until it is put here too. The bean's diseaseId goes
     * out under the key referralDiseaseId. Both the full memberDto and the separate memberId are
     * sent.
     */
    public Observable<ReferralBean> addReferral(CreateReferralRequestBean param) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberDto", param.getMemberDto());
        map.put("referralDiseaseId", param.getDiseaseId());
        map.put("outDoctorSign", param.getOutDoctorSign());
        map.put("inHospitalId", param.getInHospitalId());
        map.put("inTime", param.getInTime());
        map.put("diseaseDesc", param.getDiseaseDesc());
        map.put("videoMaterial", param.getVideoMaterial());
        map.put("jsonData", param.getJsonData());
        map.put("memberId", param.getMemberId());

        return mDoctorApi.addReferral(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 新建病种
     * @param name
     * @return
     */
    public Observable<DiseaseBean> addStudioDisease(String name) {
        // doctorId is put from the stored login on top of the defaults, so the new disease entry
        // belongs to the current doctor. The reply is unwrapped to a DiseaseBean.
        HashMap<String,Object> param = getDefaultMap();
        param.put("name",name);
        param.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.addStudioDisease(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 注销
     * @param checkCode
     * @return
     */
    public Observable<FRespBaseEntity<Object>> agreeLogout(String checkCode) {
        // isAgree is fixed at 1, so this method can only confirm the account removal, never
        // decline it. The checkCode is passed through unchanged.
        HashMap<String,Object> param = getDefaultMap();
        param.put("isAgree",1);
        param.put("checkCode",checkCode);
        return mDoctorApi.agreeLogout(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * MDT同意拒绝会诊
     * @param otherDoctorId
     * @param id
     * @param refuseReason
     * @param type
     * @param dayTime
     * @return
     */
    public Observable<BaseEntity<JSONObject>> agreeOrRefuseMDT(String otherDoctorId, String id, String refuseReason, int type, List<Long> dayTime) {
        // Parameter names differ from the wire keys: otherDoctorId goes out as id, id as
        // consultationId, refuseReason as reason and type as status. Keep that mapping in mind
        // when reading server responses or logs.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",otherDoctorId);
        param.put("consultationId",id);
        param.put("reason",refuseReason);
        param.put("status",type);
        param.put("doctorIds",dayTime);
        return mDoctorApi.agreeOrRefuseMDT(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Sends only the default fields and returns the FRespBaseEntity<String> envelope as received.
     */
    public Observable<FRespBaseEntity<String>> agreement() {
        HashMap<String, Object> param = getDefaultMap();
        return mDoctorApi.agreement(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 审核加入工作室申请
     *
     * @return
     */
    public Observable<BaseEntity<Object>> applyAddStudio(long studioId, int value) {
        // studioId is sent as id and value as verifyFlag. The envelope is returned raw, so the
        // caller checks its result code.
        HashMap<String, Object> param = getDefaultMap();
        param.put("id", studioId);
        param.put("verifyFlag", value);
        return mDoctorApi.applyAddStudio(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 专家申请{doctorTitleId(职称ID 以及职称审核图片链接),workLife(从业年限),certiUrl(资格证照),qualiUrl(资质审核图),contentArticle(论文成果),contentProject(公开课),contentPrize(荣誉证书)}
     * @param TitleId
     * @param workLife
     * @param certiUrl
     * @param qualiUrl
     * @param contentPaper
     * @param public_class
     * @param honorCertificate
     * @return
     */
    public Observable<BaseEntity<Object>> applyExpect(int TitleId, int workLife, String certiUrl, String qualiUrl, String contentPaper, String public_class, String honorCertificate) {
        // Parameter names differ from the wire keys: TitleId goes out as doctorTitleId,
        // contentPaper as contentArticle, public_class as contentProject and honorCertificate as
        // contentPrize. All four text and URL fields are sent even when null.
        HashMap<String,Object> param = getDefaultMap();
        param.put("doctorTitleId",TitleId);
        param.put("workLife",workLife);
        param.put("qualiUrl",qualiUrl);
        param.put("certiUrl",certiUrl);
        param.put("contentArticle",contentPaper);
        param.put("contentProject",public_class);
        param.put("contentPrize",honorCertificate);
        return mDoctorApi.applyExpert(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 绑定微信
     *
     * @param code
     * @return
     */
    public Observable<DoctorEntity> bindWechat(String code) {
        // The FRespResultFunc unwrap is applied before compose, so it sits upstream of the
        // scheduler transformer, unlike most methods here, which unwrap after compose. Moving it
        // changes which scheduler the unwrap runs on.
        HashMap<String, Object> map = getDefaultMap();
        map.put("code", code);
        return mDoctorApi.bindWechat(CommonApiHelper.getRequestBody(map))
                .map(new FRespResultFunc<>())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 中/西  学会诊
     * @param requestBean
     * @return
     */
    public Observable<CallOutpatientBean> callOutpatient(CallOutpatientRequestBean requestBean) {
        // memberId is read from requestBean.getMemberDto().getId(), so a request bean without a
        // memberDto throws a NullPointerException here, before any request is built.
        HashMap<String,Object> param = getDefaultMap();
        param.put("diseaseDesc",requestBean.getDiseaseDesc());
        param.put("doctorId",requestBean.getDoctorId());
        param.put("videoMaterial",requestBean.getVideoMaterial());
        param.put("memberDto",requestBean.getMemberDto());
        param.put("memberId",requestBean.getMemberDto().getId());

        return mDoctorApi.callOutpatient(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * 中/西会诊号
     *
     * @return
     */
    public Observable<List<OutPatientBean>> callOutpatientRecord(int pageIndex) {
        // The page size is fixed at 15 and only the page index comes from the caller, so paging
        // screens must step pageIndex in pages of 15 records.
        HashMap<String,Object> param = getDefaultMap();
        param.put("pageIndex",pageIndex);
        param.put("pageSize",15);
        return mDoctorApi.callOutpatientRecord(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<OutPatientBean>());

    }
    /**
     * 拨打电话记录
     *
     * @param orderId
     * @param userId
     * @param type
     * @param duration
     */
    public Observable<BaseEntity<Object>> callRecord(String orderId, String userId, int type, int connect, long duration) {
        // The caller's userId replaces the default userId, which would otherwise be the logged-in
        // id. The logged-in id still travels as doctorId and loginId. initiate is fixed at 1 for
        // every record sent from this client.
        HashMap<String,Object> param = getDefaultMap();
        param.put("userId",userId);
        param.put("doctorId", DoctorInfoConfig.instance().getId());
        param.put("orderId",orderId);
        param.put("type",type);
        param.put("initiate",1);
        param.put("connect",connect);
        param.put("duration",duration);
        return mDoctorApi.callRecord(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 申请入住接口{ email (邮箱地址),position(科室),credentials(可用资格证号),authorize(授权执业地点)}
     * @param email
     * @param departmentId
     * @param practiceCertificateNo
     * @param workLocations
     */

    public Observable<BaseEntity<Object>> commitApply(String email, String departmentId, String practiceCertificateNo, String workLocations) {
        // Parameter names differ from the wire keys: departmentId goes out as position,
        // practiceCertificateNo as credentials and workLocations as authorize.
        HashMap<String,Object> param = getDefaultMap();
        param.put("email",email);
        param.put("position",departmentId);
        param.put("credentials",practiceCertificateNo);
        param.put("authorize",workLocations);
        return mDoctorApi.commitApply(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 完成訂單
     * @param id
     * @param type
     */
    public Observable<BaseEntity<JSONObject>> completeMDTOrder(long id, int type) {
        // Uses the cancelMDTOrder endpoint with a status chosen by the caller. The overload taking
        // a ProfileRequestBean uses the same endpoint with status fixed at 4 and extra advice
        // fields.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        param.put("status",type);
        return mDoctorApi.cancelMDTOrder(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 配置用户认证信息
     *
     * @param nick
     * @param carPlate
     * @param isOpen
     * @return
     */
    public Observable<BaseEntity<Object>> configUserAuth(String nick, String carPlate, int isOpen, int authType) {
        // nick is sent as name and carPlate as code. terminal 3 and phoneSystem "android" are
        // fixed, so only name, code, isOpen and authType vary between calls.
        HashMap<String, Object> param = getDefaultMap();
        param.put("name", nick);
        param.put("code", carPlate);
        param.put("isOpen", isOpen);
        param.put("terminal", 3);
        param.put("authType", authType);
        param.put("phoneSystem","android");
        return mDoctorApi.configUserAuth(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * jsonData is a fastjson JSONArray, placed into the map as it is. How it is serialised depends
     * on getRequestBody handling a fastjson type among the other map values.
     */
    public Observable<BaseEntity> confirmSaveFollowUpInfo(String applyRecordId, JSONArray jsonData) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("applyRecordId", applyRecordId);
        param.put("jsonData", jsonData);
        return mDoctorApi.confirmSaveFollowUpInfo(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Sends no type key; the overload at the end of the class adds one. Both use the same endpoint
     * and unwrap to FollowUpGroupRoomBean.
     */
    public Observable<FollowUpGroupRoomBean> createFollowUpGroupRoom(int applyRecordId, String roomUser) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("applyRecordId", applyRecordId);
        param.put("roomUser", roomUser);
        return mDoctorApi.createFollowUpGroupRoom(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 开始会诊
     * @param requestBean
     */
    public Observable<CreateMDTBean> createMDT(CreateMDTRequestBean requestBean) {
        // The hospital id is read through getUserInfo().getHospitalDto(), so both must be present
        // or a NullPointerException is thrown before the request is built. orderType and
        // serviceType are both fixed at 12. The whole request bean is nested under
        // consultationDto, not spread into the map.
        HashMap<String,Object> param = getDefaultMap();
        param.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        param.put("orderType",12);
        param.put("serviceType",12);
        param.put("doctorId", DoctorInfoConfig.instance().getId());
        param.put("consultationDto",requestBean);
        return mDoctorApi.createMdt(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 创建团队
     * @param id
     * @param type
     * @param imgUrl
     * @param name
     * @param price
     * @param description
     * @param doctorList
     */
    public Observable<MDTBean> createTeam(Long id, String type, String imgUrl, String name, String price, String description, List<Long> doctorList) {
        // id is a boxed Long and may be null. type goes out as typeId, description as introduce
        // and doctorList as doctorIds. price is sent as a String, not as a number.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        param.put("typeId",type);
        param.put("imgUrl",imgUrl);
        param.put("name",name);
        param.put("price",price);
        param.put("introduce",description);
        param.put("doctorIds",doctorList);
        return mDoctorApi.createTeam(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The int case id is sent as id, and the reply is unwrapped to DeleteAnalyserCaseBean.
     */
    public Observable<DeleteAnalyserCaseBean> deleteAnalyserCase(int caseId) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("id", caseId);
        return mDoctorApi.deleteAnalyserCase(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 删除血酮报告
     * @param id
     */
    public Observable<BaseEntity<Object>> deleteAricCholKetoneReport(String id) {
        // Like each of the other delete*Report methods here, this sends only the record id on top
        // of the defaults. It returns the envelope unopened, so handling the result code is left
        // to the caller.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        return mDoctorApi.deleteAricCholKetoneReport(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除血氧报告
     * @param id
     */
    public Observable<BaseEntity<Object>> deleteBloodOxygenReport(String id) {
        // Same pattern as deleteAricCholKetoneReport, against the blood oxygen endpoint.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        return mDoctorApi.deleteBloodOxygenReport(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除血压报告
     * @param id
     */
    public Observable<BaseEntity<Object>> deleteBloodPressureReport(String id) {
        // Same pattern as deleteAricCholKetoneReport, against the blood pressure endpoint.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        return mDoctorApi.deleteBloodPressureReport(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除血糖报告
     * @param id
     */
    public Observable<BaseEntity<Object>> deleteBloodSugarReport(String id) {
        // Same pattern as deleteAricCholKetoneReport, against the blood sugar endpoint.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        return mDoctorApi.deleteBloodSugarReport(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }



    /**
     * 获取诊断建议
     */
    public Observable<ArrayList<AnalysisTip>> getAnalysisTip(int[] deviceIds) {
        // The int array is placed into the map as it is, so the order of the ids is kept in the
        // JSON array. An empty array is sent as an empty list, not omitted.
        HashMap<String, Object> map = getDefaultMap();
        map.put("deviceIds", deviceIds);

        return mDoctorApi.getAnalysisTip(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<AnalysisTip>());
    }



    /**
     * 医生端获取解读报告分析
     */
    public Observable<BaseEntity<AnalyseReportBean>> getByCheckId(String id) {
        // The report id is sent as id, and the raw BaseEntity is returned with the
        // AnalyseReportBean inside.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDoctorApi.getByCheckId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The flag picks the identifier key: true sends the id as visitCardId, false as memberId, and
     * only one of the two is present. pageIndex 0 with pageSize 1 asks for a single record from
     * the first page. The result is unwrapped as a list, so it holds zero or one elements.
     */
    public Observable<ArrayList<BloodPressureData>> getBloodPressureNewData(String memberId, boolean isVisitCardId) {
        HashMap<String, Object> map = getDefaultMap();
        if (isVisitCardId) {
            map.put("visitCardId", memberId);
        } else {
            map.put("memberId", memberId);
        }
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getBloodPressureNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BloodPressureData>());
    }


    /**
     * 获取预诊申请详情
     */
    public Observable<ApplyPreDetailBean> getApplyPreDetail() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getApplyPreDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ApplyPreDetailBean>());
    }

    /**
     * Sends only the default fields and unwraps with FRespResultFunc, not HttpResultFunc, because
     * this endpoint uses the FRespBaseEntity envelope.
     */
    public Observable<alipayInfo> getAuthorizedSignature() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getAuthorizedSignature(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new FRespResultFunc<alipayInfo>());
    }

    /**
     * Selects the id key the same way as getBloodPressureNewData and asks for one record. Here the
     * endpoint returns a single object, so HttpResultFunc unwraps it to one BodyFatData, not to a
     * list.
     */
    public Observable<BodyFatData> getBodyFatNewData(String memberId, boolean isVisitCardId) {
        HashMap<String, Object> map = getDefaultMap();
        if (isVisitCardId) {
            map.put("visitCardId", memberId);
        } else {
            map.put("memberId", memberId);
        }
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getBodyFatNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<BodyFatData>());
    }


    /**
     * Requests page 0 with pageSize 1000, so a single call returns up to 1000 records in the time
     * range. If a range holds more, only the first 1000 come back, because this method never asks
     * for a second page.
     */
    public Observable<ArrayList<BodyFatData>> getBodyFatReportList(boolean isVisitCardId, String memberId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        if (isVisitCardId) {
            map.put("visitCardId", memberId);
        } else {
            map.put("memberId", memberId);
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        return mDoctorApi.getBodyFatReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BodyFatData>());
    }


    /**
     * 开单申请列表
     */
    public Observable<ArrayList<OpenOrderDocterEntity>> getAllOpenOrderDocter(String doctorName, int pageIndex, int pageSize) {
        // doctorId comes from the stored login, while the name filter and the paging come from the
        // caller.
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("doctorName", doctorName);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return mDoctorApi.getAllOpenOrderDocter(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<OpenOrderDocterEntity>());
    }

    /**
     * 获取所有转诊列表
     */
    public Observable<List<ReferralBean>> getAllReferralList(String searchCondition, int pageIndex) {
        // The page size is fixed at 15. searchCondition may be null or empty; the map holds
        // whatever the caller passed.
        HashMap<String, Object> map = getDefaultMap();
        map.put("searchCondition", searchCondition);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        return mDoctorApi.getAllReferralList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<ReferralBean>());
    }


    /**
     * type 4 is the same number that getBloodKetoneReportList and both saveBloodKetone overloads
     * send, so these calls must agree on it. The reply is unwrapped to a single BloodKetoneData.
     */
    public Observable<BloodKetoneData> getBloodKetoneNewData(String memberId, boolean isVisitCardId) {
        HashMap<String, Object> map = getDefaultMap();
        if (isVisitCardId) {
            map.put("visitCardId", memberId);
        } else {
            map.put("memberId", memberId);
        }
        map.put("type", 4);
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getBloodKetoneNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<BloodKetoneData>());
    }

    /**
     * 血酮列表
     */
    public Observable<ArrayList<BloodKetoneData>> getBloodKetoneReportList(boolean isVisitId, String memberId, String startTime, String endTime) {
        // Unlike most list methods here, the flag is tested negated (not a visit card sends
        // memberId), but the mapping is the same: true sends visitCardId, false sends memberId.
        HashMap<String, Object> objectMap = getDefaultMap();
        if (!isVisitId) {
            objectMap.put("memberId", memberId);
        } else {
            objectMap.put("visitCardId", memberId);
        }
        objectMap.put("startTime", startTime);
        objectMap.put("endTime", endTime);
        objectMap.put("pageIndex", 0);
        objectMap.put("pageSize", 1000);
        objectMap.put("type", 4);
        return mDoctorApi.getBloodKetoneReportList(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BloodKetoneData>());
    }

    /**
     * The card number is sent under the key bankNum, and the reply is unwrapped to BankCardBean.
     */
    public Observable<BankCardBean> getBankCardInfo(String cardNumber) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("bankNum", cardNumber);
        return mDoctorApi.getBankCardInfo(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<BankCardBean>());
    }

    /**
     * 删除病人档案
     */
    public Observable<MemberBean> deletePatient(String memberId, int studioId) {

        // The logged-in id is sent as doctorId. studioId is added only when it is positive, so
        // passing 0 or a negative number sends a request without any studio scope.
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("memberId", memberId);
        if (studioId > 0) {
            map.put("studioId", studioId);
        }

        return mDoctorApi.deletePatient(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<MemberBean>());
    }

    /**
     * 按 memberId 或 visitCardId 处理医生的患者
     */
    public Observable<Object> doctorMemberDel(long doctorId, String memberId, String visitCardId, int type) {

        // Calls getDefaultMap through the class name, which builds the same default map as the
        // unqualified calls elsewhere. A non-empty memberId is sent alone; otherwise visitCardId
        // is sent, even if it too is empty, so exactly one of the two keys is present.
        HashMap<String, Object> objectMap = DoctorApiHelper.getDefaultMap();
        objectMap.put("doctorId", doctorId);
        objectMap.put("type", type);
        if (!MyUtil.isEmpty(memberId)) {
            objectMap.put("memberId", memberId);
        } else {
            objectMap.put("visitCardId", visitCardId);
        }
        return mDoctorApi.doctorMemberDel(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 测量开始
     */
    public Observable<BaseEntity<DetectzddyBean>> detectStart(Integer deviceId, String memberId) {
        // deviceId is a boxed Integer and may be null. The reply stays wrapped in BaseEntity, so
        // the caller reads the DetectzddyBean and the result code itself.
        HashMap<String, Object> map = getDefaultMap();
        map.put("deviceId", deviceId);
        map.put("memberId", memberId);

        return mDoctorApi.detectStart(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 疾病二级节点列表
     */
    public Observable<ArrayList<SubDiseaseBean>> diseaseSubDiseases(String memberId, String diseaseId) {

        // Both ids are sent as given, and the list envelope is unwrapped to an ArrayList of
        // SubDiseaseBean.
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("diseaseId", diseaseId);

        return mDoctorApi.diseaseSubDiseases(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<SubDiseaseBean>());
    }

    /**
     * 退出团队
     */
    public Observable<BaseEntity<JSONObject>> exitTeam(String studioId) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("studioId", studioId);
        objectMap.put("applyContent", "");
        return mDoctorApi.exitTeam(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 解散团队
     */
    public Observable<BaseEntity<JSONObject>> dismissTeam(String teamId) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", teamId);
        objectMap.put("remark", "");
        return mDoctorApi.disMissTeam(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取所有字段的中文名
     */
    public Observable<BaseEntity> getAllFieldCNName() {
        // Sends only the default fields; the untyped BaseEntity reply is returned as received.
        HashMap<String, Object> map = getDefaultMap();

        return mDoctorApi.getAllFieldCNName(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 医院邀请医生记录
     */
    public Observable<BaseEntity> gehospitalInviteDoctorRecords(String pageIndex, String pageSize) {
        // Paging values are Strings here, not ints, so they are serialised as JSON strings.
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return mDoctorApi.gehospitalInviteDoctorRecords(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取报告列表，memberId 为 "0" 时按 visitCardId 查询
     */
    public Observable<ArrayList<AllBean>> getAllReportList(boolean isVisitCardId, String visitCardId, String memberId, String startTime, String endTime) {
        // An id of "0" in memberId selects the visit-card lookup, so visitCardId is sent in its
        // place; any other value is sent as memberId. Because equals is called on memberId, a null
        // memberId throws a NullPointerException before the request is built.
        HashMap<String, Object> map = getDefaultMap();
        if (memberId.equals("0")) {
            map.put("visitCardId", visitCardId);
        } else {
            map.put("memberId", memberId);
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        // Writes the request map without the session token, including the patient ids, to the
        // error log on every call.
        HashMap<String, Object> logParam = new HashMap<>(map);
        logParam.remove("token");
        Log.e("getAllReportList", new Gson().toJson(logParam));
        return mDoctorApi.getAllReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<AllBean>());
    }

    /**
     * 查看病例(分析器)
     */
    public Observable<ArrayList<AnalyserCaseBean>> getAnalyserCaseData() {
        // doctorId from the stored login is the only key added to the defaults. The list is
        // unwrapped to AnalyserCaseBean items.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getAnalyserCaseData(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<AnalyserCaseBean>());
    }


    public Observable<BaseEntity<Object>> getCallPhone(String ryUserId) {
        // remark is fixed at 1 and ryUserId comes from the caller. The reply is returned unopened.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("ryUserId", ryUserId);
        objectMap.put("remark", 1);
        return mDoctorApi.getCallPhone(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 彩超列表
     */
    public Observable<BaseListEntity<CaiChaoBean>> getCaichaoList(String memberId) {
        // Returns the raw BaseListEntity, so the caller unwraps the list and reads the result code
        // itself.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("memberId", memberId);
        return mDoctorApi.getCaiChaoList(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 彩超详情
     */
    public Observable<BaseEntity<CaiChaoBean>> getCaichaoDetail(Integer id) {
        // The boxed Integer id may be null. The reply is returned inside its BaseEntity envelope.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.getCaiChaoDetail(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 血压列表
     */
    public Observable<ArrayList<BloodPressureData>> getBloodPressureReportList(boolean isVisitId, String memberId, String startTime, String endTime) {
        // Same key selection and 1000-record single page as the other report list methods.
        HashMap<String, Object> objectMap = getDefaultMap();
        if (!isVisitId) {
            objectMap.put("memberId", memberId);
        } else {
            objectMap.put("visitCardId", memberId);
        }
        objectMap.put("startTime", startTime);
        objectMap.put("endTime", endTime);
        objectMap.put("pageIndex", 0);
        objectMap.put("pageSize", 1000);
        return mDoctorApi.getBloodPressureReportList(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BloodPressureData>());
    }

    public Observable<ArrayList<BloodSugarData>> getBloodSugarNewData(String memberId, boolean isVisitId) {
        // Asks for one record, like the other NewData methods, but this endpoint returns a list,
        // so the result is an ArrayList holding zero or one element.
        HashMap<String, Object> objectMap = getDefaultMap();
        if (!isVisitId) {
            objectMap.put("memberId", memberId);
        } else {
            objectMap.put("visitCardId", memberId);
        }
        objectMap.put("pageIndex", 0);
        objectMap.put("pageSize", 1);
        return mDoctorApi.getBloodSugarNewData(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BloodSugarData>());
    }

    /**
     * 血糖列表
     */
    public Observable<ArrayList<BloodSugarData>> getBloodSugarReportList(boolean isVisitId, String memberId, String startTime, String endTime) {
        HashMap<String, Object> objectMap = getDefaultMap();
        if (!isVisitId) {
            objectMap.put("memberId", memberId);
        } else {
            objectMap.put("visitCardId", memberId);
        }
        objectMap.put("startTime", startTime);
        objectMap.put("endTime", endTime);
        objectMap.put("pageIndex", 0);
        objectMap.put("pageSize", 1000);

        return mDoctorApi.getBloodSugarReportList(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BloodSugarData>());
    }

    /**
     * One record from page 0, unwrapped to a single BloodOxygenData object.
     */
    public Observable<BloodOxygenData> getBloodOxygenNewData(String memberId, boolean isVisitId) {
        HashMap<String, Object> objectMap = getDefaultMap();
        if (!isVisitId) {
            objectMap.put("memberId", memberId);
        } else {
            objectMap.put("visitCardId", memberId);
        }
        objectMap.put("pageIndex", 0);
        objectMap.put("pageSize", 1);
        return mDoctorApi.getBloodOxygenNewData(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<BloodOxygenData>());
    }

    /**
     * 血氧列表
     */
    public Observable<ArrayList<BloodOxygenData>> getBloodOxygenReportList(boolean isVisitId, String memberId, String startTime, String endTime) {
        // Same key selection and single 1000-record page as the other report list methods.
        HashMap<String, Object> objectMap = getDefaultMap();
        if (!isVisitId) {
            objectMap.put("memberId", memberId);
        } else {
            objectMap.put("visitCardId", memberId);
        }
        objectMap.put("startTime", startTime);
        objectMap.put("endTime", endTime);
        objectMap.put("pageIndex", 0);
        objectMap.put("pageSize", 1000);
        return mDoctorApi.getBloodOxygenReportList(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BloodOxygenData>());
    }

    /**
     * 结束测量会话
     */
    public Observable<BaseEntity> detectQuit(Long dataId) {
        // dataId is a boxed Long and may be null. The untyped BaseEntity is returned unopened.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("dataId", dataId);
        return mDoctorApi.detectQuit(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 结束诊断
     */
    public Observable<BaseEntity<Object>> endDiagnosis(String doctorId, String id, String taskId) {
        // doctorId comes from the caller, not from the stored login. The defaults still carry the
        // logged-in id as userId and loginId.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("doctorId", doctorId);
        objectMap.put("id", id);
        objectMap.put("taskId", taskId);
        return mDoctorApi.endDiagnosis(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除心电
     */
    public Observable<BaseEntity<Object>> deleteECGReport(String id) {
        // Same delete pattern as deleteAricCholKetoneReport, against the ECG endpoint.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteECGReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除尿常规
     */
    public Observable<BaseEntity<Object>> deleteUrineRoutineReport(String id) {
        // Same delete pattern, against the urine routine endpoint.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteUrineRoutineReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除肺功能
     */
    public Observable<BaseEntity<Object>> deletePulFuncReport(String id) {
        // Same delete pattern, against the pulmonary function endpoint.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deletePulFuncReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除心率
     */
    public Observable<BaseEntity<Object>> deleteHeartRateReport(String id) {
        // Same delete pattern, against the heart rate endpoint.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteHeartRateReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除体重
     */
    public Observable<BaseEntity<Object>> deleteWeightReport(String id) {
        // Same delete pattern, against the weight endpoint.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteWeightReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除体脂
     */
    public Observable<BaseEntity<Object>> deleteBodyFatReport(String id) {
        // Same delete pattern, against the body fat endpoint.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteBodyFatReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除医生的患者标签
     */
    public Observable<BaseEntity<Object>> deleteDoctorMemberLabel(String labelId) {
        // The label id goes out under doctorMemberLabelId, the same key that addDoctorLabelMember
        // and deleteDoctorLabelMember use.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("doctorMemberLabelId", labelId);
        return mDoctorApi.deleteDoctorMemberLabel(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 从标签中移除患者
     */
    public Observable<BaseEntity<Object>> deleteDoctorLabelMember(String labelId, ArrayList<String> memberIdList, ArrayList<String> visitCardIdList) {
        // Both id lists are sent together, and either may be null or empty. Unlike
        // addDoctorLabelMember, no type is sent.
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("doctorMemberLabelId", labelId);
        objectMap.put("memberIdList", memberIdList);
        objectMap.put("visitCardIdList", visitCardIdList);
        return mDoctorApi.deleteDoctorLabelMember(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * doctorId comes from HealthDataInjector.getCurrentUserId, while userId and loginId in the
     * defaults come from DoctorInfoConfig. Both sources are read when the request is built.
     */
    public Observable<CheckPresDetailBean> getCheckPrescriptionDetail(int prescriptionId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", prescriptionId);
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        return mDoctorApi.getCheckPrescriptionDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The page size is fixed at 15, and doctorId comes from HealthDataInjector, as in
     * getCheckPrescriptionDetail.
     */
    public Observable<ArrayList<PrescriptionEntity>> getCheckPrescriptionList(int pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        return mDoctorApi.getCheckPrescriptionList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * type 3 matches the number that getCholesterolReportList and both saveCholesterol overloads
     * send. One record from page 0 is unwrapped to a single CholesterolData.
     */
    public Observable<CholesterolData> getCholesterolNewData(String id, boolean isVisitCard) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard) {
            map.put("memberId", id);
        } else {
            map.put("visitCardId", id);
        }
        map.put("type", 3);
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getCholesterolNewData(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Same key selection and single 1000-record page as the other report lists, plus type 3.
     */
    public Observable<ArrayList<CholesterolData>> getCholesterolReportList(boolean isVisitCard, String id, String start, String end) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard) {
            map.put("memberId", id);
        } else {
            map.put("visitCardId", id);
        }
        map.put("startTime", start);
        map.put("endTime", end);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        map.put("type", 3);
        return mDoctorApi.getCholesterolReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * token, langType and userType are put again with the values getDefaultMap already set, so the
     * result is unchanged. The caller's name goes out as nickName. The hospital id dereferences
     * the stored user info's hospital DTO, so both must be present.
     */
    public Observable<CommunityDoctorListEntity> getCommunityAllDoctorList(String name, int pageIndex, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("token", DoctorInfoConfig.instance().getToken());
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        map.put("langType", 0);
        map.put("userType", 3);
        map.put("nickName", name);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return mDoctorApi.getCommunityAllDoctorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Sends only the default fields and returns the untyped envelope.
     */
    public Observable<BaseEntity> getCompanyId() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getCompanyId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Shares the 15-record page and the searchCondition key with getAllReferralList and
     * getUnCompleteReferralList, each against its own endpoint.
     */
    public Observable<List<ReferralBean>> getCompleteReferralList(String name, int pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("searchCondition", name);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        return mDoctorApi.getCompleteReferralList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * doctorId from the stored login; the raw list envelope is returned.
     */
    public Observable<BaseListEntity<StudioListBean>> getCompleteStudioList() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getCompleteStudioList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Paging is read from the observer when the request is built. The no-argument getCreateList
     * below hits the same endpoint for the first 15 records and unwraps them.
     */
    public Observable<BaseListEntity<StudioBean>> getCreateList(LoaderMoreObserver observer) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", observer.pageSize);
        map.put("pageIndex", observer.pageIndex);
        return mDoctorApi.getCreateList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Every field is passed as given, including nulls. detailList is typed Object, so whatever
     * structure the caller passes is serialised as it is by getRequestBody.
     */
    public Observable<BaseEntity> getCreatePrescription(String id, String doctorId, String memberId, String orderId,
                                                        String prescriptionRequestId, String companyId, String allergies,
                                                        String diagnosticResult, String medicalAdvice, String prescriptionType,
                                                        Object detailList) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("doctorId", doctorId);
        map.put("memberId", memberId);
        map.put("orderId", orderId);
        map.put("prescriptionRequestId", prescriptionRequestId);
        map.put("companyId", companyId);
        map.put("allergies", allergies);
        map.put("diagnosticResult", diagnosticResult);
        map.put("medicalAdvice", medicalAdvice);
        map.put("prescriptionType", prescriptionType);
        map.put("detailList", detailList);
        return mDoctorApi.getCreatePrescription(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * doctorId from the stored login; unwrapped to a list of DeviceMeasureNumEntity.
     */
    public Observable<ArrayList<DeviceMeasureNumEntity>> getDeviceMeasureNum() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getDeviceMeasureNum(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * The parameter is sent as memberId. No unwrap is applied, so TestItemsBean is the type
     * DoctorApi declares for this endpoint's whole reply.
     */
    public Observable<TestItemsBean> getDeviceNameList(String dId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", dId);
        return mDoctorApi.getDeviceNameList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * goodsTypeId is the literal 28, equal to GOODS_TYPE_DEV_HOME_HANDLE, and the caller's id goes
     * out as originalSn. The reply stays wrapped in BaseEntity.
     */
    public Observable<BaseEntity<DeviceSnBean>> getDeviceSN(String dId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("goodsTypeId", 28);
        map.put("originalSn", dId);
        return mDoctorApi.getNewDeviceIdByGoodsType(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The parameter goes out under the key diseaseId.
     */
    public Observable<ArrayList<DiseaseMould>> getDiseaseMould(String diseaseMouldId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("diseaseId", diseaseMouldId);
        return mDoctorApi.getDiseaseMould(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Both doctorId and hospitalId come from the stored login; the hospital id dereferences the
     * user info and its hospital DTO.
     */
    public Observable<DeviceCountEntity> getDiveceCount() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        return mDoctorApi.getDeviceCount(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The int id goes out as companyId. This endpoint is getDotorList, distinct from getDoctorList
     * used by the method of that name.
     */
    public Observable<BaseEntity> getDocotorList(int pageIndex, int pageSize, int id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("companyId", id);
        return mDoctorApi.getDotorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * doctorId is read from getUserInfo().getId(), not from DoctorInfoConfig.getId() like most
     * methods. This uses the getDoctorBaseDetail endpoint, unlike the two-argument overload, which
     * uses getDoctorBaseInfo.
     */
    public Observable<DoctorEntity> getDoctorBaseInfo() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        return mDoctorApi.getDoctorBaseDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * isDetailInfo 1 is sent with the logged-in doctor's id. The overload taking a doctorId sends
     * the same request for any doctor.
     */
    public Observable<DoctorEntity> getDoctorDetail() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("isDetailInfo", 1);
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        return mDoctorApi.getDoctorDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The logged-in id is sent as a String under id; an id of 1024 goes out as "1024", not as a
     * number. lable goes out as state. This calls the getPrescriptionList endpoint and returns the
     * raw list envelope.
     */
    public Observable<BaseListEntity<PrescriptionEntity>> getDoctorDrugRecords(LoaderMoreObserver observer, int lable) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", observer.pageSize);
        map.put("pageIndex", observer.pageIndex);
        map.put("state", lable);
        return mDoctorApi.getPrescriptionList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The page size is fixed at 15. The request is logged through withoutToken before sending, so
     * the log shows every field except the token.
     */
    public Observable<ArrayList<DoctorEntity>> getDoctorList(int pageIndex, String searchCondition) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        map.put("searchCondition", searchCondition);
        Log.e("getDoctorList", new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getDoctorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Sends only the defaults and unwraps to the label list, the same type addDoctorMemberLabel
     * returns.
     */
    public Observable<ArrayList<DiseaseTypeBean>> getDoctorMemberLabel() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getDoctorMemberLabel(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * All four values are Strings, so doctorId and the paging values go out as JSON strings.
     */
    public Observable<BaseEntity> getDoctorPrescriptionPage(String doctorId, String prescriptionType, String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("prescriptionType", prescriptionType);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return mDoctorApi.getDoctorPrescriptionPage(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * The page size is fixed at 10, and doctorId comes from the stored login. id is sent as
     * memberId, and memberUserId replaces the default userId, so the logged-in id remains only in
     * loginId and doctorId.
     */
    public Observable<BaseListEntity<ShopBean.ObjectBean>> getDoctorPrescriptionPage2(int pageIndex, String prescriptionType, String id,String memberUserId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        map.put("prescriptionType", prescriptionType);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("memberId", id);
        map.put("userId", memberUserId);
        return mDoctorApi.getDoctorPrescriptionPage2(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * Sends only the default fields; the BaseEntity around ProviceBean is returned unopened.
     */
    public Observable<BaseEntity<ProviceBean>> getDoctorPrivice() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getDoctorPrivice(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * doctorId comes from the caller, so any doctor's studios can be listed; the list is unwrapped
     * to StudioBean items.
     */
    public Observable<ArrayList<StudioBean>> getDoctorStudioList(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", id);
        return mDoctorApi.getDoctorStudioList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Sends only the default fields and returns the untyped envelope.
     */
    public Observable<BaseEntity> getDoctorTileList() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getDoctorTileList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * The caller's ids are sent as diseaseId, hospitalId and id, alongside the logged-in doctorId;
     * unwrapped to MonthUserInfo.
     */
    public Observable<MonthUserInfo> getDoctorsAndServp(String diseaseId, String hospitalId, String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("diseaseId", diseaseId);
        map.put("hospitalId", hospitalId);
        map.put("id", id);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getDoctorsAndServp(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The caller's userId replaces the default userId, while loginId keeps the logged-in id.
     */
    public Observable<BaseEntity> getDrugDirectoryCompanyId(String userId, String doctorId, String memberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("userId", userId);
        map.put("doctorId", doctorId);
        map.put("memberId", memberId);
        return mDoctorApi.getDrugDirectoryCompanyId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Asks for one record like the other NewData methods, but unwraps to a list with zero or one
     * entries.
     */
    public Observable<ArrayList<ECGData>> getECGNewData(String id, boolean isVisitCard) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard) {
            map.put("memberId", id);
        } else {
            map.put("visitCardId", id);
        }
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getECGNewData(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Same key selection and single 1000-record page as the other report lists.
     */
    public Observable<ArrayList<ECGData>> getECGReportList(boolean isVisitCard, String id, String start, String end) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard) {
            map.put("memberId", id);
        } else {
            map.put("visitCardId", id);
        }
        map.put("startTime", start);
        map.put("endTime", end);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        return mDoctorApi.getECGReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Parameter names differ from the wire keys: iseasyFollow goes out as status, viewType as type
     * and search as searchCondition. Paging comes from the observer when the request is built.
     */
    public Observable<BaseListEntity<FollowUpStateBean>> getFollowUpListWithState(LoaderMoreObserver observer, int studioId, int viewType, int iseasyFollow, String search) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("studioId", studioId);
        map.put("status", iseasyFollow);
        map.put("searchCondition", search);
        map.put("type", viewType);
        map.put("pageIndex", observer.pageIndex);
        map.put("pageSize", observer.pageSize);
        return mDoctorApi.getFollowUpListWithState(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The int is sent as id, and the reply is unwrapped to FollowUpDoctorSelectBean.
     */
    public Observable<FollowUpDoctorSelectBean> getFollowUpMemberList(int intExtra) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", intExtra);
        return mDoctorApi.getFollowUpMemberList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * state goes out as status and id as studioId; paging is read from the observer.
     */
    public Observable<BaseListEntity<MeasureResultEntity>> getHealthMeasureResultList(LoaderMoreObserver observer, int id, int state) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", state);
        map.put("pageIndex", observer.pageIndex);
        map.put("pageSize", observer.pageSize);
        map.put("studioId", id);
        return mDoctorApi.getHealthMeasureResultList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The page number goes out under page, not pageIndex as in most list calls, and contentId goes
     * out as informationTypeId. The unwrap is applied before compose, so it sits upstream of the
     * scheduler transformer. The request is logged without the token.
     */
    public Observable<ArrayList<HealthNewsViewBinder.HealthNews>> getHealthNews(int type, int pageIndex, int pageSize, Long contentId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("page", pageIndex);
        map.put("pageSize", pageSize);
        map.put("informationTypeId", contentId);
        Log.e("getHealthNews", new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getHealthNews(CommonApiHelper.getRequestBody(map))
                .map(new HttpResultFuncList<>())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The order id goes out as hospitalPackageOrderId, and the reply is unwrapped to a list of
     * selection members.
     */
    public Observable<ArrayList<FollowUpDoctorSelectBean.SelectionMember>> getHealthReportDoctorList(int orderId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("hospitalPackageOrderId", orderId);
        return mDoctorApi.getHealthReportDoctorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * One record from page 0, unwrapped to a single HeartRateData.
     */
    public Observable<HeartRateData> getHeartRateNewData(String id, boolean isVisitCard) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard) {
            map.put("memberId", id);
        } else {
            map.put("visitCardId", id);
        }
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getHeartRateNewData(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }


    /**
     * The flag is named isDeviceHeart, but it plays the same part as isVisitCard elsewhere: true
     * sends the id as visitCardId, false as memberId.
     */
    public Observable<ArrayList<HeartRateData>> getHeartRateReportList(boolean isDeviceHeart, String unionId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isDeviceHeart) {
            map.put("memberId", unionId);
        } else {
            map.put("visitCardId", unionId);
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        return mDoctorApi.getHeartRateReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<MemberBean> getMemberBaseInfo(long userId,String query) {
        HashMap<String, Object> map = getDefaultMap();
        // A non-empty query replaces the default userId, which is the logged-in id; an empty or
        // null query leaves the default in place.
        if (!TextUtils.isEmpty(query)){
            map.put("userId",query);
        }
        // The long id is turned into a String by concatenation, so 57 goes out as "57" under
        // memberId.
        map.put("memberId", userId+"");
        return mDoctorApi.getMemberInfoById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<List<City>> getHospitalChildren(long cityId){
        HashMap<String,Object> map = getDefaultMap();
        // -1 means no parent: the id key is left out entirely, so the request carries no id. Any
        // other value, including 0, is sent.
        if (cityId!=-1)
            map.put("id",cityId);
        return mDoctorApi.getHospitalChildren(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<City>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    /**
     * Sends only the defaults and unwraps the list of levels.
     */
    public Observable<List<HospitalLevel>> getHospitalLevel(){
        HashMap<String,Object> map = getDefaultMap();
        return mDoctorApi.getHospitalLevel(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<HospitalLevel>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Fixed page size of 15, with doctorId from the stored login. getMDTJoinTeamList below sends
     * no doctorId and relies on the defaults alone.
     */
    public Observable<List<MDTBean>> getMDTCreateTeamList(int pageIndex){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getMDTCreateTeamList(CommonApiHelper.getRequestBody(map))
        .compose(SchedulersCompat.<BaseListEntity<MDTBean>>applyIoSchedulers())
        .map(new HttpResultFuncList<>());
    }

    /**
     * Same paging as getMDTCreateTeamList, but without a doctorId key.
     */
    public Observable<List<MDTBean>> getMDTJoinTeamList(int pageIndex){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        return mDoctorApi.getMDTJoinTeamList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MDTBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    /**
     * teamName goes out as nickName; the page size is fixed at 15.
     */
    public Observable<List<MDTBean>> getMDTTeamList(int pageIndex, String teamName){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        map.put("nickName",teamName);
        return mDoctorApi.getMDTTeamList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MDTBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    /**
     * The group id is sent as id and unwrapped to MDTBean; getTeamDetail sends the same key to a
     * different endpoint.
     */
    public Observable<MDTBean> getMDTTeamDetail(String groupId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", groupId);
        return mDoctorApi.getMDTTeamDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MDTBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }



    /**
     * Despite the parameter name, the value is sent under orderNumber.
     */
    public Observable<MDTOrderBean> getMDTOrderByRyGroupId(String groupId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("orderNumber", groupId);
        return mDoctorApi.getMDTOrderByRyGroupId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MDTOrderBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * orderType goes out as queryType and searchKey as status. The page size is fixed at 15.
     */
    public Observable<List<MDTOrderBean>> getMDTOrderList(int pageIndex, int orderType, String searchKey){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        map.put("queryType",orderType);
        map.put("status",searchKey);
        return mDoctorApi.getMDTOrderList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MDTOrderBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * The id goes out under orderId, unlike getOrderDetail, which uses id.
     */
    public Observable<MDTOrderBean> getMDTOrderDetail(String orderId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("orderId", orderId);
        return mDoctorApi.getMDTOrderDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MDTOrderBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }



    /**
     * The caller's userId replaces the default userId. This calls the getJoinList endpoint that
     * getJoinList also uses, but unwraps to a list.
     */
    public Observable<ArrayList<StudioBean>> getMyJionStudioList(long userId, int pagerIndex, int pagerSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("userId", userId);
        map.put("pageSize", pagerSize);
        map.put("pageIndex", pagerIndex);
        return mDoctorApi.getJoinList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<StudioBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Same positive-only studio filter as deletePatient; 0 lists patients without any studio
     * scope.
     */
    public Observable<ArrayList<MemberBean>> getPatientList(int studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        if (studioId > 0)
            map.put("studioId", studioId);
        return mDoctorApi.getPatientList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MemberBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Replaces the default numeric loginId with its String form, so 1024 goes out as "1024".
     * Paging is read from the observer.
     */
    public Observable<BaseListEntity<DoctorEntity>> getOnlineDoctors(LoaderMoreObserver observer, String key) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", observer.pageSize);
        map.put("pageIndex", observer.pageIndex);
        map.put("searchCondition", key);
        return mDoctorApi.getOnlineDoctors(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DoctorEntity>>applyIoSchedulers());
    }

    /**
     * serviceType and paging are sent with the logged-in doctorId. The request is logged without
     * the token.
     */
    public Observable<BaseListEntity<FollowUpBean>> getMyPatientList(LoaderMoreObserver observer, int serviceType) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("serviceType", serviceType);
        map.put("pageIndex", observer.pageIndex);
        map.put("pageSize", observer.pageSize);
        Log.e("getMyPatientList",new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getMyPatient(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<FollowUpBean>>applyIoSchedulers());
    }


    /**
     * careApplicationId goes out as id and cardId as recordId.
     */
    public Observable<BaseEntity> getNewPrescriptionDetail(String careApplicationId,int cardId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", careApplicationId);
        map.put("recordId", cardId);
        return mDoctorApi.getNewPrescriptionDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity>applyIoSchedulers());
    }

    /**
     * 获取未分析数量
     * @return
     */
    public Observable<NoAnalyseCountEntity> getNoAnaylyseCount() {
        // doctorId and hospitalId come from the stored login; the hospital id dereferences the
        // user info's hospital DTO.
        HashMap<String,Object> map=getDefaultMap();
        map.put("doctorId",DoctorInfoConfig.instance().getId());
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        return mDoctorApi.getNotAnalyseCout(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<NoAnalyseCountEntity>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The two type parameters are crossed on the wire: serviceType goes out under orderType and
     * orderType under serviceType. A zero value leaves its key out, and a blank key string leaves
     * out searchCondition.
     */
    public Observable<BaseListEntity<FollowUpBean>> getMyOrder(int serviceType, int orderType, String key,int doctorId,
                                                               LoaderMoreObserver observer) {
        HashMap<String,Object> map=getDefaultMap();
        // ryUserId is read as a field of the stored user info, so the user info must be loaded.
        map.put("ry_id", DoctorInfoConfig.instance().getUserInfo().ryUserId);
        map.put("pageSize", observer.pageSize);
        map.put("pageIndex", observer.pageIndex);
        map.put("orderStatus", 3);
        // -1 falls back to the logged-in id. The cast makes both branches long, so the value is
        // boxed as a Long either way: -1 sends the stored id, 42 sends 42L.
        map.put("doctorId",doctorId==-1? DoctorInfoConfig.instance().getId():(long) doctorId);

        if (serviceType !=0){
            map.put("orderType", serviceType);
        }
        if (orderType != 0){
            map.put("serviceType",orderType);
        }
        if (!CustomTextUtils.isBlank(key)){
            map.put("searchCondition", key);
        }
        return mDoctorApi.getMyOrder(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<FollowUpBean>>applyIoSchedulers());
    }


    /**
     * type is fixed at 2. The observer overload near the end of the class sends the same keys from
     * a LoaderMoreObserver and returns the raw envelope.
     */
    public Observable<ArrayList<MeasureResultEntity>> getMeasureResultList(int status,int pageIndex,int pageSize){
        HashMap<String,Object> map=getDefaultMap();
        map.put("status",status);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("type",2);
        return mDoctorApi.getMeasureResultList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MeasureResultEntity>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    /**
     * Sends type 2, which the observer overload of getMeasureRecheckList leaves out.
     */
    public Observable<ArrayList<MeasureResultEntity>> getMeasureRecheckList(int status,int pageIndex,int pageSize){
        HashMap<String,Object> map=getDefaultMap();
        map.put("status",status);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("type",2);
        return mDoctorApi.getMeasurereCheckListList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MeasureResultEntity>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Parameter names differ from the wire keys: type goes out as searchCondition and hospitalId
     * as companyId. doctorId is the logged-in id as a String. The log tag is getPatientManageList,
     * not this method's name.
     */
    public Observable<List<PatientBean>> getHospitalMemberList(String type,String hospitalId,int pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", 15);
        map.put("searchCondition", type);
        map.put("companyId", hospitalId);
        map.put("pageIndex", pageIndex);
        Log.e("getPatientManageList", new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getHospitalMemberList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    /**
     * lableId goes out as doctorMemberLabelId and serchContent as searchCondition; doctorId is the
     * logged-in id as a String.
     */
    public Observable<List<PatientBean>> getPatientManageList(String type,String lableId,String serchContent,int pageIndex,int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("searchCondition", serchContent);
        map.put("doctorMemberLabelId", lableId);
        map.put("type", type);
        new Gson();
        return mDoctorApi.getPatientManageList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    /**
     * The caller's values are renamed on the wire: name to hospitalName, address to
     * hospitalAddress, city to cityId, type to hospitalType and level to natureType.
     */
    public Observable<BaseEntity> getJoinHospitalApply(String name,String address,String city,String type,String level){
        HashMap<String,Object> map=getDefaultMap();
        map.put("hospitalName",name);
        map.put("hospitalAddress",address);
        map.put("cityId",city);
        map.put("hospitalType",type);
        map.put("natureType",level);
        return mDoctorApi.getJoinHospitalApply(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity>applyIoSchedulers());
    }


    /**
     * pageSize is fixed at 1000, while pageIndex still comes from the caller. type is a boxed
     * Integer and may be null.
     */
    public Observable<BaseListEntity<PatientOfDiseaseBean>> getLabelMemberList(String labelId,Integer type,
                                                                               String searchTitle,int pageIndex){
        HashMap<String,Object> map=getDefaultMap();
        map.put("doctorMemberLabelId",labelId);
        map.put("pageIndex",pageIndex);
        map.put("type",type);
        map.put("searchCondition",searchTitle);
        map.put("pageSize",1000);
        return mDoctorApi.getLabelMemberList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<PatientOfDiseaseBean>>applyIoSchedulers());
    }

    /**
     * Calls the getJoinList endpoint with paging from the observer and returns the raw list
     * envelope.
     */
    public Observable<BaseListEntity<StudioBean>> getJoinList(LoaderMoreObserver loaderMoreObserver) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("pageSize",loaderMoreObserver.pageSize);
        map.put("pageIndex",loaderMoreObserver.pageIndex);
        return mDoctorApi.getJoinList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<StudioBean>>applyIoSchedulers());
    }
    /**
     * Sends the record id and unwraps to MessageRecordBean.
     */
    public Observable<MessageRecordBean> getMessageByRecord(String rongCloudSystemMessageRecordId) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("rongCloudSystemMessageRecordId",rongCloudSystemMessageRecordId);
        return mDoctorApi.getMessageByRecord(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MessageRecordBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }


    /**
     * The business id is sent as id and unwrapped to NetFollowUpDetailBean.
     */
    public Observable<NetFollowUpDetailBean> getNetFollowUpDetail(String bussinessId) {
        HashMap<String ,Object> map=getDefaultMap();
        map.put("id",bussinessId);
        return mDoctorApi.getNetFollowUpDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<NetFollowUpDetailBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The caller's memberId goes out under ryAppId, alongside the logged-in doctorId.
     */
    public Observable<FollowUpBean> getLastOrderRecords(String memberId) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("doctorId",DoctorInfoConfig.instance().getId());
        map.put("ryAppId",memberId);
        return mDoctorApi.getLastOrderRecords(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<FollowUpBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Both memberId and visitCardId are sent, and either may be null. The log uses the map's
     * toString form, not Gson, but still goes through withoutToken.
     */
    public Observable<PatientListBean> getMemberDetail(String memberId, String visitCardId) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("memberId",memberId);
        map.put("visitCardId",visitCardId);
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        Log.e("getMemberDetail",withoutToken(map).toString());
        return mDoctorApi.getMemberDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<PatientListBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The id is sent as id and unwrapped to OutPatientBean.
     */
    public Observable<OutPatientBean> getOutpatientDetail(String oid) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("id",oid);
        return mDoctorApi.getOutPatientDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<OutPatientBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * addtion is fixed at "ORDER_NORMAL". A uid of -1 falls back to the logged-in id and replaces
     * the default userId; any other uid is cast to long and sent.
     */
    public Observable<BaseListEntity<FollowUpBean>> getNormalOrder(String searchCondition, int uid, LoaderMoreObserver observer) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("searchCondition",searchCondition);
        map.put("addtion","ORDER_NORMAL");
        map.put("pageSize",observer.pageSize);
        map.put("pageIndex",observer.pageIndex);
        map.put("userId",uid==-1? DoctorInfoConfig.instance().getId():(long) uid);
        return mDoctorApi.getNormalOrder(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<FollowUpBean>>applyIoSchedulers());

    }

    /**
     * The type argument is sent as pageIndex, with pageSize fixed at 15.
     */
    public Observable<ServiceInfo> getPageAPP(int type) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("pageIndex",type);
        map.put("pageSize",15);
        return mDoctorApi.getPageAPP(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<ServiceInfo>>applyIoSchedulers()).map(new HttpResultFunc<>());
    }
    /**
     * Asks for a single page of up to 30 items starting at page 0, and returns the raw list
     * envelope.
     */
    public Observable<BaseListEntity<VideoBean>> getPageAPPForDoctor(String memberId,String label) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("memberId",memberId);
        map.put("pageSize",30);
        map.put("pageIndex",0);
        return mDoctorApi.getPageAPPForDoctor(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<VideoBean>>applyIoSchedulers());
    }

    /**
     * The id is sent as id and unwrapped to FollowUpBean.
     */
    public Observable<FollowUpBean> getOrderDetail(String orderID) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("id",orderID);
        return mDoctorApi.getOrderDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<FollowUpBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }


    /**
     * The phone number is the only key added; the reply is unwrapped to PatientBean.
     */
    public Observable<PatientBean> getPatientInfo(String phone) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("phone",phone);
        return mDoctorApi.getPatientInfo(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * gender goes out as sex. doctorId and hospitalId come from the stored user info, which must
     * hold a hospital DTO.
     */
    public Observable<PatientBean> getPatientInfoByIdCard(String idCard,String name,int gender) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("idCard",idCard);
        map.put("doctorId",DoctorInfoConfig.instance().getUserInfo().getId());
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        map.put("headImageUrl", "");
        map.put("name", name);
        map.put("sex",gender);
        return mDoctorApi.getPatientInfoByIdCard(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 获取疾病列表
     */
    public Observable<List<DiseaseBean>> getReferralDisease(int pageIndex, String name) {
        // Fixed 15-record pages; name goes out as searchCondition.
        HashMap<String, Object> map = getDefaultMap();
        map.put("searchCondition", name);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        return mDoctorApi.getReferralDisease(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DiseaseBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取转诊医院列表
     */
    public Observable<List<HospitalBean>> getReferralHospital(String name) {
        // Requests page 0 with up to 1000 hospitals matching the name, so one call returns the
        // whole match list up to that size.
        HashMap<String, Object> map = getDefaultMap();
        map.put("name", name);
        map.put("pageSize", 1000);
        map.put("pageIndex", 0);
        return mDoctorApi.getReferralHospital(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<HospitalBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取未完成转诊列表
     */
    public Observable<List<ReferralBean>> getUnCompleteReferralList(String name, int pageIndex) {
        // Same shape as getCompleteReferralList, against the endpoint for unfinished referrals.
        HashMap<String, Object> map = getDefaultMap();
        map.put("searchCondition", name);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);

        return mDoctorApi.getUnCompleteReferralList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<ReferralBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取转诊信息
     */
    public Observable<ReferralDetail> getReferralDetail(String id) {
        // The id is sent as id and unwrapped to ReferralDetail.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDoctorApi.getReferralDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<ReferralDetail>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 获取多指标测量结果列表
     */
    public Observable<ArrayList<MeasureResultEntity>> getThreeToOneMeasureResultList(int userId, boolean isVisitCard, int page, int size) {
        // Parameter names differ from the wire keys: userId goes out as type and isVisitCard as
        // isAll. doctorId and userId both carry the logged-in id. token, langType and userType are
        // put again with the values getDefaultMap already set.
        HashMap<String, Object> map = getDefaultMap();
        map.put("isAll", isVisitCard);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("token", DoctorInfoConfig.instance().getToken());
        map.put("type", userId);
        map.put("userId",DoctorInfoConfig.instance().getId());
        map.put("langType", 0);
        map.put("userType", 3);
        map.put("pageIndex", page);
        map.put("pageSize", size);
        return mDoctorApi.getThreeToOneMeasureResultList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MeasureResultEntity>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    /**
     * Sends only the defaults and unwraps to TestVideoBean.
     */
    public Observable<TestVideoBean> getTestVideo() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getTestVideo(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<TestVideoBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<ArrayList<AllBean>> getReportNewDataById(boolean visitcardid, String userid, int id) {
        HashMap<String, Object> map = getDefaultMap();
        if (!visitcardid)
            map.put("memberId", userid);
        else
            map.put("visitCardId", userid);
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        // The single device id is wrapped in a one-element list, so the endpoint receives an
        // array; id 3 goes out as [3].
        List<Integer> list = new ArrayList<>();
        list.add(id);
        map.put("deviceIds", list);
        return mDoctorApi.getReportListById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<AllBean>>applyIoSchedulers())
                .map(new HttpResultFuncList());
    }

    /**
     * Here the boolean is named type, but it selects the key like isVisitCard does: true sends
     * visitCardId, false sends memberId.
     */
    public Observable<PulFuncData> getPulFuncNewData(String id, boolean type) {
        HashMap<String, Object> map = getDefaultMap();
        if (!type)
            map.put("memberId", id);
        else
            map.put("visitCardId", id);
        /**
         * 第1页默认为第0页
         */
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getPulFuncNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<PulFuncData>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }


    /**
     * Same key selection and single 1000-record page as the other report lists.
     */
    public Observable<ArrayList<UrineRoutineData>> getRoutineUrineReportList(boolean isVisitCard, String userId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard)
            map.put("memberId", userId);
        else
            map.put("visitCardId", userId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        /**
         * 第1页默认为第0页
         */
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        return mDoctorApi.getRoutineUrineReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<UrineRoutineData>>applyIoSchedulers())
                .map(new HttpResultFuncList());
    }

    /**
     * 获取售卡信息
     *
     * @return
     */
    public Observable<List<SaleCardModel>> getSaleCard() {
        // Sends only the defaults and unwraps to a list of SaleCardModel.
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getSaleCard(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<SaleCardModel>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取远程医生详情
     */
    public Observable<DoctorEntity> getRemoteDoctor(String doctorId) {
        // The caller's doctorId is sent and unwrapped to DoctorEntity.
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        return mDoctorApi.getRemoteDoctorDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<DoctorEntity>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 15 records per page, with nickName as the filter.
     */
    public Observable<List<DoctorEntity>> getRemoteTeamList(int page, String nickName) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", page);
        map.put("pageSize", 15);
        map.put("nickName", nickName);
        return mDoctorApi.getRemoteTeamList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DoctorEntity>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * The single device id is wrapped into a one-element deviceIds list, like
     * getReportNewDataById, but over a time range of up to 1000 records. The request is logged
     * without the token.
     */
    public Observable<ArrayList<AllBean>> getReportListById(boolean visitcard, String userId, String start, String end, int deviceIds) {
        HashMap<String, Object> map = getDefaultMap();
        if (!visitcard)
            map.put("memberId", userId);
        else
            map.put("visitCardId", userId);
        map.put("startTime", start);
        map.put("endTime", end);
        /**
         * 第1页默认为第0页
         */
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        List<Integer> list = new ArrayList<>();
        list.add(deviceIds);
        map.put("deviceIds", list);

        Log.e("getReportListById",new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getReportListById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<AllBean>>applyIoSchedulers())
                .map(new HttpResultFuncList());

    }

    /**
     * Unwraps with FRespResultFuncList before compose, so the unwrap sits upstream of the
     * scheduler transformer.
     */
    public Observable<ArrayList<FollowUpBean>> getRecentList(int page, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("pageIndex", page);
        map.put("pageSize", pageSize);

        return mDoctorApi.getRecentAskList(CommonApiHelper.getRequestBody(map))
                .map(new FRespResultFuncList<>())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The key is doctor_id, with an underscore, unlike the doctorId used elsewhere. The id comes
     * from HealthDataInjector.
     */
    public Observable<ArrayList<ServTimeBean>> getServTime() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctor_id", HealthDataInjector.getInstance().getCurrentUserId());
        return mDoctorApi.getServTime(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<ServTimeBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /*
     * 在线开关
     */
    public Observable<OpenStatus> getServOpenStatus(long doctorId) {
        // servType is fixed at 14. The reply is unwrapped with FRespResultFunc to OpenStatus.
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("servType", 14);
        return mDoctorApi.getServOpenStatus(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new FRespResultFunc<>());
    }


    /**
     * doctorId comes from HealthDataInjector; 15 records per page.
     */
    public Observable<ArrayList<DoctorBean>> getSelectDoctorList(int page, String doctorName) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("doctorName", doctorName);
        map.put("pageIndex", page);
        map.put("pageSize", 15);
        return mDoctorApi.getSelectDoctorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DoctorBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    /**
     * Pages of 10; doctorId is the logged-in id as a String.
     */
    public Observable<List<PatientBean>> getSendMessagePatientList(String searchName, int page) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", 10);
        map.put("pageIndex", page);

        map.put("searchCondition", searchName);
        return mDoctorApi.getSendMessagePatientList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFuncList());
    }

    /**
     * 团队简介
     *
     * @param id
     * @return
     */
    public Observable<MDTBean> getTeamDetail(String id) {
        // Sends id to the getTeamDetail endpoint, which differs from the one getMDTTeamDetail
        // uses, though both unwrap to MDTBean.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDoctorApi.getTeamDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MDTBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 获取患者管理列表
     */
    public Observable<List<PatientBean>> getPatientManageList1(String searchName, int page) {
        // Pages of 300 with the search text; the request is logged without the token.
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", 300);
        map.put("pageIndex", page);
        map.put("searchCondition", searchName);
        Log.e("getPatientManageList", new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getPatientManageList1(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取患者状态（不带默认参数）
     */
    public Observable<PatientStatusEntity> getPatientStatus(String id) {
        // Builds a new map instead of calling getDefaultMap, so the body holds only id and
        // doctorId, with no token, userId, loginId or client fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getPatientStatus(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Sends only the defaults and returns the untyped envelope.
     */
    public Observable<BaseEntity> getPharmacistUnReviewNum() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getPharmacistUnReviewNum(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Pages of 10, filtered by status, unwrapped to PrescriptionEntity items.
     */
    public Observable<ArrayList<PrescriptionEntity>> getPharmacyPrescriptionPageAPP(int status, int page) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 10);
        map.put("pageIndex", page);
        map.put("status", status);
        return mDoctorApi.getPharmacyPrescriptionPageAPP(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * The studio id is sent as a String and unwrapped to PackageOrderCountBean.
     */
    public Observable<PackageOrderCountBean> getPkgOrderCount(String studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("studioId", studioId);
        return mDoctorApi.getPkgOrderCount(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Paging values are Strings and go out as JSON strings.
     */
    public Observable<BaseEntity> getPrescriptionCompanyPage(String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return mDoctorApi.getPrescriptionCompanyPage(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Sends only the defaults and returns the untyped envelope.
     */
    public Observable<BaseEntity> getPrescriptionConfigList() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getPrescriptionConfigList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * loginId is put again with the logged-in id. The default userId is replaced, so the logged-in
     * id remains only in loginId.
     */
    public Observable<PrescriptionDetail> getPrescriptionDetail(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("id", id);
        map.put("userId", "");
        return mDoctorApi.getPrescriptionDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * 按患者获取处方列表（复用处方管理接口）
     */
    public Observable<BaseListEntity<PrescriptionEntity>> getPrescriptionList(String memberId, int page) {
        // Sends requesId, spelled that way, with the logged-in id plus a memberId filter, in pages
        // of 15. Unlike getPrescriptionManageList, it sends no type and returns the raw envelope.
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 15);
        map.put("pageIndex", page);
        map.put("requesId", DoctorInfoConfig.instance().getId());
        map.put("memberId", memberId);
        return mDoctorApi.getPrescriptionManageList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same endpoint as getPrescriptionList, with type fixed at 1 and a search text; unwrapped to a
     * list.
     */
    public Observable<ArrayList<PrescriptionEntity>> getPrescriptionManageList(String searchName, int page) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 15);
        map.put("pageIndex", page);
        map.put("requesId", DoctorInfoConfig.instance().getId());
        map.put("type", 1);
        map.put("searchCondition", searchName);
        return mDoctorApi.getPrescriptionManageList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Replaces the default userId and adds requesId. No unwrap is applied, so NoReadEntity is the
     * type DoctorApi declares for the whole reply.
     */
    public Observable<NoReadEntity> getPrescriptionNotReadCount() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("requesId", DoctorInfoConfig.instance().getId());
        map.put("userId", "");
        return mDoctorApi.getPrescriptionNotReadCount(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Every identifier is passed as a String from the caller, none from the stored login.
     */
    public Observable<BaseEntity> getPrescriptionRequest(String doctorId, String memberId, String orderId, String requestId, String requestType,
            String prescriptionType) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("memberId", memberId);
        map.put("orderId", orderId);
        map.put("requestId", requestId);
        map.put("requestType", requestType);
        map.put("prescriptionType", prescriptionType);
        return mDoctorApi.getPrescriptionRequest(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Logs the request without the token under a fixed escaped tag before sending.
     */
    public Observable<BaseEntity> getPrice(int doctorId, int inviolable) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("inviolable", inviolable);
        Log.e("\u4ef7\u683c\u53c2\u6570", new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getPrice(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same key selection and single 1000-record page as the other report lists.
     */
    public Observable<ArrayList<PulFuncData>> getPulmonaryFuncReportList(boolean isVisitCard, String userId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard)
            map.put("memberId", userId);
        else
            map.put("visitCardId", userId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        return mDoctorApi.getPulmonaryFuncReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Sends only the defaults and returns the raw list envelope.
     */
    public Observable<BaseListEntity<RecommendServiceBean>> getRecommendService() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getRecommendService(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The id is sent as id and unwrapped to FollowUpBean.
     */
    public Observable<FollowUpBean> getRecordOrderDetail(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDoctorApi.getRecordOrderDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Pages of 10 with nickName as the filter; logged without the token under a fixed escaped tag.
     */
    public Observable<BaseEntity> getSerachDoctor(String nickName, int page) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 10);
        map.put("nickName", nickName);
        map.put("pageIndex", page);
        Log.e("\u641c\u7d22\u53c2\u6570", new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getSerachDoctor(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Sends only the defaults and returns the envelope unopened.
     */
    public Observable<BaseEntity<Object>> getServicePhone() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getServicePhone(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * Sends only the defaults to the getUnPayPrescription endpoint and returns raw fastjson
     * objects.
     */
    public Observable<BaseListEntity<JSONObject>> getUnPrescription() {
        HashMap<String, Object> map = getDefaultMap();

        return mDoctorApi.getUnPayPrescription(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }



    /**
     * doctorId comes from HealthDataInjector and is added on top of the defaults.
     */
    public Observable<UnReadNewsBean> getUnReadNum() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        return mDoctorApi.getUnReadNum(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<UnReadNewsBean>());
    }



    /**
     * type 2 matches getUricAcidReportList and both saveUricAcid overloads. One record from page 0
     * is unwrapped to a single UricAcidData.
     */
    public Observable<UricAcidData> getUricAcidNewData(String memberId, boolean isFromVisitCard) {
        HashMap<String, Object> map = getDefaultMap();

        if (!isFromVisitCard) {
            map.put("memberId", memberId);
        } else  {
            map.put("visitCardId", memberId);
        }

        map.put("type", 2);
        map.put("pageIndex", 0);
        map.put("pageSize", 1);


        return mDoctorApi.getUricAcidNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<UricAcidData>());

    }

    /**
     * Same key selection and single 1000-record page as the other report lists, plus type 2;
     * logged without the token.
     */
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
        map.put("pageSize", 1000);
        map.put("type", 2);
        Log.e("getUricAcidReportList", new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getUricAcidReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<UricAcidData>());
    }

    /**
     * One record from page 0, unwrapped to a list with zero or one entries.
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


    /**
     * Paging and the search text come from the caller; the list is unwrapped to PatientBean items.
     */
    public Observable<List<PatientBean>> getVipPatientList(String searchCondition, int pageIndex, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("searchCondition", searchCondition);
        Gson gson = new Gson();

        return mDoctorApi.getVipManageList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<PatientBean>());

    }


    /**
     * loginId and doctorId are both filled from the stored login, and studioId goes out as id.
     */
    public Observable<StudioBean> getWdStudioInfoById(long loginId, int studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("id", studioId);

        return mDoctorApi.getWdStudioInfoById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<StudioBean>());
    }

    /**
     * One record from page 0, unwrapped to a single WeightData.
     */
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

    /**
     * Same key selection and single 1000-record page as the other report lists.
     */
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

    /**
     * Paging values are Strings and go out as JSON strings.
     */
    public Observable<BaseEntity> getdoctorJoinHospitalApplyRecords(String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.getdoctorJoinHospitalApplyRecords(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The caller's userId replaces the default userId, while loginId keeps the logged-in id.
     */
    public Observable<BaseEntity> getgetUserLocation(String userId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("userId", userId);

        return mDoctorApi.getgetUserLocation(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * status and the paging values are all Strings.
     */
    public Observable<BaseEntity> gethospitalDoctorPrescriptions(String status, String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", status);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.gethospitalDoctorPrescriptions(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The coordinates and patient details are Strings and are sent exactly as given.
     */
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

    /**
     * Every field comes from the caller as a String.
     */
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

    /**
     * Same shape as gethospitalDoctorPrescriptions, against the pharmacist endpoint.
     */
    public Observable<BaseEntity> gethospitalPharmacistPrescriptions(String status, String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", status);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.gethospitalPharmacistPrescriptions(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * upDocRecordId goes out as recordId.
     */
    public Observable<BaseEntity> getreviewPrescription(String id, String status, String returnReason, int upDocRecordId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("status", status);
        map.put("returnReason", returnReason);
        map.put("recordId", upDocRecordId);

        return mDoctorApi.getreviewPrescription(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * typeId is typed Object and goes out as typeList, so a list passed by the caller is
     * serialised as an array. drugName goes out as code.
     */
    public Observable<BaseEntity> getsearchDrug(Object typeId, String drugName, String companyId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("typeList", typeId);
        map.put("code", drugName);
        map.put("companyId", companyId);

        return mDoctorApi.getsearchDrug(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The parameter goes out under the key code.
     */
    public Observable<BaseEntity> gettakeDrug(String userId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("code", userId);

        return mDoctorApi.gettakeDrug(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * Parameter names differ from the wire keys: reportName goes out as name, reportTime as
     * examTime, patientId as memberId, image as examImage1 and remake as reportContent.
     */
    public Observable<BaseEntity<Object>> imageReportSaveInfo(String reportName,String reportTime,String patientId,String remake,String image) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("name", reportName);
        map.put("examTime", reportTime);
        map.put("memberId", patientId);
        map.put("examImage1", image);
        map.put("reportContent", remake);

        return mDoctorApi.imageReportSaveInfo(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Despite the parameter names, loginId is sent as id and studioId as applyFlag.
     */
    public Observable<BaseEntity<Object>> inviteStudio(long loginId, int studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", loginId);
        map.put("applyFlag", studioId);

        return mDoctorApi.inviteStudio(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The parameter is named phone but is sent as memberId.
     */
    public Observable<BaseEntity<Object>> inviteUserDownload(String phone) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", phone);

        return mDoctorApi.inviteUserDownload(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> latestScanDoctor(String adress, String companyId) {

        HashMap<String, Object> map = getDefaultMap();

        // Each key is added only when its value is non-empty, so the request can carry neither,
        // one or both. The adress argument goes out as memberId.
        if (!TextUtils.isEmpty(adress))
            map.put("memberId", adress);
        if (!TextUtils.isEmpty(companyId))
            map.put("companyId", companyId);

        return mDoctorApi.latestScanDoctor(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * payType is a boxed Integer and may be null; the reply is a raw fastjson object.
     */
    public Observable<BaseEntity<JSONObject>> mdtPay(String id, Integer payType) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("payType", payType);

        return mDoctorApi.mdtPay(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * The member id is sent and the list is unwrapped to MemberDiseaseDtosBean items.
     */
    public Observable<ArrayList<MemberDiseaseDtosBean>> memberDiseaseList(String mMemberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId",mMemberId);


        return mDoctorApi.memberDiseaseList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<MemberDiseaseDtosBean>());
    }

    /**
     * The FRespBaseEntity envelope is returned unopened.
     */
    public Observable<FRespBaseEntity<MemberImgTypeBean>> memberImgType(String memberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);

        return mDoctorApi.memberImgType(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The first parameter goes out as labelId and the second as labelName. The updated label comes
     * back unwrapped.
     */
    public Observable<DiseaseTypeBean> modifyDoctorMemberLabel(String memberId, String labels) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("labelId", memberId);
        map.put("labelName", labels);

        return mDoctorApi.modifyDoctorMemberLabel(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<DiseaseTypeBean>());
    }

    /**
     * appointmentId goes out as id and time as consultationTime.
     */
    public Observable<BaseEntity<JSONObject>> modifyMDTTime(String appointmentId, String time) {

        HashMap<String, Object> map = getDefaultMap();
        map.put("id", appointmentId);
        map.put("consultationTime", time);

        return mDoctorApi.modifyMDTTime(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * clientChannel is fixed to "android". The raw fastjson reply is returned for the caller to
     * read.
     */
    public Observable<BaseEntity<JSONObject>> payByAli(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("clientChannel", "android");

        return mDoctorApi.payByAli(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * Same body as payByAli, sent to the payByWx endpoint.
     */
    public Observable<BaseEntity<JSONObject>> payByWx(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("clientChannel", "android");

        return mDoctorApi.payByWx(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * The interface has payByALi and payByAli as separate methods that differ only in letter case.
     * This one takes an int id, puts loginId again with the logged-in id and unwraps to a typed
     * bean.
     */
    public Observable<AliPayInfo.ObjectBean> payOrderForALiPay(int id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("id", id);
        return mDoctorApi.payByALi(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<AliPayInfo.ObjectBean>()) ;
    }

    /**
     * Counterpart of payOrderForALiPay against payByWX, unwrapped to WXPayBean.
     */
    public Observable<WXPayBean> payOrderForWX(int id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("id", id);
        return mDoctorApi.payByWX(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<WXPayBean>());

    }

    /**
     * Same body as payByAli, sent to the prescription payment endpoint.
     */
    public Observable<BaseEntity<JSONObject>> payPrescriptionForAli(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("clientChannel", "android");

        return mDoctorApi.payPrescriptionForAli(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * Same body as payByWx, sent to the prescription payment endpoint.
     */
    public Observable<BaseEntity<JSONObject>> payPrescriptionForWx(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("clientChannel", "android");

        return mDoctorApi.payPrescriptionForWx(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }
    /**
     * hospitalId is a boxed Long and may be null. The raw list envelope is returned.
     */
    public Observable<BaseListEntity<HhcAnd100Bean>> physicalBusinessGetPageApp(Long hospitalId, int pageIndex, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("hospitalId", hospitalId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        return mDoctorApi.physicalBusinessGetPageApp(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * The string list goes out under jsonData as a JSON array.
     */
    public Observable<BaseEntity<JSONObject>> postOtherFile(List<String> list) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("jsonData", list);

        return mDoctorApi.postOtherFile(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * The answers list and the String-to-String value map are nested inside the body as they are,
     * and the FRespBaseEntity<String> reply is returned unopened.
     */
    public Observable<FRespBaseEntity<String>> preDiabetes(String memberId, List<PreDiabetesBean.QuestionsDTO> questions, HashMap<String, String> detectValMap) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("questions", questions);
        map.put("detectValMap", detectValMap);

        return mDoctorApi.preDiabetes(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    /**
     * The long id is the only key added to the defaults.
     */
    public Observable<BaseEntity> reSureFaceFollowing(long id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);

        return mDoctorApi.reSureFaceFollowing(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same 15-record paging as callOutpatientRecord, against the endpoint for received
     * consultations.
     */
    public Observable<List<OutPatientBean>> receiveOutpatientRecord(int pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        return mDoctorApi.receiveOutpatientRecord(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<OutPatientBean>());

    }


    /**
     * Despite the names, phones goes out as memberIds and servicePlanIds as serveIds. Both arrays
     * are sent as JSON arrays.
     */
    public Observable<BaseEntity<Object>> recommendservice(int type, String[] phones, Long[] servicePlanIds) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("memberIds", phones);
        map.put("serveIds", servicePlanIds);
        return mDoctorApi.recommendservice(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * inReceiveInfo goes out as receiveInfo; the reply is unwrapped to ReferralDetail.
     */
    public Observable<ReferralDetail> referralAgree(String id,String inPrincipalSign,String inReceiveInfo) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("inPrincipalSign", inPrincipalSign);
        map.put("receiveInfo", inReceiveInfo);
        return mDoctorApi.referralAgree(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ReferralDetail>());
    }

    /**
     * The signature value goes out as outPrincipalSign and is unwrapped to ReferralDetail.
     */
    public Observable<ReferralDetail> referralOutSign(String id,String outPrincipalSign) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("outPrincipalSign", outPrincipalSign);
        return mDoctorApi.referralOutSign(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ReferralDetail>());
    }

    /**
     * 转诊确认患者签名
     * @param id
     * @param memberSign
     * @return
     */
    public Observable<ReferralBean> referralPatientSign(String id,
                                                        String memberSign,
                                                        String familySign){
        // Both signature values are sent even when one is null; the reply is unwrapped to
        // ReferralBean.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("memberSign", memberSign);
        map.put("familySign", familySign);
        return mDoctorApi.referralPatientSign(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 拒绝转诊推荐
     * @param id
     * @return
     */
    public Observable<BaseEntity<JSONObject>> referralRefuse(String id,
                                                             String remark,
                                                             String inPrincipalSign){
        // The reply is returned as a raw fastjson object, unlike referralAgree, which unwraps its
        // reply.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("remark", remark);
        map.put("inPrincipalSign", inPrincipalSign);
        return mDoctorApi.referralRefuse(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 会诊结束
     * @param id
     * @return
     */
    public Observable<BaseEntity<JSONObject>> remoteSuccess(String id){

        // Only the id is added; the raw reply is returned.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDoctorApi.remoteSuccess(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 修改密码
     * @param password
     * @param checkCode
     * @return
     */
    public Observable<BaseEntity<Object>> resetPassword(String password, String checkCode){
        HashMap<String, Object> data = getDefaultMap();
        // The typed password is not put into the map. Only the value Md5Utils.getMD5String derives
        // from the login name and the password is sent. The login name is read from the stored
        // user info, which must be loaded.
        data.put("password", Md5Utils.getMD5String(DoctorInfoConfig.instance().getUserInfo().getLoginName(),password));
        data.put("loginName", DoctorInfoConfig.instance().getUserInfo().getLoginName());
        data.put("checkCode",checkCode);
        return mDoctorApi.resetPassword(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 保存血酮
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveBloodKetone(List<ManualRecordBean> bsdvs,
                                                       String memberId,
                                                       boolean isVisitCard,
                                                       int source){
        // Each ManualRecordBean supplies one key and value. Where two beans share a key, the later
        // one wins. A bean key equal to a default such as token or userId replaces that default.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        // These keys are put after the bean loop, so source, memberId or visitCardId, type and
        // sampleName override any bean that used the same key.
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        // dataId is shared static state: a non-zero id is attached and then reset to 0 while the
        // request is built. The reset happens before the request is sent, so a later call, even a
        // retry after a failure, goes out without it unless the id is set again.
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        data.put("type",4);
        data.put("sampleName", "全血");
        return mDoctorApi.saveBloodKetone(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 血氧
     * @param bloodOxyDvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveBloodOxygen(List<ManualRecordBean> bloodOxyDvs,
                                                     String memberId,
                                                     boolean isVisitCard,
                                                     int source){
        // Same loop and dataId handling as saveBloodKetone, without type or sampleName.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bloodOxyDvs.size(); i++){
            data.put(bloodOxyDvs.get(i).getKey(), bloodOxyDvs.get(i).getValue());
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        return mDoctorApi.saveBloodOxygen(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 保存血压值
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @return
     */
    public Observable<ValueListBean> saveBloodPressure(List<BloodPressureBean> bsdvs,
                                                       String memberId,
                                                       boolean isVisitCard){
        // Readings go out as a jsonData list, not as flat keys. This method sends no source and
        // clears dataId after attaching it, like the other save methods.
        HashMap<String, Object> data = getDefaultMap();
        data.put("jsonData",bsdvs);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        return mDoctorApi.saveBloodPressure(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 保存血糖
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @param mac
     * @return
     */
    public Observable<ValueListBean> saveBloodSugar(List<BloodSugarBean> bsdvs,
                                                    String memberId,
                                                    boolean isVisitCard,
                                                    String mac){
        // source is fixed at 1; the six-argument overload fixes it at 2.
        HashMap<String, Object> data = getDefaultMap();
        data.put("jsonData",bsdvs);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (!EmptyUtils.isEmpty(mac)){
            // Newline characters are stripped from the device address, so "AB:CD\n" goes out as
            // "AB:CD". An empty address leaves deviceSn out.
            data.put("deviceSn",mac.replace("\n",""));
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        data.put("source",1);
        data.put("sampleName", "全血");
        return mDoctorApi.saveBloodSugar(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 人体成分
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveBodyFat(List<ManualRecordBean> bsdvs,
                                                       String memberId,
                                                       boolean isVisitCard,
                                                       int source){
        // Here dataId is attached before source and the member key, unlike the other save methods.
        // The keys do not overlap, so the order changes nothing unless a bean uses one of them, in
        // which case the later put wins.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        return mDoctorApi.saveBodyFat(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 胆固醇
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveCholesterol(List<ManualRecordBean> bsdvs,
                                                     String memberId,
                                                     boolean isVisitCard,
                                                     int source){
        // Same flow as saveBloodKetone with type 3, the number the cholesterol reads use.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        data.put("type",3);
        data.put("sampleName", "全血");
        return mDoctorApi.saveCholesterol(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 心电
     * @param bloodOxyDvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveECG(List<ManualRecordBean> bloodOxyDvs,
                                             String memberId,
                                             boolean isVisitCard,
                                             int source,
                                             int ecgData,
                                             String intelligentResult){
        // ecgData and intelligentResult are put after the bean loop, so they override any bean
        // with those keys. A null intelligentResult is still put.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bloodOxyDvs.size(); i++){
            data.put(bloodOxyDvs.get(i).getKey(), bloodOxyDvs.get(i).getValue());
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        data.put("ecgData",ecgData);
        data.put("intelligentResult",intelligentResult);
        if (CheckFragmentUtil.dataId != 0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0;
        }
        return mDoctorApi.saveECG(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }
    /**
     * 心率
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<HeartRateBean> saveHeartRate(List<ManualRecordBean> bsdvs,
                                                    String memberId,
                                                    boolean isVisitCard,
                                                    int source){
        // Same loop and dataId handling as saveBodyFat, but the reply is unwrapped to
        // HeartRateBean, not ValueListBean.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        return mDoctorApi.saveHeartRate(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 添加医院
     * @param city
     * @param hospitalName
     * @param level
     * @return
     */
    public Observable<HospitalBean> saveHospital(String province,String city,String region,String hospitalName,long level){
        // isDelete 1 and sortNum 999999 are fixed for every hospital saved here. city, province
        // and region go out as cityId, provinceId and districtId.
        HashMap<String, Object> data = getDefaultMap();
        data.put("cityId",city);
        data.put("name",hospitalName);
        data.put("isDelete",1);
        data.put("level",level);
        data.put("provinceId",province);
        data.put("districtId",region);
        data.put("sortNum",999999);
        return mDoctorApi.saveHospital(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 患者信息
     * @param realName
     * @param img
     * @param sex
     * @param age
     * @param idCard
     * @return
     */
    public Observable<PatientBean> savePatientInfo(String realName, String img, int sex, String age,String idCard){
        // An empty image leaves headImageUrl out instead of sending an empty value. The other
        // fields are always sent.
        HashMap<String, Object> data = getDefaultMap();
        data.put("name",realName);
        if (!MyUtil.isEmpty(img)){
            data.put("headImageUrl",img);
        }
        data.put("sex",sex);
        data.put("age",age);
        data.put("idCard",idCard);
        return mDoctorApi.savePatientInfo(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 添加患者
     * @param name
     * @param img
     * @param sex
     * @param age
     * @param number
     * @return
     */
    public Observable<PatientBean> savePatientNews(String name, String img, int sex, String age,String number){
        // number goes out as visitCard. hospitalId is read through HealthDataInjector's login
        // doctor and its hospital DTO, not DoctorInfoConfig, so both must be present.
        HashMap<String, Object> mMap = getDefaultMap();
        mMap.put("name",name);
        if (!MyUtil.isEmpty(img)){
            mMap.put("headImageUrl",img);
        }
        mMap.put("sex",sex);
        mMap.put("visitCard",number);
        mMap.put("doctorId", DoctorInfoConfig.instance().getId());
        mMap.put("age",age);
        mMap.put("hospitalId", HealthDataInjector.getInstance().getLoginDoctor().getHospitalDto().getId());
        return mDoctorApi.savePatientNews(CommonApiHelper.getRequestBody(mMap)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 肺功能
     * @param bloodOxyDvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> savePulmonaryFunc(List<ManualRecordBean> bloodOxyDvs,
                                                       String memberId,
                                                       boolean isVisitCard,
                                                       int source){
        // Same loop and dataId handling as saveBloodOxygen, against the pulmonary function
        // endpoint.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bloodOxyDvs.size(); i++){
            data.put(bloodOxyDvs.get(i).getKey(), bloodOxyDvs.get(i).getValue());
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        return mDoctorApi.savePulmonaryFunc(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 邀请成为工作室健康经理
     * @param studioId 工作室id
     * @param targetDoctorId 受邀请人Doctor.id
     */
    public Observable<BaseEntity<Object>> saveStudioMember(int studioId, long targetDoctorId, String applyContent){
        // Here doctorId carries the invited doctor, not the sender; the sender is identified only
        // by the default userId and loginId.
        HashMap<String, Object> data = getDefaultMap();
        data.put("studioId",studioId);
        data.put("doctorId",targetDoctorId);
        data.put("applyContent",applyContent);
        return mDoctorApi.saveStudioMember(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 尿酸
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveUricAcid(List<ManualRecordBean> bsdvs,
                                                       String memberId,
                                                       boolean isVisitCard,
                                                       int source){
        // Same flow as saveBloodKetone with type 2, the number the uric acid reads use.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        data.put("type",2);
        data.put("sampleName", "全血");
        return mDoctorApi.saveUricAcid(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 保存尿常规
     * @param bsdvs
     * @param intelligentResult
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveUrineRoutine(List<ManualRecordBean> bsdvs,
                                                      String intelligentResult,
                                                      String memberId,
                                                      boolean isVisitCard,
                                                      int source){
        // The text result is sent under sourceIntelligentResult, while saveUrineRoutine2 uses
        // intelligentResult. uploadType is fixed at 1.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        new Gson();
        data.put("sourceIntelligentResult", intelligentResult);
        data.put("source", source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        data.put("uploadType",1);
        return mDoctorApi.saveUrineRoutine(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 保存尿常规
     * @param intelligentResult
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveUrineRoutine2(String intelligentResult,
                                                      String memberId,
                                                      String recordId,
                                                      boolean isVisitCard,
                                                      int source){
        // Posts to the same endpoint as saveUrineRoutine but sends no bean values, adds a recordId
        // and neither reads nor clears CheckFragmentUtil.dataId.
        HashMap<String, Object> data = getDefaultMap();
        Gson gson = new Gson();
        // Gson turns the String into a JSON string literal, so abc is sent as the quoted text
        // "abc" and inner quotes are escaped. A null argument becomes the text null.
        data.put("intelligentResult", gson.toJson(intelligentResult));
        data.put("recordId", recordId);
        data.put("source", source);
        data.put("uploadType",1);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        return mDoctorApi.saveUrineRoutine(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 保存体重
     * @param bsdvs
     * @param memberId
     * @param isVisitCard
     * @param source
     * @return
     */
    public Observable<ValueListBean> saveWeight(List<ManualRecordBean> bsdvs,
                                                       String memberId,
                                                       boolean isVisitCard,
                                                       int source){
        // Same loop and dataId handling as saveBloodOxygen, against the weight endpoint.
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        data.put("source",source);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        return mDoctorApi.saveWeight(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 扫码
     * @param inviteCode
     * @return
     */
    public Observable<MemberBean> scanQRCode(String inviteCode){
        // The invite code is sent and the reply is unwrapped to MemberBean. scanQRCodeInfo sends
        // the same key to a different endpoint.
        HashMap<String, Object> map = getDefaultMap();
        map.put("inviteCode",inviteCode);
        return mDoctorApi.scanQRCode(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 扫码获取患者信息
     * @param inviteCode
     * @return
     */
    public Observable<MemberBean> scanQRCodeInfo(String inviteCode){
        // Same body as scanQRCode, sent to the info endpoint.
        HashMap<String, Object> map = getDefaultMap();
        map.put("inviteCode",inviteCode);
        return mDoctorApi.scanQRCodeInfo(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 搜索医院
     * @return
     */
    public Observable<List<HospitalBean>> seachHospitalLis(String str, int pageIndex, int pageSize){
        // The search text goes out as name, with paging from the caller.
        HashMap<String, Object> map = getDefaultMap();
        map.put("name",str);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        // Searches hospitals by name, one page at a time; the response is unwrapped into a list by HttpResultFuncList.
        return mDoctorApi.getHospitalList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<>());
    }

    /**
     * 查询分诊详情
     * @param hospitalId
     * @return
     */
    public Observable<selectDetailBean> selectDetailByHospitalId(String hospitalId){
        // loginId is put again with the logged-in id; hospitalId comes from the caller.
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginId",DoctorInfoConfig.instance().getId());
        map.put("hospitalId",hospitalId);
        return mDoctorApi.selectDetailByHospitalId(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }


    /**
     * 获取所有疾病
     * @return
     */
    public Observable<ArrayList<HealthBean>> selectPageAll(){
        // Sends type 2 and pageSize 1000 but no pageIndex key. The unwrap is applied before
        // compose, upstream of the scheduler transformer. The request is logged without the token.
        HashMap<String, Object> map = getDefaultMap();
        map.put("type",2);
        map.put("pageSize",1000);
        Log.e("selectPageAll",new Gson().toJson(withoutToken(map)));
        return mDoctorApi.selectPageAll(CommonApiHelper.getRequestBody(map)).map(new HttpResultFuncList<>()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 保存人工审核表
     * @param reportId
     * @param reportDesc
     * @return
     */

    public Observable<BaseEntity<Object>> sendAnalyserReportOpinion(String reportId,String reportDesc){
        // The report id goes out as id and the text as content.
        HashMap<String, Object> data = getDefaultMap();
        data.put("id",reportId);
        data.put("content",reportDesc);
        return mDoctorApi.sendAnalyserReportOpinion(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same body as sendAnalyserReportOpinion plus readId, sent to the health endpoint.
     */
    public Observable<BaseEntity<Object>> sendAnalyserReportOpinionByHealth(String reportId,String reportDesc,int readId){
        HashMap<String, Object> data = getDefaultMap();
        data.put("id",reportId);
        data.put("content",reportDesc);
        data.put("readId",readId);
        return mDoctorApi.sendAnalyserReportOpinionByHealth(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 提交随访反馈（时间、地址、材料），空值不提交
     *
     * @param id           工单id
     * @param feedbackDate 反馈时间
     * @param address      地址
     * @param material     材料
     * @return
     */
    public Observable<BaseEntity> sendFollowUpTimes(long id, String feedbackDate, String address, String material){
        // status 2 and reason are fixed. Each optional field is added only when non-empty, so with
        // only an address given, feedbackDate and material are absent from the body.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("status", 2);
        map.put("reason","");
        // Without braces, each if guards only the put below it.
        if (!TextUtil.isEmpty(feedbackDate))
        map.put("feedbackDate",feedbackDate);
        if (!TextUtil.isEmpty(address))
        map.put("address",address);
        if (!TextUtil.isEmpty(material))
        map.put("material",material);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.sendFollowUpTimes(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<BaseEntity>applyIoSchedulers());

    }

    /**
     * 智能管道：推送患者消息
     * @param patientMessage
     * @return
     */
    public Observable<BaseEntity<Object>> sendPatientMessage(PushPatientMessage patientMessage){
        // The whole message bean is nested under messageMap, not spread into the top-level body.
        HashMap<String, Object> map = getDefaultMap();
        map.put("messageMap", patientMessage);
        return mDoctorApi.sendPatientMessage(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 再次复查回复
     * @param reCheckContent
     * @return
     */
    public Observable<BaseEntity<Object>> sendRecheckReportOpinion(String id, String reCheckContent){
        // The id and the reply text are added on top of the defaults.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("reCheckContent", reCheckContent);
        return mDoctorApi.sendRecheckReportOpinion(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 发送报告
     * @return
     */
    public Observable<BaseEntity<Object>> sendReport(int doctorId, String memberId, boolean isVisitCard,  String jsonData){
        // hospitalId is read through HealthDataInjector's login doctor. A formal member's id goes
        // under memberId, otherwise under visitCardId. jsonData is a String, so it is sent as one
        // string value.
        HashMap<String, Object> map = getDefaultMap();

        map.put("doctorId", doctorId);
        map.put("hospitalId", HealthDataInjector.getInstance().getLoginDoctor().getHospitalDto().getId());
        if (!isVisitCard){ // 正式会员
            map.put("memberId", memberId);
            if (!isVisitCard) { // 正式会员
                map.put("memberId", memberId);
            } else {
                map.put("visitCardId", memberId);
            }
        }else {
            map.put("visitCardId", memberId);
        }
        map.put("jsonData", jsonData);

        return mDoctorApi.sendReport(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 系统消息推送
     * @param toUserIdList
     * @param type 系统消息类型：
     *             	type=1		指标变化触发提醒；
     *             		1.1			观察期整体结束失败，建议管理；
     *             		1.2			观察期整体结束成功，建议稳定；
     *             		1.3			观察期结束，指标控制需要重新评估，生成观察期总结；
     *             		1.4			易升期没有控制好，发送转到续存期的提醒；
     *             	type=2		达标率变化触发提醒；
     *             	type=3		重大指标变化提醒；
     *             	type=4		久未测量提醒；
     *             	type=5		方案下达提醒；
     *             	type=6		复评提醒；
     * @param message
     * @param extra
     * @return
     */
    public Observable<BaseEntity<Object>> sendSystemMessage(ArrayList<String> toUserIdList,String type,String message, String extra){
        // type is a String, so codes such as the decimal sub-types in the Javadoc can be passed as
        // they are.
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("toUserIdList", toUserIdList);
        map.put("extra", extra);
        map.put("message", message);
        return mDoctorApi.sendSystemMessage(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 立即发送到医生端
     * @param id
     * @param filePath
     * @return
     */
    public Observable<BaseEntity> sendToDoctor(int id, String filePath, int ecgType){
        // The int id goes out as memberId and filePath as jsonData. serviceType is fixed at 19.
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", id);
        map.put("serviceType", 19);
        map.put("jsonData", filePath);
        map.put("ecgType", ecgType);
        return mDoctorApi.sendToDoctor(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 上传
     *
     * @return
     */
    public Observable<BaseEntity<Object>> servUploadInfo( String jsonData){
        // The JSON text is sent as one string value under jsonData.
        HashMap<String, Object> map = getDefaultMap();
        map.put("jsonData", jsonData);

        return mDoctorApi.servUploadInfo(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 开始服务
     * @param id
     * @param userId
     * @return
     */
    public Observable<BaseEntity<Object>> setCurrentOrder(String id, int userId) {
        // Builds a new map without the defaults, so only these four keys are sent. loginId comes
        // from HealthDataInjector, and doctorId comes from DoctorInfoConfig's user info.
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        map.put("id", id);
        map.put("userId", userId);
        // A null token from HealthDataInjector becomes the text "" so that the key is always
        // present.
        map.put("token", (HealthDataInjector.getInstance().getCurrentToken() == null?
                "":HealthDataInjector.getInstance().getCurrentToken()));
        return mDoctorApi.setCurrentOrder(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<BaseEntity<Object>>applyIoSchedulers());
    }



    /**
     * IsOR goes out as isOR; the reply is unwrapped to a list of ServTimeBean.
     */
    public Observable<ArrayList<ServTimeBean>> setServTime(String servTimes, String workTime, String IsOR) {

        HashMap<String, Object> map = getDefaultMap();
        map.put("servTimes", servTimes);
        map.put("workTime", workTime);
        map.put("isOR", IsOR);
        return mDoctorApi.setServTime(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<ServTimeBean>());
    }

    /**
     * 获取6位短信验证码
     * @return
     */
    public Observable<Object> smsCode6() {
        // Sends only the defaults and returns the reply untyped.
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.smsCode6(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<Object>applyIoSchedulers());
    }

    /**
     * 开启录制随访维护工单
     * @param id
     * @param roomId
     * @param mode
     * @return
     */
    public Observable<BaseEntity> startRecordFollowUp(String id, String roomId, int mode) {
        // Sends the id, roomId and mode; stopRecordFollowUp sends the same three keys.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("roomId", roomId);
        map.put("mode", mode);
        return mDoctorApi.startRecordFollowUp(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.<BaseEntity>applyIoSchedulers());

    }

    /**
     * 健康地图-统计
     * @param memberId
     * @param healthMapDiseaseId
     * @return
     */
    public Observable<FRespBaseEntity<HealthMapStatisticBean>> statistics(String memberId, String healthMapDiseaseId) {
        // Both ids are added, and the FRespBaseEntity envelope is returned unopened.
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("healthMapDiseaseId", healthMapDiseaseId);
        return mDoctorApi.statistics(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.<FRespBaseEntity<HealthMapStatisticBean>>applyIoSchedulers());
    }

    /**
     * 关闭录制随访维护工单
     * @param id
     * @param roomId
     * @param mode
     * @return
     */
    public Observable<BaseEntity> stopRecordFollowUp(String id, String roomId, int mode) {
        // Mirrors startRecordFollowUp against the stop endpoint.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("roomId", roomId);
        map.put("mode", mode);
        return mDoctorApi.stopRecordFollowUp(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.<BaseEntity>applyIoSchedulers());
    }

    /**
     * 健康地图-指标数值历史记录
     *
     * @param memberDiseaseId
     * @param targetId 指标id
     * @param page
     * @return
     */
    public Observable<ArrayList<TargetHistoryBean>> targetHistoryDetails(String memberDiseaseId, String targetId, int page) {
        // Fixed pages of 20 records.
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberDiseaseId", memberDiseaseId);
        map.put("targetId", targetId);
        map.put("pageIndex", page);
        map.put("pageSize", 20);
        return mDoctorApi.targetHistoryDetails(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<TargetHistoryBean>());
    }

    /**
     * 健康地图-指标状态
     * @param memberId
     * @param diseaseId
     * @param stateId
     *            指标状态:-99:全部指标
     *            1:已达标指标
     *            2:未达标指标
     *            3:已达标-需关注指标
     *            4:达标范围待观察指标
     *            5:未达标-需复测指标
     *            6:未达标-需就诊指标
     * @return
     */
    public Observable<ArrayList<TargetStatesBean>> targetStates(String memberId, String diseaseId, int stateId) {
        // stateId goes out as given; the Javadoc lists the accepted values.
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("diseaseId", diseaseId);
        map.put("stateId", stateId);
        return mDoctorApi.targetStates(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<TargetStatesBean>());
    }

    /**
     * 解除微信绑定关系
     * @return
     */
    public Observable<DoctorEntity> unbindWechat() {
        // Unwraps with FRespResultFunc before compose, like bindWechat.
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.unbindWechat(CommonApiHelper.getRequestBody(map)).map(new FRespResultFunc<DoctorEntity>())
                .compose(SchedulersCompat.<DoctorEntity>applyIoSchedulers());
    }

    /**
     * 批量更新患者标签
     * @return
     */
    public Observable<Object> updateMemberLabel(String memberId, List<String> hashSet) {
        // Despite its name, hashSet is a List, sent as a JSON array under doctorMemberLabelIdList.
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("doctorMemberLabelIdList", hashSet);
        return mDoctorApi.updateMemberLabel(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**完成会诊(多学科)
     * body id = 工单id
     * status = 4 (完成状态)
     * @param id
     * @return
     */
    public Observable<BaseEntity<JSONObject>> completeMDTOrder(long id, ProfileRequestBean objects) {
        // Copies the fields out of the bean. A field added to ProfileRequestBean must also be put
        // here before it is sent.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("status", 4);
        map.put("prescriptionAdvice", objects.getPrescriptionAdvice());
        map.put("checkAdvice", objects.getCheckAdvice());
        map.put("interveneAdvice", objects.getInterveneAdvice());
        map.put("studioId", objects.getStudioId());
        map.put("isReferral", objects.getIsReferral());
        map.put("teamMemberDtos", objects.getTeamMemberDtos());
        return mDoctorApi.cancelMDTOrder(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());

    }

    /**
     * 获取科室列表
     * @return
     */
    public Observable<ArrayList<StudioBean>> getCreateList() {
        // Returns the first 15 entries of the getCreateList endpoint, unwrapped.
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 15);
        map.put("pageIndex", 0);
        return mDoctorApi.getCreateList(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<StudioBean>());

    }

    /**
     * Uses the getDoctorBaseInfo endpoint, not getDoctorBaseDetail like the no-argument overload,
     * and returns the untyped envelope.
     */
    public Observable<BaseEntity> getDoctorBaseInfo(String doctorId, String memberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("memberId", memberId);
        return mDoctorApi.getDoctorBaseInfo(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * @param applyRecordId 随访工单id
     * @param roomUser
     * @param type
     * @return
     */
    public Observable<FollowUpGroupRoomBean> createFollowUpGroupRoom(int applyRecordId, String roomUser, String type) {
        // Same as the two-argument overload plus a type key.
        HashMap<String, Object> map = getDefaultMap();
        map.put("applyRecordId", applyRecordId);
        map.put("roomUser", roomUser);
        map.put("type", type);
        return mDoctorApi.createFollowUpGroupRoom(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<FollowUpGroupRoomBean>());
    }



    /**
     * @param doctorId
     * @return
     */
    public Observable<DoctorEntity> getDoctorDetail(String doctorId) {
        // Same request as getDoctorDetail() but for any doctor id.
        HashMap<String, Object> map = getDefaultMap();
        map.put("isDetailInfo", 1);
        map.put("doctorId", doctorId);
        return mDoctorApi.getDoctorDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<DoctorEntity>());
    }

    /**获取复测客户端诊疗间测量结果
     * @param status
     * @return
     */
    public Observable<BaseListEntity<MeasureResultEntity>> getMeasureRecheckList(LoaderMoreObserver observer, int status) {
        // Sends no type key, unlike the three-argument overload, which sends type 2.
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", status);
        map.put("pageIndex", observer.pageIndex);
        map.put("pageSize", observer.pageSize);
        return mDoctorApi.getMeasurereCheckListList(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.applyIoSchedulers());
    }

    /**首检客户端诊疗间测量结果
     * @param status  1:等待中-待就诊 3:完成状态  ,status不传且type=2查询全部数据
     * @return
     */
    public Observable<BaseListEntity<MeasureResultEntity>> getMeasureResultList(LoaderMoreObserver observer, int status) {
        // Paging is read from the observer, and type 2 is sent, as in the three-argument overload.
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", status);
        map.put("pageIndex", observer.pageIndex);
        map.put("pageSize", observer.pageSize);
        map.put("type", 2);
        return mDoctorApi.getMeasureResultList(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.applyIoSchedulers());
    }

    /**获取随访列表
     * @param serviceType
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<BaseListEntity<FollowUpBean>> getMyOrder(int pageIndex, int pageSize, int serviceType ,String startTime,String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        // 0 sends serviceType 13 and 14 sends 14. Any other value sends the single string "1,3,9"
        // under a separate key, serviceTypes, instead of serviceType.
        if (serviceType == 0){
            map.put("serviceType", 13);
        }else if (serviceType == 14){
            map.put("serviceType", 14);
        }else{
            map.put("serviceTypes", "1,3,9");
        }

        // equals is called on both times, so a null start or end time throws a
        // NullPointerException. An empty string leaves the key out.
        if (!startTime.equals("")){
            map.put("startTime",startTime);
        }
        if (!endTime.equals("")){
            map.put("endTime",endTime);
        }
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        Log.e("getMyOrder",new Gson().toJson(withoutToken(map)));
        return mDoctorApi.getMyOrder(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.applyIoSchedulers());
    }

    /**
     *  血酮
     * @param objects
     * @param memberId
     * @param isVisitCard  true:散客 flase:正式会员
     * @param deviceType
     * @return
     */
    public Observable<ValueListBean> saveBloodKetone(List<ManualRecordBean> objects, String memberId, boolean isVisitCard,
                                             int deviceType, int testStripFactoryId,String codeId) {
        // In this overload, a testStripFactoryId of 0 and an empty codeId are left out, and
        // newGoods is 1 or 0 following DoctorApplication.isNew at call time. dataId is consumed
        // and cleared as in the other save methods.
        HashMap<String, Object> map = getDefaultMap();
        for (int i = 0; i <objects.size() ; i++) {
            map.put(objects.get(i).getKey(),objects.get(i).getValue());
        }
        map.put("source", deviceType);
        if (!isVisitCard){ // 正式会员
            map.put("memberId", memberId);
        }else {
            map.put("visitCardId", memberId);
        }

        map.put("type", 4); // 血酮
        if (testStripFactoryId!=0){
            map.put("testStripFactoryId",testStripFactoryId);
        }
        if (!TextUtils.isEmpty(codeId)){
            map.put("codeId",codeId);
        }
        if (DoctorApplication.isNew){
            map.put("newGoods",1);
        }else {
            map.put("newGoods",0);
        }
        if (CheckFragmentUtil.dataId != 0){
            map.put("dataId",CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0 ;
        }
        map.put("sampleName","全血");
        // Logs only the key names, so the values, including the token, are not written to the log.
        Log.e("saveBloodKetone",new Gson().toJson(map.keySet()));
        return mDoctorApi.saveBloodKetone(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
    }

    /**
     *  (胆固醇)
     * @param objects
     * @param memberId
     * @param isVisitCard  true:散客 flase:正式会员
     * @param deviceType
     * @return
     */
    public Observable<ValueListBean> saveCholesterol(List<ManualRecordBean> objects, String memberId, boolean isVisitCard,
                                             int deviceType, int testStripFactoryId,String codeId) {
        // Same flow as the six-argument saveBloodKetone with type 3.
        HashMap<String, Object> map = getDefaultMap();
        for (int i = 0; i <objects.size() ; i++) {
            map.put(objects.get(i).getKey(),objects.get(i).getValue());
        }
        map.put("source", deviceType);
        if (!isVisitCard){ // 正式会员
            map.put("memberId", memberId);
        }else {
            map.put("visitCardId", memberId);
        }
        map.put("type", 3); // 胆固醇
        if (testStripFactoryId!=0){
            map.put("testStripFactoryId",testStripFactoryId);
        }
        if (!TextUtils.isEmpty(codeId)){
            map.put("codeId",codeId);
        }
        if (CheckFragmentUtil.dataId != 0){
            map.put("dataId",CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0 ;
        }
        if (DoctorApplication.isNew){
            map.put("newGoods",1);
        }else {
            map.put("newGoods",0);
        }
        map.put("sampleName","全血");
        return mDoctorApi.saveCholesterol(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
    }

    /**
     *  (尿酸)
     * @param objects
     * @param memberId
     * @param isVisitCard  true:散客 flase:正式会员
     * @param deviceType
     * @return
     */
    public Observable<ValueListBean> saveUricAcid(List<ManualRecordBean> objects, String memberId, boolean isVisitCard,
                                                     int deviceType, int testStripFactoryId,String codeId) {
        // Same flow as the six-argument saveBloodKetone with type 2.
        HashMap<String, Object> map = getDefaultMap();
        for (int i = 0; i <objects.size() ; i++) {
            map.put(objects.get(i).getKey(),objects.get(i).getValue());
        }
        map.put("source", deviceType);
        if (!isVisitCard){ // 正式会员
            map.put("memberId", memberId);
        }else {
            map.put("visitCardId", memberId);
        }

        map.put("type", 2); // 尿酸
        if (testStripFactoryId!=0){
            map.put("testStripFactoryId",testStripFactoryId);
        }
        if (!TextUtils.isEmpty(codeId)){
            map.put("codeId",codeId);
        }
        if (DoctorApplication.isNew){
            map.put("newGoods",1);
        }else {
            map.put("newGoods",0);
        }

        if (CheckFragmentUtil.dataId != 0){
            map.put("dataId",CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0 ;
        }
        map.put("sampleName","全血");
        return mDoctorApi.saveUricAcid(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
    }

    /**血糖
     * @param objects
     * @param memberId
     * @param isVisitCard true:散客 flase:正式会员
     * @param deviceSn
     * @return
     */
    public Observable<ValueListBean> saveBloodSugar(List<BloodSugarBean> objects, String memberId, boolean isVisitCard,
                                                    String deviceSn ,int testStripFactoryId,String codeId) {
        // source is fixed at 2 here, and newline characters are stripped from deviceSn as in the
        // four-argument overload.
        HashMap<String, Object> map = getDefaultMap();
        map.put("jsonData", objects);
        if (!isVisitCard){
            map.put("memberId", memberId);
        }else {
            map.put("visitCardId", memberId);
        }
        if (CheckFragmentUtil.dataId != 0){
            map.put("dataId",CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0 ;
        }

        if (!EmptyUtils.isEmpty(deviceSn)){
            map.put("deviceSn",deviceSn.replace("\n" ,""));
        }
        if (testStripFactoryId!=0){
            map.put("testStripFactoryId",testStripFactoryId);
        }
        if (!TextUtils.isEmpty(codeId)){
            map.put("codeId",codeId);
        }
        if (DoctorApplication.isNew){
            map.put("newGoods",1);
        }else {
            map.put("newGoods",0);
        }
        map.put("source",2);
        map.put("sampleName","全血");
        return mDoctorApi.saveBloodSugar(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
    }
}
