/*
 * Builds a non-cancelable dialog with a title, a message, a progress bar, a close icon and
 * confirm/cancel buttons, configured through chainable setters that each return the dialog. Views
 * are looked up only in onCreate, so the null-guarded view setters return without effect if they
 * are called before the dialog has been created. setCancelBtnClikListener and setOKBtnClikListener
 * have no guard and need the views already bound. setProgressShow and setProgressShowWithOneBtn
 * combine the smaller setters into preset layouts, and setBackCallBack decides what the back key
 * does.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.yuki.library.timeselector.utils.TextUtil;

public class FCommonProgressDialog extends Dialog {

    private Context mContext;
    TextView tv_title;
    TextView tv_confirm;
    TextView tv_cancel;
    TextView tv_content;
    ImageView iv_close;
    ProgressBar progressBar;

    public interface DialogBackPressedCallBack {
        boolean onBackPressed();
    }

    /**
     * Only stored here and returned by getSpanned; nothing in this class applies it to the message
     * view, which takes Spanned text through setContentMsgText instead.
     */
    private Spanned spanned;

    public Spanned getSpanned() {
        return spanned;
    }

    public FCommonProgressDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        // Requested in the constructor because the no-title feature must be set before
        // setContentView, which runs later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resize mode makes the window shrink instead of being covered when the soft keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_dialog_common_progress);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_content = findViewById(R.id.tv_content_msg);
        iv_close = findViewById(R.id.iv_close);
        progressBar = findViewById(R.id.pb);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // By default both buttons only dismiss. The Clik listener setters replace these handlers
        // entirely, so a replacement handler must call dismiss itself if the dialog should close.
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_confirm.setOnClickListener(v -> dismiss());
        tv_confirm.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(mContext.getResources().getColor(R.color.theme), mContext.getResources().getColor(R.color.color_51daa5), 20));
        tv_cancel.setBackgroundDrawable(DrawableUtils.makeDrawablePressedSelector(DrawableUtils.paintStrokeCornerDrawable(1, mContext.getResources().getColor(R.color.theme), 20,
                mContext.getResources().getColor(R.color.white)), DrawableUtils.paintStrokeCornerDrawable(1, mContext.getResources().getColor(R.color.theme), 20,
                mContext.getResources().getColor(R.color.color_E3E2E2))));
        // Turns off dismissal by the back key and by touches outside the window. The dialog then
        // closes only through a button, the close icon, code, or a key listener from
        // setBackCallBack.
        setCancelable(false);
    }

    public FCommonProgressDialog setBackCallBack(final DialogBackPressedCallBack dialogBackPressedCallBack) {
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Only the key-up half of a back press is handled, and the callback's return value
                // decides whether the event is consumed. With a null callback the event passes on,
                // and being non-cancelable the dialog still stays open.
                if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                        (KeyEvent.ACTION_UP == event.getAction())) {
                    if (null != dialogBackPressedCallBack) {

                        return dialogBackPressedCallBack.onBackPressed();
                    }
                }
                return false;
            }
        });
        return this;
    }

    public FCommonProgressDialog removeKeyListener() {
        this.setOnKeyListener(null);
        return this;
    }

    public FCommonProgressDialog setCancelBtnText(String text) {
        if (null == tv_cancel) return this;
        tv_cancel.setText(TextUtil.isEmpty(text) ? "取消" : text);
        tv_cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public FCommonProgressDialog setShowCloseImg(boolean show) {
        if (null == iv_close) return this;
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the buttons.
        iv_close.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public FCommonProgressDialog setCancelBtnClikListener(View.OnClickListener onClickListener) {
        tv_cancel.setOnClickListener(onClickListener);
        return this;
    }

    public FCommonProgressDialog setCancelBtnGone(boolean gone) {
        if (null == tv_cancel) return this;
        tv_cancel.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public FCommonProgressDialog setOKBtnGone(boolean gone) {
        if (null == tv_confirm) return this;
        tv_confirm.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public FCommonProgressDialog setOKBtnText(String text) {
        if (null == tv_confirm) return this;
        tv_confirm.setText(TextUtil.isEmpty(text) ? "确定" : text);
        tv_confirm.setVisibility(View.VISIBLE);
        return this;
    }

    public FCommonProgressDialog setOKBtnClikListener(View.OnClickListener onClickListener) {
        tv_confirm.setOnClickListener(onClickListener);
        return this;
    }

    public FCommonProgressDialog setSpanned(Spanned spanned) {
        this.spanned = spanned;
        return this;
    }

    public FCommonProgressDialog setTitleText(String text) {
        if (null == tv_title) return this;
        tv_title.setText(TextUtil.isEmpty(text) ? "系统提示" : text);
        return this;
    }

    public FCommonProgressDialog setTitleShow(boolean show) {
        if (null == tv_title) return this;
        tv_title.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Only the false case acts, clearing every compound drawable from the title; true leaves
     * whatever drawables the layout set.
     */
    public FCommonProgressDialog setTitleWarning(boolean warning) {
        if (null == tv_title) return this;
        if (!warning) {
            tv_title.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }

    public FCommonProgressDialog setContentMsgText(String text) {

        if (null == tv_content) return this;
        // Null or empty text shows a default placeholder message rather than a blank area.
        tv_content.setText(TextUtil.isEmpty(text) ? "提示内容" : text);
        return this;
    }

    public FCommonProgressDialog setContentMsgText(String text, int gravity) {

        if (null == tv_content) return this;
        tv_content.setText(TextUtil.isEmpty(text) ? "提示内容" : text);
        tv_content.setGravity(gravity);
        return this;
    }

    public FCommonProgressDialog setContentMsgText(Spanned spanned, int gravity) {
        if (null == tv_content) return this;
        tv_content.setText((null == spanned) ? "提示内容" : spanned);
        tv_content.setGravity(gravity);
        return this;
    }


    /**
     * Switches to a plain waiting state. The progress bar is shown; both buttons, the close icon
     * and the title are hidden; the title drawables are cleared; and the message becomes the given
     * text or a default please-wait string. With no buttons and no back dismissal, the caller has
     * to dismiss the dialog in code or set a back callback.
     */
    public FCommonProgressDialog setProgressShow(String content) {
        if (null == progressBar) return this;
        progressBar.setVisibility(View.VISIBLE);
        setCancelBtnGone(true).setOKBtnGone(true)
                .setTitleWarning(false).setContentMsgText(TextUtil.isEmpty(content) ? "请稍后..." : content)
                .setShowCloseImg(false).setTitleShow(false);
        return this;
    }

    public FCommonProgressDialog setProgressHide(boolean hide) {
        if (null == progressBar) return this;
        progressBar.setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Same waiting layout as setProgressShow, but the confirm button stays visible with the given
     * label. A null listener is replaced by one that dismisses, so even without a listener the
     * button closes the dialog.
     */
    public FCommonProgressDialog setProgressShowWithOneBtn(String content, String ok, View.OnClickListener onClickListener ) {
        if (null == progressBar) return this;
        progressBar.setVisibility(View.VISIBLE);
        setCancelBtnGone(true)
                .setTitleWarning(false).setContentMsgText(TextUtil.isEmpty(content) ? "请稍后..." : content)
                .setShowCloseImg(false).setTitleShow(false)
                .setOKBtnText(TextUtil.isEmpty(ok) ? "确定" : ok).setOKBtnClikListener(onClickListener == null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : onClickListener);
        return this;
    }
}
