package app.ecg.protocol;

public class CommandSlot {
  public CommandCallback callback = null;
  public CommandType command;
  public int remaining;
  public boolean suspended = false;

  /**
   * Instantiates a new command item.
   *
   * @param command the command
   * @param value   the value
   */
  public CommandSlot(CommandType command, int value) {
    this.command = command;
    this.remaining = value;
  }

  /**
   * Checks if is active.
   *
   * @return true, if is active
   */
  public boolean isActive() {
    // A slot is active while remaining is 0 or more, so a timeout of 3 lasts 4 ticks before
    // release.
    if (remaining > -1) {
      return true;
    }
    return false;
  }

  /**
   * Reset.
   *
   * @param command   the command
   * @param remaining the remaining
   * @param callback  the new suspended flag
   */
  public void reset(CommandType command, int remaining, boolean callback) {
    // The third parameter sets the suspended flag; the callback is left untouched.
    this.suspended = callback;
    this.command = command;
    this.remaining = remaining;
  }
}
