package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;

public class DetectBean implements Serializable {

}
