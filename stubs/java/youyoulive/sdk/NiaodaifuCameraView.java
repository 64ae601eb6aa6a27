// Stand-in for the urine analyser SDK's camera view.
package youyoulive.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class NiaodaifuCameraView extends CameraBridgeViewBase {
    public NiaodaifuCameraView(Context context) {
        super(context);
    }

    public NiaodaifuCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNiaodaifuCameraViewListener(CvCameraViewListener2 listener) {
        this.listener = listener;
    }
}
