/*
 * Holds Integer index and type, but the constructor takes index first and then type.
 */
package com.ixrarel.doctor.event;

public class UpdateTypeEvent {
    public Integer type;
    public Integer index;

    public UpdateTypeEvent(Integer index,Integer type) {
        this.type = type;
        this.index = index;
    }
}
