/*
 * Binds the views of a TopicDetailActivity layout to the activity's fields and later clears them.
 * The one-argument constructor searches under the window's decor view, while the two-argument one
 * takes any root, so every id below must exist under that root. unbind nulls each field the
 * constructor set and works once only, because it clears target and a second call finds it null
 * and throws IllegalStateException.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks a binding that has already
   * been cleared.
   */
  private TopicDetailActivity target;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Looks views up under the decor view, so the activity's content view must already be set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws with the quoted
    // field name. Because fields are assigned in this order, a failure part-way leaves the earlier
    // fields set and the later ones untouched.
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.center_appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_active_time = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tv_active_time'", TextView.class);
    target.ll_zb1 = Utils.findRequiredViewAsType(source, R.id.ll_zb1, "field 'll_zb1'", LinearLayout.class);
    target.ll_zb2 = Utils.findRequiredViewAsType(source, R.id.ll_zb2, "field 'll_zb2'", LinearLayout.class);
    target.tv_zb1 = Utils.findRequiredViewAsType(source, R.id.tv_zb1, "field 'tv_zb1'", TextView.class);
    target.ll_zx = Utils.findRequiredViewAsType(source, R.id.ll_zx, "field 'll_zx'", LinearLayout.class);
    target.tv_zx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tv_zx'", TextView.class);
    target.iv_active = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'iv_active'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // This id is resolved against com.norravex.R, unlike the other ids here, so the layout must
    // use that module's iv_back.
    target.iv_back = Utils.findRequiredViewAsType(source, com.norravex.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_factory = Utils.findRequiredViewAsType(source, R.id.ll_factory, "field 'll_factory'", LinearLayout.class);
    target.ryc_title = Utils.findRequiredViewAsType(source, R.id.ryc_title, "field 'ryc_title'", RecyclerView.class);
    target.ryc_aline = Utils.findRequiredViewAsType(source, R.id.ryc_aline, "field 'ryc_aline'", RecyclerView.class);
    target.ll_must = Utils.findRequiredViewAsType(source, R.id.ll_must, "field 'll_must'", LinearLayout.class);
    target.rl_aline = Utils.findRequiredViewAsType(source, R.id.rl_aline, "field 'rl_aline'", RelativeLayout.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.iv_float = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'iv_float'", ImageView.class);
    target.ryc_service = Utils.findRequiredViewAsType(source, R.id.ryc_service, "field 'ryc_service'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be nulled after this.target is cleared.
    TopicDetailActivity target = this.target;
    // Guards against a second unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound view field on the activity is null, so activity code that runs
    // after unbind and touches these views gets a NullPointerException.
    target.tvFactory = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.ivType = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_active_time = null;
    target.ll_zb1 = null;
    target.ll_zb2 = null;
    target.tv_zb1 = null;
    target.ll_zx = null;
    target.tv_zx = null;
    target.iv_active = null;
    target.iv_top = null;
    target.recycler = null;
    target.iv_back = null;
    target.ll_factory = null;
    target.ryc_title = null;
    target.ryc_aline = null;
    target.ll_must = null;
    target.rl_aline = null;
    target.ll_down = null;
    target.tv_down = null;
    target.iv_down = null;
    target.iv_float = null;
    target.ryc_service = null;
  }
}
