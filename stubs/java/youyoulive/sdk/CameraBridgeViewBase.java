// Stand-in for the urine analyser SDK's camera view base. There is no camera here: frames reach it through
// deliverFrame (from a camera or a test) while it is enabled and are handed to the listener.
package youyoulive.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.niaodaifu.core.Mat;

public abstract class CameraBridgeViewBase extends FrameLayout {
    public interface CvCameraViewFrame {
        Mat rgba();
    }

    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(CvCameraViewFrame inputFrame);
    }

    protected CvCameraViewListener2 listener;
    private boolean enabled, previewing;
    private int cameraIndex = -1, exposure;

    public CameraBridgeViewBase(Context context) {
        super(context);
    }

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraIndex(int index) {
        cameraIndex = index;
    }

    public int getMaxExposureCompensation() {
        return 12;
    }

    public void setExposureCompensation(int value) {
        exposure = Math.max(-12, Math.min(12, value));
    }

    public void enableView() {
        if (enabled) return;
        enabled = previewing = true;
        if (listener != null) listener.onCameraViewStarted(getWidth() > 0 ? getWidth() : 1080, getHeight() > 0 ? getHeight() : 1920);
    }

    /** Stops handing frames on, leaving the camera enabled. */
    public void stopPreview() {
        previewing = false;
    }

    public void disableView() {
        if (!enabled) return;
        enabled = previewing = false;
        if (listener != null) listener.onCameraViewStopped();
    }

    public Mat deliverFrame(final Mat rgba) {
        if (!previewing || listener == null) return null;
        return listener.onCameraFrame(() -> rgba);
    }
}
