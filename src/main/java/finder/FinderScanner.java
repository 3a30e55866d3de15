/*
 * Finds regions of a binarized image whose rows hold runs of set and unset pixels in fixed width
 * ratios, and returns their corner points. detect tries each rotation in turn and keeps the first
 * one where findFinderPatterns finds anything. findFinderPatterns calls findPatternCorners, which
 * runs findSidePoints twice, once with each run pattern; the second search starts where the first
 * side's top run ends. findSidePoints steps down rows until findRunPattern matches, climbs back to
 * the first matching row, then follows the match downward, and patternVariance scores each
 * candidate window of runs.
 */
package finder;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

public final class FinderScanner {

    /**
     * patternVariance results must stay under MAX_AVG_VARIANCE, and no single run may stray from
     * its expected width by more than MAX_INDIVIDUAL_VARIANCE times the width of one module.
     */
    public static final float MAX_AVG_VARIANCE = 0.42F;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.8F;

    public static final float HALF_VALUE = 0.5F;

    /**
     * Rows skipped below the lowest pattern found before findFinderPatterns starts its next pass.
     */
    public static final int SCAN_INTERVAL_LINES = 5;
    /**
     * Serves both as the row step while searching for a first match and as the pixel tolerance for
     * run ends between consecutive tracked rows.
     */
    public static final int MIN_SIDE_SIZE = 5;
    /**
     * Least row span a matched side must cover; shorter sides are discarded.
     */
    public static final int MIN_EDGE_SIZE = 10;
    public static final int STATE_MAX_COUNT = 3;
    /**
     * A tracked side ends once more than this many consecutive rows fail to match.
     */
    public static final int MAX_BLANK_LINE = 25;
    /**
     * Slots in the eight-point corner array that receive the four points from the first and the
     * second findSidePoints call.
     */
    public static final int[] DEFAULT_TOP_POINTS_INDEX = new int[]{0, 4, 1, 5};
    public static final int[] DEFAULT_BOTTOM_POINTS_INDEX = new int[]{6, 2, 7, 3};
    /**
     * Relative run widths, alternating set and unset pixels and starting with a set run; the two
     * patterns span 17 and 18 modules.
     */
    public static final int[] DEFAULT_LETF_POINTS_INDEX = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] DEFAULT_RIGHT_POINTS_INDEX = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
    /**
     * Rotations in degrees that detect tries, in this order.
     */
    public static final int[] DEFAULT_SCAN_ANGLES = new int[]{0, 180, 270, 90};



    /**
     * Collects corner arrays one row band at a time. After a hit it searches again on the same row
     * to the right of that hit. Once a band yields nothing more, it moves below every pattern
     * found so far. It stops after a band with no hits, or after the first hit unless isDetectAll
     * is set.
     */
    public static List<ResultPoint[]> findFinderPatterns(boolean isDetectAll, BitMatrix image) {
        List<ResultPoint[]> result = new ArrayList<>();
        int startPoint = 0;
        int scanCenter = 0;
        boolean foundInRow = false;

        while (startPoint < image.getHeight()) {
            ResultPoint[] points = findPatternCorners(image, startPoint, scanCenter);
            // This means neither side was found, because findSidePoints clears all four of its
            // points or none of them.
            if (points[0] == null && points[3] == null) {
                // A band with no hits at all ends the scan.
                if (!foundInRow) {
                    break;
                }
                // continue below the lowest pattern found so far
                foundInRow = false;
                scanCenter = 0;
                // Slots 1 and 3 hold the bottom rows of the two sides.
                for (ResultPoint[] found : result) {
                    if (found[1] != null) {
                        startPoint = (int) Math.max((float) startPoint, found[1].getY());
                    }

                    if (found[3] != null) {
                        startPoint = Math.max(startPoint, (int) found[3].getY());
                    }
                }

                startPoint += SCAN_INTERVAL_LINES;
                continue;
            }

            foundInRow = true;
            result.add(points);
            if (!isDetectAll) {
                break;
            }
            // Continue on the same row from the second side's top end, or from the first side's
            // when the second is missing; each of those slots is non-null whenever its side was
            // found.
            if (points[2] != null) {
                scanCenter = (int) points[2].getX();
                startPoint = (int) points[2].getY();
            } else {
                scanCenter = (int) points[4].getX();
                startPoint = (int) points[4].getY();
            }
        }
        return result;
    }

    /**
     * Multiples of 360 return the same instance. Other angles rotate a clone, so originImage in
     * detect stays unrotated for the next angle.
     */
    public static BitMatrix rotate(BitMatrix image, int rotation) {
        if (rotation % 360 == 0) {
            return image;
        }
        image = image.clone();
        image.rotate(rotation);
        return image;
    }

    /**
     * Writes target[i] into source at index corner[i]; for example, corner {0,4,1,5} puts
     * target[0..3] into slots 0, 4, 1 and 5.
     */
    public static void assignPoints(ResultPoint[] source, ResultPoint[] target, int[] corner) {
        for (int i = 0; i < corner.length; ++i) {
            source[corner[i]] = target[i];
        }
    }

    /**
     * Returns the {start, end} columns of the first window of runPattern.length consecutive runs
     * on row lineCursor, from block rightward, whose widths fit runPattern, or null. runCounter is
     * scratch space of the same length and is overwritten on every call.
     */
    public static int[] findRunPattern(BitMatrix image, int block, int lineCursor, int width, int[] runPattern, int[] runCounter) {
        Arrays.fill(runCounter, 0, runCounter.length, 0);

        // step left over set pixels, at most STATE_MAX_COUNT of them
        int drift = 0;
        while (image.get(block, lineCursor) && block > 0 && drift++ < STATE_MAX_COUNT) {
            --block;
        }

        int lineLength = runPattern.length;
        int end = block;
        int maxState = 0;
        boolean isStart = false;

        int x = block;
        for (; x < width; ++x) {
            // While isStart is false the current counter collects set pixels; a pixel equal to
            // isStart closes the run.
            if (image.get(x, lineCursor) != isStart) {
                ++runCounter[maxState];
            } else {
                if (maxState == lineLength - 1) {
                    if (patternVariance(runCounter, runPattern) < MAX_AVG_VARIANCE) {
                        // end is the first column of the window and x the first column past it.
                        return new int[]{end, x};
                    }

                    // Slide the window by two runs so counter 0 still counts set pixels: end moves
                    // past the two dropped runs and the remaining counts shift left.
                    end += runCounter[0] + runCounter[1];
                    System.arraycopy(runCounter, 2, runCounter, 0, maxState - 1);
                    runCounter[maxState - 1] = 0;
                    runCounter[maxState] = 0;
                    --maxState;
                } else {
                    ++maxState;
                }

                runCounter[maxState] = 1;
                isStart = !isStart;
            }
        }

        // A window still open at the right edge is checked as well; its end is the last column.
        if (maxState == lineLength - 1 && patternVariance(runCounter, runPattern) < MAX_AVG_VARIANCE) {
            return new int[]{end, x - 1};
        }
        return null;
    }

    /**
     * Returns the first rotation, in DEFAULT_SCAN_ANGLES order, that has any match, together with
     * the matrix at that rotation. With no match it returns the original matrix, an empty list and
     * rotation 0.
     */
    public static FinderResult detect(com.google.zxing.BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean isDetectAll) throws NotFoundException {
        BitMatrix originImage = image.getBlackMatrix();
        int[] angles = DEFAULT_SCAN_ANGLES;
        int len = angles.length;

        for (int i = 0; i < len; ++i) {
            int rotation = angles[i];
            BitMatrix bitMatrix = rotate(originImage, rotation);
            List<ResultPoint[]> result = findFinderPatterns(isDetectAll, bitMatrix);
            if (!result.isEmpty()) {
                return new FinderResult(bitMatrix, result, rotation);
            }
        }
        return new FinderResult(originImage, new ArrayList(), 0);
    }

    /**
     * Example with the 17-module pattern: counters {17,2,2,2,2,2,2,5} total 34, so one module is 2
     * pixels. The deviations are 1 on the first and last runs and 0 elsewhere, each under 1.6,
     * giving 2/34, about 0.06.
     */
    public static float patternVariance(int[] counters, int[] patterns) {
        int numCounters = counters.length;

        int total = 0;
        int patternLength = 0;

        int i;
        for (i = 0; i < numCounters; ++i) {
            total += counters[i];
            patternLength += patterns[i];
        }

        // A window with fewer pixels than modules cannot be scored.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }

        float sumVariance = 0.0f;
        float unitBarWidth = (float) total / (float) patternLength;
        float maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;

        float totalVariance;
        for (i = 0; i < numCounters; ++i) {
            int counter = counters[i];
            // totalVariance here holds the expected width of run i.
            totalVariance = (float) patterns[i] * unitBarWidth;
            float variance = counter > totalVariance ? (float) counter - totalVariance : totalVariance - (float) counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }

            sumVariance += variance;
        }
        return sumVariance / (float) total;
    }

    /**
     * Fills an eight-slot array. Slots 0 and 4, then 1 and 5, are the start and end of the first
     * side at its top and bottom rows; slots 6 and 2, then 7 and 3, are the same for the second
     * side.
     */
    public static ResultPoint[] findPatternCorners(BitMatrix image, int lineCursor, int block) {
        int height = image.getHeight();
        int width = image.getWidth();
        ResultPoint[] result = new ResultPoint[8];
        int maxGap = MIN_EDGE_SIZE;
        ResultPoint[] finds = findSidePoints(image, height, width, lineCursor, block, MIN_EDGE_SIZE, DEFAULT_LETF_POINTS_INDEX);
        assignPoints(result, finds, DEFAULT_TOP_POINTS_INDEX);
        if (result[4] != null) {
            block = (int) result[4].getX();
            lineCursor = (int) result[4].getY();
            ResultPoint corner = result[5];
            if (corner != null) {
                // The second side must span half the first side's height and at least
                // MIN_EDGE_SIZE rows; a first side over rows 100 to 160 needs 30.
                maxGap = (int) Math.max(HALF_VALUE * (float) ((int) corner.getY() - lineCursor), (float) MIN_EDGE_SIZE);
            }
        }

        // If the first side was absent, this search uses the original row, column and gap.
        finds = findSidePoints(image, height, width, lineCursor, block, maxGap, DEFAULT_RIGHT_POINTS_INDEX);
        assignPoints(result, finds, DEFAULT_BOTTOM_POINTS_INDEX);
        return result;
    }

    /**
     * Returns the top start, top end, bottom start and bottom end of one matched side, or four
     * nulls.
     */
    public static ResultPoint[] findSidePoints(BitMatrix image, int imageHeight, int imageWidth, int lineCursor, int block, int maxGap, int[] runPattern) {
        boolean canFindSidePoints = false;
        ResultPoint[] points = new ResultPoint[4];
        int[] runCounters = new int[runPattern.length];
        int[] result = null;

        // Coarse search every MIN_SIDE_SIZE rows.
        while (lineCursor < imageHeight) {
            result = findRunPattern(image, block, lineCursor, imageWidth, runPattern, runCounters);
            if (result != null) {
                // move up while the pattern is still found on the line above
                while (lineCursor > 0) {
                    int[] previous = findRunPattern(image, block, lineCursor - 1, imageWidth, runPattern, runCounters);
                    if (previous == null) {
                        break;
                    }
                    result = previous;
                    --lineCursor;
                }

                points[0] = new ResultPoint((float) result[0], (float) lineCursor);
                points[1] = new ResultPoint((float) result[1], (float) lineCursor);
                canFindSidePoints = true;
                break;
            }
            lineCursor += MIN_SIDE_SIZE;
        }

        int blankLines;
        int stopLine = lineCursor + 1;
        if (canFindSidePoints) {
            int[] src = {(int) points[0].getX(), (int) points[1].getX()};
            blankLines = 0;

            // Track the side downward, accepting a row only if both ends moved less than
            // MIN_SIDE_SIZE from the last accepted row.
            while (stopLine < imageHeight) {
                result = findRunPattern(image, src[0], stopLine, imageWidth, runPattern, runCounters);
                if (result == null || Math.abs(src[0] - result[0]) >= MIN_SIDE_SIZE || Math.abs(src[1] - result[1]) >= MIN_SIDE_SIZE) {
                    if (blankLines > MAX_BLANK_LINE) {
                        break;
                    }
                    ++blankLines;
                } else {
                    src = result;
                    blankLines = 0;
                }
                ++stopLine;
            }

            // Back off to the last accepted row: breaking on the 27th miss leaves stopLine 27 rows
            // below it, with blankLines at 26.
            stopLine -= blankLines + 1;
            points[2] = new ResultPoint((float) src[0], (float) stopLine);
            points[3] = new ResultPoint((float) src[1], (float) stopLine);
        }

        // A side that is too short is dropped; for example, a top row of 40 and a last row of 45
        // give 5, under the minimum of 10.
        if (stopLine - lineCursor < maxGap) {
            Arrays.fill(points, null);
        }
        return points;
    }
}
