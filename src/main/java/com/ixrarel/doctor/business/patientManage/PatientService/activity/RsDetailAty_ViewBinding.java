/*
 * Binds RsDetailAty's view fields from a root view and sends clicks on seven views to the
 * activity's single onViewClicked(View). That method receives the clicked view and must tell the
 * seven apart itself. Each clickable view is also stored in a field of this class, so unbind can
 * detach its listener after nulling every activity field. Two of the seven, btn_tuijian and
 * tv_tab3, are kept only here and have no field in the activity. Calling unbind more than once
 * throws.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RsDetailAty_ViewBinding implements Unbinder {
  private RsDetailAty target;

  /**
   * Each of the seven View fields holds one clickable view for unbind and is read nowhere else.
   */
  private View view2131300154;

  private View view2131300155;

  private View view2131300157;

  private View view2131297625;

  private View view2131300153;

  private View view2131296575;

  private View view2131300156;

  public RsDetailAty_ViewBinding(RsDetailAty target) {
    // Searches the activity window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RsDetailAty_ViewBinding(final RsDetailAty target, View source) {
    this.target = target;

    View view;
    // Every lookup here throws IllegalStateException if its id is absent from the root or the view
    // found is of a different type.
    target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", ScrollView.class);
    target.ll_net_point_View = Utils.findRequiredViewAsType(source, R.id.ll_net_point_View, "field 'll_net_point_View'", LinearLayout.class)
;
    target.ll_project_des_view = Utils.findRequiredViewAsType(source, R.id.ll_project_des_view, "field 'll_project_des_view'", LinearLayout.class)
;
    target.ll_knowledge_view = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_view, "field 'll_knowledge_view'", LinearLayout.class)
;

    target.ll_menu_in_scrollview = Utils.findRequiredViewAsType(source, R.id.ll_menu_in_scrollview, "field 'll_menu_in_scrollview'", LinearLayout.class)
;
    target.ll_menu_out_scrollview = Utils.findRequiredViewAsType(source, R.id.ll_menu_out_scrollview, "field 'll_menu_out_scrollview'", LinearLayout.class)
