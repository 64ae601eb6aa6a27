/*
 * Binds views for H5BannerActivity. A constructor finds four required views under the activity's
 * decor view, or under a given root, and assigns them to the activity's fields. unbind clears
 * those fields and may run only once.
 */
package com.ixrarel.doctor.business;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class H5BannerActivity_ViewBinding implements Unbinder {
    private H5BannerActivity target;

    public H5BannerActivity_ViewBinding(H5BannerActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public H5BannerActivity_ViewBinding(H5BannerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        H5BannerActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.tvTitleRight = null;
    }
}
