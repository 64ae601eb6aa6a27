/*
 * Holds seven values behind plain getters and setters: six strings and one int, drugType. No
 * method checks or converts its input, so each getter returns exactly what its setter last stored,
 * or null (0 for drugType) if that setter never ran.
 */
package com.ixrarel.doctor.bean;

public class DetailsTwoBean {

    private String decoctionMethod;
    private String dosage;
    private String dosageUnit;
    /**
     * drugType is the only primitive field, so it can't be absent: an unset bean reads back 0
     * rather than null, and 0 can't be told apart from a real 0.
     */
    private int drugType;
    private String frequency;
    private String takingTime;
    private String usageMethod;

    public String getDecoctionMethod() {
        return decoctionMethod;
    }

    public String getDosage() {
        return dosage;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public int getDrugType() {
        return drugType;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getTakingTime() {
        return takingTime;
    }

    public String getUsageMethod() {
        return usageMethod;
    }

    public void setDecoctionMethod(String decoctionMethod) {
        this.decoctionMethod = decoctionMethod;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setTakingTime(String takingTime) {
        this.takingTime = takingTime;
    }

    public void setUsageMethod(String usageMethod) {
        this.usageMethod = usageMethod;
    }
}
