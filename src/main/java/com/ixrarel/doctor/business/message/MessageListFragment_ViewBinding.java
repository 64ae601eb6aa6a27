/*
 * Finds the required message_tip TextView in a MessageListFragment's layout and stores it in
 * messageTip. unbind() nulls that field, and a second call throws.
 */
package com.ixrarel.doctor.business.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.messageTip = Utils.findRequiredViewAsType(source, R.id.message_tip, "field 'messageTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTip = null;
  }
}
