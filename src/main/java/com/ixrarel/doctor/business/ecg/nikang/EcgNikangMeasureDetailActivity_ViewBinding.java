/*
 * Wires the measurement-detail screen's views to the activity's fields and sends clicks on the
 * btn_function view to its OnClick method through a debouncing listener. unbind undoes this by
 * nulling the fields and removing the listener. The one-argument constructor searches the window's
 * decor view, so the content view must already be set when it runs.
 */
package com.ixrarel.doctor.business.ecg.nikang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgNikangMeasureDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind then throws IllegalStateException.
     */
    private EcgNikangMeasureDetailActivity target;

    /**
     * Holds the btn_function view so unbind can detach its click listener.
     */
    private View view2131230930;

    public EcgNikangMeasureDetailActivity_ViewBinding(EcgNikangMeasureDetailActivity target){
        this(target,target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        EcgNikangMeasureDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
        target.tvUserName = null;
        target.tvUserinfo = null;
        target.recyclerView = null;
        target.commonButton = null;

        view2131230930.setOnClickListener(null);
        view2131230930 = null;
    }

    /**
     * Each required lookup throws if the id is missing from the layout or has the wrong type. The
     * button view is found once and then used both for the commonButton field and for the
     * listener.
     */
    public EcgNikangMeasureDetailActivity_ViewBinding(final EcgNikangMeasureDetailActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
        target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

        view2131230930 = Utils.findRequiredView(source,R.id.btn_function,"field 'commonButton' and method 'OnClick'");
        target.commonButton = Utils.castView(view2131230930,R.id.btn_function,"field 'commonButton'",CommonButton.class);
        // The debouncing listener suppresses rapid repeat taps before forwarding the view to
        // OnClick.
        view2131230930.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });


    }
}
