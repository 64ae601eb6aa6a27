package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;

public class ServiceDto implements Serializable {

}
