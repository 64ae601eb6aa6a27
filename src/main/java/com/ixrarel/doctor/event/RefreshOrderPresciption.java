/*
 * Has the same shape as RefreshOrderEvent: two public ints, selectPosistion and state, set by the
 * constructor.
 */
package com.ixrarel.doctor.event;

public class RefreshOrderPresciption {
    public RefreshOrderPresciption(int selectPosistion, int state) {
        this.selectPosistion = selectPosistion;
        this.state = state;
    }
    public int selectPosistion;
    public int state;
}
