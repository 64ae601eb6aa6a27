/*
 * Numeric ids for the check items, used as the switch keys in CheckFuncModel, plus a lookup from
 * an id to its Chinese title.
 */
package com.ixrarel.doctor.business.home.check.other;

public class CheckItemId {
    /**
     * ALL has no title and no field set. Ids 41 to 45 are not defined here.
     */
    public static final int ALL = 0;
    public static final int WEIGHT = 31;
    public static final int BLOOD_PRESSURE = 32;
    public static final int BLOOD_SUGAR = 33;
    public static final int BLOOD_OXYGEN = 34;
    public static final int HEART_RATE = 35;
    public static final int ECG = 36;
    public static final int URIC_ACID = 37;
    public static final int CHOLESTEROL = 38;
    public static final int LUNG_FUNC = 39;
    public static final int URINE_ROUTINE = 40;
    /**
     * BLOOD_KETONE is 47 and BODY_FAT is 46, so declaration order is not numeric order.
     */
    public static final int BLOOD_KETONE = 47;
    public static final int BODY_FAT = 46;
    public static final int FOUR_AND_ONE = 48;
    public static final int THREE_AND_ONE = 49;


    /**
     * Returns the same titles used in the CheckFuncModel catalogues, so a title change must be
     * made in both places. ALL and any other unlisted id return null, which callers must handle.
     */
    public static String getCheckProject(int checkItem) {
        switch (checkItem) {
            case WEIGHT:
                return "体重/BMI";
            case BLOOD_PRESSURE:
                return "血压/心率";
            case BLOOD_SUGAR:
                return "血糖";
            case BLOOD_OXYGEN:
                return "血氧";
            case HEART_RATE:
                return "心率";
            case ECG:
                return "心电/心率";
            case URIC_ACID:
                return "尿酸";
            case CHOLESTEROL:
                return "总胆固醇";
            case LUNG_FUNC:
                return "肺功能3项";
            case URINE_ROUTINE:
                return "尿常规14项";
            case BLOOD_KETONE:
                return "血酮";
            case BODY_FAT:
                return "体脂";
                case FOUR_AND_ONE:
                    return "一滴血血脂四项";
                case THREE_AND_ONE:
                    return "一滴血检测三项";
        }
        return null;
    }
}
