// Stand-in for the ECG SDK internal store (ecgcore.base.data.service): how much of a record is stored,
// in ECG samples, annotations and activity blocks.
package ecgcore.base.data.service;

public class Offsets {
    public int ecg;
    public int ann;
    public int act;

    public Offsets(int ecg, int ann, int act) {
        this.ecg = ecg;
        this.ann = ann;
        this.act = act;
    }
}
