/*
 * Binds ManualRecordFragment's record list, blood sugar layout and three period views, and
 * attaches debouncing listeners to those three views and to a save button. Every listener calls
 * the fragment's onClick(View). unbind() nulls the five fragment fields, then detaches the four
 * listeners through the binding's own View references.
 */
package com.ixrarel.doctor.business.home.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

/**
 * Binds the manual record list and blood sugar inputs. The three period views call onClick(View),
 * while the save button calls onClick(View), a separate handler.
 */
public class ManualRecordFragment_ViewBinding implements Unbinder {
  private ManualRecordFragment target;

  private View kongFu;

  private View oneHour;

  private View twoHour;

  /**
   * The save button is held only here; the fragment has no field for it.
   */
  private View btnSaveManualRecord;

  public ManualRecordFragment_ViewBinding(final ManualRecordFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.manual_record_list, "field 'listView'", ListView.class);
    // kongFu, oneHour and twoHour all reach onClick(View), so the handler tells them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.manual_xuetang_kongfu, "field 'kongFu' and method 'onClick'");
    target.kongFu = Utils.castView(view, R.id.manual_xuetang_kongfu, "field 'kongFu'", CommonTextView.class);
    kongFu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_xuetang_hours1, "field 'oneHour' and method 'onClick'");
    target.oneHour = Utils.castView(view, R.id.manual_xuetang_hours1, "field 'oneHour'", CommonTextView.class);
    oneHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_xuetang_hours2, "field 'twoHour' and method 'onClick'");
    target.twoHour = Utils.castView(view, R.id.manual_xuetang_hours2, "field 'twoHour'", CommonTextView.class);
    twoHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bloodSugarLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout1, "field 'bloodSugarLayout'", LinearLayout.class);
    // The save button, like the three views above, reaches onClick(View); the quoted 'click' only
    // feeds the error message if the id is missing. It is looked up without a cast, so any view
    // class is accepted.
    view = Utils.findRequiredView(source, R.id.btn_save_manual_record, "method 'click'");
    btnSaveManualRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManualRecordFragment target = this.target;
    // A repeated unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.kongFu = null;
    target.oneHour = null;
    target.twoHour = null;
    target.bloodSugarLayout = null;

    // Listeners go through the binding's copies, the only route to btnSaveManualRecord.
    kongFu.setOnClickListener(null);
    kongFu = null;
    oneHour.setOnClickListener(null);
    oneHour = null;
    twoHour.setOnClickListener(null);
    twoHour = null;
    btnSaveManualRecord.setOnClickListener(null);
    btnSaveManualRecord = null;
  }
}
