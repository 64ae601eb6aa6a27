/*
 * Declares the doctor app's server calls as a Retrofit service interface, with one method per
 * remote operation. Every method is an HTTP POST to a path relative to the Retrofit base URL,
 * takes a single okhttp RequestBody the caller has already built, and returns an RxJava Observable
 * of the parsed reply. No method declares path, query or header parameters, so anything that
 * varies per request, such as ids or page numbers, travels inside that body. Replies are read into
 * one of two envelope families, BaseEntity/BaseListEntity or FRespBaseEntity/FRespBaseListEntity,
 * or in a few cases into a bare bean, and the declared type alone decides how the converter parses
 * them. Several paths are bound to more than one method with different declared types, so the same
 * server call can be read as different beans.
 */
package com.ixrarel.doctor.business.api;

import com.alibaba.fastjson.JSONObject;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.OpenOrderDocterEntity;
import com.norravex.common.HealthBean;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.entity.CheckNoteBean;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.HomeBanner;
import com.norravex.entity.HospitalBean;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.entity.MemberBean;
import com.norravex.entity.ServTimeBean;
import com.norravex.entity.StudioBean;
import com.norravex.entity.VideoBean;
import com.norravex.entity.doctor.MemberBiaoqianBean;
import com.norravex.entity.doctor.PatientStatusEntity;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.entity.FRespBaseListEntity;
import com.ixrarel.doctor.bean.ActivityDetailBean;
import com.ixrarel.doctor.bean.AnalyseReportBean;
import com.ixrarel.doctor.bean.AnalysisTip;
import com.ixrarel.doctor.bean.ApplyPreDetailBean;
import com.ixrarel.doctor.bean.BankCardBean;
import com.ixrarel.doctor.bean.CaiChaoBean;
import com.ixrarel.doctor.bean.CallOutpatientBean;
import com.ixrarel.doctor.bean.ChargeCodeBean;
import com.ixrarel.doctor.bean.CheckPresDetailBean;
import com.ixrarel.doctor.bean.City;
import com.ixrarel.doctor.bean.CommunityDoctorListEntity;
import com.ixrarel.doctor.bean.CreateMDTBean;
import com.ixrarel.doctor.bean.DetectzddyBean;
import com.ixrarel.doctor.bean.DeviceCountEntity;
import com.ixrarel.doctor.bean.DeviceMeasureNumEntity;
import com.ixrarel.doctor.bean.DeviceSnBean;
import com.ixrarel.doctor.bean.DiseaseBean;
import com.ixrarel.doctor.bean.DiseaseMould;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.DoctorBean;
import com.ixrarel.doctor.bean.DrugDetailBean;
import com.ixrarel.doctor.bean.DrugTypeBean;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.bean.FastPresetionBean;
import com.ixrarel.doctor.bean.HealthAboutBean;
import com.ixrarel.doctor.bean.HealthMapStatisticBean;
import com.ixrarel.doctor.bean.HeartRateBean;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.bean.HospitalLevel;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.bean.MemberDiseaseDtosBean;
import com.ixrarel.doctor.bean.MemberImgTypeBean;
import com.ixrarel.doctor.bean.MessageRecordBean;
import com.ixrarel.doctor.bean.NoAnalyseCountEntity;
import com.ixrarel.doctor.bean.NoReadEntity;
import com.ixrarel.doctor.bean.OpenStatus;
import com.ixrarel.doctor.bean.OutPatientBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.PatientListBean;
import com.ixrarel.doctor.bean.PatientMemberBean;
import com.ixrarel.doctor.bean.PrescriptionDetail;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.bean.ProviceBean;
import com.ixrarel.doctor.bean.RecommendServiceBean;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.bean.ReferralDetail;
import com.ixrarel.doctor.bean.SaleCardModel;
import com.ixrarel.doctor.bean.SavaAnnexBean;
import com.ixrarel.doctor.bean.SaveRecordBean;
import com.ixrarel.doctor.bean.ServiceInfo;
import com.ixrarel.doctor.bean.ShopBean;
import com.ixrarel.doctor.bean.StudyScoreBean;
import com.ixrarel.doctor.bean.SubDiseaseBean;
import com.ixrarel.doctor.bean.TargetHistoryBean;
import com.ixrarel.doctor.bean.TargetStatesBean;
import com.ixrarel.doctor.bean.TestItemsBean;
import com.ixrarel.doctor.bean.TopicBean;
import com.ixrarel.doctor.bean.TopicNotifyBean;
import com.ixrarel.doctor.bean.UnReadNewsBean;
import com.ixrarel.doctor.bean.WXPayBean;
import com.ixrarel.doctor.bean.alipayInfo;
import com.ixrarel.doctor.bean.report.AllBean;
import com.ixrarel.doctor.bean.report.BloodKetoneData;
import com.ixrarel.doctor.bean.report.BloodOxygenData;
import com.ixrarel.doctor.bean.report.BloodPressureData;
import com.ixrarel.doctor.bean.report.BloodSugarData;
import com.ixrarel.doctor.bean.report.BodyFatData;
import com.ixrarel.doctor.bean.report.CholesterolData;
import com.ixrarel.doctor.bean.report.ECGData;
import com.ixrarel.doctor.bean.report.FourAndOneData;
import com.ixrarel.doctor.bean.report.HeartRateData;
import com.ixrarel.doctor.bean.report.PulFuncData;
import com.ixrarel.doctor.bean.report.ThreeAndOneData;
import com.ixrarel.doctor.bean.report.UricAcidData;
import com.ixrarel.doctor.bean.report.UrineRoutineData;
import com.ixrarel.doctor.bean.report.WeightData;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.bean.selectDetailBean;
import com.ixrarel.doctor.bean.video.TestVideoBean;
import com.ixrarel.doctor.business.diss.bean.AliPayInfo;
import com.ixrarel.doctor.business.diss.bean.DrugRecordBean;
import com.ixrarel.doctor.business.diss.bean.PreDeviceOrderBean;
import com.ixrarel.doctor.business.diss.bean.VipServiceBean;
import com.ixrarel.doctor.business.diss.bean.WangdianDiseaseTypeBean;
import com.ixrarel.doctor.business.practice.bean.AddAnalyserCaseBean;
import com.ixrarel.doctor.business.practice.bean.AnalyserCaseBean;
import com.ixrarel.doctor.business.practice.bean.DeleteAnalyserCaseBean;
import com.ixrarel.doctor.fui.bean.FollowUpDoctorSelectBean;
import com.ixrarel.doctor.fui.bean.FollowUpGroupRoomBean;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;
import com.ixrarel.doctor.fui.bean.NetFollowUpDetailBean;
import com.ixrarel.doctor.fui.bean.PackageOrderCountBean;
import com.ixrarel.doctor.fui.bean.StudioListBean;
import com.ixrarel.doctor.fui.fadater.adBean.PatientOfDiseaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. Because every return type
 * is io.reactivex.Observable, the Retrofit instance needs an RxJava2 call adapter factory; without
 * one, Retrofit rejects a method the first time it is used. Each RequestBody is sent as given,
 * with no converter applied, so its media type and encoding come from the body the caller built.
 * Keep each path string exactly as written, including letter case, because it is appended to the
 * base URL unchanged.
 */
public interface DoctorApi {
    /**
     * The method name speaks of patients, but the path and element type are member ones; the reply
     * is a paged list envelope of MemberBean, and any paging fields have to be put into the body
     * by the caller.
     */
    @POST("doctorMember/getMemberList")
    Observable<BaseListEntity<MemberBean>> getPatientList(@Body RequestBody body);

    /**
     * The banner list uses the FRespBaseListEntity envelope from the common library, not
     * BaseListEntity like its neighbours. The two families are separate classes, so a subscriber
     * written for one envelope cannot be reused for the other.
     */
    @POST("banner/getBannerPage")
    Observable<FRespBaseListEntity<HomeBanner>> getHomeBanner(@Body RequestBody body);

