/*
 * Builds byte frames for the device protocol. Each command is framed as 02 FD, an optional id
 * byte, command, length, data bytes, the checksum from CommandModel, then FD 02. The named
 * builders only choose hex strings for id, command, length and data; getCommand parses each one as
 * base 16 and narrows it to a byte.
 */
package com.ixrarel.doctor.common.blooth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommandFactory {
    public static final String HEAD_END_1 = "02";
    public static final String HEAD_END_2 = "FD";

    private static CommandFactory instance;
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yy MM dd HH mm ss");

    private CommandFactory() {
    }

    static {
        instance = new CommandFactory();
    }

    /**
     * Each string is read with Integer.valueOf(s, 16), so a non-hex string throws
     * NumberFormatException, and values above FF keep only their low 8 bits in the byte cast; e.g.
     * id null, cmd "20", length "01", data ["00"] gives 02 FD 20 01 00 check FD 02.
     */
    public static byte[] getCommand(CommandModel commandModel) {
        List<Integer> data = new ArrayList<>();
        data.add(Integer.valueOf(HEAD_END_1, 16));
        data.add(Integer.valueOf(HEAD_END_2, 16));
        // A null id drops the byte from the frame, while the checksum from CommandModel still
        // counts 00 in its place.
        if (commandModel.getId() != null) {
            data.add(Integer.valueOf(commandModel.getId(), 16));
        }
        data.add(Integer.valueOf(commandModel.getCmd(), 16));
        data.add(Integer.valueOf(commandModel.getLength(), 16));
        for (String i : commandModel.getDatas()) {
            data.add(Integer.valueOf(i, 16));
        }
        data.add(Integer.valueOf(commandModel.getCheck(), 16));
        data.add(Integer.valueOf(HEAD_END_2, 16));
        data.add(Integer.valueOf(HEAD_END_1, 16));
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            bytes[i] = (byte) data.get(i).intValue();
        }
        return bytes;
    }

    /**
     * 得到系统当前时间的命令
     *
     * @return
     */
    public static byte[] getCurrentTimeCmd() {
        // Each two-digit decimal field is later parsed as hex, so a minute of 45 is sent as byte
        // 0x45; the six fields match the length "06".
        String currentDateString = FORMAT.format(new Date());
        List<String> dates = new ArrayList<>();
        for (String s : currentDateString.split(" ")) {
            dates.add(s);
        }
        return getCommand(new CommandModel(null, "A1", "06", dates));
    }


    public static byte[] getHandleIdQueryCmd() {
        List<String> dates = new ArrayList<>();
        dates.add("01");
        return getCommand(new CommandModel(null, "16", "01", dates));
    }

    public static byte[] getHandleIdQueryCmdOnPad() {
        List<String> dates = new ArrayList<>();
        dates.add("00");
        return getCommand(new CommandModel("02", "16", "01", dates));
    }

    public static CommandFactory getInstance() {
        return instance;
    }

    public static byte[] getPadIdQueryCmd() {
        List<String> data = new ArrayList<>();
        data.add("01");
        return getCommand(new CommandModel("00", "07", "01", data));
    }

    public static byte[] getQueryHandleDataBackCmd() {
        List<String> data = new ArrayList<>();
        data.add("01");
        return getCommand(new CommandModel(null, "20", "01", data));
    }

    public static byte[] getQueryHandleDataCmd() {
        List<String> data = new ArrayList<>();
        data.add("00");
        return getCommand(new CommandModel(null, "20", "01", data));
    }
}
