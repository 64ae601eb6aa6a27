/*
 * Holds a prescription for display: patient, prescribing doctor, checking pharmacist, allergies,
 * diagnosis, drug list, price, number, open time and an advertising block. The advertising block
 * and the doctor's hospital are public fields, while the rest is reached through getters, and the
 * nested DoctorDto and DrugDto offer getters only.
 */
package com.ixrarel.doctor.bean;

import com.norravex.entity.HospitalBean;
import com.norravex.entity.MemberBean;
import com.norravex.entity.doctor.DoctorTitleDto;
import java.io.Serializable;
import java.util.List;

public class PrescriptionDetail implements Serializable {
    /**
     * The field and the nested type share the name advertisingDto; Java keeps field and type names
     * apart, so both resolve.
     */
    public PrescriptionDetail.advertisingDto advertisingDto;
    private MemberBean memberDto;
    /**
     * doctorDto and pharmacistDto share the DoctorDto type, so the same getters read either
     * person.
     */
    private DoctorDto doctorDto;
    private DoctorDto pharmacistDto;
    private String allergies;
    private String diagnosticResult;
    private List<DrugDto> detailList;
    /**
     * Price is an int while each DrugDto.totalPrice is a double; this class never sums the drugs,
     * so the two are not kept in step.
     */
    private int price;
    private String prescriptionNumber;
    /**
     * Open time is a string here, unlike the long openTime of PrescriptionDetailsBean.
     */
    private String openTime;

    public MemberBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberBean memberDto) {
        this.memberDto = memberDto;
    }

    public DoctorDto getDoctorDto() {
        return doctorDto;
    }

    public void setDoctorDto(DoctorDto doctorDto) {
        this.doctorDto = doctorDto;
    }

    public DoctorDto getPharmacistDto() {
        return pharmacistDto;
    }

    public void setPharmacistDto(DoctorDto pharmacistDto) {
        this.pharmacistDto = pharmacistDto;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getDiagnosticResult() {
        return diagnosticResult;
    }

    public void setDiagnosticResult(String diagnosticResult) {
        this.diagnosticResult = diagnosticResult;
    }

    public List<DrugDto> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DrugDto> detailList) {
        this.detailList = detailList;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public static class advertisingDto implements Serializable {
        public String title;
        public String advertising;
        public String logoUrl;


    }

    /** The prescribing doctor or the pharmacist who checked it. */
    public static class DoctorDto implements Serializable {
        /**
         * hospitalDto is a public field next to a separate hospitalName string; nothing here keeps
         * the two in agreement.
         */
        public HospitalBean hospitalDto;
        private String hospitalName;
        /**
         * DepartmentBean has no import, so it resolves to the class of that name in this package.
         */
        private DepartmentBean departmentDto;
        private String nickName;
        private DoctorTitleDto doctorTitleDto;

        public String getHospitalName() {
            return hospitalName;
        }

        public DepartmentBean getDepartmentDto() {
            return departmentDto;
        }

        public String getNickName() {
            return nickName;
        }

        public DoctorTitleDto getDoctorTitleDto() {
            return doctorTitleDto;
        }
    }

    /** One drug of the prescription. */
    public static class DrugDto implements Serializable {
        private String drugName;
        /**
         * number and unit are strings, so a quantity such as "2" must be parsed before any
         * arithmetic.
         */
        private String number;
        private String unit;
        private double totalPrice;
        private String usages;

        public String getDrugName() {
            return drugName;
        }

        public String getNumber() {
            return number;
        }

        public String getUnit() {
            return unit;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getUsages() {
            return usages;
        }
    }
}
