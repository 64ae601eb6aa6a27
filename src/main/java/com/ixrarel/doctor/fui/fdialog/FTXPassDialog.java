/*
 * Shows an amount, an optional fee rate and fee, and a password input in a rounded white modal.
 * The amount, rate and fee setters store a BigDecimal and, once the views exist, format it to two
 * decimals with doubleToString. onCreate replays the stored values through the same setters in the
 * order amount, rate, fee. A rate of zero or less hides the whole fee section. A password input
 * listener can be set before or after showing, and the close icon cancels the dialog rather than
 * only dismissing it.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.fwidget.FPwdEditText;

import java.math.BigDecimal;

/**
 * desc   : 密码输入Dialog
 */
public class FTXPassDialog extends Dialog {

    private Context context;
    private TextView tv_value_fee;
    private TextView tv_value_money;
    private TextView tv_value_fee_percent;
    private LinearLayout ll_fee_part;
    private FPwdEditText pwd_edit_view_old;
    /**
     * Null means not set; onCreate skips null values, so an unset amount leaves whatever text the
     * layout holds.
     */
    private BigDecimal txMoney;
    private BigDecimal fee;
    private BigDecimal rate;
    private FPwdEditText.OnTextChangeListener passInputListener;

    public FTXPassDialog(Context context) {
        super(context, R.style.DialogStyle_Floating);
        this.context = context;
    }

    /**
     * Rounds half up to two places and keeps both decimals. For example, 12.345 gives "12.35",
     * 12.50 gives "12.50" and 3 gives "3.00". A null argument throws.
     */
    public static String doubleToString(BigDecimal num) {
        //保留两位小数，四舍五入
        return num.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tx_passwd);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dialog_root_view);
        linearLayout.setBackground(DrawableUtils.paintCornerDrawable(getContext().getResources().getColor(R.color.white), 20));
        tv_value_money = (TextView) findViewById(R.id.tv_value_money);
        ll_fee_part = (LinearLayout) findViewById(R.id.ll_fee_part);
        tv_value_fee_percent = (TextView) findViewById(R.id.tv_value_fee_percent);
        tv_value_fee = (TextView) findViewById(R.id.tv_value_fee);
        pwd_edit_view_old = (FPwdEditText) findViewById(R.id.pwd_edit_view_old);
        // Reusing the setters keeps the formatting and the fee-section visibility rule in one
        // place.
        if (txMoney != null) {
            setTxMoney(txMoney);
        }
        if (rate != null) {
            setRate(rate);
        }
        if (fee != null) {
            setFee(fee);
        }
        if (passInputListener != null) {
            pwd_edit_view_old.setOnTextChangeListener(passInputListener);
        }

        pwd_edit_view_old.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus change is passed to setWaitInput, so that state tracks whether the
                // password view holds focus.
                pwd_edit_view_old.setWaitInput(hasFocus);
            }
        });

        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs any OnCancelListener set by the caller before dismissing, which
                // dismiss() alone would skip.
                cancel();
            }
        });
    }

    /**
     * 设置焦点状态
     *
     * @param focuse
     * @return
     */
    public FTXPassDialog setFocusePwd(boolean focuse) {
        // Nothing is stored, so a call before onCreate does nothing.
        if (pwd_edit_view_old != null) {
            if (focuse) {
                pwd_edit_view_old.requestFocus();
            } else {
                pwd_edit_view_old.clearFocus();
            }
        }
        return this;
    }

    /**
     * 设置 TxMoney
     *
     * @param txMoney
     * @return
     */
    public FTXPassDialog setTxMoney(BigDecimal txMoney) {
        this.txMoney = txMoney;
        if (tv_value_money != null) {
            // For example, 100 shows as ¥100.00 and 9.995 as ¥10.00; a null amount throws once the
            // view exists.
            tv_value_money.setText("¥" + doubleToString(txMoney));
        }
        return this;
    }

    /**
     * 设置 Rate
     *
     * @param rate
     * @return
     */
    public FTXPassDialog setRate(BigDecimal rate) {
        this.rate = rate;

        if (tv_value_fee_percent != null) {
            // compareTo ignores scale, so both 0 and 0.00 hide the fee section, while 0.6 shows it
            // with the text 0.60. A null rate throws here once the views exist.
            if (rate.compareTo(new BigDecimal(0)) <= 0) {
                ll_fee_part.setVisibility(View.GONE);
            } else {
                ll_fee_part.setVisibility(View.VISIBLE);
                tv_value_fee_percent.setText(doubleToString(rate));
            }
        }
        return this;
    }

    /**
     * 设置 Fee
     *
     * @param fee
     * @return
     */
    public FTXPassDialog setFee(BigDecimal fee) {
        this.fee = fee;
        if (tv_value_fee != null) {
            // Shown as a bare two-decimal number, without the currency sign used for the amount.
            tv_value_fee.setText(doubleToString(fee));
        }
        return this;
    }

    /**
     * 清空密码
     *
     * @return
     */
    public FTXPassDialog clearPWD() {
        if (pwd_edit_view_old != null) {
            // Only takes effect after onCreate has found the password view.
            pwd_edit_view_old.clearText();
        }
        return this;
    }

    /**
     * 设置密码输入监听
     *
     * @return
     */
    public FTXPassDialog setOnPassInputListener(FPwdEditText.OnTextChangeListener listener) {
        // Stored so that onCreate can attach it when the view did not exist yet.
        this.passInputListener = listener;
        if (pwd_edit_view_old != null) {
            pwd_edit_view_old.setOnTextChangeListener(listener);
        }
        return this;
    }
}
