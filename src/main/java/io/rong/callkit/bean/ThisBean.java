/*
 * Plain data holder for six string fields, each with a getter and setter. No constructor is
 * declared, so the default one leaves every field null. Values are set only through the setters,
 * which store their arguments unchanged with no checks.
 */
package io.rong.callkit.bean;

public class ThisBean {
    /**
     * Stored as one String, exactly as given to setAnnexImgUrls; this class does no splitting or
     * parsing of it.
     */
    private String annexImgUrls;
    private String companyId;
    private String doctorId;
    private String memberId;
    private String orderId;
    private String prescriptionRequestId;

    public String getAnnexImgUrls() {
        return annexImgUrls;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrescriptionRequestId() {
        return prescriptionRequestId;
    }

    public void setAnnexImgUrls(String annexImgUrls) {
        this.annexImgUrls = annexImgUrls;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrescriptionRequestId(String prescriptionRequestId) {
        this.prescriptionRequestId = prescriptionRequestId;
    }
}
