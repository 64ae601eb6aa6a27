package com.ixrarel.doctor.base.listener;

/**
 * Single callback with no arguments, invoked through onClick.
 */
public interface BackPressListener {
    void onClick();
}
