package app.ecg.usb;

/**
 * Outcome of a collection: success, cancelled or failed.
 */
public enum CollectResult {
  /** The collect result success. */
  COLLECT_RESULT_SUCCESS,
  /** The collect result canceled. */
  COLLECT_RESULT_CANCELED,
  /** The collect result fail. */
  COLLECT_RESULT_FAILT
}
