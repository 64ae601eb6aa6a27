/*
 * Adapts an RxJava observer so subclasses get each item through onSuccess and errors through
 * onFail, except a Gson error mentioning BEGIN_ARRAY, which becomes onSuccess(null); completion is
 * ignored.
 */
package com.ixrarel.doctor.utils

import android.util.Log
import com.google.gson.JsonSyntaxException
import io.reactivex.observers.DisposableObserver

abstract class DisposableErrorObserver<T> : DisposableObserver<T>() {

    override fun onNext(o1: T) {
        onSuccess(o1)
    }

    override fun onError(e: Throwable) {
        // An array where an object was expected is treated as an empty result
        if (e is JsonSyntaxException) {
            if (e.message!!.contains("BEGIN_ARRAY"))
            {
                Log.e("httpInfo0","Json 解析错误 " + e.message)
                onSuccess(null)
                return
            }
        }
        onFail(e)
    }

    /**
     * Receives null in that array case, so implementations must handle it.
     */
    abstract fun onSuccess(info: T?)
    abstract fun onFail(t: Throwable)

    override fun onComplete() {

    }
}
