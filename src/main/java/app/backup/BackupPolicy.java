package app.backup;

import java.io.File;

/**
 * Which files are backed up, how many numbered backups are kept (0 = no limit) and how the
 * backup of index n is named; read by app.filebackup.BackupRotator.
 */
public interface BackupPolicy {
    boolean accept(File sourceFile);

    int getMaxBackupIndex();

    String getBackupFileName(String sourceFileName, int index);
}
