package com.ixrarel.doctor.business.api;

import android.util.Log;
import com.google.gson.Gson;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.entity.StudioBean;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.bean.CheckPresDetailBean;
import com.ixrarel.doctor.bean.CommunityDoctorListEntity;
import com.ixrarel.doctor.bean.DeviceCountEntity;
import com.ixrarel.doctor.bean.DeviceMeasureNumEntity;
import com.ixrarel.doctor.bean.DeviceSnBean;
import com.ixrarel.doctor.bean.DiseaseMould;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.bean.ProviceBean;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.bean.ShopBean;
import com.ixrarel.doctor.bean.TestItemsBean;
import com.ixrarel.doctor.bean.report.CholesterolData;
import com.ixrarel.doctor.bean.report.ECGData;
import com.ixrarel.doctor.bean.report.HeartRateData;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.FollowUpDoctorSelectBean;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;
import com.ixrarel.doctor.fui.bean.StudioListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Single shared instance; the enum constant makes the helper a lazily created singleton whose
 * Retrofit proxy is built once, when the class is first used.
 */
public enum DoctorApiHelper {
    INSTANCE;


    /**
     * Built during enum initialisation, so RetrofitManager must be ready before any method here is
     * first called.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);

    public Observable<CheckPresDetailBean> getCheckPrescriptionDetail(int prescriptionId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", prescriptionId);
        // The doctor id here comes from HealthDataInjector, not DoctorInfoConfig as in most other
        // calls.
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        return mDoctorApi.getCheckPrescriptionDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Fixed page size of 15; callers detect the last page from a short list, since no total is
     * returned after unwrapping.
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

    public Observable<CholesterolData> getCholesterolNewData(String id, boolean isVisitCard) {
        HashMap<String, Object> map = getDefaultMap();
        // Exactly one of memberId or visitCardId is sent, chosen by isVisitCard; the id string is
        // the same value either way.
        if (!isVisitCard) {
            map.put("memberId", id);
        } else {
            map.put("visitCardId", id);
        }
        // Both cholesterol calls send type 3; keep them matching.
        map.put("type", 3);
        // Page 0 with size 1, so at most the single first record comes back, unwrapped as one
        // object.
        map.put("pageIndex", 0);
        map.put("pageSize", 1);
        return mDoctorApi.getCholesterolNewData(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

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
        // One request of up to 1000 rows covers the whole start to end range. Rows beyond that are
        // never fetched, because no further page is requested.
        map.put("pageSize", 1000);
        map.put("type", 3);
        return mDoctorApi.getCholesterolReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<CommunityDoctorListEntity> getCommunityAllDoctorList(String name, int pageIndex, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("token", DoctorInfoConfig.instance().getToken());
        // Dereferences user info and its hospital in a chain. This needs a logged-in doctor with a
        // hospital set, or it throws before any request is made.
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
     * No unwrap step. The raw BaseEntity reaches the caller, who must check its status. The same
     * applies to every method here that returns BaseEntity or BaseListEntity.
     */
    public Observable<BaseEntity> getCompanyId() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getCompanyId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * No doctor id is added here; the scope comes only from getDefaultMap and searchCondition,
     * which may be null.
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

    public Observable<BaseListEntity<StudioListBean>> getCompleteStudioList() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getCompleteStudioList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Paging values are read from the observer when this is called, so the observer's pageIndex
     * must be set before the call, not after.
     */
    public Observable<BaseListEntity<StudioBean>> getCreateList(LoaderMoreObserver observer) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", observer.pageSize);
        map.put("pageIndex", observer.pageIndex);
        return mDoctorApi.getCreateList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Every argument is put as given, nulls included, because HashMap accepts null values.
     * detailList is serialised by whatever getRequestBody does with an Object.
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

