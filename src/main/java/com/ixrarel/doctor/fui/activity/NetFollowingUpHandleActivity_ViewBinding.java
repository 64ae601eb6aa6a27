/*
 * Connects NetFollowingUpHandleActivity's annotated fields and its click method to the views in
 * the activity's window. The constructor looks up each required view by id and stores it in the
 * matching activity field. It attaches a debouncing listener to four ids, and each listener
 * forwards the clicked view to onClick. unbind reverses this by clearing the fields and detaching
 * the listeners, and it may run only once.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class NetFollowingUpHandleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NetFollowingUpHandleActivity target;

  /**
   * Holds a view that has a click listener attached, kept so that unbind can detach that listener
   * later.
   */
  private View view7f090f25;

  private View view7f090d64;

  private View view7f0900cb;

  private View view7f090f8b;

  public NetFollowingUpHandleActivity_ViewBinding(NetFollowingUpHandleActivity target) {
    // Searches from the window's decor view so that every id in the activity's layout can be
    // found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NetFollowingUpHandleActivity_ViewBinding(final NetFollowingUpHandleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every one of these ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_applyOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_applyOrderTime, "field 'tv_applyOrderTime'", TextView.class);
    target.tv_applyFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_applyFollowTime, "field 'tv_applyFollowTime'", TextView.class);
    target.cardview_part2 = Utils.findRequiredViewAsType(source, R.id.cardview_part2, "field 'cardview_part2'", CardView.class);
    target.tv_feedback_time = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tv_feedback_time'", TextView.class);
    target.cardview_part3 = Utils.findRequiredViewAsType(source, R.id.cardview_part3, "field 'cardview_part3'", CardView.class);
    target.tv_final_follow_up_time = Utils.findRequiredViewAsType(source, R.id.tv_final_follow_up_time, "field 'tv_final_follow_up_time'", TextView.class);
    target.tv_final_follow_up_time_name = Utils.findRequiredViewAsType(source, R.id.tv_final_follow_up_time_name, "field 'tv_final_follow_up_time_name'", TextView.class);
    target.ll_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'", LinearLayout.class);
    // This view is both stored in a field and given a listener, so the error description names
    // both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_start_followed, "field 'tv_start_followed' and method 'onClick'");
    target.tv_start_followed = Utils.castView(view, R.id.tv_start_followed, "field 'tv_start_followed'", TextView.class);
    view7f090f25 = view;
    // Rapid repeat clicks are filtered out before the view is passed to target.onClick, which
    // chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim_followed, "field 'tv_confim_followed' and method 'onClick'");
    target.tv_confim_followed = Utils.castView(view, R.id.tv_confim_followed, "field 'tv_confim_followed'", TextView.class);
    view7f090d64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and user-info views have no fields, so only a listener is attached and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onClick'");
    view7f090f8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetFollowingUpHandleActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views, so the fields must not
    // be used after unbind.
    target.swipeRefreshLayout = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_applyOrderTime = null;
    target.tv_applyFollowTime = null;
    target.cardview_part2 = null;
    target.tv_feedback_time = null;
    target.cardview_part3 = null;
    target.tv_final_follow_up_time = null;
    target.tv_final_follow_up_time_name = null;
    target.ll_bottom_btn = null;
    target.tv_start_followed = null;
    target.tv_confim_followed = null;

    // The listeners capture target, so detaching them removes the last references from the views
    // back to the activity.
    view7f090f25.setOnClickListener(null);
    view7f090f25 = null;
    view7f090d64.setOnClickListener(null);
    view7f090d64 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090f8b.setOnClickListener(null);
    view7f090f8b = null;
  }
}
