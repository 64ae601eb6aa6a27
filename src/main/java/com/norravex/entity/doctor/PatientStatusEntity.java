/*
 * A Serializable holder for one message string, which is null until set.
 */
package com.norravex.entity.doctor;

import java.io.Serializable;

public class PatientStatusEntity implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
