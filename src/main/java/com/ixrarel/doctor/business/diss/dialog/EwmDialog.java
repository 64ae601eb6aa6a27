/*
 * Shows an image in a dialog, taken either from a Bitmap or from a Base64-encoded string, with an
 * optional title and a text view that can be hidden. Callers store the values through a
 * constructor or one of the show overloads, and each overload then calls show(). initView reads
 * title, bitmap, ewm_s and showTxt, so they must be set before it runs.
 */
package com.ixrarel.doctor.business.diss.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norravex.R;
import com.norravex.widget.dialog.BaseDialog;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

public class EwmDialog extends BaseDialog {

    ImageView iv_back;
    ImageView iv_ewm;

    String ewm_s;
    TextView tv_title;
    String title;
    Bitmap bitmap;
    /**
     * Set either by the two-argument constructor or by the three-argument show overload; it
     * defaults to false.
     */
    boolean showTxt; // 是否显示文字

    public EwmDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return com.ixrarel.doctor.R.layout.dialog_ewm;
    }

    @Override
    protected void initWindow() {}

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_ewm = findViewById(com.ixrarel.doctor.R.id.iv_ewm);
        tv_title = findViewById(com.ixrarel.doctor.R.id.tv_title);
        // A null or empty title leaves the layout's own text in tv_title unchanged.
        if (title != null && !title.equals("")) {
            tv_title.setText(title);
        }
        iv_back.setOnClickListener(this);
        // A non-empty bitmap wins over ewm_s, and the string is decoded only when there is no
        // bitmap. If both are empty, iv_ewm keeps whatever the layout gives it.
        if (!EmptyUtils.isEmpty(bitmap)) {
            iv_ewm.setImageBitmap(bitmap);
        }else if (!EmptyUtils.isEmpty(ewm_s)) {
            // Base64.decode throws IllegalArgumentException on malformed input. Glide then loads
            // the decoded bytes as an image.
            byte[] bean = Base64.decode(ewm_s, Base64.DEFAULT);
            Glide.with(iv_ewm.getContext()).load(bean).into(iv_ewm);
        }

        TextView tv_txt = findViewById(com.ixrarel.doctor.R.id.tv_txt);
        // The text view is shown only when showTxt is set.
        tv_txt.setVisibility(showTxt ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {}

    /**
     * This overload leaves bitmap and showTxt as they were, so an earlier bitmap still takes
     * priority over the new string.
     */
    public void show(String title, String ewm_s) {
        this.title = title;
        this.ewm_s = ewm_s;
        show();
    }

    public EwmDialog(Context context, boolean showTxt) {
        super(context);
        this.showTxt = showTxt;
    }

    public void show(String title, String ewm_s, boolean showTxt) {
        this.title = title;
        this.ewm_s = ewm_s;
        this.showTxt = showTxt;
        show();
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    /**
     * When both are passed, initView shows the bitmap and ignores ewm_s.
     */
    public void show(String title, String ewm_s, Bitmap bitmap) {
        this.title = title;
        this.bitmap = bitmap;
        this.ewm_s = ewm_s;
        show();
    }
}
