/*
 * Receives the index of a command slot when its countdown expires or clearAll empties it.
 */
package app.ecg.protocol;

public interface CommandCallback {
  void onSlotReleased(int slot);
}
