/*
 * Looks up TopicActivity's five views inside a root view, assigns them to its fields, and on
 * unbind clears those fields again.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type. The string names
    // the field in that error message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvRight'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvRight = null;
    target.ll_detail = null;
  }
}
