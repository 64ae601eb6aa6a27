/*
 * Plain Serializable holder for one patient entry: check status, name, member id, head image URL,
 * age and sex, each with a getter and setter and no checks.
 */
package com.ixrarel.doctor.fui.fadater.adBean;

import java.io.Serializable;

public class PatientOfDiseaseBean implements Serializable {
    private int checkStatus;
    private String name;
    /**
     * memberId is a String, not a number, so compare it with equals.
     */
    private String memberId;
    private String headImageUrl;
    /**
     * Age is a String, while sex and checkStatus are ints whose codes are not defined in this
     * class.
     */
    private String age;
    private int sex;

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
