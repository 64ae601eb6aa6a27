/*
 * Callback attached to a record-data request slot that, when the slot is released, clears the
 * matching entry in the collector's per-type slot table. After that, data frames with that slot
 * number are no longer routed to a record, and sendStop has nothing to stop for that type.
 */
package app.ecg.usb;

import app.ecg.protocol.CommandCallback;

/**
 * Slot Release Listener
 *
 */
public class SlotReleaseListener implements CommandCallback {

	/**
	 * Collector
	 */
	public final UsbCollector collector;

	/**
	 * Constructor
	 */
	public SlotReleaseListener(UsbCollector collector)
	{
		this.collector = collector;
	}
	
	@Override
	public void onSlotReleased(int sequence)
	{
		// Indexes are RecordDataType ordinals. Only the first entry holding the released number is
		// cleared.
		for(int i = 0; i < collector.slotCommands.length; i++ ) {
			if(collector.slotCommands[i] == null) {
				continue;
			}
			// The Integer entry is unboxed for the comparison with the int sequence, so the values
			// are compared rather than object identity.
			if(collector.slotCommands[i] != sequence) {
				continue;
			}
			collector.slotCommands[i] = null;
			break;
		}
	}
}
