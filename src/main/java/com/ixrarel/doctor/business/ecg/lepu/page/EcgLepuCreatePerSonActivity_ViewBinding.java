/*
 * Connects the activity's annotated view fields to the views found under a source view, and sends
 * save-button clicks to target.Onclick. The one-argument constructor uses the activity window's
 * decor view as that source. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * during binding when a view is missing. unbind then clears the fields and the click listener, and
 * it may be called only once.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class EcgLepuCreatePerSonActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind sees null and throws.
   */
  private EcgLepuCreatePerSonActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View btnSaveView;

  public EcgLepuCreatePerSonActivity_ViewBinding(EcgLepuCreatePerSonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgLepuCreatePerSonActivity_ViewBinding(final EcgLepuCreatePerSonActivity target,
      View source) {
    this.target = target;

    View view;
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
    // The save button has no field in the activity, so it is looked up here just to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'Onclick'");
    btnSaveView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so target.Onclick
    // sees at most one of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EcgLepuCreatePerSonActivity target = this.target;
    // Guards against a repeated unbind after the fields were already cleared.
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

    // Removing the listener lets go of the anonymous class that holds the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
