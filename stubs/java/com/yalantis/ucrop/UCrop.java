// Stands in for uCrop (com.yalantis.ucrop, PictureSelector's fork; not on Maven Central): builds the crop request
// and starts UCropActivity for a result (needs an <activity> entry in the manifest).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * In this stub, of and withOptions only gather extras into one Bundle, and getIntent copies them
 * onto one reused Intent aimed at UCropActivity. start takes the Activity only as the Context for
 * that Intent; the Fragment receives the result.
 */
public class UCrop {
    public static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_CROP_TOTAL_DATA_SOURCE = EXTRA_PREFIX + ".CropTotalDataSource";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_CROP_OUTPUT_DIR = EXTRA_PREFIX + ".CropOutputDir";

    static UCropImageEngine imageEngine;

    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
        extras.putStringArrayList(EXTRA_CROP_TOTAL_DATA_SOURCE, dataSource);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public Intent getIntent(Context context) {
        intent.setClass(context, UCropActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(activity), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Options only fill a Bundle. Of its keys, UCropActivity in this stub reads only the aspect
     * ratio and the output folder, so hiding controls, free-style cropping, the circle layer,
     * skipped mime types, scale and colours change nothing, unlike uCrop, whose screen applies
     * them.
     */
    public static class Options {
        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() { return bundle; }

        public void setHideBottomControls(boolean hide) { bundle.putBoolean(EXTRA_PREFIX + ".HideBottomControls", hide); }

        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean(EXTRA_PREFIX + ".FreeStyleCrop", enabled); }

        public void setShowCropFrame(boolean show) { bundle.putBoolean(EXTRA_PREFIX + ".ShowCropFrame", show); }

        public void setShowCropGrid(boolean show) { bundle.putBoolean(EXTRA_PREFIX + ".ShowCropGrid", show); }

        public void setCircleDimmedLayer(boolean circle) { bundle.putBoolean(EXTRA_PREFIX + ".CircleDimmedLayer", circle); }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void setCropOutputPathDir(String dir) { bundle.putString(EXTRA_CROP_OUTPUT_DIR, dir); }

        public void isCropDragSmoothToCenter(boolean smooth) { bundle.putBoolean(EXTRA_PREFIX + ".CropDragSmoothToCenter", smooth); }

        public void setSkipCropMimeType(String... mimeTypes) {
            bundle.putStringArrayList(EXTRA_PREFIX + ".SkipCropMimeType", new ArrayList<>(java.util.Arrays.asList(mimeTypes)));
        }

        public void isForbidCropGifWebp(boolean forbid) { bundle.putBoolean(EXTRA_PREFIX + ".ForbidCropGifWebp", forbid); }

        public void isForbidSkipMultipleCrop(boolean forbid) { bundle.putBoolean(EXTRA_PREFIX + ".ForbidSkipCrop", forbid); }

        public void setMaxScaleMultiplier(float multiplier) { bundle.putFloat(EXTRA_PREFIX + ".MaxScaleMultiplier", multiplier); }

        public void isDarkStatusBarBlack(boolean black) { bundle.putBoolean(EXTRA_PREFIX + ".isDarkStatusBarBlack", black); }

        public void setStatusBarColor(int color) { bundle.putInt(EXTRA_PREFIX + ".StatusBarColor", color); }

        public void setToolbarColor(int color) { bundle.putInt(EXTRA_PREFIX + ".ToolbarColor", color); }

        public void setToolbarWidgetColor(int color) { bundle.putInt(EXTRA_PREFIX + ".UcropToolbarWidgetColor", color); }
    }
}
