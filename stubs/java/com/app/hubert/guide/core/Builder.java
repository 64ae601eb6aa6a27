// Stand-in for NewbieGuide's Builder: the pages of a guide, shown a limited number of times per label.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    int showCounts = 1;
    String label = "";

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setShowCounts(int count) {
        showCounts = count;
        return this;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * No label check here: show() goes ahead without setLabel, where NewbieGuide's show() throws
     * IllegalArgumentException.
     */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
