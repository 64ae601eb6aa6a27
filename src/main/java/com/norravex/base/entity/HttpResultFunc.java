package com.norravex.base.entity;

import com.norravex.kits.network.ApiException;

import io.reactivex.functions.Function;

/**
 * Description:数据层中间处理返回结果func操作
 */
public class HttpResultFunc<T> implements Function<BaseEntity<T>, T> {

    /**
     * A non-success envelope ends the stream with an ApiException; on success its object is passed on.
     */
    @Override
    public T apply(BaseEntity<T> result) {
        if (!result.isSuccess()) {
            throw new ApiException(result.getStatusCode(), result.getMessage());
        }
        return result.getObject();
    }
}
