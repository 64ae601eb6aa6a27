// Stand-in for NewbieGuide's RelativeGuide: a layout placed beside the highlighted view.
package com.app.hubert.guide.model;

import android.view.View;

public class RelativeGuide {
    public final int layout, gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    protected void onLayoutInflated(View view) {
    }

    /** Lets the guide layout hand the inflated view to this guide. */
    public final void inflated(View view) {
        onLayoutInflated(view);
    }
}
