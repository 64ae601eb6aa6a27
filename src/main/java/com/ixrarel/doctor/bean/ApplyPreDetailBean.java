/*
 * Holds the details of one application as string fields with getters and setters; every field is
 * null until set.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming fields makes earlier serialized copies unreadable.
 */
public class ApplyPreDetailBean implements Serializable {
    /**
     * Kept as a string, not a number, so comparisons against status values must be string
     * comparisons.
     */
    private String status;
    private String phone;
    private String name;
    private String position;
    private String email;
    private String orgName;
    /**
     * Held as a plain string; this bean does no parsing or checks on any field.
     */
    private String credentials;
    private String authorize;
    private String remark;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getAuthorize() {
        return authorize;
    }

    public void setAuthorize(String authorize) {
        this.authorize = authorize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
