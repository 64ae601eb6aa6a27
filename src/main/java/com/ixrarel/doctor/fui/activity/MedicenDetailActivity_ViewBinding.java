/*
 * Finds each of the fifteen views that MedicenDetailActivity marks with @BindView and assigns it
 * straight to the activity's field, then clears them all in unbind. The target field also records
 * whether the bindings are still live, which lets unbind run only once.
 */
package com.ixrarel.doctor.fui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class MedicenDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a second call.
     */
    private MedicenDetailActivity target;

    /**
     * Searches the whole window's decor view, so the activity's content view must already be set,
     * or the required lookups fail.
     */
    public MedicenDetailActivity_ViewBinding(MedicenDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MedicenDetailActivity_ViewBinding(MedicenDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType finds the id under source and casts it to the given class. A
        // missing view or one of another type throws, naming the quoted field in the message.
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.tv_table = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tv_table'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        target.content_1 = Utils.findRequiredViewAsType(source, R.id.content_1, "field 'content_1'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // This id comes from com.norravex.R rather than the app's R, matching the field's
        // annotation.
        target.iv_back = Utils.findRequiredViewAsType(source, com.norravex.R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_t = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tv_t'", TextView.class);
        target.detail_content = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detail_content'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    }

    @Override
    public void unbind() {
        MedicenDetailActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree; any use of these
        // fields afterwards throws NullPointerException.
        target.iv_pic = null;
        target.tv_table = null;
        target.tv_title = null;
        target.tv_content = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.ll_4 = null;
        target.content_1 = null;
        target.content = null;
        target.iv_back = null;
        target.tv_t = null;
        target.detail_content = null;
        target.webView = null;
        target.tv_sku = null;
    }
}
