/*
 * Reads a QR code through the Camera API. onResume opens the camera and feeds preview frames to
 * onPreviewFrame, and onPause releases it. A successful decode sets RESULT_OK with the text and
 * finishes. If the camera fails to open, the screen closes without a result.
 */
package com.by.yuquan.app.base.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;

import com.by.yuquan.app.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a QR code with the back camera: each preview frame is decoded with zxing, and the first
 * code read is returned as extra "codedContent".
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback {

    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture_layout);
        findViewById(R.id.capture_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
            // A texture with no view gives the camera a preview target, so frames arrive without
            // being drawn on screen.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Clearing the callback before releasing the camera stops frames from reaching
            // onPreviewFrame once the camera is gone.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // Only the luminance plane of the frame is read, over the whole frame and unflipped.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            setResult(RESULT_OK, new Intent().putExtra("codedContent", result.getText()));
            finish();
        } catch (Exception e) {
            // A frame with no readable code throws; the reader is reset so the next frame starts
            // afresh.
            reader.reset();
        }
    }
}
