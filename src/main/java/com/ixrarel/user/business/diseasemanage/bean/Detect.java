package com.ixrarel.user.business.diseasemanage.bean;

import java.io.Serializable;

public class Detect implements Serializable {

}
