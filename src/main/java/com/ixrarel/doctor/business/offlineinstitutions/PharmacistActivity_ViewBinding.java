/*
 * Binds the views of PharmacistActivity's layout to its fields using ButterKnife's runtime
 * helpers, and releases them again. Construction looks up each view by id under a root view and
 * casts it to the field's type. Utils.findRequiredViewAsType throws an exception naming the field
 * if the id is absent or the view has another type. unbind() must come after construction and may
 * run only once, because it clears the stored target first and rejects a second call.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixrarel.doctor.R;

public class PharmacistActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PharmacistActivity target;

  public PharmacistActivity_ViewBinding(PharmacistActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's view tree, which means the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. All twenty-one lookups below search only under source, so it
   * must contain every listed id.
   */
  public PharmacistActivity_ViewBinding(PharmacistActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the exception message when the view
    // is missing or has the wrong type, so a layout change shows up as a named field at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RelativeLayout.class);
    target.tvPlease = Utils.findRequiredViewAsType(source, R.id.tv_please, "field 'tvPlease'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.tvTypeName2 = Utils.findRequiredViewAsType(source, R.id.tv_type_name_2, "field 'tvTypeName2'", TextView.class);
    target.edSearchText = Utils.findRequiredViewAsType(source, R.id.ed_search_text, "field 'edSearchText'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.rvLineDown = Utils.findRequiredViewAsType(source, R.id.rv_line_down, "field 'rvLineDown'", RelativeLayout.class);
    target.rcSearch = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rcSearch'", RelativeLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TwinklingRefreshLayout.class);
    target.rvEmptyview = Utils.findRequiredViewAsType(source, R.id.rv_emptyview, "field 'rvEmptyview'", RelativeLayout.class);
    target.imgEmptyview = Utils.findRequiredViewAsType(source, R.id.img_emptyview, "field 'imgEmptyview'", ImageView.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
  }

  @Override
  public void unbind() {
    PharmacistActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binding stops referencing the activity.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer keeps these views
    // reachable after unbinding.
    target.tvTitle = null;
    target.imgBack = null;
    target.rvList = null;
    target.tvPlease = null;
    target.tvTitleRight = null;
    target.listView = null;
    target.tvNum = null;
    target.line = null;
    target.tvTypeName2 = null;
    target.edSearchText = null;
    target.tvSearch = null;
    target.tvNum2 = null;
    target.rvLineDown = null;
    target.rcSearch = null;
    target.pullToRefresh = null;
    target.rvEmptyview = null;
    target.imgEmptyview = null;
    target.tvTv = null;
    target.tvTypeName = null;
    target.tvType = null;
    target.tvOn = null;
  }
}
