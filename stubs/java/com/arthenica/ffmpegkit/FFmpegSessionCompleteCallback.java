// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): completion callback of an FFmpeg session.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback { void apply(FFmpegSession session); }
