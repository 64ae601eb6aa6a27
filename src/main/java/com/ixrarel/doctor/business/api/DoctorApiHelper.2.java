package com.ixrarel.doctor.business.api;
import android.util.Log;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.base.entity.OpenOrderDocterEntity;
import com.norravex.entity.MemberBean;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.txys120.commonlib.net.result.FRespResultFunc;
import com.ixrarel.doctor.bean.AnalyseReportBean;
import com.ixrarel.doctor.bean.AnalysisTip;
import com.ixrarel.doctor.bean.ApplyPreDetailBean;
import com.ixrarel.doctor.bean.BankCardBean;
import com.ixrarel.doctor.bean.CaiChaoBean;
import com.ixrarel.doctor.bean.DetectzddyBean;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.bean.SubDiseaseBean;
import com.ixrarel.doctor.bean.alipayInfo;
import com.ixrarel.doctor.bean.report.AllBean;
import com.ixrarel.doctor.bean.report.BloodKetoneData;
import com.ixrarel.doctor.bean.report.BloodOxygenData;
import com.ixrarel.doctor.bean.report.BloodPressureData;
import com.ixrarel.doctor.bean.report.BloodSugarData;
import com.ixrarel.doctor.bean.report.BodyFatData;
import com.ixrarel.doctor.business.practice.bean.AnalyserCaseBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Enum with a single constant, so INSTANCE is the only instance and every request goes through the
 * one client held below.
 */
public enum DoctorApiHelper {
    INSTANCE;

