package com.norravex.uitls;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Counts seconds down on the main thread: start(), then reading(n) for n from the given count
 * down to 1, one second apart, then end().
 */
public class SecondReadingUtils {

    private OnSecondReadingListener listener;

    public interface OnSecondReadingListener {
        void start();

        void reading(int currentSecond);

        void end();
    }

    public void setListener(OnSecondReadingListener listener) {
        this.listener = listener;
    }

    public void start(int seconds) {
        listener.start();
        Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> listener.reading((int) (seconds - i)), e -> listener.end(), () -> listener.end());
    }
}
