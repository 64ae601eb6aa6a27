/*
 * Holds one row view, tagged with this holder so a recycled row leads back to it, and caches child
 * views by id.
 */
package com.ixrarel.doctor.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one list row, looked up by id once.
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id stores null, so it is looked up again on the next call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
