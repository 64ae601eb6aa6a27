/*
 * Binds a search box, a clear icon and a pull-to-refresh list of a SelectOrderDocterActivity, and
 * forwards clicks on the icon to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so the content view must be in place first.
 */
package com.ixrarel.doctor.business.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

public class SelectOrderDocterActivity_ViewBinding implements Unbinder {
  private SelectOrderDocterActivity target;

  private View imgCleanClick;

  public SelectOrderDocterActivity_ViewBinding(SelectOrderDocterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectOrderDocterActivity_ViewBinding(final SelectOrderDocterActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // The icon is stored on the activity as an ImageView and, uncast, in the holder that unbind
    // uses.
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'mImgClean' and method 'onViewClicked'");
    target.mImgClean = Utils.castView(view, R.id.img_clean, "field 'mImgClean'", ImageView.class);
    imgCleanClick = view;
    // A debouncing listener, so a rapid second tap on the icon does not reach onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refreshview, "field 'pullRefreshView'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectOrderDocterActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mImgClean = null;
    target.pullRefreshView = null;

    // Removes the listener, which captures the activity, before dropping the holder.
    imgCleanClick.setOnClickListener(null);
    imgCleanClick = null;
  }
}
