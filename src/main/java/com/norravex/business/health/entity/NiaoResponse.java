/*
 * Server reply as Gson maps it: a success flag, an int error and two message strings. The data
 * payload is kept as a raw JsonElement so each caller decides its shape.
 */
package com.norravex.business.health.entity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Serializable;

public class NiaoResponse implements Serializable {
    private boolean success;
    private JsonElement data;
    private String error_msg;
    private String message;
    private int error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The data as JSON text (a string value as it is).
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // A number primitive 5 comes back as "5". An object or array is re-serialized with
        // toString, so getModel can parse it again.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public <T> T getModel(Class<T> c) {
        // A null or JSON-null payload gives getData() null, and Gson.fromJson returns null for a
        // null string, so the model is then null.
        return new Gson().fromJson(getData(), c);
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
