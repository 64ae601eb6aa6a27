package com.ixrarel.doctor.base.listener;

/**
 * Callback that receives any number of untyped results through onResult.
 */
public interface NavigationResult {
    void onResult(Object... objs);
}
