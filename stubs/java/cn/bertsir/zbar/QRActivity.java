// Stand-in for the bertsir zbar QRActivity: the scanner screen base. Without a camera here, codes come from
// frames handed to onFrame (a camera or a test) or from a picture the user picks (localDecode).
package cn.bertsir.zbar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.utils.QRUtils;

import java.io.InputStream;

public abstract class QRActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 0x3a1;
    private boolean scanning = true, flash;
    private float zoom;

    protected abstract void onScanSuccess(ScanResult result);

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public void setFlash(boolean on) {
        flash = on;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /** A camera frame; a code found in it ends the scan. */
    public void onFrame(Bitmap frame) {
        if (!scanning) return;
        String text = QRUtils.getInstance().decode(frame);
        if (text != null) {
            scanning = false;
            onScanSuccess(new ScanResult(text, ScanResult.CODE_QR));
        }
    }

    public void localDecode() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            text = QRUtils.getInstance().decode(BitmapFactory.decodeStream(in));
        } catch (Exception ignored) {
        }
        if (text == null) Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        else onScanSuccess(new ScanResult(text, ScanResult.CODE_QR));
    }
}
