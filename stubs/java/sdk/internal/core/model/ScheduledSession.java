// Stand-in for the ECG SDK internals (sdk.internal.core.model): a recording session scheduled on a device.
package sdk.internal.core.model;

public class ScheduledSession {
    public final String userId;
    public final long startTime;
    public final int duration;

    public ScheduledSession(String userId, long startTime, int duration) {
        this.userId = userId;
        this.startTime = startTime;
        this.duration = duration;
    }
}
