// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): progress statistics of a session.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final long size;
    private final double time;

    public Statistics(long sessionId, long size, double time) {
        this.sessionId = sessionId;
        this.size = size;
        this.time = time;
    }

    public long getSessionId() { return sessionId; }

    public long getSize() { return size; }

    public double getTime() { return time; }

    @Override
    public String toString() { return "Statistics{sessionId=" + sessionId + ", size=" + size + ", time=" + time + "}"; }
}
