/*
 * Lets the user fill up to three follow-up time slots, each a date plus a start and end time, and
 * sends the completed slots to the server. The title, the hint and the address section depend on
 * the "follow_up_flag" extra. Clicking a date or time view stores its id in currentViewId and
 * opens one of two shared selectors. The selector's result handler then reads that id to decide
 * which row to update, so the id must be set before the selector is shown. On confirm, the
 * complete rows become a JSON array that is posted together with the address and material text.
 */
package com.ixrarel.doctor.fui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.EllipsizingTextView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.bean.FollowUpStateBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.yuki.library.timeselector.TimeFutureSelector;
import com.yuki.library.timeselector.TimeSelector;
import com.yuki.library.timeselector.utils.DateUtil;
import com.yuki.library.timeselector.utils.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetFollowUpChooseTimeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_note_time_set)
    TextView tv_note_time_set;
    @BindView(R.id.tv_date)
    EllipsizingTextView tv_date;
    @BindView(R.id.tv_time_start)
    EllipsizingTextView tv_time_start;
    @BindView(R.id.tv_time_end)
    EllipsizingTextView tv_time_end;
    @BindView(R.id.tv_date2)
    EllipsizingTextView tv_date2;
    @BindView(R.id.tv_time_start2)
    EllipsizingTextView tv_time_start2;
    @BindView(R.id.tv_time_end2)
    EllipsizingTextView tv_time_end2;
    @BindView(R.id.tv_date3)
    EllipsizingTextView tv_date3;
    @BindView(R.id.tv_time_start3)
    EllipsizingTextView tv_time_start3;
    @BindView(R.id.tv_time_end3)
    EllipsizingTextView tv_time_end3;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_face_part)
    LinearLayout ll_face_part;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_material)
    EditText et_material;

    /**
     * Set once in onCreate from the intent, defaulting to 0. It picks the title and hint text and
     * decides whether an address must be entered before sending.
     */
    private int follow_up_flag;//随访类型（1面诊，2网络随访，3随访邀约）

    /**
     * Year-month-day picker shared by all three date views. Its results go to dateHandler.
     */
    private TimeFutureSelector dateSelector;

    private TimeSelector timeFullSelector;

    /**
     * Hour-minute picker shared by all six start and end views. Its results go to timeHandler.
     */
    private TimeFutureSelector timeSelector;

    /**
     * Placeholder text for an unset date. It contains no "-", and timeHandler relies on that to
     * tell an unset date from a picked one.
     */
    String dateStr = "选择日期";

    /**
     * Placeholder text for an unset time. It contains no ":", and timeHandler and SendChoosedTime
     * rely on that to tell an unset time from a picked one.
     */
    String timeStr = "时间";
    private FollowUpStateBean followUpStateBean;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_followup_choose_time_set;
    }

    @OnClick({R.id.back, R.id.tv_date, R.id.tv_time_start, R.id.tv_time_end,
            R.id.tv_date2, R.id.tv_time_start2, R.id.tv_time_end2, R.id.tv_date3, R.id.tv_time_start3, R.id.tv_time_end3
            , R.id.tv_cancel_set, R.id.tv_confirm_set})
    public void onClick(View view) {
        // Recorded before any selector opens, because both handlers route their result by this id.
        // The back and cancel ids also land here but are never matched by the handlers.
        currentViewId = view.getId();
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_cancel_set:
                finish();
                break;
            case R.id.tv_date:
            case R.id.tv_date2:
            case R.id.tv_date3:
                dateSelector.show();
                break;
            case R.id.tv_time_start:
            case R.id.tv_time_start2:
            case R.id.tv_time_start3:
            case R.id.tv_time_end:
            case R.id.tv_time_end2:
            case R.id.tv_time_end3:
                // The lower bound is moved to the current minute on every open, so a selector left
                // open across time still starts from now.
                timeSelector.setStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                timeSelector.show();
                break;
            case R.id.tv_confirm_set:
                SendChoosedTime();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        follow_up_flag = getIntent().getIntExtra("follow_up_flag", 0);
        followUpStateBean = getIntent().getParcelableExtra("followUpStateBean");
        // Any other flag value, including the default 0, matches no branch. The title and hint
        // then keep whatever the layout sets, and the visibility of ll_face_part is left
        // unchanged.
        if (follow_up_flag == 1) {
            title.setText("面诊申请回执");
            tv_note_time_set.setText("面诊时间段设置(至少设置一个时间段)");
            ll_face_part.setVisibility(View.VISIBLE);
        } else if (follow_up_flag == 2) {
            title.setText("网络随访申请回执");
            tv_note_time_set.setText("网络随访时间段设置(至少设置一个时间段)");
            ll_face_part.setVisibility(View.GONE);
        } else if (follow_up_flag == 3) {
            title.setText("随访邀约");
            tv_note_time_set.setText("随访时间段设置(至少设置一个时间段)");
            ll_face_part.setVisibility(View.GONE);
        }

        String currentTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        // Date choices run from the current minute up to a fixed upper bound, so past dates cannot
        // be picked.
        dateSelector = new TimeFutureSelector(this, dateHandler, currentTimeStr, "2100-01-01 00:01");

        dateSelector.setTitle("选择日期");

        dateSelector.setMode(TimeFutureSelector.MODE.YMD);

        String currentTimeStr2 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        timeSelector = new TimeFutureSelector(this, timeHandler, currentTimeStr2, "2100-01-01 23:59");

        timeSelector.setTitle("选择时间");

        timeSelector.setMode(TimeFutureSelector.MODE.HM);
    }


    /**
     * Id of the last clicked view, shared between onClick and both result handlers.
     */
    private int currentViewId;

    /**
     * Handles results from the date picker. A pick fills the matching date view; a cancel resets
     * that row's date and both of its times.
     */
    private TimeFutureSelector.ResultHandler dateHandler = new TimeFutureSelector.ResultHandler() {
        @Override
        public void handle(String time) {
            // Keeps only the "yyyy-MM-dd" prefix of the returned string. For example, "2030-05-06
            // 00:00" becomes "2030-05-06".
            String dateTime = time.substring(0, 10);

            switch (currentViewId) {
                case R.id.tv_date:
                    tv_date.setText(dateTime);
                    break;
                case R.id.tv_date2:
                    tv_date2.setText(dateTime);
                    break;
                case R.id.tv_date3:
                    tv_date3.setText(dateTime);
                    break;
            }
            // When today's date is picked, the time picker is preset to the current time. For any
            // other date it is preset to the same clock time one day later, from
            // getAfterDayStr(1).
            if (dateTime.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                timeSelector.setSelected(getAfterDayStr(0));
            } else {
                timeSelector.setSelected(getAfterDayStr(1));
            }
        }

        @Override
        public void cancel() {
            // Cancelling a date also clears that row's start and end times. A row therefore never
            // keeps times without a date.
            switch (currentViewId) {
                case R.id.tv_date:
                    tv_date.setText(dateStr);
                    tv_time_start.setText(timeStr);
                    tv_time_end.setText(timeStr);
                    break;
                case R.id.tv_date2:
                    tv_date2.setText(dateStr);
                    tv_time_start2.setText(timeStr);
                    tv_time_end2.setText(timeStr);
                    break;
                case R.id.tv_date3:
                    tv_date3.setText(dateStr);
                    tv_time_start3.setText(timeStr);
                    tv_time_end3.setText(timeStr);
                    break;
            }
        }
    };

    /**
     * Handles results from the time picker. It fills a start or end view only when that row's
     * earlier fields are already set.
     */
    private TimeFutureSelector.ResultHandler timeHandler = new TimeFutureSelector.ResultHandler() {
        @Override
        public void handle(String dateTime) {
            // Drops the first 11 characters ("yyyy-MM-dd "), keeping "HH:mm". For example,
            // "2030-05-06 14:30" becomes "14:30".
            String time = dateTime.substring(11);
            switch (currentViewId) {
                case R.id.tv_time_start:
                    // A date counts as picked only if its text contains "-", which the placeholder
                    // never does.
                    if (!tv_date.getText().toString().contains("-")){
                        ToastUtil.showMessage("请先选择日期");
                        return;
                    }
                    tv_time_start.setText(time);
                    // Setting a new start clears the end time. Otherwise an end chosen against an
                    // older start could stay in place without being checked again.
                    tv_time_end.setText(timeStr);
                    break;
                case R.id.tv_time_start2:
                    if (!tv_date2.getText().toString().contains("-")){
                        ToastUtil.showMessage("请先选择日期");
                        return;
                    }
                    tv_time_start2.setText(time);
                    tv_time_end2.setText(timeStr);
                    break;
                case R.id.tv_time_start3:
                    if (!tv_date3.getText().toString().contains("-")){
                        ToastUtil.showMessage("请先选择日期");
                        return;
                    }
                    tv_time_start3.setText(time);
                    tv_time_end3.setText(timeStr);
                    break;
                case R.id.tv_time_end:
                    // An end time is accepted only after a start time exists, meaning the start
                    // text contains ":".
                    if (!tv_time_start.getText().toString().contains(":")){
                        ToastUtil.showMessage("请先选择起始时间");
                        return;
                    }
                    // Builds "date start" and "date end" strings on the row's own date. If
                    // compareDateTime returns a negative value for that pair, the end is rejected
                    // and the view keeps its previous text.
                    if (DateUtil.compareDateTime(tv_date.getText().toString()+ " " + tv_time_start.getText().toString(),
                            tv_date.getText().toString()+ " " +time)<0){
                        ToastUtil.showMessage("结束时间不能小于起始时间");
                        return;
                    }
                    tv_time_end.setText(time);
                    break;
                case R.id.tv_time_end2:
                    if (!tv_time_start2.getText().toString().contains(":")){
                        ToastUtil.showMessage("请先选择起始时间");
                        return;
                    }
                    if (DateUtil.compareDateTime(tv_date2.getText().toString()+ " " + tv_time_start2.getText().toString(),
                            tv_date2.getText().toString()+ " " +time)<0){
                        ToastUtil.showMessage("结束时间不能小于起始时间");
                        return;
                    }
                    tv_time_end2.setText(time);
                    break;
                case R.id.tv_time_end3:
                    if (!tv_time_start3.getText().toString().contains(":")){
                        ToastUtil.showMessage("请先选择起始时间");
                        return;
                    }
                    if (DateUtil.compareDateTime(tv_date3.getText().toString()+ " " + tv_time_start3.getText().toString(),
                            tv_date3.getText().toString()+ " " +time)<0){
                        ToastUtil.showMessage("结束时间不能小于起始时间");
                        return;
                    }
                    tv_time_end3.setText(time);
                    break;
            }
        }

        @Override
        public void cancel() {

            // Cancelling a start clears both the start and the end of the row. Cancelling an end
            // clears only the end.
            switch (currentViewId) {
                case R.id.tv_time_start:
                    tv_time_start.setText(timeStr);
                    tv_time_end.setText(timeStr);
                    break;
                case R.id.tv_time_start2:
                    tv_time_start2.setText(timeStr);
                    tv_time_end2.setText(timeStr);
                    break;
                case R.id.tv_time_start3:
                    tv_time_start3.setText(timeStr);
                    tv_time_end3.setText(timeStr);
                    break;
                case R.id.tv_time_end:
                    tv_time_end.setText(timeStr);
                    break;
                case R.id.tv_time_end2:
                    tv_time_end2.setText(timeStr);
                    break;
                case R.id.tv_time_end3:
                    tv_time_end3.setText(timeStr);
                    break;
            }
        }
    };


    //发送选择的时间段
    private void SendChoosedTime() {
        JSONArray jsonArray = new JSONArray();
        try {
            // Only rows with a picked end are included. Because an end can only be set after a
            // start and a date, an included row is complete.
            if (tv_time_end.getText().toString().contains(":")){
                // Both the start and the end are compared with the current minute. A positive
                // result from compareDateTime shows a toast and stops the method.
                if (DateUtil.compareDateTime(tv_date.getText().toString() + " " +tv_time_start.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) > 0) {
                    ToastUtil.showMessage("所选时间不能小于当前时间");
                    return;
                }
                if (DateUtil.compareDateTime(tv_date.getText().toString() + " " +tv_time_end.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) > 0) {
                    ToastUtil.showMessage("所选时间不能小于当前时间");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("date", tv_date.getText().toString());
                // Each entry looks like {"date":"2030-05-06","time":"14:30-15:00"}.
                jsonObject.put("time", tv_time_start.getText().toString() + "-" + tv_time_end.getText());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e2) {

        }
        try {
            if (tv_time_end2.getText().toString().contains(":")){
                if (DateUtil.compareDateTime(tv_date2.getText().toString() + " " +tv_time_start2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) > 0) {
                    ToastUtil.showMessage("所选时间不能小于当前时间");
                    return;
                }
                if (DateUtil.compareDateTime(tv_date2.getText().toString() + " " +tv_time_end2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) > 0) {
                    ToastUtil.showMessage("所选时间不能小于当前时间");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("date", tv_date2.getText().toString());
                jsonObject.put("time", tv_time_start2.getText().toString() + "-" + tv_time_end2.getText());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {

        }
        try {
            if (tv_time_end3.getText().toString().contains(":")){
                if (DateUtil.compareDateTime(tv_date3.getText().toString() + " " +tv_time_start3.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) > 0) {
                    ToastUtil.showMessage("所选时间不能小于当前时间");
                    return;
                }
                if (DateUtil.compareDateTime(tv_date3.getText().toString() + " " +tv_time_end3.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) > 0) {
                    ToastUtil.showMessage("所选时间不能小于当前时间");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("date", tv_date3.getText().toString());
                jsonObject.put("time", tv_time_start3.getText().toString() + "-" + tv_time_end3.getText());
                jsonArray.put(jsonObject);
            }
        } catch(Exception e1){

        }
        // Sending requires at least one complete row.
        if (jsonArray.length()==0){
            ToastUtil.showMessage("请至少设置一个时间段！");
            return;
        }
        // This local variable shadows the timeStr placeholder field and holds the JSON array text.
        String timeStr = jsonArray.toString();
        String address = et_address.getText().toString();
        String substance = et_material.getText().toString();
        // The address is required only when follow_up_flag is 1, which is also the only case where
        // the address section is made visible.
        if (follow_up_flag == 1 && TextUtil.isEmpty(address)) {
            ToastUtil.showMessage("请输入面询地址！");
            return;
        }

        // Sends the follow-up id, the slots JSON, the address and the material text. The material
        // text may be empty.
        DoctorApiHelper.INSTANCE.sendFollowUpTimes(followUpStateBean.getId(), timeStr, address, substance)
                .subscribe(doctorBaseEntity -> {
                    if (doctorBaseEntity.isSuccess()) {
                        ToastUtil.showMessage("发送成功");
                        EventBusUtils.post(FollowUpInfoEvent.SEND_FOLLOW_UP_TIME);
                        // Clicking back routes through onClick to finish(). This runs only after
                        // the event is posted, so listeners can react before the screen closes.
                        back.performClick();
                    } else {
                        // A failed response or an error shows the server or exception message, and
                        // the screen stays open so the user can retry.
                        ToastUtil.showMessage("" + doctorBaseEntity.getMessage());
                    }

                }, throwable -> {
                    ToastUtil.showMessage("" + throwable.getMessage());
                });
    }

    /**
     * Returns the current date and time moved forward by afterNum days, formatted as "yyyy-MM-dd
     * HH:mm". For example, with afterNum 1 at 2030-05-06 14:30 it returns "2030-05-07 14:30"; with
     * 0 it returns the current minute.
     */
    private String getAfterDayStr(int afterNum) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, afterNum);
        return sdf.format(calendar.getTime());
    }

}
