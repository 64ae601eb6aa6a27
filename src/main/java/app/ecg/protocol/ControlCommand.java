package app.ecg.protocol;

/**
 * Device control actions; both constructor strings are discarded.
 */
public enum ControlCommand {
  /** The command control exend. */
  COMMAND_CONTROL_EXEND("None", "无"),

  /** The command control reset. */
  COMMAND_CONTROL_RESET("Hard Reset", "硬件重启"),

  /** The command control clrar usb. */
  COMMAND_CONTROL_CLRAR_USB("Clear USB", "清除通信数据"),

  /** The command control clear record. */
  COMMAND_CONTROL_CLEAR_RECORD("Clear Record", "清除记录列表"),
  ;

  /**
   * Instantiates a new control command.
   *
   * @param key the key
   * @param val the val
   */
  private ControlCommand(String key, String val) {
  }
}
