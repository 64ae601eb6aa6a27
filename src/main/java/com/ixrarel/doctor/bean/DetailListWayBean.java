/*
 * Holds one drug line as twelve strings set once through the constructor, which copies each
 * argument into the field of the same name.
 */
package com.ixrarel.doctor.bean;

public class DetailListWayBean {
    private String drugId;
    private String drugName;
    private String standard;
    private String dosageNum;
    private String unit;
    private String timeNum;
    private String number;
    private String dayNum;
    private String numberUnit;
    private String usages;
    private String usagesData;
    private String remark;

    /**
     * The arguments are positional and all String, so swapping two of them, say dayNum and
     * timeNum, still compiles. Null is accepted for any of them.
     */
    public DetailListWayBean(String drugId, String drugName, String standard, String dosageNum, String unit, String timeNum, String number, String dayNum, String numberUnit, String usages, String usagesData, String remark) {
        this.drugId = drugId;
        this.drugName = drugName;
        this.standard = standard;
        this.dosageNum = dosageNum;
        this.unit = unit;
        this.timeNum = timeNum;
        this.number = number;
        this.dayNum = dayNum;
        this.numberUnit = numberUnit;
        this.usages = usages;
        this.usagesData = usagesData;
        this.remark = remark;
    }
}
