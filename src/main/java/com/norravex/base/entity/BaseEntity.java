/*
 * Wraps one HTTP response: a payload of type T plus a status code, a message and extra strings.
 * The defaults describe a failed request with code "400", so isSuccess is false until a response
 * sets the status.
 */
package com.norravex.base.entity;

/**
 * Description:Http中间层的结果
 */
public class BaseEntity<T> {

    public T object;
    /**
     * Kept as a string; only the exact text "200" counts as success.
     */
    public String statusCode = "400";//结果代码
    public String message = "请求错误，请稍后重试";//结果
    public String remark;//备注
    public String addition;//附加数据
    public int totalNum;//请求总条数
    public String url;//跳转的url

    public String getAddition() {
        return addition;
    }

    public String getMessage() {
        return message;
    }

    public T getObject() {
        return object;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * The literal is on the left, so a null statusCode gives false instead of throwing.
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

    public void setObject(T object) {
        this.object = object;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getUrl() {
        // Never returns null: a missing url becomes an empty string.
        return (url == null) ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * url is left out of this text, and totalNum is printed in quotes even though it is a number.
     */
    @Override
    public String toString() {
        return "BaseEntity{" +
                "object=" + object +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", remark='" + remark + '\'' +
                ", addition='" + addition + '\'' +
                ", totalNum='" + totalNum + '\'' +
                '}';
    }
}
