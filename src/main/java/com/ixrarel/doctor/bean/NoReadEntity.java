package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class NoReadEntity implements Serializable {

}
