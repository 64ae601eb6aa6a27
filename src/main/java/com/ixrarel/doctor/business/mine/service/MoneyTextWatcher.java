package com.ixrarel.doctor.business.mine.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a price field a valid amount of money: at most two decimals, a leading "." becomes "0."
 * and a leading zero is not followed by another digit.
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String money = text;
        int dot = money.indexOf('.');
        if (dot >= 0 && money.length() - dot - 1 > 2) {
            money = money.substring(0, dot + 3);
        }
        if (money.startsWith(".")) {
            money = "0" + money;
        }
        if (money.length() > 1 && money.startsWith("0") && money.charAt(1) != '.') {
            money = money.substring(1);
        }
        if (!money.equals(text)) {
            editText.setText(money);
            editText.setSelection(money.length());
        }
    }
}
