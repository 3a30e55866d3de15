/*
 * Abstract source with open and close hooks that streams download states as a Flow, keyed by
 * application ID and file hash.
 */
package app.data.source;

import kotlinx.coroutines.flow.Flow;

import app.download.DownloadState;

import org.jetbrains.annotations.NotNull;

public abstract class FlowDataSource {
    abstract public void open();

    abstract public void close();
    @NotNull
    public abstract Flow<DownloadState> observe(@NotNull String applicationId, @NotNull String fileHash);

}
