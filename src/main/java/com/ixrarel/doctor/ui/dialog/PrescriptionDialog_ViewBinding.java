/*
 * Fills the dialog's content field with its EditText and attaches debounced click listeners to the
 * cancel and confirm buttons. Each button is kept here so unbind can detach its listener. Bindings
 * last from construction until unbind, which may run only once.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds the content input and the cancel and confirm buttons, both routed to target.onClick.
 */
public class PrescriptionDialog_ViewBinding implements Unbinder {

    private PrescriptionDialog target;

    private View view2131296543;
    private View view2131296652;

    public PrescriptionDialog_ViewBinding(PrescriptionDialog target) {
        // Uses the window's decor view as the lookup root, so the dialog's layout must already be
        // installed.
        this(target, target.getWindow().getDecorView());
    }

    public PrescriptionDialog_ViewBinding(final PrescriptionDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not an EditText, so the dialog never receives a null or wrongly typed content.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PrescriptionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, content is null in the dialog, so any later access there must expect null.
        target.content = null;


        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
    }
}
