/*
 * Centralises the server addresses the doctor app calls: a base URL and an H5 URL read from
 * RetrofitManager when the class is first initialised, plus nested groups of endpoint paths.
 * getUrl joins the base URL, the fixed segment "cat/" and a relative path, and logs the result.
 * Only SYSTEM_URL.UPLOAD and one OTHER_URL entry carry a host themselves. All groups except
 * OTHER_URL are package-private, so code outside this package can reach only OTHER_URL,
 * SERVER_H5_RELEASE and getUrl.
 */
package com.ixrarel.doctor.http;

import android.util.Log;

import com.norravex.net.RetrofitManager;

public class NetConfig {

    /**
     * Read once during static initialisation, so the base stays fixed for the life of the loaded
     * class.
     */
    private static final String SERVER_RELEASE = RetrofitManager.getBaseUrl();
    /**
     * Static fields initialise in declaration order, so this copy works only because
     * SERVER_RELEASE is declared above it; declared first, it would read null.
     */
    private static final String SERVER_UPLOAD_RELEASE = SERVER_RELEASE;
    /**
     * Public, unlike the other base values, and also read only once at class initialisation.
     */
    public static final String SERVER_H5_RELEASE = RetrofitManager.getH5Url();
    static final int type=1;


    private static String getServer() {
        // Adds the fixed "cat/" segment by plain concatenation, so the base URL must end with a
        // slash for the result to be a valid path.
        return SERVER_RELEASE + "cat/";
    }

    private static String getUploadServer() {
        return SERVER_UPLOAD_RELEASE;
    }

    /**
     * Builds base + "cat/" + path twice, once for the error-level log and once for the return.
     * Example: with base B, getUrl(USER_URL.LOGIN) returns B + "cat/doctor/login3_V2". Values that
     * already hold a host, such as OTHER_URL.GET_ELETOKEN, should not be passed here.
     */
    public static String getUrl(String path) {
        Log.e("请求路径", getServer() + path);
        return getServer() + path;
    }
    ///////////////////////////////////////////////////////////////////////////
    // 系统相关
    ///////////////////////////////////////////////////////////////////////////

    static class SYSTEM_URL {
        /**
         * Not a compile-time constant, so it is computed when SYSTEM_URL is first initialised and
         * already includes the upload base. Unlike the other paths it is complete and should not
         * go through getUrl.
         */
        static final String UPLOAD = getUploadServer() + "file/upload/uploadAPP";
        //绑定患者和工号
        static final String BIND_NUMBER = "user/bindNumber";
        static final String CHAT_GET_USER_FROM_RY = "chat/getUserFromRY";
        static final String SEND_SMS = "doctor/sendSMS";
    }

    ///////////////////////////////////////////////////////////////////////////
    // 医院、药店相关
    ///////////////////////////////////////////////////////////////////////////

    static class HOSPITAL_URL {
        static final String GET_HOSPITAL = "hospital/getPageAPP";
        static final String GET_DEPARTMENT = "department/getPageAPP";
        static final String GET_DOCTOR_TITLE = "doctorTitle/getPageAPP";
        /**
         * Served by the prescribe controller rather than doctorTitle, so the two title lists come
         * from different endpoints.
         */
        static final String GET_DOCTOR_TITLE2 = "prescribe/getDoctorTileList";
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户模块
    ///////////////////////////////////////////////////////////////////////////
    static class USER_URL {
        static final String LOGIN="doctor/login3_V2";
        //检查用户是否已绑定微信
        static final String CHECK_BY_WEIXIN="doctor/checkBywx";
        //补充/修改用户个人信息(注册及维护)
        static final String MODIFY_USER_INFO = "doctor/modifyDoctorBaseInfo";
        static final String UPDATE_USER_INFO = "doctor/updateUserInfo";
        static final String SET_CURRENT_ORDER = "orderInfo/setCurrentOrder";
    }
    /**
     * APPLY_WITHDRAW here and in TAX_URL share a name but point to different paths, while
     * GET_MY_ACHIEVE has the same path in both classes; qualify these constants by class when
     * using them.
     */
    static class DATA_URL {
        /**
         * Uses the orderInfo controller and is separate from TAX_URL.BIND_BANK_CARD, which uses
         * withdrawAccount.
         */
        static final String BAND_BANK_CARD="orderInfo/bandCard";
        //提现申请
        static final String APPLY_WITHDRAW="applyWithdrawals/uploadInfo";

