package com.norravex.event;

/**
 * Outcome of a direct HTTP call that the screens show: request failed, no network, token invalid.
 */
public enum HttpEvent {
    FAILD,
    NONET,
    TOKEN_INVALID
}
