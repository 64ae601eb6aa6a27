/*
 * Decodes one record header from info at offset, with the byte layout chosen by version. Versions
 * 3 and 4 carry the full layout, including user profile bytes and a TLV extension parsed by
 * InfoTlvParser; version 4 adds activity fields from offset+69. Version 2 has a two-byte stop
 * reason. Any other version number is read as version 1, which has no millisecond field and zeroes
 * every profile field.
 */
package app.ecg.usb;

import app.ecg.protocol.ByteUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class RecordMeta {
    public final int version;
    public final int localRecordId;
    public final String recordId;
    public final UUID userId;
    public final long startTime;
    public final String startTimeString;
    public int stopReason;
    public int duration;
    public int ecgLen;
    public int annCount;
    public int evtCount;
    public final int age;
    public final int weight;
    public final int height;

    public int pauseTime;
    public int actDataType;
    public int steps;
    public int energy;
    public Sex gender = Sex.MALE;
    public final InfoTlvParser recordExtend;

    /**
     * Maps the pause byte of a version 3 or 4 header to pauseTime: index 0, 1 and 2 give 0, 20 and
     * 50, and any larger index gives 0.
     */
    public static final int[] STOP_DURATIONS = new int[]{0, 20, 50};

    public RecordMeta(byte[] info, int offset, int version) {
        int intervalMinute;
        if (version == 3 || version == 4) {
//            本地记录ID(1)+UUID(16)+记录ID[UTC(4)+毫秒(2)]+停止原因(1)+停止时间(1---->pauseTime 0,20,50)+...
            localRecordId = info[offset] & 0xff;
            userId = ByteUtil.bytesToUuid(info, offset + 1);
            // Start time is 4 bytes of seconds times 1000, plus 2 bytes of milliseconds, plus
            // 946684800000, the Unix millisecond value of 2000-01-01 00:00 UTC. For example,
            // seconds 10 and millis 250 give 946684810250.
            startTime = ByteUtil.readLong(info, offset + 17, 4) * 1000
                    + ByteUtil.readLong(info, offset + 21, 2)
                    + 946684800000L;
            // SimpleDateFormat uses the default time zone, so startTimeString follows the phone's
            // setting while startTime does not.
            startTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            stopReason = info[offset + 23] & 0xff;
            intervalMinute = info[offset + 24] & 0xff;
            if ( intervalMinute < STOP_DURATIONS.length ) {
                pauseTime = STOP_DURATIONS[intervalMinute];
            } else {
                pauseTime = 0;
            }
            duration = ByteUtil.readInt(info, offset + 25, 4);
            ecgLen = ByteUtil.readInt(info, offset + 29, 4);
            annCount = ByteUtil.readInt(info, offset + 33, 4);
            evtCount = ByteUtil.readInt(info, offset + 37, 4);
            // The id is the hex of the 16 UUID bytes followed by the hex of the 8-byte start time,
            // so it depends on user and start time, not on localRecordId.
            recordId = ByteUtil.toHex(ByteUtil.uuidToBytes(userId)) + ByteUtil.toHex(ByteUtil.longToBytes(startTime));
            // Only bit 0 of this byte is read. If it is set, gender is FEMALE; if clear, the MALE
            // default stays.
            if ((info[offset + 41] & 0x01) == 1) {
                gender = Sex.FEMALE;
            }
            age = info[offset + 42] & 0xff;
            height = info[offset + 43] & 0xff;
            weight = info[offset + 44] & 0xff;
            recordExtend = new InfoTlvParser(info, offset + 45);
            if (version == 3) {
                this.version = 3;
                actDataType = 0;
                steps = 0;
                energy = 0;
            } else {
                this.version = 4;
                // Version 4 adds a type byte, a 3-byte step count and a 4-byte energy value;
                // version 3 leaves all three at 0.
                actDataType = info[offset + 69] & 0xff;
                steps = ByteUtil.readInt(info, offset + 70, 3);
                energy = ByteUtil.readInt(info, offset + 73, 4);
            }

        } else if (version == 2) {
            this.version = 2;
            localRecordId = info[offset] & 0xff;
            userId = ByteUtil.bytesToUuid(info, offset + 1);
            startTime = ByteUtil.readLong(info, offset + 17, 4) * 1000
                    + ByteUtil.readLong(info, offset + 21, 2)
                    + 946684800000L;
            startTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            // Version 2 reads offsets 23 and 24 as one 2-byte stop reason, where versions 3 and 4
            // split them into a stop reason and a pause index.
            stopReason = ByteUtil.readInt(info, offset + 23, 2);
            duration = ByteUtil.readInt(info, offset + 25, 4);
            ecgLen = ByteUtil.readInt(info, offset + 29, 4);
            annCount = ByteUtil.readInt(info, offset + 33, 4);
            evtCount = ByteUtil.readInt(info, offset + 37, 4);
            recordId = ByteUtil.toHex(ByteUtil.uuidToBytes(userId)) + ByteUtil.toHex(ByteUtil.longToBytes(startTime));
            age = 0;
            weight = 0;
            height = 0;
            pauseTime = 0;
            actDataType = 0;
            steps = 0;
            energy = 0;
            recordExtend = new InfoTlvParser();
        } else {
            // Any version other than 2, 3 or 4 ends up here and is stored as 1.
            this.version = 1;
            localRecordId = info[offset] & 0xff;
            userId = ByteUtil.bytesToUuid(info, offset + 1);
            // There is no millisecond field, so startTime is whole seconds. Every later field sits
            // 4 bytes earlier than in version 2; for example, duration is at offset+21 instead of
            // offset+25.
            startTime = ByteUtil.readLong(info, offset + 17, 4) * 1000 + 946684800000L;
            startTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
            stopReason = 0xff;
            duration = ByteUtil.readInt(info, offset + 21, 4);
            ecgLen = ByteUtil.readInt(info, offset + 25, 4);
            annCount = ByteUtil.readInt(info, offset + 29, 4);
            evtCount = ByteUtil.readInt(info, offset + 33, 4);
            recordId = ByteUtil.toHex(ByteUtil.uuidToBytes(userId)) + ByteUtil.toHex(ByteUtil.longToBytes(startTime));
            age = 0;
            weight = 0;
            height = 0;
            pauseTime = 0;
            actDataType = 0;
            steps = 0;
            energy = 0;
            recordExtend = new InfoTlvParser();
        }
    }

    @Override
    public String toString() {
        return "RecordMeta{" +
                "version=" + version +
                ", localRecordId=" + localRecordId +
                ", recordId='" + recordId + '\'' +
                ", userId=" + userId +
                ", startTime=" + startTime +
                ", startTimeString='" + startTimeString + '\'' +
                ", stopReason=" + stopReason +
                ", duration=" + duration +
                ", ecgLen=" + ecgLen +
                ", annCount=" + annCount +
                ", evtCount=" + evtCount +
                ", age=" + age +
                ", wight=" + weight +
                ", hight=" + height +
                ", actDataType=" + actDataType +
                ", steps=" + steps +
                ", energy=" + energy +
                ", gender=" + gender +
                ", recordExtend=" + recordExtend +
                '}';
    }
}
