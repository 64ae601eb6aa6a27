/*
 * Binds the six views that PleaseRecordActivity uses, by resource id, onto its package-visible
 * fields, and clears them on unbind. Each lookup is required, so a missing id or a view of another
 * type throws and names the field in the error. unbind nulls the fields and the stored target, so
 * a second call throws.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixrarel.doctor.R;

public class PleaseRecordActivity_ViewBinding implements Unbinder {
  private PleaseRecordActivity target;

  /**
   * Without an explicit root, views are looked up under the window's decor view, so the content
   * view must already be set.
   */
  public PleaseRecordActivity_ViewBinding(PleaseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PleaseRecordActivity_ViewBinding(PleaseRecordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TwinklingRefreshLayout.class);
    target.rvEmptyview = Utils.findRequiredViewAsType(source, R.id.rv_emptyview, "field 'rvEmptyview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PleaseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.listView = null;
    target.pullToRefresh = null;
    target.rvEmptyview = null;
  }
}
