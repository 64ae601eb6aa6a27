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

/**
 * Single-constant enum, so every caller shares INSTANCE and the one DoctorApi proxy it holds.
 */
public enum DoctorApiHelper {

    INSTANCE;

    /**
     * Built once, when INSTANCE is first touched. Every method below sends through this same
     * proxy.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);

    public static final int GOODS_TYPE_DEV_HOME_HANDLE  = 28;

    /**
     * Every request starts from this map. Because it is a new map on each call, callers can add or
     * overwrite keys freely. The id and token are read from DoctorInfoConfig at call time, not
     * when the Observable is subscribed, so a request built before login or after logout carries
     * whatever the config held then.
     */
    private static HashMap<String, Object> getDefaultMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("langType",0);
        map.put("userType",3);
        map.put("client","doctor");
        // userId and loginId both start as the doctor's own id. callRecord overwrites userId with
        // its argument, but loginId stays the doctor.
        map.put("userId", DoctorInfoConfig.instance().getId());
        map.put("token", DoctorInfoConfig.instance().getToken());
        map.put("loginId", DoctorInfoConfig.instance().getId());
        return map;
    }
    /**
     * Paging comes from the observer's pageSize and pageIndex as they are when this is called, so
     * advance pageIndex before building the next request.
     */
    public Observable<BaseListEntity<PrescriptionEntity>> DrugPrescriptionList(LoaderMoreObserver loaderMoreObserver, int status) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("pageSize",loaderMoreObserver.pageSize);
        param.put("pageIndex",loaderMoreObserver.pageIndex);
        // getUserInfo() must be non-null here. Exactly one of pharmacistId or doctorId is sent:
        // pharmacistId only when the pharmacist flag is exactly 1, and doctorId for any other
        // value.
        if (DoctorInfoConfig.instance().getUserInfo().getPharmacist() == 1) {
            param.put("pharmacistId", DoctorInfoConfig.instance().getId());
        } else {
            param.put("doctorId", DoctorInfoConfig.instance().getId());

        }
        param.put("status",status);
        // log the request without the session token
        HashMap<String, Object> logParam = new HashMap<>(param);
        // This removes the token from the copy only. param, and so the request body, keeps it;
        // removing from param itself would send the request without a token.
        logParam.remove("token");
        Log.e("DrugPrescriptionList", new Gson().toJson(logParam));
        return mDoctorApi.getPrescriptionManageList(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<FRespBaseEntity> Logout() {
        HashMap<String, Object> param = getDefaultMap();
        return mDoctorApi.Logout(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * doctorId is taken from the argument rather than the config, so it can differ from the
     * logged-in userId in the default map.
     */
    public Observable<FastPresetionBean> PrescriptionUploadInfo(String memberId,long doctorId,List<FastPresetionBean.ItemListBean> jsonData) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("memberId",memberId);
        param.put("doctorId",doctorId);
        param.put("jsonData",jsonData);
        // HttpResultFunc unwraps the response envelope, so subscribers get the bean itself.
        // Methods without this map return the whole envelope for the caller to check.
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
        HashMap<String, Object> param = getDefaultMap();
        param.put("id", id);
        return mDoctorApi.aboutContent(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }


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
        HashMap<String,Object> param = getDefaultMap();
        param.put("name",name);
        return mDoctorApi.addDoctorMemberLabel(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Several arguments are sent under other keys: logo as imageUrl, propertyType as property, and
     * countyId as districtId.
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

    public Observable<BaseEntity<JSONObject>> addOutpatientOpinion(String id, String prescriptionAdvice, String checkAdvice,String nonPharmaceuticalIntervention) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("id", id);
        param.put("prescriptionAdvice", prescriptionAdvice);
        param.put("checkAdvice", checkAdvice);
        param.put("nonPharmaceuticalIntervention", nonPharmaceuticalIntervention);

        return mDoctorApi.addOutpatientOpinion(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }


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
     * The three addPatientmember methods differ only in addType: 3 here, 2 for QR code and 1 for
     * phone. All three use the same addMember endpoint.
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
    public Observable<PatientBean> addPatientmemberByQRcode(MemberDto memberDto,List<String> labelIdList) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("memberDto", memberDto);
        param.put("addType",2);
        param.put("doctorMemberLabelIdList", labelIdList);
        return mDoctorApi.addMember(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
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
     * Copies fields out of the request bean one by one. A new field on CreateReferralRequestBean
     * is not sent unless it is added here. getDiseaseId() is sent as referralDiseaseId.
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
        HashMap<String,Object> param = getDefaultMap();
        // isAgree is always 1 from this method. Only the checkCode varies.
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
        // The server keys do not follow the argument names. otherDoctorId goes as id, id as
        // consultationId, refuseReason as reason, type as status, and dayTime as doctorIds.
        // Callers must pass values by position, not by name.
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",otherDoctorId);
        param.put("consultationId",id);
        param.put("reason",refuseReason);
        param.put("status",type);
        param.put("doctorIds",dayTime);
        return mDoctorApi.agreeOrRefuseMDT(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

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
        HashMap<String, Object> map = getDefaultMap();
        map.put("code", code);
        // Unlike the other methods, the envelope is unwrapped with FRespResultFunc before the
        // scheduler transform is applied, not after it. Keep this order in mind if the transformer
        // switches threads.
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
        // requestBean.getMemberDto() must be non-null, or the memberId line throws. The member id
        // is sent twice: inside memberDto and as memberId.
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
        HashMap<String,Object> param = getDefaultMap();
        param.put("pageIndex",pageIndex);
        // The page size is fixed at 15. Callers only choose the page index.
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
        // This overwrites the default userId, which is the doctor's id, with the argument. The
        // doctor's own id is sent separately as doctorId.
        HashMap<String,Object> param = getDefaultMap();
        param.put("userId",userId);
        param.put("doctorId", DoctorInfoConfig.instance().getId());
        param.put("orderId",orderId);
        param.put("type",type);
        // initiate is always 1 from this method. connect and duration come from the caller.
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
        HashMap<String, Object> param = getDefaultMap();
        // nick is sent as name and carPlate as code.
        param.put("name", nick);
        param.put("code", carPlate);
        param.put("isOpen", isOpen);
        // terminal and phoneSystem are fixed for this client; only name, code, isOpen and authType
        // vary.
        param.put("terminal", 3);
        param.put("authType", authType);
        param.put("phoneSystem","android");
        return mDoctorApi.configUserAuth(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> confirmSaveFollowUpInfo(String applyRecordId, JSONArray jsonData) {
        HashMap<String, Object> param = getDefaultMap();
        param.put("applyRecordId", applyRecordId);
        param.put("jsonData", jsonData);
        return mDoctorApi.confirmSaveFollowUpInfo(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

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
        HashMap<String,Object> param = getDefaultMap();
        // getUserInfo() and its getHospitalDto() must both be non-null, or this throws before any
        // request is made.
        param.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        // orderType and serviceType are both fixed at 12 for this call.
        param.put("orderType",12);
        param.put("serviceType",12);
        param.put("doctorId", DoctorInfoConfig.instance().getId());
        // The whole request bean is nested under consultationDto, not flattened into the map, so
        // its own field names become the nested keys.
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
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        // type is sent as typeId, description as introduce, and doctorList as doctorIds. id is a
        // boxed Long and may be null; it is put into the map as is.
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
        // The four delete*Report methods send only id plus the default fields. They return the raw
        // envelope, so callers must check its result.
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
        HashMap<String,Object> param = getDefaultMap();
        param.put("id",id);
        return mDoctorApi.deleteBloodSugarReport(CommonApiHelper.getRequestBody(param))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

}
