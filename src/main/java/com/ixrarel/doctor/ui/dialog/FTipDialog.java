/*
 * Shows a floating message dialog whose text, confirm and cancel labels, button visibility and a
 * progress row with a percentage are set through chained setters. The string and hide setters
 * store their value in a field and also update the view once it exists, and onCreate applies
 * whatever was stored, so they work before or after show. The progress setters use their views
 * directly and need the layout inflated first. Button taps only call the registered listeners.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.MyUtil;

public class FTipDialog extends Dialog {

    TextView content;
    TextView confirm;
    TextView cancel;
    ProgressBar progressBar;
    LinearLayout tip;
    TextView tvProgress;
    /**
     * Last value given to setMaxProgress; setProgress divides by it to get the percentage.
     */
    private int maxProgress;
    private String contentStr = "";
    private String sureStr, cancelStr,tipStr;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean hideCancel;
    private boolean hideConfirm;
    /**
     * Styled content; when non-null at onCreate it is shown instead of contentStr.
     */
    private Spanned spanned;

    public FTipDialog(Context context) {
        super(context, R.style.DialogStyle_Floating);
        // Requested in the constructor so it is in place before onCreate sets the content view,
        // since window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public String getContentStr() {
        return contentStr;
    }

    public Spanned getSpanned() {
        return spanned;
    }

    public String getSureStr() {
        return sureStr;
    }

    public boolean isHideCancel() {
        return hideCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plate_update);

        content = findViewById(R.id.content);
        tip = findViewById(R.id.tip);
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        confirm = findViewById(R.id.confirm);
        cancel = findViewById(R.id.cancel);

        // Spanned wins here, but a later setContentStr call replaces the shown text because the
        // view then exists.
        if (spanned != null) {
            content.setText(spanned);
        } else {
            content.setText(contentStr);
        }


        // A missing or empty sureStr keeps the confirm label defined in the layout.
        if (!MyUtil.isEmpty(sureStr)) {
            confirm.setText(sureStr);
        }

        if (hideConfirm) {
            confirm.setVisibility(View.GONE);
        }

        if (hideCancel) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            if (!MyUtil.isEmpty(cancelStr)) {
                cancel.setText(cancelStr);
            }
        }

        // Neither button dismisses the dialog; a listener has to close it when that is wanted.
        confirm.setOnClickListener(view -> {
            if (confirmListener != null) confirmListener.onConfirm();
        });

        cancel.setOnClickListener(view -> {
            if (cancelListener != null) cancelListener.onCancel();
        });

        // Back presses and outside taps do not close the dialog, so only code can dismiss it.
        setCancelable(false);

    }

    public FTipDialog setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Before onCreate only the field is set; onCreate applies it unless cancel is hidden.
     */
    public FTipDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        if (cancel != null)
            cancel.setText(cancelStr);
        return this;
    }

    public FTipDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public FTipDialog setContentStr(String contentStr) {
        this.contentStr = contentStr;
        if (content != null)
            content.setText(contentStr);
        return this;
    }

    public FTipDialog setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        // Works like setHideConfirm: cancel is null until onCreate, and the stored flag is applied
        // there.
        try {
            if (hideCancel) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                if (!MyUtil.isEmpty(cancelStr)) {
                    cancel.setText(cancelStr);
                }
            }
        }catch (Exception e){}
        return this;
    }

    /**
     * Before onCreate confirm is null, and the resulting exception is swallowed. The stored flag
     * is then applied when onCreate runs.
     */
    public FTipDialog setHideConfirm(boolean hideConfirm) {
        this.hideConfirm = hideConfirm;
        try {
            if (hideConfirm) {
                confirm.setVisibility(View.GONE);
            } else {
                confirm.setVisibility(View.VISIBLE);
                if (!MyUtil.isEmpty(sureStr)) {
                    confirm.setText(sureStr);
                }
            }
        }catch (Exception e){}
        return this;
    }

    /**
     * Needs onCreate to have run, since progressBar and tip are used without null checks. A
     * negative maximum hides the progress row; zero or more shows it.
     */
    public FTipDialog setMaxProgress(int maxProgress) {
        progressBar.setMax(maxProgress);
        this.maxProgress = maxProgress;
        if (maxProgress >= 0) {
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }
        return this;
    }

    public FTipDialog setProgress(int progress) {
        // A negative progress hides the row, yet the bar and label are still updated below.
        if (progress >= 0) {
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }
        progressBar.setProgress(progress);
        // Example: progress 45 with maxProgress 180 gives 45/180*100 = 25.0, shown as "25%"; the
        // int cast truncates, so 179 of 180 shows "99%".
        float tmp = ((float) progress) / maxProgress * 100;
        tvProgress.setText(((int) tmp) + "%");
        return this;
    }

    /**
     * Only stored: the content view is not touched here, so the styled text appears only if this
     * is called before show.
     */
    public FTipDialog setSpanned(Spanned spanned) {
        this.spanned = spanned;
        return this;
    }

    public FTipDialog setSureStr(String sureStr) {
        this.sureStr = sureStr;
        if (confirm != null)
            confirm.setText(sureStr);
        return this;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
