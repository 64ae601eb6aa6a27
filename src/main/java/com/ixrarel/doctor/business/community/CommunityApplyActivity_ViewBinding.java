/*
 * Fills CommunityApplyActivity's name, leader, radio, status and container fields from its layout,
 * and makes the first URL text, second title and submit text clickable. Every lookup is required,
 * so construction must follow layout inflation. unbind() must come last and run only once; after
 * it nothing here is usable.
 */
package com.ixrarel.doctor.business.community;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.EllipsizingTextView;
import com.ixrarel.doctor.R;

/**
 * Binds the apply screen's views into CommunityApplyActivity and routes three clicks to its
 * onClick(View); unbind() reverses both.
 */
public class CommunityApplyActivity_ViewBinding implements Unbinder {
  private CommunityApplyActivity target;

  /**
   * Raw copies of the three clickable views, kept so unbind() can still remove their listeners
   * after the matching target fields are nulled.
   */
  private View tvFirstUrlView;
  private View tvSecondTitleView;
  private View tvSubmitView;

  /**
   * Searches from the window's decor view, so it must be called after setContentView or the first
   * required lookup throws.
   */
  public CommunityApplyActivity_ViewBinding(CommunityApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityApplyActivity_ViewBinding(final CommunityApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view has another class, so a layout edit that drops or retypes a
    // view fails here rather than later.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EllipsizingTextView.class);
    target.mEtLeaderName = Utils.findRequiredViewAsType(source, R.id.et_leader_name, "field 'mEtLeaderName'", EditText.class);
    target.mEtLeaderPhone = Utils.findRequiredViewAsType(source, R.id.et_leader_phone, "field 'mEtLeaderPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_first_url, "field 'tvFirstTitle' and method 'onViewClicked'");
    target.tvFirstTitle = Utils.castView(view, R.id.tv_first_url, "field 'tvFirstTitle'", TextView.class);
    tvFirstUrlView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_title, "field 'tvSecondTitle' and method 'onViewClicked'");
    target.tvSecondTitle = Utils.castView(view, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    tvSecondTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group gets no listener here, so reacting to a change of checked button is left to
    // the activity.
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'mRbYes'", RadioButton.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'mRbNo'", RadioButton.class);
    target.rgLeader = Utils.findRequiredViewAsType(source, R.id.rg_leader, "field 'rgLeader'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHasSubmitTitle = Utils.findRequiredViewAsType(source, R.id.tv_has_submit_title, "field 'mTvHasSubmitTitle'", TextView.class);
    target.mTvIsLeader = Utils.findRequiredViewAsType(source, R.id.tv_is_leader, "field 'mTvIsLeader'", TextView.class);
    target.mTvSubmit_Desc = Utils.findRequiredViewAsType(source, R.id.tv_submit_desc, "field 'mTvSubmit_Desc'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityApplyActivity target = this.target;
    // A second unbind() throws instead of running into the already nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mEtLeaderName = null;
    target.mEtLeaderPhone = null;
    target.tvFirstTitle = null;
    target.tvSecondTitle = null;
    target.mRbYes = null;
    target.mRbNo = null;
    target.rgLeader = null;
    target.mTvSubmit = null;
    target.mTvHasSubmitTitle = null;
    target.mTvIsLeader = null;
    target.mTvSubmit_Desc = null;
    target.mTvReason = null;
    target.mLlContainer = null;

    // Each anonymous listener captures the activity, so leaving them on views that outlive
    // unbind() would keep it reachable.
    tvFirstUrlView.setOnClickListener(null);
    tvFirstUrlView = null;
    tvSecondTitleView.setOnClickListener(null);
    tvSecondTitleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
