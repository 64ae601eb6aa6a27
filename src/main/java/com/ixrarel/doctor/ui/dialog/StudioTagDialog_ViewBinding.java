/*
 * Binds a StudioTagDialog's edit field and counter, forwards every text change in the edit field
 * to the dialog's onTextChanged, and sends confirm clicks to onViewClicked. The watcher instance
 * is stored so unbind can remove exactly that watcher, and the edit view is stored beside it for
 * the same call. Teardown runs in this order: fields, then watcher, then click listener. A second
 * unbind throws.
 */
package com.ixrarel.doctor.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class StudioTagDialog_ViewBinding implements Unbinder {

    private StudioTagDialog target;

    private View view2131296749;
    private TextWatcher view2131296749TextWatcher;
    private View view2131296652;

    public StudioTagDialog_ViewBinding(StudioTagDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudioTagDialog_ViewBinding(final StudioTagDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onTextChanged'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", EditText.class);
        view2131296749 = view;
        view2131296749TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on each edit, including programmatic setText calls, before afterTextChanged.
            // The dialog's handler receives no arguments, so it must read edit itself, which is
            // still bound at this point.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296749TextWatcher);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Only confirm reaches onViewClicked, so the handler needs no view argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StudioTagDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails the check above.
        this.target = null;

        target.edit = null;
        target.tvCount = null;

        ((TextView) view2131296749).removeTextChangedListener(view2131296749TextWatcher);
        view2131296749TextWatcher = null;
        view2131296749 = null;

        view2131296652.setOnClickListener(null);
        view2131296652 = null;
    }
}