    /**
     * Items are parsed straight into the nested HealthNews class of HealthNewsViewBinder, so no
     * separate transfer bean sits between the reply and that binder's item type.
     */
    @POST("advisory/getHealthPage")
    Observable<BaseListEntity<HealthNewsViewBinder.HealthNews>> getHealthNews(@Body RequestBody body);

    @POST("doctor/getNewFollowUplist")
    Observable<FRespBaseListEntity<FollowUpBean>> getRecentAskList(@Body RequestBody body);

    /**
     * The payload type is a raw BaseEntity nested inside an FRespBaseEntity, so the result is one
     * envelope wrapped in another with no declared inner type. The path here differs from the
     * doctor/logout endpoints declared further down.
     */
    @POST("doctor/login3_out")
    Observable<FRespBaseEntity<BaseEntity>> Logout(@Body RequestBody body);

    @POST("doctor/getDoctorsAndServp")
    Observable<BaseEntity<MonthUserInfo>> getDoctorsAndServp(@Body RequestBody body);

    /**
     * The typed Alipay and WeChat pay calls. The same two paths are bound again below as payByAli
     * and payByWx with JSONObject payloads. Which binding a caller picks changes only how the
     * reply is parsed, not the request that is sent.
     */
    @POST("pay/payByALi")
    Observable<BaseEntity<AliPayInfo.ObjectBean>> payByALi(@Body RequestBody body);

    @POST("pay/payByWX")
    Observable<BaseEntity<WXPayBean>> payByWX(@Body RequestBody body);

    @POST("message/getMessageByRecord")
    Observable<BaseEntity<MessageRecordBean>> getMessageByRecord(@Body RequestBody body);

    /**
     * Unlike most calls, the reply is read directly as PatientStatusEntity with no BaseEntity
     * wrapper, so any status or code fields must be declared on that class itself.
     */
    @POST("orderInfo/getServTimeMsg")
    Observable<PatientStatusEntity> getPatientStatus(@Body RequestBody body);

    @POST("serv/getDoctorDiscount")
    Observable<BaseListEntity<SaleCardModel>> getSaleCard(@Body RequestBody body);

    @POST("orderInfo/setCurrentOrder")
    Observable<BaseEntity<Object>> setCurrentOrder(@Body RequestBody body);

    @POST("doctor/getLastOrderRecords")
    Observable<BaseEntity<FollowUpBean>> getLastOrderRecords(@Body RequestBody body);

    @POST("member/getMemberByID")
    Observable<BaseEntity<MemberBean>> getMemberInfoById(@Body RequestBody body);

    /**
     * BaseEntity is used raw here, so the payload reaches the caller with no declared type and has
     * to be read or cast by the caller.
     */
    @POST("detectionIndexReference/getAllFieldCNName")
    Observable<BaseEntity> getAllFieldCNName(@Body RequestBody body);

    @POST("banner/getDetectVideo")
    Observable<BaseEntity<TestVideoBean>> getTestVideo(@Body RequestBody body);

    /**
     * The write call declares the same list type as getServTime below, so the reply to a save can
     * be read as a list of ServTimeBean in the same way as a fetch.
     */
    @POST("serv/setServTime")
    Observable<BaseListEntity<ServTimeBean>> setServTime(@Body RequestBody body);

    @POST("serv/getServTime")
    Observable<BaseListEntity<ServTimeBean>> getServTime(@Body RequestBody body);

    @POST("serv/getPageAPP")
    Observable<BaseEntity<ServiceInfo>> getPageAPP(@Body RequestBody body);

    @POST("serv/uploadInfo")
    Observable<BaseEntity<Object>> servUploadInfo(@Body RequestBody body);

    /**
     * Private messages to one patient go through the serv path, while the system-message call next
     * uses the message path's batch endpoint. Both discard the payload type as Object.
     */
    @POST("serv/sendPrivateMessage")
    Observable<BaseEntity<Object>> sendPatientMessage(@Body RequestBody body);

    @POST("message/batchSendSystemMessage")
    Observable<BaseEntity<Object>> sendSystemMessage(@Body RequestBody body);

    /**
     * Three calls share the doctor/logout prefix. This one parses into plain Object with no
     * envelope, so callers get whatever generic structure the converter produces, unlike the
     * agreement and agreeLogout calls that follow.
     */
    @POST("doctor/logout/smsCode6")
    Observable<Object> smsCode6(@Body RequestBody body);

    /**
     * The payload is declared as a String inside FRespBaseEntity, so the agreement content arrives
     * as text rather than as a bean.
     */
    @POST("doctor/logout/agreement")
    Observable<FRespBaseEntity<String>> agreement(@Body RequestBody body);

    @POST("doctor/logout")
    Observable<FRespBaseEntity<Object>> agreeLogout(@Body RequestBody body);

    /**
     * This path is bound a second time by savePatientInfo with the same return type. Both names
     * send an identical request and read the reply the same way.
     */
    @POST("idCard/uploadInfo")
    Observable<BaseEntity<PatientBean>> getPatientInfoByIdCard(@Body RequestBody body);

    /**
     * Posts the body to the detection-prescription upload path. The result is parsed as
     * FastPresetionBean, while the detail fetch that follows reads CheckPresDetailBean from the
     * same resource group.
     */
    @POST("detectionPrescription/uploadInfo")
    Observable<BaseEntity<FastPresetionBean>> detectionPrescriptionUploadInfo(@Body RequestBody body);

    @POST("detectionPrescription/getDetail")
    Observable<BaseEntity<CheckPresDetailBean>> getCheckPrescriptionDetail(@Body RequestBody body);

    @POST("visitCard/uploadInfo")
    Observable<BaseEntity<PatientBean>> savePatientNews(@Body RequestBody body);

    /**
     * Adding a member by phone and looking one up by phone both return PatientBean, so the add and
     * lookup flows can share handling of the reply.
     */
    @POST("member/addByPhone")
    Observable<BaseEntity<PatientBean>> addByPhone(@Body RequestBody body);

    @POST("member/getMemberByPhone")
    Observable<BaseEntity<PatientBean>> getPatientInfo(@Body RequestBody body);

    @POST("idCard/uploadInfo")
    Observable<BaseEntity<PatientBean>> savePatientInfo(@Body RequestBody body);

    /**
     * Three order or patient lists share the FollowUpBean element type even though they come from
     * different paths. A caller can render any of them with the same item code, as long as the
     * fields it needs are filled by that endpoint.
     */
    @POST("orderInfo/getPageAPP")
    Observable<BaseListEntity<FollowUpBean>> getMyOrder(@Body RequestBody body);

    @POST("orderInfo/getPageAPPForDoctor")
    Observable<BaseListEntity<FollowUpBean>> getNormalOrder(@Body RequestBody body);

    @POST("doctor/getDoctorPatient")
    Observable<BaseListEntity<FollowUpBean>> getMyPatient(@Body RequestBody body);

    @POST("orderInfo/getOrderDetail")
    Observable<BaseEntity<FollowUpBean>> getOrderDetail(@Body RequestBody body);

    /**
     * The save calls use the path suffix each device resource exposes, saveInfo for some and
     * uploadInfo for others, so the suffix cannot be derived from the device name. All but heart
     * rate declare ValueListBean as the payload.
     */
    @POST("bsugar/saveInfo")
    Observable<BaseEntity<ValueListBean>> saveBloodSugar(@Body RequestBody body);

    /**
     * Heart rate is the only measurement save here whose payload is HeartRateBean rather than
     * ValueListBean, so callers of the shared save flow must handle this type apart.
     */
    @POST("heartRate/uploadInfo")
    Observable<BaseEntity<HeartRateBean>> saveHeartRate(@Body RequestBody body);

    @POST("ecg/saveInfo")
    Observable<BaseEntity<ValueListBean>> saveECG(@Body RequestBody body);

    @POST("bPressure/saveInfo")
    Observable<BaseEntity<ValueListBean>> saveBloodPressure(@Body RequestBody body);

    @POST("bloodOxygen/uploadInfo")
    Observable<BaseEntity<ValueListBean>> saveBloodOxygen(@Body RequestBody body);

