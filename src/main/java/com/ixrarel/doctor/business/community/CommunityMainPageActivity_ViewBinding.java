/*
 * Fills CommunityMainPageActivity's tab strip, pager, manager name, member count, title and photo
 * fields from its layout. It routes clicks on the close icon and on the container to the
 * activity's onClick(View). Every lookup is required, so the activity's layout must already be
 * set. unbind() nulls the fields, detaches both listeners and may run only once.
 */
package com.ixrarel.doctor.business.community;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class CommunityMainPageActivity_ViewBinding implements Unbinder {
  private CommunityMainPageActivity target;

  /**
   * Kept so unbind() can detach listeners; ivCloseView is the only handle to the close icon, since
   * no target field receives it.
   */
  private View ivCloseView;
  private View clContainerView;

  public CommunityMainPageActivity_ViewBinding(CommunityMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityMainPageActivity_ViewBinding(final CommunityMainPageActivity target, View source) {
    this.target = target;

    View view;
    target.slidingtabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab_layout, "field 'slidingtabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'mTvManagerName'", TextView.class);
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
    target.mTvOrginizeName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvOrginizeName'", TextView.class);
    target.mImgOrignizeImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgOrignizeImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both listeners call the same onClick(View), so the activity has to tell the container from
    // the close icon by the clicked view.
    view = Utils.findRequiredView(source, R.id.cl_container, "field 'mClContainer' and method 'onViewClicked'");
    target.mClContainer = Utils.castView(view, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    clContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityMainPageActivity target = this.target;
    // Guards against a second unbind(), which would otherwise reach null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtabLayout = null;
    target.mViewPager = null;
    target.mTvManagerName = null;
    target.mTvMemberNum = null;
    target.mTvOrginizeName = null;
    target.mImgOrignizeImg = null;
    target.mClContainer = null;

    // Clearing both listeners releases the activity that each anonymous listener holds.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    clContainerView.setOnClickListener(null);
    clContainerView = null;
  }
}
