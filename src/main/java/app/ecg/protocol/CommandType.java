package app.ecg.protocol;

/**
 * Each command has a string key; the second constructor argument is not stored.
 */
public enum CommandType {
  /** The obrofen cmd extend. */
  OBROFEN_CMD_EXTEND("extend", "扩展"),

  /** The obrofen cmd auth. */
  OBROFEN_CMD_AUTH("auth", "认证信息"),

  /** The obrofen cmd status. */
  OBROFEN_CMD_STATUS("status", "读状态"),

  /** The obrofen cmd control. */
  OBROFEN_CMD_CONTROL("control", "控制命令"),

  /** The obrofen cmd stop. */
  OBROFEN_CMD_STOP("stop", "终止命令"),

  /** The obrofen cmd infomation. */
  OBROFEN_CMD_INFOMATION("information", "固件信息"),

  /** The obrofen cmd recordlist. */
  OBROFEN_CMD_RECORDLIST("recordList", "记录列表"),

  /** The obrofen cmd recorddata. */
  OBROFEN_CMD_RECORDDATA("recordData", "记录数据"),

  /** The obrofen cmd errordata. */
  OBROFEN_CMD_ERRORDATA("errorData", "错误数据"),

  /** The obrofen cmd firmware. */
  OBROFEN_CMD_FIRMWARE("firmwareUpdate", "固件升级");


  /**
   * OBROFEN_CMD_EXTEND also serves as the idle command of a free slot in CommandSlots.
   */
  public String key;


  /**
   * Instantiates a new command type.
   *
   * @param key   the key
   * @param value the value
   */
  CommandType(String key, String value) {
    this.key = key;
  }
}
