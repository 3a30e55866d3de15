// Stands in for BigImageViewPager's preview screen (cc.shinichi.library; not on Maven Central): pages
// through ImagePreview's items (images and video thumbnails, loaded with Glide), with the custom layer,
// page indicator, progress layer, click-to-close and the listeners ImagePreview holds. No zoom, drag-close
// or download. Needs an <activity> entry in the manifest.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.R;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.bean.Type;

public class ImagePreviewActivity extends Activity {
    private ImagePreview preview;
    private List<ImageInfo> items;
    private TextView indicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = ImagePreview.getInstance();
        if (preview.mediaInfoList.isEmpty()) {
            finish();
            return;
        }
        preview.previewActivity = new WeakReference<>(this);
        items = new ArrayList<>(preview.mediaInfoList);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = null;
        View custom = null;
        if (preview.previewLayoutResId != 0) {
            custom = LayoutInflater.from(this).inflate(preview.previewLayoutResId, root, false);
            pager = findPager(custom);
            root.addView(custom);
        }
        if (pager == null) {
            pager = new HackyViewPager(this);
            root.addView(pager, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // showCloseButton and showDownButton are never read here, so no close or download button
        // is drawn, unlike the library, which adds them when they are set.
        if (preview.showIndicator && items.size() > 1) {
            indicator = new TextView(this);
            indicator.setTextColor(Color.WHITE);
            if (preview.indicatorShapeResId != 0) {
                indicator.setBackgroundResource(preview.indicatorShapeResId);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            root.addView(indicator, lp);
        }
        setContentView(root);
        if (custom != null && preview.customLayoutCallback != null) {
            preview.customLayoutCallback.onLayout(this, custom);
        }

        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (preview.bigImagePageChangeListener != null) {
                    preview.bigImagePageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndex(position);
                if (preview.bigImagePageChangeListener != null) {
                    preview.bigImagePageChangeListener.onPageSelected(position, items);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (preview.bigImagePageChangeListener != null) {
                    preview.bigImagePageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        pager.setCurrentItem(preview.index, false);
        showIndex(preview.index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (preview != null && preview.previewActivity != null && preview.previewActivity.get() == this) {
            if (preview.onPageFinishListener != null) {
                preview.onPageFinishListener.onFinish(this);
            }
            preview.reset();
        }
    }

    private void showIndex(int position) {
        if (indicator != null) {
            indicator.setText((position + 1) + " / " + items.size());
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View progressLayer(ViewGroup parent) {
        if (preview.progressListener == null || preview.progressLayoutId == 0) {
            return null;
        }
        if (preview.progressLayoutId != ImagePreview.PROGRESS_THEME_CIRCLE_TEXT) {
            return LayoutInflater.from(this).inflate(preview.progressLayoutId, parent, false);
        }
        FrameLayout layer = new FrameLayout(this);
        ProgressBar bar = new ProgressBar(this);
        bar.setId(R.id.sh_progress_view);
        bar.setMax(100);
        layer.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView text = new TextView(this);
        text.setId(R.id.sh_progress_text);
        text.setTextColor(Color.WHITE);
        layer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layer;
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageInfo info = items.get(position);
            FrameLayout page = new FrameLayout(ImagePreviewActivity.this);
            ImageView image = new ImageView(ImagePreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View progress = progressLayer(page);
            if (progress != null) {
                page.addView(progress);
                // Progress is reported only twice, as 0 when the page is built and 100 once Glide
                // has the image, with no steps in between; the library reports the download's
                // progress as it goes.
                preview.progressListener.progress(ImagePreviewActivity.this, progress, 0);
            }
            image.setOnClickListener(v -> {
                if (preview.bigImageClickListener != null) {
                    preview.bigImageClickListener.onClick(ImagePreviewActivity.this, v, position);
                }
                if (preview.enableClickClose) {
                    finish();
                }
            });
            // The origin URL is used whatever loadStrategy says, and the thumbnail only for a
            // video or a null origin; the library can show the thumbnail under its other
            // strategies, and it plays videos rather than showing only their thumbnail.
            String url = info.getType() == Type.VIDEO || info.getOriginUrl() == null ? info.getThumbnailUrl() : info.getOriginUrl();
            com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(ImagePreviewActivity.this).load(url);
            if (preview.errorPlaceHolder != 0) {
                request = request.error(preview.errorPlaceHolder);
            }
            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    done(progress);
                    if (preview.showErrorToast) {
                        Toast.makeText(ImagePreviewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    if (progress != null) {
                        preview.progressListener.progress(ImagePreviewActivity.this, progress, 100);
                    }
                    done(progress);
                    return false;
                }
            }).into(image);
            container.addView(page);
            return page;
        }

        private void done(View progress) {
            if (progress != null && preview.progressListener != null) {
                preview.progressListener.finish(ImagePreviewActivity.this, progress);
                progress.setVisibility(View.GONE);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
