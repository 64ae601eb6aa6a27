/*
 * Binds the required current-order marquee text of a ChatActivity and clears it on a single
 * allowed unbind(). The root to search is either given or taken from the activity window's decor
 * view.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.widget.MarqueeTextView;
import com.ixrarel.doctor.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The view is required; a layout without the id throws here.
    target.tvCurrentOrder = Utils.findRequiredViewAsType(source, R.id.tv_current_order, "field 'tvCurrentOrder'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentOrder = null;
  }
}
