package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;

public class ServiceMonthBean implements Serializable {

}
