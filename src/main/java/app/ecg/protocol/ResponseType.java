package app.ecg.protocol;

/**
 * Kinds of reply carried in a ResponseEntry.
 */
public enum ResponseType {
  /** The cmd respond extend. */
  CMD_RESPOND_EXTEND,
  /** The cmd respond accept. */
  CMD_RESPOND_ACCEPT,
  /** The cmd respond refuse. */
  CMD_RESPOND_REFUSE,
  /** The cmd respond large. */
  CMD_RESPOND_LARGE,
  /** The cmd respond full. */
  CMD_RESPOND_FULL,
  /** The cmd respond end. */
  CMD_RESPOND_END
}
