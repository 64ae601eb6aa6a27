/*
 * Holds a list of entries with title, text, apply time and status, built the same way as
 * PleaseBean.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class PleaseRecordBean implements Serializable {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Stores the given list as is, so later changes the caller makes to it show up here.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Not interchangeable with PleaseBean.ObjectBean despite equal fields; converting needs
     * copying each field.
     */
    public static class ObjectBean implements Serializable {
        private String infoTitle;
        private String info;
        private long applyTime;
        /**
         * status is an int code with no values defined in this class.
         */
        private int status;

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
