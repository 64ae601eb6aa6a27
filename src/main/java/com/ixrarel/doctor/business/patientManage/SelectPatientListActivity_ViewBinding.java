/*
 * Connects a SelectPatientListActivity to the views in its layout. The constructor finds six views
 * by id in a source view, casts each to its expected type and stores it in a field of the
 * activity. unbind sets those fields back to null. Construction must happen before unbind, and
 * each binding can be unbound only once.
 */
package com.ixrarel.doctor.business.patientManage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class SelectPatientListActivity_ViewBinding implements Unbinder {
  private SelectPatientListActivity target;

  public SelectPatientListActivity_ViewBinding(SelectPatientListActivity target) {
    // Uses the window's decor view as the source, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientListActivity_ViewBinding(SelectPatientListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.rb_my_sale, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.rb_my_unsale, "field 'rb2'", RadioButton.class);
    target.tuijian = Utils.findRequiredViewAsType(source, com.ixrarel.doctor.R.id.btn_complete, "field 'tuijian'", Button.class);
  }

  @Override
  public void unbind() {
    SelectPatientListActivity target = this.target;
    // On a second call, target is already null, so this throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so a binding never points at
    // an activity it has released.
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tuijian = null;
  }
}
