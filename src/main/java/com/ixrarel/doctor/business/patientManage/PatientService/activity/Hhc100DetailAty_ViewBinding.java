/*
 * Binds Hhc100DetailAty's fourteen view fields by id and forwards clicks on the back icon and the
 * recommend button to its onViewClicked. The one-argument constructor searches the window's decor
 * view, and the two-argument form searches the given root. Each lookup is required and throws on a
 * missing id or a wrong type. unbind clears the activity's fields, detaches both listeners and
 * drops the stored views. A null target marks the binding as spent, so a second call throws.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class Hhc100DetailAty_ViewBinding implements Unbinder {
  private Hhc100DetailAty target;

  /**
   * The two clickable views are stored so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View view7f09022b;

  private View view7f0902e3;

  public Hhc100DetailAty_ViewBinding(Hhc100DetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public Hhc100DetailAty_ViewBinding(final Hhc100DetailAty target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // Found untyped first because the same view is needed both as the leftIcon field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09022b = view;
    // Both listeners call the same onViewClicked, which switches on the view id. Debouncing
    // ignores a repeat click arriving before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvPriceS = Utils.findRequiredViewAsType(source, R.id.tv_price_s, "field 'tvPriceS'", TextView.class);
    target.tvNorange1 = Utils.findRequiredViewAsType(source, R.id.tv_norange1, "field 'tvNorange1'", TextView.class);
    target.tvPriceE = Utils.findRequiredViewAsType(source, R.id.tv_price_e, "field 'tvPriceE'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    // R.id.tv_title goes to tvTitle, while the title bar text is titleName from R.id.titleName;
    // the two ids are distinct views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnCommit' and method 'onViewClicked'");
    // castView throws if the view under btn_tuijian is not a CommonButton, so the layout must use
    // that class there.
    target.btnCommit = Utils.castView(view, R.id.btn_tuijian, "field 'btnCommit'", CommonButton.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Hhc100DetailAty target = this.target;
    // Because target is set only in the constructor and cleared just below, any second call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivService = null;
    target.tvPriceS = null;
    target.tvNorange1 = null;
    target.tvPriceE = null;
    target.tvBuyCount = null;
    target.tvName = null;
    target.tvServiceTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnCommit = null;

    // Detached through the stored views because leftIcon and btnCommit on the activity are already
    // null at this point.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
