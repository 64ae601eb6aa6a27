/*
 * Builds a bottom popup with a cancel button and a confirm button above a system DatePicker,
 * configured entirely through Builder. The builder's years bound the picker from 1 January of
 * minYear to 23:59:59 on 31 December of maxYear. Its dateChose string, read by parse, sets the
 * first date shown. Confirm reads the picker, converts its 0-based month to 1 to 12, formats the
 * text, calls the listener and then dismisses; cancel only dismisses.
 */
package com.ixrarel.doctor.widget.datePicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that slides up from the bottom; "完成" hands the date (month 1 to 12) and its
 * yyyy-MM-dd text to the listener.
 */
public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    /**
     * The constructor is private, so instances come only from Builder.build(); each builder value
     * is read once, here.
     */
    private DatePickerPopWin(Builder b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(b.context);
        Button cancel = new Button(b.context);
        cancel.setText(b.textCancel);
        cancel.setTextColor(b.colorCancel);
        cancel.setTextSize(b.btnTextSize);
        Button confirm = new Button(b.context);
        confirm.setText(b.textConfirm);
        confirm.setTextColor(b.colorConfirm);
        confirm.setTextSize(b.btnTextSize);
        // A width of 0 with weight 1 splits the bar evenly between the two buttons.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        DatePicker picker = new DatePicker(b.context);
        Calendar min = Calendar.getInstance();
        // Calendar months are 0-based, so 0 here is January and 11 below is December. Hours,
        // minutes and seconds are set explicitly so the bounds do not carry the current clock
        // time.
        min.set(b.minYear, 0, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(b.maxYear, 11, 31, 23, 59, 59);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        int[] chosen = parse(b.dateChose);
        // parse returns a 1-based month, hence the minus one for DatePicker's 0-based month.
        picker.updateDate(chosen[0], chosen[1] - 1, chosen[2]);
        root.addView(picker);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Together with setFocusable, a non-null background drawable lets the popup take the back
        // key and outside touches; transparent keeps the white root as the only visible surface.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            // DatePicker months are 0-based, so adding one gives 1 to 12. For example, month index
            // 2 and day 5 become month 3, and the text ends in -03-05.
            int year = picker.getYear(), month = picker.getMonth() + 1, day = picker.getDayOfMonth();
            // Locale.CHINA fixes the digit characters, and %02d zero-pads month and day to two
            // digits.
            b.listener.onDatePickCompleted(year, month, day, String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day));
            dismiss();
        });
    }

    /**
     * Reads a yyyy-MM-dd string into {year, month 1-12, day}, starting from today's values. A null
     * string or missing parts keep today's values for those fields. Parts parsed before a bad part
     * stay, while the bad part and any after it keep today's; for example, "1990-x-5" gives year
     * 1990 with today's month and day. Extra parts are ignored and ranges are not checked.
     */
    private static int[] parse(String date) {
        Calendar now = Calendar.getInstance();
        int[] out = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        if (date != null) {
            String[] parts = date.split("-");
            try {
                for (int i = 0; i < 3 && i < parts.length; i++) out[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException ignored) {
                // keeps today
            }
        }
        return out;
    }

    public void showPopWin(Activity activity) {
        // The decor view only supplies the window token; Gravity.BOTTOM with zero offsets puts the
        // popup on the screen's bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Collects options on top of defaults. Context and listener are fixed at construction, and the
     * listener is called only on confirm.
     */
    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "确定";
        private String textCancel = "取消";
        private int btnTextSize = 16;
        private int viewTextSize = 25;
        private int colorCancel = Color.GRAY;
        private int colorConfirm = Color.BLACK;
        private int minYear = 1900;
        private int maxYear = 2100;
        /**
         * Null means the picker opens on today's date.
         */
        private String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String text) {
            textConfirm = text;
            return this;
        }

        public Builder textCancel(String text) {
            textCancel = text;
            return this;
        }

        public Builder btnTextSize(int size) {
            btnTextSize = size;
            return this;
        }

        /** The size of the picker's numbers; the system picker keeps its own. */
        public Builder viewTextSize(int size) {
            viewTextSize = size;
            return this;
        }

        public Builder colorCancel(int color) {
            colorCancel = color;
            return this;
        }

        public Builder colorConfirm(int color) {
            colorConfirm = color;
            return this;
        }

        public Builder minYear(int year) {
            minYear = year;
            return this;
        }

        public Builder maxYear(int year) {
            maxYear = year;
            return this;
        }

        /** The date the picker opens on, yyyy-MM-dd. */
        public Builder dateChose(String date) {
            dateChose = date;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
