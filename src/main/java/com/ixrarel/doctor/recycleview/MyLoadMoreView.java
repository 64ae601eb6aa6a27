package com.ixrarel.doctor.recycleview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more row of the app's lists: loading, failed (tap to retry) and end lines.
 */
public class MyLoadMoreView extends LoadMoreView.Simple {
}
