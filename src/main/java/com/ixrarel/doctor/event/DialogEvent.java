/*
 * Holds no fields, so an instance has no state beyond its class.
 */
package com.ixrarel.doctor.event;

public class DialogEvent {

    public DialogEvent() {
    }

}
