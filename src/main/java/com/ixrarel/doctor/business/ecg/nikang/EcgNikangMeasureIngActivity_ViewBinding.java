/*
 * Connects EcgNikangMeasureIngActivity's views to its fields: the title bar, the test controls and
 * state text, the ECG drawing view and its background, the heart-rate and time text, the patient
 * header and the serial-number field. Clicks from five views (iv_right, startTest, image_play,
 * btn_send and iv_scan) all go to the single Onclick method, which receives the clicked view so
 * its id identifies the source. unbind nulls every bound field, detaches those five listeners and
 * marks the binding as cleared.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.creative.draw.BackGround;
import com.norravex.creative.draw.DrawThreadPC80B;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgNikangMeasureIngActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private EcgNikangMeasureIngActivity target;
    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener. Their
     * declaration order differs from the binding order, which has no effect.
     */
    private View                        view2131231090;
    private View                        view2131231143;
    private View                        view2131231171;
    private View                        view2131230908;
    private View                        view2131231100;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set.
     */
    public EcgNikangMeasureIngActivity_ViewBinding(EcgNikangMeasureIngActivity target){
        this(target,target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity.
        EcgNikangMeasureIngActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields drops its references to the views.
        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.ivRight = null;
        target.tip = null;
        target.startTest = null;
        target.testAnim = null;
        target.testState = null;
        target.drawRunable = null;
        target.drawBG = null;
        target.heart_rate = null;
        target.time = null;
        target.isOpenVoicePlayer = null;
        target.tvUserName = null;
        target.tvUserinfo = null;
        target.btnSend = null;
        target.edSn = null;
        target.ivScan = null;

        // Removing the listeners keeps these views from calling Onclick on the activity after
        // unbind.
        view2131231090.setOnClickListener(null);
        view2131231090 = null;

        view2131231143.setOnClickListener(null);
        view2131231143 = null;

        view2131231171.setOnClickListener(null);
        view2131231171 = null;

        view2131230908.setOnClickListener(null);
        view2131230908 = null;

        view2131231100.setOnClickListener(null);
        view2131231100 = null;
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws, so the layout
     * must contain all of these views.
     */
    public EcgNikangMeasureIngActivity_ViewBinding(final EcgNikangMeasureIngActivity target,View source){
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source,R.id.img_back,"field 'imgBack'",ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source,R.id.tv_title_right,"field 'tvTitleRight'",TextView.class);


        // Clickable views are found with findRequiredView and then cast. Their description names
        // both the field and the method, so a failure message points to both.
        view2131231143 = Utils.findRequiredView(source,R.id.iv_right,"field 'ivRight' and method 'Onclick'");
        target.ivRight = Utils.castView(view2131231143,R.id.iv_right,"field 'ivRight'",ImageView.class);
        view2131231143.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        target.tip = Utils.findRequiredViewAsType(source,R.id.text_tip,"field 'tip'",TextView.class);

        // startTest is bound as a FrameLayout, and its clicks go to the same Onclick method as the
        // other clickable views.
        view2131231171 = Utils.findRequiredView(source,R.id.startTest,"field 'startTest' and method 'Onclick'");
        target.startTest = Utils.castView(view2131231171,R.id.startTest,"field 'startTest'",FrameLayout.class);
        view2131231171.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        target.testAnim = Utils.findRequiredViewAsType(source,R.id.testAnim,"field 'testAnim'",ImageView.class);
        target.testState = Utils.findRequiredViewAsType(source,R.id.testState,"field 'testState'",TextView.class);
        // The ECG trace view (R.id.electrocardiogram) is typed as DrawThreadPC80B, and its
        // background (main_pc80B_view_bg) is typed as BackGround.
        target.drawRunable = Utils.findRequiredViewAsType(source,R.id.electrocardiogram,"field 'drawRunable'", DrawThreadPC80B.class);
        target.drawBG = Utils.findRequiredViewAsType(source,R.id.main_pc80B_view_bg,"field 'drawBG'", BackGround.class);
        target.heart_rate = Utils.findRequiredViewAsType(source,R.id.heart_rate,"field 'heart_rate'",TextView.class);
        target.time = Utils.findRequiredViewAsType(source,R.id.time,"field 'time'",TextView.class);

        // image_play is stored in the isOpenVoicePlayer field and also forwards its clicks to
        // Onclick.
        view2131231100 = Utils.findRequiredView(source,R.id.image_play,"field 'isOpenVoicePlayer' and method 'Onclick'");
        target.isOpenVoicePlayer = Utils.castView(view2131231100,R.id.image_play,"field 'isOpenVoicePlayer'",ImageView.class);
        view2131231100.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        target.tvUserName = Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tvUserName'",TextView.class);
        target.tvUserinfo = Utils.findRequiredViewAsType(source,R.id.tv_userinfo,"field 'tvUserinfo'",TextView.class);

        // btn_send is cast to CommonButton and stored as btnSend.
        view2131230908 = Utils.findRequiredView(source,R.id.btn_send,"field 'btnSend' and method 'Onclick'");
        target.btnSend = Utils.castView(view2131230908,R.id.btn_send,"field 'btnSend'",CommonButton.class);
        view2131230908.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });

        // edSn is only bound and gets no listener here.
        target.edSn = Utils.findRequiredViewAsType(source,R.id.ed_sn,"field 'edSn'",EditText.class);

        // iv_scan is bound last; it is both stored as ivScan and wired to Onclick.
        view2131231090 = Utils.findRequiredView(source,R.id.iv_scan,"field 'ivScan' and method 'Onclick'");
        target.ivScan = Utils.castView(view2131231090,R.id.iv_scan,"field 'ivScan'",ImageView.class);
        view2131231090.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });


    }
}
