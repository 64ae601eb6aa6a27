/*
 * Holds one body-fat measurement as a Serializable bean. Every measured quantity, including age,
 * height, weight, bmi and sex, is kept as a String, and only time is numeric.
 */
package com.norravex.entity;

import java.io.Serializable;

public class BodyFatBean implements Serializable {
    /**
     * The String fields are null until set, and callers must parse them before doing arithmetic.
     * For example, Double.parseDouble(getBmi()) throws NullPointerException on a null value and
     * NumberFormatException on text that is not a number.
     */
    private String age;
    private String basalMetabolism;
    private String bmi;
    private String fatContent;
    private String height;
    private String fatIndex;
    private String shapeJudge;
    /**
     * sex is a String here, not an int, so it needs converting before it is compared with a
     * numeric sex code.
     */
    private String sex;
    private String weight;
    /**
     * time is a primitive long, so an unset value reads as 0 rather than null. Its unit is not
     * fixed in this class.
     */
    private long time;
    /**
     * remarks is free text with no format rules applied by this class.
     */
    private String remarks;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBasalMetabolism() {
        return basalMetabolism;
    }

    public void setBasalMetabolism(String basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getFatContent() {
        return fatContent;
    }

    public void setFatContent(String fatContent) {
        this.fatContent = fatContent;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFatIndex() {
        return fatIndex;
    }

    public void setFatIndex(String fatIndex) {
        this.fatIndex = fatIndex;
    }

    public String getShapeJudge() {
        return shapeJudge;
    }

    public void setShapeJudge(String shapeJudge) {
        this.shapeJudge = shapeJudge;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
