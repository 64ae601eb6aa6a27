/*
 * Wraps exactly one of two package kinds, tagged by an int type code that each constructor sets to
 * match the bean it receives.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class HhcAnd100Bean implements Serializable {
    /**
     * Read getBeanhhc when type is 0 and getBean100 when it is 1. Each constructor leaves the
     * other bean null, and the setters change fields independently of type.
     */
    private int type;
    private HospitalHealthCheckBean beanhhc;
    private Hhc100Bean bean100;

    /**
     * A hospital package: type 0.
     */
    public HhcAnd100Bean(HospitalHealthCheckBean beanhhc) {
        this.type = 0;
        this.beanhhc = beanhhc;
    }

    /**
     * A 100-point package: type 1.
     */
    public HhcAnd100Bean(Hhc100Bean bean100) {
        this.type = 1;
        this.bean100 = bean100;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HospitalHealthCheckBean getBeanhhc() {
        return beanhhc;
    }

    public void setBeanhhc(HospitalHealthCheckBean beanhhc) {
        this.beanhhc = beanhhc;
    }

    public Hhc100Bean getBean100() {
        return bean100;
    }

    public void setBean100(Hhc100Bean bean100) {
        this.bean100 = bean100;
    }
}
