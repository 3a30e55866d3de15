// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): statistics callback.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback { void apply(Statistics statistics); }
