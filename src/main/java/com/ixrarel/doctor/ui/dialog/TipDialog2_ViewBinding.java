/*
 * Stores the content, title, sure and cancel views into a TipDialog2 and attaches debounced click
 * listeners to the two buttons, keeping them here for teardown. unbind nulls all four dialog
 * fields before detaching the listeners, and it throws if the binding was already cleared.
 */
package com.ixrarel.doctor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

/**
 * Binds content and title text plus the sure and cancel buttons. The buttons are both fields and
 * click targets routed to target.onClick.
 */
public class TipDialog2_ViewBinding implements Unbinder {

    private TipDialog2 target;

    private View view2131298228;
    private View view2131296543;

    public TipDialog2_ViewBinding(TipDialog2 target) {
        // Binds against the dialog window's decor view, which must already contain tip_title,
        // content, sure and cancel.
        this(target, target.getWindow().getDecorView());
    }

    public TipDialog2_ViewBinding(final TipDialog2 target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'title'", TextView.class);

        View view;
        // One lookup serves both the mSure field and the click listener; castView throws
        // IllegalStateException if sure is not a TextView.
        view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
        target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
        view2131298228 = view;
        // ButterKnife's debounce is shared across its listeners, so a tap on cancel right after
        // sure is dropped until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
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
        TipDialog2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.title = null;
        target.mSure = null;
        target.mCancel = null;

        view2131298228.setOnClickListener(null);
        view2131298228 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
