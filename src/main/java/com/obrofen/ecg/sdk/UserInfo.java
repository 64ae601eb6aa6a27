package com.obrofen.ecg.sdk;

/**
 * The person a record belongs to, as a device stores it: id, gender, age, height, weight and up to
 * 24 bytes of extra data. The logged-in user also carries the organisation code.
 */
public class UserInfo {
    public final String userId;
    public final int gender;
    public final int age;
    public final int height;
    public final int weight;
    public final byte[] extra;
    public String orgCode;

    public UserInfo(String userId, int gender, int age, int height, int weight) {
        this(userId, gender, age, height, weight, null);
    }

    public UserInfo(String userId, int gender, int age, int height, int weight, byte[] extra) {
        this.userId = userId;
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.extra = extra;
    }

    public String getUserId() {
        return userId;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public byte[] getCustomData() {
        return extra;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
