/*
 * Connects a QrScanActivity to its layout. It stores the description text view into the activity,
 * routes clicks on the back and flash views to the activity's onClick through debouncing
 * listeners, and undoes both in unbind. The constructors do their lookups at once, so they must
 * run after the content view is set. unbind may be called only once.
 */
package com.ixrarel.doctor.common.qr;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class QrScanActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private QrScanActivity target;

    /**
     * Holds the back view, and the next field holds the flash view, so unbind can detach their
     * listeners without another lookup.
     */
    private View view2131296429;
    private View view2131296864;

    public QrScanActivity_ViewBinding(QrScanActivity target) {
        // Searches the whole window's decor view, so every bound id must be present once the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
        this.target = target;

        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.flash, "method 'onClick'");
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QrScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDesc = null;

        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
    }
}
