/*
 * Stores the title, content and both button views into a TipDialog, attaches a debounced listener
 * to each button, and keeps the buttons here for teardown. Each button is looked up once and cast,
 * so the same view fills the dialog field and receives the listener. unbind clears the four
 * fields, detaches both listeners, and throws on a second call.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds title and content text and the confirm and cancel buttons. Both buttons reach
 * target.onClick, which must branch on the clicked view.
 */
public class TipDialog_ViewBinding implements Unbinder {

    private TipDialog target;

    private View view2131296652;
    private View view2131296543;

    public TipDialog_ViewBinding(TipDialog target) {
        // Searches the window's decor view, so the dialog's content view must be in place or the
        // lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public TipDialog_ViewBinding(final TipDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tvTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        // The confirm view is stored in tvSure; castView throws IllegalStateException if it is not
        // a TextView.
        target.tvSure = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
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
        TipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before teardown, so the guard above rejects repeated calls.
        this.target = null;

        target.tvTitle = null;
        target.content = null;
        target.tvSure = null;
        target.tvCancel = null;

        view2131296652.setOnClickListener(null);
        view2131296652 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
