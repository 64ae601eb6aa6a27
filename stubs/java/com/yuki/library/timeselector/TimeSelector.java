// Stand-in for the yuki timeselector library's TimeSelector dialog.
package com.yuki.library.timeselector;

import android.content.Context;

public class TimeSelector extends PickerDialog {
    public enum MODE { YMD, YMDHM, HM }

    public interface ResultHandler {
        void handle(String time);
    }

    private final ResultHandler handler;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        super(context, startDate, endDate);
        this.handler = handler;
    }

    public void setMode(MODE mode) {
        mode(mode != MODE.HM, mode != MODE.YMD);
    }

    @Override
    void onResult(String time) {
        handler.handle(time);
    }

    @Override
    void onCancel() {
    }
}
