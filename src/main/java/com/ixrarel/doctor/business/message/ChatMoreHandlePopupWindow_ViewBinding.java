/*
 * Wires five views of a ChatMoreHandlePopupWindow layout to its onClick(View) through debounced
 * listeners. Three of the views are also stored in typed fields of the popup. Each view is kept
 * here so that unbind() can detach its listener. The popup tells the five sources apart only by
 * the View argument passed through to onClick.
 */
package com.ixrarel.doctor.business.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

public class ChatMoreHandlePopupWindow_ViewBinding implements Unbinder {
  private ChatMoreHandlePopupWindow target;

  /**
   * This and the four View fields below exist only so that unbind() can detach each listener; the
   * popup never sees them.
   */
  private View remindOnlineView;

  private View chatEndView;

  private View chatPrescriptionView;

  private View chatRecordView;

  private View chatCheckItemView;

  public ChatMoreHandlePopupWindow_ViewBinding(final ChatMoreHandlePopupWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent. A layout missing
    // any of the five ids therefore fails during construction, and no partial binding is returned.
    view = Utils.findRequiredView(source, R.id.chat_remind_online, "field 'remindOnline' and method 'click'");
    // castView also checks the type, so a view under chat_remind_online that is not a
    // CommonTextView throws here.
    target.remindOnline = Utils.castView(view, R.id.chat_remind_online, "field 'remindOnline'", CommonTextView.class);
    remindOnlineView = view;
    // The debouncing listener ignores a click that comes before the previous debounced click has
    // re-enabled clicks on the main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_end, "field 'chatEnd' and method 'click'");
    target.chatEnd = Utils.castView(view, R.id.chat_end, "field 'chatEnd'", CommonTextView.class);
    chatEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_prescription, "field 'chatPrescription' and method 'click'");
    target.chatPrescription = Utils.castView(view, R.id.chat_prescription, "field 'chatPrescription'", CommonTextView.class);
    chatPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chat_record and chat_check_item get listeners but no popup field. The popup can only
    // recognise them by the id of the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.chat_record, "method 'click'");
    chatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_check_item, "method 'click'");
    chatCheckItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMoreHandlePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing anything makes a repeated unbind() throw instead of
    // detaching listeners twice.
    this.target = null;

    target.remindOnline = null;
    target.chatEnd = null;
    target.chatPrescription = null;

    // Listeners come off all five views, including the two without popup fields, so none of the
    // views still holds an anonymous listener that references the popup.
    remindOnlineView.setOnClickListener(null);
    remindOnlineView = null;
    chatEndView.setOnClickListener(null);
    chatEndView = null;
    chatPrescriptionView.setOnClickListener(null);
    chatPrescriptionView = null;
    chatRecordView.setOnClickListener(null);
    chatRecordView = null;
    chatCheckItemView.setOnClickListener(null);
    chatCheckItemView = null;
  }
}
