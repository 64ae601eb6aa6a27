/*
 * Wraps a single numeric reply value inside a nested object.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

/**
 * A count reply: object.num (the number of prescriptions waiting for review).
 */
public class NumBean implements Serializable {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {
        /**
         * Held as a double; casting to int drops any fraction, so 3.0 shows as 3 and 2.7 as 2.
         */
        private double num;

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }
    }
}
