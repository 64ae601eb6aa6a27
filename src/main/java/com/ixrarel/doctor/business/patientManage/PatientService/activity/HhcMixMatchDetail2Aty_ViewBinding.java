/*
 * Connects HhcMixMatchDetail2Aty's @BindView fields and @OnClick handler to the views of its
 * layout. The constructor looks up each view under a root view and assigns it to the matching
 * activity field. For the three clickable views it also keeps a reference and installs a listener
 * that forwards to onViewClicked. unbind reverses all of this, and it may run only once.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class HhcMixMatchDetail2Aty_ViewBinding implements Unbinder {
  private HhcMixMatchDetail2Aty target;

  /**
   * The three view fields are held only so that unbind can detach their listeners; they are the
   * back icon, the share icon and the recommend button, in that order.
   */
  private View view7f090559;

  private View view7f0904e1;

  private View view7f09013f;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public HhcMixMatchDetail2Aty_ViewBinding(HhcMixMatchDetail2Aty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is kept for unbind, which clears it to mark the binding as released.
   */
  public HhcMixMatchDetail2Aty_ViewBinding(final HhcMixMatchDetail2Aty target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // For clickable views the lookup and cast are split so the same view can both fill the field
    // and get a listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f090559 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to the
    // activity's handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The share icon follows the same pattern as the back icon.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvPriceS = Utils.findRequiredViewAsType(source, R.id.tv_price_s, "field 'tvPriceS'", TextView.class);
    target.tvNorange1 = Utils.findRequiredViewAsType(source, R.id.tv_norange1, "field 'tvNorange1'", TextView.class);
    target.tvPriceE = Utils.findRequiredViewAsType(source, R.id.tv_price_e, "field 'tvPriceE'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tablayot = Utils.findRequiredViewAsType(source, R.id.tablayot, "field 'tablayot'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The recommend button is bound to the field btnCommit and handled by its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_tuijian, "field 'btnCommit'", CommonButton.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lVprice = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lVprice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HhcMixMatchDetail2Aty target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view.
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
    target.tvHospital = null;
    target.tablayot = null;
    target.appbar = null;
    target.viewpager = null;
    target.btnCommit = null;
    target.lVprice = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
