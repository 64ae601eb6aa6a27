/*
 * Drives one USB ECG device. The constructor sorts the interface's endpoints into input readers
 * and a command sender, creates the command slot table and starts two worker threads. runLoop
 * waits for the slot table to run, sends the control and information commands once, then takes
 * RecordTask items from recordQueue and downloads each wanted data type in a fixed order. For each
 * type, collectData sends a request and polls once a second. onPacket, fed from received
 * responses, fills sessionInfo, builds the record list, routes data frames to the current record
 * by slot number and updates slot states. The threads share the collecting, hasPendingData,
 * retries, sequence, slotCommands and currentRecord fields.
 */
package app.ecg.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import app.ecg.io.UsbTransport;
import app.ecg.protocol.ByteUtil;
import app.ecg.protocol.CommandCallback;
import app.ecg.protocol.CommandSender;
import app.ecg.protocol.CommandSlot;
import app.ecg.protocol.CommandSlots;
import app.ecg.protocol.CommandType;
import app.ecg.protocol.FrameReassembler;
import app.ecg.protocol.ResponseEntry;
import app.ecg.protocol.ResponseType;
import app.ecg.protocol.UsbTransferBase;
import app.ecg.protocol.VersionType;

import com.obrofen.ecg.sdk.RecordExtractionState;
import com.obrofen.ecg.sdk.ObrofenEcg;
import com.obrofen.ecg.sdk.UsbAdapter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * USB Collector Class
 *
 */
public class UsbCollector {


	/**
	 * USB device
	 */
	public final UsbDevice device;
	/**
	 * Collect Device Serial
	 */
	public final String serial;
	/**
	 * Collect Device Access
	 */
	public final UsbInterface usbInterface;
	/**
	 * USB transport
	 */
	public final UsbTransport transport;
	/**
	 * Collect Device connection
	 */
	public final UsbDeviceConnection connection;
	/**
	 * Input endpoint readers
	 */
	public LinkedList<UsbTransferBase> inputReaders = new LinkedList<UsbTransferBase>();
	public CommandSender outEndpoint;
	/**
	 * Collect Device Command Slot
	 */
	public CommandSlots commandTable;
    public final CollectCallback listener;


	public volatile boolean closed = false;

	public volatile boolean controlSent = false;

	public RecordListParam recordList = new RecordListParam();

	public FrameReassembler reassembler = new FrameReassembler();

	public int sequence;

	public RecordTask currentRecord;

	public Integer[] slotCommands = new Integer[9];

	public volatile boolean collecting;

	public boolean hasPendingData;

	public int retries;

	public CollectInfo sessionInfo = new CollectInfo();

	public BlockingQueue<RecordTask> recordQueue = new LinkedBlockingQueue<RecordTask>();

	public BlockingQueue<ResponseEntry> packetQueue = new LinkedBlockingQueue<ResponseEntry>();


	/**
	 * Constructor
	 *
	 * @param dev USB device
	 * @param usbInterface Access
	 * @param connection connection
	 */
	public UsbCollector(UsbDevice dev, UsbInterface usbInterface, UsbDeviceConnection connection, CollectCallback cb, UsbTransport transport)
	{
		this.device = dev;
		this.listener = cb;
		this.usbInterface = usbInterface;
		this.transport = transport;
		this.connection = connection;
		// The serial keeps only the text before the first '/'. "ABC/12" gives "ABC", while a
		// string starting with '/' is kept whole because sep is 0.
		String serno = connection.getSerial();
		int sep = serno.indexOf('/');
		if(sep > 0) {
			serial = serno.substring(0, sep);
			String sn = serno.substring(sep + 1);
		} else {
			serial = serno;
		}
		// Create the IO endpoints
		int count = usbInterface.getEndpointCount();
		for (int i = 0; i < count; i++) {
			UsbEndpoint endpoint = usbInterface.getEndpoint(i);
			// An endpoint whose address has the USB_DIR_IN bit set is an input endpoint, and each
			// one gets its own reader. If there are several output endpoints, the last one becomes
			// the sender.
			if ((endpoint.getAddress() & UsbConstants.USB_DIR_IN) == UsbConstants.USB_DIR_IN) {
				CollectReader reader = new CollectReader(this, connection, endpoint);
				inputReaders.add(reader);
			} else {
				outEndpoint = new CommandSender(connection, endpoint);
			}
		}
		outEndpoint = outEndpoint;

		// Command slot table
		commandTable = new CommandSlots(10);

		// Create working thread
		Thread thread = new Thread(new CollectWorker(this));
		// Two threads start here: one runs CollectWorker and the other runs CollectQueueTask.
		thread.setName("EcgUsb");
		thread.start();

		thread = new Thread(new CollectQueueTask(this));
		thread.setName("EcgUsb packets");
		thread.start();
	}

