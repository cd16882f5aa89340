// Replacement written for this project's local build: stands in for the unserved
// com.rbj.zxing.decode.QrcodeDecode. Shows the camera preview on the given SurfaceView, decodes QR
// codes from its frames with zxing and hands {"result": text} to handleDecode on the main thread.
// Without a usable camera it stays idle.
package com.rbj.zxing.decode;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The camera opens only when the activity is resumed and the surface exists, so it opens on
 * whichever of onResume and surfaceCreated comes second. It closes on pause or when the surface is
 * lost. A frame that arrives while the single worker thread is still decoding is dropped through
 * the volatile busy flag. A result found after onPause is discarded on the main thread.
 */
@SuppressWarnings("deprecation")
public abstract class QrcodeDecode implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Activity activity;
    private final SurfaceHolder holder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private int width, height;
    private boolean surfaceReady, resumed;
    private volatile boolean busy;

    /** The scan frame view is accepted for the caller's layout; whole preview frames are decoded. */
    public QrcodeDecode(Activity activity, SurfaceView preview, RelativeLayout cropView) {
        this.activity = activity;
        holder = preview.getHolder();
        holder.addCallback(this);
        Surface s = holder.getSurface();
        surfaceReady = s != null && s.isValid();
    }

    public abstract void handleDecode(Bundle bundle);

    public void onResume() {
        resumed = true;
        if (surfaceReady) open();
    }

    public void onPause() {
        resumed = false;
        close();
    }

    public void onDestroy() {
        onPause();
        holder.removeCallback(this);
        worker.shutdown();
    }

    private void open() {
        if (camera != null || Camera.getNumberOfCameras() == 0) return;
        try {
            camera = Camera.open(0);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360);
            Camera.Size size = camera.getParameters().getPreviewSize();
            width = size.width;
            height = size.height;
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.w("QrcodeDecode", "camera unavailable", e);
            close();
        }
    }

    private void close() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (busy || worker.isShutdown()) return;
        busy = true;
        int w = width, h = height;
        worker.execute(() -> {
            try {
                String text = reader.decode(new BinaryBitmap(new HybridBinarizer(
                                new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false))),
                        Collections.singletonMap(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
                main.post(() -> {
                    if (!resumed) return;
                    Bundle b = new Bundle();
                    b.putString("result", text);
                    handleDecode(b);
                });
            } catch (ReaderException | RuntimeException e) {
                // No code in this frame.
            } finally {
                busy = false;
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        surfaceReady = true;
        if (resumed) open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int w, int ht) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        surfaceReady = false;
        close();
    }
}
