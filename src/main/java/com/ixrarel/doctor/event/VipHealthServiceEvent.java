/*
 * Carries one VipHealthCheckDtoDTO in a public field set through the constructor.
 */
package com.ixrarel.doctor.event;

import com.ixrarel.doctor.business.diss.bean.VipHealthCheckDtoDTO;

public class VipHealthServiceEvent {
    public VipHealthCheckDtoDTO data;
    public VipHealthServiceEvent(VipHealthCheckDtoDTO data) {
        this.data = data;
    }
}
