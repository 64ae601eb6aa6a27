/*
 * Pairs a TextView with a toast message string. Both are set in the constructor and can be swapped
 * through setters; the class holds no logic of its own.
 */
package com.ixrarel.doctor.utils.lx.view.bean;

import android.widget.TextView;

public class EmptyIfBean {
    private TextView textView;
    private String  toast;

    public EmptyIfBean(TextView textView, String toast) {
        this.textView = textView;
        this.toast = toast;
    }

    public TextView getTextView() {
        return textView;
    }

    public String getToast() {
        return toast;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
