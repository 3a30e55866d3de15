/*
 * Holds what FinderScanner.detect returns: the bit matrix the patterns were found in, the corner
 * arrays found in it, and the rotation in degrees that produced that matrix.
 */
package finder;

import com.google.zxing.ResultPoint;

import java.util.List;

import com.google.zxing.common.BitMatrix;

public final class FinderResult {
    public final BitMatrix bits;
    public final List<ResultPoint[]> points;
    public final int rotation;

    public int getRotation() {
        return this.rotation;
    }

    public BitMatrix getBits() {
        return this.bits;
    }

    public List<ResultPoint[]> getPoints() {
        return this.points;
    }

    public FinderResult(BitMatrix bits, List<ResultPoint[]> points, int rotation) {
        this.bits = bits;
        this.points = points;
        this.rotation = rotation;
    }

    /**
     * Sets rotation to 0, so the matrix is taken as unrotated.
     */
    public FinderResult(BitMatrix bits, List<ResultPoint[]> points) {
        this(bits, points, 0);
    }

}
