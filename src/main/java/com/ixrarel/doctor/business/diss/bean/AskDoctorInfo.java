/*
 * Carries a doctor's profile for display: names, hospital, department, expertise and introduction
 * as plain public strings, plus nested objects for title type, hospital level and a list of
 * service settings. Everything is Serializable, so the whole profile, nested parts included, can
 * travel as one object.
 */
package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;
import java.util.List;

public class AskDoctorInfo implements Serializable {
    public String introduceUrl;
    public List<ServiceConfig> serviceConfig;
    public DoctorTitleDto doctorTitleDto;
    public String headImageUrl;
    public String nickName;
    public String positionName;
    public String departmentName;
    public String hospitalName;
    public String goodAt;
    public String introduce;
    public HospitalDto hospitalDto;

    public static class DoctorTitleDto implements Serializable {
        /**
         * Kept as a raw int; no mapping to a label is done here.
         */
        public int type;
    }

    public static class HospitalDto implements Serializable {
        public int level;
    }

    public static class ServiceConfig implements Serializable {
        private int serviceType;
        private String diseaseName;
        /**
         * An int, not a boolean, so readers compare it themselves; the price below stays text and
         * needs parsing before any arithmetic.
         */
        private int isOpen;
        private String price;
        private String text;

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
