package com.norravex.base.eventbus;

/**
 * An event constant that carries a payload set just before it is posted.
 */
public interface BaseEvent {

    Object getData();

    BaseEvent setData(Object data);
}
