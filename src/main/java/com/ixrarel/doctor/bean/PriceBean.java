package com.ixrarel.doctor.bean;

import java.io.Serializable;

/**
 * The price check before a prescription request: object.ok says whether the shop's balance
 * covers it.
 */
public class PriceBean implements Serializable {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean implements Serializable {
        private boolean ok;

        public boolean isOk() {
            return ok;
        }

        public void setOk(boolean ok) {
            this.ok = ok;
        }
    }
}
