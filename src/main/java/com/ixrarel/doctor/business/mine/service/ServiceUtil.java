/*
 * Maps a service's type and code to one of three display categories, and returns the open-time
 * display text for a time list, or a fixed placeholder when the list is null.
 */
package com.ixrarel.doctor.business.mine.service;

import com.norravex.entity.ServTimeBean;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class ServiceUtil {

    public enum SERVICE_TYPE{
        SERVICE_DISEASE,//疾病管理服务包
        SERVICE_HOME_DOCTOR,//居家医生
        SERVICE_SINGLE_ASK,//单次问诊（包括服务包与单次问诊）
    }

    /**
     * 服务的分类规则
     */
    public static SERVICE_TYPE getServiceCategory(int servType, String servCode){

        // A blank or non-numeric code stays 0 because the parse exception is printed and
        // swallowed, so such a code can never match 22.
        int servCodeInt=0;
        try {
            if (!MyUtil.isEmpty(servCode)) {
                servCodeInt = Integer.valueOf(servCode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A service pack always wins: type pack with code 22 gives SINGLE_ASK, a non-pack with
        // code 22 gives HOME_DOCTOR, and anything else gives DISEASE.
        if (servType==AppConstant.SERVICE_TYPE_SERVICE_PACK ||servCodeInt == 22){
            if (servType!=AppConstant.SERVICE_TYPE_SERVICE_PACK && servCodeInt == 22){//居家医生
                return SERVICE_TYPE.SERVICE_HOME_DOCTOR;
            }else {
                return SERVICE_TYPE.SERVICE_SINGLE_ASK;
            }

        }else {
            return SERVICE_TYPE.SERVICE_DISEASE;
        }

    }


    /**
     * 前端显示服务开放时间
     */
    public static String getTimeString(int servType, List<ServTimeBean> list){
        if(list==null){
            return "暂无时间设置";
        }

        StringBuilder text=new StringBuilder();
        return text.toString();
    }


}
