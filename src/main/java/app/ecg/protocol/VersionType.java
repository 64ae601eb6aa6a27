package app.ecg.protocol;

/**
 * Version kinds; the description argument is not stored.
 */
public enum VersionType {
  /** The none. */
  none("无"),
  /** The hardware. */
  hardware("硬件版本"),
  /** The firmware. */
  firmware("固件版本"),
  /** The softdevice. */
  softdevice("蓝牙协议栈版本"),
  /** The bootloader. */
  bootloader("引导版本");

  private VersionType(String desc) {
  }
}
