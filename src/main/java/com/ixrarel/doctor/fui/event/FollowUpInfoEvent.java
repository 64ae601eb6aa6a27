/*
 * Enum events that each carry one data object through BaseEvent. Because enum constants are
 * singletons, setData on a constant replaces the data every other holder of that constant sees,
 * and it returns the constant for chaining.
 */
package com.ixrarel.doctor.fui.event;

import com.norravex.base.eventbus.BaseEvent;

public enum FollowUpInfoEvent implements BaseEvent {

    SEND_FOLLOW_UP_TIME,
    FINISH_START_VIDEO_PAGE,
    SAVE_FOLLOW_UP_INFO;

    private Object obj;


    @Override
    public Object getData() {
        return obj;
    }

    @Override
    public FollowUpInfoEvent setData(Object obj) {
        this.obj = obj;
        return this;
    }
}
