package app.model

/**
 * Posted on the message bus by the video upload service while a video is compressed and uploaded (0–100).
 */
data class ProgressEvent(val progress: Int)
