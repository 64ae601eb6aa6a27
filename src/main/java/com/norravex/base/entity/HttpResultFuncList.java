/*
 * RxJava mapping step that turns a list response into its list. A status other than "200" throws
 * ApiException with the response's code and message, which ends the stream with an error. On
 * success it yields the list, which is empty when the payload was null.
 */
package com.norravex.base.entity;

import android.os.Parcelable;

import com.norravex.kits.network.ApiException;

import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Description:数据层中间处理返回结果func操作
 */
public class HttpResultFuncList<T extends Parcelable> implements Function<BaseListEntity<T>, ArrayList<T>> {

    @Override
    public ArrayList<T> apply(BaseListEntity<T> resultPageBean) {
        if (!resultPageBean.isSuccess()) {
            throw new ApiException(resultPageBean.getStatusCode(), resultPageBean.getMessage());
        }
        return resultPageBean.getObject();
    }
}
