// Stand-in for the urine analyser SDK's countdown of the best reading time.
package youyoulive.sdk;

import android.os.CountDownTimer;

public abstract class ScanCountDownTimer {
    private final CountDownTimer timer;

    public ScanCountDownTimer(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                ScanCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                ScanCountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final void start() {
        timer.start();
    }

    public final void cancel() {
        timer.cancel();
    }
}
