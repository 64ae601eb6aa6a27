/*
 * Keeps at most one RxJava subscription per instance: interval replaces any timer that is running,
 * and cancel stops it.
 */
package com.norravex.uitls;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A repeating timer on the main thread; one at a time per instance.
 */
public class RxTimerUtils {

    private Disposable disposable;

    public interface IRxNext {
        void doNext(long number);
    }

    public void interval(long milliseconds, IRxNext next) {
        // Disposing the old timer first stops two timers from ticking for one instance.
        cancel();
        // The first tick arrives one period after subscribing. Ticks are numbered 0, 1, 2 and are
        // delivered on the main thread.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
