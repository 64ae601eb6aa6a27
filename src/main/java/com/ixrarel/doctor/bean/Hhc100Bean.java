/*
 * Describes a purchasable check package: image, name, target group, validity, purchase count and a
 * nested per-hospital offer. Every type here exposes getters only, so no shown code assigns their
 * fields.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class Hhc100Bean implements Serializable {
    private String imageUrl;
    private String name;
    private String applicableThrong;
    private int validPeriod;
    /**
     * Defaults to 0 when absent.
     */
    private int buyNum;
    /**
     * Null when absent. The outer bean holds no price of its own, so any price has to be read
     * through this nested object.
     */
    private PhysicalExaminationBusinessHospitalDto physicalExaminationBusinessHospitalDto;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getApplicableThrong() {
        return applicableThrong;
    }

    /**
     * In months.
     */
    public int getValidPeriod() {
        return validPeriod;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public PhysicalExaminationBusinessHospitalDto getPhysicalExaminationBusinessHospitalDto() {
        return physicalExaminationBusinessHospitalDto;
    }

    /**
     * The package as one hospital offers it, at that hospital's price.
     */
    public static class PhysicalExaminationBusinessHospitalDto implements Serializable {
        private long id;
        private long hospitalId;
        /**
         * Held as a double, so amounts are binary floating point, and no rounding is applied here.
         */
        private double price;

        public long getId() {
            return id;
        }

        public long getHospitalId() {
            return hospitalId;
        }

        public double getPrice() {
            return price;
        }
    }
}
