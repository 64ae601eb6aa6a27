/*
 * Wires the views of MemberInfoActivity's layout into its fields and sends clicks on five views to
 * its one onViewClicked(View) handler, in the ButterKnife way. The constructor looks up each id
 * under the source view, casts it, and stores it on the target. It also keeps its own reference to
 * every clickable view, which unbind later uses to remove the listeners before it nulls the
 * target's fields. Binding needs the layout to be inflated already, and unbind may run only once.
 */
package com.norravex.business.health.info.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the check in unbind relies on that.
   */
  private MemberInfoActivity target;

  /**
   * Kept only so unbind can detach the listener; the target's ivHead field is cleared separately.
   */
  private View ivHeadView;

  private View tvSexView;

  private View tvAreaView;

  private View flHeightView;

  private View flWeightView;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if R.id.iv_head is
    // absent, and castView throws if the view is not an ImageView, so a layout mismatch fails here
    // at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // All five listeners pass the clicked View, so onViewClicked must tell the sources apart by
    // id; the debouncing base drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // fl_height and fl_weight are bound for clicks only and have no target field, so flHeightView
    // and flWeightView are the only handles unbind has to detach them.
    view = Utils.findRequiredView(source, R.id.fl_height, "method 'onViewClicked'");
    flHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_weight, "method 'onViewClicked'");
    flWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvSex = null;
    target.tvArea = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etMobile = null;

    // Each listener captures the final target, so clearing it keeps a view that outlives the
    // activity from holding the activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    flHeightView.setOnClickListener(null);
    flHeightView = null;
    flWeightView.setOnClickListener(null);
    flWeightView = null;
  }
}
