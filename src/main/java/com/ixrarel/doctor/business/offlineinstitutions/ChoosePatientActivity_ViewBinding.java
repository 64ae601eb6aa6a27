/*
 * Binds this activity's twelve annotated view fields by id from a root view and sets them back to
 * null on unbind, so the activity's setup code can use them after binding.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class ChoosePatientActivity_ViewBinding implements Unbinder {
  private ChoosePatientActivity target;

  /**
   * Uses the window's decor view as the root, so all ids are searched in the whole activity
   * layout.
   */
  public ChoosePatientActivity_ViewBinding(ChoosePatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or has the wrong view class. The quoted
   * field name is only used in that error message.
   */
  public ChoosePatientActivity_ViewBinding(ChoosePatientActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RelativeLayout.class);
    target.tvPlease = Utils.findRequiredViewAsType(source, R.id.tv_please, "field 'tvPlease'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.tvTypeName2 = Utils.findRequiredViewAsType(source, R.id.tv_type_name_2, "field 'tvTypeName2'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.rvLineDown = Utils.findRequiredViewAsType(source, R.id.rv_line_down, "field 'rvLineDown'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared first. Nulling each field stops the activity
   * from holding its views after unbinding.
   */
  @Override
  public void unbind() {
    ChoosePatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.rvList = null;
    target.tvPlease = null;
    target.tvTitleRight = null;
    target.tvNum = null;
    target.line = null;
    target.tvTypeName2 = null;
    target.tvNum2 = null;
    target.rvLineDown = null;
    target.tvTypeName = null;
    target.tvType = null;
  }
}
