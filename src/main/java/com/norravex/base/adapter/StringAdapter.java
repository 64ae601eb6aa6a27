package com.norravex.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * A list adapter of strings with one row layout.
 */
public abstract class StringAdapter extends BbAdapter<String> {

    public StringAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }
}
