package com.norravex.entity;

import java.io.Serializable;

public class AddressBean implements Serializable {

}
