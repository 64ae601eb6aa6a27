/*
 * ButterKnife view binding for WestDrugDetailsActivity. The constructor finds each required view
 * by id under a root view, casts it to the field's type and assigns it to the activity. The add
 * and next buttons also get debounced click listeners that forward to the activity's onClick.
 * Those two views are kept in fields so unbind can remove their listeners after clearing all view
 * fields. unbind may run only once.
 */
package com.ixrarel.doctor.business.prescription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.ListViewForScrollView;

public class WestDrugDetailsActivity_ViewBinding implements Unbinder {
  private WestDrugDetailsActivity target;

  private View tvAddView;

  private View tvNextView;

  public WestDrugDetailsActivity_ViewBinding(WestDrugDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WestDrugDetailsActivity_ViewBinding(final WestDrugDetailsActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need the raw View as well as the cast field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKsName = Utils.findRequiredViewAsType(source, R.id.tv_ks_name, "field 'tvKsName'", TextView.class);
    target.edTalk = Utils.findRequiredViewAsType(source, R.id.ed_talk, "field 'edTalk'", EditText.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    // Looked up as a plain View first, because the same view also receives the click listener and
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // hands the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edDoctorTalk = Utils.findRequiredViewAsType(source, R.id.ed_doctor_talk, "field 'edDoctorTalk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Same forwarding as for the add button; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_man_name, "field 'tvManName'", TextView.class);
    target.tvManSex = Utils.findRequiredViewAsType(source, R.id.tv_man_sex, "field 'tvManSex'", TextView.class);
    target.tvManAge = Utils.findRequiredViewAsType(source, R.id.tv_man_age, "field 'tvManAge'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
    target.tvTxtAdd = Utils.findRequiredViewAsType(source, R.id.tv_txt_add, "field 'tvTxtAdd'", TextView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    WestDrugDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvName = null;
    target.tvKsName = null;
    target.edTalk = null;
    target.edTxt = null;
    target.tvAdd = null;
    target.edDoctorTalk = null;
    target.tvNext = null;
    target.tvManName = null;
    target.tvManSex = null;
    target.tvManAge = null;
    target.listview = null;
    target.tvTxtAdd = null;
    target.imgLine = null;

    // Removes the listeners, whose anonymous classes hold the activity, and then drops the saved
    // view references.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
