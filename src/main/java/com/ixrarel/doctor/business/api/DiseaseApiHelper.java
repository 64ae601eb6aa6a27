/*
 * Sends disease-package, order, follow-up, report-template and risk requests to the server, one
 * method per endpoint, each returning an RxJava Observable. Every method starts from the shared
 * map built by getDefaultMap, adds or overwrites its own keys, and turns the map into a request
 * body with CommonApiHelper.getRequestBody. It then calls the matching DiseaseApi method, moves
 * the work onto IO schedulers and unwraps the response with HttpResultFunc for single objects or
 * HttpResultFuncList for lists. getReportList is the one exception: it applies no unwrapping step.
 * All state is the single DiseaseApi proxy held by the one enum constant.
 */
package com.ixrarel.doctor.business.api;

import android.text.TextUtils;

import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.bean.dialog.DueToBean;
import com.ixrarel.doctor.business.diss.bean.AllDiseaseThemeBean;
import com.ixrarel.doctor.business.diss.bean.BoundDoctorBean;
import com.ixrarel.doctor.business.diss.bean.CompanyWdStudioBean;
import com.ixrarel.doctor.business.diss.bean.CreateOrderBean;
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean;
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean;
import com.ixrarel.doctor.business.diss.bean.DiseaseScreeningDetailBean;
import com.ixrarel.doctor.business.diss.bean.DoctorServiceOrder;
import com.ixrarel.doctor.business.diss.bean.DoctorsAndServiceBean;
import com.ixrarel.doctor.business.diss.bean.LentivirusBean;
import com.ixrarel.doctor.business.diss.bean.OrderListBean;
import com.ixrarel.doctor.business.diss.bean.OrderSuccessBean;
import com.ixrarel.doctor.business.diss.bean.RenewalOrderBean;
import com.ixrarel.doctor.business.diss.bean.SlowData;
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO;
import com.ixrarel.doctor.business.report.bean.ContentData;
import com.ixrarel.doctor.business.report.bean.ReportDetailsData;
import com.ixrarel.doctor.business.report.bean.ReportRespData;
import com.ixrarel.doctor.business.report.bean.ReportTemplateData;
import com.ixrarel.doctor.business.risk.bean.FollowUpData;
import com.ixrarel.doctor.business.risk.bean.PointerDetailsData;
import com.ixrarel.doctor.business.risk.bean.RiskDetailsData;
import com.ixrarel.doctor.business.risk.bean.RiskFollowData;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The enum's single constant makes this a process-wide singleton, and callers reach every request
 * through DiseaseApiHelper.INSTANCE.
 */
public enum DiseaseApiHelper {
    INSTANCE;
    /**
     * Set once by the instance initializer below and shared by every request method; it is never
     * reassigned afterwards.
     */
    DiseaseApi mDiseaseApi;

