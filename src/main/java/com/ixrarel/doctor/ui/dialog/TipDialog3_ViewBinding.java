/*
 * Stores a TipDialog3's title and content text views and its cancel image into the dialog, and
 * routes cancel clicks to onClick through a debounced listener. unbind reverses this and may run
 * only once.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class TipDialog3_ViewBinding implements Unbinder {

    private TipDialog3 target;

    /**
     * The only view with a listener, held so unbind can detach it.
     */
    private View view2131296543;

    public TipDialog3_ViewBinding(TipDialog3 target) {
        this(target, target.getWindow().getDecorView());
    }

    public TipDialog3_ViewBinding(final TipDialog3 target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tvTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        // Here cancel must be an ImageView, not a TextView as in the other tip dialogs; castView
        // throws IllegalStateException otherwise.
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TipDialog3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of dereferencing the cleared
        // button field.
        this.target = null;

        target.tvTitle = null;
        target.content = null;
        target.cancel = null;

        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
