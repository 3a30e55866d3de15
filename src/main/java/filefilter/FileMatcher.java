/*
 * Single-method predicate deciding whether a given file is accepted.
 */
package filefilter;

import java.io.File;

public interface FileMatcher {
    boolean accept(File file);
}