    @POST("lung/uploadInfo")
    Observable<BaseEntity<ValueListBean>> savePulmonaryFunc(@Body RequestBody body);

    @POST("fat/saveInfo")
    Observable<BaseEntity<ValueListBean>> saveBodyFat(@Body RequestBody body);

    @POST("weight/uploadInfo")
    Observable<BaseEntity<ValueListBean>> saveWeight(@Body RequestBody body);

    @POST("urine/saveInfo")
    Observable<BaseEntity<ValueListBean>> saveUrineRoutine(@Body RequestBody body);

    /**
     * Ketone, uric acid and cholesterol saves post to one identical path and declare one identical
     * type. On the wire the three methods differ only in the body each caller builds, so whatever
     * separates the readings has to be in that body.
     */
    @POST("SugarUrineChol/uploadInfo")
    Observable<BaseEntity<ValueListBean>> saveBloodKetone(@Body RequestBody body);

    @POST("SugarUrineChol/uploadInfo")
    Observable<BaseEntity<ValueListBean>> saveUricAcid(@Body RequestBody body);

    @POST("SugarUrineChol/uploadInfo")
    Observable<BaseEntity<ValueListBean>> saveCholesterol(@Body RequestBody body);

    /**
     * Report history lists, one per measurement kind. Each reads a BaseListEntity of that kind's
     * data class from the matching getPageAPP path, except body fat, which uses fat/getList.
     */
    @POST("bsugar/getPageAPP")
    Observable<BaseListEntity<BloodSugarData>> getBloodSugarReportList(@Body RequestBody body);

    @POST("bPressure/getPageAPP")
    Observable<BaseListEntity<BloodPressureData>> getBloodPressureReportList(@Body RequestBody body);

    @POST("heartRate/getPageAPP")
    Observable<BaseListEntity<HeartRateData>> getHeartRateReportList(@Body RequestBody body);

    @POST("bloodOxygen/getPageAPP")
    Observable<BaseListEntity<BloodOxygenData>> getBloodOxygenReportList(@Body RequestBody body);

    @POST("lung/getPageAPP")
    Observable<BaseListEntity<PulFuncData>> getPulmonaryFuncReportList(@Body RequestBody body);

    @POST("fat/getList")
    Observable<BaseListEntity<BodyFatData>> getBodyFatReportList(@Body RequestBody body);

    @POST("weight/getPageAPP")
    Observable<BaseListEntity<WeightData>> getWeightReportList(@Body RequestBody body);

    @POST("urine/getPageAPP")
    Observable<BaseListEntity<UrineRoutineData>> getRoutineUrineReportList(@Body RequestBody body);

    /**
     * The ketone, uric acid and cholesterol histories, and the FourAndOne and ThreeAndOne lists
     * further down, all post to SugarUrineChol/getPageAPP. Only the declared element type differs,
     * so the request body has to set which records come back.
     */
    @POST("SugarUrineChol/getPageAPP")
    Observable<BaseListEntity<BloodKetoneData>> getBloodKetoneReportList(@Body RequestBody body);

    @POST("SugarUrineChol/getPageAPP")
    Observable<BaseListEntity<UricAcidData>> getUricAcidReportList(@Body RequestBody body);

    @POST("SugarUrineChol/getPageAPP")
    Observable<BaseListEntity<CholesterolData>> getCholesterolReportList(@Body RequestBody body);

    @POST("ecg/getPageAPP")
    Observable<BaseListEntity<ECGData>> getECGReportList(@Body RequestBody body);

    /**
     * This and the blood-pressure, urine and blood-sugar latest-data calls reuse the paged history
     * path and declare a list envelope. Callers get a page, not one record, and must choose the
     * entry to show themselves, unlike the getNewData calls which return a single BaseEntity.
     */
    @POST("ecg/getPageAPP")
    Observable<BaseListEntity<ECGData>> getECGNewData(@Body RequestBody body);

    @POST("bPressure/getPageAPP")
    Observable<BaseListEntity<BloodPressureData>> getBloodPressureNewData(@Body RequestBody body);

    @POST("heartRate/getNewData")
    Observable<BaseEntity<HeartRateData>> getHeartRateNewData(@Body RequestBody body);

    @POST("bloodOxygen/getNewData")
    Observable<BaseEntity<BloodOxygenData>> getBloodOxygenNewData(@Body RequestBody body);

    @POST("lung/getNewData")
    Observable<BaseEntity<PulFuncData>> getPulFuncNewData(@Body RequestBody body);

    @POST("weight/getNewData")
    Observable<BaseEntity<WeightData>> getWeightNewData(@Body RequestBody body);

    /**
     * Body fat reads its latest single record from fat/getOneByNew, not from a getNewData path
     * like the other single-record calls around it.
     */
    @POST("fat/getOneByNew")
    Observable<BaseEntity<BodyFatData>> getBodyFatNewData(@Body RequestBody body);

    @POST("urine/getPageAPP")
    Observable<BaseListEntity<UrineRoutineData>> getUrineRoutineNewData(@Body RequestBody body);

    /**
     * Five latest-value methods for the combined SugarUrineChol device, counting the FourAndOne
     * and ThreeAndOne ones below, post to the same getNewData path. They differ only in the bean
     * the reply is parsed into.
     */
    @POST("SugarUrineChol/getNewData")
    Observable<BaseEntity<BloodKetoneData>> getBloodKetoneNewData(@Body RequestBody body);

    @POST("SugarUrineChol/getNewData")
    Observable<BaseEntity<UricAcidData>> getUricAcidNewData(@Body RequestBody body);

    @POST("SugarUrineChol/getNewData")
    Observable<BaseEntity<CholesterolData>> getCholesterolNewData(@Body RequestBody body);

    @POST("bsugar/getPageAPP")
    Observable<BaseListEntity<BloodSugarData>> getBloodSugarNewData(@Body RequestBody body);

    @POST("SugarUrineChol/getPageAPP")
    Observable<BaseListEntity<FourAndOneData>> getFourAndOneReportList(@Body RequestBody body);

    @POST("SugarUrineChol/getPageAPP")
    Observable<BaseListEntity<ThreeAndOneData>> getThreeAndOneReportList(@Body RequestBody body);

    @POST("SugarUrineChol/getNewData")
    Observable<BaseEntity<FourAndOneData>> getFourAndOneNewData(@Body RequestBody body);

    @POST("SugarUrineChol/getNewData")
    Observable<BaseEntity<ThreeAndOneData>> getThreeAndOneNewData(@Body RequestBody body);

    /**
     * The same prescription page path is also bound by getPrescriptionNotReadCount, which reads
     * the reply as a bare NoReadEntity. One request can therefore yield either the item list or
     * the unread count, depending on the method called.
     */
    @POST("prescription/getPrescriptionPageAPP")
    Observable<BaseListEntity<PrescriptionEntity>> getPrescriptionManageList(@Body RequestBody body);

    @POST("prescription/getPrescriptionDetail")
    Observable<BaseEntity<PrescriptionDetail>> getPrescriptionDetail(@Body RequestBody body);

    @POST("wdStudio/getJionList")
    Observable<BaseListEntity<StudioBean>> getJoinList(@Body RequestBody body);

    /**
     * Completed studios are parsed into StudioListBean, while the join, create, by-id and
     * by-doctor studio calls use StudioBean.
     */
    @POST("wdStudio/getCompleteList")
    Observable<BaseListEntity<StudioListBean>> getCompleteStudioList(@Body RequestBody body);

    @POST("wdStudio/getCreateList")
    Observable<BaseListEntity<StudioBean>> getCreateList(@Body RequestBody body);

    @POST("wdStudio/getWdStudioInfoById")
    Observable<BaseEntity<StudioBean>> getWdStudioInfoById(@Body RequestBody body);


    /**
     * This path is bound again as getTeamDetail with the same MDTBean type, so both names fetch
     * and parse the same detail.
     */
    @POST("ocStudio/getOCStudioDetail")
    Observable<BaseEntity<MDTBean>> getMDTTeamDetail(@Body RequestBody body);


