package com.norravex.common;

import com.norravex.base.eventbus.BaseEvent;

/**
 * Enum constants are single shared instances, so setData stores the payload on that shared
 * constant. A later post of the same constant replaces the earlier payload, which stays attached
 * until then.
 */
public enum UserInfoEvent implements BaseEvent {
    DEVICE_DATA_CHANGED,//连接设备，切换设备
    MEMBER_CHANGED,//家庭成员切换
    UP_DATA_APP,//App更新
    HEALTH_MEMBER_CHANGED,//添加成员
    ADD_DEVICE,//添加设备
    HEALTH_ACTIVITY_ADD_DEVICE,//首次监测跳转添加设备
    LOGIN,//登录
    WECHATLOGIN,//微信登录
    MSG_COUNT_CHANGED,//消息数量
    LOGOUT,//登出
    BUY_OK,//家庭医生购买成功
    APPLY_COUNT,//申请医生的数量
    PENDING_PAY_ORDER,//待付款订单
    CLICK_BANNER,//home点击广告
    RECEIVE_MEASURE_MSG,//消息推送
    RECEIVE_END_ORDER_MSG,
    RECEIVE_MEASURE_MSG_SERVER,//后台方式保存测量数据
    CHANGE_MEMBER,//成员变动

//医生端===================================================================================
    PRESCRIPTION_UPDATE,//处方更新
    HEALTH_HOUSE_ADD_MEMBER,//添加成员成功
    HOUSE_SET_MANAGE_SUCCESS,//设置管理应成功
    DELETE_MEMBER_SUCCESS,//移除成员成功
    SUCCESS_ADD_DEPART_DIEASE,//提交完成
    UPDATA_MEMBER_DATA,//修改诊所成员数据
    TITLE_CHANGE,//修改科室成功
    SEND_CUSTOMER_MSG,
    EXPERT_UPDATE,
    PAY_SUCESS,
    SLECT_PRESCRIPTION,
    SELECT_ONREFRESH,
    PRESCRIPTION_REQUEST_AGREE, PRESCRIPTION_REQUEST_REJECTED,//处方请求同意
    USER_APPLY_PRESCRIPTION,//消息推送给医生用户申请开方
    CHAT_USER_APPLY_PRESCRIPTION,//咨询页面医生向患者申请开方
    CHAT_END_SESSION,
    END_SESSION,
    DOCTORREQUESTEND,
    CHAT_DOCTORREQUESTEND,//医生申请结束订单
    USER_TYPE_IS_ORDER_END_SERVICE,//患者已申请处理
    CHAT_USER_TYPE_IS_ORDER_END_SERVICE,//患者已申请处理
    REFRESH_DATA,//小结刷新
    REFRESH_DATA_HOT_TEAM,//小结刷新
    REFRESH_SYSTEM_MSG,//系统消息刷新
    REFRESH_KF_MSG,//消息提示刷新
    USER_CHANGE,//登录用户变更
    REFRESH_HOSPITAL,//家庭成员刷新
    GET_SM_CODE,//是否获取扫描二维码成功
    REFRESH_HOME,//首页数据刷新
    REFRESH_FINISH,
    REFRESH_MINE,//H5支付成功
    FINISH_CHAT,//关闭聊天界面
    WECHAT_BIND,
    REFRESH_ORDER,//处方列表刷新
    BUY_SINGLE_NOTIFY_USER,//单品购买成功通知用户
    BUY_SERVICE_PACKAGE_NOTIFY_USER,//服务包购买成功通知用户
    LOGIN_SUC,//登入成功后的清除所有activity事件
    GOODS_PAY,//结算页面支付成功事件
    SEL_DOCTOR,                /*选择医生刷新*/
    REFRESH_CHECK,                /*刷新检测数据*/
    HIDE_BOTTOM,
    PRODUCT_PAY_SUC,                /*产品购买成功*/
    REFRESH_PRODUCT,                /*刷新产品列表*/
    BUY_PRODUCT_WITH_COUPON,       /*产品购买带优惠券*/
    REFRESH_ADDR,
    REFRESH,
    GET_DRUG_SUCCESS,
    /**
     * This semicolon ends the constant list, so new constants must go before it.
     */
    ;

    private Object obj;

    @Override
    public UserInfoEvent setData(Object obj) {
        this.obj = obj;
        return this;
    }

    @Override
    public Object getData() {
        return obj;
    }
}
