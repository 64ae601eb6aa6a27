/*
 * Describes one drug entry: name, quantity and units, dose per use, times per day, way and time of
 * use, drug id, preparation text, usages, dosageNum, standard, factoryName, a remark and an int
 * index. All fields are strings except index. It is Serializable, so it can travel inside
 * WestBean. Four constructors fill different subsets of the fields and leave the rest null, or 0
 * for index; the setters can fill or change any field afterwards.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class WestObjectBean implements Serializable {
    private String tv_name;//药品名称
    private String tv_num;//数量
    private String tv_unit;//数量单位
    private String tv_use_num;//每次用药
    private String tv_day_num;//每日用药次数
    private String tv_eat_way;//用药方式
    private String tv_eat_time;//用药时间
    private String drugId;//药品id,主键
    private String unit1;//用药量单位
    private String unit2;//数量单位
    private String cook;//煎法
    private String usages;
    private String tv_day_ji;
    private String dosageNum;
    /**
     * No constructor assigns this, so it stays 0 until setIndex is called.
     */
    private int index;
    private String standard;
    private String factoryName;
    private String remark;

    /**
     * Fills only tv_name, standard, usages and tv_unit. tv_unit is the fourth argument here but
     * the third in the seven- and seventeen-argument constructors.
     */
    public WestObjectBean(String tv_name, String standard, String usages, String tv_unit) {
        this.tv_name = tv_name;
        this.standard = standard;
        this.usages = usages;
        this.tv_unit = tv_unit;
    }

    public String getCook() {
        return cook;
    }

    public String getDosageNum() {
        return dosageNum;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public int getIndex() {
        return index;
    }

    public String getRemark() {
        return remark;
    }

    public String getStandard() {
        return standard;
    }

    public String getTv_day_ji() {
        return tv_day_ji;
    }

    public String getTv_day_num() {
        return tv_day_num;
    }

    public String getTv_eat_time() {
        return tv_eat_time;
    }

    public String getTv_eat_way() {
        return tv_eat_way;
    }

    public String getTv_name() {
        return tv_name;
    }

    public String getTv_num() {
        return tv_num;
    }

    public String getTv_unit() {
        return tv_unit;
    }

    public String getTv_use_num() {
        return tv_use_num;
    }

    public String getUnit1() {
        return unit1;
    }

    public String getUnit2() {
        return unit2;
    }

    public String getUsages() {
        return usages;
    }

    public void setCook(String cook) {
        this.cook = cook;
    }

    public void setDosageNum(String dosageNum) {
        this.dosageNum = dosageNum;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setTv_day_ji(String tv_day_ji) {
        this.tv_day_ji = tv_day_ji;
    }

    public void setTv_day_num(String tv_day_num) {
        this.tv_day_num = tv_day_num;
    }

    public void setTv_eat_time(String tv_eat_time) {
        this.tv_eat_time = tv_eat_time;
    }

    public void setTv_eat_way(String tv_eat_way) {
        this.tv_eat_way = tv_eat_way;
    }

    public void setTv_name(String tv_name) {
        this.tv_name = tv_name;
    }

    public void setTv_num(String tv_num) {
        this.tv_num = tv_num;
    }

    public void setTv_unit(String tv_unit) {
        this.tv_unit = tv_unit;
    }

    public void setTv_use_num(String tv_use_num) {
        this.tv_use_num = tv_use_num;
    }

    public void setUnit1(String unit1) {
        this.unit1 = unit1;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public void setUsages(String usages) {
        this.usages = usages;
    }

    /**
     * The fourth argument goes to usages, while in the seventeen-argument constructor the fourth
     * goes to tv_use_num. A call moved from one overload to the other therefore needs its
     * arguments reordered, not just extended. tv_use_num, drugId, the units, cook, remark and the
     * remaining fields stay null.
     */
    public WestObjectBean(String tv_name, String tv_num, String tv_unit, String usages, String tv_day_num, String tv_eat_way, String tv_eat_time) {
        this.tv_name = tv_name;
        this.tv_num = tv_num;
        this.tv_unit = tv_unit;
        this.usages = usages;
        this.tv_day_num = tv_day_num;
        this.tv_eat_way = tv_eat_way;
        this.tv_eat_time = tv_eat_time;
    }

    /**
     * Leaves every string null and index 0, for filling through the setters.
     */
    public WestObjectBean() {
    }

    /**
     * Every argument is a String, so the compiler cannot catch a swapped position. The order
     * differs from the field order: remark comes before cook, and usages, dosageNum, standard and
     * factoryName come after tv_day_ji. For example, the eleventh argument lands in remark and the
     * twelfth in cook. index is not a parameter and stays 0.
     */
    public WestObjectBean(String tv_name, String tv_num, String tv_unit, String tv_use_num, String tv_day_num, String tv_eat_way, String tv_eat_time, String drugId, String unit1, String unit2, String remark, String cook, String tv_day_ji,String usages,String dosageNum,String standard,String factoryName) {
        this.tv_name = tv_name;
        this.tv_num = tv_num;
        this.tv_unit = tv_unit;
        this.tv_use_num = tv_use_num;
        this.tv_day_num = tv_day_num;
        this.tv_eat_way = tv_eat_way;
        this.tv_eat_time = tv_eat_time;
        this.drugId = drugId;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.remark = remark;
        this.cook = cook;
        this.tv_day_ji = tv_day_ji;
        this.usages = usages;
        this.dosageNum = dosageNum;
        this.standard = standard;
        this.factoryName = factoryName;

    }
}