    /**
     * The manager list path starts with a capital letter, unlike the ocStudio paths beside it. It
     * must keep that case because the string is sent as written.
     */
    @POST("OCStudioManager/getList")
    Observable<BaseListEntity<MDTBean>> getMDTTeamList(@Body RequestBody body);

    @POST("wdStudio/getAllStudioByDoctorId")
    Observable<BaseListEntity<StudioBean>> getDoctorStudioList(@Body RequestBody body);

    @POST("ocStudio/getCreateList")
    Observable<BaseListEntity<MDTBean>> getMDTCreateTeamList(@Body RequestBody body);

    @POST("ocStudio/getJoinList")
    Observable<BaseListEntity<MDTBean>> getMDTJoinTeamList(@Body RequestBody body);

    @POST("healthMap/disease/aboutContent")
    Observable<FRespBaseEntity<HealthAboutBean>> aboutContent(@Body RequestBody body);

    @POST("wdStudio/doctorVerifyApply")
    Observable<BaseEntity<Object>> inviteStudio(@Body RequestBody body);

    /**
     * Create, list and delete for interpretation models. Each step has its own reply bean, so an
     * add reply cannot be treated as a list element without mapping.
     */
    @POST("doctorInterpretationModel/getModelList")
    Observable<BaseListEntity<AnalyserCaseBean>> getAnalyserCaseData(@Body RequestBody body);

    @POST("doctorInterpretationModel/uploadInfo")
    Observable<BaseEntity<AddAnalyserCaseBean>> addAnalyserCase(@Body RequestBody body);

    @POST("doctorInterpretationModel/del")
    Observable<BaseEntity<DeleteAnalyserCaseBean>> deleteAnalyserCase(@Body RequestBody body);

    /**
     * Label management comes in two layers: the calls that add, modify and delete a label itself,
     * and the calls that attach or detach members to a label. getLabelMemberList reads the members
     * of a label as PatientOfDiseaseBean.
     */
    @POST("doctorMember/getDoctorMemberLabel")
    Observable<BaseListEntity<DiseaseTypeBean>> getDoctorMemberLabel(@Body RequestBody body);

    /**
     * doctorMember/del and doctorMember/delDoctorMember are different paths. This one discards the
     * payload as Object, while deletePatient below parses a MemberBean from its reply.
     */
    @POST("doctorMember/del")
    Observable<BaseEntity<Object>> doctorMemberDel(@Body RequestBody requestBody);

    @POST("doctorMember/addDoctorMemberLabel")
    Observable<BaseEntity<DiseaseTypeBean>> addDoctorMemberLabel(@Body RequestBody body);

    @POST("doctorMember/label/modify")
    Observable<BaseEntity<DiseaseTypeBean>> modifyDoctorMemberLabel(@Body RequestBody body);

    @POST("doctorMember/delLabel")
    Observable<BaseEntity<Object>> deleteDoctorMemberLabel(@Body RequestBody body);

    @POST("doctorMember/addDoctorLabelMember")
    Observable<BaseEntity<Object>> addDoctorLabelMember(@Body RequestBody body);

    @POST("doctorMember/delMember")
    Observable<BaseEntity<Object>> deleteDoctorLabelMember(@Body RequestBody body);

    @POST("doctorMember/getLabelMemberList")
    Observable<BaseListEntity<PatientOfDiseaseBean>> getLabelMemberList(@Body RequestBody body);

    @POST("doctorMember/delDoctorMember")
    Observable<BaseEntity<MemberBean>> deletePatient(@Body RequestBody body);

    @POST("doctorMember/getMsgMemberList")
    Observable<BaseListEntity<PatientBean>> getSendMessagePatientList(@Body RequestBody body);

    @POST("doctorMember/updateMemberLabel")
    Observable<BaseEntity<Object>> updateMemberLabel(@Body RequestBody body);

    @POST("doctorMember/invite/download")
    Observable<BaseEntity<Object>> inviteUserDownload(@Body RequestBody body);

    @POST("doctorMember/addMember")
    Observable<BaseEntity<PatientBean>> addMember(@Body RequestBody body);

    /**
     * The reply to the bind-number request is taken as Object, so any number it returns has to be
     * pulled out of an untyped payload by the caller.
     */
    @POST("user/bindNumber")
    Observable<BaseEntity<Object>> getCallPhone(@Body RequestBody body);

    @POST("doctorInfo/getBankCardInfo")
    Observable<BaseEntity<BankCardBean>> getBankCardInfo(@Body RequestBody body);

    /**
     * The community doctor search returns a single-entity envelope whose payload is a list entity
     * class of its own, not a BaseListEntity, so paging data, if present, sits inside
     * CommunityDoctorListEntity.
     */
    @POST("community/search")
    Observable<BaseEntity<CommunityDoctorListEntity>> getCommunityAllDoctorList(@Body RequestBody body);

    @POST("community/count")
    Observable<BaseListEntity<DeviceMeasureNumEntity>> getDeviceMeasureNum(@Body RequestBody body);

    @POST("community/deviceInfo")
    Observable<BaseEntity<DeviceCountEntity>> getDeviceCount(@Body RequestBody body);

    /**
     * Three community measurement lists, plain, re-check and the getList variant, all parse
     * MeasureResultEntity items, and so does getHealthMeasureResultList further down. One item
     * renderer can serve all four.
     */
    @POST("community/list")
    Observable<BaseListEntity<MeasureResultEntity>> getMeasureResultList(@Body RequestBody body);

    @POST("community/reCheckList")
    Observable<BaseListEntity<MeasureResultEntity>> getMeasurereCheckListList(@Body RequestBody body);

    @POST("community/getList")
    Observable<BaseListEntity<MeasureResultEntity>> getThreeToOneMeasureResultList(@Body RequestBody body);

    @POST("community/notRead")
    Observable<BaseEntity<NoAnalyseCountEntity>> getNotAnalyseCout(@Body RequestBody body);

    /**
     * Analysis opinions and re-check opinions post to separate community paths, and a third
     * variant for health-package reports posts to hospitalPkgDoctorOrder/saveReadResult. All three
     * discard the payload.
     */
    @POST("community/addCheck")
    Observable<BaseEntity<Object>> sendAnalyserReportOpinion(@Body RequestBody body);

    @POST("community/addReCheck")
    Observable<BaseEntity<Object>> sendRecheckReportOpinion(@Body RequestBody body);

    @POST("community/sendDetectToRead")
    Observable<BaseEntity<Object>> sendReport(@Body RequestBody body);

    @POST("pay/saveDetectForwx")
    Observable<BaseEntity<Object>> sendToDoctor(@Body RequestBody body);

    @POST("community/getByCheckId")
    Observable<BaseEntity<AnalyseReportBean>> getByCheckId(@Body RequestBody body);

    /**
     * Hospital lookup helpers. Despite its name, getHospitalChildren is bound to the generic
     * baseArea children path and parses City items.
     */
    @POST("hospitalLevel/getHospitalLevel")
    Observable<BaseListEntity<HospitalLevel>> getHospitalLevel(@Body RequestBody body);

    @POST("baseArea/getChildrenArea")
    Observable<BaseListEntity<City>> getHospitalChildren(@Body RequestBody body);

    @POST("hospital/searchHospitalByES")
    Observable<BaseListEntity<HospitalBean>> getHospitalList(@Body RequestBody body);

    @POST("hospital/getHospitalMemberList")
    Observable<BaseListEntity<PatientBean>> getHospitalMemberList(@Body RequestBody body);

    @POST("serviceChargeCode/getServiceChargeCodeByHospital")
    Observable<BaseListEntity<ChargeCodeBean>> getChargeCode(@Body RequestBody body);

    @POST("doctor/getOnlineDoctors")
    Observable<BaseListEntity<DoctorEntity>> getOnlineDoctors(@Body RequestBody body);

