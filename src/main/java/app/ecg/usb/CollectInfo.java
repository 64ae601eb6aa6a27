/*
 * Plain holder of patient and device details, with every value kept as a string.
 */
package app.ecg.usb;

/**
 * The Class CollectInfo.
 */
public class CollectInfo {
  public String patientName;
  public String patientId;
  public String deviceId;
  public String sex;
  public String age;
  public String remark;
  public String version;
}
