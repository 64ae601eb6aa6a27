/*
 * Holds a fee breakdown as three amounts kept as strings, plus an int count, with plain getters
 * and setters and no calculation.
 */
package com.ixrarel.doctor.fui.bean;

public class NoWithDrawFee {
    /**
     * The amounts are strings, so nothing here parses, rounds or formats them. They read null
     * until set, while totalNum starts at 0.
     */
    private String actualAmount;
    private String serviceFee;
    private String taxFee;
    private int totalNum;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