    @POST("healthMap/member/disease/subDiseases")
    Observable<BaseListEntity<SubDiseaseBean>> diseaseSubDiseases(@Body RequestBody body);

    @POST("diseaseQuestion/getDiseaseQuestionDetail")
    Observable<BaseListEntity<DiseaseMould>> getDiseaseMould(@Body RequestBody body);

    @POST("wdStudioType/addWdStudioType")
    Observable<BaseEntity<DiseaseBean>> addStudioDisease(@Body RequestBody body);

    @POST("wdStudio/getDoctorList")
    Observable<BaseListEntity<DoctorEntity>> getDoctorList(@Body RequestBody body);

    @POST("wdStudio/verifyApply")
    Observable<BaseEntity<Object>> applyAddStudio(@Body RequestBody body);

    @POST("doctor/getDetail")
    Observable<BaseEntity<DoctorEntity>> getDoctorDetail(@Body RequestBody body);

    /**
     * Referral lists are split across three paths, all, with and finished, that share the
     * ReferralBean element type. The actions after them return ReferralDetail or ReferralBean,
     * except refusal, which returns a fastjson JSONObject.
     */
    @POST("referralDisease/getReferralDiseaseList")
    Observable<BaseListEntity<DiseaseBean>> getReferralDisease(@Body RequestBody body);

    @POST("hospital/getReferralHospital")
    Observable<BaseListEntity<HospitalBean>> getReferralHospital(@Body RequestBody body);

    @POST("referral/allReferralList")
    Observable<BaseListEntity<ReferralBean>> getAllReferralList(@Body RequestBody body);

    @POST("referral/withReferralList")
    Observable<BaseListEntity<ReferralBean>> getUnCompleteReferralList(@Body RequestBody body);

    @POST("referral/finishReferralList")
    Observable<BaseListEntity<ReferralBean>> getCompleteReferralList(@Body RequestBody body);

    @POST("referral/getReferralDetail")
    Observable<BaseEntity<ReferralDetail>> getReferralDetail(@Body RequestBody body);

    @POST("referral/addReferral")
    Observable<BaseEntity<ReferralBean>> addReferral(@Body RequestBody body);

    @POST("referral/addReceiveInfo")
    Observable<BaseEntity<ReferralDetail>> referralAgree(@Body RequestBody body);

    @POST("referral/outPrincipalSign")
    Observable<BaseEntity<ReferralDetail>> referralOutSign(@Body RequestBody body);

    @POST("referral/memberSign")
    Observable<BaseEntity<ReferralBean>> referralPatientSign(@Body RequestBody body);

    /**
     * A fastjson JSONObject payload leaves the reply as a key-value tree, so callers read fields
     * by name instead of through a bean.
     */
    @POST("referral/rejectReceive")
    Observable<BaseEntity<JSONObject>> referralRefuse(@Body RequestBody body);

    @POST("doctor/resetPassword")
    Observable<BaseEntity<Object>> resetPassword(@Body RequestBody body);

    /**
     * Consultation orders and consultation teams. Create returns the new MDTBean, while exit and
     * disband return only a JSONObject.
     */
    @POST("consultation/selectConsultationList")
    Observable<BaseListEntity<MDTOrderBean>> getMDTOrderList(@Body RequestBody body);

    @POST("ocStudio/getOCStudioDetail")
    Observable<BaseEntity<MDTBean>> getTeamDetail(@Body RequestBody body);

    @POST("ocStudio/exit")
    Observable<BaseEntity<JSONObject>> exitTeam(@Body RequestBody body);

    @POST("ocStudio/add")
    Observable<BaseEntity<MDTBean>> createTeam(@Body RequestBody body);

    @POST("ocStudio/disbandedOCStudio")
    Observable<BaseEntity<JSONObject>> disMissTeam(@Body RequestBody body);

    @POST("consultation/selectConsultationDetail")
    Observable<BaseEntity<MDTOrderBean>> getMDTOrderDetail(@Body RequestBody body);

    /**
     * The detail can be fetched by consultation id through the detail path or by order number
     * through this one. Both parse MDTOrderBean.
     */
    @POST("consultation/selectConsultationInfoByOrderNum")
    Observable<BaseEntity<MDTOrderBean>> getMDTOrderByRyGroupId(@Body RequestBody body);

    /**
     * Notice and activity pages come in two forms: these raw FRespBaseEntity calls with no payload
     * type, and the typed getTopicList and getTopicNotifyList below, which post to the same two
     * page paths.
     */
    @POST("managementNoticeDoctor/getNoticePublishedDetail")
    Observable<FRespBaseEntity> getNoticePublishedDetail(@Body RequestBody body);

    @POST("managementNoticeDoctor/getNoticePublishedPage")
    Observable<FRespBaseEntity> getNotify(@Body RequestBody body);

    @POST("activityDoctor/getActivityPublishedPage")
    Observable<FRespBaseEntity> getTopic(@Body RequestBody body);

    @POST("activityDoctor/getActivityAndNoticePublishedNum")
    Observable<FRespBaseEntity> getTopicMsg(@Body RequestBody body);

    @POST("activityDoctor/getActivityPublishedPage")
    Observable<FRespBaseListEntity<TopicBean>> getTopicList(@Body RequestBody body);

    @POST("managementNoticeDoctor/getNoticePublishedPage")
    Observable<FRespBaseListEntity<TopicNotifyBean>> getTopicNotifyList(@Body RequestBody body);

    @POST("activityDoctor/getActivityBaseDetail")
    Observable<FRespBaseEntity> getTopicDetail(@Body RequestBody body);

    @POST("prescription/getNewPrescriptionDetail")
    Observable<BaseEntity> getNewPrescriptionDetail(@Body RequestBody body);

    /**
     * Ultrasound records use the CaiChaoBean name for both list items and the detail payload.
     */
    @POST("ultrasound/getPageAPP")
    Observable<BaseListEntity<CaiChaoBean>> getCaiChaoList(@Body RequestBody body);

    @POST("ultrasound/getDetail")
    Observable<BaseEntity<CaiChaoBean>> getCaiChaoDetail(@Body RequestBody body);

    /**
     * Report deletes, one path per measurement resource. All discard the payload as Object.
     */
    @POST("bsugar/del")
    Observable<BaseEntity<Object>> deleteBloodSugarReport(@Body RequestBody requestBody);

    @POST("bPressure/del")
    Observable<BaseEntity<Object>> deleteBloodPressureReport(@Body RequestBody requestBody);

    @POST("heartRate/del")
    Observable<BaseEntity<Object>> deleteHeartRateReport(@Body RequestBody requestBody);

    @POST("bloodOxygen/del")
    Observable<BaseEntity<Object>> deleteBloodOxygenReport(@Body RequestBody requestBody);

    @POST("lung/del")
    Observable<BaseEntity<Object>> deletePulFuncReport(@Body RequestBody requestBody);

    @POST("fat/del")
    Observable<BaseEntity<Object>> deleteBodyFatReport(@Body RequestBody requestBody);

    @POST("weight/del")
    Observable<BaseEntity<Object>> deleteWeightReport(@Body RequestBody requestBody);

    @POST("urine/del")
    Observable<BaseEntity<Object>> deleteUrineRoutineReport(@Body RequestBody requestBody);

    /**
     * One delete serves the uric acid, cholesterol and ketone records, since all of them live on
     * the shared SugarUrineChol resource.
     */
    @POST("SugarUrineChol/del")
    Observable<BaseEntity<Object>> deleteAricCholKetoneReport(@Body RequestBody requestBody);

    /**
     * Health-package order calls: the order count, the order list with follow-up state, and the
     * member list for choosing a follow-up doctor.
     */
    @POST("hospitalPkgDoctorOrder/getPkgOrderCount")
    Observable<BaseEntity<PackageOrderCountBean>> getPkgOrderCount(@Body RequestBody requestBody);

    @POST("hospitalPkgDoctorOrder/getPkgOrderList")
    Observable<BaseListEntity<FollowUpStateBean>> getFollowUpListWithState(@Body RequestBody body);