    {
        // Runs once, when INSTANCE is constructed during enum class initialization, so
        // RetrofitManager must be usable before the first access to INSTANCE.
        mDiseaseApi = RetrofitManager.getInstance().build(DiseaseApi.class);
    }
    /**
     * Builds a new map on every call, so keys added by one request never leak into another. The
     * doctor id and token are read from DoctorInfoConfig at call time, so a new login is picked up
     * on the next request. userId and loginId both start as the doctor id, and a later put with
     * the same key in a calling method replaces that value.
     */
    private static HashMap<String, Object> getDefaultMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("langType", 0);
        map.put("userType", 3);
        map.put("client", "doctor");
        map.put("userId", DoctorInfoConfig.instance().getId());
        map.put("token", DoctorInfoConfig.instance().getToken());
        map.put("loginId", DoctorInfoConfig.instance().getId());
        return map;
    }

    /**
     * Unlike createOrder, this sends both card ids even when they are 0 and sends no location.
     * userId is overwritten with the order bean's user, replacing the doctor id from the default
     * map.
     */
    public Observable<String> calculatePrepayPrice(int serviceCardId, int whcServiceCardId, CreateOrderBean createOrderBean) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("serviceCardId", serviceCardId);
        map.put("whcServiceCardId", whcServiceCardId);
        map.put("userId", createOrderBean.getUserId());
        map.put("memberId", createOrderBean.getMemberId());
        map.put("companyId", createOrderBean.getCompanyId());
        map.put("hospitalId", createOrderBean.getHospitalId());
        map.put("chronicDiseasePackageId", createOrderBean.getChronicDiseasePackageId());
        map.put("month", createOrderBean.getMonth());
        map.put("time", createOrderBean.getTime());
        map.put("vipHealthCheckOrders", createOrderBean.getVipHealthCheckOrders());
        map.put("pharmacistId", createOrderBean.getPharmacistId());
        map.put("serviceDoctorIds", createOrderBean.getServiceDoctorIds());
        // addAll copies only the references, so the loop below clears the doctor lists on the same
        // DoctorServiceOrder objects the getter returned. getDoctorServiceOrders must not return
        // null, because addAll would throw.
        ArrayList<DoctorServiceOrder> list = new ArrayList<>();
        list.addAll(createOrderBean.getDoctorServiceOrders());
        // Empties each order's doctor DTO list before the map is serialized, so the request body
        // carries the service orders without their nested doctor entries.
        for (DoctorServiceOrder i:list) {
            i.getDoctorDtos().clear();
        }
        map.put("doctorServiceOrders", list);
        // The response is unwrapped by HttpResultFunc into a String, which is the emitted prepay
        // result.
        return mDiseaseApi.calculatePrepayPrice(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());

    }
    /**
     * 创建订单
     * @param serviceCardId
     * @param whcServiceCardId
     * @param createOrderBean
     * @return
     */
    public Observable<OrderSuccessBean> createOrder(int serviceCardId, int whcServiceCardId, CreateOrderBean createOrderBean){
        // Builds the same order payload as calculatePrepayPrice, plus the current coordinates, and
        // posts it to createOrderByDoctor.
        HashMap<String, Object> map = getDefaultMap();
        // A card id of 0 means no card was chosen, so the key is left out. For example,
        // serviceCardId 12 with whcServiceCardId 0 sends only serviceCardId.
        if (serviceCardId != 0) map.put("serviceCardId", serviceCardId);
        if (whcServiceCardId != 0)map.put("whcServiceCardId", whcServiceCardId);
        map.put("userId", createOrderBean.getUserId());
        map.put("memberId", createOrderBean.getMemberId());
        map.put("companyId", createOrderBean.getCompanyId());
        map.put("hospitalId", createOrderBean.getHospitalId());
        map.put("chronicDiseasePackageId", createOrderBean.getChronicDiseasePackageId());
        map.put("month", createOrderBean.getMonth());
        map.put("time", createOrderBean.getTime());
        map.put("vipHealthCheckOrders", createOrderBean.getVipHealthCheckOrders());
        map.put("pharmacistId", createOrderBean.getPharmacistId());
        map.put("serviceDoctorIds", createOrderBean.getServiceDoctorIds());
        // Longitude and latitude come from the location cached in DoctorInfoConfig at call time;
        // getLatLongit is read twice, once for each coordinate.
        map.put("longitude", DoctorInfoConfig.instance().getLatLongit().longit);
        map.put("latitude", DoctorInfoConfig.instance().getLatLongit().lat);
        ArrayList<DoctorServiceOrder> list = new ArrayList<>();
        list.addAll(createOrderBean.getDoctorServiceOrders());
        // Same clearing as in calculatePrepayPrice: each shared DoctorServiceOrder loses its
        // doctor DTOs before it is sent.
        for (DoctorServiceOrder i:list) {
            i.getDoctorDtos().clear();
        }

        map.put("doctorServiceOrders", list);

        return mDiseaseApi.createOrderByDoctor(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());

    }
    /**
     * type is sent under the key cdpType; themeIds goes into the body as a JSON list.
     */
    public Observable<ArrayList<AllDiseaseThemeBean>> getCompanyThemeList(int type, String companyId, List<Integer> themeIds){
        HashMap<String, Object> map = getDefaultMap();
        map.put("cdpType", type);
        map.put("companyId", companyId);
        map.put("themeIds", themeIds);
        return mDiseaseApi.getCompanyThemeList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    /**
     * The arguments are sent under other keys: companyId as id, hospitalId as doctorId and month
     * as bizType.
     */
    public Observable<DoctorsAndServiceBean> getDoctorsAndServp(String companyId, String hospitalId, Integer month){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id",companyId);
        map.put("doctorId", hospitalId);
        map.put("bizType", month);
        return mDiseaseApi.getDoctorsAndServp(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * 新增推荐人
     * @return
     */
    public Observable<Object> addRecommender(String id, String doctorId){
        // The doctorId argument is the value sent as recommenderPhone.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("recommenderPhone", doctorId);
        return mDiseaseApi.addRecommender(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * 取消订单
     * @return
     */
    public Observable<Object> cancelOrder(String id){
        // Sends only the order id on top of the default fields; the emitted Object is whatever
        // HttpResultFunc unwraps.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDiseaseApi.cancelOrder(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Same shape as cancelOrder, but the id goes to the followOrder endpoint.
     */
    public Observable<Object> followOrder(String id){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDiseaseApi.followOrder(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * userId is overwritten with 0 and pages hold 20 rows. The type picks both the endpoint and
     * the extra keys: type 2 calls selectOrderList with the doctor id and operateType 5, and type
     * 0 calls getPackageOrderList with neither key. Any other value, for example type 1, calls
     * getPackageOrderList with operateType 5 but no doctorId.
     */
    public Observable<ArrayList<OrderListBean>> getPackageOrderList(Integer pageNum,int type,ArrayList<Integer> list , String searchCondition){
        HashMap<String, Object> map = getDefaultMap();
        // The hospital comes from the logged-in user's info, not from an argument, so every branch
        // is limited to that hospital.
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalId());
        map.put("searchCondition", searchCondition);
        map.put("userId", 0);
        map.put("pageSize", 20);
        map.put("pageIndex", pageNum);
        map.put("listStatus", list);
        if (type == 2) {
            map.put("doctorId", DoctorInfoConfig.instance().getId());
            map.put("operateType", 5);
            return mDiseaseApi.selectOrderList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                    .map(new HttpResultFuncList<>());
        }else if(type == 0){
            return mDiseaseApi.getPackageOrderList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                    .map(new HttpResultFuncList<>());
        }else{
            map.put("operateType", 5);
            return mDiseaseApi.getPackageOrderList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                    .map(new HttpResultFuncList<>());
        }
    }

    /**
     * The hospitalId argument is sent as companyId and the companyId argument as hospitalId.
     * packageId goes out as id and id as themeId.
     */
    public Observable<DiseasePackageListBean> getPackageDetail(String packageId, String hospitalId, String companyId, int month, String id, String memberId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", packageId);
        map.put("companyId", hospitalId);
        map.put("hospitalId", companyId);
        map.put("month", month);
        map.put("themeId", id);
        map.put("memberId", memberId);
        return mDiseaseApi.getPackageDetail(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<DiseaseOrderDetailsBean> orderDetails(String orderId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", orderId);
        return mDiseaseApi.orderDetails(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * A null id is put into the map as a null value, not left out.
     */
    public Observable<ArrayList<DueToBean>> getDoctorExpireCall(Long id){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDiseaseApi.getDoctorExpireCall(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    /**
     * The arguments map onto other keys: themeId as type and cdpType as themeId. diseaseId
     * replaces the default loginId, so the doctor id from getDefaultMap is not sent under that
     * key. Pages hold 20 rows.
     */
    public Observable<ArrayList<DiseasePackageListBean>> getDiseasePackageList(int themeId, String hospitalId, String companyId, String cdpType , String diseaseId, int pageIndex){
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", themeId);
        map.put("hospitalId", hospitalId);
        map.put("companyId", companyId);
        map.put("themeId", cdpType);
        map.put("loginId", diseaseId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        return mDiseaseApi.getDiseasePackageList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    /**
     * id is sent as memberId and hospitalId as renewalOrderId; the package order id goes out as
     * renewalChronicDiseasePackageOrderId.
     */
    public Observable<RenewalOrderBean> renewalOrder(String id, String hospitalId, String chronicDiseasePackageOrderId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", id);
        map.put("renewalOrderId", hospitalId);
        map.put("renewalChronicDiseasePackageOrderId", chronicDiseasePackageOrderId);
        return mDiseaseApi.renewalOrder(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The doctor id is always the logged-in doctor from DoctorInfoConfig, not an argument.
     */
    public Observable<BoundDoctorBean> boundDoctor(String id){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDiseaseApi.boundDoctor(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Pages hold 20 rows.
     */
    public Observable<ArrayList<CompanyWdStudioBean>> getCompanyWdStudio(String companyId, String hospitalId, String diseaseId, Integer pageIndex){
        HashMap<String, Object> map = getDefaultMap();
        map.put("companyId", companyId);
        map.put("hospitalId", hospitalId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        // TextUtils.isEmpty is true for both null and "", so in either case no diseaseId key is
        // sent at all.
        if (!TextUtils.isEmpty(diseaseId)) map.put("diseaseId", diseaseId);
        return mDiseaseApi.getCompanyWdStudio(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * Takes no arguments; both the hospital id and the id come from the logged-in user's info at
     * call time.
     */
    public Observable<LentivirusBean> getChronicIndex(){
        HashMap<String, Object> map = getDefaultMap();
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalId());
        map.put("id", DoctorInfoConfig.instance().getUserInfo().getId());
        return mDiseaseApi.getChronicIndex(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Sends only the screening order id and unwraps one DiseaseScreeningDetailBean.
     */
    public Observable<DiseaseScreeningDetailBean> getDiseaseScreeningOrderInfo(String id){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDiseaseApi.getDiseaseScreeningOrderInfo(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The memberId argument is sent under the key doctorId.
     */
    public Observable<Object> signOrder(String orderId, String memberId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", orderId);
        map.put("doctorId", memberId);
        return mDiseaseApi.signOrder(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Asks for page 1 with a page size of 1000, so a single call returns up to 1000 follow-up
     * entries and no paging is done.
     */
    public Observable<ArrayList<FollowUpData>> getFollowDetail(int id, int type){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("type", type);
        map.put("pageIndex", 1);
        map.put("pageSize", 1000);
        return mDiseaseApi.getFollowDetail(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * The driable argument is sent as type, and the unwrapped result is a Boolean.
     */
    public Observable<Boolean> getRecordFollow(String memberId, long doctorId, int driable){
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("doctorId", doctorId);
        map.put("type", driable);
        return mDiseaseApi.getRecordFollow(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * The search condition is a fixed key string, so the call has no parameters and always
     * requests the same named value.
     */
    public Observable<String> getByName(){
        HashMap<String, Object> map = getDefaultMap();
        map.put("searchCondition", "doctor.screening.introduce");
        return mDiseaseApi.getByName(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * memberId is sent as searchCondition, not as memberId.
     */
    public Observable<Boolean> getFollowQrCode(Long doctorId, String memberId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("searchCondition", memberId);
        return mDiseaseApi.getFollowQrCode(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * A month of 0 leaves the month key out. companyId is sent as memberId and hospitalId as
     * doctorId.
     */
    public Observable<SlowData> getSlowList(int month, String companyId, long hospitalId){
        HashMap<String, Object> map = getDefaultMap();
        if (month != 0) map.put("month", month);
        map.put("memberId", companyId);
        map.put("doctorId", hospitalId);
        return mDiseaseApi.getSlowList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Same month rule as getSlowList. hospitalId is sent as themeId, companyId as memberId and
     * memberId as doctorId.
     */
    public Observable<SlowData> getWhcServiceCard(int month, String hospitalId, String companyId, long memberId){
        HashMap<String, Object> map = getDefaultMap();
        if (month != 0) map.put("month", month);
        map.put("themeId", hospitalId);
        map.put("memberId", companyId);
        map.put("doctorId", memberId);
        return mDiseaseApi.getWhcServiceCard(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * hospitalId is sent as id and id as month.
     */
    public Observable<VipHealthCheckDtoDTO> getHealthCheckDetail(String hospitalId, Integer id){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", hospitalId);
        map.put("month", id);
        return mDiseaseApi.getHealthCheckDetail(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }
    /**
     * Only the hospital id is added, and the result is unwrapped as a list of orders.
     */
    public Observable<ArrayList<OrderListBean>> preDeviceOrder(String hospitalId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("hospitalId", hospitalId);
        return mDiseaseApi.preDeviceOrder(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    /**
     * An id of 0 leaves the id key out, while type, doctorId and content are always sent.
     */
    public Observable<Boolean> getTemplateSave(int id, int type, long doctorId, String content){
        HashMap<String, Object> map = getDefaultMap();
        if (id != 0) map.put("id", id);
        map.put("type", type);
        map.put("doctorId", doctorId);
        map.put("content", content);
        return mDiseaseApi.getTemplateSave(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * pageNumber is sent as pageIndex, with pages of 20 rows.
     */
    public Observable<ArrayList<ReportTemplateData>> getTemplateList(int type, long doctorId, int pageNumber){
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("doctorId", doctorId);
        map.put("pageIndex", pageNumber);
        map.put("pageSize", 20);
        return mDiseaseApi.getTemplateList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<>());
    }

    /**
     * Unlike getTemplateSave, the id is always sent, even when it is 0.
     */
    public Observable<Boolean> getTemplateDelete(int id, int type, long doctorId, String content){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("type", type);
        map.put("doctorId", doctorId);
        map.put("content", content);
        return mDiseaseApi.getTemplateDelete(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * The content list goes into the body as a JSON array under contentList.
     */
    public Observable<Boolean> getInReport(int id, List<ContentData> list){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("contentList", list);
        return mDiseaseApi.getInReport(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * No HttpResultFunc step is applied, so the Observable emits the ReportRespData produced by
     * DiseaseApi.getReportList unchanged. loadCount is sent as pageIndex, with pages of 20 rows.
     */
    public Observable<ReportRespData> getReportList(int reportStatus, int loadCount, long doctorId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("reportStatus", reportStatus);
        map.put("pageIndex", loadCount);
        map.put("pageSize", 20);
        map.put("doctorId", doctorId);
        return mDiseaseApi.getReportList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Sends only the report id and unwraps one ReportDetailsData.
     */
    public Observable<ReportDetailsData> getReportDetail(int id){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return mDiseaseApi.getReportDetail(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * userId is sent as id. Only the id key is added; the default userId still holds the doctor
     * id.
     */
    public Observable<RiskDetailsData> getRiskDetails(int userId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", userId);
        return mDiseaseApi.getRiskDetails(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * userId is sent as id, and loadCount as pageIndex with pages of 20 rows.
     */
    public Observable<ArrayList<RiskFollowData>> getRiskFollow(Long userId, int loadCount){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", userId);
        map.put("pageIndex", loadCount);
        map.put("pageSize", 20);
        return mDiseaseApi.getRiskFollow(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<>());
    }

    /**
     * Each of the three ids is sent only when it is nonzero. For example, indicationId 5,
     * referenceId 0 and indexId 7 give a body with indicationId and indexId but no referenceId.
     */
    public Observable<PointerDetailsData> getIndicationDetail(int indicationId, int referenceId, int indexId){
        HashMap<String, Object> map = getDefaultMap();
        if (indicationId != 0) map.put("indicationId", indicationId);
        if (referenceId != 0) map.put("referenceId", referenceId);
        if (indexId != 0) map.put("indexId", indexId);
        return mDiseaseApi.getIndicationDetail(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * Both values are boxed types, so a null serviceType is put into the map as a null value, not
     * left out.
     */
    public Observable<Object> finishOrderService(String chronicDiseasePackageOrderId, Integer serviceType){
        HashMap<String, Object> map = getDefaultMap();
        map.put("chronicDiseasePackageOrderId", chronicDiseasePackageOrderId);
        map.put("serviceType", serviceType);
        return mDiseaseApi.finishOrderService(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

}
