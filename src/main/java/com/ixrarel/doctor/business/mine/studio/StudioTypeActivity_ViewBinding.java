/*
 * Binds the type-picker screen's list, search field, clear icon and empty-state layout, and makes
 * a debounced tap on the clear icon empty the search field. The one-argument constructor roots
 * lookups at the window decor view; unbind nulls the four fields and detaches the icon's listener.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class StudioTypeActivity_ViewBinding implements Unbinder {
  private StudioTypeActivity target;

  private View imgCleanView;

  public StudioTypeActivity_ViewBinding(StudioTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudioTypeActivity_ViewBinding(final StudioTypeActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // Fetched untyped first so the same view can be cast into mImgClean and still get a listener;
    // the cast throws with the quoted description if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'mImgClean' and method 'onViewClicked'");
    target.mImgClean = Utils.castView(view, R.id.img_clean, "field 'mImgClean'", ImageView.class);
    imgCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clears the search box, as the activity's own listener on this icon does.
        target.mEtSearch.setText("");
      }
    });
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudioTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mEtSearch = null;
    target.mImgClean = null;
    target.mRlEmpty = null;

    // Detaching here matters: the listener dereferences target.mEtSearch, which is null after the
    // resets above, so a later tap would throw NullPointerException.
    imgCleanView.setOnClickListener(null);
    imgCleanView = null;
  }
}
