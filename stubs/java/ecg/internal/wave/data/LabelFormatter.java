// Stand-in for the ECG SDK internal wave data (ecg.internal.wave.data): axis label formatting.
package ecg.internal.wave.data;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LabelFormatter {
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.US);

    /** Milliseconds as m:ss. */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    /** Writes value with the given decimals at the end of buf; returns how many chars it took. */
    public static int formatFloat(char[] buf, float value, int decimals) {
        String s = String.format(Locale.US, "%." + decimals + "f", value);
        int n = Math.min(s.length(), buf.length);
        s.getChars(s.length() - n, s.length(), buf, buf.length - n);
        return n;
    }
}
