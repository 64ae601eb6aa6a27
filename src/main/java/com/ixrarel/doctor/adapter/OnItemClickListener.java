package com.ixrarel.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a row of the app's quick adapters.
 */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
