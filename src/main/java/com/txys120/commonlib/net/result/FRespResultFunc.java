package com.txys120.commonlib.net.result;

import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;

import io.reactivex.functions.Function;

/**
 * Unwraps the envelope: a failed one ends the stream with an FApiException.
 */
public class FRespResultFunc<T> implements Function<FRespBaseEntity<T>, T> {
    @Override
    public T apply(FRespBaseEntity<T> entity) {
        if (!entity.isSuccess()) {
            throw new FApiException(entity.getCode(), entity.getMessage());
        }
        return entity.getObject();
    }
}
