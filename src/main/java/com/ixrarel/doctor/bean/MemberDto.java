/*
 * A member's profile held as plain getters and setters: phone, head image link, name, age, ID card
 * number and sex.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class MemberDto implements Serializable {
    private String phone;
    private String headImageUrl;
    private String name;
    /**
     * Age is kept as text, so any arithmetic or comparison on it needs parsing first.
     */
    private String age;
    private String idCard;
    /**
     * An int code with no values defined in this class; it reads 0 when never set.
     */
    private int sex;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
