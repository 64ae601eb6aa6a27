/*
 * Receives the outcome of a file upload, with the success result typed as Object.
 */
package com.ixrarel.doctor.okhttp;

public interface ApiCallbackFiles {

    void onApiSuccess(Object result);

    void onApiError(String errorMessage);

}
