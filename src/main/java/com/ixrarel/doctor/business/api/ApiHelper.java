/*
 * Builds and sends the doctor client's network requests, one public method per server call, each
 * returning an RxJava Observable. Every method starts from getDefaultMap, adds its own keys, turns
 * the map into a request body and calls the matching DoctorApi method on the single Retrofit-made
 * proxy held by INSTANCE. Two parallel stacks are used: CommonApiHelper.getRequestBody with
 * SchedulersCompat, or FRetrofitManager.getRequestBody with FSchedulersCompat. Methods that map
 * through FRespResultFunc or FRespResultFuncList hand back only the payload, while the others
 * return the whole response envelope for the caller to inspect. Some methods log their parameters
 * first through logParams.
 */
package com.ixrarel.doctor.business.api;

import android.util.Log;

import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.entity.CheckNoteBean;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.HomeBanner;
import com.norravex.entity.doctor.MemberBiaoqianBean;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.txys120.commonlib.net.FRetrofitManager;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.entity.FRespBaseListEntity;
import com.txys120.commonlib.net.result.FRespResultFunc;
import com.txys120.commonlib.net.result.FRespResultFuncList;
import com.txys120.commonlib.net.scheduler.FSchedulersCompat;
import com.ixrarel.doctor.bean.ActivityDetailBean;
import com.ixrarel.doctor.bean.DrugDetailBean;
import com.ixrarel.doctor.bean.DrugTypeBean;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.bean.PatientMemberBean;
import com.ixrarel.doctor.bean.SavaAnnexBean;
import com.ixrarel.doctor.bean.SaveRecordBean;
import com.ixrarel.doctor.bean.StudyScoreBean;
import com.ixrarel.doctor.bean.TopicBean;
import com.ixrarel.doctor.bean.TopicNotifyBean;
import com.ixrarel.doctor.business.diss.bean.DrugRecordBean;
import com.ixrarel.doctor.business.diss.bean.PreDeviceOrderBean;
import com.ixrarel.doctor.business.diss.bean.VipServiceBean;
import com.ixrarel.doctor.business.diss.bean.WangdianDiseaseTypeBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Enum singleton, so the DoctorApi proxy is created once, when INSTANCE is first initialised, and
 * is shared by every caller.
 */
public enum ApiHelper {
    INSTANCE;

    /**
     * Shared by every request method below. If creation in the constructor throws, the stack trace
     * is printed and this stays null.
     */
    DoctorApi mDoctorApi;

    ApiHelper(){
        try {
            // The exception is caught here so that enum initialisation itself does not fail.
            mDoctorApi = FRetrofitManager.getInstance().create(DoctorApi.class);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns a new map on each call, so keys a caller adds never leak into another request.
     * Identity and token are read from DoctorInfoConfig when the request method is called, not
     * when the Observable is subscribed. So a method called before login and subscribed afterwards
     * still sends the earlier values.
     */
    private static HashMap<String, Object> getDefaultMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("langType", 0);
        map.put("userType", 3);
        map.put("client", "doctor");
        // userId and loginId both carry the same doctor id.
        map.put("userId", DoctorInfoConfig.instance().getId());
        map.put("token", DoctorInfoConfig.instance().getToken());
        map.put("loginId", DoctorInfoConfig.instance().getId());
        return map;
    }

    // logs the request parameters without the session token
    private static void logParams(HashMap<String, Object> params) {
        // Copies the map first, because removing the token from the caller's own map would strip
        // it from the request that is about to be sent.
        HashMap<String, Object> safeParams = new HashMap<>(params);
        safeParams.remove("token");
        // Written at error level under the tag "params", which keeps it visible with strict log
        // filters.
        Log.e("params", new Gson().toJson(safeParams));
    }

    /**
     * Asks for page index 0 with a page size of 20 and isShow set to 1. Only positionType varies
     * between callers.
     */
    public Observable<ArrayList<HomeBanner>> getBannerPage(int positionType) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        // The extra "id" key repeats the logged-in doctor id already sent as userId.
        paramsMap.put("id", DoctorInfoConfig.instance().getId());
        paramsMap.put("isShow", 1);
        paramsMap.put("pageIndex", 0);
        paramsMap.put("pageSize", 20);
        paramsMap.put("positionType", positionType);
        // FRespResultFuncList unwraps the list from the response, so subscribers receive the
        // ArrayList directly.
        return mDoctorApi.getHomeBanner(CommonApiHelper.getRequestBody(paramsMap)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new FRespResultFuncList<>());
    }

