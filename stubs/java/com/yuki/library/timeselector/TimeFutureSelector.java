// Stand-in for the yuki timeselector library's TimeFutureSelector dialog (reports cancel too).
package com.yuki.library.timeselector;

import android.content.Context;

public class TimeFutureSelector extends PickerDialog {
    public enum MODE { YMD, YMDHM, HM }

    public interface ResultHandler {
        void handle(String time);

        void cancel();
    }

    private final ResultHandler handler;

    public TimeFutureSelector(Context context, ResultHandler handler, String startDate, String endDate) {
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
        handler.cancel();
    }
}
