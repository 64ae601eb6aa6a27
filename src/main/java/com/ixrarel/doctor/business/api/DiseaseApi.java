/*
 * Declares the remote endpoints the doctor app calls for chronic-disease care. These cover
 * follow-up records and indicator details; service-package orders, including creating, price
 * trial, renewal, cancelling, signing, following up and finishing them; bound and recommended
 * doctors; health-report templates and report details; device pre-orders; and a config lookup by
 * name. Every method is a POST that sends a RequestBody the caller has already built as the whole
 * request body, so callers encode the fields themselves. Results come back as RxJava Observables
 * wrapping a BaseEntity for one object or a BaseListEntity for a list, except getReportList, which
 * returns ReportRespData directly. The methods share no state here and impose no call order of
 * their own.
 */
package com.ixrarel.doctor.business.api;

import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.ixrarel.doctor.bean.dialog.DueToBean;
import com.ixrarel.doctor.business.diss.bean.AllDiseaseThemeBean;
import com.ixrarel.doctor.business.diss.bean.BoundDoctorBean;
import com.ixrarel.doctor.business.diss.bean.CompanyWdStudioBean;
import com.ixrarel.doctor.business.diss.bean.DiseaseOrderDetailsBean;
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean;
import com.ixrarel.doctor.business.diss.bean.DiseaseScreeningDetailBean;
import com.ixrarel.doctor.business.diss.bean.DoctorsAndServiceBean;
import com.ixrarel.doctor.business.diss.bean.LentivirusBean;
import com.ixrarel.doctor.business.diss.bean.OrderListBean;
import com.ixrarel.doctor.business.diss.bean.OrderSuccessBean;
import com.ixrarel.doctor.business.diss.bean.RenewalOrderBean;
import com.ixrarel.doctor.business.diss.bean.SlowData;
import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO;
import com.ixrarel.doctor.business.report.bean.ReportDetailsData;
import com.ixrarel.doctor.business.report.bean.ReportRespData;
import com.ixrarel.doctor.business.report.bean.ReportTemplateData;
import com.ixrarel.doctor.business.risk.bean.FollowUpData;
import com.ixrarel.doctor.business.risk.bean.PointerDetailsData;
import com.ixrarel.doctor.business.risk.bean.RiskDetailsData;
import com.ixrarel.doctor.business.risk.bean.RiskFollowData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime and resolves each path relative to the base URL
 * given to its builder. Because no path starts with a slash, each is appended to the base URL's
 * path, and Retrofit requires that base URL to end in a slash. Returning Observable needs an
 * RxJava call adapter registered on that Retrofit instance. The request is sent only on subscribe,
 * and again on each later subscription, so subscribing twice to createOrderByDoctor, renewalOrder
 * or cancelOrder repeats that request. Endpoints typed BaseEntity<Object> or BaseEntity<Boolean>
 * carry no richer payload to read.
 */
public interface DiseaseApi {
    /**
     * 获取指标详情
     */
    @POST("whcFollowRecord/indicationDetail")
    Observable<BaseEntity<PointerDetailsData>> getIndicationDetail(@Body RequestBody requestBody);
    /**
     * 获取慢病随访项目列表
     */
    @POST("whcFollowRecord/followDetail")
    Observable<BaseListEntity<FollowUpData>> getFollowDetail(@Body RequestBody requestBody);
    /**
     * 医生下单
     */
    @POST("cdp/createOrderByDoctor")
    Observable<BaseEntity<OrderSuccessBean>> createOrderByDoctor(@Body RequestBody requestBody);
    /**
     * 取消订单
     */
    @POST("cdp/cancelOrder")
    Observable<BaseEntity<Object>> cancelOrder(@Body RequestBody requestBody);
    /**
     * 签收订单
     */
    @POST("cdp/signOrder")
    Observable<BaseEntity<Object>> signOrder(@Body RequestBody requestBody);
    /**
     * 跟进订单
     */
    @POST("cdp/followOrder")
    Observable<BaseEntity<Object>> followOrder(@Body RequestBody requestBody);

    /**
     * 完成订单服务
     */
    @POST("cdpod/finishOrderService")
    Observable<BaseEntity<Object>> finishOrderService(@Body RequestBody requestBody);

    /**
     * 获取慢病指数数据
     */
    @POST("cdp/chronicIndex")
    Observable<BaseEntity<LentivirusBean>> getChronicIndex(@Body RequestBody requestBody);
    /**
     * 我照护的详情
     */
    @POST("cdp/getHealthCheckDetail")
    Observable<BaseEntity<VipHealthCheckDtoDTO>> getHealthCheckDetail(@Body RequestBody requestBody);
    /**
     * 提交解读报告
     */
    @POST("digitalHealthReportResult/interpretReport")
    Observable<BaseEntity<Boolean>> getInReport(@Body RequestBody requestBody);
    /**
     * 我服务的服务包列表
     */
    @POST("cdp/getPackageOrderList")
    Observable<BaseListEntity<OrderListBean>> getPackageOrderList(@Body RequestBody requestBody);
    /**
     * 医生包月和包年续费到期
     * */
    @POST("memberServiceCard/doctorExpireCall")
    Observable<BaseListEntity<DueToBean>> getDoctorExpireCall(@Body RequestBody requestBody);

