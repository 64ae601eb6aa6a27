/*
 * Enumerates health check types, each pairing a numeric code from 31 to 49 with a Chinese display
 * label. getStatusCodeText maps a code back to its label by a linear search.
 */
package com.ixrarel.doctor.bean.relation;

public enum CodeStatus {

    // WEIGHT体重
    WEIGHT(31, "体重"),
    // BLOOD_PRESSURE血压
    BLOOD_PRESSURE(32, "血压"),
    // BLOOD_SUGAR血糖
    BLOOD_SUGAR(33, "血糖"),
    // BLOOD_OXYGEN血氧
    BLOOD_OXYGEN(34, "血氧"),
    // HEART_RATE心率
    HEART_RATE(35, "心率"),
    // ECG心电
    ECG(36, "心电"),
    // URIC_ACID尿酸
    URIC_ACID(37, "尿酸"),
    // CHOLESTEROL胆固醇
    CHOLESTEROL(38, "胆固醇"),
    // pulmonary_function肺功能
    pulmonary_function(39, "肺功能"),
    // Urine_routine尿常规
    Urine_routine(40, "尿常规"),
    // Routine_blood_test血常规
    Routine_blood_test(41, "血常规"),
    // liver_function肝功能
    liver_function(42, "肝功能"),
    // renal_function肾功能
    renal_function(43, "肾功能"),
    // Electrolyte电解质
    Electrolyte(44, "电解质"),
    // Pain_grade疼痛等级
    Pain_grade(45, "疼痛等级"),
    // body_fat体脂
    body_fat(46, "体脂"),
    // Blood_ketone血酮
    Blood_ketone(47, "血酮"),
    // Four_items_of_blood_lipids血脂四项
    Four_items_of_blood_lipids(48, "血脂四项"),
    // 血糖、尿酸、总胆固醇
    BLOOD_SUGAR_URIC_ACID_CHOLESTEROL(49,"血糖、尿酸、总胆固醇");
    /**
     * Each constant has a distinct code, so the first match found by the lookup is the only match.
     */
    private int code;

    private String checkType;

    CodeStatus(int code, String checkType) {
        this.code = code;
        this.checkType = checkType;
    }

    /**
     * Scans values() in declaration order and returns the label of the first constant whose code
     * equals status. For example, 33 yields 血糖, while 50 or any other unlisted code yields null.
     */
    public static String getStatusCodeText(int status) {
        for (CodeStatus c : CodeStatus.values()){
            if (c.getCode() == status) {
                return c.getCheckType();
            }
        }
        return null;
    }

    public String getCheckType() {
        return checkType;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes the label on the shared constant itself, so every later getStatusCodeText call
     * returns the new text.
     */
    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
