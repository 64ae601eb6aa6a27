/*
 * Pairs an Integer type with a DoctorServiceOrder in two public, mutable fields that the
 * constructor sets.
 */
package com.ixrarel.doctor.event;

import com.ixrarel.doctor.business.diss.bean.DoctorServiceOrder;

public class ChooseServicePackageEvent {
    public DoctorServiceOrder data;
    public Integer type;
    public ChooseServicePackageEvent(Integer type,DoctorServiceOrder data) {
        this.data = data;
        this.type = type;
    }
}
