package com.ixrarel.doctor.business.api;
import android.util.Log;
import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.HospitalBean;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.entity.ServTimeBean;
import com.norravex.entity.doctor.PatientStatusEntity;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.txys120.commonlib.net.result.FRespResultFunc;
import com.txys120.commonlib.net.result.FRespResultFuncList;
import com.ixrarel.doctor.bean.DiseaseBean;
import com.ixrarel.doctor.bean.DoctorBean;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.bean.NoReadEntity;
import com.ixrarel.doctor.bean.OpenStatus;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.PrescriptionDetail;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.bean.RecommendServiceBean;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.bean.ReferralDetail;
import com.ixrarel.doctor.bean.SaleCardModel;
import com.ixrarel.doctor.bean.report.AllBean;
import com.ixrarel.doctor.bean.report.PulFuncData;
import com.ixrarel.doctor.bean.report.UrineRoutineData;
import com.ixrarel.doctor.bean.video.TestVideoBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.PackageOrderCountBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This enum has a single constant, so all callers share one helper and one DoctorApi instance.
 */
public enum DoctorApiHelper {
    //单例
    INSTANCE;

    /**
     * The Retrofit service is built once, when the enum constant is initialised, and every request
     * method shares it.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);

    /**
     * 获取疾病列表
     */
    public Observable<List<DiseaseBean>> getReferralDisease(int pageIndex, String name) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("searchCondition", name);
        map.put("pageIndex", pageIndex);
        // Pages hold 15 items, so a page with fewer than 15 means no more pages follow.
        map.put("pageSize", 15);
        return mDoctorApi.getReferralDisease(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DiseaseBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取转诊医院列表
     */
    public Observable<List<HospitalBean>> getReferralHospital(String name) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("name", name);
        // Up to 1000 hospitals matching the name are fetched in a single page from index 0.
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
        HashMap<String, Object> map = getDefaultMap();
        // The isVisitCard flag goes out under the "isAll" key.
        map.put("isAll", isVisitCard);
        // The doctor id and token are read from DoctorInfoConfig at call time, so they reflect the
        // current login.
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("token", DoctorInfoConfig.instance().getToken());
        // The caller's userId argument is sent under the "type" key, while the "userId" key
        // carries the logged-in doctor's id from DoctorInfoConfig, the same value as "doctorId".
        // Keep these keys as they are when changing either side.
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


    public Observable<TestVideoBean> getTestVideo() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getTestVideo(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<TestVideoBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<ArrayList<AllBean>> getReportNewDataById(boolean visitcardid, String userid, int id) {
        HashMap<String, Object> map = getDefaultMap();
        // The boolean chooses which single key carries the id: "memberId" when false,
        // "visitCardId" when true. The other key is never sent.
        if (!visitcardid)
            map.put("memberId", userid);
        else
            map.put("visitCardId", userid);
        // Only the first page of size 1 is requested, so at most one record comes back. As the
        // comments below note, pages count from 0.
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        // A single device id is still wrapped in a list, because "deviceIds" is sent as an array.
        List<Integer> list = new ArrayList<>();
        list.add(id);
        map.put("deviceIds", list);
        return mDoctorApi.getReportListById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<AllBean>>applyIoSchedulers())
                .map(new HttpResultFuncList());
    }

    public Observable<PulFuncData> getPulFuncNewData(String id, boolean type) {
        HashMap<String, Object> map = getDefaultMap();
        // A false type sends the id as "memberId" and a true type sends it as "visitCardId".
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


    public Observable<ArrayList<UrineRoutineData>> getRoutineUrineReportList(boolean isVisitCard, String userId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard)
            map.put("memberId", userId);
        else
            map.put("visitCardId", userId);
        // Start and end times are passed as given, with no formatting or checking here.
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        /**
         * 第1页默认为第0页
         */
        map.put("pageIndex", 0);
        // Index 0 with size 1000 fetches the whole time range in one call. Records past the first
        // 1000 in the range are never requested by this method.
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
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getSaleCard(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<SaleCardModel>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取远程医生详情
     */
    public Observable<DoctorEntity> getRemoteDoctor(String doctorId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        return mDoctorApi.getRemoteDoctorDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<DoctorEntity>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<List<DoctorEntity>> getRemoteTeamList(int page, String nickName) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", page);
        map.put("pageSize", 15);
        map.put("nickName", nickName);
        return mDoctorApi.getRemoteTeamList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DoctorEntity>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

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
        // Index 0 with size 1000 loads the range in one call, and anything beyond 1000 records is
        // not fetched.
        map.put("pageSize", 1000);
        List<Integer> list = new ArrayList<>();
        // The int parameter becomes a one-element "deviceIds" array.
        list.add(deviceIds);
        map.put("deviceIds", list);

        // The full request map is logged at error level on every call.
        Log.e("getReportListById",new Gson().toJson(map));
        return mDoctorApi.getReportListById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<AllBean>>applyIoSchedulers())
                .map(new HttpResultFuncList());

    }

    public Observable<ArrayList<FollowUpBean>> getRecentList(int page, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        // The doctor id is read at call time, while paging comes from the caller.
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("pageIndex", page);
        map.put("pageSize", pageSize);

        // Unlike the other methods here, the result is unwrapped before the scheduler transformer
        // is applied. FRespResultFuncList therefore runs upstream of any thread switch that
        // applyIoSchedulers adds.
        return mDoctorApi.getRecentAskList(CommonApiHelper.getRequestBody(map))
                .map(new FRespResultFuncList<>())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ArrayList<ServTimeBean>> getServTime() {
        HashMap<String, Object> map = getDefaultMap();
        // This key is snake_case "doctor_id", and the id comes from HealthDataInjector rather than
        // DoctorInfoConfig.
        map.put("doctor_id", HealthDataInjector.getInstance().getCurrentUserId());
        return mDoctorApi.getServTime(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<ServTimeBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /*
     * 在线开关
     */
    public Observable<OpenStatus> getServOpenStatus(long doctorId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        // The service type is fixed at 14 for every status query. The doctor id comes only from
        // the argument.
        map.put("servType", 14);
        // This call unwraps with FRespResultFunc, not the HttpResultFunc used by the BaseEntity
        // calls.
        return mDoctorApi.getServOpenStatus(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new FRespResultFunc<>());
    }


    public Observable<ArrayList<DoctorBean>> getSelectDoctorList(int page, String doctorName) {
        HashMap<String, Object> map = getDefaultMap();
        // The id comes from HealthDataInjector, not from DoctorInfoConfig as in most requests
        // here.
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("doctorName", doctorName);
        map.put("pageIndex", page);
        map.put("pageSize", 15);
        return mDoctorApi.getSelectDoctorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DoctorBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    public Observable<List<PatientBean>> getSendMessagePatientList(String searchName, int page) {
        HashMap<String, Object> map = getDefaultMap();
        // The doctor id is sent as a String here and in getPatientManageList1, while other
        // requests send the raw getId() value. Gson encodes these differently, so keep each type
        // as it is.
        map.put("doctorId", String.valueOf(DoctorInfoConfig.instance().getId()));
        // This list pages in tens, so callers that count pages must use 10.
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", String.valueOf(DoctorInfoConfig.instance().getId()));
        // The page size is 300 here, far larger than the 10 or 15 used by the other patient and
        // doctor lists.
        map.put("pageSize", 300);
        map.put("pageIndex", page);
        map.put("searchCondition", searchName);
        // The full request map, including the doctor id, is logged at error level on every call.
        Log.e("getPatientManageList", new Gson().toJson(map));
        return mDoctorApi.getPatientManageList1(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * 获取患者状态（不带默认参数）
     */
    public Observable<PatientStatusEntity> getPatientStatus(String id) {
        // This map is built empty instead of from getDefaultMap(), so the request carries only
        // "id" and "doctorId". The raw entity is returned without unwrapping, so the caller must
        // check the result itself.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getPatientStatus(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The raw BaseEntity is returned, so the caller unwraps the count.
     */
    public Observable<BaseEntity> getPharmacistUnReviewNum() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getPharmacistUnReviewNum(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ArrayList<PrescriptionEntity>> getPharmacyPrescriptionPageAPP(int status, int page) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 10);
        map.put("pageIndex", page);
        map.put("status", status);
        return mDoctorApi.getPharmacyPrescriptionPageAPP(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<PackageOrderCountBean> getPkgOrderCount(String studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("studioId", studioId);
        return mDoctorApi.getPkgOrderCount(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Paging values are passed through as Strings here, unlike the int paging in the other
     * methods.
     */
    public Observable<BaseEntity> getPrescriptionCompanyPage(String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return mDoctorApi.getPrescriptionCompanyPage(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> getPrescriptionConfigList() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getPrescriptionConfigList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<PrescriptionDetail> getPrescriptionDetail(String id) {
        HashMap<String, Object> map = getDefaultMap();
        // The logged-in doctor's id is sent as "loginId" next to the prescription id.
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 15);
        map.put("pageIndex", page);
        // The key is spelled "requesId" here, in getPrescriptionManageList and in
        // getPrescriptionNotReadCount. All three requests send the same spelling, so a change to
        // one must match the others.
        map.put("requesId", DoctorInfoConfig.instance().getId());
        map.put("memberId", memberId);
        return mDoctorApi.getPrescriptionManageList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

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

    public Observable<NoReadEntity> getPrescriptionNotReadCount() {
        HashMap<String, Object> map = getDefaultMap();
        // Both "loginId" and "requesId" carry the same logged-in doctor id.
        map.put("loginId", DoctorInfoConfig.instance().getId());
        map.put("requesId", DoctorInfoConfig.instance().getId());
        map.put("userId", "");
        return mDoctorApi.getPrescriptionNotReadCount(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> getPrescriptionRequest(String doctorId, String memberId, String orderId, String requestId, String requestType,
            String prescriptionType) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("memberId", memberId);
        map.put("orderId", orderId);
        map.put("requestId", requestId);
        map.put("requestType", requestType);
        map.put("prescriptionType", prescriptionType);
        // All six identifiers are passed through unchanged as Strings, and no value is filled from
        // DoctorInfoConfig.
        return mDoctorApi.getPrescriptionRequest(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity> getPrice(int doctorId, int inviolable) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("inviolable", inviolable);
        // The price request map is logged at error level each time.
        Log.e("\u4ef7\u683c\u53c2\u6570", new Gson().toJson(map));
        return mDoctorApi.getPrice(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ArrayList<PulFuncData>> getPulmonaryFuncReportList(boolean isVisitCard, String userId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        if (!isVisitCard)
            map.put("memberId", userId);
        else
            map.put("visitCardId", userId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        // One request of up to 1000 records covers the whole time range.
        map.put("pageSize", 1000);
        return mDoctorApi.getPulmonaryFuncReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * The wrapper is returned unmapped, so the caller handles the result status.
     */
    public Observable<BaseListEntity<RecommendServiceBean>> getRecommendService() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getRecommendService(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<FollowUpBean> getRecordOrderDetail(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDoctorApi.getRecordOrderDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<BaseEntity> getSerachDoctor(String nickName, int page) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", 10);
        map.put("nickName", nickName);
        map.put("pageIndex", page);
        // The search request map is logged at error level each time.
        Log.e("\u641c\u7d22\u53c2\u6570", new Gson().toJson(map));
        return mDoctorApi.getSerachDoctor(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity<Object>> getServicePhone() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getServicePhone(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

}
