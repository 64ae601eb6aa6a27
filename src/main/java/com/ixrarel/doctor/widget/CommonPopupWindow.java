package com.ixrarel.doctor.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-ups: closes on a touch outside; focusable ones take key input (and back).
 */
public class CommonPopupWindow extends PopupWindow {

    public CommonPopupWindow(boolean focusable) {
        super();
        setFocusable(focusable);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void newDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
