/*
 * Matcher that rejects every file, whatever is passed in.
 */
package filefilter;

import java.io.File;

public class RejectingFileMatcher implements FileMatcher {
    @Override
    public boolean accept(final File file) {
        return false;
    }
}
