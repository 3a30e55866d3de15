// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): log callback.
package com.arthenica.ffmpegkit;

public interface LogCallback { void apply(Log log); }