        static final String GET_STUDIO_HOSPITAL_LIST="hospital/getWdStudioHospital";
        //工作室全部疾病专家列表
        static final String GET_DOCTOR_DISEASE = "doctor/getDoctorStudioByDisease";
        //最近处方列表
        static final String CHUFLIST="prescription/getDoctorPrescriptionPage";
        //获取健康检测目录列表
        static final String GET_SERVICE_LIST="serv/getPageAPP";
        //院长专家自测答题
        static final String GET_SELF_TEST_FOR_DOCTOR = "paper/getSelfTestForDoc";
        //工作室问诊提醒
        static final String GET_CONTENT = "wdStudio/getMsgNum";
        //工作室医生列表
        static final String GET_ALL_WDSTUDIO = "doctor/getAllWdStudio";
        static final String GET_HOSPITAL_LIST_BY_SELECT="hospital/getHospitalForSelect";
        static final String GET_DOCTOR_SERVP = "doctor/getDoctorsAndServp";
        static final String GET_ALL_STUDDIO="doctor/getAllWdStudioCondition";
        static final String GET_BANNER_PAGE="banner/getBannerPage";//banneer
        //专家认证
        static final String EXPERT_APPLY = "expertApply/uploadInfo";
        static final String EXPERT_APPLY_RESOURCE = "expertApply/getLastExpertApply";//获取最新一条数据
        //未完成订单
        static final String GET_PAGEAPP="orderInfo/getPageAPP";
        //广告
        static final String ADVERTISINGSPACE="advertisementManager/clientSearchAdvertisement";
        //常见疾病
        static final String GET_HOT_DISEASE_LIST="hotDisease/getHotDiseaseList";
        //开方检查
        static final String CHECK_CAN_ENDING="orderUseRecord/checkCanEnding";
        static final String ORDER_END_DIAGNOSIS="orderUseRecord/endDiagnosis";
        static final String GET_DOCTOR_SEARCH_CONDITION="doctor/getDoctorSearchCondition";
        static final String GET_ORDER_DETAIL="orderInfo/getOrderDetail";
        static final String GET_DOCTOR_DETAIL="doctor/getDetail";
        static final String GET_HOTDEPARTMENT_BY_SERVICETYPE="department/getHotDepartmentByServiceType";
        static final String GET_TRADE_DETAIL="tradeDetail/getPageAPP";
        static final String GET_MY_ACHIEVE="doctor/myAchieve";//获取个人医生接诊信息
        static final String GET_PATIENT_LIST="doctor/getPatient";
        static final String GET_BANK_CARD_LIST="orderInfo/getBankCard";
        static final String VIDEO_GET="imageReport/getPageAPPForDoctor";


        //在线咨询
        static final String QUICKCONSULTATION_GETPAGEAPP="quickConsultation/getPageApp";
        static final String QUICKCONSULTATION_GETDETAIL="quickConsultation/getDetail";
        //健康体检
        static final String PHYSICALBUSINESS_GETPAGEAPP="physicalBusiness/getPageApp";
        static final String PHYSICALBUSINESS_GETHEALTHDETAIL="physicalBusiness/getHealthDetail";
        //体质监测
        static final String PHYSICAL_GETPAGEAPP="physical/getPageApp";
        static final String PHYSICAL_GETPHYSICALDETAIL="physical/getPhysicalDetail";
        /**
         * Paths differ in case between getPageAPP and getPageApp across controllers; keep each
         * string exactly as written, since the path text is sent unchanged.
         */
        static final String HEALTHCHECK_GETPAGEAPP="healthCheck/getPageApp";
        static final String HEALTHCHECK_GETDETAIL="healthCheck/getDetail";
        //套餐
        static final String HOSPITALPKG_GETMYHOSPITAL="hospitalPkg/getMyHospital";//套餐
        static final String HOSPITALPKGORDER_GETCHECKORGLIST="hospitalPkgOrder/getCheckOrgList";//套餐
        //风险评估
        static final String HEALTHRISKTYPE_GETALLTYPELIST="healthRiskType/getAllTypeList";
        // 健康导航
        static final String HEALTHCHECK_NEARBYHOSPITALS="hospitalGeo/getNearbyHospitals";
        //急速问诊
        static final String QUICKCONSULTATIONHOSPITAL="quickConsultationHospital/getPageApp";
        static final String QUICKCONSULTATIONDOCTOR_LIST="quickConsultationDoctor/getPageApp";
        static final String QUICKCONSULTATIONDOCTOR_DETAIL="quickConsultationDoctor/getDoctorDetail";

