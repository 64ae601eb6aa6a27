/*
 * Holds one row of a test report: either a single test name, value and result, or parallel lists
 * of names, values and results, together with report and device ids, a check time, a validity flag
 * and a reference range. The overloaded constructors each fill a different subset and leave the
 * rest at null or zero, so a reader gets back only what its constructor or setters supplied. Two
 * getters derive display text from checkTime, and getValue reformats the stored value in place.
 */
package com.ixrarel.doctor.bean.report;

import com.norravex.uitls.NumberUtil;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class BaseData {
    private int deviceId;
    private int reportId;
    private int detectionTime;
    /**
     * Boxed, so it stays null until setValid is called, unlike the int fields, which start at 0.
     */
    private Integer valid;
    private long checkTime;
    private String referenceRange;

    /**
     * Free-form time text supplied by constructors; getTimeStr and getTimeString ignore it and
     * format checkTime instead.
     */
    private String time;
    private String testName;
    private String value;
    private String result;

    private String testItem;
    /**
     * testNames, values and results are three independent lists; nothing here links them or checks
     * that their lengths match.
     */
    private List<String> testNames;
    private List<String> values;
    private List<String> results;
    public String intelligentResultMap;

    public long getCheckTime() {
        return checkTime;
    }

    public int getDetectionTime() {
        return detectionTime;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public int getReportId() {
        return reportId;
    }

    public String getResult() {
        return result;
    }

    public List<String> getResults() {
        return results;
    }

    public String getTestItem() {
        return testItem;
    }

    public String getTestName() {
        return testName;
    }

    public List<String> getTestNames() {
        return testNames;
    }

    public String getTime() {
        return time;
    }

    public String getTimeStr() {
        // Passes checkTime to MyUtil.getDateTime with an hour:minute pattern; getTimeString below
        // adds the date to the same pattern.
        return MyUtil.getDateTime(checkTime, "HH:mm");
    }

    public String getTimeString() {
        return MyUtil.getDateTime(checkTime, "yyyy-MM-dd HH:mm");
    }

    public Integer getValid() {
        return valid;
    }

    public String getValue() {
        try {
            // Parses the stored text as a double and replaces the field with what
            // NumberUtil.formatDouble2 returns, so the field itself changes on the first read and
            // later calls parse the already formatted text. A null or non-numeric value makes
            // Double.valueOf throw; the catch swallows it, and the stored text is returned
            // unchanged.
            value =  NumberUtil.formatDouble2(Double.valueOf(value));
        }catch (Exception e){}
        return value;
    }

    public List<String> getValues() {
        return values;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setDetectionTime(int detectionTime) {
        this.detectionTime = detectionTime;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResults(List<String> results) {
        this.results = results;
    }

    public void setTestItem(String testItem) {
        this.testItem = testItem;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestNames(List<String> testNames) {
        this.testNames = testNames;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public BaseData() {
    }

    /**
     * This constructor and the next take the same five parameters, except that the first is an int
     * report id here and a String test item below; Java picks between them by the static type of
     * the first argument.
     */
    public BaseData(int reportId, String time, String testName, String value, String result) {
        this.reportId = reportId;
        this.time = time;
        this.testName = testName;
        this.value = value;
        this.result = result;
    }

    public BaseData(String testItem, String time, String testName, String value, String result) {
        this.testItem = testItem;
        this.time = time;
        this.testName = testName;
        this.value = value;
        this.result = result;
    }

    public BaseData(int reportId, String testItem, String time, String testName, String value, String result) {
        this.reportId = reportId;
        this.testItem = testItem;
        this.time = time;
        this.testName = testName;
        this.value = value;
        this.result = result;
    }

    /**
     * List form that also sets referenceRange, which the other list constructor at the end leaves
     * null; deviceId, checkTime and the single-value fields keep their defaults.
     */
    public BaseData(int reportId, String testItem, String time, List<String> testNames, List<String> values, List<String> results,
                    String referenceRange) {
        this.time = time;
        this.testNames = testNames;
        this.values = values;
        this.results = results;
        this.testItem = testItem;
        this.reportId = reportId;
        this.referenceRange = referenceRange;
    }

    public BaseData(String testItem, String testName, String value, String result, String time, String referenceRange) {
        this.testItem = testItem;
        this.testName = testName;
        this.value = value;
        this.result = result;
        this.time = time;
        this.referenceRange = referenceRange;
    }

    public BaseData(String time, List<String> testNames, List<String> values, List<String> results, String testItem, int reportId) {
        this.time = time;
        this.testNames = testNames;
        this.values = values;
        this.results = results;
        this.testItem = testItem;
        this.reportId = reportId;
    }
}