    @POST("hospitalPkgDoctorOrder/getFollowUpMemberList")
    Observable<BaseEntity<FollowUpDoctorSelectBean>> getFollowUpMemberList(@Body RequestBody body);

    @POST("ecg/del")
    Observable<BaseEntity<Object>> deleteECGReport(@Body RequestBody body);

    @POST("goods-type/device/activity")
    Observable<BaseEntity<DeviceSnBean>> getNewDeviceIdByGoodsType(@Body RequestBody body);

    /**
     * The prescription and prescribe calls from here on mostly use a raw BaseEntity, so their
     * payloads have no declared type and each caller reads the data it needs from the untyped
     * result.
     */
    @POST("prescriptionCompanyDoctor/getPrescriptionCompanyPage")
    Observable<BaseEntity> getPrescriptionCompanyPage(@Body RequestBody body);

    @POST("consultationTeam/modifyTeamStatus")
    Observable<BaseEntity<JSONObject>> agreeOrRefuseMDT(@Body RequestBody body);

    /**
     * The doctor prescription page is bound twice. This raw form is untyped, while
     * getDoctorPrescriptionPage2 parses the same reply as a list of ShopBean.ObjectBean.
     */
    @POST("prescription/getDoctorPrescriptionPage")
    Observable<BaseEntity> getDoctorPrescriptionPage(@Body RequestBody body);

    @POST("prescription/getDoctorPrescriptionPage")
    Observable<BaseListEntity<ShopBean.ObjectBean>> getDoctorPrescriptionPage2(@Body RequestBody body);

    @POST("prescription/createPrescription")
    Observable<BaseEntity> getCreatePrescription(@Body RequestBody body);

    @POST("prescriptionDrug/searchDrug")
    Observable<BaseEntity> getsearchDrug(@Body RequestBody body);

    @POST("prescriptionDrug/getDrugDirectoryCompanyId")
    Observable<BaseEntity> getDrugDirectoryCompanyId(@Body RequestBody body);

    @POST("prescriptionDrug/getCompanyId")
    Observable<BaseEntity> getCompanyId(@Body RequestBody body);

    @POST("prescription/hospitalDoctorPrescriptions")
    Observable<BaseEntity> gethospitalDoctorPrescriptions(@Body RequestBody body);

    @POST("prescription/getPharmacistUnReviewNum")
    Observable<BaseEntity> getPharmacistUnReviewNum(@Body RequestBody body);

    @POST("prescription/hospitalPharmacistPrescriptions")
    Observable<BaseEntity> gethospitalPharmacistPrescriptions(@Body RequestBody body);

    @POST("prescription/reviewPrescription")
    Observable<BaseEntity> getreviewPrescription(@Body RequestBody body);

    @POST("prescribe/hospitalInviteDoctor")
    Observable<BaseEntity> gethospitalInviteDoctor(@Body RequestBody body);

    @POST("prescribe/hospitalInviteDoctorRecords")
    Observable<BaseEntity> gehospitalInviteDoctorRecords(@Body RequestBody body);

    @POST("prescribe/searchDoctors")
    Observable<BaseEntity> getSerachDoctor(@Body RequestBody body);

    @POST("prescribe/doctorsListOptimization")
    Observable<BaseEntity> getDotorList(@Body RequestBody body);

    @POST("prescribe/doctorJoinHospitalApply")
    Observable<BaseEntity> getJoinHospitalApply(@Body RequestBody body);

    @POST("prescribe/doctorJoinHospitalApplyRecords")
    Observable<BaseEntity> getdoctorJoinHospitalApplyRecords(@Body RequestBody body);

    @POST("doctor/getUserLocation")
    Observable<BaseEntity> getgetUserLocation(@Body RequestBody body);

    @POST("prescription/takeDrug")
    Observable<BaseEntity> gettakeDrug(@Body RequestBody body);

    @POST("prescribe/getDoctorTileList")
    Observable<BaseEntity> getDoctorTileList(@Body RequestBody body);

    @POST("prescriptionConfig/getPrescriptionConfigList")
    Observable<BaseEntity> getPrescriptionConfigList(@Body RequestBody body);

    /**
     * The service-time check declares Object as its payload, so any flag the server returns is not
     * typed and has to be inspected at the call site.
     */
    @POST("doctor/isDoctorServiceTime")
    Observable<BaseEntity<Object>> getDoctorServiceTime(@Body RequestBody body);

    @POST("doctorMember/to/recommend")
    Observable<BaseEntity<Object>> recommendservice(@Body RequestBody body);

    @POST("doctor/getDoctorBaseInfo")
    Observable<BaseEntity<DoctorEntity>> getDoctorBaseDetail(@Body RequestBody body);

    @POST("doctor/getSimpleDetail")
    Observable<BaseEntity<DoctorEntity>> getRemoteDoctorDetail(@Body RequestBody body);

    @POST("prescription/getBaseInfo")
    Observable<BaseEntity> getDoctorBaseInfo(@Body RequestBody body);

    @POST("pay/saveConsultationPayInfo")
    Observable<BaseEntity<CreateMDTBean>> createMdt(@Body RequestBody body); //创建会诊

    @POST("expertApply/uploadInfo")
    Observable<BaseEntity<Object>> applyExpert(@Body RequestBody body); //申请专家号


    /**
     * Consultation payment and the second pay/payByALi binding both read their reply as a
     * JSONObject. Any signed pay string has to be pulled from it by key.
     */
    @POST("pay/consultationOrderPay")
    Observable<BaseEntity<JSONObject>> mdtPay(@Body RequestBody body);

    @POST("pay/payByALi")
    Observable<BaseEntity<JSONObject>> payByAli(@Body RequestBody body);

    @POST("pay/payPrescriptionForAli")
    Observable<BaseEntity<JSONObject>> payPrescriptionForAli(@Body RequestBody body);

    @POST("pay/payPrescriptionForWx")
    Observable<BaseEntity<JSONObject>> payPrescriptionForWx(@Body RequestBody body);

    @POST("consultation/modifyConsultationTime")
    Observable<BaseEntity<JSONObject>> modifyMDTTime(@Body RequestBody body);//变更时间

    @POST("consultation/modifyStatus")
    Observable<BaseEntity<JSONObject>> cancelMDTOrder(@Body RequestBody body);//取消预约

    /**
     * Remote outpatient calls. Records the doctor sent and records the doctor received come from
     * two different list paths, both parsed as OutPatientBean.
     */
    @POST("expertClinic/addExpertClinic")
    Observable<BaseEntity<CallOutpatientBean>> callOutpatient(@Body RequestBody body);//远程门诊 呼叫专家

    @POST("expertClinic/getRequestExpertClinicList")
    Observable<BaseListEntity<OutPatientBean>> callOutpatientRecord(@Body RequestBody body);//远程门诊邀请记录

    @POST("expertClinic/getExpertClinicDetail")
    Observable<BaseEntity<OutPatientBean>> getOutPatientDetail(@Body RequestBody body);//远程门诊详情

    @POST("expertClinic/getExpertClinicList")
    Observable<BaseListEntity<OutPatientBean>> receiveOutpatientRecord(@Body RequestBody body);//远程门诊被邀请记录

    @POST("expertClinic/getOnlineExpert")
    Observable<BaseListEntity<DoctorEntity>> getRemoteTeamList(@Body RequestBody body);//专家

    /**
     * This path is bound twice, for consultation opinions and outpatient opinions, with the same
     * JSONObject reply. The two methods send the same request whenever their bodies match.
     */
    @POST("expertClinic/modifyAdvice")
    Observable<BaseEntity<JSONObject>> addMDTOpinion(@Body RequestBody body);

    @POST("expertClinic/modifyAdvice")
    Observable<BaseEntity<JSONObject>> addOutpatientOpinion(@Body RequestBody body);

    @POST("expertClinic/successExpertClinic")
    Observable<BaseEntity<JSONObject>> remoteSuccess(@Body RequestBody body);