        static final String UPLOAD_SERVICE_INFO="serv/uploadInfo";
    }
    ///////////////////////////////////////////////////////////////////////////
    // 工作室模块
    ///////////////////////////////////////////////////////////////////////////
    static class STUDIO_URL {
        static final String GET_STUDIO_SEARCH_CONDITION = "wdStudio/getStudioSearchCondition";
        static final String GET_STUDIO_LIST = "wdStudio/getListByPage";
        static final String GET_STUDIO_TYPE = "wdStudioType/getTypeList";
        static final String GET_STUDIO_TAG = "wdStudioLable/getLableList";

        static final String CREATE_STUDIO = "wdStudio/add";
        static final String MOD_STUDIO = "wdStudio/mod";
        static final String DEL_STUDIO = "wdStudio/del";
        static final String ADD_STUDIO_TAG = "wdStudioLable/add";
        static final String DEL_STUDIO_TAG = "wdStudioLable/del";
        static final String DELETE_DOCTOR = "wdStudio/delDoctor";

        static final String GET_APPLY_LIST = "wdStudio/getApplyListPage";
        /**
         * The constant is named as a state change, but it targets the apply-verification action on
         * wdStudio.
         */
        static final String MODIFY_STATE = "wdStudio/verifyApply";
        static final String GET_APPLY_CONTENT = "wdStudio/getApplyContent";
    }


    ///////////////////////////////////////////////////////////////////////////
    // 其他
    ///////////////////////////////////////////////////////////////////////////
    static class TAX_URL {
        //院长查看国税审核结果
        static final String CHECK_IS_AUTH_GD="doctor/gdAuditResult";
        //无登录设置提现密码流程接口
        static final String SET_OR_UPDATE_TX_PWD="doctor/updateIdCardAndPassword";
        //提现
        static final String APPLY_WITHDRAW="withdrawAccount/applyWithdraw";
        //获取累计提现与收益
        static final String GET_TOTAL_WITHDRAW="tradeDetail/getTotalWithdraw";
        //提现时获取手续费
        static final String GET_WITH_DRAW_FEE="applyWithdrawals/applyApplyWithdrawFee";
        //绑定银行卡
        static final String BIND_BANK_CARD="withdrawAccount/bandAccount";
        //解绑银行卡
        static final String UNBIND_BANK_CARD="withdrawAccount/unBandAccount";
        //获取已绑定银行卡列表
        static final String GET_BIND_BANK_CARD_LIST="withdrawAccount/getAccountList";
        //获取银行卡卡号
        static final String GET_BANK_INFO_WITH_CODE="doctorInfo/getBankCardInfo";
        /**
         * Same path as DATA_URL.GET_MY_ACHIEVE, so both constants reach one endpoint.
         */
        static final String GET_MY_ACHIEVE="doctor/myAchieve";//获取个人医生接诊信息
    }
    /**
     * The only public endpoint group, reachable from outside the http package.
     */
    public static class OTHER_URL {
        public static final String NAME_LIST="detect/getDeviceNameList";
        /**
         * Already a complete URL with its own host, so it should be used as is rather than through
         * getUrl.
         */
        public static final String GET_ELETOKEN = "https://p-healthopen.tengmed.com/rest/auth/HealthCard/HealthOpenAuth/AuthObj/getAppToken";
        public static final String GET_ELEHOSPITAL ="eleHospital/getEleHospital";

    }
}
