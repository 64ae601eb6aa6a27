package com.norravex.base.adapter;

import java.util.List;

/**
 * An adapter that pages of items are added to.
 */
public interface IBaseAdapter<T> {

    void clear();

    void add(List<T> items);

    int getItemCount();
}
