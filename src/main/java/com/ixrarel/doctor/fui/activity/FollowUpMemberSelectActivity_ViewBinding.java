/*
 * Connects FollowUpMemberSelectActivity's fields and click handlers to its layout and releases
 * them on unbind. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor finds each required view by id, assigns it to the activity field, and
 * sends taps on back and tv_confirm_start to the activity's onClick through debouncing listeners.
 * unbind can run only once.
 */
package com.ixrarel.doctor.fui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FollowUpMemberSelectActivity_ViewBinding implements Unbinder {
  private FollowUpMemberSelectActivity target;

  private View viewBack;

  private View viewConfirmStart;

  public FollowUpMemberSelectActivity_ViewBinding(FollowUpMemberSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpMemberSelectActivity_ViewBinding(final FollowUpMemberSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent from source, and the description string
    // names the field or method in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_confirm_start is both a field and a click target, so it is looked up once and the same
    // view is used for both bindings.
    view = Utils.findRequiredView(source, R.id.tv_confirm_start, "field 'tv_confirm_start' and method 'onClick'");
    target.tv_confirm_start = Utils.castView(view, R.id.tv_confirm_start, "field 'tv_confirm_start'", TextView.class);
    viewConfirmStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fix_doctor_recyclerView = Utils.findRequiredViewAsType(source, R.id.fix_doctor_recyclerView, "field 'fix_doctor_recyclerView'", RecyclerView.class);
    target.other_doctor_recyclerView = Utils.findRequiredViewAsType(source, R.id.other_doctor_recyclerView, "field 'other_doctor_recyclerView'", RecyclerView.class);
    target.rb_video = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rb_video'", RadioButton.class);
    target.rb_voice = Utils.findRequiredViewAsType(source, R.id.rb_voice, "field 'rb_voice'", RadioButton.class);
    // back has only a click binding and no field; its view is kept so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpMemberSelectActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_confirm_start = null;
    target.fix_doctor_recyclerView = null;
    target.other_doctor_recyclerView = null;
    target.rb_video = null;
    target.rb_voice = null;

    // The listeners capture the activity, so removing them stops the views from holding a
    // reference to it.
    viewConfirmStart.setOnClickListener(null);
    viewConfirmStart = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
