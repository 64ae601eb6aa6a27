/*
 * Response envelope that server JSON is read into, holding status, message and paging fields plus
 * an untyped payload in object. getData, getList and getModel turn that payload back into JSON
 * with Gson and parse it into the type the caller asks for, so the payload can be read as a
 * string, a list or one model. statusCode and message start with default values that stay in place
 * when the response carries none.
 */
package com.norravex.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回基类
 */
public class BaseHttpBean implements Serializable {
    public String statusCode = "100";
    public String url;
    public String addition;
    public Object object;
    public String returnTime;
    public String message = "请稍后重试";
    public String code;
    public String remark;
    public String totalNum;

    public String getAddition() {
        return addition;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        // A null payload gives an empty string instead of "null".
        String json = object == null ? "" : new Gson().toJson(object);
        return json;
    }

    /**
     * 如果数据为 空   返回 new ArrayList<>();
     */
    public <T> List<T> getList(Class<T> c) {
        // A null payload gives a new empty list. Otherwise fastjson parses the payload's JSON as
        // an array, and each element is written back to JSON and read by Gson as class c; a
        // payload that is a list of two maps becomes a list of two T. A payload that is not a JSON
        // array cannot be read as one here.
        Gson gson = new Gson();
        String json = object == null ? "" : new Gson().toJson(object);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> arr = new ArrayList<>();
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            arr.add(gson.fromJson(gson.toJson(array.get(i)), c));
        }
        return arr;
    }

    public String getMessage() {
        return message;
    }

    public <T> T getModel(Class<T> c) {
        // When the payload is null the JSON is empty, and Gson returns null for empty input, so
        // callers get null rather than an exception.
        String json = object == null ? "" : new Gson().toJson(object);
        return new Gson().fromJson(json, c);
    }

    public Object getObject() {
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

    public String getTotalNum() {
        return totalNum;
    }

    public String getUrl() {
        return url;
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

    public void setObject(Object object) {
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

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
