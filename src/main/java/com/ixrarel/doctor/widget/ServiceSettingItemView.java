/*
 * A settings row showing a title from its first styleable attribute, an on/off switch and a price
 * field. The price field takes at most two decimal places, and any typed value above 500 is
 * replaced with 500. Tapping the price area focuses the field, opens the keyboard and puts the
 * cursor at the end. Callers read and set the switch and the price text, and can hide the price
 * area altogether.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.KeyBoardUtils;
import com.ixrarel.doctor.R;

public class ServiceSettingItemView extends FrameLayout {
    /**
     * Highest accepted price; a larger value is replaced with the text "500.0".
     */
    private static final float MAX_MONEY = 500;
    private Context context;
    private CharSequence mTitle;
    private EditText edit;
    private SwitchCompat checkbox;

    public ServiceSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ServiceSettingItemView);
        // Index 0 is the first attribute in the ServiceSettingItemView styleable, read as the
        // title.
        mTitle = typedArray.getText(0);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_service_setting_item, this);
        TextView textView = findViewById(R.id.title);
        textView.setText(mTitle);
        edit = findViewById(R.id.edit);
        checkbox = findViewById(R.id.checkbox);

        // The whole price area takes focus for the field and opens the keyboard, so users need not
        // hit the field itself.
        findViewById(R.id.edit_layout).setOnClickListener(view -> {
            edit.requestFocus();
            KeyBoardUtils.openKeybord(edit, context);
        });

        // 限制最多两位小数，首位输入"."时补为"0."
        edit.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // source is the text being inserted and dest the current text. A "." typed into a
            // blank field is turned into "0.".
            if (".".contentEquals(source) && CustomTextUtils.isBlank(dest.toString())) {
                return "0.";
            }
            // Once the text has exactly two characters after its dot (e.g. "12.34" gives ".34"),
            // every further insertion is dropped, wherever the cursor is.
            if ((dest.toString().contains(".")) ) {
                int index = dest.toString().indexOf(".");
                if (dest.toString().substring(index).length() == 3) {
                    return "";
                }
            }
            // null keeps the inserted text unchanged.
            return null;
        }});
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!CustomTextUtils.isBlank(charSequence)) {
                    //验证是否大于500
                    float money = Float.parseFloat(charSequence.toString());
                    // Setting "500.0" fires this listener again, but 500.0 is not above the cap,
                    // so it stops there.
                    if (money > MAX_MONEY) {
                        edit.setText (MAX_MONEY+"");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // On focus the cursor moves to the end of the current text.
                edit.setSelection(edit.length());
            }
        });
    }

    public boolean getChecked() {
        // Returns false when there is no switch instead of throwing.
        return checkbox != null && checkbox.isChecked();
    }

    public String getPrice() {
        return edit.getText().toString();
    }

    public void setChecked(boolean check) {
        checkbox.setChecked(check);
    }

    /**
     * Hides both price containers; GONE also removes their space from the row.
     */
    public void setMoneyGone() {
        findViewById(R.id.ll_money).setVisibility(GONE);
        findViewById(R.id.edit_layout).setVisibility(GONE);
    }


    public void setPrice(String price) {
        edit.setText(price);
    }
}
