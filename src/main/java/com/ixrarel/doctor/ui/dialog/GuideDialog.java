/*
 * Shows a full-screen, transparent, title-less overlay and reports taps anywhere on it through the
 * mCallBack interface; it does not dismiss itself, so the callback's owner decides when it closes.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.ixrarel.doctor.R;

public class GuideDialog extends Dialog {
    RelativeLayout guideLayout;
    public mCallBack mCallBack;
    public GuideDialog(Context context) {
        super(context);
    }

    private void initView() {
        // Makes the window fill the screen rather than wrap its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        guideLayout = findViewById(R.id.guideLayout);
        guideLayout.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.listener();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why it precedes it here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    public  void setmCallBack (mCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public  interface  mCallBack {
        void listener();
    }


}