    /**
     * Built once when INSTANCE is first used and shared by every method, so all requests use the
     * Retrofit setup in RetrofitManager at that moment.
     */
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);


    /**
     * 获取诊断建议
     */
    public Observable<ArrayList<AnalysisTip>> getAnalysisTip(int[] deviceIds) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("deviceIds", deviceIds);

        // Each method applies SchedulersCompat.applyIoSchedulers before any map step, so threading
        // is set up the same way for every request.
        return mDoctorApi.getAnalysisTip(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<AnalysisTip>());
    }



    /**
     * 医生端获取解读报告分析
     */
    public Observable<BaseEntity<AnalyseReportBean>> getByCheckId(String id) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        // There is no map step here, so the caller gets the whole BaseEntity wrapper and handles
        // it itself.
        return mDoctorApi.getByCheckId(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ArrayList<BloodPressureData>> getBloodPressureNewData(String memberId, boolean isVisitCardId) {
        HashMap<String, Object> map = getDefaultMap();
        // The one id string goes under either visitCardId or memberId, never both, so the flag
        // must match the kind of id passed.
        if (isVisitCardId) {
            map.put("visitCardId", memberId);
        } else {
            map.put("memberId", memberId);
        }
        // Page 0 with size 1 asks for only the first record the server returns, but the result
        // still comes back as a list.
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

    public Observable<alipayInfo> getAuthorizedSignature() {
        HashMap<String, Object> map = getDefaultMap();
        // Unlike the other single-value calls, this one maps the response with FRespResultFunc
        // instead of HttpResultFunc.
        return mDoctorApi.getAuthorizedSignature(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new FRespResultFunc<alipayInfo>());
    }

    public Observable<BodyFatData> getBodyFatNewData(String memberId, boolean isVisitCardId) {
        HashMap<String, Object> map = getDefaultMap();
        if (isVisitCardId) {
            map.put("visitCardId", memberId);
        } else {
            map.put("memberId", memberId);
        }
        map.put("pageIndex", 0);
        // Same one-record request as blood pressure, but HttpResultFunc maps the response to a
        // single BodyFatData instead of a list.
        map.put("pageSize", 1);
        return mDoctorApi.getBodyFatNewData(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<BodyFatData>());
    }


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
        // One fixed page of up to 1000 records. pageIndex is always 0, so records past the first
        // 1000 in the range are never fetched.
        map.put("pageSize", 1000);
        return mDoctorApi.getBodyFatReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BodyFatData>());
    }


    /**
     * 开单申请列表
     */
    public Observable<ArrayList<OpenOrderDocterEntity>> getAllOpenOrderDocter(String doctorName, int pageIndex, int pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        // doctorId is read from DoctorInfoConfig each time this is called, not passed in, so it
        // reflects whatever doctor is stored there at that moment.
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("searchCondition", searchCondition);
        map.put("pageIndex", pageIndex);
        // Page size is fixed at 15, so callers paging through referrals must treat a page as 15
        // rows when they compute pageIndex.
        map.put("pageSize", 15);
        return mDoctorApi.getAllReferralList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<ReferralBean>());
    }


    public Observable<BloodKetoneData> getBloodKetoneNewData(String memberId, boolean isVisitCardId) {
        HashMap<String, Object> map = getDefaultMap();
        if (isVisitCardId) {
            map.put("visitCardId", memberId);
        } else {
            map.put("memberId", memberId);
        }
        // The fixed type 4 is also sent by getBloodKetoneReportList, so the two ketone requests
        // must keep the same value.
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
        // Must stay equal to the type in getBloodKetoneNewData.
        objectMap.put("type", 4);
        return mDoctorApi.getBloodKetoneReportList(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<BloodKetoneData>());
    }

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

        HashMap<String, Object> map = getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("memberId", memberId);
        // studioId is sent only when positive. Zero or a negative value leaves the key out of the
        // request entirely.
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

        // getDefaultMap is static, so here it is called through the class name, while the other
        // methods call it unqualified.
        HashMap<String, Object> objectMap = DoctorApiHelper.getDefaultMap();
        // Unlike deletePatient, the doctor id here comes from the caller rather than from
        // DoctorInfoConfig.
        objectMap.put("doctorId", doctorId);
        objectMap.put("type", type);
        // memberId wins whenever it is non-empty by MyUtil.isEmpty, and visitCardId is sent only
        // otherwise. If both are empty, visitCardId is still sent, so the server gets an empty or
        // null value rather than no key.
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
        HashMap<String, Object> map = getDefaultMap();
        // deviceId is a boxed Integer, so a null value goes into the map as is.
        map.put("deviceId", deviceId);
        map.put("memberId", memberId);

        return mDoctorApi.detectStart(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());

    }


    /**
     * 疾病二级节点列表
     */
    public Observable<ArrayList<SubDiseaseBean>> diseaseSubDiseases(String memberId, String diseaseId) {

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
        // An empty applyContent is always sent, so the request carries the key even though no text
        // is given.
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
        // An empty remark is always sent alongside the team id.
        objectMap.put("remark", "");
        return mDoctorApi.disMissTeam(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取所有字段的中文名
     */
    public Observable<BaseEntity> getAllFieldCNName() {
        HashMap<String, Object> map = getDefaultMap();

        return mDoctorApi.getAllFieldCNName(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 医院邀请医生记录
     */
    public Observable<BaseEntity> gehospitalInviteDoctorRecords(String pageIndex, String pageSize) {
        HashMap<String, Object> map = getDefaultMap();
        // pageIndex and pageSize go into the map as strings, unlike the other paged calls, which
        // put int values.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return mDoctorApi.gehospitalInviteDoctorRecords(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取报告列表，memberId 为 "0" 时按 visitCardId 查询
     */
    public Observable<ArrayList<AllBean>> getAllReportList(boolean isVisitCardId, String visitCardId, String memberId, String startTime, String endTime) {
        HashMap<String, Object> map = getDefaultMap();
        // The key is chosen only by whether memberId is exactly "0": "0" sends visitCardId,
        // anything else sends memberId. A null memberId throws NullPointerException here, before
        // any request is built.
        if (memberId.equals("0")) {
            map.put("visitCardId", visitCardId);
        } else {
            map.put("memberId", memberId);
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", 0);
        map.put("pageSize", 1000);
        // Writes the whole request map, including the patient ids, to the error log on every call.
        Log.e("getAllReportList", new Gson().toJson(map));
        return mDoctorApi.getAllReportList(CommonApiHelper.getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<AllBean>());
    }

    /**
     * 查看病例(分析器)
     */
    public Observable<ArrayList<AnalyserCaseBean>> getAnalyserCaseData() {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("doctorId", DoctorInfoConfig.instance().getId());
        return mDoctorApi.getAnalyserCaseData(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<AnalyserCaseBean>());
    }


    public Observable<BaseEntity<Object>> getCallPhone(String ryUserId) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("ryUserId", ryUserId);
        // remark is always the fixed value 1 here.
        objectMap.put("remark", 1);
        return mDoctorApi.getCallPhone(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 彩超列表
     */
    public Observable<BaseListEntity<CaiChaoBean>> getCaichaoList(String memberId) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("memberId", memberId);
        return mDoctorApi.getCaiChaoList(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 彩超详情
     */
    public Observable<BaseEntity<CaiChaoBean>> getCaichaoDetail(Integer id) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.getCaiChaoDetail(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 血压列表
     */
    public Observable<ArrayList<BloodPressureData>> getBloodPressureReportList(boolean isVisitId, String memberId, String startTime, String endTime) {
        // Same id-key switch as the other report lists, but here the flag is tested negated, so
        // false means memberId.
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
        HashMap<String, Object> objectMap = getDefaultMap();
        // dataId is a boxed Long and is put into the map unchanged, including when it is null.
        objectMap.put("dataId", dataId);
        return mDoctorApi.detectQuit(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 结束诊断
     */
    public Observable<BaseEntity<Object>> endDiagnosis(String doctorId, String id, String taskId) {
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
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteECGReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除尿常规
     */
    public Observable<BaseEntity<Object>> deleteUrineRoutineReport(String id) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteUrineRoutineReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除肺功能
     */
    public Observable<BaseEntity<Object>> deletePulFuncReport(String id) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deletePulFuncReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除心率
     */
    public Observable<BaseEntity<Object>> deleteHeartRateReport(String id) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteHeartRateReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除体重
     */
    public Observable<BaseEntity<Object>> deleteWeightReport(String id) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteWeightReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除体脂
     */
    public Observable<BaseEntity<Object>> deleteBodyFatReport(String id) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("id", id);
        return mDoctorApi.deleteBodyFatReport(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除医生的患者标签
     */
    public Observable<BaseEntity<Object>> deleteDoctorMemberLabel(String labelId) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("doctorMemberLabelId", labelId);
        return mDoctorApi.deleteDoctorMemberLabel(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 从标签中移除患者
     */
    public Observable<BaseEntity<Object>> deleteDoctorLabelMember(String labelId, ArrayList<String> memberIdList, ArrayList<String> visitCardIdList) {
        HashMap<String, Object> objectMap = getDefaultMap();
        objectMap.put("doctorMemberLabelId", labelId);
        // Both id lists are always put into the map as given, even when one is empty or null, and
        // both share one label id.
        objectMap.put("memberIdList", memberIdList);
        objectMap.put("visitCardIdList", visitCardIdList);
        return mDoctorApi.deleteDoctorLabelMember(CommonApiHelper.getRequestBody(objectMap))
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
