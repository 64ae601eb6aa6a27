/*
 * Gives a SignatureDialog its SignatureView and routes the back, clear and ok buttons to the
 * dialog's onClick through debounced listeners. Each button is kept so unbind can remove its
 * listener. Unlike the other bindings here, it has only the two-argument constructor, so the
 * caller must pass the root view to search.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.signature.SignatureView;
import com.ixrarel.doctor.R;

public class SignatureDialog_ViewBinding implements Unbinder {

    private SignatureDialog target;

    private View view2131296680;
    private View view2131296681;
    private View view2131296682;

    public SignatureDialog_ViewBinding(final SignatureDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException if d_signature_sv is absent or is not a SignatureView.
        target.sv_signature = Utils.findRequiredViewAsType(source, R.id.d_signature_sv, "field 'sv_signature'", SignatureView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.d_signature_btn_back, "method 'onClick'");
        view2131296680 = view;
        // The anonymous listeners capture the final target, so each button keeps the dialog
        // reachable until unbind removes its listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.d_signature_btn_clear, "method 'onClick'");
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.d_signature_btn_ok, "method 'onClick'");
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignatureDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind throws rather than calling setOnClickListener
        // on fields that are already null.
        this.target = null;

        target.sv_signature = null;

        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
    }
}
