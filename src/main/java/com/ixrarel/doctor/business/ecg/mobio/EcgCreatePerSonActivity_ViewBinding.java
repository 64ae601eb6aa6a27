/*
 * Binds EcgCreatePerSonActivity's ButterKnife fields and its save handler. The constructor looks
 * up each annotated view by id under the source view and stores it in the activity's fields. It
 * then routes clicks on btn_save to Onclick. unbind reverses this by clearing the activity's view
 * fields and detaching the save listener, and a second unbind throws IllegalStateException.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class EcgCreatePerSonActivity_ViewBinding implements Unbinder {
  private EcgCreatePerSonActivity target;

  /**
   * The save button is kept here so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View btnSaveView;

  public EcgCreatePerSonActivity_ViewBinding(EcgCreatePerSonActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EcgCreatePerSonActivity_ViewBinding(final EcgCreatePerSonActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name in the message if the id is missing or the view is of
    // another type, so a layout mismatch fails at bind time rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhonenum = Utils.findRequiredViewAsType(source, R.id.ed_phonenum, "field 'edPhonenum'", EditText.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.edStature = Utils.findRequiredViewAsType(source, R.id.ed_stature, "field 'edStature'", EditText.class);
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'edWeight'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_sex_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_sex_woman, "field 'rbWoman'", RadioButton.class);
    target.rbT1 = Utils.findRequiredViewAsType(source, R.id.rb_t1, "field 'rbT1'", RadioButton.class);
    target.rbT2 = Utils.findRequiredViewAsType(source, R.id.rb_t2, "field 'rbT2'", RadioButton.class);
    target.rbT3 = Utils.findRequiredViewAsType(source, R.id.rb_t3, "field 'rbT3'", RadioButton.class);
    // Looked up only for its click handler; this view is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'Onclick'");
    btnSaveView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, on top of
    // the isFastClick check inside Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EcgCreatePerSonActivity target = this.target;
    // target is cleared before the fields, so a later unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.edName = null;
    target.edPhonenum = null;
    target.edAge = null;
    target.edStature = null;
    target.edWeight = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rbT1 = null;
    target.rbT2 = null;
    target.rbT3 = null;

    // Detaching the listener stops the button from calling back into the activity through this
    // binding.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
