/*
 * Looks up sixteen views in the inflated layout and assigns them to the fragment's fields. It then
 * attaches one debounced click listener to each view in a fixed id list and keeps those views so
 * unbind can detach them. The constructor needs the fragment's layout to exist already. unbind may
 * run only once; the cleared target field makes any second call throw.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.youth.banner.Banner;

/**
 * Binds the health-manager workbench's views into FTabHealManagerFragment's fields and sends the
 * team, QR, scan and info clicks to onViewClick, like its sibling FTabClinicFragment_ViewBinding.
 */
public class FTabHealManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here is how unbind detects that it has
   * already run.
   */
  private FTabHealManagerFragment target;

  /**
   * The four click views, in the same order as ids. They are kept so unbind can remove their
   * listeners.
   */
  private View[] clickViews;

  public FTabHealManagerFragment_ViewBinding(FTabHealManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails here,
    // at bind time, rather than later.
    target.rv_work_platform = Utils.findRequiredViewAsType(source, R.id.rv_work_platform, "field 'rv_work_platform'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_to_add = Utils.findRequiredViewAsType(source, R.id.tv_to_add, "field 'tv_to_add'", TextView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.iv_sanjia_expert = Utils.findRequiredViewAsType(source, R.id.iv_sanjia_expert, "field 'iv_sanjia_expert'", ImageView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_point_visited_num = Utils.findRequiredViewAsType(source, R.id.tv_point_visited_num, "field 'tv_point_visited_num'", TextView.class);
    target.lay_bounceScroll = Utils.findRequiredViewAsType(source, R.id.lay_bounceScroll, "field 'lay_bounceScroll'", NestedScrollView.class);
    target.lay_swipL = Utils.findRequiredViewAsType(source, R.id.lay_swipL, "field 'lay_swipL'", SwipeRefreshLayout.class);
    target.sp_office = Utils.findRequiredViewAsType(source, R.id.sp_office, "field 'sp_office'", Spinner.class);
    target.ll_no_add_view = Utils.findRequiredViewAsType(source, R.id.ll_no_add_view, "field 'll_no_add_view'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
    // All four ids share one handler, so onViewClick has to tell them apart by the view it
    // receives.
    int[] ids = {R.id.tv_show_all_team, R.id.iv_clinic_qrcode, R.id.iv_clinic_scan, R.id.rl_info};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClick'");
      // The debouncing listener ignores clicks that arrive before the main thread has handled the
      // one just taken. A quick double tap therefore reaches onViewClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Uses the captured constructor argument rather than the field that unbind clears.
          // unbind also removes these listeners, so no click arrives after it.
          target.onViewClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    FTabHealManagerFragment target = this.target;
    // A second call throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent and drops this object's hold on the
    // fragment.
    this.target = null;

    // Nulling the fields releases the views, so the fragment does not keep the old view tree alive
    // after its view is gone.
    target.rv_work_platform = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_state = null;
    target.tv_title = null;
    target.tv_to_add = null;
    target.tv_hospital_name = null;
    target.tv_keshi = null;
    target.iv_sanjia_expert = null;
    target.tv_level_name = null;
    target.tv_point_visited_num = null;
    target.lay_bounceScroll = null;
    target.lay_swipL = null;
    target.sp_office = null;
    target.ll_no_add_view = null;
    target.homeBanner = null;
    // Detaching each listener breaks the path from the view back to target through the anonymous
    // class.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    // Dropping the array releases the four views this object still held.
    clickViews = null;
  }
}
