/*
 * Binds the views of a joined-office detail screen to the activity's fields and routes three
 * clicks to one handler. The constructor looks up each view by id inside a source view, casts it
 * and stores it in the target's field. Utils.findRequiredViewAsType and findRequiredView throw if
 * a view is missing or has the wrong type, so the layout must contain every id. The back, share
 * and exit-office views each get a debouncing listener that calls target.onClickView, and they are
 * kept in fields so unbind can detach them later. unbind may run once; it nulls the fields and
 * removes the listeners.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fwidget.FLabelViewLayout;

/**
 * Holds the target and the three clickable views between binding and unbind; target becomes null
 * once unbind has run.
 */
public class DoctorOfficeJoinedDetailActivity_ViewBinding implements Unbinder {
  private DoctorOfficeJoinedDetailActivity target;

  /**
   * Back view, kept only so unbind can remove its click listener.
   */
  private View view7f090496;

  /**
   * Share view, kept only so unbind can remove its click listener.
   */
  private View view7f0904ee;

  /**
   * Exit-office view, kept only so unbind can remove its click listener.
   */
  private View view7f090dba;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window rather
   * than one content subtree.
   */
  public DoctorOfficeJoinedDetailActivity_ViewBinding(DoctorOfficeJoinedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups stop at the first missing or mistyped view, which throws and leaves the fields
   * assigned before it already set.
   */
  public DoctorOfficeJoinedDetailActivity_ViewBinding(final DoctorOfficeJoinedDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.lay_swipL = Utils.findRequiredViewAsType(source, R.id.lay_swipL, "field 'lay_swipL'", SwipeRefreshLayout.class);
    target.lay_bounceScroll = Utils.findRequiredViewAsType(source, R.id.lay_bounceScroll, "field 'lay_bounceScroll'", NestedScrollView.class);
    target.ll_title_part = Utils.findRequiredViewAsType(source, R.id.ll_title_part, "field 'll_title_part'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.iv_sanjia_expert = Utils.findRequiredViewAsType(source, R.id.iv_sanjia_expert, "field 'iv_sanjia_expert'", ImageView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_office_name_value = Utils.findRequiredViewAsType(source, R.id.tv_office_name_value, "field 'tv_office_name_value'", TextView.class);
    target.labelView_layout = Utils.findRequiredViewAsType(source, R.id.labelView_layout, "field 'labelView_layout'", FLabelViewLayout.class);
    target.tv_office_team_des_value = Utils.findRequiredViewAsType(source, R.id.tv_office_team_des_value, "field 'tv_office_team_des_value'", TextView.class);
    target.rl_tv_office_show = Utils.findRequiredViewAsType(source, R.id.rl_tv_office_show, "field 'rl_tv_office_show'", RelativeLayout.class);
    target.recycler_video_and_img = Utils.findRequiredViewAsType(source, R.id.recycler_video_and_img, "field 'recycler_video_and_img'", RecyclerView.class);
    target.tv_office_member_label = Utils.findRequiredViewAsType(source, R.id.tv_office_member_label, "field 'tv_office_member_label'", TextView.class);
    target.recycler_view_member = Utils.findRequiredViewAsType(source, R.id.recycler_view_member, "field 'recycler_view_member'", RecyclerView.class);
    // iv_back is taken from com.norravex.R, not this app's R. It is still looked up inside the
    // same source view.
    view = Utils.findRequiredView(source, com.norravex.R.id.iv_back, "method 'onClickView'");
    view7f090496 = view;
    // Butter Knife's debouncing listener ignores a click that comes before a re-enable step posted
    // after the previous click has run, and that flag is shared by all such listeners, so quick
    // taps on two views reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickView'");
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // All three views call the same onClickView, so that method has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_exit_office, "method 'onClickView'");
    view7f090dba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorOfficeJoinedDetailActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_swipL = null;
    target.lay_bounceScroll = null;
    target.ll_title_part = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_keshi = null;
    target.iv_sanjia_expert = null;
    target.tv_hospital_name = null;
    target.tv_level_name = null;
    target.tv_office_name_value = null;
    target.labelView_layout = null;
    target.tv_office_team_des_value = null;
    target.rl_tv_office_show = null;
    target.recycler_video_and_img = null;
    target.tv_office_member_label = null;
    target.recycler_view_member = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity, from views that may outlive the binding.
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f090dba.setOnClickListener(null);
    view7f090dba = null;
  }
}
