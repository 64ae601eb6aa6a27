/*
 * A swipe-to-refresh layout that stops its refresh spinner whenever a SwipeRefreshEvent is posted
 * on the event bus. Only the attribute-set constructor registers the view with the bus, and its
 * owner ends the subscription by calling unRegister.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.SwipeRefreshEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {


    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration happens only here, so a layout built with the one-argument constructor
        // receives no events.
        EventBusUtils.register(this);
    }

    /**
     * Delivered on the main thread because setRefreshing changes the view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(SwipeRefreshEvent event){
        Log.e("SwipeRefreshEvent", "接受到消息了");
        setRefreshing(false);
    }
    public void unRegister() {
        EventBusUtils.unregister(this);
    }
}
