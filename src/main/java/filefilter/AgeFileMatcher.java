/*
 * Accepts files last modified more than maxAgeMillis ago.
 */
package filefilter;

import java.io.File;

public class AgeFileMatcher implements FileMatcher {
    public long maxAgeMillis;

    public AgeFileMatcher(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * A missing file reports lastModified 0, so it counts as very old and is accepted.
     */
    @Override
    public boolean accept(final File file) {
        return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
    }
}
