/*
 * Binds twelve views from a PharmacistPatientActivity layout to that activity's fields by resource
 * id, and clears those fields again on unbind. A constructor records the target and fills every
 * field from a root view. unbind() then nulls the same fields and the stored target, so it can run
 * only once per binding.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixrarel.doctor.R;

public class PharmacistPatientActivity_ViewBinding implements Unbinder {
  private PharmacistPatientActivity target;

  /**
   * With no root given, the lookup uses the window's decor view, so the activity's content view
   * must already be set or the required lookups fail.
   */
  public PharmacistPatientActivity_ViewBinding(PharmacistPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistPatientActivity_ViewBinding(PharmacistPatientActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout or the view has another type,
    // it throws, and the quoted field name goes into the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.edSearchText = Utils.findRequiredViewAsType(source, R.id.ed_search_text, "field 'edSearchText'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rcSearch = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rcSearch'", RelativeLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TwinklingRefreshLayout.class);
    target.rvEmptyview = Utils.findRequiredViewAsType(source, R.id.rv_emptyview, "field 'rvEmptyview'", RelativeLayout.class);
    target.imgEmptyview = Utils.findRequiredViewAsType(source, R.id.img_emptyview, "field 'imgEmptyview'", ImageView.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
  }

  @Override
  public void unbind() {
    PharmacistPatientActivity target = this.target;
    // The null target doubles as an "already unbound" flag: a second call throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.listView = null;
    target.edSearchText = null;
    target.tvSearch = null;
    target.rcSearch = null;
    target.pullToRefresh = null;
    target.rvEmptyview = null;
    target.imgEmptyview = null;
    target.tvTv = null;
    target.tvOn = null;
  }
}
