package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;
import java.util.List;

public class AskDoctorInfo implements Serializable {
    public String introduceUrl;
    public List serviceConfig;
    public String doctorTitleDto;
    public String headImageUrl;
    public String nickName;
    public String positionName;
    public String departmentName;
    public String hospitalName;
    public String goodAt;
    public String introduce;
    public String hospitalDto;

    public static class ServiceConfig implements Serializable {


    }
}