    /**
     * doctorMember/doctorList is also bound by getAllOpenOrderDocter, which parses the items as
     * OpenOrderDocterEntity instead of DoctorBean.
     */
    @POST("doctorMember/doctorList")
    Observable<BaseListEntity<DoctorBean>> getSelectDoctorList(@Body RequestBody body);

    @POST("community/getHospitalPackageOrderCheckList")
    Observable<BaseListEntity<MeasureResultEntity>> getHealthMeasureResultList(@Body RequestBody body);

    /**
     * Follow-up workflow on the package-order resource: apply, read net-apply detail, confirm
     * face-to-face, save the record. Except the detail call, these use a raw BaseEntity.
     */
    @POST("hospitalPkgDoctorOrder/applyReceipt")
    Observable<BaseEntity> sendFollowUpTimes(@Body RequestBody body);

    @POST("hospitalPkgDoctorOrder/getNetApplyDetail")
    Observable<BaseEntity<NetFollowUpDetailBean>> getNetFollowUpDetail(@Body RequestBody body);

    @POST("hospitalPkgDoctorOrder/confirmFaceConsultation")
    Observable<BaseEntity> reSureFaceFollowing(@Body RequestBody body);

    @POST("hospitalPkgDoctorOrder/saveFollowUpRecord")
    Observable<BaseEntity> confirmSaveFollowUpInfo(@Body RequestBody body);

    /**
     * The items are the nested SelectionMember class, the same class FollowUpDoctorSelectBean
     * holds, so this list and getFollowUpMemberList can feed one selection view.
     */
    @POST("hospitalPkgDoctorOrder/getPkgOrderDoctorList")
    Observable<BaseListEntity<FollowUpDoctorSelectBean.SelectionMember>> getHealthReportDoctorList(@Body RequestBody body);

    @POST("rongCloud/createRoom")
    Observable<BaseEntity<FollowUpGroupRoomBean>> createFollowUpGroupRoom(@Body RequestBody body);

    /**
     * The second binding of getLastOrderRecords, which reads the same reply through the FResp
     * envelope instead of BaseEntity.
     */
    @POST("doctor/getLastOrderRecords")
    Observable<FRespBaseEntity<FollowUpBean>> getLastOrderRecords1(@Body RequestBody body);

    /**
     * Image prescription requests: save, list by hospital, a price check, and a detail fetch whose
     * reply is parsed as FollowUpBean.
     */
    @POST("prescriptionRequest/save")
    Observable<BaseEntity> getPrescriptionRequest(@Body RequestBody body);

    @POST("prescriptionRequest/hospitalImagePrescription")
    Observable<BaseEntity> gethospitalImagePrescription(@Body RequestBody body);

    @POST("prescriptionRequest/judgePrice")
    Observable<BaseEntity> getPrice(@Body RequestBody body);

    @POST("prescriptionRequest/selectPrescriptionRequestDetailById")
    Observable<BaseEntity<FollowUpBean>> getRecordOrderDetail(@Body RequestBody body);

    @POST("doctor/getAllMyDrugRecord")
    Observable<BaseListEntity<PrescriptionEntity>> getPrescriptionList(@Body RequestBody body);

    @POST("orderUseRecord/addOrderUserRecord")
    Observable<BaseEntity<Object>> callRecord(@Body RequestBody body);

    /**
     * The authorization signature is returned inside the FResp envelope as alipayInfo, a class
     * separate from the AliPayInfo bean used by payByALi.
     */
    @POST("aliPay/getAuthorizedSignature")
    Observable<FRespBaseEntity<alipayInfo>> getAuthorizedSignature(@Body RequestBody body);

    @POST("imageReport/saveInfo")
    Observable<BaseEntity<Object>> imageReportSaveInfo(@Body RequestBody body);

    /**
     * The single argument is named build rather than body. It is still sent unchanged as the
     * request body, like every other call.
     */
    @POST("pharmacyPrescriptionApply/submitApplication")
    Observable<BaseEntity<Object>> commitApply(@Body RequestBody build);

    @POST("pharmacyPrescriptionApply/selectApplyInfoByDoctorId")
    Observable<BaseEntity<ApplyPreDetailBean>> getApplyPreDetail(@Body RequestBody body);

    /**
     * The device name list is read straight into TestItemsBean with no envelope.
     */
    @POST("detect/getDeviceNameList")
    Observable<TestItemsBean> getDeviceNameList(@Body RequestBody body);

    @POST("pay/payByWX")
    Observable<BaseEntity<JSONObject>> payByWx(@Body RequestBody body);

    /**
     * Detection start returns a DetectzddyBean. Detection quit returns a raw BaseEntity.
     */
    @POST("detect/start")
    Observable<BaseEntity<DetectzddyBean>> detectStart(@Body RequestBody body);

    @POST("detect/quit")
    Observable<BaseEntity> detectQuit(@Body RequestBody body);

    /**
     * Both calls fill AllBean items: one from a paged list, one from a lookup by device ids placed
     * in the body.
     */
    @POST("detect/getPageAPP")
    Observable<BaseListEntity<AllBean>> getAllReportList(@Body RequestBody body);

    @POST("detect/getDetectDataByDeviceIds")
    Observable<BaseListEntity<AllBean>> getReportListById(@Body RequestBody body);

    @POST("hospitalMember/getMemberDetectDataInfo")
    Observable<FRespBaseEntity<CheckNoteBean>> getMemberDetectDataInfo(@Body RequestBody body);

    @POST("doctor/bindWeChat")
    Observable<FRespBaseEntity<DoctorEntity>> bindWechat(@Body RequestBody body);

    @POST("doctor/unbindWeChat")
    Observable<FRespBaseEntity<DoctorEntity>> unbindWechat(@Body RequestBody body);

    /**
     * Member and label lookups that answer in the FResp envelope. Their payload types are the
     * PatientMemberBean and MemberBiaoqianBean classes.
     */
    @POST("member/getMemberByUserId")
    Observable<FRespBaseEntity<PatientMemberBean>> getMemberIdByRyId(@Body RequestBody body);

    @POST("member/getMemberLabel")
    Observable<FRespBaseEntity<MemberBiaoqianBean>> getMemberBiaoQianByID(@Body RequestBody body);

    /**
     * Both QR calls reply with MemberBean, so a scan and the info lookup that follows can be
     * handled by the same code.
     */
    @POST("user/scanQRCode")
    Observable<BaseEntity<MemberBean>> scanQRCode(@Body RequestBody body);

    @POST("user/scanQRCodeInfo")
    Observable<BaseEntity<MemberBean>> scanQRCodeInfo(@Body RequestBody body);

    @POST("physicalBusiness/getPageApp")
    Observable<BaseListEntity<HhcAnd100Bean>> physicalBusinessGetPageApp(@Body RequestBody body);


    @POST("imageReport/getPageAPPForDoctor")
    Observable<BaseListEntity<VideoBean>> getPageAPPForDoctor(@Body RequestBody body);

    /**
     * Same path as getPrescriptionManageList, but read as a bare NoReadEntity with no envelope, so
     * only the fields declared on that class are kept from the reply.
     */
    @POST("prescription/getPrescriptionPageAPP")
    Observable<NoReadEntity> getPrescriptionNotReadCount(@Body RequestBody body);

    /**
     * Three patient lists parsed as PatientBean: hospital members, the new member list, and the
     * list that leaves out visit-card members.
     */
    @POST("hospitalMember/getHospitalMemberPage")
    Observable<BaseListEntity<PatientBean>> getVipManageList(@Body RequestBody body);

    @POST("doctorMember/getNewMemberList")
    Observable<BaseListEntity<PatientBean>> getPatientManageList(@Body RequestBody body);

    @POST("doctorMember/getMemberListExcludeVisitCard")
    Observable<BaseListEntity<PatientBean>> getPatientManageList1(@Body RequestBody body);


    @POST("prescription/getPharmacyPrescriptionPageAPP")
    Observable<BaseListEntity<PrescriptionEntity>> getPharmacyPrescriptionPageAPP(@Body RequestBody body);

