// Stand-in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels within a range.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends PickerDialog {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder b;
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Builder b) {
        super(b.context);
        this.b = b;
    }

    @Override
    void addWheels(LinearLayout row) {
        Calendar c = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        int startYear = b.start != null ? b.start.get(Calendar.YEAR) : 1900, endYear = b.end != null ? b.end.get(Calendar.YEAR) : 2100;
        // The day wheel always lists 1 to 31 here, and a day past the month's end is cut back on
        // confirm, whereas the library's day wheel follows the chosen year and month.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            int lo = ranges[i][0], hi = ranges[i][1];
            String[] texts = new String[hi - lo + 1];
            for (int k = 0; k < texts.length; k++) texts[k] = (lo + k) + (b.labels[i] == null ? "" : b.labels[i]);
            int value = c.get(FIELDS[i]) + (i == 1 ? 1 : 0) - lo;
            wheels[i] = wheel(row, texts, value);
            if (!b.type[i]) wheels[i].setVisibility(View.GONE);
        }
    }

    @Override
    void onConfirm() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = wheels[0].getValue() + (b.start != null ? b.start.get(Calendar.YEAR) : 1900);
        c.set(year, wheels[1].getValue(), 1, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Every wheel here spans the full range and an out-of-range pick is clamped only on
        // confirm; the library limits the wheels themselves at the range edges.
        if (b.start != null && c.before(b.start)) c = (Calendar) b.start.clone();
        if (b.end != null && c.after(b.end)) c = (Calendar) b.end.clone();
        b.listener.onTimeSelect(c.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = new String[6];
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * This and the other styling setters ignore their argument in this stub, while the library
         * applies them to how the wheels look.
         */
        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
