/*
 * Looks up seven views of YaoyuQrCodeActivity by id and assigns them to its fields; unbind clears
 * them all.
 */
package com.ixrarel.doctor.business.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class YaoyuQrCodeActivity_ViewBinding implements Unbinder {
  private YaoyuQrCodeActivity target;

  /**
   * Searches the whole window decor view, so it must run after the content view is set, or the
   * required lookups fail.
   */
  public YaoyuQrCodeActivity_ViewBinding(YaoyuQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaoyuQrCodeActivity_ViewBinding(YaoyuQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'imageView'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'linearLayout'", LinearLayout.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
  }

  @Override
  public void unbind() {
    YaoyuQrCodeActivity target = this.target;
    // Bindings can be cleared once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.imageView = null;
    target.tvSave = null;
    target.linearLayout = null;
    target.tvActivityName = null;
  }
}
