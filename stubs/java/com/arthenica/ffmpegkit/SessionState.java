// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): session states.
package com.arthenica.ffmpegkit;

public enum SessionState { CREATED, RUNNING, FAILED, COMPLETED }
