package app.data.source;

import kotlinx.coroutines.flow.lu4e28Li1LL;

import app.download.DownloadState;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses implement open, close and a per-application, per-file DownloadState stream.
 */
public abstract class FlowDataSource {
    abstract public void open();

    abstract public void close();
    @NotNull
    public abstract lu4e28Li1LL<DownloadState> observe(@NotNull String applicationId, @NotNull String fileHash);

}
