/*
 * Holds a health-check order as two parts: the ordered package with its business details, and the
 * member it is for. The classes offer getters only, and nothing in them assigns a field, so values
 * arrive only through deserialization or reflection.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class HhcOrderDetailBean implements Serializable {
    private PhysicalExaminationOrderDto physicalExaminationOrderDto;
    private Member member;

    public PhysicalExaminationOrderDto getPhysicalExaminationOrderDto() {
        return physicalExaminationOrderDto;
    }

    public Member getMember() {
        return member;
    }

    /**
     * The ordered package: the package as it was bought and its business part.
     */
    public static class PhysicalExaminationOrderDto implements Serializable {
        private HhcDetailBean physicalExaminationDto;
        /**
         * Typed as the nested business class of HhcDetailBean, not as HhcDetailBean itself, so the
         * two fields of this pair are different types.
         */
        private HhcDetailBean.PhysicalExaminationBusiness physicalExaminationBusinessDto;

        public HhcDetailBean getPhysicalExaminationDto() {
            return physicalExaminationDto;
        }

        public HhcDetailBean.PhysicalExaminationBusiness getPhysicalExaminationBusinessDto() {
            return physicalExaminationBusinessDto;
        }
    }

    public static class Member implements Serializable {
        /**
         * 0 woman, 1 man.
         */
        private int sex;

        public int getSex() {
            return sex;
        }
    }
}
