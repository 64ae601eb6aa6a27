package com.norravex.entity;

import java.io.Serializable;
import java.util.List;

public class RoutineUrineTestBean implements Serializable {
    private String clinical_desc;
    private String expert_advice;
    private List detail_data;

    public String getClinical_desc() {
        return clinical_desc;
    }

    public void setClinical_desc(String clinical_desc) {
        this.clinical_desc = clinical_desc;
    }

    public String getExpert_advice() {
        return expert_advice;
    }

    public void setExpert_advice(String expert_advice) {
        this.expert_advice = expert_advice;
    }

    public List getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(List detail_data) {
        this.detail_data = detail_data;
    }

    public static class DetailDataBean implements Serializable {


    }
}
