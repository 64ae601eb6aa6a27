/*
 * Relative endpoint paths for the health module's server calls, grouped into nested interfaces by
 * feature. Fields of an interface are implicitly public static final, so they are referenced as
 * HealthNetConfig.DEVICE_URL.GET_BP_LIST and so on. The top-level GET_ constants repeat the same
 * strings as their DEVICE_URL counterparts, so changing one of those paths means editing both
 * places.
 */
package com.norravex.business.health;

public interface HealthNetConfig {
    /**
     * Each of these matches the DEVICE_URL field of the same name, for example "liver/getPageAPP".
     */
    String GET_ALT_LIST = "liver/getPageAPP";
    String GET_ELECTROLYTE_LIST = "electrolyte/getPageAPP";
    String GET_URINE_LIST = "urine/getPageAPP";
    String GET_RENAL_LIST = "renal/getPageAPP";
    String GET_BLOOD_LIST = "blood/getPageAPP";
    String GET_ECG_LIST = "ecg/getPageAPP";
    String GET_BP_LIST = "bPressure/getPageAPP";

    String GET_PAIN_LIST = "pain/getPageAPP";

    /**
     * This is the only group whose paths carry version prefixes. UPLOAD_IMAGE uses v2 while the
     * rest use v1.
     */
    interface NIAO_URL {
        String IS_BIND = "v1/usersign/isbind";
        String REFRESH_TOKEN = "v1/usersign/refreshtoken";
        String BIND_USER = "v1/usersign/binduser";
        String GET_DETAILS = "v1/njuserdata/getdetails";
        String UPLOAD_IMAGE = "v2/njuserdata/uploadimg";
        String GET_IDENTIFYING_CODE = "v1/sms/opencode";
    }

    /**
     * Application records: fetching the list, approving or rejecting an application, and uploading
     * details.
     */
    interface INVITE_URL {
        String GET_LIST = "memberApplyRecord/getList";
        String PASS_OR_REGECT = "memberApplyRecord/passOrReject";
        String UPLOAD_INFO = "memberApplyRecord/uploadInfo";
    }
    interface  MEMBERS_URL{
        String UPDATE_USER_IMG = "member/updateImage";
        String GET_LIST = "member/getList";
        String DELETE_INFO = "member/delByList";
        String UPLOAD_INFO = "member/uploadInfo";
        String SAVE_INFO = "member/saveInfo";

    }

    /**
     * Self-test papers and answers, picture attachments, and image reports, which have list, save
     * and delete paths.
     */
    interface DATA_URL {
        String SEND_MES_BY_PLATFORM = "paper/getSelfTestPageApp";
        String SAVE_SELF_TEST = "paperAnswer/saveSelfTest";
        //上传图片
        String ATTACHE_INFO_PICTURE = "attacheInfo/upPicture";
        //图像报告相关配置
        String VIDEO_GET = "imageReport/getPageAPP";
        //添加图像报告
        String VIDEO_SAVE = "imageReport/saveInfo";
        //删除图像报告
        String VIDEO_DELETE = "imageReport/delAPP";
    }

    /**
     * Most measurement kinds pair a getPageAPP list path with a saveInfo upload path. Fat uses
     * getList instead of getPageAPP, and breathing has only a list path.
     */
    interface DEVICE_URL {
        //肝脏检测相关接口
        String GET_ALT_LIST = "liver/getPageAPP";
        String UPLOAD_ALT_INFO = "liver/saveInfo";
        //电解质检测相关接口
        String GET_ELECTROLYTE_LIST = "electrolyte/getPageAPP";
        String UPLOAD_ELECTROLYTE_INFO = "electrolyte/saveInfo";
        //肾功能检测相关接口
        String GET_RENAL_LIST = "renal/getPageAPP";
        String UPLOAD_RENAL_INFO = "renal/saveInfo";
        //尿十一项检测相关接口
        String GET_URINE_LIST = "urine/getPageAPP";
        String UPLOAD_URINE_INFO = "urine/saveInfo";
        //血常规参数检测相关接口
        String GET_BLOOD_LIST = "blood/getPageAPP";
        String UPLOAD_BLOOD_INFO = "blood/saveInfo";
        //心电图相关接口
        String GET_ECG_LIST = "ecg/getPageAPP";
        String UPLOAD_ECG_INFO = "ecg/saveInfo";
        //血压相关接口
        String GET_BP_LIST = "bPressure/getPageAPP";
        String BP_UPLOAD = "bPressure/saveInfo";
        //呼吸相关接口
        String GET_BREATHE_LIST = "breathRecord/getPageAPP";
        //体脂相关接口
        String GET_FAT_LIST = "fat/getList";
        //血糖相关接口
        String GET_BG_LIST = "bsugar/getPageAPP";
        String BG_UPLOAD = "bsugar/saveInfo";
        //添加设备相关接口
        String ADD_DEVICES = "userDevice/addDevice";
        //疼痛相关接口
        String GET_PAIN_LIST = "pain/getPageAPP";
        String UPLOAD_PAIN_INFO = "pain/saveInfo";
    }
}
