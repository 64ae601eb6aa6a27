/*
 * Lists route path strings for the user-side pages as implicit public static final String
 * constants. They are grouped mostly by the second path segment, such as home, health, family,
 * mine and service. Every path except GO_USER_DOCTOR_ANALYSER starts with /user.
 */
package com.norravex.router;

public interface UserRouterConstant extends RouterConstant {
    //首页
    String HOME = "/user/home";
    //登录
    String LOGIN = "/user/login";
    //健康屋
    String HOME_HEALTH_HOUSE = "/user/home_health_house";
    //设置密码
    String SET_PWD = "/user/set_password";
    //家庭成员列表
    String HEALTH_FAMILY_MEMBERS = "/user/health/family_members";
    //设置管理员
    String SET_MEMBER_MANANGER = "/user/set_member_manager";
    //绑定朋友
    String MINE_BIND_FRIEND = "/user/family/bind_friend";
    //处方订单支付确认
    String MINE_PRESCRIPTION_PAY_CONFIRM = "/user/prescription/pay";
    //选择医院（找医生）
    String HOME_SELECT_HOSPITAL = "/user/home/select_hospital";
    //选择疾病（找医生）
    String HOME_SELECT_DISEASES = "/user/home/select_diseases";
    //选择内容
    String HOME_SELECT_CONTENT = "/user/home/select_content";
    //图文问诊专家列表
    String HOME_EXPERT_LIST = "/user/home/expert_list";
    //图文问诊家庭医生列表
    String HOME_FAMILY_DOCTOR = "/user/home/family_doctor";
    //私人医生
    String HOME_PRIVATE_DOCTOR = "/user/home/private_doctor";
    //搜索结果医生详情
    String HOME_DOCTOR_DETAIL = "/user/home/doctor_detail";
    //查房预约列表
    String HOME_FOLLOWUP_LIST = "/user/home/followup_list";
    //消息列表
    String HOME_MESSAGE = "/user/home/message";
    //搜索
    String HOME_SEARCH = "/user/home/search";
    //用户引导页
    String USER_SPLASH = "/user/splash";
    //搜索团队
    String HOME_SEARCH_TEAM = "/user/home/search_team";
    //选择团队
    String HOME_SELECT_TEAM = "/user/home/select_team";
    //家庭成员申请列表
    String MINE_FAMILY_APPLY_LIST = "/user/family/apply_list";
    //我的地址(弃用)
    @Deprecated
    String MINE_MY_ADDRESS = "/user/mine/my_address";
    //新增收获地址
    String MINE_ADD_ADDRESS = "/user/mine/add_address";
    //基础设置
    String MINE_SETTING = "/user/mine/setting";
    //24小时问医生
    String HOME_ASK_MED = "/user/service/ask_med";
    //支付界面
    String HOME_PAY = "/user/home/pay";
    //医生头像列表
    String HOME_PIC_DETALIS = "/user/home/doctor_pic";
    //友情链接
    String HOME_USER_LINK = "/user/home/user/link";
    //绑定手机号
    String USER_MOBILE_PHONE_BIND = "/user/mobile_phone_bind";
    //我的关注列表
    String MINE_FOCUS_LIST = "/user/mine/focus_list";
    // 选择照护人
    String FAST_SELECT_MEMBER_ACTIVITY = "/user/health/select_member_activity";
    // 快速问诊
    String FAST_INQUIRY = "/user/home/fast_inquiry";
    // 添加家庭成员认证
    String ADD_MEMBER_VERIFY = "/user/health/user_add_member_verify";
    // 跳转到成员管家
    String MEMBER_SELECT_ACTIVITY = "/user/health/member_select_activity";

    String HOME_CHECK_LIST = "/user/home/checklist";

    String HOME_ONEYUAN_ASK = "/user/home/oneyuan_ask";
    //门诊页面 中心列表
    String HOME_CENTER_LIST = "/user/home/center_list";
    //门诊页面 专科列表
    String HOME_DEPARTMENT_LIST = "/user/home/department_list";
    // 门诊页面 专家列表
    String HOME_DOCTOR_LIST = "/user/home/doctor_list";
    // 门诊预约 确认页面
    String HOME_HOSPITAL_DETAIL = "/user/home/hospital_detail";
    // 我的预约列表
    String MINE_FOLLOWUP_ORDER = "/user/mine/follow_order";

    /**
     * The only path here outside /user. Its first segment is /go, which puts it in a different
     * top-level group from every other constant in this interface.
     */
    String GO_USER_DOCTOR_ANALYSER = "/go/user/doctor/analyser";

    //服务包详情
    String SERVICE_PACKAGE_DETAIL = "/user/service/service_detail";

    //服务咨询包详情
    String SERVICE_PACKAGE_ASK_DETAIL = "/user/service/service_ask_detail";



    /**
     * Sits directly under /user with no second grouping segment, as do LOGIN, SET_PWD, USER_SPLASH
     * and USER_CERTIFY.
     */
    String HOUSER_MEMBER_LIST = "/user/houser_member_list";
    //我的优惠券
    String MY_COUPON_ACTIVITY = "/user/mine/my_coupon_activity";

    /**
     * Lives in the /user/home group with HOME_DEPARTMENT_LIST and HOME_DOCTOR_LIST, although its
     * name lacks the HOME_ prefix; USEFUL below is the same.
     */
    String HOSPITAL_DEPART_DIS_LIST = "/user/home/hospital_depart_diease_list";

    String USEFUL = "/user/home/useful";

    /**
     * Differs from DoctorRouterConstant.CERTIFY in both name and path, so neither hides the other.
     */
    String USER_CERTIFY = "/user/certify";
}
