/*
 * Binds a PatientFragment's views from a root view the caller supplies: a cycling view pager, a
 * content layout, a drawer layout, an embedded ChoosePatientView, and several text and image
 * views. Thirteen views get a debounced click listener that forwards to the fragment's onClick;
 * nine views are stored on the fragment, and the rest are looked up only for their clicks. Each of
 * the thirteen clickable views is also kept in a private field, which is how unbind reaches them
 * to remove the listeners after it clears the fragment's fields. Binding is one-shot: unbind can
 * run once.
 */
package com.ixrarel.doctor.business.patient;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CycleViewPager;
import com.ixrarel.doctor.R;

public class PatientFragment_ViewBinding implements Unbinder {
  private PatientFragment target;

  /**
   * One holder per clickable view; within this binding they are the only references to the eight
   * clickable views that have no field on the fragment.
   */
  private View doRecordClick;
  private View tvTitleClick;
  private View tvToggleClick;
  private View leftClick;
  private View rightClick;
  private View tipsClick;
  private View tvBaseInfoClick;
  private View tvCheckPaperClick;
  private View tvHealthPaperClick;
  private View tvSelfCheckClick;
  private View tvAddCheckItemClick;
  private View tvCurrentCheckPaperClick;
  private View autoRecordClick;

  /**
   * With no single-argument form, the caller passes the root view, which must contain every id
   * below, or construction throws at the first one that is missing.
   */
  public PatientFragment_ViewBinding(final PatientFragment target, View source) {
    this.target = target;

    // CycleViewPager is a custom class, so the layout must declare view_pager with that class or a
    // subclass for the class check to pass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CycleViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    View view;
    // The view is fetched untyped, cast to TextView for the fragment field, and kept uncast in the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.do_record, "field 'doRecord' and method 'onViewClicked'");
    target.doRecord = Utils.castView(view, R.id.do_record, "field 'doRecord'", TextView.class);
    doRecordClick = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a fast
    // double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same onClick with the clicked view, so that method alone
        // decides what each view does.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toggle, "field 'tvToggle' and method 'onViewClicked'");
    target.tvToggle = Utils.castView(view, R.id.tv_toggle, "field 'tvToggle'", TextView.class);
    tvToggleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookups do not depend on one another; their order only decides which missing id is
    // reported first.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // ChoosePatientView has its own binding, which looks up its children with the view itself as
    // root; this line only fetches and casts the view.
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'chooseView'", ChoosePatientView.class);
    // left and right are cast to ImageView, unlike the TextView labels above, so the layout must
    // declare them as image views.
    view = Utils.findRequiredView(source, R.id.left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.left, "field 'mImgLeft'", ImageView.class);
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.right, "field 'mImgRight'", ImageView.class);
    rightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are found only to attach the click listener; the fragment keeps no field
    // for them, so the holder fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.tips, "method 'onViewClicked'");
    tipsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_info, "method 'onViewClicked'");
    tvBaseInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_paper, "method 'onViewClicked'");
    tvCheckPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_paper, "method 'onViewClicked'");
    tvHealthPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_check, "method 'onViewClicked'");
    tvSelfCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_check_item, "method 'onViewClicked'");
    tvAddCheckItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_check_paper, "method 'onViewClicked'");
    tvCurrentCheckPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_record, "method 'onViewClicked'");
    autoRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PatientFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nine fields are the ones the constructor set; after this the fragment sees null for
    // each.
    target.viewPager = null;
    target.content = null;
    target.doRecord = null;
    target.tvTitle = null;
    target.tvToggle = null;
    target.drawerLayout = null;
    target.chooseView = null;
    target.mImgLeft = null;
    target.mImgRight = null;

    // Each listener captures the fragment, so it is removed before its holder is nulled; in the
    // reverse order, setOnClickListener would be called on null and throw NullPointerException.
    doRecordClick.setOnClickListener(null);
    doRecordClick = null;
    tvTitleClick.setOnClickListener(null);
    tvTitleClick = null;
    tvToggleClick.setOnClickListener(null);
    tvToggleClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
    rightClick.setOnClickListener(null);
    rightClick = null;
    tipsClick.setOnClickListener(null);
    tipsClick = null;
    tvBaseInfoClick.setOnClickListener(null);
    tvBaseInfoClick = null;
    tvCheckPaperClick.setOnClickListener(null);
    tvCheckPaperClick = null;
    tvHealthPaperClick.setOnClickListener(null);
    tvHealthPaperClick = null;
    tvSelfCheckClick.setOnClickListener(null);
    tvSelfCheckClick = null;
    tvAddCheckItemClick.setOnClickListener(null);
    tvAddCheckItemClick = null;
    tvCurrentCheckPaperClick.setOnClickListener(null);
    tvCurrentCheckPaperClick = null;
    autoRecordClick.setOnClickListener(null);
    autoRecordClick = null;
  }
}
