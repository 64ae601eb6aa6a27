/*
 * Describes one item linked to a health-check package, with name, image, link, timestamps, counts
 * and an integer type. It is Serializable and Comparable, and its natural order is ascending by
 * type. createTime and create_time are independent fields, each with its own getter and setter.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class LoreListBean implements Serializable,Comparable<LoreListBean>{

    private String clinicalWorth;
    private long createTime;
    private long create_time;
    private long healthCheckPackageId;
    private long id;
    private String imageUrl;
    private int isDelete;
    private long lastUpdateTime;
    private String linkUrl;
    private String name;
    private int totalNum;
    private int type;

    public String getClinicalWorth() {
        return clinicalWorth;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getHealthCheckPackageId() {
        return healthCheckPackageId;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public void setClinicalWorth(String clinicalWorth) {
        this.clinicalWorth = clinicalWorth;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setHealthCheckPackageId(long healthCheckPackageId) {
        this.healthCheckPackageId = healthCheckPackageId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the difference of the types. For example, type 2 against 5 gives -3, so 2 sorts
     * first, and equal types give 0. List.sort is stable, so items of the same type keep their
     * input order. A TreeSet or TreeMap keyed on these beans treats every item of the same type as
     * one, because this method returns 0 for them. The subtraction gives the right sign only while
     * the difference fits in an int, which holds for small non-negative codes.
     */
    @Override
    public int compareTo(LoreListBean p) {
        // 按照类型升序排序
        return this.getType() - p.getType();
    }
}
