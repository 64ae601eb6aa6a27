/*
 * Connects the set-SN screen's widgets to the activity's fields and sends clicks on three of them
 * to the activity's single OnClick handler. The constructor finds each required view in the source
 * tree and stores it on the target. It keeps the three clickable views so that unbind can detach
 * their listeners later. unbind may run only once: it clears the target's fields and removes those
 * listeners.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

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

public class EcgLepuSetSnActivity_ViewBinding implements Unbinder {
  private EcgLepuSetSnActivity target;

  private View btnNextView;

  private View ivRightView;

  /**
   * The search view is bound for clicks only and has no field on the activity, so this reference
   * is the only handle unbind has for it.
   */
  private View ivSearchView;

  public EcgLepuSetSnActivity_ViewBinding(EcgLepuSetSnActivity target) {
    // The window's decor view is the root, so each id below must exist somewhere in the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public EcgLepuSetSnActivity_ViewBinding(final EcgLepuSetSnActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The description names both the field and the handler, so a missing view fails with a message
    // that says which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CommonButton.class);
    btnNextView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'OnClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.lvnodevice = Utils.findRequiredViewAsType(source, R.id.lv_nodevice, "field 'lvnodevice'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_er1_deviceNum, "field 'tvDeviceName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EcgLepuSetSnActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target reference is cleared
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvTitleRight = null;
    target.btnNext = null;
    target.ivRight = null;
    target.lvnodevice = null;
    target.tvDeviceName = null;
    target.progressBar = null;

    // Listeners are removed as well as fields, because each anonymous listener keeps a reference
    // to the activity through target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
