/*
 * Receives the outcome of a string request: either the raw response or an error message.
 */
package com.ixrarel.doctor.okhttp;

public interface ApiCallback {

    void onApiSuccess(String result);

    void onApiError(String errorMessage);

}
