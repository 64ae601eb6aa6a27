package com.ixrarel.doctor.bean;

import com.ixrarel.doctor.bean.save.ValueListBean;

import java.io.Serializable;

/** The saved heart rate record, which the report screen reads as the saved ValueListBean. */
public class HeartRateBean extends ValueListBean implements Serializable {

}
