/*
 * Wires the activity's three layout fields and its back ImageView from a root view and forwards
 * back clicks to onViewClicked; unbind reverses this.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class FWebH5Activity_ViewBinding implements Unbinder {
    private FWebH5Activity target;

    private View view2131296459;

    public FWebH5Activity_ViewBinding(FWebH5Activity target) {
        // Uses the window's decor view as the root, so all four ids must exist in the inflated
        // content or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public FWebH5Activity_ViewBinding(final FWebH5Activity target, View source) {
        this.target = target;

        View view;
        target.ll_web_top = Utils.findRequiredViewAsType(source, R.id.ll_web_top, "field 'll_web_top'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_web_titile, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, cn.bertsir.zbar.R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, cn.bertsir.zbar.R.id.back, "field 'back'", ImageView.class);
        // Kept so unbind can detach the click listener.
        view2131296459 = view;
        // DebouncingOnClickListener drops further clicks until its reset is posted to the main
        // thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FWebH5Activity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_web_top = null;
        target.title = null;
        target.webView = null;
        target.back = null;

        view2131296459.setOnClickListener(null);
        view2131296459 = null;
    }
}
