/*
 * Shows one day's service time row: a weekday label chosen by an XML attribute, a time range text
 * and an on/off switch. Tapping the row opens ServiceTimeDialog, preset with the current start and
 * end fields. A returned "HH:mm-HH:mm" string is parsed, checked for order and minimum length,
 * then shown and passed to the listener. setTime fills the same text and fields directly, with no
 * validation and no listener call. Switch changes go to the same listener.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.ui.dialog.ServiceTimeDialog;

public class ServiceTimeItemView extends LinearLayout {

    private TextView mWeekTextView;
    private TextView mTime;
    private SwitchCompat mCheckbox;
    private OnChangedListener mOnChangedListener;

    private Context context;
    private int mWeek;
    /**
     * Shortest accepted range in minutes; the dialog callback rejects anything shorter.
     */
    private int minWorkTimeInMinutes = 10;

    /**
     * The range is kept as separate hour and minute fields so the dialog can be preset. The dialog
     * callback writes them before validating, so a rejected range still becomes the next preset.
     */
    int mStartHour = 8;
    int mStartMinute = 0;
    int mEndHour = 22;
    int mEndMinute = 0;

    public ServiceTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ServiceTimeItemView);
        // Reads the styleable's first attribute as the day index, defaulting to 0, the Monday
        // label.
        mWeek = ta.getInt(0, 0);
        ta.recycle();

        initView();
        // An empty string makes setTime fall back to 08:00-22:00. It must run after initView
        // because it writes mTime.
        setTime("");
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_service_time_item, this);
        mWeekTextView = findViewById(R.id.week);
        // Indexes 0 to 6 pick Monday to Sunday labels and 7 picks an every-day default label; any
        // other value keeps the label from the layout.
        switch (mWeek) {
            case 0:
                mWeekTextView.setText("周一");
                break;
            case 1:
                mWeekTextView.setText("周二");
                break;
            case 2:
                mWeekTextView.setText("周三");
                break;
            case 3:
                mWeekTextView.setText("周四");
                break;
            case 4:
                mWeekTextView.setText("周五");
                break;
            case 5:
                mWeekTextView.setText("周六");
                break;
            case 6:
                mWeekTextView.setText("周日");
                break;
            case 7:
                mWeekTextView.setText("每天(默认)");
                break;
        }
        mTime = findViewById(R.id.tv_service_time_in_day);
        mCheckbox = findViewById(R.id.checkbox);
        findViewById(R.id.click_to_set_one_day_service_time).setOnClickListener(v ->
                ServiceTimeDialog.showDialog(context, time -> {
                    if (time == null) {
                        return;
                    }
                    // Expects "HH:mm-HH:mm": splitting on "-" and then on ":" gives the four
                    // numbers.
                    String startTime = time.split("-")[0];
                    String endTime = time.split("-")[1];
                    mStartHour = Integer.parseInt(startTime.split(":")[0]);
                    mEndHour = Integer.parseInt(endTime.split(":")[0]);
                    mStartMinute = Integer.parseInt(startTime.split(":")[1]);
                    mEndMinute = Integer.parseInt(endTime.split(":")[1]);

                    int hours = mEndHour - mStartHour;
                    int minutes = mEndMinute - mStartMinute;

                    // For example, 09:30-10:05 gives 1 hour and -25 minutes, so 35 in total. A
                    // negative minute part works because the hours are weighted by 60 first.
                    int totalMinutes = 60 * hours + minutes;

                    // A negative total means the end is before the start. Equal times give 0 and
                    // fall through to the minimum check.
                    if (totalMinutes < 0) {
                        ToastUtil.showMessage("起始时间不能大于结束时间，请重新设置");
                        return;
                    }
                    // For example, 10:00-10:05 is 5 minutes, below the minimum of 10, so the text
                    // and listener are left untouched.
                    if (totalMinutes < minWorkTimeInMinutes) {
                        ToastUtil.showMessage("工作时间不能低于" + minWorkTimeInMinutes + "分钟，请重新设置");
                        return;
                    }
                    mTime.setText(time);
                    if (mOnChangedListener != null) {
                        mOnChangedListener.onTimeChanged(time);
                    }
                }, dialog -> dialog.setCurrent(mStartHour, mStartMinute, mEndHour, mEndMinute))
        );

        mCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mOnChangedListener != null) {
                mOnChangedListener.onCheckedChanged(b);
            }
        });
    }

    public String getDayText() {
        return mWeekTextView.getText().toString().trim();
    }

    /**
     * Blank text returns a single space rather than an empty string.
     */
    public String getTime() {
        String time = mTime.getText().toString();
        if (CustomTextUtils.isBlank(time)) {
            return " ";
        }
        return time;
    }

    public boolean isChecked() {
        return mCheckbox.isChecked();
    }

    public void setChecked(boolean checked) {
        mCheckbox.setChecked(checked);
    }

    public void setOnChangeListener(OnChangedListener listener) {
        mOnChangedListener = listener;
    }

    /**
     * Blank or whitespace-only input resets to 08:00-22:00. The text is set before parsing, so a
     * malformed string is still shown. Fields assigned before the failing part keep their new
     * values, the rest keep their old ones, and the exception is only printed.
     */
    public void setTime(String time) {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(time.trim())) {
            time = "08:00-22:00";
        }
        time = time.trim();
        mTime.setText(time);
        try {
            String startTime = time.split("-")[0];
            String endTime = time.split("-")[1];
            mStartHour = Integer.parseInt(startTime.split(":")[0]);
            mStartMinute = Integer.parseInt(startTime.split(":")[1]);
            mEndHour = Integer.parseInt(endTime.split(":")[0]);
            mEndMinute = Integer.parseInt(endTime.split(":")[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onTimeChanged fires only for accepted dialog ranges, never from setTime. setChecked reaches
     * onCheckedChanged through the switch listener whenever it changes the state.
     */
    public interface OnChangedListener {
        void onTimeChanged(String time);

        void onCheckedChanged(boolean checked);
    }

}
