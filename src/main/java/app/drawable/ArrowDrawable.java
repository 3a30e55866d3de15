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
            // Shaft thickness is width*30/225 in integer math, so width 225 gives 30 and width 7
            // gives 0.
            int i = (width * 30) / 225;
            float f = i;
            // 0.70710677 is cos 45°, which offsets the head's 45° edges by the shaft thickness.
            float f2 = 0.70710677f * f;
            float f3 = f / 0.70710677f;
            Path path = this.arrowPath;
            path.reset();
            float f4 = width;
            float f5 = f4 / 2.0f;
            float f6 = height;
            // The tip sits at bottom centre, the head wings reach the sides at mid-height, and the
            // shaft runs up to the top.
            path.moveTo(f5, f6);
            float f7 = f6 / 2.0f;
            path.lineTo(0.0f, f7);
            float f8 = f7 - f2;
            path.lineTo(f2, f8);
            float f9 = f / 2.0f;
            float f10 = f5 - f9;
            float f11 = (height - f3) - f9;
            path.lineTo(f10, f11);
            path.lineTo(f10, 0.0f);
            float f12 = f5 + f9;
            path.lineTo(f12, 0.0f);
            path.lineTo(f12, f11);
            path.lineTo(f4 - f2, f8);
            path.lineTo(f4, f7);
            path.close();
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.drawPath(this.arrowPath, mPaint);
    }
}
