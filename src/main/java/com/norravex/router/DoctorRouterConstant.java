/*
 * Declares route path strings for the doctor-side pages. Each is a compile-time String constant
 * and is implicitly public, static and final because it sits in an interface. Every path here
 * starts with /doctor, and the second segment groups pages such as home, mine, practice, community
 * and health. The compiler inlines these values into the classes that reference them, so a changed
 * value only reaches another module after that module is recompiled.
 */
package com.norravex.router;

/**
 * Extending RouterConstant makes its constants reachable through this interface as well. HOME,
 * LOGIN, SET_PWD, MINE_SETTING and ADD_MEMBER_VERIFY are also declared in UserRouterConstant with
 * other values. A class that implements both interfaces and uses one of these names unqualified
 * fails to compile as ambiguous, so write DoctorRouterConstant.HOME and so on.
 */
public interface DoctorRouterConstant extends RouterConstant {

    //首页
    String HOME = "/doctor/home";
    //登录
    String LOGIN = "/doctor/login";
    //设置密码
    String SET_PWD = "/doctor/set_password";
    //开单
    String DOCTOR_PRESCRIPTION = "/doctor/home/prescription";
    //会诊
    String DOCTOR_REMOTE_CONSULTATION = "/doctor/home/remote_consultation";
    //患者信息
    String PATIENT_INFO = "/doctor/practice/patient_info";
    //康宣宝
    String PATIENT_SELF_CHECK = "/doctor/practice/patient_self_check";
    //健康管理
    String PATIENT_INFO_LIST = "/doctor/practice/patient_info_list";
    /**
     * Shares the /doctor/practice group with PATIENT_INFO, PATIENT_SELF_CHECK, PATIENT_INFO_LIST
     * and DOCTOR_SERVER_DETAIL. Its path differs from PATIENT_SELF_CHECK only in the last segment,
     * so the two are easy to swap by mistake.
     */
    String PATIENT_CHECK = "/doctor/practice/patient_check";
    //个人信息
    String DOCTOR_INFO = "/doctor/mine/doctor_info";
    //我的服务
    String DOCTOR_MY_SERVICE = "/doctor/mine/doctor_service";
    //我的订单
    String DOCTOR_MY_ORDER = "/doctor/mine/my_order";
    //我的患者
    String MY_PATIENT = "/doctor/my_patient";
    //我的团队
    String MY_STUDIO = "/doctor/mine/my_studio";
    //我的团队邀请码
    String MY_INVIETE_CODE = "/doctor/my_invite_code";
    //我的团队申请列表
    String DOCTOR_STUDIO_APPLY_LIST = "/doctor/studio_applylist";
    //创建团队
    String CREATE_STUDIO = "/doctor/create_studio";
    //加入团队
    String ADD_STUDIO = "/doctor/add_studo";
    //团队医生信息
    String STUDIO_DOCTOR_INFO = "/doctor/studio_doctor_info";
    //设备管理
    String DOCTOR_DEVICE_MANAGE = "/doctor/mine/device_manage";
    //电子处方
    String E_NOTE = "/doctor/mine/e_note";
    //我的钱包
    String MY_MONEY = "/doctor/mine/my_money";
    //提现
    String WITHDRAW = "/doctor/mine/withdraw";
    //支付明细
    String PAYMENT_DETAILS = "/doctor/mine/payment_details";
    //银行卡列表
    String BANKCARD_LIST = "/doctor/mine/bank_card_list";
    //添加银行卡
    String ADD_BANKCARD = "/doctor/mine/add_bank_card";
    //认证信息
    String CERTIFY = "/doctor/mine/certify";
    //选择所属科室
    String CHOOSE_SECTION = "/doctor/mine/choose_section";
    //选择医院
    String CHOOSE_HOSPITAL = "/doctor/mine/choose_hospital";
    //选择职称
    String CHOOSE_TITLE = "/doctor/mine/choose_title";
    //处方单列表
    String PRESCRIPTION_LIST = "/doctor/mine/prescriptin_list";
    //社区活动详情
    String COMMUNITY_APPLY_ACTIVITY = "/doctor/community/apply";
    //社区报名成功
    String COMMUNITY_AMAIN_PAGE = "/doctor/community/main_page_activity";
    //病例分析
    String DOCTOR_ANALYSER_CASE = "/doctor/analyser_case";
    //三合一
    String COMMUNITY_THREE_TO_ONE = "/doctor/community/three_to_one_device_result";
    //闭幕式选择我的团队
    String COMMUNITY_STUDIO_LIST = "/doctor/community/community_studio_list";
    //闭幕式记者设置
    String MAIN_REPORTER_ANALYSE = "/doctor/community/main_reporter_analyse";
    //选择各科室专家包床
    String SELECT_ORDER_DOCTOR_ACTIVITY = "/doctor/community/select_order_docter_activity";
    //包床记录
    String BED_RECORD_ACTIVITY = "/doctor/community/bed_record_layout";
    //症状分析
    String DOCTOR_ANALYSER_REPORT = "/doctor/home/analyser_report";
    //网页
    String INFORMATION_WEB = "/doctor/information/web";
    //绑定手机号
    String Doctor_MOBILE_PHONE_BIND = "/doctor/mobile_phone_bind";
    //服务详情
    String DOCTOR_SERVER_DETAIL = "/doctor/practice/service_detail";
    //检验报告
    String DOCTOR_CHECK_REPORT = "/doctor/home/check_report";
    //消息列表
    String DOCTOR_MSG = "/doctor/msg";
    //设置页
    String MINE_SETTING = "/doctor/mine/doctor_setting";
    //签约处方管理
    String DOCTOR_PRESCRIPTION_MANAGE = "/doctor/home/prescription_manage";
    //在线问答详情
    String DOCTOR_ONLINE_DETAIL = "/doctor/home/online_detail";
    //更多功能
    String DOCTOR_MORE_INFORMATION = "/doctor/home/more_information";
    //开单引导页
    String DOCTOR_SPLASH = "/doctor/splash";
    //会诊过程页面
    String DOCTOR_CHECKING = "/doctor/checking";
    // 机构详情页
    String OGINIZED_DETAIL = "/doctor/health/orgnized_detail";

    /**
     * Counterpart of UserRouterConstant.ADD_MEMBER_VERIFY, placed under /doctor/health in the same
     * group as OGINIZED_DETAIL. The two values differ, so qualify the name wherever both
     * interfaces are in scope.
     */
    String ADD_MEMBER_VERIFY = "/doctor/health/doctor_add_member_verify";
}
