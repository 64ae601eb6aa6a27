/*
 * Holds one drug line as four strings: name, standard, unit and number. Because number is a
 * string, no numeric conversion or validation happens here, and any text that is set is returned
 * unchanged.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class DrugBean implements Serializable {
    private String drugName;
    private String standard;
    private String unit;
    private String number;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
