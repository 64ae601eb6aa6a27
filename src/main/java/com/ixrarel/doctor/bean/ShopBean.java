/*
 * Holds a response envelope with a status code, message, success flag, total count and a list of
 * ObjectBean entries. Each entry has a diagnostic result, ids, an open time, a type, a status and
 * a nested MemberDtoBean with a member's age, head image url, id, name and sex. The outer class
 * declares Parcelable; the nested beans are plain holders with getters and setters.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopBean implements Parcelable {

    private String addition;
    private String code;
    private String message;
    private String remark;
    private String returnTime;
    /**
     * statusCode and code are both Strings and separate from success. Nothing here keeps the three
     * consistent, so callers must choose which one to check.
     */
    private String statusCode;
    /**
     * success is a primitive boolean, so it reads false until it is set.
     */
    private boolean success;
    private int totalNum;
    /**
     * object stays null until it is set. getObject returns this same list reference, so a caller
     * that changes the list changes the bean.
     */
    private List<ObjectBean> object;

    public String getAddition() {
        return addition;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isSuccess() {
        return success;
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

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returning 0 declares that no file descriptors are flattened into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * One entry of the object list. It is a plain holder, not Parcelable, and holds one
     * MemberDtoBean reference that stays null until setMemberDto is called.
     */
    public static class ObjectBean  {

        private String diagnosticResult;
        private int id;
        private MemberDtoBean memberDto;
        /**
         * openTime is a long; nothing here states its unit or converts it.
         */
        private long openTime;
        private int prescriptionType;
        private int recordId;
        private int status;
        private int totalNum;

        public String getDiagnosticResult() {
            return diagnosticResult;
        }

        public int getId() {
            return id;
        }

        public MemberDtoBean getMemberDto() {
            return memberDto;
        }

        public long getOpenTime() {
            return openTime;
        }

        public int getPrescriptionType() {
            return prescriptionType;
        }

        public int getRecordId() {
            return recordId;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setDiagnosticResult(String diagnosticResult) {
            this.diagnosticResult = diagnosticResult;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberDto(MemberDtoBean memberDto) {
            this.memberDto = memberDto;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Holds member details for one entry. age is a String while sex and id are ints, and no
         * value is checked or converted.
         */
        public static class MemberDtoBean{

            private String age;
            private String headImageUrl;
            private int id;
            private String name;
            private int sex;
            /**
             * totalNum appears on ShopBean, ObjectBean and MemberDtoBean as three independent
             * fields; setting one does not change the others.
             */
            private int totalNum;

            public String getAge() {
                return age;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }
}
