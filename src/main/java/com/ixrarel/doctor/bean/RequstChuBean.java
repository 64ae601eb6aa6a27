/*
 * Serializable reply holder carrying a status code string and one nested object.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

/**
 * The reply to a prescription request: object.id is the new request's id.
 */
public class RequstChuBean implements Serializable {
    private String statusCode;
    private ObjectBean object;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {
        /**
         * The id arrives as a double, so callers that need an integer id must convert it, for
         * example 57.0 becomes 57.
         */
        private double id;

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }
    }
}
