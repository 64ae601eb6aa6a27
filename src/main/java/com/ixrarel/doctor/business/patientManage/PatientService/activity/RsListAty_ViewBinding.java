/*
 * Connects RsListAty's annotated fields to views found under a source view and sends clicks on
 * left_icon and btn_tuijian to onViewClicked; unbind undoes all of this. The one-argument
 * constructor uses the activity's decor view as the source, so the content view must already be
 * set. Each required lookup fails with an exception if the id is missing or the view has the wrong
 * type.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class RsListAty_ViewBinding implements Unbinder {
  private RsListAty target;

  /**
   * Holds the left_icon view so that unbind can detach its click listener.
   */
  private View view2131296575;

  /**
   * Holds the btn_tuijian view for the same reason.
   */
  private View view2131297625;

  public RsListAty_ViewBinding(RsListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public RsListAty_ViewBinding(final RsListAty target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131296575 = view;
    // The debouncing listener ignores a click that follows another too quickly, and passes the
    // clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rlFxsc = Utils.findRequiredViewAsType(source, R.id.rl_fxsc, "field 'rlFxsc'", RelativeLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuiJian' and method 'onViewClicked'");
    target.btnTuiJian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuiJian'", CommonButton.class);
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RsListAty target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftIcon = null;
    target.tvRight = null;
    target.ivRight = null;
    target.recycler = null;
    target.swipe = null;
    target.rlFxsc = null;
    target.rlBanner = null;
    target.btnTuiJian = null;

    // Removing the listeners drops their references to the activity after the fields are cleared.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
  }
}
