/*
 * Wraps a focusable PopupWindow built from a PopupWindowBuilder. The builder holds the content
 * view, the size (wrap content unless size() is called) and the dismiss listener until create()
 * hands them to the private constructor.
 */
package com.norravex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down menu window built from a view.
 */
public class MyPopWindow {

    private final PopupWindow window;

    private MyPopWindow(PopupWindowBuilder b) {
        // The window is focusable, so it receives key events and the back key closes it.
        window = new PopupWindow(b.view, b.width, b.height, true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(b.onDismissListener);
        // With a background drawable set, the window handles outside touches itself and closes on
        // them. The transparent colour adds nothing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public MyPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        window.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Dismissing runs the dismiss listener passed to the builder.
     */
    public void dissmiss() {
        window.dismiss();
    }

    public static class PopupWindowBuilder {
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public MyPopWindow create() {
            return new MyPopWindow(this);
        }
    }
}
