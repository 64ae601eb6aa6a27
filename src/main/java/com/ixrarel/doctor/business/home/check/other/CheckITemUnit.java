/*
 * Maps a Chinese measurement name to its unit string. getCheckItem rebuilds the table from
 * initKeyMap on every call and looks the name up. It returns an empty string for an unknown name,
 * for null input or for an empty unit.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.text.TextUtils;

import java.util.HashMap;

public class CheckITemUnit {
    public static String getCheckItem(String value){
        HashMap<String, String> initKeyMap = initKeyMap();
        String unit = initKeyMap.get(value);
        if (!TextUtils.isEmpty(unit)){
            return unit;
        }
        return "";
    }

    /**
     * Keys are display names rather than the field codes used in CheckFuncModel. The map is new on
     * each call, so callers may modify it.
     */
    public static HashMap<String,String> initKeyMap() {
        HashMap<String, String> trueKey = new HashMap<>();
        trueKey.put("体重", "kg");
        trueKey.put("身体质量指数", "kg/㎡");
        trueKey.put("血糖", "mmol/L");
        trueKey.put("尿酸", "μmol/L");
        trueKey.put("血氧", "%");
        trueKey.put("心率", "次/分");
        trueKey.put("收缩压", "mmHg");
        trueKey.put("舒张压", "mmHg");
        trueKey.put("甘油三脂", "mmol/L");
        trueKey.put("总胆固醇", "mmol/L");
        trueKey.put("低密度脂蛋白胆固醇", "mmol/L");
        trueKey.put("高密度脂蛋白胆固醇", "mmol/L");
        trueKey.put("最高呼气流速", "L/min");
        trueKey.put("一秒量", "L");
        trueKey.put("用力肺活量", "L");
        return trueKey;
    }
}
