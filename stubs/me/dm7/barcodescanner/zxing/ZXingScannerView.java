// Plain stand-in for the camera QR scanner view: there is no camera here, so it shows nothing and
// scans nothing. A scan result reaches the activity through its ResultHandler.handleResult.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import java.util.List;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormats(List<BarcodeFormat> formats) {
    }

    public void setAutoFocus(boolean state) {
    }

    public void setLaserColor(int laserColor) {
    }

    public void setMaskColor(int maskColor) {
    }

    public void setResultHandler(ResultHandler resultHandler) {
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
    }
}
