package com.ixrarel.doctor.fui.bean;

import java.io.Serializable;
import java.util.List;

public class MonthUserInfo implements Serializable {
    public String introduceUrl;
    public List<MonthUserInfo.ServiceDtosBean> serviceDtos;
    public String name;
    public String positionName;
    public String diseaseName;
    public String hospitalName;
    public String introduce;
    public String doctorDto;
    public String studioId;
    public String id;
    public int attention;

    public static class ServiceDtosBean implements Serializable {


    }

    public static class couponListBean implements Serializable {


    }
}