    /**
     * 创建续单订单
     */
    @POST("cdp/renewalOrder")
    Observable<BaseEntity<RenewalOrderBean>> renewalOrder(@Body RequestBody requestBody);



    /**
     * 获取公司的慢病主题列表
     */
    @POST("cdp/getCompanyThemeList")
    Observable<BaseListEntity<AllDiseaseThemeBean>> getCompanyThemeList(@Body RequestBody requestBody);
    /**
     * cdp订单搜索
     */
    @POST("cdp/selectOrderList")
    Observable<BaseListEntity<OrderListBean>> selectOrderList(@Body RequestBody requestBody);

    /**
     * 获取绑定的医生
     */
    @POST("theme/product/order/boundDoctor")
    Observable<BaseEntity<BoundDoctorBean>> boundDoctor(@Body RequestBody requestBody);

    /**
     * 绑定推荐医生
     */
    @POST("cdp/addRecommender")
    Observable<BaseEntity<Object>> addRecommender(@Body RequestBody requestBody);

    /**
     * 获取风险跟进列表
     */
    @POST("whcFollowRecord/listByPage")
    Observable<BaseListEntity<RiskFollowData>> getRiskFollow(@Body RequestBody requestBody);

    /**
     * 获取风险跟进详情
     */
    @POST("whcFollowRecord/detail")
    Observable<BaseEntity<RiskDetailsData>> getRiskDetails(@Body RequestBody requestBody);
    /**
     * 提交风险跟进
     */
    @POST("whcFollowRecord/follow")
    Observable<BaseEntity<Boolean>> getRecordFollow(@Body RequestBody requestBody);

    /**
     * 获取订单详情
     */
    @POST("cdp/getPackageOrderDetail")
    Observable<BaseEntity<DiseaseOrderDetailsBean>> orderDetails(@Body RequestBody requestBody);
    /**
     * 获取服务包详情
     */
    @POST("cdp/getPackageDetail")
    Observable<BaseEntity<DiseasePackageListBean>> getPackageDetail(@Body RequestBody requestBody);
    /**
     * 下单试算
     */
    @POST("cdp/calculatePrepayPrice")
    Observable<BaseEntity<String>> calculatePrepayPrice(@Body RequestBody requestBody);
    /**
     * 获取服务包列表
     */
    @POST("cdp/getPackageList")
    Observable<BaseListEntity<DiseasePackageListBean>> getDiseasePackageList(@Body RequestBody requestBody);
    /**
     * 获取卡项列表
     */
    @POST("cdp/getWhcServiceCard")
    Observable<BaseEntity<SlowData>> getWhcServiceCard(@Body RequestBody requestBody);
    /**
     *惯用签约医生
     */
    @POST("doctor/getDoctorsAndServp")
    Observable<BaseEntity<DoctorsAndServiceBean>> getDoctorsAndServp(@Body RequestBody requestBody);
    /**
     * 获取慢病详情数据
     */
    @POST("theme/product/order/detail")
    Observable<BaseEntity<DiseaseScreeningDetailBean>> getDiseaseScreeningOrderInfo(@Body RequestBody clientRequestBody);
    /**
     * 获取公司自己的wd
     */
    @POST("doctor/cdp/getCompanyWdStudio")
    Observable<BaseListEntity<CompanyWdStudioBean>> getCompanyWdStudio(@Body RequestBody clientRequestBody);
    /**
     * 获取标准化报告模板列表
     */
    @POST("digitalHealthReportTemplate/listByPage")
    Observable<BaseListEntity<ReportTemplateData>> getTemplateList(@Body RequestBody requestBody);
    /**
     * 删除标准化报告模板
     */
    @POST("digitalHealthReportTemplate/delete")
    Observable<BaseEntity<Boolean>> getTemplateDelete(@Body RequestBody requestBody);
    /**
     * 保存标准化报告模板
     */
    @POST("digitalHealthReportTemplate/save")
    Observable<BaseEntity<Boolean>> getTemplateSave(@Body RequestBody requestBody);
    /**
     * 我服务的报告详情
     */
    @POST("memberDigitalHealthService/reportDetail")
    Observable<BaseEntity<ReportDetailsData>> getReportDetail(@Body RequestBody requestBody);

    /**
     * 获取慢病服务卡
     */
    @POST("cdp/getWhgServiceCard")
    Observable<BaseEntity<SlowData>> getSlowList(@Body RequestBody requestBody);

    /**
     * 获取报告列表
     */
    @POST("digitalHealthReport/appList")
    Observable<ReportRespData> getReportList(@Body RequestBody requestBody);

    /**
     * 获取配置项
     */
    @POST("sysConfig/getByName")
    Observable<BaseEntity<String>> getByName(@Body RequestBody requestBody);
    /**
     * 获取随访二维码
     */
    @POST("whcFollowRecord/qrCode")
    Observable<BaseEntity<Boolean>> getFollowQrCode(@Body RequestBody requestBody);

    /**
     * 设备预约订单列表
     */
    @POST("cdpod/preDeviceOrder")
    Observable<BaseListEntity<OrderListBean>> preDeviceOrder(@Body RequestBody requestBody);

}
