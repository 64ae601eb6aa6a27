/*
 * Carries one detection reading for display: device id, check name, value, unit, result and times,
 * with optional parallel lists of names, values and results. The three constructors fill different
 * subsets (a full reading, a project header, or a device id alone), and setters fill the rest.
 * Anything untouched stays null, and valid stays 0.
 */
package com.ixrarel.doctor.bean;

import com.ixrarel.doctor.business.home.check.other.CheckITemUnit;

import java.util.List;

public class AnalyserReportDetailBean {
    private String deviceId;//设备id
    private String checkProject;//检测项目
    private String checkName;//检测指标
    private String value;//检测值
    private String unit;//检测单位
    /**
     * No constructor sets referenceRange or source; only their setters fill them.
     */
    private String referenceRange;//参考值
    private String result;//结果
    private String detectionTime;//检测时间
    private String time;
    private String source;
    /**
     * valueList, nameList and resultList are stored by reference, and their lengths are not
     * matched against each other.
     */
    private List<String> valueList;
    private String url;
    private int valid;
    private List<String> nameList;
    private List<String> resultList;


    /**
     * Parameters run deviceId, time, checkName, value, unit, result, detectionTime. All are
     * Strings, so swapped arguments still compile.
     */
    public AnalyserReportDetailBean(String deviceId, String time, String checkName, String value,String unit, String result, String detectionTime) {
        this.time = time;
        this.checkName = checkName;
        this.value = value;
        // The stored unit is the given unit with CheckITemUnit.getCheckItem(checkName) appended,
        // and Java string concatenation writes a null on either side as the text "null". setUnit,
        // by contrast, stores its argument without this suffix.
        this.unit = unit+ CheckITemUnit.getCheckItem(checkName);
        this.result = result;
        this.detectionTime = detectionTime;
        this.deviceId = deviceId;
        this.checkProject = checkProject;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getCheckProject() {
        return checkProject;
    }

    public String getDetectionTime() {
        return detectionTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public String getResult() {
        return result;
    }

    public List<String> getResultList() {
        return resultList;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getUrl() {
        return url;
    }

    public int getValid() {
        return valid;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean.
     */
    public List<String> getValueList() {
        return valueList;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setCheckProject(String checkProject) {
        this.checkProject = checkProject;
    }

    public void setDetectionTime(String detectionTime) {
        this.detectionTime = detectionTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultList(List<String> resultList) {
        this.resultList = resultList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    /**
     * Argument order differs from the seven-argument constructor: checkProject comes first, then
     * deviceId, then time.
     */
    public AnalyserReportDetailBean(String checkProject, String deviceId, String time) {
        this.time = time;
        this.deviceId = deviceId;
        this.checkProject = checkProject;
    }

    public AnalyserReportDetailBean(String deviceId) {
        this.deviceId = deviceId;
        // Maps four exact device ids to fixed check names; for example, new
        // AnalyserReportDetailBean("37") gets checkName "尿酸". Any other id leaves checkName null,
        // and a null deviceId throws NullPointerException at this equals call.
        if (deviceId.equals("33")) {
            this.checkName = "血糖";
        } else if (deviceId.equals("37")) {
            this.checkName = "尿酸";
        } else if (deviceId.equals("38")) {
            this.checkName = "总胆固醇";
        } else if (deviceId.equals("47")) {
            this.checkName = "血酮";
        }
    }
}
