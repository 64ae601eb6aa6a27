package com.ixrarel.doctor.business.api;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.common.HealthBean;
import com.norravex.entity.HospitalBean;
import com.norravex.entity.MemberBean;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.kits.utils.Md5Utils;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.bean.HeartRateBean;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.bean.save.BloodPressureBean;
import com.ixrarel.doctor.bean.save.BloodSugarBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.bean.selectDetailBean;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Enum singleton. The DoctorApi proxy is built once, when INSTANCE is initialised, and every
 * request shares it.
 */
public enum DoctorApiHelper {
    INSTANCE;
    //请求doctorApi
    DoctorApi mDoctorApi = RetrofitManager.getInstance().build(DoctorApi.class);

    /**
     * 转诊确认患者签名
     * @param id
     * @param memberSign
     * @return
     */
    public Observable<ReferralBean> referralPatientSign(String id,
                                                        String memberSign,
                                                        String familySign){
        // Every request starts from getDefaultMap() and adds its own keys. A later put with the
        // same key replaces the default value.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("memberSign", memberSign);
        map.put("familySign", familySign);
        // HttpResultFunc maps the wrapped response to its ReferralBean payload. Callers get the
        // bean, not the BaseEntity wrapper.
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
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        map.put("remark", remark);
        map.put("inPrincipalSign", inPrincipalSign);
        // No result mapping here, so callers receive the BaseEntity wrapper and must read its
        // status themselves.
        return mDoctorApi.referralRefuse(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 会诊结束
     * @param id
     * @return
     */
    public Observable<BaseEntity<JSONObject>> remoteSuccess(String id){

        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        // Returns the BaseEntity wrapper unmapped, like referralRefuse.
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
        // Only the MD5 value from Md5Utils, computed from the login name and the new password, is
        // placed in the request; the plain password is not. This needs a non-null user info with a
        // login name, which is also sent as "loginName".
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
        HashMap<String, Object> data = getDefaultMap();
        // Each record becomes one top-level key/value pair in the request. If two records share a
        // key, the later one wins. Because the fixed fields below are put after this loop, a
        // record key such as "source" or "memberId" is overwritten by them. An empty list sends
        // only the fixed fields.
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        data.put("source",source);
        // The same id argument goes out under exactly one key: "visitCardId" when isVisitCard is
        // true, otherwise "memberId".
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        // CheckFragmentUtil.dataId is a one-shot static value. Zero means none is pending. A
        // non-zero id goes into the first save request built after it is set and is then reset to
        // 0, so a later save does not reuse it. Every save method that reads it follows the same
        // send-then-clear order.
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        // Fixed type 4 and the sample name go with every blood ketone save, after the record keys,
        // so they override any record entry with the same key.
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
        HashMap<String, Object> data = getDefaultMap();
        // The whole BloodPressureBean list is nested under one "jsonData" key, not flattened into
        // top-level keys.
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
        HashMap<String, Object> data = getDefaultMap();
        // The whole BloodSugarBean list is nested under one "jsonData" key, not flattened the way
        // the ManualRecordBean lists are.
        data.put("jsonData",bsdvs);
        if (!isVisitCard){
            data.put("memberId",memberId);
        }else {
            data.put("visitCardId",memberId);
        }
        // A null or empty mac leaves out "deviceSn". Newline characters are stripped before
        // sending, so "AA:BB\n" is sent as "AA:BB".
        if (!EmptyUtils.isEmpty(mac)){
            data.put("deviceSn",mac.replace("\n",""));
        }
        if (CheckFragmentUtil.dataId!=0) {
            data.put("dataId", CheckFragmentUtil.dataId);
            CheckFragmentUtil.dataId =0;
        }
        // Blood sugar always sends source 1; there is no source parameter here.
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
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        // dataId is put before source and the id key here. A HashMap has no key order, so this
        // gives the same request as the other save methods.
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
        // Fixed type 3 and the sample name override any record entry with the same key.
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
        // ecgData and intelligentResult are put after the record loop, so they replace record
        // entries with the same keys.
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
        HashMap<String, Object> data = getDefaultMap();
        data.put("cityId",city);
        data.put("name",hospitalName);
        // isDelete, sortNum and level are sent as given. The province, city and region arguments
        // go under the "provinceId", "cityId" and "districtId" keys.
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
        HashMap<String, Object> data = getDefaultMap();
        data.put("name",realName);
        // A null or empty image leaves out "headImageUrl" instead of sending an empty value.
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
        HashMap<String, Object> mMap = getDefaultMap();
        mMap.put("name",name);
        // A null or empty image leaves out "headImageUrl".
        if (!MyUtil.isEmpty(img)){
            mMap.put("headImageUrl",img);
        }
        mMap.put("sex",sex);
        mMap.put("visitCard",number);
        // The doctor id comes from the current DoctorInfoConfig session.
        mMap.put("doctorId", DoctorInfoConfig.instance().getId());
        mMap.put("age",age);
        // Needs a logged-in doctor with a hospital set on HealthDataInjector. The hospital id
        // comes from that doctor, not from a parameter.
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
        // Fixed type 2 and the sample name override any record entry with the same key.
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
        HashMap<String, Object> data = getDefaultMap();
        for (int i=0; i<bsdvs.size(); i++){
            data.put(bsdvs.get(i).getKey(), bsdvs.get(i).getValue());
        }
        new Gson();
        // The intelligent result is sent unchanged under "sourceIntelligentResult".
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
        // uploadType 1 is put last, so it overrides any record entry named "uploadType".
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
        // Unlike the other save methods, this one neither reads nor clears
        // CheckFragmentUtil.dataId. It identifies the record by recordId instead.
        HashMap<String, Object> data = getDefaultMap();
        Gson gson = new Gson();
        // Gson.toJson on a String gives a quoted, escaped JSON string literal, so abc is sent as
        // "abc" with the quotes included. saveUrineRoutine instead sends the raw string under
        // "sourceIntelligentResult".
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
        HashMap<String, Object> map = getDefaultMap();
        // Sends the same body as scanQRCodeInfo; only the endpoint differs.
        map.put("inviteCode",inviteCode);
        return mDoctorApi.scanQRCode(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 扫码获取患者信息
     * @param inviteCode
     * @return
     */
    public Observable<MemberBean> scanQRCodeInfo(String inviteCode){
        HashMap<String, Object> map = getDefaultMap();
        map.put("inviteCode",inviteCode);
        return mDoctorApi.scanQRCodeInfo(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 搜索医院
     * @return
     */
    public Observable<List<HospitalBean>> seachHospitalLis(String str){
        HashMap<String, Object> map = getDefaultMap();
        map.put("name",str);
        // Searches hospitals by name; the response is unwrapped into a list by HttpResultFuncList.
        return mDoctorApi.getHospitalList(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<>());
    }

    /**
     * 查询分诊详情
     * @param hospitalId
     * @return
     */
    public Observable<selectDetailBean> selectDetailByHospitalId(String hospitalId){
        HashMap<String, Object> map = getDefaultMap();
        // loginId is taken from the current DoctorInfoConfig session, not passed in.
        map.put("loginId",DoctorInfoConfig.instance().getId());
        map.put("hospitalId",hospitalId);
        return mDoctorApi.selectDetailByHospitalId(CommonApiHelper.getRequestBody(map)).compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }


    /**
     * 获取所有疾病
     * @return
     */
    public Observable<ArrayList<HealthBean>> selectPageAll(){
        HashMap<String, Object> map = getDefaultMap();
        map.put("type",2);
        // All diseases are fetched as one page of up to 1000 entries; anything past the first 1000
        // is not returned.
        map.put("pageSize",1000);
        // Logs the full request map at error level on every call.
        Log.e("selectPageAll",new Gson().toJson(map));
        // HttpResultFuncList unwraps the response into the list of diseases.
        return mDoctorApi.selectPageAll(CommonApiHelper.getRequestBody(map)).map(new HttpResultFuncList<>()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 保存人工审核表
     * @param reportId
     * @param reportDesc
     * @return
     */

    public Observable<BaseEntity<Object>> sendAnalyserReportOpinion(String reportId,String reportDesc){
        HashMap<String, Object> data = getDefaultMap();
        data.put("id",reportId);
        data.put("content",reportDesc);
        return mDoctorApi.sendAnalyserReportOpinion(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same as sendAnalyserReportOpinion, with readId added, and posted to a different endpoint.
     */
    public Observable<BaseEntity<Object>> sendAnalyserReportOpinionByHealth(String reportId,String reportDesc,int readId){
        HashMap<String, Object> data = getDefaultMap();
        data.put("id",reportId);
        data.put("content",reportDesc);
        data.put("readId",readId);
        return mDoctorApi.sendAnalyserReportOpinionByHealth(CommonApiHelper.getRequestBody(data)).compose(SchedulersCompat.applyIoSchedulers());
    }

}
