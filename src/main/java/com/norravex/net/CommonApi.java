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

import retrofit2.b.a_2;
import retrofit2.b.n;

/**
 * Every call here takes a single RequestBody and returns an RxJava Observable. Nothing is sent
 * until that Observable is subscribed.
 */
public interface CommonApi {


    /**
     * 设置用户密码
     */
    @n("user/resetPassword")
    Observable<BaseEntity<AppBean>> setUserPassword(@a_2 RequestBody requestBody);

    /**
     * 设置医生密码
     */
    @n("doctor/resetPassword")
    Observable<BaseEntity<AppBean>> setDoctorPassword(@a_2 RequestBody requestBody);


    /**
     * 获取验证码 通用
     */
    @n("register/smsCode6")
    Observable<BaseEntity<BaseEntity>> getSmsCode(@a_2 RequestBody requestBody);

    /**
     * 获取app最新版本号
     */
    @n("appUpgrade/getVersion")
    Observable<BaseEntity<AppBean>> getAppNewVersion(@a_2 RequestBody requestBody);

    /**
     * 设置电话{短信}钉钉推送开关
     */
    @n("phoneAuthConfig/configUserAuth")
    Observable<BaseEntity<Object>> configUserAuth(@a_2 RequestBody requestBody);

    /**
     * 获取问题解答内容
     */
    @n("doctor/getQuestionsAnswers")
    Observable<BaseListEntity<AskRecordEntity>> getQuestionsAnswers(@a_2 RequestBody requestBody);

    /**
     * 问诊记录
     */
    @n("orderUseRecord/getInterrogationRecord")
    Observable<BaseListEntity<AskRecordEntity>> getInterrogationRecord(@a_2 RequestBody requestBody);

    /**
     * 获取问卷列表
     */
    @n("member/getMemberCheckIteml")
    Observable<BaseListEntity<CheckEntity>> getCheckList(@a_2 RequestBody requestBody);

    /**
     * 绑定设备(微动)-搜索设备后获取用户列表
     */
    @n("member/getMemberByID")
    Observable<BaseListEntity<DeviceBean>> getDeviceListByMemberId(@a_2 RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @n("member/getMemberByID")
    Observable<BaseEntity<MemberBean>> getMemberInfoById(@a_2 RequestBody requestBody);

    /**
     * 成员管理-添加用户
     */
    @n("doctorMember/uploadMember")
    Observable<BaseEntity<MemberBean>> addPatient(@a_2 RequestBody requestBody);

    /**
     * 扫描用户卡添加用户
     */
    @n("user/scanQRCode")
    Observable<BaseEntity<MemberBean>> bindPatient(@a_2 RequestBody requestBody);

    /**
     * 绑定销售的设备,扫描设备
     */
    @n("device/scanDeviceQrCode")
    Observable<BaseEntity<Object>> bindSaleCard(@a_2 RequestBody requestBody);

    /**
     * 快速问诊二维码扫码
     */
    @n("quickConsultationOrder/scanOrderNumberQrCode")
    Observable<BaseEntity<Object>> scanOrderNumberQrCode(@a_2 RequestBody requestBody);

    /**
     * 寿险产品：售出卡扫描二维码
     */
    @n("goodsOrder/scanGoodsOrderNumberQrCode")
    Observable<BaseEntity<Object>> scanGoodsOrderQrCode(@a_2 RequestBody requestBody);

    /**
     * 获取健康管理资讯
     */
    @n("advisory/getHealthPage")
    Observable<BaseListEntity<HealthNewsViewBinder.HealthNews>> getHealthNews(@a_2 RequestBody requestBody);

    /**
     * 获取我购买的药品记录
     */
    @n("user/getAllDrugRecords")
    Observable<BaseListEntity<FurtherConsultationBean>> getAllDrugRecords(@a_2 RequestBody requestBody);

    /**
     * 医生发布的处方记录
     */
    @n("doctor/getUserDrugRecords")
    Observable<BaseListEntity<FurtherConsultationBean>> getUserDrugRecords(@a_2 RequestBody requestBody);

    /**
     * 获取报告评论列表之（福利状态）
     */
    @n("user/queryUserCommentList")
    Observable<BaseListEntity<WelfareStateEntity>> getWelfareState(@a_2 RequestBody requestBody);

    /**
     * 获取健康管理列表
     */
    @n("advisory/getHealthPage")
    Observable<BaseListEntity<HealthNewsViewBinder.HealthNews>> getHealthNewsList(@a_2 RequestBody requestBody);

    /**
     * 获取系统信息类型列表
     */
    @n("informationType/selectPageAll")
    Observable<BaseListEntity<HealthBean>> selectPageAll(@a_2 RequestBody requestBody);

    /**
     * 获取健康之家
     */
    @n("user/getHealthHome")
    Observable<BaseEntity<HealthHouserMainEntity>> getHealthHoustMainData(@a_2 RequestBody requestBody);

    /**
     * 获取自己的任务信息
     */
    @n("doctor/getTaskInfo")
    Observable<BaseEntity<TaskInfo>> getTaskInfo(@a_2 RequestBody requestBody);

    /**
     * 获取客户经理列表
     */
    @n("customerService/getServerList")
    Observable<BaseListEntity<UserInfoBean>> getServerUserList(@a_2 RequestBody requestBody);

    /**
     * 添加收藏
     */
    @n("user/addAttention")
    Observable<BaseEntity<Object>> addAttention(@a_2 RequestBody requestBody);

    /**
     * 取消收藏
     */
    @n("user/cancelAttention")
    Observable<BaseEntity<Object>> cancelAttention(@a_2 RequestBody requestBody);

    /**
     * 申请志工
     */
    @n("orderInfo/addOrderVolunteer")
    Observable<BaseEntity<Object>> addVolunteer(@a_2 RequestBody requestBody);

    /**
     * 获取关注列表
     */
    @n("user/userAttentionList")
    Observable<BaseEntity<Object>> getCollectList(@a_2 RequestBody requestBody);

    /**
     * 获取订单详情
     */
    @n("orderInfo/getOrderDetail")
    Observable<BaseEntity<FollowUpBean>> getOrderDetail(@a_2 RequestBody requestBody);

    /**
     * 提交帮助历史
     */
    @n("user/addFeedback")
    Observable<BaseEntity<AppBean>> requestHelp(@a_2 RequestBody requestBody);

    /**
     * 新增阅读量
     */
    @n("advisory/addReads")
    Observable<BaseEntity<AppBean>> addRead(@a_2 RequestBody requestBody);

    /**
     * 解散舞团
     */
    @n("wdStudio/del")
    Observable<BaseEntity> disSolveStudio(@a_2 RequestBody requestBody);

}
