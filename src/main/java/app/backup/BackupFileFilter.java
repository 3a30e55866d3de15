package app.backup;

import java.io.File;

/**
 * Decides whether a log file is due for backup.
 */
public interface BackupFileFilter {
    boolean accept(File file);
}
