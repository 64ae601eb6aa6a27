package app.ecg.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed pool of 32 command slots. Their countdowns run on a thread that the constructor starts.
 */
public class CommandSlots {
  public final int timeout;

  /** The slots. */
  public List<CommandSlot> slots = new ArrayList<>();

  /** The running. */
  public volatile boolean running = false;

  /**
   * Instantiates a new command manager.
   *
   * @param timeout the timeout
   */
  public CommandSlots(int timeout) {
    this.timeout = timeout;
    // The bounds checks in getCommand and updateSlot assume exactly this slot count.
    for (int i = 0; i < 32; i++) {
      slots.add(new CommandSlot(CommandType.OBROFEN_CMD_EXTEND, -1));
    }

    // Each instance starts its own timeout thread, which sets running to true when it begins.
    Thread t = new Thread(new CommandTimeoutTask(this));
    t.setName("CommandArray");
    t.start();
  }

  /**
   * Sets the running flag of the given slots.
   *
   * @param slots   the slots
   * @param running the new running
   * @return the value set
   */
  public static boolean setRunning(CommandSlots slots, boolean running) {
    return slots.running = running;
  }

  /**
   * Gets the command.
   *
   * @param slot the slot
   * @return the command
   */
  public CommandType getCommand(int slot) {
    if (slot >= 0 && slot < 32) {
      return slots.get(slot).command;
    }

    return null;
  }

  /**
   * Adds the command.
   *
   * @param command the command
   * @return the integer
   */
  public synchronized Integer addCommand(CommandType command) {
    int value;

    // Takes the lowest-numbered free slot and arms it with the pool timeout; returns null when all
    // 32 are active.
    for (CommandSlot pNode : slots) {
      if (!pNode.isActive()) {
        value = timeout;
        pNode.suspended = false;
        pNode.command = command;
        pNode.remaining = value;
        return slots.indexOf(pNode);
      }
    }

    return null;
  }

  /**
   * Update slot.
   *
   * @param slot  the slot
   * @param value the value
   * @return true, if successful
   */
  public synchronized boolean updateSlot(int slot, int value) {
    if (slot >= 0 && slot < 32) {
      // A positive value rearms and resumes the slot. Zero or a negative value frees it at once
      // without calling its callback.
      if (value > 0) {
        slots.get(slot).remaining = value;
        slots.get(slot).suspended = false;
      } else {
        slots.get(slot).reset(CommandType.OBROFEN_CMD_EXTEND, -1, false);
        slots.get(slot).callback = null;
      }
    } else {
      return false;
    }

    return true;
  }

  /**
   * Clear all.
   */
  public synchronized void clearAll() {
    // Each callback fires before its slot is reset and is then cleared, so it fires only once.
    for (CommandSlot s : slots) {
      if (s.callback != null) {
        s.callback.onSlotReleased(slots.indexOf(s));
        s.callback = null;
      }
      s.reset(CommandType.OBROFEN_CMD_EXTEND, -1, false);
    }
  }
}
