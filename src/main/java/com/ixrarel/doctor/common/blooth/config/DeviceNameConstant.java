package com.ixrarel.doctor.common.blooth.config;

/**
 * @Description 设备名称配置类
 */
public interface DeviceNameConstant {

    /*血氧设备名称*/
    String[] BLOOD_OXYGEN = new String[]{"PC-60NW-1", "POD","PC-68B"};
    /*血压设备名称*/
    String[] BLOOD_PRESSURE = new String[]{"RBP"};
    /*三合一设备名称*/
    String[] THREE_MIX_ONE = new String[]{"BBOX-S320", "Laya Technology", "MKTECH", "j-norravex"};
    /*肺功能设备名称*/
    String[] PULMONARY_FUNC = new String[]{"huxijia-", "B8"};
    /*体重设备名称*/
    String[] WEIGHT = new String[]{"Chipsea-BLE"};
    /*体成分设备名称*/
    String[] BODYFAT = new String[]{"FAT:HC-301B"};
    /*蓝牙打印机*/
    String[] BLUEPRINT = new String[]{"Printer"};

}
