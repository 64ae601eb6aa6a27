/*
 * Binds the upload page's views and its button click for ButterKnife: the constructor looks up
 * each view by id and assigns it to the activity's fields, and unbind clears them again. The
 * function button's click goes through a debouncing listener to the activity's Onclick, which adds
 * its own fast-click check.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgUploadIngActivity_ViewBinding implements Unbinder {
  private EcgUploadIngActivity target;

  private View btnFunctionView;

  /**
   * Uses the window's decor view as the root, so it can find the views only after the content view
   * is set.
   */
  public EcgUploadIngActivity_ViewBinding(EcgUploadIngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgUploadIngActivity_ViewBinding(final EcgUploadIngActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    View view;
    // The button is looked up once and kept in btnFunctionView so unbind can remove its listener;
    // findRequiredView throws with the given description when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_function, "field 'commonButton' and method 'Onclick'");
    target.commonButton = Utils.castView(view, R.id.btn_function, "field 'commonButton'", CommonButton.class);
    btnFunctionView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables it
    // after the current click is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.lvProgress = Utils.findRequiredViewAsType(source, R.id.lv_progress, "field 'lvProgress'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvprogress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvprogress'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    EcgUploadIngActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvUploadStatus = null;
    target.commonButton = null;
    target.lvProgress = null;
    target.progressBar = null;
    target.tvprogress = null;
    target.tvTip = null;

    // Removing the click listener stops the button from calling into the activity after unbind.
    btnFunctionView.setOnClickListener(null);
    btnFunctionView = null;
  }
}
