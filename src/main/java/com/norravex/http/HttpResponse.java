package com.norravex.http;

/**
 * The server's envelope as read by the OkHttp callbacks: statusCode "200" is success.
 */
public class HttpResponse extends BaseHttpBean {

    public boolean isSuccess() {
        return "200".equals(statusCode);
    }

    public String getInfo() {
        return message;
    }
}
