// Stand-in for the ECG SDK internal wave data (ecg.internal.wave.data): the annotations
// values[start..end) with their times (ms from the start) in positions.
package ecg.internal.wave.data;

public class AnnotationSlice {
    public final int[] values;
    public final int[] positions;
    public final int start;
    public final int end;

    public AnnotationSlice(int[] values, int[] positions, int start, int end) {
        this.values = values;
        this.positions = positions;
        this.start = start;
        this.end = end;
    }
}
