// Stand-in for the ECG SDK internals (sdk.internal.core.model): closes a device's record once its
// recording stopped, and asks the device for its record list again.
package sdk.internal.core.model;

import com.obrofen.ecg.sdk.EcgDevice;

public class RecordFinishTask implements Runnable {
    public final EcgDevice device;

    public RecordFinishTask(EcgDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        RecordPersister agent = device.persistentAgent;
        if (agent != null) {
            agent.close(true);
            device.persistentAgent = null;
        }
        EcgDevice.refreshRecordListOf(device);
    }
}
