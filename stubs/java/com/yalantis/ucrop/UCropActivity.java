// Stands in for uCrop (com.yalantis.ucrop, PictureSelector's fork; not on Maven Central): shows the image (through the
// UCropImageEngine) with Cancel / Done; Done cuts the largest centred area of the requested aspect ratio
// (the whole image when none is set) and writes it as JPEG to the output Uri (or the output dir), then
// returns RESULT_OK with EXTRA_OUTPUT_URI and the size extras.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop, this screen has no pan, zoom, rotate or crop frame. The image is only shown, and
 * the cut area is fixed by the requested ratio, with the image centred.
 */
public class UCropActivity extends Activity {
    private Uri input;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image);
        if (UCrop.imageEngine != null && input != null) {
            UCrop.imageEngine.loadImage(this, input.toString(), image);
        }
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> crop());
        bar.addView(cancel);
        bar.addView(done);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private void crop() {
        Intent intent = getIntent();
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("cannot decode " + input);
            }
            int w = source.getWidth();
            int h = source.getHeight();
            // Ratios of zero or less keep the whole image. Worked example: a 4000x3000 image at
            // 1:1 has a source ratio of 1.33, which is above 1, so w becomes 3000, and then x is
            // 500 and y is 0.
            if (ratioX > 0 && ratioY > 0) {
                float ratio = ratioX / ratioY;
                if (w / (float) h > ratio) {
                    w = Math.round(h * ratio);
                } else {
                    h = Math.round(w / ratio);
                }
            }
            int x = (source.getWidth() - w) / 2;
            int y = (source.getHeight() - h) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);
            Uri target = output;
            String dir = intent.getStringExtra(UCrop.EXTRA_CROP_OUTPUT_DIR);
            if (target == null) {
                File folder = dir != null ? new File(dir) : getCacheDir();
                folder.mkdirs();
                target = Uri.fromFile(new File(folder, "CROP_" + System.currentTimeMillis() + ".jpg"));
            }
            try (OutputStream out = getContentResolver().openOutputStream(target)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, target)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, w / (float) h)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, w)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, h)
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, y));
        } catch (IOException | RuntimeException e) {
            // Unlike uCrop, which reports a failure with its own error result code and a Throwable
            // extra, a decode or write failure here gives RESULT_CANCELED with no data.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
