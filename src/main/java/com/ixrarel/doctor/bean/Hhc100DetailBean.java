/*
 * Holds a package detail: a top-level price and a nested business record with image, name,
 * validity, target group and content text. Both levels expose getters only, so no code here
 * assigns their fields.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class Hhc100DetailBean implements Serializable {
    /**
     * This price sits beside the nested record rather than inside it, because the nested type has
     * no price field.
     */
    private double price;
    private PhysicalExaminationBusinessDto physicalExaminationBusinessDto;

    public double getPrice() {
        return price;
    }

    public PhysicalExaminationBusinessDto getPhysicalExaminationBusinessDto() {
        return physicalExaminationBusinessDto;
    }

    public static class PhysicalExaminationBusinessDto implements Serializable {
        private String imageUrl;
        private String name;
        private int validPeriod;
        private String applicableThrong;
        private String content;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * In months.
         */
        public int getValidPeriod() {
            return validPeriod;
        }

        public String getApplicableThrong() {
            return applicableThrong;
        }

        public String getContent() {
            return content;
        }
    }
}
