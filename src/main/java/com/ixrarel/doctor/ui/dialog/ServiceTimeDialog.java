/*
 * Builds the dialog through showDialog. onCreate sets up three wheels for each end, start and
 * finish, then calls initListener so the caller can preset values with setCurrent. setCurrent
 * splits a 24-hour time into half-of-day and a 0–11 hour, and onClick joins them back, so a value
 * set and confirmed unchanged round-trips.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.norravex.widget.wheelview.widget.WheelView;
import com.ixrarel.doctor.R;

import java.util.Locale;

/**
 * Picks one day's service hours: a start and an end, each as half of the day (上午/下午), hour and
 * minute. Confirm hands the range to the listener as "HH:mm-HH:mm" (24-hour).
 */
public class ServiceTimeDialog extends Dialog implements View.OnClickListener {
    /**
     * Index 0 is the first half of the day and index 1 the second; the index times 12 gives the
     * hour offset.
     */
    private static final String[] SLOTS = {"上午", "下午"};

    WheelView startSelectSlot;
    WheelView startSelectHour;
    WheelView startSelectMin;
    WheelView endSelectHour;
    WheelView endSelectMin;
    WheelView endSelectSlot;

    private OnTimeSelectedListener listener;
    private OnInitListener initListener;

    public interface OnTimeSelectedListener {
        void onSelected(String time);
    }

    public interface OnInitListener {
        void onInit(ServiceTimeDialog dialog);
    }

    private ServiceTimeDialog(Context context, OnTimeSelectedListener listener, OnInitListener initListener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.initListener = initListener;
    }

    public static void showDialog(Context context, OnTimeSelectedListener listener, OnInitListener initListener) {
        new ServiceTimeDialog(context, listener, initListener).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_time);
        ButterKnife.bind(this);
        // The wheels are set up before the init listener runs, since the listener may call
        // setCurrent.
        initWheels(startSelectSlot, startSelectHour, startSelectMin);
        initWheels(endSelectSlot, endSelectHour, endSelectMin);
        if (initListener != null) {
            initListener.onInit(this);
        }
    }

    private void initWheels(WheelView slot, WheelView hour, WheelView min) {
        slot.setMinValue(0);
        slot.setMaxValue(SLOTS.length - 1);
        slot.setDisplayedValues(SLOTS);
        hour.setMinValue(0);
        // Hours run 0–11 within a half, so 12:00 shows as hour 0 in the second half.
        hour.setMaxValue(11);
        min.setMinValue(0);
        min.setMaxValue(59);
    }

    /**
     * Shows the given start and end (24-hour hours, minutes) on the wheels.
     */
    public void setCurrent(int startHour, int startMinute, int endHour, int endMinute) {
        // For example, a 14:30 start gives slot 14 / 12 = 1, hour 14 % 12 = 2 and minute 30.
        startSelectSlot.setValue(startHour / 12);
        startSelectHour.setValue(startHour % 12);
        startSelectMin.setValue(startMinute);
        endSelectSlot.setValue(endHour / 12);
        endSelectHour.setValue(endHour % 12);
        endSelectMin.setValue(endMinute);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm && listener != null) {
            // Reverses setCurrent: slot 1, hour 2 and minute 30 give 14:30. With an end of 18:00
            // the listener receives "14:30-18:00".
            listener.onSelected(String.format(Locale.CHINA, "%02d:%02d-%02d:%02d",
                    startSelectSlot.getValue() * 12 + startSelectHour.getValue(), startSelectMin.getValue(),
                    endSelectSlot.getValue() * 12 + endSelectHour.getValue(), endSelectMin.getValue()));
        }
        // Every click, confirm or not, closes the dialog.
        dismiss();
    }
}
