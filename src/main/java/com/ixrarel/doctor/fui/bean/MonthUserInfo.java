package com.ixrarel.doctor.fui.bean;

import com.norravex.entity.DoctorEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor's service package (studio) with its service plans: the doctors of each plan, the
 * month options and the agreement signed with it.
 */
public class MonthUserInfo implements Serializable {
    public String introduceUrl;
    public List<MonthUserInfo.ServiceDtosBean> serviceDtos;
    public String name;
    public String positionName;
    public String diseaseName;
    public String hospitalName;
    public String introduce;
    public DoctorEntity doctorDto;
    public int studioId;
    public String id;
    public int attention;

    public static class ServiceDtosBean implements Serializable {
        public String name;
        public String totalServiceCount;
        public String priceRange;
        public List<DoctorDtosBeanX> doctorDtos;
        public List<ServiceItemListBean> serviceItemList;
        public AgreementDtoBean agreementDto;

        public static class DoctorDtosBeanX implements Serializable {
            public long id;
            public String nickName;
            public String headImageUrl;
            public String departmentName;
            public String hospitalName;
            public int preCount;
            public int isExpert;
            public DoctorTitleDtoBean doctorTitleDto;
        }

        public static class DoctorTitleDtoBean implements Serializable {
            public String name;
        }

        public static class ServiceItemListBean implements Serializable {
            public String effectiveMonth;
            public String servpUrl;
        }

        public static class AgreementDtoBean implements Serializable {
            public String name;
            public String content;
        }
    }

    public static class couponListBean implements Serializable {
        private String source;
        private String url;
        private String content;
        private String name;

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }
}
