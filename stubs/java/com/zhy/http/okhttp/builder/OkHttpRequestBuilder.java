// Stand-in for okhttputils' request builders: url, headers and parameters shared by all of them.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected int id;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    /**
     * The given map is added to any parameters already set in this stub, unlike okhttputils, which
     * replaces the whole parameter map.
     */
    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return (T) this;
    }

    protected Request.Builder request() {
        return new Request.Builder().headers(Headers.of(headers));
    }

    public abstract RequestCall build();
}
