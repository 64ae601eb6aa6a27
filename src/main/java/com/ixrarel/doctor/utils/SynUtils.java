/*
 * Fetches a map of detect codes to Chinese names from the doctor API and stores it as the local
 * code/name table. It also reads and writes string values in one private SharedPreferences file
 * named by PREFERENCE_NAME.
 */
package com.ixrarel.doctor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.internal.LinkedTreeMap;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.db.TB_TestItemCodeAndName;
import com.ixrarel.doctor.db.TestItemCodeAndNameUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class SynUtils {
    public static String PREFERENCE_NAME = "com.ixrarel.doctor";
    /**
     * The API call runs through an RxJava subscription; success is handled in the first lambda and
     * stream errors are only printed, so callers get no result or signal either way.
     */
    @SuppressLint("CheckResult")
    public static void getAllFieldCNName(Context context){
        DoctorApiHelper.INSTANCE.getAllFieldCNName().
                subscribe(result -> {
                    if(result!=null && result.getObject()!=null){
                        try {
                            // Assumes Gson parsed the payload into a LinkedTreeMap; any other
                            // shape throws ClassCastException, which the empty catch below
                            // swallows, leaving the stored table unchanged.
                            LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) result.getObject();
                            if (map.keySet() == null)
                                return;
                            ArrayList<TB_TestItemCodeAndName> testItemCodeAndNames = new ArrayList<>();
                            Iterator<String> iterator = map.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                TB_TestItemCodeAndName testItemCodeAndName = new TB_TestItemCodeAndName();
                                testItemCodeAndName.setDetectCode(key);
                                // Appending "" turns any value into text, so a null value is
                                // stored as the string "null".
                                testItemCodeAndName.setCnName(map.get(key) + "");
                                testItemCodeAndNames.add(testItemCodeAndName);
                            }
                            // An empty map skips this block, so existing rows survive; otherwise
                            // deleteAll runs before the insert, making the table a full
                            // replacement rather than a merge.
                            if(testItemCodeAndNames.size()>0){
                                TestItemCodeAndNameUtil mTestItemCodeAndNameUtil = new TestItemCodeAndNameUtil(context.getApplicationContext());
                                mTestItemCodeAndNameUtil.deleteAll();
                                mTestItemCodeAndNameUtil.insertMultCodeCNNames(testItemCodeAndNames);
                            }
                        }catch (Exception e2){}
                    }
                },Throwable::printStackTrace );
    }

    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // An absent key reads as "open".
        return settings.getString(key, "open");
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(key, value);
        // apply() commits to memory at once and writes to disk in the background, without
        // reporting failure.
        edit.apply();
    }

}
