/*
 * Binds a StudioDiseaseDialog's edit field and counter text, attaches a text watcher to the edit
 * field, and sends confirm clicks to the dialog's no-argument onViewClicked. The watcher and its
 * view are kept in fields because removeTextChangedListener needs the same watcher instance that
 * was added. unbind nulls the dialog's fields, removes the watcher, then detaches the confirm
 * listener. A second call throws.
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

public class StudioDiseaseDialog_ViewBinding implements Unbinder {

    private StudioDiseaseDialog target;

    private View view2131296749;
    private TextWatcher view2131296749TextWatcher;
    private View view2131296652;

    public StudioDiseaseDialog_ViewBinding(StudioDiseaseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudioDiseaseDialog_ViewBinding(final StudioDiseaseDialog target, View source) {
        this.target = target;

        View view;
        // The edit view is looked up once, then cast to EditText for the field and kept as a plain
        // view for the watcher.
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onTextChanged'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", EditText.class);
        view2131296749 = view;
        // The dialog updates its counter from its own watcher; this one does nothing.
        view2131296749TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296749TextWatcher);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view2131296652 = view;
        // The clicked view is not passed on, so onViewClicked cannot tell which view fired; only
        // confirm is wired to it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StudioDiseaseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.tvCount = null;

        ((TextView) view2131296749).removeTextChangedListener(view2131296749TextWatcher);
        // The watcher reference is dropped only after removal, because removal needs this exact
        // instance.
        view2131296749TextWatcher = null;
        view2131296749 = null;

        view2131296652.setOnClickListener(null);
        view2131296652 = null;
    }
}
