/*
 * Plane-geometry helpers on PointF values and radians: quadrant classification relative to a
 * reference point, a pair of points mirrored about a center, Euclidean distance and angle
 * conversions; every method is static and no state is kept.
 */
package app.badge.effect;

import android.graphics.PointF;

import java.util.List;

public class GeometryUtil {

    public static final double TWO_PI = Math.PI * 2;

    /**
     * Quadrants are numbered with y growing downward, so right-and-below is 4 and right-and-above
     * is 1; a point sharing either coordinate with the reference gets -1.
     */
    public static int quadrant(PointF current, PointF reference) {
        if (current.x > reference.x && current.y > reference.y)
            return 4;
        else if (current.x > reference.x && current.y < reference.y)
            return 1;
        else if (current.x < reference.x && current.y > reference.y)
            return 3;
        else if (current.x < reference.x && current.y < reference.y)
            return 2;
        else
            return -1;
    }

    public static void addSymmetricPoints(PointF center, float distance, Double slope,
                                          List<PointF> results) {

        float offsetX = 0;
        float offsetY = 0;

        // With slope 1 and distance 10 the angle is π/4, giving offsets of about 7.07 on each
        // axis, so center (0,0) yields (7.07,7.07) and (-7.07,-7.07); a null slope offsets only
        // along x.
        if (slope != null) {
            double angle = (float) Math.atan(slope);
            offsetX = (float) (Math.cos(angle) * distance);
            offsetY = (float) (Math.sin(angle) * distance);
        } else {
            offsetX = distance;
        }

        results.add(new PointF(center.x + offsetX, center.y + offsetY));
        results.add(new PointF(center.x - offsetX, center.y - offsetY));
    }

    public static float distance(PointF p1, PointF p2) {
        return (float) Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    public static double radiansToDegrees(double radians) {
        return radians / TWO_PI * 360;
    }

    public static double quadrantAngle(double angle, int quadrant) {
        double halfPI = Math.PI / 2;

        // A negative angle is shifted up by a quarter turn, so -π/6 becomes π/3, and in quadrant 3
        // the offset of π makes the result 4π/3.
        if (angle < 0)
            angle = halfPI + angle;

        // each quadrant after the first adds a quarter turn
        double offset = halfPI * (quadrant - 1);

        return offset + angle;
    }
}
