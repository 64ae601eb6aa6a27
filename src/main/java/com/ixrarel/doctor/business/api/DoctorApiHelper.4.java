package com.ixrarel.doctor.business.api;

import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.entity.MemberBean;
import com.norravex.entity.StudioBean;
import com.norravex.entity.VideoBean;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.bean.HospitalLevel;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.bean.MessageRecordBean;
import com.ixrarel.doctor.bean.NoAnalyseCountEntity;
import com.ixrarel.doctor.bean.OutPatientBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.PatientListBean;
import com.ixrarel.doctor.bean.ServiceInfo;
import com.ixrarel.doctor.bean.report.HeartRateData;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.NetFollowUpDetailBean;
import com.ixrarel.doctor.fui.fadater.adBean.PatientOfDiseaseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 医生的访问
 */
public enum DoctorApiHelper {
    /**
     * This is a single-instance enum. Every method builds its request from getDefaultMap() plus
     * its own keys.
     */
    INSTANCE;

    /**
     * The Retrofit service is built once, when the enum constant INSTANCE is first initialised,
     * and is shared by every call.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);


    /**
     * unionId is the member id or the visit card id, depending on isDeviceHeart.
     */
    public Observable<ArrayList<HeartRateData>> getHeartRateReportList(boolean isDeviceHeart, String unionId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        // The flag picks the key for the same id. A device record is looked up by visitCardId and
        // a member by memberId, so the server sees exactly one of the two.
        if (!isDeviceHeart) {
            map.put("memberId", unionId);
        } else {
            map.put("visitCardId", unionId);
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // This asks for a single page of up to 1000 records and never pages further. A range with
        // more records comes back cut off.
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        // Each method fills the map and builds the request body when it is called, not when it is
        // subscribed. Re-subscribing the returned Observable sends the same values again, even if
        // DoctorInfoConfig has changed since.
        return mDoctorApi.getHeartRateReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<MemberBean> getMemberBaseInfo(long userId,String query) {
        HashMap<String, Object> map = getDefaultMap();
        // The query string is sent as userId only when it is neither null nor empty. The numeric
        // userId argument is always sent as the memberId string.
        if (!TextUtils.isEmpty(query)){
            map.put("userId",query);
        }
        map.put("memberId", userId+"");
        return mDoctorApi.getMemberInfoById(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<List<City>> getHospitalChildren(long cityId){
        HashMap<String,Object> map = getDefaultMap();
        // A cityId of -1 leaves id out of the request; any other value, including 0, is sent.
        if (cityId!=-1)
            map.put("id",cityId);
        return mDoctorApi.getHospitalChildren(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<City>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
    public Observable<List<HospitalLevel>> getHospitalLevel(){
        HashMap<String,Object> map = getDefaultMap();
        return mDoctorApi.getHospitalLevel(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<HospitalLevel>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<List<MDTBean>> getMDTCreateTeamList(int pageIndex){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        // MDT lists use a fixed page size of 15. A page with fewer than 15 items is the signal
        // that the last page has been reached.
        map.put("pageSize", 15);
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getMDTCreateTeamList(CommonApiHelper.getRequestBody(map))
        .compose(SchedulersCompat.<BaseListEntity<MDTBean>>applyIoSchedulers())
        .map(new HttpResultFuncList<>());
    }

    public Observable<List<MDTBean>> getMDTJoinTeamList(int pageIndex){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        return mDoctorApi.getMDTJoinTeamList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MDTBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    public Observable<List<MDTBean>> getMDTTeamList(int pageIndex, String teamName){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        map.put("nickName",teamName);
        return mDoctorApi.getMDTTeamList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MDTBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }


    public Observable<MDTBean> getMDTTeamDetail(String groupId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", groupId);
        return mDoctorApi.getMDTTeamDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MDTBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }



    public Observable<MDTOrderBean> getMDTOrderByRyGroupId(String groupId){
        HashMap<String, Object> map = getDefaultMap();
        // The group id is sent under the key orderNumber.
        map.put("orderNumber", groupId);
        return mDoctorApi.getMDTOrderByRyGroupId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MDTOrderBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<List<MDTOrderBean>> getMDTOrderList(int pageIndex, int orderType, String searchKey){
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        // orderType is sent as queryType and searchKey as status. Both are sent even when
        // searchKey is null.
        map.put("queryType",orderType);
        map.put("status",searchKey);
        return mDoctorApi.getMDTOrderList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MDTOrderBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    public Observable<MDTOrderBean> getMDTOrderDetail(String orderId){
        HashMap<String, Object> map = getDefaultMap();
        map.put("orderId", orderId);
        return mDoctorApi.getMDTOrderDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MDTOrderBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }



    /**
     * The page size and index come from the caller, unlike the fixed-size MDT lists.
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

    public Observable<ArrayList<MemberBean>> getPatientList(int studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        // Only a positive studioId narrows the list. Zero or a negative value leaves studioId out.
        if (studioId > 0)
            map.put("studioId", studioId);
        return mDoctorApi.getPatientList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<MemberBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }

    /**
     * This returns the whole list envelope without unwrapping it, so the caller reads paging and
     * status from BaseListEntity. The page position comes from the observer's own pageIndex and
     * pageSize, read when this is called.
     */
    public Observable<BaseListEntity<DoctorEntity>> getOnlineDoctors(LoaderMoreObserver observer, String key) {
        HashMap<String, Object> map = getDefaultMap();
        // loginId is sent as a string, while most calls here send the doctor id as a number.
        map.put("loginId", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", observer.pageSize);
        map.put("pageIndex", observer.pageIndex);
        map.put("searchCondition", key);
        return mDoctorApi.getOnlineDoctors(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<DoctorEntity>>applyIoSchedulers());
    }

    /**
     * Like the other observer-based lists, this hands back the raw envelope and takes its page
     * from the observer at call time.
     */
    public Observable<BaseListEntity<FollowUpBean>> getMyPatientList(LoaderMoreObserver observer, int serviceType) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("serviceType", serviceType);
        map.put("pageIndex", observer.pageIndex);
        map.put("pageSize", observer.pageSize);
        Log.e("getMyPatientList",new Gson().toJson(map));
        return mDoctorApi.getMyPatient(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<FollowUpBean>>applyIoSchedulers());
    }


    /**
     * This returns the raw BaseEntity without HttpResultFunc, so the caller checks the result
     * itself.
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
        HashMap<String,Object> map=getDefaultMap();
        map.put("doctorId",DoctorInfoConfig.instance().getId());
        // This dereferences the stored user info and its hospital right away, when the method is
        // called, before any subscription. If either is missing, the call throws here rather than
        // failing inside the Observable.
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        return mDoctorApi.getNotAnalyseCout(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<NoAnalyseCountEntity>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * Paging comes from the observer. The order status is always sent as 3.
     */
    public Observable<BaseListEntity<FollowUpBean>> getMyOrder(int serviceType, int orderType, String key,int doctorId,
                                                               LoaderMoreObserver observer) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("ry_id", DoctorInfoConfig.instance().getUserInfo().ryUserId);
        map.put("pageSize", observer.pageSize);
        map.put("pageIndex", observer.pageIndex);
        map.put("orderStatus", 3);
        // A doctorId of -1 means the logged-in doctor; any other value is sent as given, widened
        // to long.
        map.put("doctorId",doctorId==-1? DoctorInfoConfig.instance().getId():(long) doctorId);

        // The serviceType argument goes out under the key orderType, and orderType under
        // serviceType. A value of 0 leaves that key out entirely.
        if (serviceType !=0){
            map.put("orderType", serviceType);
        }
        if (orderType != 0){
            map.put("serviceType",orderType);
        }
        // A null or blank key leaves searchCondition out, so the search does not filter.
        if (!CustomTextUtils.isBlank(key)){
            map.put("searchCondition", key);
        }
        return mDoctorApi.getMyOrder(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<FollowUpBean>>applyIoSchedulers());
    }


    /**
     * The result and recheck lists send the same keys and the same fixed type value. They differ
     * only in the endpoint.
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

    public Observable<List<PatientBean>> getHospitalMemberList(String type,String hospitalId,int pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        // doctorId is sent as a string here. The page size is fixed at 15, and the hospital id
        // goes under companyId.
        map.put("doctorId", String.valueOf(DoctorInfoConfig.instance().getId()));
        map.put("pageSize", 15);
        map.put("searchCondition", type);
        map.put("companyId", hospitalId);
        map.put("pageIndex", pageIndex);
        Log.e("getPatientManageList", new Gson().toJson(map));
        return mDoctorApi.getHospitalMemberList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFuncList<>());
    }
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
     * All fields are sent as strings under the server's own key names. The city argument goes
     * under cityId and the level argument under natureType.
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


    public Observable<BaseListEntity<PatientOfDiseaseBean>> getLabelMemberList(String labelId,Integer type,
                                                                               String searchTitle,int pageIndex){
        HashMap<String,Object> map=getDefaultMap();
        map.put("doctorMemberLabelId",labelId);
        map.put("pageIndex",pageIndex);
        map.put("type",type);
        map.put("searchCondition",searchTitle);
        // The page size is fixed at 1000 whatever pageIndex is. Callers paging by pageIndex get
        // 1000-record steps.
        map.put("pageSize",1000);
        return mDoctorApi.getLabelMemberList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<PatientOfDiseaseBean>>applyIoSchedulers());
    }

    /**
     * This sends no userId, unlike getMyJionStudioList, which posts the same endpoint with an
     * explicit userId.
     */
    public Observable<BaseListEntity<StudioBean>> getJoinList(LoaderMoreObserver loaderMoreObserver) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("pageSize",loaderMoreObserver.pageSize);
        map.put("pageIndex",loaderMoreObserver.pageIndex);
        return mDoctorApi.getJoinList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<StudioBean>>applyIoSchedulers());
    }
    public Observable<MessageRecordBean> getMessageByRecord(String rongCloudSystemMessageRecordId) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("rongCloudSystemMessageRecordId",rongCloudSystemMessageRecordId);
        return mDoctorApi.getMessageByRecord(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<MessageRecordBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }


    public Observable<NetFollowUpDetailBean> getNetFollowUpDetail(String bussinessId) {
        HashMap<String ,Object> map=getDefaultMap();
        map.put("id",bussinessId);
        return mDoctorApi.getNetFollowUpDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<NetFollowUpDetailBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    /**
     * The member id argument is sent under the key ryAppId.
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
     * The doctor id here comes from getUserInfo(), not DoctorInfoConfig.getId(), so the user info
     * must already be loaded.
     */
    public Observable<PatientListBean> getMemberDetail(String memberId, String visitCardId) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("memberId",memberId);
        map.put("visitCardId",visitCardId);
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        Log.e("getMemberDetail",map.toString());
        return mDoctorApi.getMemberDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<PatientListBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<OutPatientBean> getOutpatientDetail(String oid) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("id",oid);
        return mDoctorApi.getOutPatientDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<OutPatientBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<BaseListEntity<FollowUpBean>> getNormalOrder(String searchCondition, int uid, LoaderMoreObserver observer) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("searchCondition",searchCondition);
        map.put("addtion","ORDER_NORMAL");
        map.put("pageSize",observer.pageSize);
        map.put("pageIndex",observer.pageIndex);
        // A uid of -1 means the logged-in doctor; any other value is sent as given, widened to
        // long.
        map.put("userId",uid==-1? DoctorInfoConfig.instance().getId():(long) uid);
        return mDoctorApi.getNormalOrder(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<FollowUpBean>>applyIoSchedulers());

    }

    public Observable<ServiceInfo> getPageAPP(int type) {
        HashMap<String,Object> map=getDefaultMap();
        // The type argument is sent as pageIndex, with a fixed page size of 15.
        map.put("pageIndex",type);
        map.put("pageSize",15);
        return mDoctorApi.getPageAPP(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<ServiceInfo>>applyIoSchedulers()).map(new HttpResultFunc<>());
    }
    /**
     * This fetches only the first page of up to 30 items.
     */
    public Observable<BaseListEntity<VideoBean>> getPageAPPForDoctor(String memberId,String label) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("memberId",memberId);
        map.put("pageSize",30);
        map.put("pageIndex",0);
        return mDoctorApi.getPageAPPForDoctor(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseListEntity<VideoBean>>applyIoSchedulers());
    }

    public Observable<FollowUpBean> getOrderDetail(String orderID) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("id",orderID);
        return mDoctorApi.getOrderDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<FollowUpBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }


    public Observable<PatientBean> getPatientInfo(String phone) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("phone",phone);
        return mDoctorApi.getPatientInfo(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

    public Observable<PatientBean> getPatientInfoByIdCard(String idCard,String name,int gender) {
        HashMap<String,Object> map=getDefaultMap();
        map.put("idCard",idCard);
        map.put("doctorId",DoctorInfoConfig.instance().getUserInfo().getId());
        // This has the same precondition as the unanalysed count: user info and its hospital must
        // already be loaded, or the call throws before an Observable is returned.
        map.put("hospitalId", DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId());
        map.put("headImageUrl", "");
        map.put("name", name);
        map.put("sex",gender);
        return mDoctorApi.getPatientInfoByIdCard(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<BaseEntity<PatientBean>>applyIoSchedulers())
                .map(new HttpResultFunc<>());
    }

}
