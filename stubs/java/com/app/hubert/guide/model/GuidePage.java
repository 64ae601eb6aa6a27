// Stand-in for NewbieGuide's GuidePage: the views one page highlights.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highlights = new ArrayList<>();
    public final List<HighlightOptions> options = new ArrayList<>();
    public boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    /**
     * Keeps only the view; NewbieGuide's overloads also take a shape, corner radius and padding.
     */
    public GuidePage addHighLight(View view) {
        return addHighLightWithOptions(view, null);
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlights.add(view);
        this.options.add(options);
        return this;
    }
}
