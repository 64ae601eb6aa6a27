// Stand-in for the qzc CustomDialog: a dialog built from a layout, shown on create(), whose clicks go
// to one listener for the whole layout or one per view id.
package com.qzc.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class CustomDialog extends Dialog {
    public interface CustomClicksListener {
        void onCustomClicks(View view, View contentView, DialogInterface dialog);
    }

    public interface CustomClickListener {
        void onCustomClick(View view, DialogInterface dialog);
    }

    private View content;

    private CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Every view with an id in the layout reports its clicks to the listener. */
    public CustomDialog setCustomClicks(CustomClicksListener listener) {
        bindAll(content, listener);
        return this;
    }

    private void bindAll(View view, CustomClicksListener listener) {
        if (view.getId() != View.NO_ID && view != content)
            view.setOnClickListener(v -> listener.onCustomClicks(v, content, this));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) bindAll(group.getChildAt(i), listener);
        }
    }

    public CustomDialog setCustomClick(int viewId, CustomClickListener listener) {
        View v = content.findViewById(viewId);
        if (v != null) v.setOnClickListener(view -> listener.onCustomClick(view, this));
        return this;
    }

    public CustomDialog setText(int viewId, CharSequence text) {
        TextView tv = content.findViewById(viewId);
        if (tv != null) tv.setText(text);
        return this;
    }

    public static class Builder {
        private final Context context;
        private int layoutId, width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true, cancelOnTouchOutside = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setWidthHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** A width below 1 is that share of the screen width. */
        public Builder setWidthHeight(float widthRatio, int height) {
            return setWidthHeight((int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio), height);
        }

        public Builder setCancelStrategy(boolean cancelable, boolean cancelOnTouchOutside) {
            this.cancelable = cancelable;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.content = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(dialog.content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.show();
            if (dialog.getWindow() != null) dialog.getWindow().setLayout(width, height);
            return dialog;
        }
    }
}
