package com.norravex.event;

/**
 * Posted when a request ends in an error, so pull-to-refresh views stop spinning.
 */
public class SwipeRefreshEvent {
}
