/*
 * Looks up four views of PrescriptionActivity's layout by id and stores them in the activity's
 * fields, then sends clicks on the prescription_manage view to toPrescriptionManage through a
 * debouncing listener. The constructor does every lookup in one pass, and unbind reverses it. The
 * activity's fields are valid only between the two calls, and unbind may run only once.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  /**
   * Kept only so that unbind can detach the click listener. The listener captures target, so while
   * it stays attached the view keeps the activity reachable.
   */
  private View view1325;

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    // Searches the window's decor view, so setContentView must already have run; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivity_ViewBinding(final PrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.mTvUnreadNumber = Utils.findRequiredViewAsType(source, R.id.tv_unread_number, "field 'mTvUnreadNumber'", TextView.class);
    target.pullRefreshview = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshview'", PullRefreshRecyclerView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditTextSearch.class);
    view = Utils.findRequiredView(source, R.id.prescription_manage, "method 'toPrescriptionManage'");
    view1325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrescriptionManage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.mTvUnreadNumber = null;
    target.pullRefreshview = null;
    target.mEtSearchView = null;

    view1325.setOnClickListener(null);
    view1325 = null;
  }
}
