/*
 * Serializable wrapper for one quick-consultation doctor record, nested as a single inner object.
 * The outer class and the inner one both offer only getters, so nothing in this file ever sets a
 * field.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

/**
 * A doctor who takes quick-consultation bookings.
 */
public class QdDoctorBean implements Serializable {
    /**
     * Null until populated, so callers must check it before reading the doctor's details.
     */
    private QuickConsultationDoctorDto quickConsultationDoctorDto;

    public QuickConsultationDoctorDto getQuickConsultationDoctorDto() {
        return quickConsultationDoctorDto;
    }

    public static class QuickConsultationDoctorDto implements Serializable {
        private String name;
        private String headImageUrl;
        private String titleName;
        private String hospitalName;
        private String deptName;
        private String remark;
        /**
         * Price is a double and stays 0.0 when never filled.
         */
        private double price;
        /**
         * Booking slots left.
         */
        private int schedulingNum;

        public String getName() {
            return name;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getTitleName() {
            return titleName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getRemark() {
            return remark;
        }

        public double getPrice() {
            return price;
        }

        public int getSchedulingNum() {
            return schedulingNum;
        }
    }
}
