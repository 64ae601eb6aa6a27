/*
 * Holds a routine urine test result: a clinical description, expert advice and a list of per-item
 * rows. Each row has a name, an int status and a value. Both the outer class and its rows are
 * Serializable, so the whole result can pass in an Intent or Bundle.
 */
package com.norravex.entity;

import java.io.Serializable;
import java.util.List;

public class RoutineUrineTestBean implements Serializable {
    private String clinical_desc;
    private String expert_advice;
    /**
     * Serializing the result also serializes each row, which works because DetailDataBean is
     * Serializable too.
     */
    private List<DetailDataBean> detail_data;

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

    public List<DetailDataBean> getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(List<DetailDataBean> detail_data) {
        this.detail_data = detail_data;
    }

    /**
     * Static, so a row holds no hidden reference to an outer instance and serializes on its own.
     */
    public static class DetailDataBean implements Serializable {
        private String cname;
        private int record_detail_status;
        private String record_detail_value;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getRecord_detail_status() {
            return record_detail_status;
        }

        public void setRecord_detail_status(int record_detail_status) {
            this.record_detail_status = record_detail_status;
        }

        public String getRecord_detail_value() {
            return record_detail_value;
        }

        public void setRecord_detail_value(String record_detail_value) {
            this.record_detail_value = record_detail_value;
        }
    }
}
