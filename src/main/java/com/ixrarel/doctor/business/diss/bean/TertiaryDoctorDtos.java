package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;

public class TertiaryDoctorDtos implements Serializable {

}