    public Observable<ArrayList<DeviceMeasureNumEntity>> getDeviceMeasureNum() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getDeviceMeasureNum(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * The argument named dId is sent as memberId.
     */
    public Observable<TestItemsBean> getDeviceNameList(String dId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", dId);
        return mDoctorApi.getDeviceNameList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseEntity<DeviceSnBean>> getDeviceSN(String dId) {
        HashMap<String, Object> map = getDefaultMap();
        // The goods type is fixed at 28; dId travels as originalSn.
        map.put("goodsTypeId", 28);
        map.put("originalSn", dId);
        return mDoctorApi.getNewDeviceIdByGoodsType(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The argument is sent under the key diseaseId.
     */
    public Observable<ArrayList<DiseaseMould>> getDiseaseMould(String diseaseMouldId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("diseaseId", diseaseMouldId);
        return mDoctorApi.getDiseaseMould(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<DeviceCountEntity> getDiveceCount() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        // Same chained hospital lookup as the community doctor list; it has the same precondition.
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        return mDoctorApi.getDeviceCount(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The id argument is sent as companyId, and the result stays wrapped.
     */
    public Observable<BaseEntity> getDocotorList(int pageIndex, int pageSize, int id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("companyId", id);
        return mDoctorApi.getDotorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<DoctorEntity> getDoctorBaseInfo() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        return mDoctorApi.getDoctorBaseDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<DoctorEntity> getDoctorDetail() {
        HashMap<String, Object> map = getDefaultMap();
        // This flag is the only request difference from getDoctorBaseInfo, apart from the
        // endpoint.
        map.put("isDetailInfo", 1);
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        return mDoctorApi.getDoctorDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * lable is sent as "state". The doctor id is sent as a string here, unlike the numeric ids in
     * the other calls.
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

    public Observable<ArrayList<DoctorEntity>> getDoctorList(int pageIndex, String searchCondition) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        map.put("searchCondition", searchCondition);
        // Logs the whole request map, including the entries from getDefaultMap, on every call.
        Log.e("getDoctorList", new Gson().toJson(map));
        return mDoctorApi.getDoctorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<ArrayList<DiseaseTypeBean>> getDoctorMemberLabel() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getDoctorMemberLabel(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Paging arrives as strings and is forwarded unconverted, so the server receives string
     * values, not numbers.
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

    public Observable<BaseListEntity<ShopBean.ObjectBean>> getDoctorPrescriptionPage2(int pageIndex, String prescriptionType, String id,String memberUserId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        // This list pages by 10, while the other fixed-size lists here use 15.
        map.put("pageSize", 10);
        map.put("prescriptionType", prescriptionType);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("memberId", id);
        map.put("userId", memberUserId);
        return mDoctorApi.getDoctorPrescriptionPage2(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseEntity<ProviceBean>> getDoctorPrivice() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getDoctorPrivice(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ArrayList<StudioBean>> getDoctorStudioList(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", id);
        return mDoctorApi.getDoctorStudioList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<BaseEntity> getDoctorTileList() {
        HashMap<String, Object> map = getDefaultMap();
        return mDoctorApi.getDoctorTileList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }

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

    public Observable<BaseEntity> getDrugDirectoryCompanyId(String userId, String doctorId, String memberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("userId", userId);
        map.put("doctorId", doctorId);
        map.put("memberId", memberId);
        return mDoctorApi.getDrugDirectoryCompanyId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same one-record window as the other NewData calls, but unwrapped as a list, so callers read
     * element 0 and must handle an empty list.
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
     * Parameter names differ from keys: iseasyFollow goes out as "status" and viewType as "type".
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
     * The argument named intExtra is sent as the request's "id".
     */
    public Observable<FollowUpDoctorSelectBean> getFollowUpMemberList(int intExtra) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", intExtra);
        return mDoctorApi.getFollowUpMemberList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * state is sent as "status" and id as studioId.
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

    public Observable<ArrayList<HealthNewsViewBinder.HealthNews>> getHealthNews(int type, int pageIndex, int pageSize, Long contentId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        // This endpoint takes the page number under "page", not "pageIndex"; renaming the key
        // breaks paging.
        map.put("page", pageIndex);
        map.put("pageSize", pageSize);
        map.put("informationTypeId", contentId);
        // A plain Gson skips null values, so a null contentId is absent from this log line even
        // though the map holds the key.
        Log.e("getHealthNews", new Gson().toJson(map));
        // Unlike every other method, the unwrap step comes before the scheduler transformer, so it
        // runs on whatever thread that transformer leaves upstream. Swapping the two changes where
        // the unwrap runs.
        return mDoctorApi.getHealthNews(CommonApiHelper.getRequestBody(map))
                .map(new HttpResultFuncList<>())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * orderId goes out as hospitalPackageOrderId.
     */
    public Observable<ArrayList<FollowUpDoctorSelectBean.SelectionMember>> getHealthReportDoctorList(int orderId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("hospitalPackageOrderId", orderId);
        return mDoctorApi.getHealthReportDoctorList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Same one-record window as the cholesterol call: page 0, size 1, unwrapped as a single
     * object.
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


}
