/*
 * Breaks a bitmap into a grid of colored circles that shrink to nothing as the animator runs from
 * 0 to 1 over 500 ms. The constructor samples the bitmap into particles and then recycles it, so
 * the caller must not use that bitmap afterwards. Each animation frame invalidates the badge view,
 * whose drawing is expected to call draw to paint every particle. Once the view is collected or
 * hidden, the animator cancels itself, and when it ends it calls reset on the view.
 */
package app.badge.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.media.hvfp.mall.widget.badge.QBadgeView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class ShatterAnimator extends ValueAnimator {

    /**
     * Held weakly so a running animation does not keep the view alive.
     */
    public WeakReference<QBadgeView> badgeViewRef;
    public Particle[][] particles;

    public ShatterAnimator(Bitmap bitmap, PointF viewCenter, QBadgeView badgeView) {
        badgeViewRef = new WeakReference<>(badgeView);

        setFloatValues(0f, 1f);
        setDuration(500);

        particles = buildParticles(bitmap, viewCenter);

        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                View view = badgeViewRef.get();
                // Cancelling also ends the animator, so the end listener's reset runs on this path
                // too.
                if (view != null && view.isShown())
                    view.invalidate();
                else
                    cancel();
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                QBadgeView view = badgeViewRef.get();
                if (view != null)
                    view.reset();
            }
        });

    }

    public void draw(Canvas canvas) {
        for (int m = 0; m < particles.length; m++) {
            for (int n = 0; n < particles[m].length; n++) {
                // The fraction runs 0 to 1, so each radius shrinks linearly to zero; every call
                // also moves each particle, so positions drift from frame to frame.
                particles[m][n].drawFrame(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    public final Particle[][] buildParticles(Bitmap bitmap, PointF center) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float pieceCount = 6f;
        // A 60×30 bitmap gives 5 px pieces and a grid of 6 rows by 12 columns, each colored by the
        // top-left pixel of its cell.
        float pieceSize = Math.min(width, height) / pieceCount;

        // These offsets align the grid's top-left corner so that the bitmap's area is centered on
        // the given point.
        float pieceOffsetX = center.x - bitmap.getWidth() / 2f;
        float pieceOffsetY = center.y - bitmap.getHeight() / 2f;

        Particle[][] particles = new Particle[(int) (height / pieceSize)]
                [(int) (width / pieceSize)];
        for (int m = 0; m < particles.length; m++) {
            for (int n = 0; n < particles[m].length; n++) {
                Particle particle = new Particle();
                particle.color = bitmap.getPixel((int) (n * pieceSize), (int) (m * pieceSize));
                particle.posX = n * pieceSize + pieceOffsetX;
                particle.posY = m * pieceSize + pieceOffsetY;
                particle.radius = pieceSize;
                particle.spread = Math.max(width, height);
                particles[m][n] = particle;
            }
        }
        // Recycling frees the pixels; the particles keep only sampled colors, so nothing reads
        // this bitmap afterwards.
        bitmap.recycle();
        return particles;
    }

    public class Particle {

        public int color;
        public float posX; //x coordinate of this peace.
        public float posY; //y coordinate of this peace.
        public float radius;
        public int spread;

        /**
         * Each particle owns its own Paint and Random.
         */
        public Paint paint;
        public Random random;

        public Particle() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void drawFrame(float percent, Canvas canvas) {
            paint.setColor(color);
            // Per axis and per frame the jitter is under 5% of spread, since nextInt stays below
            // spread and the other factor lies in [-0.5, 0.5).
            posX += random.nextInt(spread) * 0.1f * (random.nextFloat() - 0.5f);
            posY += random.nextInt(spread) * 0.1f * (random.nextFloat() - 0.5f);
            canvas.drawCircle(posX, posY, radius - radius * percent, paint);
        }
    }
}
