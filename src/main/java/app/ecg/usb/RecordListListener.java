/*
 * Command callback for a record-list request slot that, when the slot is released before any
 * record count was stored, reports a null record list to the device callback.
 */
package app.ecg.usb;

import app.ecg.protocol.CommandCallback;

import com.obrofen.ecg.sdk.UsbAdapter;

public class RecordListListener implements CommandCallback {

	public final UsbCollector collector;

	public RecordListListener(UsbCollector collector)
	{
		this.collector = collector;
	}

	@Override
	public void onSlotReleased(int slot)
	{
		// UsbCollector.onPacket sets num only to 0..255 from the count response, so -1 here means
		// no count was stored for this list.
		if(collector.recordList.num == -1) {
			((UsbAdapter.DeviceCallback) collector.listener).onRecordList(collector, (RecordListParam) null);
		}
	}
}
