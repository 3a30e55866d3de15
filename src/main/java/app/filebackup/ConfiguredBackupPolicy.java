/*
 * Backup policy that keeps a single backup: acceptance is delegated to the filter, the maximum
 * index is 1, and every backup name is the source name plus ".bak", whatever the index.
 */
package app.filebackup;

import app.backup.BackupFileFilter;
import app.backup.BackupPolicy;

import java.io.File;

public class ConfiguredBackupPolicy implements BackupPolicy {

    public BackupFileFilter filter;
    public ConfiguredBackupPolicy(BackupFileFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(File sourceFile) {
        return filter.accept(sourceFile);
    }

    @Override
    public int getMaxBackupIndex() {
        return 1;
    }

    @Override
    public String getBackupFileName(String sourceFileName, int index) {
        return sourceFileName + ".bak";
    }

}
