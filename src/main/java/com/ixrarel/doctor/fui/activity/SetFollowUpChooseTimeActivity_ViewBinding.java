/*
 * Binds the follow-up time screen's views into the activity's fields and routes every clickable
 * view to the activity's single onClick(View). The constructor looks each view up by id under the
 * source view, casts it to the field's type and, for clickable views, attaches a debouncing
 * listener while keeping its own reference to that view. unbind() must run exactly once after
 * construction: it nulls the activity's fields, detaches every listener it attached and drops the
 * target, so a second call throws. Date, start-time and end-time views come in three numbered sets
 * that are wired the same way.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.EllipsizingTextView;
import com.ixrarel.doctor.R;

/**
 * Holds the activity only between construction and unbind(); a null target marks the bindings as
 * already cleared.
 */
public class SetFollowUpChooseTimeActivity_ViewBinding implements Unbinder {
  private SetFollowUpChooseTimeActivity target;

  /**
   * Each of these keeps the clicked view itself, not the activity field, so unbind() can still
   * remove the listener after the field has been nulled.
   */
  private View backView;
  private View dateView;
  private View date2View;
  private View date3View;
  private View timeStartView;
  private View timeStart2View;
  private View timeStart3View;
  private View timeEndView;
  private View timeEnd2View;
  private View timeEnd3View;
  private View confirmSetView;
  private View cancelSetView;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's current layout.
   */
  public SetFollowUpChooseTimeActivity_ViewBinding(SetFollowUpChooseTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the lookup throw with the quoted description, so a
   * layout change that drops a view fails here during binding rather than later at first use.
   */
  public SetFollowUpChooseTimeActivity_ViewBinding(final SetFollowUpChooseTimeActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_note_time_set = Utils.findRequiredViewAsType(source, R.id.tv_note_time_set, "field 'tv_note_time_set'", TextView.class);
    // One local is reused for each clickable view, and it is stored in the matching field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    this.backView = view;
    // All clickable views share one target method, so the activity tells them apart by the clicked
    // view's id; the debouncing listener filters rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The same three steps repeat for each date and time view: look the view up, cast it into the
    // activity's field, then keep it here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", EllipsizingTextView.class);
    this.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onClick'");
    target.tv_date2 = Utils.castView(view, R.id.tv_date2, "field 'tv_date2'", EllipsizingTextView.class);
    this.date2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date3, "field 'tv_date3' and method 'onClick'");
    target.tv_date3 = Utils.castView(view, R.id.tv_date3, "field 'tv_date3'", EllipsizingTextView.class);
    this.date3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'onClick'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", EllipsizingTextView.class);
    this.timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start2, "field 'tv_time_start2' and method 'onClick'");
    target.tv_time_start2 = Utils.castView(view, R.id.tv_time_start2, "field 'tv_time_start2'", EllipsizingTextView.class);
    this.timeStart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_start3, "field 'tv_time_start3' and method 'onClick'");
    target.tv_time_start3 = Utils.castView(view, R.id.tv_time_start3, "field 'tv_time_start3'", EllipsizingTextView.class);
    this.timeStart3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'onClick'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", EllipsizingTextView.class);
    this.timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end2, "field 'tv_time_end2' and method 'onClick'");
    target.tv_time_end2 = Utils.castView(view, R.id.tv_time_end2, "field 'tv_time_end2'", EllipsizingTextView.class);
    this.timeEnd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end3, "field 'tv_time_end3' and method 'onClick'");
    target.tv_time_end3 = Utils.castView(view, R.id.tv_time_end3, "field 'tv_time_end3'", EllipsizingTextView.class);
    this.timeEnd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three views get fields but no click handling.
    target.ll_face_part = Utils.findRequiredViewAsType(source, R.id.ll_face_part, "field 'll_face_part'", LinearLayout.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_material = Utils.findRequiredViewAsType(source, R.id.et_material, "field 'et_material'", EditText.class);
    // The confirm and cancel views are only wired to onClick, so the activity has no field for
    // them; this binding's own reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.tv_confirm_set, "method 'onClick'");
    this.confirmSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_set, "method 'onClick'");
    this.cancelSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared first, so any later call sees null and throws
    // instead of clearing twice.
    SetFollowUpChooseTimeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.tv_note_time_set = null;
    target.back = null;
    target.tv_date = null;
    target.tv_date2 = null;
    target.tv_date3 = null;
    target.tv_time_start = null;
    target.tv_time_start2 = null;
    target.tv_time_start3 = null;
    target.tv_time_end = null;
    target.tv_time_end2 = null;
    target.tv_time_end3 = null;
    target.ll_face_part = null;
    target.et_address = null;
    target.et_material = null;

    // Listeners are removed before the references are dropped, so a click delivered after unbind
    // cannot reach an activity whose fields are now null.
    backView.setOnClickListener(null);
    backView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    date2View.setOnClickListener(null);
    date2View = null;
    date3View.setOnClickListener(null);
    date3View = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeStart2View.setOnClickListener(null);
    timeStart2View = null;
    timeStart3View.setOnClickListener(null);
    timeStart3View = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    timeEnd2View.setOnClickListener(null);
    timeEnd2View = null;
    timeEnd3View.setOnClickListener(null);
    timeEnd3View = null;
    confirmSetView.setOnClickListener(null);
    confirmSetView = null;
    cancelSetView.setOnClickListener(null);
    cancelSetView = null;
  }
}
