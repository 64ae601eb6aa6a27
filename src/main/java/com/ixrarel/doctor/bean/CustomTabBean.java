package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class CustomTabBean implements Serializable {

}
