/*
 * Binds NoteAdapter.ViewHolder's single TextView from R.id.tv when the holder is created and nulls
 * it on unbind. The id must be present in the row view, and unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class NoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteAdapter.ViewHolder target;

  public NoteAdapter$ViewHolder_ViewBinding(NoteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
