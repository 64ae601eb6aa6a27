/*
 * Provides a floating tip dialog with a title, a message, a close icon and confirm/cancel buttons,
 * and shows itself as soon as it is constructed. Because Dialog.show runs onCreate on first
 * display, the views are bound before the constructor returns. The chainable setters and the
 * showTipDialog, showOneOkDialog and showTwoDialog presets can therefore be called right after
 * construction. The presets change visibility and text on the already-bound views, and
 * setBackCallBack supplies the only back-key handling, since the dialog is non-cancelable.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.yuki.library.timeselector.utils.TextUtil;

public class FCommonTipDialog extends Dialog {

    public interface DialogBackPressedCallBack {
        boolean onBackPressed();
    }

    TextView tv_title;
    TextView tv_confirm;
    TextView tv_cancel;
    TextView tv_content;
    ImageView iv_close;
    private Context mContext;

    public Spanned getSpanned() {
        return spanned;
    }

    private Spanned spanned;



    public FCommonTipDialog(Context context) {
        super(context, R.style.DialogStyle_Floating);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Showing here triggers onCreate, which fills every view field, so the dialog is already
        // on screen while callers configure it.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_dialog_common_tip);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_content = findViewById(R.id.tv_content_msg);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_close = findViewById(R.id.iv_close);
        // Both buttons dismiss by default. setOKBtnClikListener and setCancelBtnClikListener
        // replace these handlers, and showOneOkDialog does the same for the confirm button.
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_confirm.setOnClickListener(v -> dismiss());
        tv_confirm.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(mContext.getResources().getColor(R.color.theme), mContext.getResources().getColor(R.color.color_51daa5), 40));
        tv_cancel.setBackgroundDrawable(DrawableUtils.makeDrawablePressedSelector(DrawableUtils.paintStrokeCornerDrawable(1, mContext.getResources().getColor(R.color.theme), 40,
                mContext.getResources().getColor(R.color.white)), DrawableUtils.paintStrokeCornerDrawable(1, mContext.getResources().getColor(R.color.theme), 20,
                mContext.getResources().getColor(R.color.color_E3E2E2))));

        setCancelable(false);

    }

    public FCommonTipDialog setBackCallBack(final DialogBackPressedCallBack dialogBackPressedCallBack) {
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // When a callback is present, the back key-up is always consumed, whatever
                // onBackPressed returns. Without a callback the event passes through, and because
                // the dialog is non-cancelable nothing closes it.
                if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                        (KeyEvent.ACTION_UP == event.getAction())) {
                    if (null != dialogBackPressedCallBack) {
                        dialogBackPressedCallBack.onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    public FCommonTipDialog removeKeyListener() {
        this.setOnKeyListener(null);
        return this;
    }

    public FCommonTipDialog setCancelBtnText(String text) {
        if (null == tv_cancel) return this;
        tv_cancel.setText(TextUtil.isEmpty(text) ? "取消" : text);
        tv_cancel.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Looks the icon up again when the field is null instead of returning early like the other
     * setters; setTips does the same thing.
     */
    public FCommonTipDialog setShowCloseImg(boolean show) {
        if (null == iv_close){
            iv_close = findViewById(R.id.iv_close);
        }
        iv_close.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public FCommonTipDialog setCancelBtnClikListener(View.OnClickListener onClickListener) {
        tv_cancel.setOnClickListener(onClickListener);
        return this;
    }

    public FCommonTipDialog setCancelBtnGone(boolean gone) {
        if (null == tv_cancel) return this;
        tv_cancel.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public FCommonTipDialog setOKBtnGone(boolean gone) {
        if (null == tv_confirm) return this;
        tv_confirm.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public FCommonTipDialog setOKBtnText(String text) {
        if (null == tv_confirm) return this;
        // Empty text falls back to the default confirm label.
        tv_confirm.setText(TextUtil.isEmpty(text) ? "确定" : text);
        tv_confirm.setVisibility(View.VISIBLE);
        return this;
    }

    public FCommonTipDialog setOKBtnClikListener(View.OnClickListener onClickListener) {
        // Also looks the button up again if the field is null, whereas setCancelBtnClikListener
        // uses tv_cancel directly.
        if (null == tv_confirm) {
            tv_confirm = findViewById(R.id.tv_confirm);
        }
        tv_confirm.setOnClickListener(onClickListener);
        return this;
    }

    public FCommonTipDialog setSpanned(Spanned spanned) {
        this.spanned = spanned;
        return this;
    }

    public FCommonTipDialog setTitleText(String text) {
        if (null == tv_title) return this;
        tv_title.setText(TextUtil.isEmpty(text) ? "系统提示" : text);
        return this;
    }

    /**
     * Only false has an effect, removing the title's compound drawables.
     */
    public FCommonTipDialog setTitleWarning(boolean warning) {
        if (null == tv_title) return this;
        if (!warning) {
            tv_title.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }

    public FCommonTipDialog setContentMsgText(String text) {

        if (null == tv_content) return this;
        tv_content.setText(TextUtil.isEmpty(text) ? "提示内容" : text);
        return this;
    }

    public FCommonTipDialog setContentMsgText(String text, int gravity) {

        if (null == tv_content) return this;
        tv_content.setText(TextUtil.isEmpty(text) ? "提示内容" : text);
        tv_content.setGravity(gravity);
        return this;
    }

    public FCommonTipDialog setContentMsgText(Spanned spanned, int gravity) {
        if (null == tv_content) return this;
        tv_content.setText((null == spanned) ? "提示内容" : spanned);
        tv_content.setGravity(gravity);
        return this;
    }

    public FCommonTipDialog setTips(boolean show) {
        if (null == iv_close){
            iv_close = findViewById(R.id.iv_close);
        }
        iv_close.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Message-only preset: the title is set to a fixed warm-tips heading, and the close icon and
     * both buttons are hidden. Being non-cancelable, the dialog can then be closed only from code
     * or through a back callback. When the constructor has already shown the dialog, calling show
     * again just keeps it visible.
     */
    public void showTipDialog(String content) {
        iv_close.setVisibility(View.GONE);
        tv_title.setText("温馨提示");
        tv_title.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_content.setText(content);
        show();
    }

    /**
     * Single-button preset: the title, close icon and cancel button are hidden, and the confirm
     * label and listener are replaced. It does not call show and relies on the constructor having
     * displayed the dialog already; the supplied listener must dismiss the dialog itself if
     * needed.
     */
    public void showOneOkDialog(String content,String content2,View.OnClickListener onClickListener) {
        iv_close.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_content.setText(content);
        tv_confirm.setText(content2);
        tv_confirm.setOnClickListener(onClickListener);
    }

    /**
     * Two-button preset with custom labels. The buttons keep the handlers set in onCreate or by
     * earlier setters, which by default both dismiss.
     */
    public void showTwoDialog(String content,String sure,String cancel) {
        iv_close.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_content.setText(content);
        tv_confirm.setText(sure);
        tv_cancel.setText(cancel);
        show();

    }
}
