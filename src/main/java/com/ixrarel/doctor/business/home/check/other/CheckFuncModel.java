/*
 * Static lookup tables describing each health check item the app offers. getCheckData and getData
 * build the item lists shown to the user, pairing an id from CheckItemId with a Chinese title and
 * a mipmap icon. Given one of those ids, getCheckFunc returns the field codes, units and display
 * names that a result of that item carries. getManualRecordDataList returns the same kind of
 * fields as ManualRecordBean rows for manual entry. No state is kept: every call builds new lists,
 * so callers may change what they get back.
 */
package com.ixrarel.doctor.business.home.check.other;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.relation.CheckFuncBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and no fields, so nothing is shared between calls.
 */
public class CheckFuncModel {
    /**
     * Builds the full catalogue of 14 items in display order, starting with the two combined
     * items, and returns a new list on each call.
     */
    public static List<CheckItemBean> getCheckData() {
        List<CheckItemBean> data = new ArrayList<>();
        // The two combined items use the five-argument constructor, which adds a subtitle listing
        // the measured values and a true flag; the other twelve use the three-argument form.
        data.add(new CheckItemBean(CheckItemId.THREE_AND_ONE, "一滴血检测三项", R.mipmap.sanxiang, "血糖、尿酸、总胆固醇", true));
        data.add(new CheckItemBean(CheckItemId.FOUR_AND_ONE, "一滴血血脂四项", R.mipmap.xuezhisixiang, "总胆固醇、甘油三酯、高密度脂蛋白、低密度脂蛋白", true));
        data.add(new CheckItemBean(CheckItemId.BLOOD_SUGAR, "血糖", R.mipmap.xuetang));
        data.add(new CheckItemBean(CheckItemId.URIC_ACID, "尿酸", R.mipmap.niaosuan));
        data.add(new CheckItemBean(CheckItemId.CHOLESTEROL, "总胆固醇", R.mipmap.zongdanguchun));
        data.add(new CheckItemBean(CheckItemId.BLOOD_KETONE, "血酮", R.mipmap.xuetong));
        data.add(new CheckItemBean(CheckItemId.URINE_ROUTINE, "尿常规14项", R.mipmap.niaochanggui));
        data.add(new CheckItemBean(CheckItemId.LUNG_FUNC, "肺功能3项", R.mipmap.feigongneng));
        data.add(new CheckItemBean(CheckItemId.ECG, "心电/心率", R.mipmap.xindian));
        data.add(new CheckItemBean(CheckItemId.BLOOD_PRESSURE, "血压/心率", R.mipmap.xueya));
        data.add(new CheckItemBean(CheckItemId.BLOOD_OXYGEN, "血氧", R.mipmap.xueyang));
        data.add(new CheckItemBean(CheckItemId.HEART_RATE, "心率", R.mipmap.xinlv));
        data.add(new CheckItemBean(CheckItemId.BODY_FAT, "体脂", R.mipmap.tizhi));
        data.add(new CheckItemBean(CheckItemId.WEIGHT, "体重/BMI", R.mipmap.tizhong));
        return data;
    }


