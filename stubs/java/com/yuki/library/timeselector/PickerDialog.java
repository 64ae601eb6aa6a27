// Stand-in for the yuki timeselector dialogs: year/month/day/hour/minute wheels between a start and an end time.
package com.yuki.library.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

abstract class PickerDialog {
    static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private Date start, end, selected;
    private String title = "";
    private boolean showDate = true, showTime = true;
    private Dialog dialog;
    private NumberPicker year, month, day, hour, minute;

    PickerDialog(Context context, String startDate, String endDate) {
        this.context = context;
        Date a = DateUtil.parse(startDate, PATTERN), b = DateUtil.parse(endDate, PATTERN);
        if (a == null) a = new Date();
        if (b == null) b = a;
        start = a.before(b) ? a : b;
        end = a.before(b) ? b : a;
    }

    abstract void onResult(String time);

    abstract void onCancel();

    void mode(boolean date, boolean time) {
        showDate = date;
        showTime = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartDate(String startDate) {
        Date d = DateUtil.parse(startDate, PATTERN);
        if (d != null) start = d;
    }

    public void setSelected(String time) {
        selected = DateUtil.parse(time, PATTERN);
    }

    public void show() {
        Calendar c = Calendar.getInstance();
        c.setTime(clamp(selected != null ? selected : new Date()));
        Calendar s = Calendar.getInstance(), e = Calendar.getInstance();
        s.setTime(start);
        e.setTime(end);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        LinearLayout wheels = new LinearLayout(context);
        year = wheel(wheels, s.get(Calendar.YEAR), e.get(Calendar.YEAR), c.get(Calendar.YEAR), showDate);
        month = wheel(wheels, 1, 12, c.get(Calendar.MONTH) + 1, showDate);
        day = wheel(wheels, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH), showDate);
        hour = wheel(wheels, 0, 23, c.get(Calendar.HOUR_OF_DAY), showTime);
        minute = wheel(wheels, 0, 59, c.get(Calendar.MINUTE), showTime);
        NumberPicker.OnValueChangeListener days = (p, o, n) -> {
            Calendar m = Calendar.getInstance();
            m.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(m.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context), ok = new Button(context);
        cancel.setText("取消");
        ok.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel();
        });
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            Calendar r = Calendar.getInstance();
            r.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), 0);
            onResult(DateUtil.format(clamp(r.getTime()), PATTERN));
        });
        dialog.show();
    }

    private Date clamp(Date d) {
        return d.before(start) ? start : d.after(end) ? end : d;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, boolean visible) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setVisibility(visible ? View.VISIBLE : View.GONE);
        parent.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }
}
