package finder;

import com.google.zxing.ResultPoint;

import java.util.List;

import matrix.BitGrid;

public final class FinderResult {
    public final BitGrid bits;
    public final List<ResultPoint[]> points;
    public final int rotation;

    public int getRotation() {
        return this.rotation;
    }

    public BitGrid getBits() {
        return this.bits;
    }

    public List<ResultPoint[]> getPoints() {
        return this.points;
    }

    public FinderResult(BitGrid bits, List<ResultPoint[]> points, int rotation) {
        this.bits = bits;
        this.points = points;
        this.rotation = rotation;
    }

    public FinderResult(BitGrid bits, List<ResultPoint[]> points) {
        this(bits, points, 0);
    }

}
