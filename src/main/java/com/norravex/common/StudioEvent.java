package com.norravex.common;

import com.norravex.base.eventbus.BaseEvent;

/**
 * Studio (team) changes. The payload set with setData stays on the shared constant until the next
 * setData.
 */
public enum StudioEvent implements BaseEvent {
    STUDIO_DELETED;

    private Object data;

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public StudioEvent setData(Object data) {
        this.data = data;
        return this;
    }
}
