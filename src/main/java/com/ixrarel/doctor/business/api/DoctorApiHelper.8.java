package com.ixrarel.doctor.business.api;

import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.entity.ServTimeBean;
import com.norravex.entity.StudioBean;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.result.FRespResultFunc;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.bean.HealthMapStatisticBean;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.ProfileRequestBean;
import com.ixrarel.doctor.bean.TargetHistoryBean;
import com.ixrarel.doctor.bean.TargetStatesBean;
import com.ixrarel.doctor.bean.push.PushPatientMessage;
import com.ixrarel.doctor.bean.save.BloodSugarBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.FollowUpGroupRoomBean;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.yuki.library.timeselector.utils.TextUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This is a single-constant enum, so there is exactly one shared instance.
 */
public enum DoctorApiHelper {
    INSTANCE;

    /**
     * The Retrofit service is built once, when the enum constant is created, and every method
     * shares it.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);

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
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("status", 2);
        map.put("reason","");
        // Empty fields are left out of the body rather than sent empty. The id, status 2, an empty
        // reason and the doctor id are always sent.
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
        HashMap<String, Object> map = getDefaultMap();

        map.put("doctorId", doctorId);
        // A logged-in doctor with a hospital is required. Every getter in this chain is
        // dereferenced, so a missing link throws before the request is built.
        map.put("hospitalId", HealthDataInjector.getInstance().getLoginDoctor().getHospitalDto().getId());
        // A formal member's id goes under memberId, and a visit-card customer's id goes under
        // visitCardId. Exactly one of the two keys is sent.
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", id);
        // serviceType is always 19 for this call. The file path is sent in jsonData, and the int
        // id is sent under memberId.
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
        // This map is built from scratch instead of from getDefaultMap, so only the keys below are
        // sent. A null token is sent as an empty string, not dropped.
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("doctorId", DoctorInfoConfig.instance().getUserInfo().getId());
        map.put("id", id);
        map.put("userId", userId);
        map.put("token", (HealthDataInjector.getInstance().getCurrentToken() == null?
                "":HealthDataInjector.getInstance().getCurrentToken()));
        return mDoctorApi.setCurrentOrder(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<BaseEntity<Object>>applyIoSchedulers());
    }



    public Observable<ArrayList<ServTimeBean>> setServTime(String servTimes, String workTime, String IsOR) {

        HashMap<String, Object> map = getDefaultMap();
        map.put("servTimes", servTimes);
        map.put("workTime", workTime);
        map.put("isOR", IsOR);
        return mDoctorApi.setServTime(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<ArrayList<ServTimeBean>>applyIoSchedulers()).map(new HttpResultFuncList<ServTimeBean>());
    }

    /**
     * 获取6位短信验证码
     * @return
     */
    public Observable<Object> smsCode6() {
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberDiseaseId", memberDiseaseId);
        map.put("targetId", targetId);
        map.put("pageIndex", page);
        // Page size is fixed at 20. page is passed through unchanged, so the caller decides
        // whether counting starts at 0 or 1.
        map.put("pageSize", 20);
        return mDoctorApi.targetHistoryDetails(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<ArrayList<TargetHistoryBean>>applyIoSchedulers()).map(new HttpResultFuncList<TargetHistoryBean>());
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("memberId", memberId);
        map.put("diseaseId", diseaseId);
        map.put("stateId", stateId);
        return mDoctorApi.targetStates(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<ArrayList<TargetStatesBean>>applyIoSchedulers()).map(new HttpResultFuncList<TargetStatesBean>());
    }

    /**
     * 解除微信绑定关系
     * @return
     */
    public Observable<DoctorEntity> unbindWechat() {
        HashMap<String, Object> map = getDefaultMap();
        // The response is unwrapped with FRespResultFunc before the scheduler transform, while
        // most methods here map after it.
        return mDoctorApi.unbindWechat(CommonApiHelper.getRequestBody(map)).map(new FRespResultFunc<DoctorEntity>())
                .compose(SchedulersCompat.<DoctorEntity>applyIoSchedulers());
    }

