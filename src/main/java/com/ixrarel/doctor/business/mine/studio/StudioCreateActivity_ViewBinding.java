/*
 * Binds the studio-creation form: a head image, three text labels, an introduction box, three
 * advice boxes and a recycler list, plus debounced click listeners on the head image and four
 * other views that all forward to the activity's onClick. Only the head image is both a field and
 * a click target; the three layouts and the tip image are kept just in private fields for listener
 * removal. The one-argument constructor uses the window's decor view as the lookup root.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class StudioCreateActivity_ViewBinding implements Unbinder {
  private StudioCreateActivity target;

  /**
   * Each of these five holds a clicked view only so unbind can clear its listener; all are null
   * after a completed unbind.
   */
  private View userHeadImgView;

  private View nameLayoutView;

  private View typeLayoutView;

  private View centerLayoutView;

  private View imgTipView;

  /**
   * Must run after the content view is set, since every lookup below is required and throws
   * IllegalStateException with the quoted description when the id is absent.
   */
  public StudioCreateActivity_ViewBinding(StudioCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudioCreateActivity_ViewBinding(final StudioCreateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg' and method 'onClick'");
    target.userHeadImg = Utils.castView(view, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    userHeadImgView = view;
    // Debouncing drops a repeat click that lands before the previous one is handled, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", EditText.class);
    target.etCheckAdvice = Utils.findRequiredViewAsType(source, R.id.et_check_advice, "field 'etCheckAdvice'", EditText.class);
    target.etMedAdvice = Utils.findRequiredViewAsType(source, R.id.et_med_advice, "field 'etMedAdvice'", EditText.class);
    target.etHabitAdvice = Utils.findRequiredViewAsType(source, R.id.et_habit_advice, "field 'etHabitAdvice'", EditText.class);
    target.studio_recycler = Utils.findRequiredViewAsType(source, R.id.studio_recycler, "field 'studio_recycler'", RecyclerView.class);
    // Only a handler is bound for this layout and the activity keeps no field for it, so onClick
    // must identify the source from the view argument it receives.
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_layout, "method 'onClick'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onClick'");
    centerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tip, "method 'onClick'");
    imgTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudioCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadImg = null;
    target.name = null;
    target.type = null;
    target.center = null;
    target.introduce = null;
    target.etCheckAdvice = null;
    target.etMedAdvice = null;
    target.etHabitAdvice = null;
    target.studio_recycler = null;

    // Removing each listener stops later clicks from reaching an activity whose fields are now
    // null.
    userHeadImgView.setOnClickListener(null);
    userHeadImgView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    centerLayoutView.setOnClickListener(null);
    centerLayoutView = null;
    imgTipView.setOnClickListener(null);
    imgTipView = null;
  }
}
