package com.norravex.entity;

import java.io.Serializable;

public class RongUserParse implements Serializable {

}
