/*
 * Carries two ints, selectPosistion and state, as public fields set by the constructor.
 */
package com.ixrarel.doctor.event;

public class RefreshOrderEvent {
    public RefreshOrderEvent(int selectPosistion, int state) {
        this.selectPosistion = selectPosistion;
        this.state = state;
    }
    public int selectPosistion;
    public int state;
}
