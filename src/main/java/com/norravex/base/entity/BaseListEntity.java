/*
 * Same response envelope as BaseEntity, but the payload is a list and the total count is a long.
 * The defaults again describe a failed "400" request, and the list getter never hands back null.
 */
package com.norravex.base.entity;

import java.util.ArrayList;

/**
 * Description:Http中间层的结果，返回LIst结构顶层
 */

public class BaseListEntity<T> {

    public ArrayList<T> object;
    public String statusCode = "400";//返回的状态码
    public String message = "请求错误，请稍后重试";//返回的提示信息
    public String remark;//返回的备注
    public String addition;//附加信息
    public long totalNum;//返回的总条数

    public String getAddition() {
        return addition;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Replaces a null list with an empty one and stores it, so callers can iterate without a null
     * check and later calls return that same list.
     */
    public ArrayList<T> getObject() {
        if (object == null) {
            object = new ArrayList<>();
        }
        return object;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public long getTotalNum() {
        return totalNum;
    }

    /**
     * Same rule as BaseEntity: only the exact string "200" is success, and a null status gives
     * false.
     */
    public boolean isSuccess() {
        return "200".equals(statusCode);
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ArrayList<T> object) {
        this.object = object;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return "BaseListEntity{" +
                "object=" + object +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", remark='" + remark + '\'' +
                ", addition='" + addition + '\'' +
                ", totalNum=" + totalNum +
                '}';
    }

}
