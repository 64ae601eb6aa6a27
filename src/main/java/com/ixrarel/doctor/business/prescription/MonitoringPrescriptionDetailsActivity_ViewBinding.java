/*
 * Connects MonitoringPrescriptionDetailsActivity to its layout in the ButterKnife pattern. The
 * constructor finds each bound view under a root view, casts it, and assigns it to the activity's
 * field. It also wires tv_next to the activity's onClick through a debouncing listener. unbind
 * reverses this by nulling every field and detaching that listener, and it can run only once per
 * binder.
 */
package com.ixrarel.doctor.business.prescription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MonitoringPrescriptionDetailsActivity_ViewBinding implements Unbinder {
  private MonitoringPrescriptionDetailsActivity target;

  private View tvNextView;

  /**
   * With no root given, the activity window's decor view is used, so every id is looked up across
   * the whole window.
   */
  public MonitoringPrescriptionDetailsActivity_ViewBinding(
      MonitoringPrescriptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringPrescriptionDetailsActivity_ViewBinding(
      final MonitoringPrescriptionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has a different type, so a layout change shows up at bind time and not later as a null
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKsName = Utils.findRequiredViewAsType(source, R.id.tv_ks_name, "field 'tvKsName'", TextView.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.edDevice = Utils.findRequiredViewAsType(source, R.id.ed_device, "field 'edDevice'", EditText.class);
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.edDayNum = Utils.findRequiredViewAsType(source, R.id.ed_day_num, "field 'edDayNum'", EditText.class);
    target.tvJianDay = Utils.findRequiredViewAsType(source, R.id.tv_jian_day, "field 'tvJianDay'", TextView.class);
    target.rvUseNum = Utils.findRequiredViewAsType(source, R.id.rv_use_num, "field 'rvUseNum'", RelativeLayout.class);
    target.tvStar5 = Utils.findRequiredViewAsType(source, R.id.tv_star5, "field 'tvStar5'", TextView.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.tvCDay = Utils.findRequiredViewAsType(source, R.id.tv_c_day, "field 'tvCDay'", TextView.class);
    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RelativeLayout.class);
    target.edTalk = Utils.findRequiredViewAsType(source, R.id.ed_talk, "field 'edTalk'", EditText.class);
    // The description names both the field and the onClick method because tv_next supplies both a
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The reference is kept because unbind has to remove the listener from this view after the
    // activity field has been cleared.
    tvNextView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset, which keeps a
    // quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_man_name, "field 'tvManName'", TextView.class);
    target.tvManSex = Utils.findRequiredViewAsType(source, R.id.tv_man_sex, "field 'tvManSex'", TextView.class);
    target.tvManAge = Utils.findRequiredViewAsType(source, R.id.tv_man_age, "field 'tvManAge'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitoringPrescriptionDetailsActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws instead
    // of running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvName = null;
    target.tvKsName = null;
    target.tvStar2 = null;
    target.edTxt = null;
    target.tvStar3 = null;
    target.edDevice = null;
    target.tvStar4 = null;
    target.edDayNum = null;
    target.tvJianDay = null;
    target.rvUseNum = null;
    target.tvStar5 = null;
    target.edNum = null;
    target.tvCDay = null;
    target.rvNum = null;
    target.edTalk = null;
    target.tvNext = null;
    target.tvManName = null;
    target.tvManSex = null;
    target.tvManAge = null;

    // Removing the listener stops it from keeping the activity reachable after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
