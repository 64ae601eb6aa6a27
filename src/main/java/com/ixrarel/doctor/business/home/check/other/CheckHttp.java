/*
 * Fetches a patient's health-check measurements from the server and turns each record into
 * BaseData rows for display: test names, values with units, result labels, check time and
 * reference range. The first requestData picks one fetch per check type and reshapes that type's
 * response. getCheckBaseData and checkdataNew instead read a generic JSON map of test codes, with
 * optional unit and result maps; getMonthReport runs checkdataNew over reports in a date range.
 * deleteReport picks a delete endpoint by type. Results go back only through the listener
 * interfaces at the end, and failures are shown as a toast or logged.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.report.AllBean;
import com.ixrarel.doctor.bean.report.BaseData;
import com.ixrarel.doctor.bean.report.BloodKetoneData;
import com.ixrarel.doctor.bean.report.BloodOxygenData;
import com.ixrarel.doctor.bean.report.BloodPressureData;
import com.ixrarel.doctor.bean.report.BloodSugarData;
import com.ixrarel.doctor.bean.report.BodyFatData;
import com.ixrarel.doctor.bean.report.CholesterolData;
import com.ixrarel.doctor.bean.report.HeartRateData;
import com.ixrarel.doctor.bean.report.PulFuncData;
import com.ixrarel.doctor.bean.report.ReportDataListBean;
import com.ixrarel.doctor.bean.report.UricAcidData;
import com.ixrarel.doctor.bean.report.UrineRoutineData;
import com.ixrarel.doctor.bean.report.WeightData;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.db.TestItemCodeAndNameUtil;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and keeps no state, so calls do not affect each other; the listener
 * callbacks are the only way callers get results.
 */
public class CheckHttp {

