/*
 * Fills the annotated fields of EcgScanTestActivity from its decor view or from a given root view.
 * It fails at once if a required view is missing or has the wrong type. Clicks on iv_right and
 * btn_scan_device go through debouncing listeners to the activity's OnClick. unbind clears the
 * fields and detaches both listeners.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgScanTestActivity_ViewBinding implements Unbinder {
    private EcgScanTestActivity target;

    /**
     * These keep the two clickable views so that unbind can remove their listeners.
     */
    private View view7f0904e1;
    private View view7f090138;

    public EcgScanTestActivity_ViewBinding(EcgScanTestActivity target) {
        // The decor view is the default root, so this constructor must run after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    public EcgScanTestActivity_ViewBinding(final EcgScanTestActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'OnClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view7f0904e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_device, "field 'commonButton' and method 'OnClick'");
        target.commonButton = Utils.castView(view, R.id.btn_scan_device, "field 'commonButton'", CommonButton.class);
        view7f090138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EcgScanTestActivity target = this.target;
        // Bindings can be cleared only once; a second call to unbind throws because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.ivRight = null;
        target.commonButton = null;

        view7f0904e1.setOnClickListener(null);
        view7f0904e1 = null;
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
    }
}
