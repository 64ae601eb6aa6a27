/*
 * Holds a follow-up flag and a message as a serializable bean read and written only through plain
 * getters and setters, with no checks on either value.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class CanEndingBean implements Serializable {
    private boolean followUp;
    private String message;

    public boolean isFollowUp() {
        return followUp;
    }

    public void setFollowUp(boolean followUp) {
        this.followUp = followUp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
