package com.norravex.entity;

import java.io.Serializable;

public class WeiXinBean implements Serializable {

}
