/*
 * Declares the ECG-related HTTP endpoints as a Retrofit service interface, for which ECGApiImpl
 * obtains an implementation through FRetrofitManager. Every method is a POST whose path is
 * resolved against the client's base URL. Each method returns an RxJava Observable of a server
 * envelope: FRespBaseEntity for one object and FRespBaseListEntity for a list. Nearly all methods
 * take one prebuilt RequestBody; the exception is a multipart upload that takes text parts plus a
 * file part.
 */
package com.ixrarel.doctor.business.api;

import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.entity.FRespBaseListEntity;
import com.ixrarel.doctor.bean.ReportReasonBean;
import com.ixrarel.doctor.bean.ecg.ECGAuthBean;
import com.ixrarel.doctor.bean.ecg.ECGBindResultBean;
import com.ixrarel.doctor.bean.ecg.ECGOrderDetailBean;
import com.ixrarel.doctor.bean.ecg.EcgLiKangDateBean;
import com.ixrarel.doctor.bean.ecg.EcgLikangDateIdBean;
import com.ixrarel.doctor.bean.ecg.EcgOrderBean;
import com.ixrarel.doctor.bean.ecg.EcgPatientBean;
import com.ixrarel.doctor.bean.ecg.EcgTestBean;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.ixrarel.doctor.bean.ecg.EcgUnscrambleTimes;
import com.ixrarel.doctor.business.ecg.lepu.bean.EcgGoodTypeBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Has no state of its own: each call on the generated proxy builds a new HTTP request, and the
 * Observable performs it when subscribed.
 */
public interface ECGApi {

    /**
     * Creates an order and returns the created EcgOrderBean in the envelope; ECGApiImpl supplies
     * price, memberId and ecgType in the body.
     */
    @POST("ecg/service/ecg/order-create")
    Observable<FRespBaseEntity<EcgOrderBean>> createecgorder(@Body RequestBody params);

    @POST("ecg/service/ecg/member-add")
    Observable<FRespBaseEntity<EcgPatientBean>> addecgmember(@Body RequestBody params);

    /**
     * Binds a device to a recording; ECGApiImpl unwraps the envelope so its callers receive
     * ECGBindResultBean directly.
     */
    @POST("ecg/service/bindDevice")
    Observable<FRespBaseEntity<ECGBindResultBean>> bindECGDevice(@Body RequestBody params);

    /**
     * Returns a list envelope of EcgTestListbean, filtered server-side by type, nameOrPhone and
     * goodsTypeId.
     */
    @POST("ecg/service/ecg-active/tests")
    Observable<FRespBaseListEntity<EcgTestListbean>> queryecgtests(@Body RequestBody params);

    /**
     * Despite the method name, this posts to the order-detail path and yields an
     * ECGOrderDetailBean.
     */
    @POST("ecg/org/getEcgOrderDetail")
    Observable<FRespBaseEntity<ECGOrderDetailBean>> getECGCurrentRecordId(@Body RequestBody params);

    @POST("ecg/service/ecg-active/device/info-use")
    Observable<FRespBaseEntity<EcgPatientBean>> querydeviceUserdState(@Body RequestBody params);

    /**
     * Uses the raw FRespBaseEntity, so no payload type is bound for this response.
     */
    @POST("ecg/service/uploadData")
    Observable<FRespBaseEntity> uploadDataCallBack(@Body RequestBody body);

    /**
     * ECGApiImpl calls this endpoint for lookups by phone and by id alike, changing only the body
     * key.
     */
    @POST("ecg/service/ecg/phone/member")
    Observable<FRespBaseEntity<EcgPatientBean>> searchpatientByphone(@Body RequestBody params);

    @POST("ecg/service/ecg/test-start")
    Observable<FRespBaseEntity<Object>> startecgmeasure(@Body RequestBody params);

    @POST("ecg/service/ecg/test-end")
    Observable<FRespBaseEntity<Object>> endecgmeasure(@Body RequestBody params);

    @POST("ecg/service/ecg/test/record/remove")
    Observable<FRespBaseEntity<Object>> removelepuUploadRecord(@Body RequestBody params);

    /**
     * Multipart request: the map supplies named text parts, and the file travels as its own part
     * alongside them.
     */
    @Multipart
    @POST("ecg/service/ecg/test-end/upload")
    Observable<FRespBaseEntity<Object>> endlepuecgmeasure(@PartMap HashMap<String , RequestBody> params, @Part MultipartBody.Part file);

    @POST("ecg/service/ecg/lp/test-end")
    Observable<FRespBaseEntity<Object>> finishLepumeasreing(@Body RequestBody params);

    @POST("ecg/service/ecg/read-buy")
    Observable<FRespBaseEntity<Object>> buyUnscrambleService(@Body RequestBody params);

    @POST("ecg/service/ecg/read/count")
    Observable<FRespBaseEntity<EcgUnscrambleTimes>> checkUnscrambleTimeUsed(@Body RequestBody params);

    @POST("ecg/service/ecg/data-upload")
    Observable<FRespBaseEntity<Object>> getEcgdataUploadState(@Body RequestBody params);

    @POST("ecg/service/ecg-lk/test/records")
    Observable<FRespBaseListEntity<EcgTestBean>> getNikangTestRecords(@Body RequestBody params);

    @POST("ecg/service/ecg-lk/member/data")
    Observable<FRespBaseEntity<EcgLikangDateIdBean>> getlikangUserDateList(@Body RequestBody params);

    @POST("ecg/service/ecg-lk/member/tests")
    Observable<FRespBaseEntity<EcgLiKangDateBean>> querylikangUserDateById(@Body RequestBody params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment in the base URL, unlike the other endpoints here.
     */
    @POST("/cat/ecg/org/login")
    Observable<FRespBaseEntity<ECGAuthBean>> getEcgAuthToken(@Body RequestBody params);

    @POST("ecg/service/ecg-lk/test/data-save")
    Observable<FRespBaseEntity<Object>> savalikangTestData(@Body RequestBody params);

    /**
     * Generic dictionary lookup; ECGApiImpl selects the list by sending code "lp-content".
     */
    @POST("dictDetail/getDictDetailList")
    Observable<FRespBaseListEntity<ReportReasonBean>> getlepuResonLst(@Body RequestBody params);

    @POST("goods-type/device/dynamic/ecg/list")
    Observable<FRespBaseListEntity<EcgGoodTypeBean>> getecglist(@Body RequestBody params);
}
