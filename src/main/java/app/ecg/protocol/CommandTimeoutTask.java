/*
 * Runs the once-a-second countdown for every CommandSlots slot. It holds the CommandSlots monitor,
 * the same lock its synchronized methods use, so ticks never interleave with adding or updating a
 * slot. When a slot's remaining count drops below zero, the task notifies that slot's callback
 * once and resets its command to the idle value. The loop ends once running is set to false.
 */
package app.ecg.protocol;

/**
 * The Class CommandTimeoutTask.
 */
public class CommandTimeoutTask implements Runnable {
  public final CommandSlots commands;

  /**
   * Instantiates a new command timeout task.
   *
   * @param commands the commands
   */
  public CommandTimeoutTask(CommandSlots commands) {
    this.commands = commands;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    // running turns true only when this thread starts, not when CommandSlots is constructed.
    CommandSlots.setRunning(commands, true);
    boolean flag;

    while (commands.running) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
        // An interrupt releases every slot, firing any callbacks, before the next tick.
        commands.clearAll();
      }

      synchronized (commands) {
        for (CommandSlot cmd : commands.slots) {
          if (cmd.isActive() && !cmd.suspended) {
            // A slot set to timeout 3 goes 3, 2, 1, 0, -1, so it becomes inactive on the fourth
            // tick.
            cmd.remaining--;
            flag = cmd.isActive();

            if (!flag) {
              if (cmd.callback != null) {
                cmd.callback.onSlotReleased(commands.slots.indexOf(cmd));
                cmd.callback = null;
              }
              cmd.command = CommandType.OBROFEN_CMD_EXTEND;
            }
          }
        }
      }
    }
  }
}
