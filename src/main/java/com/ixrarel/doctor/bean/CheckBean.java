/*
 * Wraps a check result whose single object carries a device list, a head image URL, a doctor
 * record and two long timestamps. Apart from the outer wrapper, which has a setter for that
 * object, every nested type exposes getters only, so no code here assigns their fields.
 * DetectDatasBean declares no fields of its own and serves only as the scope of the per-record
 * type nested inside it.
 */
package com.ixrarel.doctor.bean;

import com.norravex.entity.DoctorEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CheckBean implements Serializable {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * No field here is assigned in the shown code, so a fresh instance returns null for the list,
     * URL and doctor record and 0 for both times until it is populated.
     */
    public static class ObjectBean implements Serializable {
        private List<DeviceDtosBean> deviceDtos;
        private String headImageUrl;
        private DoctorEntity doctorDto;
        /**
         * readTime and reCheckTime are plain longs with no unit conversion here, and they default
         * to 0 when absent.
         */
        private long readTime;
        private long reCheckTime;

        public List<DeviceDtosBean> getDeviceDtos() { return deviceDtos; }
        public String getHeadImageUrl() { return headImageUrl; }
        public DoctorEntity getDoctorDto() { return doctorDto; }
        public long getReadTime() { return readTime; }
        public long getReCheckTime() { return reCheckTime; }

        public static class DeviceDtosBean implements Serializable {
            private String name;
            private String clinicalSignificanceUrl;

            public String getName() { return name; }
            public String getClinicalSignificanceUrl() { return clinicalSignificanceUrl; }
        }

        /**
         * Holds no fields or methods and exists only to enclose the record type below.
         */
        public static class DetectDatasBean implements Serializable {
            /** One detection record (the lists under each device key of detectDatas). */
            public static class _$32Bean implements Serializable {
                private long deviceId;
                private String deviceName;
                private String detectData;
                private String unitResult;
                /**
                 * Maps string keys to string values and stays null when not supplied.
                 */
                private Map<String, String> intelligentResultMap;
                private String source;
                private long createTime;
                /**
                 * Kept as free text and not parsed into bounds here.
                 */
                private String referenceRange;

                public long getDeviceId() { return deviceId; }
                public String getDeviceName() { return deviceName; }
                public String getDetectData() { return detectData; }
                public String getUnitResult() { return unitResult; }
                public Map<String, String> getIntelligentResultMap() { return intelligentResultMap; }
                public String getSource() { return source; }
                public long getCreateTime() { return createTime; }
                public String getReferenceRange() { return referenceRange; }
            }
        }
    }
}
