/*
 * Wraps one root view. Each setter finds the child by id under it and returns the helper, so calls
 * chain. An id not found under the root gives null, and a wrong type surfaces as a
 * ClassCastException where the view is used.
 */
package com.norravex.kits.utils.viewhelper;

import android.view.View;
import android.widget.TextView;

/**
 * Sets the views of a row by id, in a chain.
 */
public class ViewHelper {

    public interface ViewGetter<T extends View> {
        void onGetView(T view, ViewHelper helper);
    }

    private final View root;

    public ViewHelper(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The cast is unchecked: the type comes from the assignment target and is not checked
        // here.
        return (T) root.findViewById(id);
    }

    /** Hands the view to the getter for whatever it needs. */
    public <T extends View> ViewHelper performViewGetter(int id, ViewGetter<T> getter) {
        T view = getView(id);
        // The helper is passed along so the getter can keep setting other views in the same chain.
        getter.onGetView(view, this);
        return this;
    }

    public ViewHelper setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHelper setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public ViewHelper setVisibility(int id, boolean visible) {
        // false uses GONE, so the view also gives up its space in the layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHelper setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public ViewHelper setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHelper setRootOnClickListener(View.OnClickListener listener) {
        root.setOnClickListener(listener);
        return this;
    }
}
