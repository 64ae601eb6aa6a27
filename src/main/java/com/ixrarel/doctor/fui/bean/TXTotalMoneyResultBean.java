/*
 * Carries one total amount, stored as a String rather than a number, with a getter and a setter.
 */
package com.ixrarel.doctor.fui.bean;

import java.io.Serializable;

public class TXTotalMoneyResultBean implements Serializable {
    private String totalMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