    @POST("phoneAuthConfig/configUserAuth")
    Observable<BaseEntity<Object>> configUserAuth(@Body RequestBody body);

    @POST("prescribe/member/latestScanDoctor")
    Observable<BaseEntity> latestScanDoctor(@Body RequestBody body);

    /**
     * The items are fastjson JSONObjects inside a BaseListEntity, so each unpaid prescription is
     * read by key.
     */
    @POST("prescription/getUnPayPrescription")
    Observable<BaseListEntity<JSONObject>> getUnPayPrescription(@Body RequestBody body);

    @POST("hospitalRegisterApply/addHospitalRegisterApply")
    Observable<BaseEntity<Object>> addHospitalRegisterApply(@Body RequestBody body);

    @POST("prescription/getNotReadPrescriptionNum")
    Observable<BaseEntity<UnReadNewsBean>> getUnReadNum(@Body RequestBody body);

    /**
     * The cdpod and cdp calls list drug details, save one, and list or notify device orders, plus
     * a theme tree and health-check details. Each list call has its own item bean.
     */
    @POST("cdpod/getDrugDetailList")
    Observable<BaseListEntity<DrugRecordBean>> getDrugDetailList(@Body RequestBody body);

    @POST("cdpod/saveDrugDetail")
    Observable<BaseEntity<Object>> saveDrugDetail(@Body RequestBody body);

    @POST("cdpod/preDeviceOrder")
    Observable<BaseListEntity<PreDeviceOrderBean>> getPreDeviceOrderList(@Body RequestBody body);

    @POST("cdpod/notifyDeviceOrder")
    Observable<BaseEntity<Object>> notifyDeviceOrder(@Body RequestBody body);

    @POST("cdp/theme/getTreeList")
    Observable<BaseListEntity<WangdianDiseaseTypeBean>> getTCdpTreeList(@Body RequestBody body);

    @POST("cdpod/getHealthCheckDetailList")
    Observable<BaseListEntity<VipServiceBean>> getHealthCheckDetailList(@Body RequestBody body);

    @POST("prescription/updatingPrescriptionFiles")
    Observable<BaseEntity<JSONObject>> postOtherFile(@Body RequestBody body);

    @POST("healthMap/member/disease/list")
    Observable<BaseListEntity<MemberDiseaseDtosBean>> memberDiseaseList(@Body RequestBody body);

    /**
     * Activity drug and pharmacy catalogue pages, all in FResp list envelopes. The two type lists
     * share DrugTypeBean, and the three page lists share DrugsBean.
     */
    @POST("activityDoctor/getActivityRecommendMedicineDetail")
    Observable<FRespBaseListEntity<DrugDetailBean>> getDrugDetail(@Body RequestBody body);

    @POST("activityDoctor/getActivityDrugMedicinePage")
    Observable<FRespBaseListEntity<DrugsBean>> getDrugDetailPage(@Body RequestBody body);

    @POST("activityDoctor/getActivityDrugMedicineTypes")
    Observable<FRespBaseListEntity<DrugTypeBean>> getDrugTypes(@Body RequestBody body);

    @POST("activityDoctor/getActivityFactoryDrugPage")
    Observable<FRespBaseListEntity<DrugsBean>> getYaoDianPage(@Body RequestBody body);

    @POST("activityDoctor/getActivityFactories")
    Observable<FRespBaseListEntity<DrugTypeBean>> getYaoDianTypes(@Body RequestBody body);

    @POST("activityDoctor/getActivityHealthPage")
    Observable<FRespBaseListEntity<DrugsBean>> getDrugDetailHealthPage(@Body RequestBody body);

    @POST("serv/getServOpenStatus")
    Observable<FRespBaseEntity<OpenStatus>> getServOpenStatus(@Body RequestBody body);

    /**
     * Knowledge and attachment records are saved through separate paths, each returning its own
     * FResp payload bean.
     */
    @POST("activityDoctor/saveKnowledgeRecord")
    Observable<FRespBaseEntity<SaveRecordBean>> saveRecord(@Body RequestBody body);

    @POST("activityDoctor/saveAnnexRecord")
    Observable<FRespBaseEntity<SavaAnnexBean>> saveAnnexRecord(@Body RequestBody body);

    @POST("orderUseRecord/endDiagnosis")
    Observable<BaseEntity<Object>> endDiagnosis(@Body RequestBody body);

    @POST("doctorMember/doctorList")
    Observable<BaseListEntity<OpenOrderDocterEntity>> getAllOpenOrderDocter(@Body RequestBody body);

    @POST("hospitalManager/saveHospital")
    Observable<BaseEntity<HospitalBean>> saveHospital(@Body RequestBody body);

    @POST("doctorMember/hospital/area")
    Observable<BaseEntity<ProviceBean>> getDoctorPrivice(@Body RequestBody body);

    @POST("wdStudio/addWdStudioDoctor")
    Observable<BaseEntity<Object>> saveStudioMember(@Body RequestBody body);

    @POST("doctorMember/recommend/serves")
    Observable<BaseListEntity<RecommendServiceBean>> getRecommendService(@Body RequestBody body);

    @POST("hospitalPkgDoctorOrder/saveReadResult")
    Observable<BaseEntity<Object>> sendAnalyserReportOpinionByHealth(@Body RequestBody body);

    @POST("customerService/getCustomerPhone")
    Observable<BaseEntity<Object>> getServicePhone(@Body RequestBody body);

    @POST("activityDoctor/activityStudyScore")
    Observable<FRespBaseListEntity<StudyScoreBean>> getStudyScore(@Body RequestBody body);

    /**
     * Start and stop for recording a follow-up session. Both post to rongCloud paths and leave the
     * payload untyped.
     */
    @POST("rongCloud/startRecord")
    Observable<BaseEntity> startRecordFollowUp(@Body RequestBody body);

    @POST("rongCloud/stopRecord")
    Observable<BaseEntity> stopRecordFollowUp(@Body RequestBody body);

    @POST("detectionPrescription/getPageApp")
    Observable<BaseListEntity<PrescriptionEntity>> getCheckPrescriptionList(@Body RequestBody body);


    /**
     * Health-map member data: target states and history are list envelopes, while statistics, the
     * preDiabetes text and the image type arrive in FResp single envelopes.
     */
    @POST("healthMap/member/target/states")
    Observable<BaseListEntity<TargetStatesBean>> targetStates(@Body RequestBody body);

    @POST("healthMap/member/target/history/detail")
    Observable<BaseListEntity<TargetHistoryBean>> targetHistoryDetails(@Body RequestBody body);

    @POST("healthMap/member/target/statistics")
    Observable<FRespBaseEntity<HealthMapStatisticBean>> statistics(@Body RequestBody body);

    @POST("healthMap/member/disease/preDiabetes")
    Observable<FRespBaseEntity<String>> preDiabetes(@Body RequestBody body);

    @POST("healthMap/member/imgType")
    Observable<FRespBaseEntity<MemberImgTypeBean>> memberImgType(@Body RequestBody body);

    /**
     * Reference tips for analysis are looked up by device ids given in the body, and each item is
     * parsed as AnalysisTip.
     */
    @POST("detectionIndexReference/getIndexReferenceByDeviceIds")
    Observable<BaseListEntity<AnalysisTip>> getAnalysisTip(@Body RequestBody body);

    @POST("informationType/selectPageAll")
    Observable<BaseListEntity<HealthBean>> selectPageAll(@Body RequestBody body);

    @POST("advertising/selectDetailByHospitalId")
    Observable<BaseEntity<selectDetailBean>> selectDetailByHospitalId(@Body RequestBody body);

    /**
     * The member detail is read as PatientListBean, unlike the PatientBean used by the patient
     * list calls above.
     */
    @POST("doctorMember/getMemberDetail")
    Observable<BaseEntity<PatientListBean>> getMemberDetail(@Body RequestBody body);

    @POST("activityIntroduction/getActivityIntroduction")
    Observable<FRespBaseEntity<ActivityDetailBean>> getActivityDetail(@Body RequestBody body);
}