    /**
     * 批量更新患者标签
     * @return
     */
    public Observable<Object> updateMemberLabel(String memberId, List<String> hashSet) {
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        // Status 4 marks the consultation as finished. objects must not be null, because every
        // advice field is read from it.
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
        HashMap<String, Object> map = getDefaultMap();
        // Only the first page of 15 entries is requested. This method never fetches further
        // entries.
        map.put("pageSize", 15);
        map.put("pageIndex", 0);
        return mDoctorApi.getCreateList(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.<ArrayList<StudioBean>>applyIoSchedulers()).map(new HttpResultFuncList<StudioBean>());

    }

    public Observable<BaseEntity> getDoctorBaseInfo(String doctorId, String memberId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", doctorId);
        map.put("memberId", memberId);
        return mDoctorApi.getDoctorBaseInfo(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 推荐服务
     * @param type
     * @param memberIds
     * @param serveIds
     * @return
     */
    public Observable<BaseEntity<Object>> recommendservice(int type, String[] memberIds, long[] serveIds) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("memberIds", memberIds);
        map.put("serveIds", serveIds);
        return mDoctorApi.recommendservice(CommonApiHelper.getRequestBody(map)).compose
                (SchedulersCompat.applyIoSchedulers());
    }

    /**
     * @param applyRecordId 随访工单id
     * @param roomUser
     * @param type
     * @return
     */
    public Observable<FollowUpGroupRoomBean> createFollowUpGroupRoom(int applyRecordId, String roomUser, String type) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("applyRecordId", applyRecordId);
        map.put("roomUser", roomUser);
        map.put("type", type);
        return mDoctorApi.createFollowUpGroupRoom(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.<FollowUpGroupRoomBean>applyIoSchedulers()).map(new HttpResultFunc<FollowUpGroupRoomBean>());
    }



    /**
     * @param doctorId
     * @return
     */
    public Observable<DoctorEntity> getDoctorDetail(String doctorId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("isDetailInfo", 1);
        map.put("doctorId", doctorId);
        return mDoctorApi.getDoctorDetail(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.<DoctorEntity>applyIoSchedulers())
                .map(new HttpResultFunc<DoctorEntity>());
    }

