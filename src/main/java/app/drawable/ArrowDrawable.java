/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the paint inherited from
 * PaintDrawable. The outline is cached in arrowPath and rebuilt only when the bounds size differs
 * from lastWidth and lastHeight; both start at 0, so 0x0 bounds never build it and an empty path
 * is drawn.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.PaintDrawable;

public class ArrowDrawable extends PaintDrawable {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public final Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Rebuild the arrow path only when the bounds change
        if (this.lastWidth != width || this.lastHeight != height) {
            // Integer division: 225-wide bounds give a 30-pixel shaft, and 100-wide bounds give
            // 13.
            int lineWidth = (width * 30) / 225;
            float shaftWidth = lineWidth;
            // 0.70710677 is about 1/√2, so a 30 shaft gives a headOffset of about 21.2 and a
            // headDiagonal of about 42.4.
            float headOffset = 0.70710677f * shaftWidth;
            float headDiagonal = shaftWidth / 0.70710677f;
            Path path = this.arrowPath;
            path.reset();
            float right = width;
            float centerX = right / 2.0f;
            float bottom = height;
            // Starting at the bottom-centre tip, the outline runs to the left edge midpoint, up
            // the shaft and back down to the right edge midpoint.
            path.moveTo(centerX, bottom);
            float centerY = bottom / 2.0f;
            path.lineTo(0.0f, centerY);
            float wingY = centerY - headOffset;
            path.lineTo(headOffset, wingY);
            float halfShaft = shaftWidth / 2.0f;
            float shaftLeft = centerX - halfShaft;
            float shaftBottom = (height - headDiagonal) - halfShaft;
            path.lineTo(shaftLeft, shaftBottom);
            path.lineTo(shaftLeft, 0.0f);
            float shaftRight = centerX + halfShaft;
            path.lineTo(shaftRight, 0.0f);
            path.lineTo(shaftRight, shaftBottom);
            path.lineTo(right - headOffset, wingY);
            path.lineTo(right, centerY);
            path.close();
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.drawPath(this.arrowPath, mPaint);
    }
}