    /**
     * Describes the result fields of one item as three parallel lists inside a CheckFuncBean.
     * Index i of the codes, the units and the names all refer to the same field, so any edit must
     * add or remove at the same position in all three lists. For BLOOD_PRESSURE, index 2 gives the
     * code heartRate, the unit 次/分 and the name 心率.
     */
    public static CheckFuncBean getCheckFunc(int checkItem) {
        List<String> checkCode = new ArrayList<>();
        List<String> checkUnit = new ArrayList<>();
        List<String> name = new ArrayList<>();
        // An id with no case here, such as CheckItemId.ALL, falls through the switch and yields a
        // bean with three empty lists rather than null.
        switch (checkItem) {
            // The same code string can appear under several items, for example bmi here and under
            // BODY_FAT, or heartRate under both BLOOD_PRESSURE and HEART_RATE.
            case CheckItemId.WEIGHT:
                checkCode.add("weight");
                checkCode.add("bmi");
                checkUnit.add("kg");
                checkUnit.add("kg/㎡");
                name.add("体重");
                name.add("BMI");
                break;
            case CheckItemId.BLOOD_PRESSURE:
                checkCode.add("systolicPressure");
                checkCode.add("diastolicPressure");
                checkCode.add("heartRate");
                checkUnit.add("mmHg");
                checkUnit.add("mmHg");
                checkUnit.add("次/分");
                name.add("收缩压");
                name.add("舒张压");
                name.add("心率");
                break;
            case CheckItemId.BLOOD_SUGAR:
                checkCode.add("bloodSugar");
                checkUnit.add("mmol/L");
                name.add("血糖");
                break;
            case CheckItemId.BLOOD_OXYGEN:
                checkCode.add("bloodOxygen");
                checkUnit.add("%");
                name.add("血氧");
                break;
            case CheckItemId.HEART_RATE:
                checkCode.add("heartRate");
                checkUnit.add("次/分");
                name.add("心率");
                break;
            case CheckItemId.ECG:
                checkCode.add("bpm");
                checkUnit.add("次/分");
                name.add("心电");
                break;
            case CheckItemId.URIC_ACID:
                checkCode.add("urine");
                checkUnit.add("μmol/L");
                name.add("尿酸");
                break;
            case CheckItemId.CHOLESTEROL:
                checkCode.add("chol");
                checkUnit.add("mmol/L");
                name.add("总胆固醇");
                break;
            case CheckItemId.LUNG_FUNC:
                checkCode.add("pef");
                checkCode.add("fev1");
                checkCode.add("fvc");
                checkUnit.add("L/min");
                checkUnit.add("L");
                checkUnit.add("L");
                name.add("PEF");
                name.add("FEV1");
                name.add("FVC");
                break;
            // Fourteen fields, matching the 尿常规14项 title; the units and names below must stay in
            // the same order as these codes.
            case CheckItemId.URINE_ROUTINE:
                checkCode.add("wbc");
                checkCode.add("nitrite");
                checkCode.add("bilirubin");
                checkCode.add("ketone");
                checkCode.add("ascorbicAcid");
                checkCode.add("grapeAcid");
                checkCode.add("specificGravity");
                checkCode.add("occultBlood");
                checkCode.add("ph");
                checkCode.add("protein");
                checkCode.add("urinaryCalculus");
                checkCode.add("microalbumin");
                checkCode.add("creatinine");
                checkCode.add("urinarycalcium");
                checkUnit.add("cells/μl");
                checkUnit.add("μmol/L");
                checkUnit.add("μmol/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                // specificGravity (index 6) and ph (index 8) carry an empty unit string.
                checkUnit.add("");
                checkUnit.add("cells/μl");
                checkUnit.add("");
                checkUnit.add("g/L");
                checkUnit.add("μmol/L");
                checkUnit.add("mg/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                name.add("白细胞");
                name.add("亚硝酸盐");
                name.add("胆红素");
                name.add("酮体");
                name.add("抗坏血酸");
                name.add("葡萄糖");
                name.add("比重值");
                name.add("潜血");
                name.add("酸碱度");
                name.add("蛋白质");
                name.add("尿胆原");
                name.add("微量白蛋白");
                name.add("肌酐");
                name.add("尿钙");
                break;
            case CheckItemId.BLOOD_KETONE:
                checkCode.add("bloodKetone");
                checkUnit.add("mmol/L");
                name.add("血酮");
                break;
            // chol is also used by CHOLESTEROL and THREE_AND_ONE, but here it sits at index 1
            // rather than first.
            case CheckItemId.FOUR_AND_ONE:
                checkCode.add("triglyceride");
                checkCode.add("chol");
                checkCode.add("highDensityLipoprotein");
                checkCode.add("lowDensityLipoprotein");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                name.add("甘油三酯");
                name.add("总胆固醇");
                name.add("高密度脂蛋白");
                name.add("低密度脂蛋白");
                break;
            // Combines the single-item codes bloodSugar, urine and chol, with the same units those
            // items use on their own.
            case CheckItemId.THREE_AND_ONE:
                checkCode.add("bloodSugar");
                checkCode.add("urine");
                checkCode.add("chol");
                checkUnit.add("mmol/L");
                checkUnit.add("μmol/L");
                checkUnit.add("mmol/L");
                name.add("血糖");
                name.add("尿酸");
                name.add("总胆固醇");
                break;
            case CheckItemId.BODY_FAT:
                checkCode.add("fatContent");
                checkCode.add("bmi");
                checkCode.add("basalMetabolism");
                checkUnit.add("%");
                checkUnit.add("kg/㎡");
                checkUnit.add("Kcal");
                name.add("脂肪含量");
                name.add("BMI(体质指数)");
                name.add("基础代谢值");
                break;
            // Ids 41 to 45 are matched as plain literals with no named constant in CheckItemId. Id
            // 45 has a single field with an empty unit and an empty name.
            case 45:
                checkCode.add("painLevel");
                checkUnit.add("");
                name.add("");
                break;
            case 41:
                checkCode.add("wbc");
                checkCode.add("hgb");
                checkCode.add("plt");
                checkUnit.add("x10^12/L");
                checkUnit.add("g/L");
                checkUnit.add("x10^9/L");
                name.add("白细胞极速WBC");
                name.add("血红蛋白HGB");
                name.add("血小板计数PLT");
                break;
            case 42:
                checkCode.add("gpt");
                checkCode.add("ast");
                checkCode.add("serumBilirubin");
                checkCode.add("serumPrealbumin");
                checkCode.add("serumAlbumin");
                checkUnit.add("U/L");
                checkUnit.add("U/L");
                checkUnit.add("μmol/L");
                checkUnit.add("g/L");
                checkUnit.add("g/L");
                name.add("谷丙转氨酶");
                name.add("谷草转氨酶");
                name.add("总胆红素");
                name.add("血清前白蛋白");
                name.add("血清白蛋白");
                break;
            case 43:
                checkCode.add("creatinine");
                checkCode.add("ureaNitrogen");
                checkCode.add("uricAcid");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                name.add("肌酐");
                name.add("尿素氮");
                name.add("尿酸");
                break;
            case 44:
                checkCode.add("serumSodium");
                checkCode.add("serumPotassium");
                checkCode.add("serumCalcium");
                checkCode.add("serumChlorine");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                checkUnit.add("mmol/L");
                name.add("血清钠");
                name.add("血清钾");
                name.add("血清钙");
                name.add("血清氯");
                break;
        }
        // The lists are handed to the bean as built, so for an unmatched id all three are empty.
        return new CheckFuncBean(checkCode, checkUnit, name);
    }

    /**
     * A shorter catalogue of 11 items. The two combined items and HEART_RATE are left out, and the
     * order differs from getCheckData: BLOOD_PRESSURE and BLOOD_OXYGEN come before URINE_ROUTINE.
     */
    public static List<CheckItemBean> getData() {
        List<CheckItemBean> data = new ArrayList<>();
        data.add(new CheckItemBean(CheckItemId.BLOOD_SUGAR, "血糖", R.mipmap.xuetang));
        data.add(new CheckItemBean(CheckItemId.URIC_ACID, "尿酸", R.mipmap.niaosuan));
        data.add(new CheckItemBean(CheckItemId.CHOLESTEROL, "总胆固醇", R.mipmap.zongdanguchun));
        data.add(new CheckItemBean(CheckItemId.BLOOD_KETONE, "血酮", R.mipmap.xuetong));
        data.add(new CheckItemBean(CheckItemId.BLOOD_PRESSURE, "血压/心率", R.mipmap.xueya));
        data.add(new CheckItemBean(CheckItemId.BLOOD_OXYGEN, "血氧", R.mipmap.xueyang));
        data.add(new CheckItemBean(CheckItemId.URINE_ROUTINE, "尿常规14项", R.mipmap.niaochanggui));
        data.add(new CheckItemBean(CheckItemId.LUNG_FUNC, "肺功能3项", R.mipmap.feigongneng));
        data.add(new CheckItemBean(CheckItemId.ECG, "心电/心率", R.mipmap.xindian));
        data.add(new CheckItemBean(CheckItemId.BODY_FAT, "体脂", R.mipmap.tizhi));
        data.add(new CheckItemBean(CheckItemId.WEIGHT, "体重/BMI", R.mipmap.tizhong));
        return data;
    }

    /**
     * Returns the manual-entry fields of one item as ManualRecordBean rows, each built from a
     * code, a unit and a name in that order. Codes and their order follow getCheckFunc item by
     * item. Units and names are written out separately here, so changing a field in getCheckFunc
     * does not change it here.
     */
    public static List<ManualRecordBean> getManualRecordDataList(int checkItem) {
        List<ManualRecordBean> data = new ArrayList<>();
        // Ids with no case, including ECG and ALL, produce an empty list.
        switch (checkItem) {
            // Only the weight field is offered here, while getCheckFunc also lists bmi for WEIGHT.
            case CheckItemId.WEIGHT:
                data.add(new ManualRecordBean("weight", "kg", "体重"));
                break;
            case CheckItemId.BLOOD_PRESSURE:
                data.add(new ManualRecordBean("systolicPressure", "mmHg", "收缩压"));
                data.add(new ManualRecordBean("diastolicPressure", "mmHg", "舒张压"));
                data.add(new ManualRecordBean("heartRate", "次/分", "心率"));
                break;
            case CheckItemId.BLOOD_SUGAR:
                data.add(new ManualRecordBean("bloodSugar", "mmol/L", "血糖"));
                break;
            case CheckItemId.BLOOD_OXYGEN:
                data.add(new ManualRecordBean("bloodOxygen", "%", "血氧"));
                break;
            case CheckItemId.HEART_RATE:
                data.add(new ManualRecordBean("heartRate", "次/分", "心率"));
                break;
            case CheckItemId.URIC_ACID:
                data.add(new ManualRecordBean("urine", "μmol/L", "尿酸"));
                break;
            case CheckItemId.CHOLESTEROL:
                data.add(new ManualRecordBean("chol", "mmol/L", "胆固醇"));
                break;
            case CheckItemId.LUNG_FUNC:
                data.add(new ManualRecordBean("pef", "L/min", "PEF"));
                data.add(new ManualRecordBean("fev1", "L", "FEV1"));
                data.add(new ManualRecordBean("fvc", "L", "FVC"));
                break;
            case CheckItemId.URINE_ROUTINE:
                // All fourteen urine routine rows use an empty unit string.
                data.add(new ManualRecordBean("wbc", "", "白细胞"));
                data.add(new ManualRecordBean("nitrite", "", "亚硝酸盐"));
                data.add(new ManualRecordBean("bilirubin", "", "胆红素"));
                data.add(new ManualRecordBean("ketone", "", "酮体"));
                data.add(new ManualRecordBean("ascorbicAcid", "", "抗坏血酸"));
                data.add(new ManualRecordBean("grapeAcid", "", "葡萄酸"));
                data.add(new ManualRecordBean("specificGravity", "", "比重值"));
                data.add(new ManualRecordBean("occultBlood", "", "潜血"));
                data.add(new ManualRecordBean("ph", "", "酸碱度"));
                data.add(new ManualRecordBean("protein", "", "蛋白质"));
                data.add(new ManualRecordBean("urinaryCalculus", "", "尿胆原"));
                data.add(new ManualRecordBean("microalbumin", "", "微量白蛋白"));
                data.add(new ManualRecordBean("creatinine", "", "肌酐"));
                data.add(new ManualRecordBean("urinarycalcium", "", "尿钙"));
                break;
            case CheckItemId.BLOOD_KETONE:
                data.add(new ManualRecordBean("bloodKetone", "mmol/L", "血酮"));
                break;
            case CheckItemId.FOUR_AND_ONE:
                data.add(new ManualRecordBean("triglyceride", "mmol/L", "甘油三酯"));
                data.add(new ManualRecordBean("chol", "mmol/L", "总胆固醇"));
                data.add(new ManualRecordBean("highDensityLipoprotein", "mmol/L", "高密度脂蛋白"));
                data.add(new ManualRecordBean("lowDensityLipoprotein", "mmol/L", "低密度脂蛋白"));
                break;
            case CheckItemId.THREE_AND_ONE:
                data.add(new ManualRecordBean("bloodSugar", "mmol/L", "血糖"));
                data.add(new ManualRecordBean("urine", "μmol/L", "尿酸"));
                data.add(new ManualRecordBean("chol", "mmol/L", "胆固醇"));
                break;
            case CheckItemId.BODY_FAT:
                data.add(new ManualRecordBean("fatContent", "%", "脂肪含量"));
                data.add(new ManualRecordBean("bmi", "kg/㎡", "BMI(体质指数)"));
                data.add(new ManualRecordBean("basalMetabolism", "Kcal", "基础代谢值"));
                break;
            // Same literal ids 41 to 45 as in getCheckFunc, with the same codes, units and names.
            case 45:
                data.add(new ManualRecordBean("painLevel", "", ""));
                break;
            case 41:
                data.add(new ManualRecordBean("wbc", "x10^12/L", "白细胞极速WBC"));
                data.add(new ManualRecordBean("hgb", "g/L", "血红蛋白HGB"));
                data.add(new ManualRecordBean("plt", "x10^9/L", "血小板计数PLT"));
                break;
            case 42:
                data.add(new ManualRecordBean("gpt", "U/L", "谷丙转氨酶"));
                data.add(new ManualRecordBean("ast", "U/L", "谷草转氨酶"));
                data.add(new ManualRecordBean("serumBilirubin", "μmol/L", "总胆红素"));
                data.add(new ManualRecordBean("serumPrealbumin", "g/L", "血清前白蛋白"));
                data.add(new ManualRecordBean("serumAlbumin", "g/L", "血清白蛋白"));
                break;
            case 43:
                data.add(new ManualRecordBean("creatinine", "mmol/L", "肌酐"));
                data.add(new ManualRecordBean("ureaNitrogen", "mmol/L", "尿素氮"));
                data.add(new ManualRecordBean("uricAcid", "mmol/L", "尿酸"));
                break;
            case 44:
                data.add(new ManualRecordBean("serumSodium", "mmol/L", "血清钠"));
                data.add(new ManualRecordBean("serumPotassium", "mmol/L", "血清钾"));
                data.add(new ManualRecordBean("serumCalcium", "mmol/L", "血清钙"));
                data.add(new ManualRecordBean("serumChlorine", "mmol/L", "血清氯"));
                break;
        }
        // A new list on each call, empty when the id matched no case.
        return data;
    }


}
