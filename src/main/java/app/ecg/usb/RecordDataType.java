package app.ecg.usb;

/**
 * The Enum RecordDataType.
 */
public enum RecordDataType {
  /** The record data ecg. */
  RECORD_DATA_ECG("ECG"),

  /** The record data ann. */
  RECORD_DATA_ANN("ANN"),

  /** The record data evt. */
  RECORD_DATA_EVT("EVT"),

  /** The record data act. */
  RECORD_DATA_ACT("ACT"),
  RECORD_DATA_EDR("EDR"),
  RECORD_DATA_HRV("HRV"),
  RECORD_DATA_ACC("ACC"),
  RECORD_DATA_ECG2("ECG2"),
  RECORD_DATA_ECG3("ECG3"),
  /**
   * The constructor discards its key, so only the names and ordinals identify types.
   */
  RECORD_DATE_MAX("MAX");


  /**
   * Instantiates a new record data type.
   *
   * @param key the key
   */
  private RecordDataType(String key) {
  }
}
