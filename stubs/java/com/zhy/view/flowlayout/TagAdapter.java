// Stand-in for the hongyang flowlayout TagAdapter: one view per tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no selected positions, unlike the library adapter with its setSelectedList.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    @SafeVarargs
    public TagAdapter(T... datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (owner != null) owner.changeAdapter();
    }
}