    /**获取复测客户端诊疗间测量结果
     * @param status
     * @return
     */
    public Observable<BaseListEntity<MeasureResultEntity>> getMeasureRecheckList(LoaderMoreObserver observer, int status) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("status", status);
        // Paging comes from the observer, so its pageIndex and pageSize must be set before the
        // call.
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
        HashMap<String, Object> map = getDefaultMap();
        // status is always sent and type is always 2. The "all data" case in the doc comment needs
        // status to be absent, so this method cannot produce it.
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
    public Observable<BaseListEntity<FollowUpBean>> getMyOrder(LoaderMoreObserver observer, int serviceType ,String startTime,String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        // serviceType is translated, not passed through. 0 sends serviceType 13 and 14 sends 14.
        // Any other value sends the plural key serviceTypes with "1,3,9" and no serviceType key at
        // all.
        if (serviceType == 0){
            map.put("serviceType", 13);
        }else if (serviceType == 14){
            map.put("serviceType", 14);
        }else{
            map.put("serviceTypes", "1,3,9");
        }

        // startTime and endTime must not be null, because equals is called on them. An empty
        // string means no bound, and the key is omitted.
        if (!startTime.equals("")){
            map.put("startTime",startTime);
        }
        if (!endTime.equals("")){
            map.put("endTime",endTime);
        }
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("pageIndex", observer.pageIndex);
        map.put("pageSize", observer.pageSize);
        Log.e("getMyOrder",new Gson().toJson(map));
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
        HashMap<String, Object> map = getDefaultMap();
        // Each record's key and value go straight into the request map. A record key that matches
        // a default key replaces the default. The fixed fields put afterwards (source, memberId or
        // visitCardId, type, sampleName and the rest) replace any record with the same key. When
        // two records share a key, only the last value is kept. An empty list sends only the fixed
        // fields.
        for (int i = 0; i <objects.size() ; i++) {
            map.put(objects.get(i).getKey(),objects.get(i).getValue());
        }
        map.put("source", deviceType);
        if (!isVisitCard){ // 正式会员
            map.put("memberId", memberId);
        }else {
            map.put("visitCardId", memberId);
        }

        // type selects the measurement kind: 4 is blood ketone here, 3 is cholesterol and 2 is
        // uric acid in the sibling methods. The blood sugar save sends no type.
        map.put("type", 4); // 血酮
        // A factory id of 0 means no test-strip factory, and the key is omitted. codeId is
        // likewise omitted when it is null or empty.
        if (testStripFactoryId!=0){
            map.put("testStripFactoryId",testStripFactoryId);
        }
        if (!TextUtils.isEmpty(codeId)){
            map.put("codeId",codeId);
        }
        // newGoods is always sent. It is 1 or 0 depending on the global DoctorApplication.isNew
        // flag at the moment of the call.
        if (DoctorApplication.isNew){
            map.put("newGoods",1);
        }else {
            map.put("newGoods",0);
        }
        // CheckFragmentUtil.dataId is a one-shot static value. It is sent with this save and then
        // reset to 0, so the next save of any kind does not reuse it. Zero means no id, and the
        // key is then left out.
        if (CheckFragmentUtil.dataId != 0){
            map.put("dataId",CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0 ;
        }
        // The sample name is always whole blood, whatever the readings are.
        map.put("sampleName","全血");
        Log.e("getPatientManageList",new Gson().toJson(map));
        return mDoctorApi.saveBloodKetone(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.<ValueListBean>applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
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
        HashMap<String, Object> map = getDefaultMap();
        // Records are merged as in saveBloodKetone. Fixed fields put after this loop win over
        // record keys with the same name.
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
        // This is the same one-shot dataId: it is sent once and then cleared to 0. Here it is read
        // before newGoods is set, which does not change the body.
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
                SchedulersCompat.<ValueListBean>applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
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
        HashMap<String, Object> map = getDefaultMap();
        // Records are merged as in saveBloodKetone. Fixed fields put after this loop win over
        // record keys with the same name.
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

        // This is the same one-shot dataId: it is sent with this uric acid save and then cleared
        // to 0.
        if (CheckFragmentUtil.dataId != 0){
            map.put("dataId",CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0 ;
        }
        map.put("sampleName","全血");
        return mDoctorApi.saveUricAcid(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.<ValueListBean>applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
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
        HashMap<String, Object> map = getDefaultMap();
        // Blood sugar readings are sent as a list under jsonData. The other save methods flatten
        // their records into the map instead.
        map.put("jsonData", objects);
        if (!isVisitCard){
            map.put("memberId", memberId);
        }else {
            map.put("visitCardId", memberId);
        }
        // This is the same one-shot dataId: it is sent with this blood sugar save and then cleared
        // to 0.
        if (CheckFragmentUtil.dataId != 0){
            map.put("dataId",CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId = 0 ;
        }

        if (!EmptyUtils.isEmpty(deviceSn)){
            // Newlines are removed from the serial number before it is sent. If EmptyUtils reports
            // the serial as empty, the key is omitted.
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
        // source is fixed at 2 here, while the other save methods take it from deviceType.
        map.put("source",2);
        map.put("sampleName","全血");
        return mDoctorApi.saveBloodSugar(CommonApiHelper.getRequestBody(map)).compose(
                SchedulersCompat.<ValueListBean>applyIoSchedulers()).map(new HttpResultFunc<ValueListBean>());
    }

}
