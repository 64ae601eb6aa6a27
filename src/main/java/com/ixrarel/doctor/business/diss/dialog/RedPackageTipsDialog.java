/*
 * Shows a full-width tip dialog with a fixed red-packet image loaded through Glide. Tapping the
 * callBack icon closes it.
 */
package com.ixrarel.doctor.business.diss.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrarel.doctor.R;

public class RedPackageTipsDialog extends Dialog {

    private Context mContext;
    private ImageView callBack;
    private ImageView image;
    private int type;


    public RedPackageTipsDialog(Context context, int type) {
        super(context, R.style.DialogStyleTips);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_package_tip_layout1);
        // setLayout runs after setContentView and makes the window match the parent's width and
        // wrap its height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        callBack = findViewById(R.id.callBack);
        image = findViewById(R.id.image);
        callBack.setOnClickListener(v -> dismiss());
        // Glide loads the local mipmap resource into the ImageView.
        Glide.with(image.getContext()).load(R.mipmap.red_package_tip).into(image);
    }
}
