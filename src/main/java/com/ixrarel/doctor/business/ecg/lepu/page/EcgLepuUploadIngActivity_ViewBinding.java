/*
 * Looks up the upload screen's nine widgets in the activity's layout and stores each one on its
 * matching field. It attaches no click listeners; the activity sets its own in initView. unbind
 * may run only once: it drops the target reference and nulls each field, so the views are no
 * longer reachable through this binding.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgLepuUploadIngActivity_ViewBinding implements Unbinder {
  private EcgLepuUploadIngActivity target;

  public EcgLepuUploadIngActivity_ViewBinding(EcgLepuUploadIngActivity target) {
    // With the decor view as the root, the ids can be anywhere in the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  public EcgLepuUploadIngActivity_ViewBinding(EcgLepuUploadIngActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these widgets fails at bind time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    target.commonButton = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'commonButton'", CommonButton.class);
    target.lvProgress = Utils.findRequiredViewAsType(source, R.id.lv_progress, "field 'lvProgress'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvprogress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvprogress'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    EcgLepuUploadIngActivity target = this.target;
    // A second call throws because target was already cleared by the first.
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
  }
}
