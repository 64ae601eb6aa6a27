/*
 * Connects the report-editing activity to its layout. The constructor looks up six views by id,
 * stores them in the activity's fields, and hooks the send button to the activity's OnClick
 * handler. unbind undoes this by clearing those fields and the button listener, and it may be
 * called only once per binding.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class EcgLePuEditerReportActivity_ViewBinding implements Unbinder {
  private EcgLePuEditerReportActivity target;

  private View btnSendView;

  public EcgLePuEditerReportActivity_ViewBinding(EcgLePuEditerReportActivity target) {
    // Uses the window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EcgLePuEditerReportActivity_ViewBinding(final EcgLePuEditerReportActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.editmore = Utils.findRequiredViewAsType(source, R.id.ed_more, "field 'editmore'", EditText.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", LinearLayout.class);
    View view;
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'OnClick'");
    btnSendView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too closely, so a
    // double tap cannot send the report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EcgLePuEditerReportActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.editmore = null;
    target.lvContent = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
