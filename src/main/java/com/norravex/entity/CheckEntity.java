package com.norravex.entity;

import java.io.Serializable;

public class CheckEntity implements Serializable {

}
