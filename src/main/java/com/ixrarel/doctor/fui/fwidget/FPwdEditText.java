/*
 * Extends PwdEditText with a watcher installed in the constructor. After every change the watcher
 * hands the full current text to a single listener. Two helpers show or hide the cursor and empty
 * the field.
 */
package com.ixrarel.doctor.fui.fwidget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.norravex.widget.PwdEditText;

/**
 * The six-digit withdrawal password field: reports each change, and shows whether it waits for
 * input.
 */
public class FPwdEditText extends PwdEditText {

    public interface OnTextChangeListener {
        void onTextChange(String password);
    }

    private OnTextChangeListener onTextChangeListener;

    public FPwdEditText(Context context) {
        // Delegates to the two-argument constructor, so the watcher is installed whichever
        // constructor is used.
        this(context, null);
    }

    public FPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the whole current text, not the change. Without a listener the change is
                // simply dropped. clearText also reaches the listener, with an empty string.
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null turns reporting off.
     */
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    /** Waiting fields show the cursor; the others do not. */
    public void setWaitInput(boolean wait) {
        setCursorVisible(wait);
    }

    public void clearText() {
        setText("");
    }
}
