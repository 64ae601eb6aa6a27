/*
 * Pairs a String id with an Integer serviceType in public fields that the constructor sets.
 */
package com.ixrarel.doctor.event;

public class FinishServiceOrderEvent {

    public String id;
    public Integer serviceType;

    public FinishServiceOrderEvent(String id, Integer serviceType) {
        this.serviceType = serviceType;
        this.id = id;
    }
}
