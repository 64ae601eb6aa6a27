/*
 * Adapts an RxJava DisposableObserver to three callbacks. Each item is checked in onNext, and any
 * throwable is mapped to an FApiException in onError; onFinish comes only from onError or
 * onComplete.
 */
package com.txys120.commonlib.net.observer;

import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.entity.FRespBaseListEntity;
import com.txys120.commonlib.net.error.FApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Splits a request's outcome into onSuccess and onFailed (a failed envelope or an error),
 * then onFinish.
 */
public abstract class FEntityObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailed(FApiException e);

    public abstract void onFinish();

    @Override
    public void onNext(T t) {
        // Items of other types and successful envelopes go straight to onSuccess. A failed
        // envelope does not end the stream, so onFinish still waits for onComplete.
        if (t instanceof FRespBaseEntity && !((FRespBaseEntity) t).isSuccess()) {
            onFailed(new FApiException(((FRespBaseEntity) t).getCode(), ((FRespBaseEntity) t).getMessage()));
        } else if (t instanceof FRespBaseListEntity && !((FRespBaseListEntity) t).isSuccess()) {
            onFailed(new FApiException(((FRespBaseListEntity) t).getCode(), ((FRespBaseListEntity) t).getMessage()));
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Other throwables get code -1 and keep their own message, which may be null; onFinish
        // follows onFailed.
        onFailed(e instanceof FApiException ? (FApiException) e : new FApiException(-1, e.getMessage()));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
