/*
 * Used through compose, it runs the upstream subscription on the io scheduler and delivers items,
 * errors and completion on the Android main thread.
 */
package com.txys120.commonlib.net.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FSchedulersCompat {

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