    /**
     * doctorId is taken from the logged-in doctor rather than from a parameter. The ryAppId
     * argument is passed through unchanged.
     */
    public Observable<FollowUpBean> getLastOrderRecords(String ryAppId) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("doctorId", DoctorInfoConfig.instance().getId());
        paramsMap.put("ryAppId", ryAppId);
        // FRespResultFunc unwraps the single payload object, so subscribers receive the
        // FollowUpBean directly.
        return mDoctorApi.getLastOrderRecords1(CommonApiHelper.getRequestBody(paramsMap)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new FRespResultFunc<>());
    }

    /**
     * Returns the raw FRespBaseEntity envelope without unwrapping, so the caller must check the
     * response itself.
     */
    public Observable<FRespBaseEntity> getNotify(int pageIndex, int pageSize) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getNotify(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers());

    }

    //患者画像
    public Observable<CheckNoteBean> getMemberDetectDataInfo(String memberId) {
        // Only memberId is added to the defaults, and the unwrapped CheckNoteBean is emitted.
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("memberId", memberId);
        return mDoctorApi.getMemberDetectDataInfo(CommonApiHelper.getRequestBody(paramsMap)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new FRespResultFunc<>());
    }

    //查询患者标签
    public Observable<MemberBiaoqianBean> getMemberBiaoQianByID(String memberId) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("memberId", memberId);
        // Unlike the member detect-data call, this also sends doctorId, taken from the logged-in
        // doctor.
        paramsMap.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getMemberBiaoQianByID(CommonApiHelper.getRequestBody(paramsMap)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new FRespResultFunc<>());
    }

    /**
     * Like getNotify, this returns the envelope as received. The int id goes into the "id" key.
     */
    public Observable<FRespBaseEntity> getNoticePublishedDetail(int id) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        return mDoctorApi.getNoticePublishedDetail(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers());

    }

    //获取话题详情
    public Observable<FRespBaseEntity> getTopicDetail(long id) {
        // The id is a long here, while getNoticePublishedDetail takes an int, so the JSON number
        // can exceed the int range.
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        logParams(params);
        return mDoctorApi.getTopicDetail(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers());

    }

    //话题列表

    public Observable<FRespBaseEntity> getTopic(int pageIndex, int pageSize) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getTopic(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers());

    }

    /**
     * Sends only the default identity keys.
     */
    public Observable<FRespBaseEntity> getTopicMsg() {
        HashMap<String, Object> params = getDefaultMap();
        logParams(params);
        return mDoctorApi.getTopicMsg(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers());

    }

    //获取学习分数
    public Observable<FRespBaseListEntity<StudyScoreBean>> getStudyScore(int pageIndex, int pageSize) {
        // The declared type is already the list envelope, so no unwrapping step is applied.
        HashMap<String, Object> params = getDefaultMap();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getStudyScore(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers());

    }

    /**
     * Same paging keys as getNotify, but a different endpoint, and the list is unwrapped.
     */
    public Observable<ArrayList<TopicNotifyBean>> getNotifyList(int pageIndex, int pageSize) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getTopicNotifyList(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).
                map(new FRespResultFuncList<>());

    }

    public Observable<ArrayList<TopicBean>> getTopicList(int pageIndex, int pageSize) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getTopicList(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).
                map(new FRespResultFuncList<>());

    }

    /**
     * A zero activityComplicationId leaves the key out entirely rather than sending 0. For
     * example, getDrugTypes(5, 0) sends only id=5, while getDrugTypes(5, 7) sends id=5 and
     * activityComplicationId=7.
     */
    public Observable<ArrayList<DrugTypeBean>> getDrugTypes(long id, long activityComplicationId) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        if (activityComplicationId != 0)
            params.put("activityComplicationId", activityComplicationId);
        logParams(params);
        return mDoctorApi.getDrugTypes(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFuncList<>());
    }

    /**
     * Uses the same optional-key rule as getDrugTypes, but against the drug-detail endpoint.
     */
    public Observable<ArrayList<DrugDetailBean>> getDrugDetail(long id, long activityComplicationId) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        if (activityComplicationId != 0)
            params.put("activityComplicationId", activityComplicationId);
        logParams(params);
        return mDoctorApi.getDrugDetail(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFuncList<>());
    }

    /**
     * Both ids are always sent, including when either one is zero.
     */
    public Observable<ArrayList<DrugTypeBean>> getYaoDianTypes(long activityId, long factoryId) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("activityId", activityId);
        params.put("factoryId", factoryId);
        logParams(params);
        return mDoctorApi.getYaoDianTypes(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFuncList<>());
    }

    /**
     * Sends activityId, factoryId and the paging values along with the defaults.
     */
    public Observable<ArrayList<DrugsBean>> getYaoDianPage(long activityId, long complicationId, long factoryId, int pageIndex, int pageSize) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("activityId", activityId);
        params.put("factoryId", factoryId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getYaoDianPage(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFuncList<>());
    }

    /**
     * type is sent under the key "drugType". activityComplicationId follows the same
     * omit-when-zero rule as getDrugTypes.
     */
    public Observable<ArrayList<DrugsBean>> getDrugDetailPage(long id, long activityComplicationId, int type, int pageIndex, int pageSize) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        if (activityComplicationId != 0)
            params.put("activityComplicationId", activityComplicationId);
        params.put("drugType", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getDrugDetailPage(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFuncList<>());
    }


    /**
     * Sends only the defaults and emits the unwrapped ActivityDetailBean.
     */
    public Observable<ActivityDetailBean> getActivityDetail() {
        HashMap<String, Object> params = getDefaultMap();
        logParams(params);
        return mDoctorApi.getActivityDetail(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFunc<>());
    }


    /**
     * Parameters are built exactly as in getDrugDetailPage. Only the endpoint differs.
     */
    public Observable<ArrayList<DrugsBean>> getDrugDetailHealthPage(long id, long activityComplicationId, int type, int pageIndex, int pageSize) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        if (activityComplicationId != 0)
            params.put("activityComplicationId", activityComplicationId);
        params.put("drugType", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        logParams(params);
        return mDoctorApi.getDrugDetailHealthPage(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFuncList<>());
    }

    /**
     * Uses the CommonApiHelper and SchedulersCompat stack but does not unwrap, so the caller
     * receives the BaseEntity and reads its status.
     */
    public Observable<BaseEntity<Object>> saveDrugDetail(int chronicDiseasePackageOrderDrugId, int amount) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("chronicDiseasePackageOrderDrugId", chronicDiseasePackageOrderDrugId);
        paramsMap.put("amount", amount);
        return mDoctorApi.saveDrugDetail(CommonApiHelper.getRequestBody(paramsMap)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Returns the BaseListEntity envelope. Paging values and both package ids are always sent.
     */
    public Observable<BaseListEntity<DrugRecordBean>> getDrugDetailList(int pageIndex, int pageSize, int chronicDiseasePackageOrderId, int chronicDiseasePackageCompanyDrugId) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("chronicDiseasePackageOrderId", chronicDiseasePackageOrderId);
        paramsMap.put("chronicDiseasePackageCompanyDrugId", chronicDiseasePackageCompanyDrugId);
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);
        return mDoctorApi.getDrugDetailList(FRetrofitManager.getInstance().getRequestBody(paramsMap)).compose(FSchedulersCompat.applyIoSchedulers());
    }
    /**
     * Sends the given ownerId and emits the unwrapped PatientMemberBean.
     */
    public Observable<PatientMemberBean> getMemberIdByryId(String ownerId) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("ownerId", ownerId);
        return mDoctorApi.getMemberIdByRyId(FRetrofitManager.getInstance().getRequestBody(paramsMap)).compose(FSchedulersCompat.applyIoSchedulers())
                .map(new FRespResultFunc<>());
    }

    /**
     * hospitalId is read from the stored user info when the method is called.
     */
    public Observable<BaseListEntity<WangdianDiseaseTypeBean>> getTCdpTreeList() {
        HashMap<String, Object> paramsMap = getDefaultMap();
        // Any hospital change after this call is not reflected in the request already built.
        paramsMap.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalId());
        return mDoctorApi.getTCdpTreeList(FRetrofitManager.getInstance().getRequestBody(paramsMap)).compose(FSchedulersCompat.applyIoSchedulers());
    }
    /**
     * Both ids are passed as strings, not numbers, so the JSON carries them quoted.
     */
    public Observable<BaseListEntity<VipServiceBean>> getHealthCheckDetailList(String operateType,String chronicDiseasePackageOrderId) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("operateType", operateType);
        paramsMap.put("chronicDiseasePackageOrderId", chronicDiseasePackageOrderId);
        return mDoctorApi.getHealthCheckDetailList(FRetrofitManager.getInstance().getRequestBody(paramsMap)).compose(FSchedulersCompat.applyIoSchedulers());
    }
    /**
     * Returns the envelope so the caller can tell success from failure.
     */
    public Observable<BaseEntity<Object>> notifyDeviceOrder(String id){
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("id", id);
        return mDoctorApi.notifyDeviceOrder(FRetrofitManager.getInstance().getRequestBody(paramsMap)).compose(FSchedulersCompat.applyIoSchedulers());
    }

    /**
     * Paged like the other list calls, and additionally scoped to the current doctor's hospital.
     */
    public Observable<BaseListEntity<PreDeviceOrderBean>> getPreDeviceOrderList(int pageIndex,int pageSize) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalId());
        return mDoctorApi.getPreDeviceOrderList(FRetrofitManager.getInstance().getRequestBody(paramsMap)).compose(FSchedulersCompat.applyIoSchedulers());
    }
    /**
     * The three int ids are always sent, and the SavaAnnexBean payload is unwrapped.
     */
    public Observable<SavaAnnexBean> saveAnnexRecord(int activityId,int activityDrugId,int activityDrugAnnexId) {
        HashMap<String, Object> paramsMap = getDefaultMap();
        paramsMap.put("activityId", activityId);
        paramsMap.put("activityDrugId", activityDrugId);
        paramsMap.put("activityDrugAnnexId", activityDrugAnnexId);
        return mDoctorApi.saveAnnexRecord(FRetrofitManager.getInstance().getRequestBody(paramsMap)).compose(FSchedulersCompat.applyIoSchedulers()).map(new FRespResultFunc<>());
    }

    /**
     * recordingTime and recordType are sent as given. activityDrugId is added only when recordType
     * is 2. For example, recordType 1 with activityDrugId 9 sends no activityDrugId key, while
     * recordType 2 sends activityDrugId=9.
     */
    public Observable<FRespBaseEntity<SaveRecordBean>> saveRecord(long activityId, long activityKnowledgeId, String url, int recordingTime, int recordType, int activityDrugId) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("activityId", activityId);
        params.put("activityKnowledgeId", activityKnowledgeId);
        params.put("url", url);
        params.put("recordType", recordType);
        params.put("recordingTime", recordingTime);
        if (recordType == 2)
            params.put("activityDrugId", activityDrugId);
        logParams(params);
        // The envelope is returned unwrapped, so the caller reads the SaveRecordBean from
        // FRespBaseEntity.
        return mDoctorApi.saveRecord(FRetrofitManager.getInstance().getRequestBody(params)).compose(FSchedulersCompat.applyIoSchedulers());
    }

}
