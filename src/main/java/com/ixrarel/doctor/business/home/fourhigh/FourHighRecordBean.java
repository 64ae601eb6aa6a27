/*
 * Plain data holder that Gson fills from a server response for a remote four-high monitoring
 * record. The outer fields form the response envelope: WaitFourHighActivity compares code with
 * "200" before it reads anything else. The nested ObjectBean carries the record shown on screen,
 * and its data field holds groups of DataBean readings. Gson assigns the fields by name, so a JSON
 * key that is absent leaves null for Strings and objects and 0 for the long and int fields.
 */
package com.ixrarel.doctor.business.home.fourhigh;

import java.util.List;

public class FourHighRecordBean {

    private String addition;
    /**
     * Kept as a String, so callers compare it with equals("200") and not with a number; a numeric
     * JSON value is still stored as its text.
     */
    private String code;
    private String message;
    /**
     * Holds the whole record body; both loaders in WaitFourHighActivity read every screen value
     * through this field.
     */
    private ObjectBean object;
    private String remark;
    private String returnTime;
    private String status;
    private String statusCode;
    /**
     * Kept as text like the other envelope counters; nothing shown here parses it.
     */
    private String totalNum;

    public String getAddition() {
        return addition;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Record body: who sent it, which service it belongs to, when it was sent, the reading groups
     * and, once finished, the interpretation.
     */
    public static class ObjectBean {

        private String autograph;
        private String hospitalName;
        private String hospitalType;
        private String memberName;
        /**
         * Interpretation text, shown only in the finished view of WaitFourHighActivity.
         */
        private String readInfo;
        /**
         * Raw numeric timestamp; WaitFourHighActivity turns it into display text through
         * DateUtilsLx, with a different formatter for pending and finished records.
         */
        private long sendTime;
        private String serviceName;
        /**
         * WaitFourHighActivity shows 男 when this is 1 and 女 for any other value, so a missing key
         * (0) shows as 女.
         */
        private int sex;
        private String url;
        /**
         * Outer list entries are copied one by one into the activity's AllList1, so each inner
         * list becomes one item in FourHighRecordAdapter.
         */
        private List<List<DataBean>> data;

        public String getAutograph() {
            return autograph;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalType() {
            return hospitalType;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getReadInfo() {
            return readInfo;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getSex() {
            return sex;
        }

        public String getUrl() {
            return url;
        }

        public List<List<DataBean>> getData() {
            return data;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHospitalType(String hospitalType) {
            this.hospitalType = hospitalType;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setReadInfo(String readInfo) {
            this.readInfo = readInfo;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setData(List<List<DataBean>> data) {
            this.data = data;
        }

        /**
         * One reading in a group; the name, value and status are Strings, so any number parsing is
         * left to the code that shows them.
         */
        public static class DataBean {

            private String monitoringData;
            private String monitoringStatus;
            /**
             * Numeric timestamp, like sendTime; no formatting is done here.
             */
            private long monitoringTime;
            private int detectionTime;
            private String monitoringName;

            public String getMonitoringData() {
                return monitoringData;
            }

            public String getMonitoringStatus() {
                return monitoringStatus;
            }

            public long getMonitoringTime() {
                return monitoringTime;
            }

            public int getDetectionTime() {
                return detectionTime;
            }

            public String getMonitoringName() {
                return monitoringName;
            }

            public void setMonitoringData(String monitoringData) {
                this.monitoringData = monitoringData;
            }

            public void setMonitoringStatus(String monitoringStatus) {
                this.monitoringStatus = monitoringStatus;
            }

            public void setMonitoringTime(long monitoringTime) {
                this.monitoringTime = monitoringTime;
            }

            public void setDetectionTime(int detectionTime) {
                this.detectionTime = detectionTime;
            }

            public void setMonitoringName(String monitoringName) {
                this.monitoringName = monitoringName;
            }
        }
    }
}
