/*
 * Rotates a file into numbered backup names supplied by a BackupPolicy. With a positive maximum
 * index the highest backup is deleted, the others shift up by one and the file becomes index 1.
 * With zero the file takes the first unused index. A negative maximum does nothing.
 * validateMaxIndex rejects negative values and Integer.MAX_VALUE.
 */
package app.filebackup;

import app.backup.BackupPolicy;

import java.io.File;

public class BackupRotator {

    public static void rotate(File file, BackupPolicy backupPolicy) {
        String sourceFileName = file.getName();
        String sourceFilePath = file.getParent();
        int count = backupPolicy.getMaxBackupIndex();
        if (count > 0) {
            File fileOfMaxIndex = new File(sourceFilePath, backupPolicy.getBackupFileName(
                    sourceFileName, count));
            if (fileOfMaxIndex.exists()) {
                fileOfMaxIndex.delete();
            }
            // Shifting from the top down frees each target name before it is reused; with maximum
            // 3, index 3 is deleted, 2 moves to 3, 1 to 2, then the file to 1.
            for (int i = count - 1; i > 0; i--) {
                File toBeMoved = new File(sourceFilePath, backupPolicy.getBackupFileName(
                        sourceFileName, i));
                if (toBeMoved.exists()) {
                    File newFile = new File(sourceFilePath, backupPolicy.getBackupFileName(
                            sourceFileName, i + 1));
                    toBeMoved.renameTo(newFile);
                }
            }
            File toBeMoved = new File(sourceFilePath, backupPolicy.getBackupFileName(
                    sourceFileName, 1));
            file.renameTo(toBeMoved);
        } else if (count == 0) {
            // Zero means no limit: indices are probed upward from 1 until a free name is found.
            for (int i = 1; i < Integer.MAX_VALUE; i++) {
                File newFile = new File(sourceFilePath, backupPolicy.getBackupFileName(
                        sourceFileName, i));
                if (!newFile.exists()) {
                    file.renameTo(newFile);
                    break;
                }
            }
        }
    }

    public static void validateMaxIndex(BackupPolicy backupPolicy) {
        int count = backupPolicy.getMaxBackupIndex();
        if (count < 0)
            throw new IllegalArgumentException(
                    "Max backup index should not be less than 0");
        if (count == Integer.MAX_VALUE)
            throw new IllegalArgumentException("Max backup index too big: "
                    + count);
    }
}
