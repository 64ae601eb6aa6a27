/*
 * Binds FragmentOrgnizetionMember's member list, search box, clear icon and cancel text from the
 * fragment's root view. Clicks on the clear icon and the cancel text go to the fragment's
 * onClick(View). unbind() clears the four fields, detaches both listeners and throws on a second
 * call.
 */
package com.ixrarel.doctor.business.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class FragmentOrgnizetionMember_ViewBinding implements Unbinder {
  private FragmentOrgnizetionMember target;

  /**
   * Separate copies of the two clickable views let unbind() detach listeners after the matching
   * target fields are nulled.
   */
  private View imgCleanView;
  private View tvCancelView;

  public FragmentOrgnizetionMember_ViewBinding(final FragmentOrgnizetionMember target,
                                               View source) {
    this.target = target;

    View view;
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
    // The search box gets no listener here, so any text watching must be set up by the fragment.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // img_clean and tv_cancel both go to onClick(View), which must branch on v's id.
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'mImgClean' and method 'onViewClicked'");
    target.mImgClean = Utils.castView(view, R.id.img_clean, "field 'mImgClean'", ImageView.class);
    imgCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Debouncing is shared across these listeners, so a tap on cancel landing right after a tap on
    // the clear icon can be dropped.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentOrgnizetionMember target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshView = null;
    target.mEtSearch = null;
    target.mImgClean = null;
    target.mTvCancel = null;

    imgCleanView.setOnClickListener(null);
    imgCleanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