    /**
     * Run collect loop
     */
    public static void runLoop(UsbCollector collector) throws InterruptedException
	{
    	// Wait for command slots to start
    	while(!collector.closed && !collector.commandTable.running) {
    		// Polls every 100 ms until the slot table reports running or the collector is closed.
    		Thread.sleep(100);
    	}

    	// Send initial commands
    	while(!collector.closed) {
    		if(!collector.controlSent) {
    			// The flag is set before sending, so this branch runs only once unless controlSent
    			// is cleared again.
    			collector.controlSent = true;
    	        // send clear usb slot (COMMAND_CONTROL_CLRAR_USB)
    			if(collector.commandTable != null) {
    				// addCommand returns null when no slot is free, and then nothing is sent. The
    				// slot number becomes the frame's sequence byte, which responses echo back so
    				// onPacket can look up the command.
    				Integer slot = collector.commandTable.addCommand(CommandType.OBROFEN_CMD_CONTROL);
    				if(slot != null) {
    					byte[] slotFree = { (byte) 2 };
    					collector.outEndpoint.sendFrame((byte) slot.intValue(), (byte) 3, slotFree);
    				}
    			}
    	        // send sync device info
    			if(collector.commandTable != null) {
    				Integer slot = collector.commandTable.addCommand(CommandType.OBROFEN_CMD_INFOMATION);
    				if(slot != null) {
    					collector.outEndpoint.sendFrame((byte) slot.intValue(), (byte) 5, null);
    				}
    			}
                // Waits a second after the initial commands before any record download starts.
                Thread.sleep(1000);
            } else {
            	// The 100 ms timeout makes the loop recheck closed while idle. currentRecord
            	// becomes null when the queue is empty.
            	collector.currentRecord = collector.recordQueue.poll(100, TimeUnit.MILLISECONDS);
            	RecordTask record = collector.currentRecord;
				if(record != null) {
					// Per-record reset: a fresh budget of 10 retries, the frame sequence, and a
					// slot table with no types in flight.
					collector.retries = 10;
					collector.sequence = 0;
					Arrays.fill(collector.slotCommands, null);
					// The queue is expected to hold DataHandler instances. Any other RecordTask
					// subclass fails this cast.
					UsbAdapter.RecordExtractorImpl.DataHandler task = (UsbAdapter.RecordExtractorImpl.DataHandler) record;
					task.extractor().setState(RecordExtractionState.Started);
					ObrofenEcg.getInstance().api.setRecordExtracting(task.extractor().recordInfo.getRecordId(), true);
					collector.collecting = true;
					// lastData tracks the type most recently requested, so a cancel sends the stop
					// for that request.
					RecordDataType lastData = RecordDataType.RECORD_DATA_ECG;
					boolean result = true;
					// Collect data
					if(result && record.hasCount(RecordDataType.RECORD_DATA_ANN)) {
						lastData = RecordDataType.RECORD_DATA_ANN;
						result = collector.collectData(lastData, record);
					}
					if(result && record.hasCount(RecordDataType.RECORD_DATA_ECG)) {
						lastData = RecordDataType.RECORD_DATA_ECG;
						result = collector.collectData(lastData, record);
					}
					// Extra leads for device id "13"
					if(result) {
						// Builds age from remark and sex when the device sent no age. Remark "R"
						// and sex "M" give "R_M_01".
						if(collector.sessionInfo.age == null && collector.sessionInfo.sex != null && collector.sessionInfo.remark != null) {
							collector.sessionInfo.age = collector.sessionInfo.remark + "_" + collector.sessionInfo.sex + "_01";
						}
						// Requires sessionInfo.deviceId to have been set by a device information
						// packet before the first download.
						if(collector.sessionInfo.deviceId.compareTo("13") == 0) {
							if(record.hasCount(RecordDataType.RECORD_DATA_ECG2)) {
								lastData = RecordDataType.RECORD_DATA_ECG2;
								result = collector.collectData(lastData, record);
							}
							if(result && record.hasCount(RecordDataType.RECORD_DATA_ECG3)) {
								lastData = RecordDataType.RECORD_DATA_ECG3;
								result = collector.collectData(lastData, record);
							}
						}
					}

					// Activity and acceleration data for record version 4
					if(result && record.info.version == 4) {
						if(record.hasCount(RecordDataType.RECORD_DATA_ACT)) {
							lastData = RecordDataType.RECORD_DATA_ACT;
							result = collector.collectData(lastData, record);
							// ACC is requested only after ACT succeeded and only when the record
							// has a positive pauseTime.
							if(result && record.info.pauseTime > 0 && record.hasCount(RecordDataType.RECORD_DATA_ACC)) {
								lastData = RecordDataType.RECORD_DATA_ACC;
								result = collector.collectData(lastData, record);
							}
						}
					}

					// Event data
					if(result) {
						if(record.hasCount(RecordDataType.RECORD_DATA_EVT)) {
							lastData = RecordDataType.RECORD_DATA_EVT;
							result = collector.collectData(lastData, record);
						}
					}

					// collecting is false here only if it was cleared during the download. That
					// case sends a stop for the last type and reports CANCELED ahead of any
					// success or failure result.
					if(!collector.collecting) {
						collector.sendStop(lastData);
						((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onCompletion(CollectResult.COLLECT_RESULT_CANCELED);
					} else {
						if(result) {
							((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onCompletion(CollectResult.COLLECT_RESULT_SUCCESS);
						} else {
							((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onCompletion(CollectResult.COLLECT_RESULT_FAILT);
						}
					}
					// Cleared so that the next record starts its own collection.
					collector.collecting = false;
				}
			}
    	}
	}


    /**
     * Sums the expected bytes across all wanted types: ECG is ecgLen bytes, ANN 8 bytes per entry
     * and EVT 32 per entry. For version 4, ACT adds 24 bytes per whole second and ACC adds 12
     * bytes per entry, with pauseTime entries per second. A 60000 ms record with pauseTime 25
     * expects 60 * 25 * 12 = 18000 ACC bytes.
     */
    public final int getExpectedBytes(RecordTask task)
	{
		RecordMeta meta = task.info;
		int total = 0;
		total += task.hasCount(RecordDataType.RECORD_DATA_ECG) ? meta.ecgLen : 0;
		total += task.hasCount(RecordDataType.RECORD_DATA_ANN) ? meta.annCount * 8 : 0;
		total += task.hasCount(RecordDataType.RECORD_DATA_EVT) ? meta.evtCount * 32 : 0;
		if(meta.version == 4) {
			total += task.hasCount(RecordDataType.RECORD_DATA_ACT) ? meta.duration / 1000 * 24 : 0;
			total += task.hasCount(RecordDataType.RECORD_DATA_ACC) && meta.pauseTime > 0 ? meta.duration / 1000 * meta.pauseTime * 12 : 0;
		}
		return total;
	}

    /**
     * Works in the same units as the counts: bytes for ECG and entries for the rest. With annCount
     * 100 and 40 received, 60 remain. Types without a case, such as ECG2 and ECG3, have a total of
     * 0, so their remainder is never positive.
     */
    public final int getRemaining(RecordTask record, RecordDataType type)
    {
	    RecordMeta meta = record.info;
        int total = 0;
        switch (type) {
	        case RECORD_DATA_ECG:
	        	total = meta.ecgLen;
		        break;
	        case RECORD_DATA_ANN:
		        total = meta.annCount;
		        break;
	        case RECORD_DATA_EVT:
		        total = meta.evtCount;
		        break;
	        case RECORD_DATA_ACT:
		        total = meta.duration / 1000;
		        break;
	        case RECORD_DATA_ACC:
		        total = meta.pauseTime * (meta.duration / 1000);
		        break;
	        default:
		        break;
        }

	    return total - record.getCount(type);
    }

    /**
     * Converts the received counts to bytes, with the same sizes as getExpectedBytes. ECG2 and
     * ECG3 counts are not included.
     */
    public final int getTotalSize(RecordTask record)
    {
    	return record.getCount(RecordDataType.RECORD_DATA_ECG)
			+ record.getCount(RecordDataType.RECORD_DATA_ANN) * 8
			+ record.getCount(RecordDataType.RECORD_DATA_EVT) * 32
			+ record.getCount(RecordDataType.RECORD_DATA_ACT) * 24
			+ record.getCount(RecordDataType.RECORD_DATA_ACC) * 12;
    }

    /**
     * Requests the rest of one type, from offset base for remain units. It then sleeps in
     * one-second steps until the count reaches the total, an end response clears hasPendingData,
     * or retries run out. Each accepted frame in onPacket resets retries to 10, so about ten
     * seconds without progress fails the type.
     */
    public final boolean collectData(RecordDataType type, RecordTask record) throws InterruptedException
	{
		if(!collecting) {
			// Not collecting always yields false here.
			return controlSent && collecting;
		}

		int base = record.getCount(type);
		int remain = getRemaining(record, type);
		if(remain > 0) {
			hasPendingData = true;
			// ECG progress is in bytes, but its frame numbers advance by two thirds of the payload
			// length. Base 300 bytes therefore expects frame index 200, matching the step onPacket
			// adds per frame.
			reassembler.nextIndex = type == RecordDataType.RECORD_DATA_ECG ? base * 2 / 3 : base;
			int recordId = record.info.localRecordId;
			Integer slot;
			if(commandTable == null) {
				slot = null;
			} else {
				slot = commandTable.addCommand(CommandType.OBROFEN_CMD_RECORDDATA);
				if(slot != null) {
					// record id, data type, start offset and count
					byte[] data = new byte[10];
					// Payload layout: the low byte of the record id, the type ordinal, then base
					// and remain as 4-byte big-endian ints at offsets 2 and 6.
					data[0] = (byte) recordId;
					data[1] = (byte) type.ordinal();
					ByteUtil.writeIntBigEndian(base, data, 2);
					ByteUtil.writeIntBigEndian(remain, data, 6);
					outEndpoint.sendFrame((byte) slot.intValue(), (byte) 7, data);
				}
			}
			// Stored per type so onPacket can map incoming frames back to a type. A null slot
			// means frames for this type are ignored.
			slotCommands[type.ordinal()] = slot;
			int total = getTotalSize(record);
			while(controlSent && collecting && hasPendingData && getRemaining(record, type) > 0) {
				total = getTotalSize(record);
				int expected = getExpectedBytes(record);
				expected = getExpectedBytes(record);
				total = getTotalSize(record);
				String tag = UsbAdapter.TAG;
				// Pre-decrement: starting from 10 with no progress, the stop is sent on the tenth
				// pass.
				if(--retries <= 0) {
					sendStop(type);
					return false;
				}
				Thread.sleep(1000);
			}
		}
		// The result reflects only whether collection is still active. Leaving the loop because
		// hasPendingData was cleared still returns true even if data is missing.
		return controlSent && collecting;
	}

    /**
     * The payload is the slot number of the data request to stop. Nothing is sent if that type has
     * no slot, either because it was never requested or because SlotReleaseListener cleared it.
     */
    public final void sendStop(RecordDataType lastData)
    {
		if(slotCommands[lastData.ordinal()] != null) {
			byte[] data = new byte[] { (byte) slotCommands[lastData.ordinal()].intValue() };
			if(commandTable != null) {
				Integer slot = commandTable.addCommand(CommandType.OBROFEN_CMD_STOP);
				if(slot != null) {
					outEndpoint.sendFrame((byte) slot.intValue(), (byte) 4, data);
				}
			}
		}
	}

    public final void notifySessionReady()
    {
    	// Reports only once deviceId, version, sex and remark are all set. Each later field packet
    	// that arrives reports again.
    	if(sessionInfo.deviceId != null && sessionInfo.version != null && sessionInfo.sex != null && sessionInfo.remark != null) {
    		if(sessionInfo.age == null) {
    			sessionInfo.age = sessionInfo.remark + "_" + sessionInfo.sex + "_01";
    		}
    		((UsbAdapter.DeviceCallback) listener).onDeviceInfo(this, sessionInfo);
    	}
    }

	/**
	 * Dispatches on packet.type. A null type carries data whose meaning depends on the command
	 * stored for the packet's slot. CMD_RESPOND_LARGE carries the record count, and any other type
	 * updates the slot state and attaches a release callback.
	 */
	public static void onPacket(UsbCollector collector, ResponseEntry packet) {
		ResponseType type = packet.type;
		if (type == null) {
			// Cases are CommandType ordinals of the command stored for the echoed slot number.
			switch (collector.commandTable.getCommand(packet.sequence).ordinal()) {
				case 5: {	// device version information
					byte[] data = packet.data;
					VersionType[] versionTypes = VersionType.values();
					// For version answers, packet.length selects the VersionType rather than
					// giving a byte count, and an index out of range is ignored.
					if (data == null || data.length < 1 || packet.length < 0 || packet.length >= versionTypes.length) {
						break;
					}
					// Drops the last data byte and casts each remaining byte straight to a char,
					// so only ASCII bytes come through unchanged.
					char[] ch = new char[data.length - 1];
					for (int i = 0; i < ch.length; i++)
						ch[i] = (char) data[i];
					VersionType vertype = versionTypes[packet.length];
					switch (vertype.ordinal()) {
						case 1:
							collector.sessionInfo.deviceId = String.valueOf(ch);
							collector.notifySessionReady();
							break;
						case 2:
							collector.sessionInfo.version = String.valueOf(ch);
							collector.notifySessionReady();
							break;
						case 3:
							collector.sessionInfo.sex = String.valueOf(ch);
							collector.notifySessionReady();
							break;
						case 4:
							collector.sessionInfo.remark = String.valueOf(ch);
							collector.notifySessionReady();
							break;
						default:
							break;
					}
				}
				break;
				case 6: {	// record list
					byte[] data = packet.data;
					// The record list arrives as 77-byte entries, and any trailing partial entry
					// is ignored.
					int num = data.length / 77;
					ArrayList<RecordMeta> list = new ArrayList<RecordMeta>();
					for (int j = 0; j < num; j++) {
						list.add(new RecordMeta(data, j * 77, 4));
					}
					RecordListParam param = collector.recordList;
					param.records.addAll(list);
					// Completion needs a count from the CMD_RESPOND_LARGE branch. Entries and
					// count may arrive in either order, so both paths check.
					boolean finished = param.num > 0 && param.records.size() >= param.num;
					if (finished) {
						((UsbAdapter.DeviceCallback) collector.listener).onRecordList(collector, collector.recordList);
					}
				}
				break;
				case 7:        // answer data request
				{
					int slot = packet.sequence;
					// For data answers, packet.length carries the frame index, and
					// collector.sequence ends up holding the latest one.
					int frameIndex = packet.length;
					byte[] bytes = packet.data;

					// frame index counts 1..7 and wraps around
					if (collector.sequence == 7 && frameIndex == 1 || collector.sequence < 7 && collector.sequence + 1 == frameIndex) {
						collector.sequence = frameIndex;
					} else {
						collector.sequence = frameIndex;
					}

					// The index is a RecordDataType ordinal. The first type whose stored slot
					// matches this packet receives the frame.
					for (int i = 0; i < 9; i++) {
						if (collector.slotCommands[i] == null) {
							continue;
						}
						if (collector.slotCommands[i] != slot) {
							continue;
						}
						if (collector.currentRecord != null) {
							RecordDataType dataType = RecordDataType.values()[i];
							int frameNo;
							ByteBuffer buffer;
							switch (dataType) {
								case RECORD_DATA_ECG: {
									// ECG frames start with a 4-byte frame number, and the payload
									// follows it.
									if (bytes == null || bytes.length < 4) {
										break;
									}
									frameNo = ByteUtil.readInt(bytes, 0, 4);
									buffer = null;
									FrameReassembler reassembler = collector.reassembler;
									// An in-order frame is appended, then buffered frames that
									// follow it are drained from pending. From nextIndex 0, a
									// 300-byte payload moves to index 200, and a pending frame at
									// 200 is appended next. Out-of-order frames wait in pending.
									if (reassembler.nextIndex == frameNo) {
										// Append this frame and every buffered frame that follows it
										buffer = ByteBuffer.wrap(reassembler.buffer);
										if (bytes.length - 4 > buffer.remaining()) {
											// A frame too large for the buffer is dropped, and
											// nextIndex does not move.
											break;
										}
										buffer.put(bytes, 4, bytes.length - 4);
										int next = (bytes.length - 4) * 2 / 3 + frameNo;
										while (true) {
											byte[] frame = reassembler.pending.get(next);
											if (frame == null || frame.length < 4 || frame.length - 4 > buffer.remaining()) {
												reassembler.nextIndex = next;
												break;
											}
											buffer.put(frame, 4, frame.length - 4);
											reassembler.pending.remove(Integer.valueOf(next));
											next += (frame.length - 4) * 2 / 3;
										}
									} else {
										reassembler.pending.put(frameNo, bytes);
									}
									if (buffer != null) {
										int size = buffer.position();
										// ECG progress grows by bytes, and any accepted data
										// refills the retry budget.
										collector.currentRecord.addCount(dataType, size);
										((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onData(dataType, frameNo, buffer);
										collector.retries = 10;
									}
								}
								break;
								case RECORD_DATA_ANN:
									frameNo = ByteUtil.readInt(bytes, 0, 4);
									// The other types go through assemble with their entry size.
									// Progress grows by whole entries, namely position divided by
									// entry size.
									buffer = collector.reassembler.assemble(frameNo, 8, bytes);
									if (buffer != null) {
										int size = buffer.position() / 8;
										((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onData(dataType, frameNo, buffer);
										collector.currentRecord.addCount(dataType, size);
										collector.retries = 10;
									}
									break;
								case RECORD_DATA_EVT:
									frameNo = ByteUtil.readInt(bytes, 0, 4);
									buffer = collector.reassembler.assemble(frameNo, 32, bytes);
									if (buffer != null) {
										int size = buffer.position() / 32;
										((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onData(dataType, frameNo, buffer);
										collector.currentRecord.addCount(dataType, size);
										collector.retries = 10;
									}
									break;
								case RECORD_DATA_ACT:
									// Activity frames are only accepted for record version 4 and
									// above.
									if (collector.currentRecord.info.version < 4) {
										break;
									}
									frameNo = ByteUtil.readInt(bytes, 0, 4);
									buffer = collector.reassembler.assemble(frameNo, 24, bytes);
									if (buffer != null) {
										int size = buffer.position() / 24;
										((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onData(dataType, frameNo, buffer);
										collector.currentRecord.addCount(dataType, size);
										collector.retries = 10;
									}
									break;
								case RECORD_DATA_ACC:
									// Acceleration frames are ignored when the record has no
									// positive pauseTime.
									if (collector.currentRecord.info.pauseTime > 0) {
										frameNo = ByteUtil.readInt(bytes, 0, 4);
										buffer = collector.reassembler.assemble(frameNo, 12, bytes);
										if (buffer != null) {
											int size = buffer.position();
											((UsbAdapter.RecordExtractorImpl.DataHandler) collector.currentRecord).onData(dataType, frameNo, buffer);
											collector.currentRecord.addCount(dataType, size / 12);
											collector.retries = 10;
										}
									}
									break;
								default:
									break;
							}
						}
						break;
					}
				}
				break;
				default:
					break;
			}
		} else if (type == ResponseType.CMD_RESPOND_LARGE) {
			String slot = collector.commandTable.getCommand(packet.sequence).key;
			CommandType command = collector.commandTable.getCommand(packet.sequence);
			if (command == CommandType.OBROFEN_CMD_RECORDLIST) {
				byte[] data = packet.data;
				if (data != null && data.length == 3) {
					RecordListParam params = collector.recordList;
					// The count response is three unsigned bytes: count, start index and end
					// index. A count of 0, or all entries already received, reports the list at
					// once.
					params.num = data[0] & 0xFF;
					params.startIndex = data[1] & 0xFF;
					params.endIndex = data[2] & 0xFF;
					boolean finished = params.records.size() >= params.num;
					if (collector.recordList.num == 0 || finished) {
						((UsbAdapter.DeviceCallback) collector.listener).onRecordList(collector, collector.recordList);
					}
				}
			}
			CommandSlots commandTable = collector.commandTable;
			int sequence = packet.sequence;
			// Only slots 0..31 are looked up. A slot with no callback attached yet is marked
			// suspended.
			if (sequence >= 0 && sequence < 32) {
				CommandSlot commandSlot = commandTable.slots.get(sequence);
				if (commandSlot.callback == null) {
					commandSlot.suspended = true;
				}
			}
		} else {
			if (collector.commandTable.getCommand(packet.sequence) == CommandType.OBROFEN_CMD_RECORDDATA) {
				// Any end or other response to a data request clears hasPendingData, which ends
				// collectData's wait loop.
				collector.hasPendingData = false;
			}
			CommandCallback callback;
			// An end response for a record list, an end for other commands, and any other type
			// each pass a different state code.
			if (packet.type == ResponseType.CMD_RESPOND_END) {
				String slot = collector.commandTable.getCommand(packet.sequence).key;
				if (collector.commandTable.getCommand(packet.sequence) == CommandType.OBROFEN_CMD_RECORDLIST) {
					collector.commandTable.updateSlot(packet.sequence, 2);
				} else {
					collector.commandTable.updateSlot(packet.sequence, 3);
				}
			} else {
				collector.commandTable.updateSlot(packet.sequence, 1);
			}
			int sequence = packet.sequence;
			// Data-request slots get SlotReleaseListener, which clears the per-type slot entry.
			// Record-list slots get RecordListListener, which reports a null list if no count was
			// stored.
			if (collector.commandTable.getCommand(sequence) == CommandType.OBROFEN_CMD_RECORDDATA) {
				CommandSlots commandTable = collector.commandTable;
				callback = new SlotReleaseListener(collector);
				if (sequence >= 0 && sequence < 32) {
					commandTable.slots.get(sequence).callback = callback;
				}
			} else if (collector.commandTable.getCommand(packet.sequence) == CommandType.OBROFEN_CMD_RECORDLIST) {
				CommandSlots commandTable = collector.commandTable;
				callback = new RecordListListener(collector);
				if (sequence >= 0 && sequence < 32) {
					commandTable.slots.get(sequence).callback = callback;
				}
			}
		}
	}
}
