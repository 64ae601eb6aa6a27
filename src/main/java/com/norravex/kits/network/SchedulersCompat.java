/*
 * Transformers for compose() that subscribe upstream on a background RxJava scheduler and deliver
 * emissions on the Android main thread: io suits blocking calls, computation suits CPU-bound work.
 */
package com.norravex.kits.network;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on a background scheduler, results on the main thread.
 */
public class SchedulersCompat {

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applyComputationSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }
}
