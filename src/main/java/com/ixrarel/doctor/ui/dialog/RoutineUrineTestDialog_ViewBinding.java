/*
 * Binds a RoutineUrineTestDialog's phone and code inputs and its code button into the dialog, and
 * routes the code button, close and btn views to the dialog's onClick. The code button is both a
 * stored field and a click target, so one lookup serves both: the view is found once and then
 * cast. unbind reverses everything, first nulling the dialog's fields and then detaching the three
 * listeners, and throws if called twice.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class RoutineUrineTestDialog_ViewBinding implements Unbinder {

    private RoutineUrineTestDialog target;

    private View view2131296645;
    private View view2131296643;
    private View view2131296476;

    public RoutineUrineTestDialog_ViewBinding(RoutineUrineTestDialog target) {
        // Single-argument form for callers that have already set the dialog's content; it binds
        // against the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public RoutineUrineTestDialog_ViewBinding(final RoutineUrineTestDialog target, View source) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);

        View view;
        // castView on the next line throws IllegalStateException if code_btn is not a TextView;
        // findRequiredView has already guaranteed that the view exists.
        view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
        target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
        view2131296645 = view;
        // The debouncing listener drops further taps until the main thread has re-enabled clicks,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RoutineUrineTestDialog target = this.target;
        // Guards against a second unbind; the field is nulled right after, so only the first call
        // passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.code = null;
        target.codeBtn = null;

        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
    }
}
