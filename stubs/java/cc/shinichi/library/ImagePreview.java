// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): the preview settings
// the app sets, kept on one shared instance; start() opens ImagePreviewActivity on them.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnCustomLayoutCallback;
import cc.shinichi.library.view.listener.OnOriginProgressListener;
import cc.shinichi.library.view.listener.OnPageFinishListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    /** The built-in progress layout: a circular bar with a percentage text (built in code). */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = -1;

    public enum LoadStrategy { Default, AlwaysOrigin, AlwaysThumb, NetworkAuto, Auto }

    public enum LongPicDisplayMode { Default, FillWidth }

    public static final ImagePreview instance = new ImagePreview();

    public static ImagePreview getInstance() {
        return instance;
    }

    private WeakReference<Context> context;
    public final List<ImageInfo> mediaInfoList = new ArrayList<>();
    public int index;
    public LoadStrategy loadStrategy = LoadStrategy.Default;
    public LongPicDisplayMode longPicDisplayMode = LongPicDisplayMode.Default;
    public String folderName = "";
    public int zoomTransitionDuration = 200;
    public boolean showErrorToast;
    public boolean enableClickClose = true;
    public boolean enableDragClose;
    public boolean enableUpDragClose;
    public boolean enableDragCloseIgnoreScale;
    public boolean showCloseButton;
    public boolean showDownButton;
    public boolean showIndicator = true;
    public int indicatorShapeResId;
    public int errorPlaceHolder;
    public OnBigImageClickListener bigImageClickListener;
    public OnBigImagePageChangeListener bigImagePageChangeListener;
    public OnPageFinishListener onPageFinishListener;
    public int progressLayoutId;
    public OnOriginProgressListener progressListener;
    public int previewLayoutResId;
    public OnCustomLayoutCallback customLayoutCallback;
    public WeakReference<Activity> previewActivity;

    public ImagePreview with(Context context) { this.context = new WeakReference<>(context); return this; }

    public ImagePreview setIndex(int index) { this.index = index; return this; }

    public ImagePreview setMediaInfoList(List<ImageInfo> list) {
        mediaInfoList.clear();
        mediaInfoList.addAll(list);
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy strategy) { loadStrategy = strategy; return this; }

    public ImagePreview setLongPicDisplayMode(LongPicDisplayMode mode) { longPicDisplayMode = mode; return this; }

    public ImagePreview setFolderName(String name) { folderName = name; return this; }

    public ImagePreview setZoomTransitionDuration(int ms) { zoomTransitionDuration = ms; return this; }

    public ImagePreview setShowErrorToast(boolean show) { showErrorToast = show; return this; }

    public ImagePreview setEnableClickClose(boolean enable) { enableClickClose = enable; return this; }

    public ImagePreview setEnableDragClose(boolean enable) { enableDragClose = enable; return this; }

    public ImagePreview setEnableUpDragClose(boolean enable) { enableUpDragClose = enable; return this; }

    public ImagePreview setEnableDragCloseIgnoreScale(boolean ignore) { enableDragCloseIgnoreScale = ignore; return this; }

    public ImagePreview setShowCloseButton(boolean show) { showCloseButton = show; return this; }

    public ImagePreview setShowDownButton(boolean show) { showDownButton = show; return this; }

    public ImagePreview setShowIndicator(boolean show) { showIndicator = show; return this; }

    public ImagePreview setIndicatorShapeResId(int resId) { indicatorShapeResId = resId; return this; }

    public ImagePreview setErrorPlaceHolder(int resId) { errorPlaceHolder = resId; return this; }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener l) { bigImageClickListener = l; return this; }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener l) { bigImagePageChangeListener = l; return this; }

    public ImagePreview setOnPageFinishListener(OnPageFinishListener l) { onPageFinishListener = l; return this; }

    public ImagePreview setProgressLayoutId(int layoutId, OnOriginProgressListener l) {
        progressLayoutId = layoutId;
        progressListener = l;
        return this;
    }

    public ImagePreview setPreviewLayoutResId(int layoutResId, OnCustomLayoutCallback callback) {
        previewLayoutResId = layoutResId;
        customLayoutCallback = callback;
        return this;
    }

    public void start() {
        Context c = context == null ? null : context.get();
        if (c == null) {
            throw new IllegalStateException("call with(context) first");
        }
        if (mediaInfoList.isEmpty()) {
            throw new IllegalStateException("no media to preview");
        }
        // An out-of-range index is clamped here (7 with three items becomes 2, -1 becomes 0),
        // while the library throws when the index is past the end of the list.
        index = Math.max(0, Math.min(index, mediaInfoList.size() - 1));
        Intent intent = new Intent(c, ImagePreviewActivity.class);
        // Any Context is accepted here, and one that is not an Activity gets a new task; the
        // library's start() throws unless the context is an Activity.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    public void finish() {
        Activity a = previewActivity == null ? null : previewActivity.get();
        if (a != null) {
            a.finish();
        }
    }

    /** Called when the preview screen goes away: the settings start over for the next preview. */
    public void reset() {
        ImagePreview fresh = new ImagePreview();
        mediaInfoList.clear();
        index = 0;
        loadStrategy = fresh.loadStrategy;
        longPicDisplayMode = fresh.longPicDisplayMode;
        showIndicator = fresh.showIndicator;
        enableClickClose = fresh.enableClickClose;
        indicatorShapeResId = 0;
        errorPlaceHolder = 0;
        bigImageClickListener = null;
        bigImagePageChangeListener = null;
        onPageFinishListener = null;
        progressLayoutId = 0;
        progressListener = null;
        previewLayoutResId = 0;
        customLayoutCallback = null;
        previewActivity = null;
        context = null;
    }
}
