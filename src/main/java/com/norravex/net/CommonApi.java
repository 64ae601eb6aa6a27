/*
 * Declares the remote endpoints the app calls. Each method sends a caller-built OkHttp RequestBody
 * as the body of a POST to a relative path, and the response comes back through an RxJava
 * Observable. Single results are wrapped in BaseEntity and paged or list results in
 * BaseListEntity. The callers choose the body content type and fields, since every method takes a
 * raw RequestBody and the interface does not check them. Some paths are mapped more than once:
 * member/getMemberByID is read as a DeviceBean list by one method and as a single MemberBean by
 * another, and advisory/getHealthPage backs two methods with identical signatures.
 */
package com.norravex.net;

import com.norravex.base.entity.AppBean;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.business.health.userconfig.HealthHouserMainEntity;
import com.norravex.common.HealthBean;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.entity.AskRecordEntity;
import com.norravex.entity.CheckEntity;
import com.norravex.entity.DeviceBean;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.FurtherConsultationBean;
import com.norravex.entity.MemberBean;
import com.norravex.entity.TaskInfo;
import com.norravex.entity.UserInfoBean;
import com.norravex.entity.WelfareStateEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApi {


    /**
     * 设置用户密码
     */
    @POST("user/resetPassword")
    Observable<BaseEntity<AppBean>> setUserPassword(@Body RequestBody requestBody);

    /**
     * 设置医生密码
     */
    @POST("doctor/resetPassword")
    Observable<BaseEntity<AppBean>> setDoctorPassword(@Body RequestBody requestBody);


    /**
     * 获取验证码 通用
     */
    @POST("register/smsCode6")
    Observable<BaseEntity<BaseEntity>> getSmsCode(@Body RequestBody requestBody);

    /**
     * 获取app最新版本号
     */
    @POST("appUpgrade/getVersion")
    Observable<BaseEntity<AppBean>> getAppNewVersion(@Body RequestBody requestBody);

    /**
     * 设置电话{短信}钉钉推送开关
     */
    @POST("phoneAuthConfig/configUserAuth")
    Observable<BaseEntity<Object>> configUserAuth(@Body RequestBody requestBody);

    /**
     * 获取问题解答内容
     */
    @POST("doctor/getQuestionsAnswers")
    Observable<BaseListEntity<AskRecordEntity>> getQuestionsAnswers(@Body RequestBody requestBody);

    /**
     * 问诊记录
     */
    @POST("orderUseRecord/getInterrogationRecord")
    Observable<BaseListEntity<AskRecordEntity>> getInterrogationRecord(@Body RequestBody requestBody);

    /**
     * 获取问卷列表
     */
    @POST("member/getMemberCheckIteml")
    Observable<BaseListEntity<CheckEntity>> getCheckList(@Body RequestBody requestBody);

    /**
     * 绑定设备(微动)-搜索设备后获取用户列表
     */
    @POST("member/getMemberByID")
    Observable<BaseListEntity<DeviceBean>> getDeviceListByMemberId(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @POST("member/getMemberByID")
    Observable<BaseEntity<MemberBean>> getMemberInfoById(@Body RequestBody requestBody);

    /**
     * 成员管理-添加用户
     */
    @POST("doctorMember/uploadMember")
    Observable<BaseEntity<MemberBean>> addPatient(@Body RequestBody requestBody);

    /**
     * 扫描用户卡添加用户
     */
    @POST("user/scanQRCode")
    Observable<BaseEntity<MemberBean>> bindPatient(@Body RequestBody requestBody);

    /**
     * 绑定销售的设备,扫描设备
     */
    @POST("device/scanDeviceQrCode")
    Observable<BaseEntity<Object>> bindSaleCard(@Body RequestBody requestBody);

    /**
     * 快速问诊二维码扫码
     */
    @POST("quickConsultationOrder/scanOrderNumberQrCode")
    Observable<BaseEntity<Object>> scanOrderNumberQrCode(@Body RequestBody requestBody);

    /**
     * 寿险产品：售出卡扫描二维码
     */
    @POST("goodsOrder/scanGoodsOrderNumberQrCode")
    Observable<BaseEntity<Object>> scanGoodsOrderQrCode(@Body RequestBody requestBody);

    /**
     * 获取健康管理资讯
     */
    @POST("advisory/getHealthPage")
    Observable<BaseListEntity<HealthNewsViewBinder.HealthNews>> getHealthNews(@Body RequestBody requestBody);

    /**
     * 获取我购买的药品记录
     */
    @POST("user/getAllDrugRecords")
    Observable<BaseListEntity<FurtherConsultationBean>> getAllDrugRecords(@Body RequestBody requestBody);

    /**
     * 医生发布的处方记录
     */
    @POST("doctor/getUserDrugRecords")
    Observable<BaseListEntity<FurtherConsultationBean>> getUserDrugRecords(@Body RequestBody requestBody);

    /**
     * 获取报告评论列表之（福利状态）
     */
    @POST("user/queryUserCommentList")
    Observable<BaseListEntity<WelfareStateEntity>> getWelfareState(@Body RequestBody requestBody);

    /**
     * 获取健康管理列表
     */
    @POST("advisory/getHealthPage")
    Observable<BaseListEntity<HealthNewsViewBinder.HealthNews>> getHealthNewsList(@Body RequestBody requestBody);

    /**
     * 获取系统信息类型列表
     */
    @POST("informationType/selectPageAll")
    Observable<BaseListEntity<HealthBean>> selectPageAll(@Body RequestBody requestBody);

    /**
     * 获取健康之家
     */
    @POST("user/getHealthHome")
    Observable<BaseEntity<HealthHouserMainEntity>> getHealthHoustMainData(@Body RequestBody requestBody);

    /**
     * 获取自己的任务信息
     */
    @POST("doctor/getTaskInfo")
    Observable<BaseEntity<TaskInfo>> getTaskInfo(@Body RequestBody requestBody);

    /**
     * 获取客户经理列表
     */
    @POST("customerService/getServerList")
    Observable<BaseListEntity<UserInfoBean>> getServerUserList(@Body RequestBody requestBody);

    /**
     * 添加收藏
     */
    @POST("user/addAttention")
    Observable<BaseEntity<Object>> addAttention(@Body RequestBody requestBody);

    /**
     * 取消收藏
     */
    @POST("user/cancelAttention")
    Observable<BaseEntity<Object>> cancelAttention(@Body RequestBody requestBody);

    /**
     * 申请志工
     */
    @POST("orderInfo/addOrderVolunteer")
    Observable<BaseEntity<Object>> addVolunteer(@Body RequestBody requestBody);

    /**
     * 获取关注列表
     */
    @POST("user/userAttentionList")
    Observable<BaseEntity<Object>> getCollectList(@Body RequestBody requestBody);

    /**
     * 获取订单详情
     */
    @POST("orderInfo/getOrderDetail")
    Observable<BaseEntity<FollowUpBean>> getOrderDetail(@Body RequestBody requestBody);

    /**
     * 提交帮助历史
     */
    @POST("user/addFeedback")
    Observable<BaseEntity<AppBean>> requestHelp(@Body RequestBody requestBody);

    /**
     * 新增阅读量
     */
    @POST("advisory/addReads")
    Observable<BaseEntity<AppBean>> addRead(@Body RequestBody requestBody);

    /**
     * 解散舞团
     */
    @POST("wdStudio/del")
    Observable<BaseEntity> disSolveStudio(@Body RequestBody requestBody);

}
