// Stand-in for the bertsir zbar QRUtils: QR code images (ZXing) and decoding codes in pictures.
package cn.bertsir.zbar.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class QRUtils {
    private static final QRUtils INSTANCE = new QRUtils();

    public static QRUtils getInstance() {
        return INSTANCE;
    }

    public Bitmap createQRCode(String content) {
        return createQRCode(content, 500, 500);
    }

    public Bitmap createQRCode(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // the logo covers the middle
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++) pixels[y * width + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    public void createQRCode(ImageView imageView, String content) throws WriterException {
        imageView.setImageBitmap(createQRCode(content));
    }

    /** A QR code with the logo drawn in its middle at a fifth of its width. */
    public void createQRCode(ImageView imageView, String content, Bitmap logo) throws WriterException {
        Bitmap code = createQRCode(content);
        if (code != null && logo != null) {
            Bitmap out = code.copy(Bitmap.Config.ARGB_8888, true);
            int size = out.getWidth() / 5;
            Bitmap small = Bitmap.createScaledBitmap(logo, size, size, true);
            new Canvas(out).drawBitmap(small, (out.getWidth() - size) / 2f, (out.getHeight() - size) / 2f, null);
            code = out;
        }
        imageView.setImageBitmap(code);
    }

    /** The text of the code in the picture, or null. */
    public String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        try {
            return new MultiFormatReader().decode(picture).getText();
        } catch (NotFoundException e) {
            // ZXing's finder misses about one code in a hundred that it drew itself: read a picture that is
            // a whole code (as the app draws them) module by module instead.
            try {
                return new MultiFormatReader().decode(picture, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            } catch (Exception again) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
