/*
 * Turns typed ECG calls into HTTP requests on the Retrofit proxy of ECGApi held by a single enum
 * instance. Each method starts from getDefaultMap, which adds language, user type, client and the
 * current doctor's id and token, then adds its own fields. It serializes the map with
 * FRetrofitManager.getRequestBody and composes the call with SchedulersCompat.applyIoSchedulers.
 * Some methods also map through FRespResultFunc or FRespResultFuncList so subscribers receive the
 * unwrapped payload or list, while the others hand back the raw envelope. Nothing is cached
 * between calls, so a changed token is picked up on the next request.
 */
package com.ixrarel.doctor.business.api;

import android.util.Log;

import com.norravex.kits.network.SchedulersCompat;
import com.txys120.commonlib.net.FRetrofitManager;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.entity.FRespBaseListEntity;
import com.txys120.commonlib.net.result.FRespResultFunc;
import com.txys120.commonlib.net.result.FRespResultFuncList;
import com.ixrarel.doctor.bean.ReportReasonBean;
import com.ixrarel.doctor.bean.ecg.ECGAuthBean;
import com.ixrarel.doctor.bean.ecg.ECGBindResultBean;
import com.ixrarel.doctor.bean.ecg.EcgLiKangDateBean;
import com.ixrarel.doctor.bean.ecg.EcgLikangDateIdBean;
import com.ixrarel.doctor.bean.ecg.EcgOrderBean;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.bean.ecg.EcgTestBean;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.ecg.lepu.bean.EcgGoodTypeBean;
import com.ixrarel.doctor.business.ecg.lepu.other.ER1CmdHelper;
import com.ixrarel.doctor.business.ecg.mobio.CynwingECGHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public enum ECGApiImpl {
    /**
     * The sole enum constant; its constructor runs once, when the enum class is initialised.
     */
    INSTANCE;
    /**
     * Package-private proxy assigned only in the constructor and shared by every method below.
     */
    ECGApi ecgApi;

    ECGApiImpl() {
        try
        {
            ecgApi = FRetrofitManager.getInstance().create(ECGApi.class);
        }catch (Exception e){

        }
    }

    /**
     * Returns a new map on each call, so a method can add keys without affecting other requests.
     * userId and loginId both receive the doctor id; no method here overwrites any of these
     * default keys.
     */
    private static HashMap<String, Object> getDefaultMap() {
        HashMap<String, Object> defaultMap = new HashMap<>();
        defaultMap.put("langType", 0);
        defaultMap.put("userType", 3);
        defaultMap.put("client", "doctor");
        defaultMap.put("userId", DoctorInfoConfig.instance().getId());
        defaultMap.put("token", DoctorInfoConfig.instance().getToken());
        defaultMap.put("loginId", DoctorInfoConfig.instance().getId());
        return defaultMap;
    }
    /**
     * Thin static wrapper over FRetrofitManager's serializer, so every JSON body is built the same
     * way.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> params){
        return FRetrofitManager.getInstance().getRequestBody(params);
    }

    public Observable<FRespBaseEntity<EcgPatientBean>> addecgmember(String name, String phone, Integer age, Integer sex, Double high, Double weight, Integer testDuration, Integer type) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("name", name);
        params.put("phone", phone);
        params.put("age", age);
        params.put("sex", sex);
        params.put("high", high);
        params.put("weight", weight);
        params.put("testDuration", testDuration);
        params.put("type", type);
        return ecgApi.addecgmember(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgPatientBean>>applyIoSchedulers());
    }

    /**
     * The argument named detectTime is sent as detectStartTime, and detectDuration is sent under
     * detectTime. bindType is always 2. The result is mapped through FRespResultFunc, so
     * subscribers get ECGBindResultBean rather than the envelope.
     */
    public Observable<ECGBindResultBean> bindECGDevice(String code, String recordId, long detectTime, int memberId, long orderId, long healthCheckPackageOrderDetectId, int detectDuration) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("code", code);
        params.put("detectStartTime", detectTime);
        params.put("memberId", memberId);
        params.put("detectTime", detectDuration);
        params.put("orderId", orderId);
        params.put("recordId", recordId);
        params.put("healthCheckPackageOrderDetectId", healthCheckPackageOrderDetectId);
        params.put("bindType", 2);
        return ecgApi.bindECGDevice(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<ECGBindResultBean>>applyIoSchedulers())
                .map(new FRespResultFunc<ECGBindResultBean>());
    }

    /**
     * Returns the raw envelope; the caller must check the server status itself.
     */
    public Observable<FRespBaseEntity> buyEcgUnscrambleService(Integer pay, Integer type) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("pay", pay);
        params.put("type", type);
        return ecgApi.buyUnscrambleService(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    public Observable<FRespBaseEntity<EcgUnscrambleTimes>> checkUnscrambleTimeUsed(Integer testDuration) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("testDuration", testDuration);
        return ecgApi.checkUnscrambleTimeUsed(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgUnscrambleTimes>>applyIoSchedulers());
    }

    /**
     * price is sent as a double, so for example 9.9 keeps its fraction in the JSON body.
     */
    public Observable<FRespBaseEntity<EcgOrderBean>> createecgorder(double price, Integer memberId,int ecgType) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("price", price);
        params.put("memberId", memberId);
        params.put("ecgType", ecgType);

        return ecgApi.createecgorder(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgOrderBean>>applyIoSchedulers());
    }

    /**
     * detectEndTime is the device clock when the request is built, not a value passed in; isEnd
     * becomes isForceEnd 1 or 0.
     */
    public Observable<FRespBaseEntity> ecgUploadDataCallBack(long orderId, long healthCheckPackageOrderDetectId, String recordId, long detectTime, boolean isEnd) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("orderId", orderId);
        params.put("recordId", recordId);
        params.put("healthCheckPackageOrderDetectId", healthCheckPackageOrderDetectId);
        params.put("detectEndTime", System.currentTimeMillis());
        // Integer division truncates to whole hours; for example, 5,400,000 ms gives 5400 s, then
        // 90 min, then 1 hour, so anything under 3,600,000 ms is sent as 0.
        int detectTimens = (int) (detectTime/1000/60/60);//转换为小时
        // Logs the raw milliseconds and the derived hours at error level under the tag ECG.
        Log.e("ECG", "数据实际测量时间"+detectTime + "ms==" + detectTimens + "小时" );
        params.put("detectTime", detectTimens);
        params.put("isForceEnd", isEnd?1:0);

        return ecgApi.uploadDataCallBack(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    /**
     * fastEcgData travels inside the JSON body as a string, unlike endlepuecgmeasure, where the
     * same-named argument is a file path.
     */
    public Observable<FRespBaseEntity> endecgmeasure(Integer memberId, String deviceSn, Integer ecgType, String fastEcgData, String deviceDataId) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("memberId", memberId);
        params.put("deviceSn", deviceSn);
        params.put("ecgType", ecgType);
        params.put("fastEcgData", fastEcgData);
        params.put("deviceDataId", deviceDataId);

        return ecgApi.endecgmeasure(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    /**
     * Sends the defaults plus memberId, deviceSn and ecgType as text parts, with the ECG file as a
     * multipart part. Every value in the map, including the doctor id and token, must be non-null,
     * because each one is converted with toString.
     */
    public Observable<FRespBaseEntity> endlepuecgmeasure(Integer memberId, String deviceSn, Integer ecgType, String fastEcgData) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("memberId", memberId);
        params.put("deviceSn", deviceSn);
        params.put("ecgType", ecgType);
        // fastEcgData is treated as a local path; OkHttp reads the file only when the request body
        // is written, so the file must still exist at subscription time.
        File file = new File(fastEcgData);

        RequestBody filedata =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part is named "file" and carries the file's own name as its filename.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), filedata);
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        // Rewraps each map entry as a text/plain body so the values fit the PartMap signature of
        // the multipart endpoint.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), entry.getValue().toString());
            requestBodyMap.put(entry.getKey(), requestBody);
        }

        return ecgApi.endlepuecgmeasure(requestBodyMap,fileBody)
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    /**
     * Finishes a measurement without uploading a file; ecgType is fixed to 3 here instead of being
     * supplied by the caller.
     */
    public Observable<FRespBaseEntity> endlepumeasureing(Integer memberId, String deviceSn) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("memberId", memberId);
        params.put("deviceSn", deviceSn);
        params.put("ecgType", 3);

        return ecgApi.finishLepumeasreing(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    /**
     * Sends only the default fields, and the envelope is unwrapped to ECGAuthBean.
     */
    public Observable<ECGAuthBean> getEcgAuthToken() {
        HashMap<String, Object> params = getDefaultMap();
        return ecgApi.getEcgAuthToken(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<ECGAuthBean>>applyIoSchedulers())
                .map(new FRespResultFunc<ECGAuthBean>());
    }

    public Observable<FRespBaseEntity> getEcgdataUploadState(String deviceSn, String deviceDataId, Integer upload, Integer ecgType) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("deviceSn", deviceSn);
        params.put("deviceDataId", deviceDataId);
        params.put("upload", upload);
        params.put("ecgType", ecgType);
        return ecgApi.getEcgdataUploadState(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    /**
     * Posts to the ecg-lk records path and unwraps the list envelope into a plain List.
     */
    public Observable<List<EcgTestBean>> getNikangTestRecords(Integer upload, String nameOrPhone) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("upload", upload);
        params.put("nameOrPhone", nameOrPhone);
        return ecgApi.getNikangTestRecords(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseListEntity<EcgTestBean>>applyIoSchedulers())
                .map(new FRespResultFuncList<EcgTestBean>());
    }

    /**
     * Needs no extra fields; the list is unwrapped by FRespResultFuncList.
     */
    public Observable<List<EcgGoodTypeBean>> getecglist() {
        HashMap<String, Object> params = getDefaultMap();
        return ecgApi.getecglist(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseListEntity<EcgGoodTypeBean>>applyIoSchedulers())
                .map(new FRespResultFuncList<EcgGoodTypeBean>());
    }

    /**
     * The fixed code "lp-content" picks which dictionary list the server returns.
     */
    public Observable<List<ReportReasonBean>> getlepuResonList() {
        HashMap<String, Object> params = getDefaultMap();
        params.put("code", "lp-content");
        return ecgApi.getlepuResonLst(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseListEntity<ReportReasonBean>>applyIoSchedulers())
                .map(new FRespResultFuncList<ReportReasonBean>());
    }

    public Observable<FRespBaseEntity<EcgLikangDateIdBean>> getlikangUserDateList(Integer memberId) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("memberId", memberId);
        return ecgApi.getlikangUserDateList(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgLikangDateIdBean>>applyIoSchedulers());
    }

    public Observable<FRespBaseEntity<EcgPatientBean>> querydeviceUserdState(String sn) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("sn", sn);
        return ecgApi.querydeviceUserdState(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgPatientBean>>applyIoSchedulers());
    }

    /**
     * goodsTypeId comes from ER1CmdHelper when isEr1 is true and from CynwingECGHelper otherwise,
     * so one endpoint serves both device families.
     */
    public Observable<List<EcgTestListbean>> queryecgtests(Integer type, String nameOrPhone,boolean isEr1) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("type", type);
        params.put("nameOrPhone", nameOrPhone);
        if (isEr1)
            params.put("goodsTypeId", ER1CmdHelper.getEr1GoodType());
        else
            params.put("goodsTypeId", CynwingECGHelper.getMobioGoodType());
        return ecgApi.queryecgtests(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseListEntity<EcgTestListbean>>applyIoSchedulers())
                .map(new FRespResultFuncList<EcgTestListbean>());
    }

    public Observable<FRespBaseEntity<EcgLiKangDateBean>> querylikangUserDateById(Integer memberId) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("memberId", memberId);
        return ecgApi.querylikangUserDateById(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgLiKangDateBean>>applyIoSchedulers());
    }

    /**
     * The id identifies the record to delete and is sent as an int.
     */
    public Observable<FRespBaseEntity> removelepuRecord(int id) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        return ecgApi.removelepuUploadRecord(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    /**
     * The parameter named result is sent as heartRate, and isNormal is sent as result.
     */
    public Observable<FRespBaseEntity> savalikangTestData(String phone, int id, String deviceSn, String dataUrl, int result, int isNormal) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("phone", phone);
        params.put("id", id);
        params.put("deviceSn", deviceSn);
        params.put("dataUrl", dataUrl);
        params.put("heartRate", result);
        params.put("result", isNormal);
        return ecgApi.savalikangTestData(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }

    /**
     * Looks a patient up by phone.
     */
    public Observable<FRespBaseEntity<EcgPatientBean>> searchePatientByPhonenum(String phone) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("phone", phone);
        return ecgApi.searchpatientByphone(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgPatientBean>>applyIoSchedulers());
    }

    /**
     * Reuses the phone-lookup endpoint but sends the key id instead of phone.
     */
    public Observable<FRespBaseEntity<EcgPatientBean>> searchePatientByUserid(Integer id) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("id", id);
        return ecgApi.searchpatientByphone(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity<EcgPatientBean>>applyIoSchedulers());
    }

    /**
     * Opens a measurement for the member on the given device; the raw envelope is returned
     * unmapped.
     */
    public Observable<FRespBaseEntity> startecgmeasure(Integer memberId, String deviceSn, Integer testDuration,  Integer ecgType) {
        HashMap<String, Object> params = getDefaultMap();
        params.put("deviceSn", deviceSn);
        params.put("memberId", memberId);
        params.put("testDuration", testDuration);
        params.put("ecgType", ecgType);

        return ecgApi.startecgmeasure(getRequestBody(params))
                .compose(SchedulersCompat.<FRespBaseEntity>applyIoSchedulers());
    }
}
