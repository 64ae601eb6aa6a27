/*
 * Describes the shape of a service offer with no logic of its own: fields about who offers it, a
 * nested doctor with a hospital level, packages with their doctors, durations and agreement, and a
 * coupon or gift type. Every nested class also implements Serializable, so the whole graph can be
 * serialized into an Intent or Bundle.
 */
package com.ixrarel.doctor.fui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor's (or studio's) service offer: who offers it and its packages (serviceDtos).
 */
public class MonthUserInfo implements Serializable {
    public long id;
    public long studioId;
    public String name;
    public String positionName;
    public String diseaseName;
    public String hospitalName;
    public String introduce;
    /**
     * Comma-separated picture and video URLs.
     */
    public String introduceUrl;
    /**
     * 0 not followed.
     */
    public int attention;
    public DoctorDtoBean doctorDto;
    public List<ServiceDtosBean> serviceDtos;

    /**
     * Has getters only; nothing in this class sets its fields.
     */
    public static class DoctorDtoBean implements Serializable {
        private long id;
        private String nickName;
        private String headImageUrl;
        private int isExpert;
        private HospitalDtoBean hospitalDto;

        public long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public HospitalDtoBean getHospitalDto() {
            return hospitalDto;
        }

        /**
         * Holds only the hospital's level, as an int.
         */
        public static class HospitalDtoBean implements Serializable {
            public int level;
        }
    }

    /**
     * One package: its doctors, its durations (serviceItemList) and its agreement.
     */
    public static class ServiceDtosBean implements Serializable {
        public String name;
        public int totalServiceCount;
        /**
         * "low,high".
         */
        public String priceRange;
        /**
         * Each entry has its own title object, DoctorTitleDtoBean, which holds just the title's
         * name.
         */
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

            public static class DoctorTitleDtoBean implements Serializable {
                public String name;
            }
        }

        /**
         * One entry of serviceItemList: effectiveMonth and servpUrl are plain public fields with
         * no validation.
         */
        public static class ServiceItemListBean implements Serializable {
            public int effectiveMonth;
            public String servpUrl;
        }

        public static class AgreementDtoBean implements Serializable {
            public String name;
            public String content;
        }
    }

    /**
     * A gift (source "gift", may link to url) or a coupon that comes with a package.
     */
    public static class couponListBean implements Serializable {
        private String source;
        private String name;
        private String content;
        private String url;

        public String getSource() {
            return source;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
