/*
 * Wraps a list of per-state entries, each pairing a state id with a member count, filled and read
 * through plain accessors.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Member counts per health state of a health map: stateId 1 abnormal, 2 lacking management,
 * 3 normal.
 */
public class HealthMapStatisticBean implements Serializable {
    private List<StatesBean> states;

    public List<StatesBean> getStates() {
        return states;
    }

    public void setStates(List<StatesBean> states) {
        this.states = states;
    }

    /**
     * Nothing here checks the state id range or sums the counts. A state that is absent simply has
     * no entry, and num defaults to 0.
     */
    public static class StatesBean implements Serializable {
        private int stateId;
        private int num;

        public int getStateId() {
            return stateId;
        }

        public void setStateId(int stateId) {
            this.stateId = stateId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
