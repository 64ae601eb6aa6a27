/*
 * Serializable data holder for one hospital entry. It has eight int fields (id, hospitalId,
 * totalNum and the time-named fields) and seven String fields (address, card, appid, appsecret,
 * wxAppId, wxAppName and hospitalName). Each field is reached through a plain getter and setter
 * that performs no checks.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and no field is transient, so default Java serialization writes all
 * fifteen fields. This lets the whole bean be stored or passed, for example through
 * putSerializable in a Bundle.
 */
public class DzjkmHspitalBean implements Serializable {

    /**
     * totalNum : 0
     * id : 0
     * lastUpdateTime : 0
     * create_time : 0
     * last_update_time : 0
     * enterTime : 0
     * createTime : 0
     * hospitalId : 0
     * address : string
     * card : string
     * appid : string
     * appsecret : string
     * wxAppId : string
     * wxAppName : string
     * hospitalName : string
     */

    private int totalNum;
    private int id;
    /**
     * lastUpdateTime and last_update_time are separate int fields with their own accessors.
     * Writing one leaves the other as it was, and both default to 0.
     */
    private int lastUpdateTime;
    /**
     * create_time and createTime below are likewise independent; nothing copies a value from one
     * to the other.
     */
    private int create_time;
    private int last_update_time;
    private int enterTime;
    private int createTime;
    private int hospitalId;
    private String address;
    private String card;
    private String appid;
    private String appsecret;
    private String wxAppId;
    private String wxAppName;
    private String hospitalName;

    /**
     * No constructor sets any String, so every String getter returns null until its setter has
     * been called.
     */
    public String getAddress() {
        return address;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public String getCard() {
        return card;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getEnterTime() {
        return enterTime;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getId() {
        return id;
    }

    public int getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLast_update_time() {
        return last_update_time;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxAppName() {
        return wxAppName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setEnterTime(int enterTime) {
        this.enterTime = enterTime;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdateTime(int lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLast_update_time(int last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxAppName(String wxAppName) {
        this.wxAppName = wxAppName;
    }
}
