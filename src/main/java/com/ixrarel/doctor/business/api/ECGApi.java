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

import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.n;
import retrofit2.b.p;
import retrofit2.b.q_2;

/**
 * Each call takes a single body built by ECGApiImpl, which merges the login defaults with the
 * call's own fields. Replies arrive wrapped in FRespBaseEntity, or in FRespBaseListEntity for
 * lists.
 */
public interface ECGApi {

    @n("ecg/service/ecg/order-create")
    Observable<FRespBaseEntity<EcgOrderBean>> createecgorder(@a_2 RequestBody params);

    @n("ecg/service/ecg/member-add")
    Observable<FRespBaseEntity<EcgPatientBean>> addecgmember(@a_2 RequestBody params);

    @n("ecg/service/bindDevice")
    Observable<FRespBaseEntity<ECGBindResultBean>> bindECGDevice(@a_2 RequestBody params);

    @n("ecg/service/ecg-active/tests")
    Observable<FRespBaseListEntity<EcgTestListbean>> queryecgtests(@a_2 RequestBody params);

    /**
     * Despite the name, this returns the order detail bean. Its path sits under ecg/org rather
     * than ecg/service.
     */
    @n("ecg/org/getEcgOrderDetail")
    Observable<FRespBaseEntity<ECGOrderDetailBean>> getECGCurrentRecordId(@a_2 RequestBody params);

    @n("ecg/service/ecg-active/device/info-use")
    Observable<FRespBaseEntity<EcgPatientBean>> querydeviceUserdState(@a_2 RequestBody params);

    @n("ecg/service/uploadData")
    Observable<FRespBaseEntity> uploadDataCallBack(@a_2 RequestBody body);

    /**
     * ECGApiImpl sends either a phone or a member id through this one call.
     */
    @n("ecg/service/ecg/phone/member")
    Observable<FRespBaseEntity<EcgPatientBean>> searchpatientByphone(@a_2 RequestBody params);

    @n("ecg/service/ecg/test-start")
    Observable<FRespBaseEntity<Object>> startecgmeasure(@a_2 RequestBody params);

    @n("ecg/service/ecg/test-end")
    Observable<FRespBaseEntity<Object>> endecgmeasure(@a_2 RequestBody params);

    @n("ecg/service/ecg/test/record/remove")
    Observable<FRespBaseEntity<Object>> removelepuUploadRecord(@a_2 RequestBody params);

    /**
     * This is the only multipart call. Text fields go as a map of separate parts, and the
     * recording goes as one file part.
     */
    @k
    @n("ecg/service/ecg/test-end/upload")
    Observable<FRespBaseEntity<Object>> endlepuecgmeasure(@q_2 HashMap<String , RequestBody> params, @p MultipartBody.Part file);

    @n("ecg/service/ecg/lp/test-end")
    Observable<FRespBaseEntity<Object>> finishLepumeasreing(@a_2 RequestBody params);

    @n("ecg/service/ecg/read-buy")
    Observable<FRespBaseEntity<Object>> buyUnscrambleService(@a_2 RequestBody params);

    @n("ecg/service/ecg/read/count")
    Observable<FRespBaseEntity<EcgUnscrambleTimes>> checkUnscrambleTimeUsed(@a_2 RequestBody params);

    @n("ecg/service/ecg/data-upload")
    Observable<FRespBaseEntity<Object>> getEcgdataUploadState(@a_2 RequestBody params);

    @n("ecg/service/ecg-lk/test/records")
    Observable<FRespBaseListEntity<EcgTestBean>> getNikangTestRecords(@a_2 RequestBody params);

    @n("ecg/service/ecg-lk/member/data")
    Observable<FRespBaseEntity<EcgLikangDateIdBean>> getlikangUserDateList(@a_2 RequestBody params);

    @n("ecg/service/ecg-lk/member/tests")
    Observable<FRespBaseEntity<EcgLiKangDateBean>> querylikangUserDateById(@a_2 RequestBody params);

    /**
     * This is the only path starting with "/". Under standard URL resolution it replaces any path
     * on the base URL instead of being appended to it.
     */
    @n("/cat/ecg/org/login")
    Observable<FRespBaseEntity<ECGAuthBean>> getEcgAuthToken(@a_2 RequestBody params);

    @n("ecg/service/ecg-lk/test/data-save")
    Observable<FRespBaseEntity<Object>> savalikangTestData(@a_2 RequestBody params);

    /**
     * ECGApiImpl calls this with code "lp-content". This path and the next lie outside the ecg
     * prefix.
     */
    @n("dictDetail/getDictDetailList")
    Observable<FRespBaseListEntity<ReportReasonBean>> getlepuResonLst(@a_2 RequestBody params);

    @n("goods-type/device/dynamic/ecg/list")
    Observable<FRespBaseListEntity<EcgGoodTypeBean>> getecglist(@a_2 RequestBody params);
}
