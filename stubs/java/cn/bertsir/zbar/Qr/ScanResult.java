// Stand-in for the bertsir zbar ScanResult: the text read from a code.
package cn.bertsir.zbar.Qr;

import java.io.Serializable;

public class ScanResult implements Serializable {
    public static final int CODE_QR = 1, CODE_BAR = 2;
    private final String content;
    private final int type;

    public ScanResult(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
