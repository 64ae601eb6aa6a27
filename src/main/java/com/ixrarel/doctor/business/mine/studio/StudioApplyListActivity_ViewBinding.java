/*
 * Binds the apply-list screen's list, refresh layout, empty placeholder and search field, and sets
 * an item long-press listener on the list that reports every press as unconsumed. The one-argument
 * constructor roots lookups at the window's decor view; unbind nulls the fields and removes the
 * long-press listener.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.widget.materialRefreshLayout.MaterialRefreshLayout;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.common.EditTextSearch;

public class StudioApplyListActivity_ViewBinding implements Unbinder {
  private StudioApplyListActivity target;

  private View messageListView;

  public StudioApplyListActivity_ViewBinding(StudioApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudioApplyListActivity_ViewBinding(final StudioApplyListActivity target, View source) {
    this.target = target;

    View view;
    // The list is fetched as a plain View so it can be cast to AdapterView for the long-press
    // listener and kept in messageListView for unbind.
    view = Utils.findRequiredView(source, R.id.message_list, "field 'messageList' and method 'onItemLongClick'");
    target.messageList = Utils.castView(view, R.id.message_list, "field 'messageList'", ListView.class);
    messageListView = view;
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // StudioApplyListActivity has no long-press action: the press is left unhandled.
        return false;
      }
    });
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    // empty is found without a type check, so any kind of view works for that id.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.member_search, "field 'editTextSearch'", EditTextSearch.class);
  }

  @Override
  public void unbind() {
    StudioApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the long-press listener is then cleared through messageListView,
    // because target.messageList is null by then.
    target.messageList = null;
    target.materialRefreshLayout = null;
    target.empty = null;
    target.editTextSearch = null;

    ((AdapterView<?>) messageListView).setOnItemLongClickListener(null);
    messageListView = null;
  }
}