;
    // Each clickable view follows the same steps: look the view up, cast it into the activity
    // field, store it for unbind, then attach a debouncing listener that passes the clicked view
    // on.
    view = Utils.findRequiredView(source, R.id.tv_tab1_fix, "field 'tv_tab1_fix' and method 'onViewClicked'");
    target.tv_tab1_fix = Utils.castView(view, R.id.tv_tab1_fix, "field 'tv_tab1_fix'", TextView.class);
    view2131300154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tv_tab2_1_fix is looked up by the id tv_tab2_fix, so a rename must keep the lookup
    // id and the field assignment in step.
    view = Utils.findRequiredView(source, R.id.tv_tab2_fix, "field 'tv_tab2_1_fix' and method 'onViewClicked'");
    target.tv_tab2_1_fix = Utils.castView(view, R.id.tv_tab2_fix, "field 'tv_tab2_1_fix'", TextView.class);
    view2131300155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tab3_fix is bound as a field, while tv_tab3 further down is wired for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_tab3_fix, "field 'tv_tab3_fix' and method 'onViewClicked'");
    target.tv_tab3_fix = Utils.castView(view, R.id.tv_tab3_fix, "field 'tv_tab3_fix'", TextView.class);
    view2131300157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // Like the tabs, the back icon goes through onViewClicked(View), so that method is also
    // reached with the left_icon view.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Field name and id differ here: homeBanner is looked up by R.id.banner.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'homeBanner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_low_up = Utils.findRequiredViewAsType(source, R.id.tv_low_up, "field 'tv_low_up'", TextView.class);
    target.tv_tip_label = Utils.findRequiredViewAsType(source, R.id.tv_tip_label, "field 'tv_tip_label'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_jujia_label = Utils.findRequiredViewAsType(source, R.id.tv_jujia_label, "field 'tv_jujia_label'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tv_tip_risk = Utils.findRequiredViewAsType(source, R.id.tv_tip_risk, "field 'tv_tip_risk'", TextView.class);
    // Despite its rv prefix, rvServiceLable is a TagFlowLayout, so changing the field's type also
    // requires changing the class passed here.
    target.rvServiceLable = Utils.findRequiredViewAsType(source, R.id.rv_service_lable, "field 'rvServiceLable'", TagFlowLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    view2131300153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvServiceContent = Utils.findRequiredViewAsType(source, R.id.rv_service_content, "field 'rvServiceContent'", RecyclerView.class);
    target.tvCheckProj1 = Utils.findRequiredViewAsType(source, R.id.tv_check_proj1, "field 'tvCheckProj1'", TextView.class);
    target.tvCheckProj2 = Utils.findRequiredViewAsType(source, R.id.tv_check_proj2, "field 'tvCheckProj2'", TextView.class);
    target.tvCheckProj3 = Utils.findRequiredViewAsType(source, R.id.tv_check_proj3, "field 'tvCheckProj3'", TextView.class);
    target.tvCheckProj4 = Utils.findRequiredViewAsType(source, R.id.tv_check_proj4, "field 'tvCheckProj4'", TextView.class);
    target.rvCheckProj = Utils.findRequiredViewAsType(source, R.id.rv_check_proj, "field 'rvCheckProj'", RecyclerView.class);
    target.tvSpecalDis = Utils.findRequiredViewAsType(source, R.id.tv_specal_dis, "field 'tvSpecalDis'", TextView.class);
    target.llPzqPjq = Utils.findRequiredViewAsType(source, R.id.ll_pzq_pjq, "field 'llPzqPjq'", LinearLayout.class);
    target.rvFwwd = Utils.findRequiredViewAsType(source, R.id.rv_fwwd, "field 'rvFwwd'", RecyclerView.class);
    target.tvFwwdMore = Utils.findRequiredViewAsType(source, R.id.tv_fwwd_more, "field 'tvFwwdMore'", TextView.class);
    target.rvYxzs = Utils.findRequiredViewAsType(source, R.id.rv_yxzs, "field 'rvYxzs'", RecyclerView.class);
    // The four flCheckProj fields are checked as LinearLayout, so the views with these ids must be
    // LinearLayouts or the lookup throws.
    target.flCheckProj1 = Utils.findRequiredViewAsType(source, R.id.fl_check_proj1, "field 'flCheckProj1'", LinearLayout.class);
    target.flCheckProj2 = Utils.findRequiredViewAsType(source, R.id.fl_check_proj2, "field 'flCheckProj2'", LinearLayout.class);
    target.flCheckProj3 = Utils.findRequiredViewAsType(source, R.id.fl_check_proj3, "field 'flCheckProj3'", LinearLayout.class);
    target.flCheckProj4 = Utils.findRequiredViewAsType(source, R.id.fl_check_proj4, "field 'flCheckProj4'", LinearLayout.class);
    // root is looked up by R.id.frameLayout and must be a FrameLayout.
    target.root = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'root'", FrameLayout.class);
    // Listener only: no activity field receives this view, so the activity sees it only as the
    // argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tab3 and tv_tab3_fix are distinct ids, each with its own listener and its own stored
    // view.
    view = Utils.findRequiredView(source, R.id.tv_tab3, "method 'onViewClicked'");
    view2131300156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RsDetailAty target = this.target;
    // Clearing target first means a repeated unbind fails here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.scroll_layout = null;
    target.ll_net_point_View = null;
    target.ll_project_des_view = null;
    target.ll_knowledge_view = null;
    target.ll_menu_in_scrollview = null;
    target.ll_menu_out_scrollview = null;
    target.tv_tab1_fix = null;
    target.tv_tab2_1_fix = null;
    target.tv_tab3_fix = null;
    target.titleName = null;
    target.leftIcon = null;
    target.tvRight = null;
    target.ivRight = null;
    target.homeBanner = null;
    target.tvPrice = null;
    target.tv_low_up = null;
    target.tv_tip_label = null;
    target.tvName = null;
    target.tv_jujia_label = null;
    target.tvLabel = null;
    target.tv_tip_risk = null;
    target.rvServiceLable = null;
    target.llTips = null;
    target.tvTab1 = null;
    target.rvServiceContent = null;
    target.tvCheckProj1 = null;
    target.tvCheckProj2 = null;
    target.tvCheckProj3 = null;
    target.tvCheckProj4 = null;
    target.rvCheckProj = null;
    target.tvSpecalDis = null;
    target.llPzqPjq = null;
    target.rvFwwd = null;
    target.tvFwwdMore = null;
    target.rvYxzs = null;
    target.flCheckProj1 = null;
    target.flCheckProj2 = null;
    target.flCheckProj3 = null;
    target.flCheckProj4 = null;
    target.root = null;

    // Detaches the listeners from all seven stored views, since each listener holds the activity
    // through its captured target, then drops the stored references.
    view2131300154.setOnClickListener(null);
    view2131300154 = null;
    view2131300155.setOnClickListener(null);
    view2131300155 = null;
    view2131300157.setOnClickListener(null);
    view2131300157 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131300153.setOnClickListener(null);
    view2131300153 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131300156.setOnClickListener(null);
    view2131300156 = null;
  }
}