    /**
     * Chooses the fetch from itemBean.getType() and fills a list created fresh for this call
     * inside the success callback, then hands it to the listener. A type not matched by the switch
     * starts no request, and the listener is never called. On a request error only a toast with
     * the throwable's message appears, and the listener is not called.
     */
    public static void requestData(CheckItemBean itemBean, PatientBean bean, RequestListener listener) {
        List<BaseData> list = new ArrayList<>();
        // The member id is turned into text by concatenation, the form every fetch below takes as
        // its first argument.
        String id = ""+bean.getMemberId();
        int type = itemBean.getType();
        String name = itemBean.getName();
        // This flag is passed as the second argument to every fetch in the switch.
        boolean watch = itemBean.isVisitCard();
        switch (type) {
            case 32:
                // Type 32 gets a list of records, and each record becomes one BaseData with three
                // parallel rows.
                DoctorApiHelper.INSTANCE.getBloodPressureNewData(id,watch)
                        .subscribe((List<BloodPressureData> result) -> {
                            for (int i = 0; i < result.size(); i++) {
                                BloodPressureData bpData = result.get(i);
                                // The three lists line up by index, so names.get(0) goes with
                                // values.get(0) and results.get(0).
                                List<String> names = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                List<String> results = new ArrayList<>();
                                names.add("收缩压");
                                names.add("舒张压");
                                names.add("心率");
                                // Each value is the getter's result joined to a unit, for example
                                // 120 becomes "120mmHg".
                                values.add(bpData.getSystolicPressure() + "mmHg");
                                values.add(bpData.getDiastolicPressure() + "mmHg");
                                values.add(bpData.getHeartRate() + "次/分");
                                // Without a result map, results stays empty while names and values
                                // hold three entries each, so consumers must handle a results list
                                // shorter than names.
                                if (bpData.getIntelligentResultMap() != null) {
                                    results.add(bpData.getIntelligentResultMap().getSystolicPressure());
                                    results.add(bpData.getIntelligentResultMap().getDiastolicPressure());
                                    results.add(bpData.getIntelligentResultMap().getHeartRate());
                                }
                                BaseData baseData = new BaseData();
                                // The device id is the requested type, not a value from the
                                // response.
                                baseData.setDeviceId(type);
                                baseData.setReportId(bpData.getId());
                                baseData.setCheckTime(bpData.getCreateTime());
                                baseData.setReferenceRange(bpData.getReferenceRange());
                                baseData.setTestNames(names);
                                baseData.setValues(values);
                                baseData.setResults(results);
                                baseData.setTestItem(name);
                                baseData.setValid(bpData.getValid());
                                list.add(baseData);
                            }
                            // Called once after every record is converted; an empty response still
                            // calls it, with an empty list.
                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 33:
                DoctorApiHelper.INSTANCE.getBloodSugarNewData(id,watch)
                        .subscribe((List<BloodSugarData> result) -> {
                            for (int i = 0; i < result.size(); i++) {
                                BloodSugarData bloodSugarData = result.get(i);
                                // The detection time must be integer text and the sugar value
                                // numeric text; either parse throws inside the callback, which
                                // stops the loop before the listener is reached. MyUtil.getSugar
                                // turns the detection time into the bracketed part of the label.
                                int detectionTime = Integer.parseInt(bloodSugarData.getDetectionTime());
                                double dValue = Double.parseDouble(bloodSugarData.getBloodSugar());
                                String testName = "血糖(" + MyUtil.getSugar(detectionTime) + ")";
                                BaseData baseData = new BaseData();
                                baseData.setDeviceId(type);
                                baseData.setReportId(bloodSugarData.getId());
                                if (bloodSugarData.getIntelligentResultMap() != null) {
                                    baseData.setResult(bloodSugarData.getIntelligentResultMap().getBloodSugar());
                                }
                                baseData.setTestName(testName);
                                // The double goes through string concatenation, so "5.6" gives
                                // "5.6mmol/L" and "6" gives "6.0mmol/L".
                                baseData.setValue(dValue + "mmol/L");
                                baseData.setCheckTime(bloodSugarData.getCreateTime());
                                baseData.setReferenceRange(bloodSugarData.getReferenceRange());
                                baseData.setTestItem(name);
                                baseData.setValid(bloodSugarData.getValid());
                                list.add(baseData);
                            }
                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 34:
                // Type 34 gets a single object, so the list passed on holds exactly one element.
                DoctorApiHelper.INSTANCE.getBloodOxygenNewData(id,watch)
                        .subscribe((BloodOxygenData bloodOxygenData) -> {

                            // Parsed as a double, so "98" is shown as "98.0%".
                            double dValue = Double.parseDouble(bloodOxygenData.getBloodOxygen());

                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setReportId(bloodOxygenData.getId());
                            if (bloodOxygenData.getIntelligentResultMap() != null) {
                                baseData.setResult(bloodOxygenData.getIntelligentResultMap().getBloodOxygen());
                            }
                            baseData.setCheckTime(bloodOxygenData.getCreateTime());
                            baseData.setTestName("血氧");
                            baseData.setValue(dValue + "%");
                            baseData.setReferenceRange(bloodOxygenData.getReferenceRange());
                            baseData.setTestItem(name);
                            baseData.setValid(bloodOxygenData.getValid());
                            list.add(baseData);

                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 35:
                DoctorApiHelper.INSTANCE.getHeartRateNewData(id,watch)
                        .subscribe((HeartRateData heartRateData) -> {
                            // The heart rate text is parsed as an int and kept in a variable named
                            // detectionTime; "072" gives "72次/分", and a decimal such as "72.5"
                            // throws.
                            int detectionTime = Integer.parseInt(heartRateData.getHeartRate());
                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setReportId(heartRateData.getId());
                            baseData.setTestName("心率");
                            baseData.setValue(detectionTime + "次/分");
                            // This if has no braces, so only the setResult call on the next line
                            // depends on it.
                            if (heartRateData.getIntelligentResultMap() != null)
                                baseData.setResult(heartRateData.getIntelligentResultMap().getHeartRate());
                            baseData.setCheckTime(heartRateData.getCreateTime());
                            baseData.setReferenceRange(heartRateData.getReferenceRange());
                            baseData.setTestItem(name);
                            baseData.setValid(heartRateData.getValid());
                            list.add(baseData);
                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));

                break;
            case 36:
                // Type 36 gets a list, and each record is built with the six-argument BaseData
                // constructor, not with setters.
                DoctorApiHelper.INSTANCE.getECGNewData(id,watch)
                        .subscribe(result -> {
                            // Collects the id of every record in response order.
                            List<Integer> IDS = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                IDS.add(result.get(i).getId());

                                // Stays empty when the record has no result map; otherwise it
                                // takes the map's getBloodKetone value.
                                String result1 = "";
                                if (result.get(i).getIntelligentResultMap() != null)
                                    result1 = result.get(i).getIntelligentResultMap().getBloodKetone();
                                // The create time is formatted by MyUtil.getDateTime with the
                                // pattern "yyyy-MM-dd HH:mm". The bpm text goes through parseInt
                                // and back to text, so "075" becomes "75", and text that is not an
                                // integer throws.
                                BaseData baseData = new BaseData(result.get(i).getId(), "心电", MyUtil.getDateTime(result.get(i).getCreateTime(),
                                        "yyyy-MM-dd HH:mm"), "心电", String.valueOf(Integer.parseInt(result.get(i).getBpm())), result1);
                                baseData.setReferenceRange(result.get(i).getReferenceRange());
                                // itemBean.getType() is the same value as the type switched on, so
                                // this matches the other cases.
                                baseData.setDeviceId(itemBean.getType());
                                baseData.setValid(result.get(i).getValid());
                                list.add(baseData);
                            }


                            listener.onSuccess(list);

                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 37:
                DoctorApiHelper.INSTANCE.getUricAcidNewData(id,watch)
                        .subscribe((UricAcidData uricAcidData) -> {
                            // Uric acid text is parsed as a double, so "420" is shown as
                            // "420.0μmol/L".
                            double dValue = Double.parseDouble(uricAcidData.getUrine());

                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setReportId(uricAcidData.getId());
                            baseData.setCheckTime(uricAcidData.getCreateTime());
                            baseData.setTestName("尿酸");
                            baseData.setValue(dValue + "μmol/L");
                            if (uricAcidData.getIntelligentResultMap() != null) {
                                baseData.setResult(uricAcidData.getIntelligentResultMap().getUrine());
                            }
                            baseData.setReferenceRange(uricAcidData.getReferenceRange());
                            baseData.setTestItem(name);
                            baseData.setValid(uricAcidData.getValid());
                            list.add(baseData);
                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 38:
                DoctorApiHelper.INSTANCE.getCholesterolNewData(id,watch)
                        .subscribe((CholesterolData cholesterolData) -> {
                            // Parsed like the other single-value cases, so "5" is shown as
                            // "5.0mmol/L".
                            double dValue = Double.parseDouble(cholesterolData.getChol());

                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setReportId(cholesterolData.getId());
                            baseData.setTestName("总胆固醇");
                            baseData.setValue(dValue + "mmol/L");
                            if (cholesterolData.getIntelligentResultMap() != null) {
                                baseData.setResult(cholesterolData.getIntelligentResultMap().getChol());
                            }
                            baseData.setReferenceRange(cholesterolData.getReferenceRange());
                            baseData.setCheckTime(cholesterolData.getCreateTime());
                            baseData.setTestItem(name);
                            baseData.setValid(cholesterolData.getValid());
                            list.add(baseData);

                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 39:
                // Type 39 gets one object with three rows, PEF, FEV1 and FVC, with units L/min, L
                // and L.
                DoctorApiHelper.INSTANCE.getPulFuncNewData(id,watch)
                        .subscribe((PulFuncData pulFuncData) -> {
                            List<String> names = new ArrayList<>();
                            List<String> values = new ArrayList<>();
                            List<String> results = new ArrayList<>();
                            names.add("PEF");
                            names.add("FEV1");
                            names.add("FVC");
                            values.add(pulFuncData.getPef() + "L/min");
                            values.add(pulFuncData.getFev1() + "L");
                            values.add(pulFuncData.getFvc() + "L");
                            // As in the type 32 case, a missing result map leaves results empty
                            // against three names.
                            if (pulFuncData.getIntelligentResultMap() != null) {
                                results.add(pulFuncData.getIntelligentResultMap().getPef());
                                results.add(pulFuncData.getIntelligentResultMap().getFev1());
                                results.add(pulFuncData.getIntelligentResultMap().getFvc());
                            }
                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setReportId(pulFuncData.getId());
                            baseData.setCheckTime(pulFuncData.getCreateTime());
                            baseData.setTestNames(names);
                            baseData.setValues(values);
                            baseData.setResults(results);
                            baseData.setReferenceRange(pulFuncData.getReferenceRange());
                            baseData.setTestItem(name);
                            baseData.setValid(pulFuncData.getValid());
                            list.add(baseData);

                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 40:
                // Type 40 gets a list. Unlike the other cases, the rows come from a JSON array
                // string in each record, not from a fixed set of names.
                DoctorApiHelper.INSTANCE.getUrineRoutineNewData(id,watch)
                        .subscribe((List<UrineRoutineData> result) -> {
                            for (int i = 0; i < result.size(); i++) {
                                List<String> testNames = new ArrayList<>();
                                List<String> testValues = new ArrayList<>();
                                List<String> testResults = new ArrayList<>();
                                UrineRoutineData urineRoutineData = result.get(i);


                                String intelligentResult = urineRoutineData.getIntelligentResult();
                                // Text that is not a JSON array throws JSONException inside the
                                // callback, ending it before the listener is reached.
                                JSONArray jsonArray = new JSONArray(intelligentResult);
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    // optJSONObject returns null for an element that is not an
                                    // object, so every element must be an object with the keys
                                    // read below.
                                    JSONObject jsonObject2 = jsonArray.optJSONObject(j);
                                    testNames.add(jsonObject2.optString("name"));
                                    // optString gives "" for a missing key, so an entry with value
                                    // "6.5" and no unit shows "6.5".
                                    testValues.add(jsonObject2.optString("value") + jsonObject2.optString("unit"));
                                    // A status of -1 gives an empty label and 0 gives "正常"; any
                                    // other number, such as 2, gives "异常". A missing status reads
                                    // as 0 through optInt, so it also shows "正常".
                                    testResults.add(jsonObject2.optInt("status") == -1?"":jsonObject2.optInt("status") == 0 ?"正常":"异常");
                                }


                                BaseData baseData = new BaseData();
                                baseData.setDeviceId(type);
                                baseData.setReportId(urineRoutineData.getId());
                                baseData.setCheckTime(urineRoutineData.getCreateTime());
                                baseData.setTestNames(testNames);
                                baseData.setValues(testValues);
                                baseData.setResults(testResults);
                                baseData.setReferenceRange(urineRoutineData.getReferenceRange());
                                baseData.setTestItem(name);
                                baseData.setValid(urineRoutineData.getValid());
                                list.add(baseData);
                            }
                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 46:
                // Type 46 gets one object with three fixed rows.
                DoctorApiHelper.INSTANCE.getBodyFatNewData(id,watch)
                        .subscribe((BodyFatData bodyFatData) -> {
                            List<String> testNames = new ArrayList<>();
                            List<String> values = new ArrayList<>();
                            List<String> testResults = new ArrayList<>();
                            testNames.add("脂肪含量");
                            testNames.add("BMI");
                            testNames.add("基础代谢值");
                            // Each value is joined to its unit: %, kg/㎡ and Kcal.
                            values.add(bodyFatData.getFatContent() + "%");
                            values.add(bodyFatData.getBmi() + "kg/㎡");
                            values.add(bodyFatData.getBasalMetabolism() + "Kcal");
                            String result = "";
                            // The fat index must be integer text. 1 maps to "偏低" and 2 to "正常";
                            // every other number, such as 0 or 3, falls to the default "偏高".
                            switch (Integer.parseInt(bodyFatData.getFatIndex())) {
                                case 1:
                                    result = "偏低";
                                    break;
                                case 2:
                                    result = "正常";
                                    break;
                                default:
                                    result = "偏高";
                                    break;
                            }
                            // One label is added three times, so results has the same length as
                            // testNames.
                            testResults.add(result);
                            testResults.add(result);
                            testResults.add(result);

                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setTestNames(testNames);
                            baseData.setValues(values);
                            baseData.setReportId(bodyFatData.getId());
                            // The check time comes from getTime(), not getCreateTime() as in the
                            // other cases.
                            baseData.setCheckTime(bodyFatData.getTime());
                            baseData.setResults(testResults);
                            baseData.setTestItem(name);
                            baseData.setReferenceRange(bodyFatData.getReferenceRange());
                            baseData.setValid(bodyFatData.getValid());

                            list.add(baseData);
                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 47:
                DoctorApiHelper.INSTANCE.getBloodKetoneNewData(id,watch)
                        .subscribe((BloodKetoneData bloodKetoneData) -> {


                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setReportId(bloodKetoneData.getId());
                            baseData.setCheckTime(bloodKetoneData.getCreateTime());
                            baseData.setTestName("血酮");
                            // The ketone text is joined unparsed, so "0.30" stays "0.30mmol/L";
                            // the double-parsing cases would show "0.3".
                            baseData.setValue(bloodKetoneData.getBloodKetone() + "mmol/L");
                            baseData.setReferenceRange(bloodKetoneData.getReferenceRange());
                            if (bloodKetoneData.getIntelligentResultMap() != null) {
                                baseData.setResult(bloodKetoneData.getIntelligentResultMap().getBloodKetone());
                            }
                            baseData.setTestItem(name);
                            baseData.setValid(bloodKetoneData.getValid());
                            list.add(baseData);

                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 31:
                // Type 31 gets one object with two rows, weight and BMI.
                DoctorApiHelper.INSTANCE.getWeightNewData(id,watch)
                        .subscribe((WeightData weightData) -> {
                            List<String> names = new ArrayList<>();
                            List<String> values = new ArrayList<>();
                            List<String> results = new ArrayList<>();
                            names.add("体重");
                            names.add("BMI");
                            values.add(weightData.getWeight() + "kg");
                            values.add(weightData.getBmi() + "kg/㎡");
                            if (weightData.getIntelligentResultMap() != null) {
                                // Both result slots read the map's getWeight value, so the BMI row
                                // shows the same label as the weight row.
                                results.add(weightData.getIntelligentResultMap().getWeight());
                                results.add(weightData.getIntelligentResultMap().getWeight());
                            }
                            BaseData baseData = new BaseData();
                            baseData.setDeviceId(type);
                            baseData.setReportId(weightData.getId());
                            baseData.setCheckTime(weightData.getCreateTime());
                            baseData.setTestNames(names);
                            baseData.setValues(values);
                            baseData.setResults(results);
                            baseData.setReferenceRange(weightData.getReferenceRange());
                            baseData.setTestItem(name);
                            baseData.setValid(weightData.getValid());
                            list.add(baseData);
                            listener.onSuccess(list);
                        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;


        }
    }

    /**
     * Makes no network call: it converts the given bean with getCheckBaseData and hands the list
     * to the listener at once, before returning. A null bean makes the listener receive null.
     */
    public static void requestData(CheckItemBean itemBean, ValueListBean bean, RequestListener listener){
        int type = itemBean.getType();
        String name = itemBean.getName();
        boolean watch = itemBean.isVisitCard();
        listener.onSuccess(getCheckBaseData(bean));
    }

    /**
     * Returns null for a null bean; otherwise a list with one BaseData, or an empty list when
     * parsing fails outside the inner catches. Each named key of the detect-data JSON becomes one
     * row, with its value, optional unit and optional result label.
     */
    public static List<BaseData> getCheckBaseData(ValueListBean bean) {
        if (bean == null) return null;
        List<BaseData> reports1 = new ArrayList<>();
        List<String> testNames = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<String> results = new ArrayList<>();
        try {
            // The detect data must be JSON object text; otherwise the constructor throws, the
            // catch at the end handles it, and the list comes back empty.
            JSONObject jsonObject = new JSONObject(bean.getDetectData());
            JSONObject jsonObject1 = null;
            // The unit map is optional; when unitResult is null or empty, values carry no unit.
            if (!TextUtils.isEmpty(bean.getUnitResult())) {
                jsonObject1 = new JSONObject(bean.getUnitResult());
            }

            String testItem;
            String value;
            int detectionTime = 0;
            // Every key is visited once, and each key adds at most one entry to each of the three
            // lists.
            for (Iterator it = jsonObject.keys(); it.hasNext(); ) {
                testItem = it.next().toString();

                // getInt accepts a number or numeric text. Any other value throws and empties the
                // whole result. This key still goes through the name lookup below, so it becomes a
                // row only if the lookup gives it a name.
                if (testItem.equals("detectionTime")) {
                    detectionTime = jsonObject.getInt(testItem);
                }

                // A new lookup object is made for each key, using the application instance. Keys
                // with no name are skipped before any value or result is added, which keeps
                // testNames and values the same length.
                String testName = new TestItemCodeAndNameUtil(DoctorApplication.getInstance()).queryCNName(testItem);
                if (!TextUtils.isEmpty(testName)) {
                    testNames.add(testName);
                } else continue;
                try {
                    // Numeric text is rounded half-up to three decimals, then printed as a double:
                    // "5.6789" gives 5.679, "5.1" gives 5.1 and "7" gives 7.0. The unit map's
                    // entry for the same key is then appended, for example "5.679mmol/L"; a
                    // missing unit appends "".
                    double dValue = new BigDecimal(jsonObject.optString(testItem)).setScale(3, RoundingMode.HALF_UP).doubleValue();
                    if (jsonObject1 != null) {
                        value = dValue + jsonObject1.optString(testItem);
                    } else {
                        value = dValue + "";
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    if (jsonObject1 != null) {
                        value = jsonObject.optString(testItem) + jsonObject1.optString(testItem);
                    } else {
                        value = jsonObject.optString(testItem);
                    }
                }
                // Results are filled only when the map exists; without it results stays empty
                // while testNames and values are full.
                if (bean.getIntelligentResultMap() != null) {
                    // The map's value for this key is added as it is, which may be null when the
                    // key has no entry.
                    results.add(bean.getIntelligentResultMap().get(testItem));
                    // When the key has no entry, get returns null and the equals call throws
                    // NullPointerException, which is caught and logged here, so the measured value
                    // stays.
                    try {
                        // out-of-range markers replace the measured value
                        if (bean.getIntelligentResultMap().get(testItem).equals("超量程") || bean.getIntelligentResultMap().get(testItem).equals("HI") || bean.getIntelligentResultMap().get(testItem).equals("LO"))
                            value = bean.getIntelligentResultMap().get(testItem);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
                // Added once for each named key, after any marker has replaced it.
                values.add(value);
            }
            // The title argument is empty here, whereas checkdataNew passes the device name. The
            // create time is formatted with "yyyy-MM-dd HH:mm".
            BaseData data = new BaseData(bean.getId(), "", MyUtil.getDateTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm"), testNames, values, results, bean.getReferenceRange());
            data.setDeviceId(bean.getDeviceId());
            data.setValid(bean.getValid());
            // Stays 0 when the detect data has no detectionTime key.
            data.setDetectionTime(detectionTime);
            reports1.add(data);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        return reports1;
    }

    /**
     * Runs the same per-record parsing as getCheckBaseData over every record of every device
     * group. It builds a flat list of reports across all groups and one ReportDataListBean per
     * group holding that group's record ids. Failures from the accessors outside the inner try
     * blocks propagate out through the throws clause.
     */
    private static void checkdataNew(ArrayList<AllBean> data, HistoryListener listener) throws Exception {
        List<ReportDataListBean> reportData = new ArrayList<>();
        List<BaseData> reports = new ArrayList<>();
        reports.clear();
        for (int m = 0; m < data.size(); m++) {

            int deviceId = data.get(m).getDeviceId();
            String deviceName = data.get(m).getDeviceName();

            ReportDataListBean bean = new ReportDataListBean();
            bean.setDeviceId(deviceId);

            // Ids are added before parsing, so a group's id list also holds records whose parsing
            // failed and which have no entry in reports.
            List<Integer> ids = new ArrayList<>();
            for (int p = 0; p < data.get(m).getValueList().size(); p++) {
                AllBean.ValueListBean valueListBean = data.get(m).getValueList().get(p);
                ids.add(valueListBean.getId());
                List<String> testNames = new ArrayList<>();
                List<String> values = new ArrayList<>();
                List<String> results = new ArrayList<>();
                // A failure inside this try drops only the current record; the rest of the group
                // and later groups are still processed.
                try {
                    JSONObject jsonObject = new JSONObject(valueListBean.getDetectData());
                    JSONObject jsonObject1 = null;
                    if (!TextUtils.isEmpty(valueListBean.getUnitResult())) {
                        jsonObject1 = new JSONObject(valueListBean.getUnitResult());
                    }

                    String testItem;
                    String value;
                    int detectionTime = 0;

                    for (Iterator it = jsonObject.keys(); it.hasNext(); ) {
                        testItem = it.next().toString();

                        if (testItem.equals("detectionTime")) {
                            // As in getCheckBaseData, a value getInt cannot read throws here,
                            // dropping this record.
                            detectionTime = jsonObject.getInt(testItem);
                        }

                        String testName = new TestItemCodeAndNameUtil(DoctorApplication.getInstance()).queryCNName(testItem);
                        if (!TextUtils.isEmpty(testName)) {
                            testNames.add(testName);
                        } else continue;


                        try {
                            // Rounds half-up to three decimals exactly as getCheckBaseData does,
                            // for example "5.6789" becomes 5.679.
                            double dValue = new BigDecimal(jsonObject.optString(testItem)).setScale(3, RoundingMode.HALF_UP).doubleValue();
                            if (jsonObject1 != null) {
                                value = dValue + jsonObject1.optString(testItem);
                            } else {
                                value = dValue + "";
                            }
                        } catch (Exception e) {
                            if (jsonObject1 != null) {
                                value = jsonObject.optString(testItem) + jsonObject1.optString(testItem);
                            } else {
                                value = jsonObject.optString(testItem);
                            }
                        }
                        if (valueListBean.getIntelligentResultMap() != null) {
                            // May add null when the map has no entry for this key; the null check
                            // happens in the catch just below.
                            results.add(valueListBean.getIntelligentResultMap().get(testItem));
                            try {
                                // out-of-range markers replace the measured value
                                if (valueListBean.getIntelligentResultMap().get(testItem).equals("超量程") || valueListBean.getIntelligentResultMap().get(testItem).equals("HI") || valueListBean.getIntelligentResultMap().get(testItem).equals("LO"))
                                    value = valueListBean.getIntelligentResultMap().get(testItem);
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                e.printStackTrace();
                            }
                        }
                        values.add(value);

                    }
                    // Unlike getCheckBaseData, the group's device name is passed as the title.
                    BaseData data1 = new BaseData(valueListBean.getId(), deviceName, MyUtil.getDateTime(valueListBean.getCreateTime(), "yyyy-MM-dd HH:mm"), testNames, values, results, valueListBean.getReferenceRange());
                    data1.setDeviceId(deviceId);
                    data1.setValid(valueListBean.getValid());
                    data1.setDetectionTime(detectionTime);
                    reports.add(data1);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
            }
            // The id list is attached after the whole group is processed, so it keeps the records'
            // response order.
            bean.setValues(ids);
            reportData.add(bean);
        }

        // Called once after all groups; empty input still calls it, with two empty lists.
        listener.onSuccess(reports, reportData);
    }

    /**
     * The type parameter plays no part in choosing the request; only itemBean.getType() does. -1
     * fetches reports of every kind, with "" as the second argument, and any other value fetches
     * reports of that type. Both branches hand the response to checkdataNew; on error only the
     * message is logged, and the listener is not called.
     */
    @SuppressLint("CheckResult")//获取一段时间的 体征报告
    public static void getMonthReport(int type, PatientBean patientBean, CheckItemBean itemBean,String start,String end,
                                      HistoryListener listener){
        String memberId = "" + patientBean.getMemberId();
        boolean watch = itemBean.isVisitCard();
        if (itemBean.getType() == -1) {
            DoctorApiHelper.INSTANCE.getAllReportList(watch, "",memberId,start,end)
                    .subscribe(new Consumer<ArrayList<AllBean>>() {
                        @Override
                        public void accept(ArrayList<AllBean> data) throws Exception {
                            // Any exception thrown by checkdataNew leaves this consumer, so the
                            // listener gets nothing for that response.
                            checkdataNew(data, listener);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(throwable.getMessage());
                        }
                    });
        } else {
            DoctorApiHelper.INSTANCE.getReportListById(watch, memberId,start,end,itemBean.getType())
                    .subscribe(new Consumer<ArrayList<AllBean>>() {
                        @Override
                        public void accept(ArrayList<AllBean> data) throws Exception {
                            checkdataNew(data, listener);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(throwable.getMessage());
                        }
                    });
        }
        // Runs after both subscriptions are set up, whatever the outcome of the request.
        LogUtils.e("checkitemtype--:  " + itemBean.getType());
    }

    /**
     * Picks the delete endpoint by type. On a successful response it shows "删除成功" and then calls
     * the listener. On an unsuccessful one it shows the server's message and does not call the
     * listener, and a request error shows the throwable's message. A type not listed in the switch
     * sends no request.
     */
    public static void deleteReport(int type, String id, DeleteListener listener){
        switch (type) {
            case 31:
                DoctorApiHelper.INSTANCE.deleteWeightReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                // The listener is only called after isSuccess() is true, so
                                // callers can refresh their data in it.
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 46:
                DoctorApiHelper.INSTANCE.deleteBodyFatReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 32:
                DoctorApiHelper.INSTANCE.deleteBloodPressureReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 33:
                DoctorApiHelper.INSTANCE.deleteBloodSugarReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 34:
                DoctorApiHelper.INSTANCE.deleteBloodOxygenReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 35:
                DoctorApiHelper.INSTANCE.deleteHeartRateReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 36:
                DoctorApiHelper.INSTANCE.deleteECGReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            // Five types share one endpoint, so the id alone has to pick out the record to delete.
            case 37:
            case 38:
            case 47:
            case 48:
            case 49:
                DoctorApiHelper.INSTANCE.deleteAricCholKetoneReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 39:
                DoctorApiHelper.INSTANCE.deletePulFuncReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
            case 40:
                DoctorApiHelper.INSTANCE.deleteUrineRoutineReport(id)
                        .subscribe(new Consumer<BaseEntity>() {
                            @Override
                            public void accept(BaseEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    ToastUtil.showMessage("删除成功");
                                    listener.onSuccess();
                                } else {
                                    ToastUtil.showMessage(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                break;
        }
    }
    /**
     * Receives the converted rows from either requestData; the overload taking a ValueListBean can
     * pass null.
     */
    public interface RequestListener {
        void onSuccess(List<BaseData> list2);
    }


    /**
     * Receives the flat report list and the per-device id groups built by checkdataNew, whose
     * positions follow the device order of the response.
     */
    public interface HistoryListener {
        void onSuccess(List<BaseData> list, List<ReportDataListBean> reportDataList);

    }

    /**
     * Called only after a delete the server reports as successful; there is no failure callback.
     */
    public interface DeleteListener {
        void onSuccess();
    }

}
