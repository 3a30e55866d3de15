// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): an ffmpeg session.
package com.arthenica.ffmpegkit;

public class FFmpegSession extends AbstractSession {
    final FFmpegSessionCompleteCallback completeCallback;
    final LogCallback logCallback;
    final StatisticsCallback statisticsCallback;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
                  StatisticsCallback statisticsCallback) {
        super(arguments);
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }
}
