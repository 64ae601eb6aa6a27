/*
 * Message holder with a type, sender and recipient user identifiers, message text and a JSON
 * string payload. It has setters but no getters, so the code shown only writes its fields.
 */
package com.ixrarel.doctor.bean.push;

public class PushPatientMessage {

    private String type;
    private String fromUserId;
    private String toUserId;
    private String message;
    private String jsonData;

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
