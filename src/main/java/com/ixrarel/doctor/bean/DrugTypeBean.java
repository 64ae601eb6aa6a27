/*
 * Describes a drug type entry with an integer type code, a factory id and factory name, a display
 * name and an isClick marker, all read and written through plain accessors.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class DrugTypeBean implements Serializable {
    private int drugType;
    private long factoryId;
    /**
     * isClick is an int rather than a boolean, so any value is accepted and its meaning is left to
     * callers. It defaults to 0.
     */
    private int isClick;
    private String factoryName;
    private String name;

    public int getDrugType() {
        return drugType;
    }

    public void setDrugType(int drugType) {
        this.drugType = drugType;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
