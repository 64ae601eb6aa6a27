/*
 * Binds CommunityStudioListActivity's pull-to-refresh list, name, position and photo views from
 * its window, and forwards clicks on the my-studio container to the activity's onClick(View).
 * Construction needs the content view already set. unbind() clears the four fields and the
 * listener, and throws if repeated.
 */
package com.ixrarel.doctor.business.community;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class CommunityStudioListActivity_ViewBinding implements Unbinder {
  private CommunityStudioListActivity target;

  private View clMyStudioView;

  public CommunityStudioListActivity_ViewBinding(CommunityStudioListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityStudioListActivity_ViewBinding(final CommunityStudioListActivity target, View source) {
    this.target = target;

    View view;
    // pull_refreshview is required; a missing id or a view of another class throws
    // IllegalStateException here.
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", CircleImageView.class);
    // The container is not stored on the target, so clMyStudioView is the only reference through
    // which unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.cl_my_studio, "field 'clMyStudio' and method 'onViewClicked'");
    clMyStudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only cl_my_studio is wired to onClick here.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityStudioListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshView = null;
    target.mTvName = null;
    target.mTvPosition = null;
    target.mImgPhoto = null;

    // Removing the listener drops the captured activity from a view that may outlive this binding.
    clMyStudioView.setOnClickListener(null);
    clMyStudioView = null;
  }
}
