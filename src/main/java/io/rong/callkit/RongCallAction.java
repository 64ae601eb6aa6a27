package io.rong.callkit;

/**
 * What a call screen is opened for; travels as the "callAction" extra by name.
 */
public enum RongCallAction {
    ACTION_OUTGOING_CALL, ACTION_INCOMING_CALL;

    public String getName() {
        return name();
    }
}
