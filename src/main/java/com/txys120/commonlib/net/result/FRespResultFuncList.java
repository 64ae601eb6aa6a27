package com.txys120.commonlib.net.result;

import com.txys120.commonlib.net.entity.FRespBaseListEntity;
import com.txys120.commonlib.net.error.FApiException;

import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Unwraps a list envelope: a failed one ends the stream with an FApiException; a missing list is empty.
 */
public class FRespResultFuncList<T> implements Function<FRespBaseListEntity<T>, ArrayList<T>> {
    @Override
    public ArrayList<T> apply(FRespBaseListEntity<T> entity) {
        if (!entity.isSuccess()) {
            throw new FApiException(entity.getCode(), entity.getMessage());
        }
        return entity.getObject() == null ? new ArrayList<>() : entity.getObject();
    }
}
