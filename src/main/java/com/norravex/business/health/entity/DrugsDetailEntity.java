/*
 * Serializable entry of a prescription's drug list, used by PrescriptionDetailEntity.drugsDetail.
 * It holds three strings whose getters and setters store and return them unchanged.
 */
package com.norravex.business.health.entity;

import java.io.Serializable;

public class DrugsDetailEntity implements Serializable {
    private String checkName;
    private String drugsNum;
    private String suggest;

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getDrugsNum() {
        return drugsNum;
    }

    public void setDrugsNum(String drugsNum) {
        this.drugsNum = drugsNum;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
