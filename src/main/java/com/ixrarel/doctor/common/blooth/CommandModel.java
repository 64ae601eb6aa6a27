/*
 * Holds one command's fields as hex strings and computes its checksum at construction, so
 * getCommand can frame it directly. The list constructor takes the length as given. The Integer
 * and Long constructors split the number's hex digits into byte strings and derive the length from
 * their count. The setters do not recompute check.
 */
package com.ixrarel.doctor.common.blooth;

import com.ixrarel.doctor.utils.Crc8Util;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CommandModel {
    private String id;
    private String cmd;
    private String length;
    private List<String> datas;
    private String check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public CommandModel(String id, String cmd, String length, List<String> datas) {
        this.id = id;
        this.cmd = cmd;
        this.length = length;
        this.datas = datas;
        initCheck();
    }

    public CommandModel(String id, String cmd, Integer datas) {
        this.id = id;
        this.cmd = cmd;
        tranceDatas(datas);
        // Length is the byte count in hex without padding; two bytes give "2", which parses the
        // same as "02".
        this.length = Integer.toHexString(this.datas.size());
        initCheck();
    }

    public CommandModel(String id, String cmd, Long datas) {
        this.id = id;
        this.cmd = cmd;
        tranceDatas(datas);
        this.length = Integer.toHexString(this.datas.size());
        initCheck();
    }

    private void initCheck() {
        List<Integer> integers = new ArrayList<>();
        // An empty or null id counts as 00, so the CRC covers id, cmd, length and then every data
        // byte, in that order.
        if (TextUtils.isEmpty(id)) {
            integers.add(Integer.valueOf("00",16));
        } else {
            integers.add(Integer.valueOf(id, 16));
        }
        integers.add(Integer.valueOf(cmd, 16));
        integers.add(Integer.valueOf(length, 16));
        for (String i : datas) {
            integers.add(Integer.valueOf(i, 16));
        }
        int checksum = Crc8Util.getInstance().compute(integers.toArray(new Integer[integers.size()]));
        // toHexString gives lowercase digits without padding, e.g. 10 becomes "a"; parsing it back
        // with radix 16 gives the same value.
        check = Integer.toHexString(checksum);
    }

    private void tranceDatas(Long datas) {
        char[] chars = Long.toHexString(datas).toCharArray();
        tranceDatas(chars);
    }


    private void tranceDatas(Integer datas) {
        char[] chars = Integer.toHexString(datas).toCharArray();
        tranceDatas(chars);
    }

    // 将十六进制字符两两拼接成一个字节字符串
    private void tranceDatas(char[] chars) {
        // An odd digit count gets a leading zero: 0x1A3 gives "1a3", padded to "01a3", which the
        // loop turns into ["01", "a3"].
        if (chars.length % 2 != 0) {
            chars = ("0" + new String(chars)).toCharArray();
        }
        datas = new ArrayList<>();
        // The index advances twice per pass through the ++i below, taking one pair of digits each
        // time.
        for (int i = 0; i < chars.length - 1; i++) {
            String columa = chars[i] + "" + chars[++i];
            datas.add(columa);
        }
    }
}
