/*
 * Connects ChineseDrugDetailsActivity's fields to its layout. The constructor looks up each id in
 * the source view, casts it and stores it in the matching field; a missing or wrongly typed view
 * makes the lookup throw. Three clickable views get debouncing listeners that forward to the
 * activity's onClick. unbind clears every field and listener and can run only once.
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

public class ChineseDrugDetailsActivity_ViewBinding implements Unbinder {
  private ChineseDrugDetailsActivity target;

  /**
   * These three clickable views are kept so unbind can remove their listeners.
   */
  private View useWayNumView;

  private View editView;

  private View nextView;

  /**
   * For an activity, the decor view is the root, so the lookup covers the whole window.
   */
  public ChineseDrugDetailsActivity_ViewBinding(ChineseDrugDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseDrugDetailsActivity_ViewBinding(final ChineseDrugDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKsName = Utils.findRequiredViewAsType(source, R.id.tv_ks_name, "field 'tvKsName'", TextView.class);
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_man_name, "field 'tvManName'", TextView.class);
    target.tvManSex = Utils.findRequiredViewAsType(source, R.id.tv_man_sex, "field 'tvManSex'", TextView.class);
    target.tvManAge = Utils.findRequiredViewAsType(source, R.id.tv_man_age, "field 'tvManAge'", TextView.class);
    target.edTalk = Utils.findRequiredViewAsType(source, R.id.ed_talk, "field 'edTalk'", EditText.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    // Looks up the view and casts it in separate steps because the same view is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_use_way_num, "field 'tvUseWayNum' and method 'onClick'");
    target.tvUseWayNum = Utils.castView(view, R.id.tv_use_way_num, "field 'tvUseWayNum'", TextView.class);
    useWayNumView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one. This adds to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edDoctorTalk = Utils.findRequiredViewAsType(source, R.id.ed_doctor_talk, "field 'edDoctorTalk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListViewForScrollView.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListViewForScrollView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChineseDrugDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvName = null;
    target.tvKsName = null;
    target.tvManName = null;
    target.tvManSex = null;
    target.tvManAge = null;
    target.edTalk = null;
    target.edTxt = null;
    target.tvUseWayNum = null;
    target.tvEdit = null;
    target.edDoctorTalk = null;
    target.tvNext = null;
    target.listview = null;
    target.listview2 = null;
    target.imgLine = null;
    target.tvNum = null;

    // Removing the listeners stops these views from holding the activity once it is unbound.
    useWayNumView.setOnClickListener(null);
    useWayNumView = null;
    editView.setOnClickListener(null);
    editView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
