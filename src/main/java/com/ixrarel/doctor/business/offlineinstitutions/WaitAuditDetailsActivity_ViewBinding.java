/*
 * Connects WaitAuditDetailsActivity's fields to views under a given root and sends clicks on
 * lin_no, lin_ok and tv_next to its onClick method. The constructor looks up each id as a required
 * view of the field's type. It keeps the three clickable views in its own fields so that unbind
 * can remove their listeners later. unbind clears the activity's fields and these references, and
 * it can run only once.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;

public class WaitAuditDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null and treats that null as the sign that the
     * bindings were already cleared.
     */
    private WaitAuditDetailsActivity target;
    /**
     * One of the three clickable views, held here only so that unbind can detach its listener.
     */
    private View view7f09056a;
    private View view7f09056b;
    private View view7f090e64;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this constructor runs, or the required lookups fail.
     */
    public WaitAuditDetailsActivity_ViewBinding(WaitAuditDetailsActivity target) {

        this(target, target.getWindow().getDecorView());

    }

    /**
     * Each findRequiredViewAsType call fails when the id is absent from source or the view has a
     * different type, and the quoted field name appears in that error.
     */
    public WaitAuditDetailsActivity_ViewBinding(final WaitAuditDetailsActivity target, View source
    ) {

        this.target = target;


        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);

        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

        target.tvKsName = Utils.findRequiredViewAsType(source, R.id.tv_ks_name, "field 'tvKsName'", TextView.class);

        target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_man_name, "field 'tvManName'", TextView.class);

        target.tvManSex = Utils.findRequiredViewAsType(source, R.id.tv_man_sex, "field 'tvManSex'", TextView.class);

        target.tvManAge = Utils.findRequiredViewAsType(source, R.id.tv_man_age, "field 'tvManAge'", TextView.class);

        target.tvGHistory = Utils.findRequiredViewAsType(source, R.id.tv_g_history, "field 'tvGHistory'", TextView.class);

        target.tvBed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tvBed'", TextView.class);

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);

        target.tvDoctorAdvice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_advice, "field 'tvDoctorAdvice'", TextView.class);

        target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);

        target.imgMedicine = Utils.findRequiredViewAsType(source, R.id.img_medicine, "field 'imgMedicine'", ImageView.class);

        target.tvYMan = Utils.findRequiredViewAsType(source, R.id.tv_y_man, "field 'tvYMan'", TextView.class);

        target.tvKTime = Utils.findRequiredViewAsType(source, R.id.tv_k_time, "field 'tvKTime'", TextView.class);

        target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);

        // A clickable view is found first and kept in its own field, then cast for the activity
        // field, so the listener goes on the same instance the activity holds.
        view7f09056a = Utils.findRequiredView(source, R.id.lin_no, "field 'linNo' and method 'onClick'");

        target.linNo = Utils.castView(view7f09056a, R.id.lin_no, "field 'linNo'", LinearLayout.class);

        // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so a quick double
        // tap reaches onClick only once.
        view7f09056a.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClick(v);

            }

        });

        target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);

        view7f09056b = Utils.findRequiredView(source, R.id.lin_ok, "field 'linOk' and method 'onClick'");

        target.linOk = Utils.castView(view7f09056b, R.id.lin_ok, "field 'linOk'", LinearLayout.class);

        view7f09056b.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClick(v);

            }

        });

        target.edTalk = Utils.findRequiredViewAsType(source, R.id.ed_talk, "field 'edTalk'", EditText.class);

        // tv_next is both a field and a click source; the debounced listener below keeps a fast
        // double tap from sending the review request twice.
        view7f090e64 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");

        target.tvNext = Utils.castView(view7f090e64, R.id.tv_next, "field 'tvNext'", TextView.class);

        view7f090e64.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClick(v);

            }

        });

        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);

        target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'tvSTime'", TextView.class);

        target.linWaitS = Utils.findRequiredViewAsType(source, R.id.lin_wait_s, "field 'linWaitS'", LinearLayout.class);

        target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListViewForScrollView.class);

        target.tvUseChinese = Utils.findRequiredViewAsType(source, R.id.tv_use_chinese, "field 'tvUseChinese'", TextView.class);

        target.linUseChinese = Utils.findRequiredViewAsType(source, R.id.lin_use_chinese, "field 'linUseChinese'", LinearLayout.class);

        target.tvViewTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_view_two_time, "field 'tvViewTwoTime'", TextView.class);

        target.tvViewTwoLine1 = Utils.findRequiredViewAsType(source, R.id.tv_view_two_line1, "field 'tvViewTwoLine1'", TextView.class);

        target.tvNoRe = Utils.findRequiredViewAsType(source, R.id.tv_no_re, "field 'tvNoRe'", TextView.class);

    }


    @Override

    public void unbind() {

        WaitAuditDetailsActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        // Nulls every bound field, so the activity no longer holds its views; any later read of
        // these fields in the activity sees null.
        target.tvTitle = null;

        target.imgBack = null;

        target.tvTitleRight = null;

        target.tvName = null;

        target.tvKsName = null;

        target.tvManName = null;

        target.tvManSex = null;

        target.tvManAge = null;

        target.tvGHistory = null;

        target.tvBed = null;

        target.listview = null;

        target.tvDoctorAdvice = null;

        target.imgDoctor = null;

        target.imgMedicine = null;

        target.tvYMan = null;

        target.tvKTime = null;

        target.imgNo = null;

        target.linNo = null;

        target.imgOk = null;

        target.linOk = null;

        target.edTalk = null;

        target.tvNext = null;

        target.tvNo = null;

        target.tvSTime = null;

        target.linWaitS = null;

        target.listview2 = null;

        target.tvUseChinese = null;

        target.linUseChinese = null;

        target.tvViewTwoTime = null;

        target.tvViewTwoLine1 = null;

        target.tvNoRe = null;


        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        view7f09056a.setOnClickListener(null);

        view7f09056a = null;

        view7f09056b.setOnClickListener(null);

        view7f09056b = null;

        view7f090e64.setOnClickListener(null);

        view7f090e64 = null;

    }

}
