/*
 * Lists the states a download can be in, from idle through progress to an installable file or an
 * error.
 */
package app.download

import java.io.File

sealed class DownloadState {
    object Idle : DownloadState()

    object Unstarted : DownloadState()

    class Installable(
        val apk: File,
    ) : DownloadState()

    data class Error(
        val throwable: Throwable,
    ) : DownloadState()

    data class Downloading(
        val max: Int,
        val progress: Int,
    ) : DownloadState()
}
