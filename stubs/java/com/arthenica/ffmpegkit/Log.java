// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): one log line of a session.
package com.arthenica.ffmpegkit;

public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() { return sessionId; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "Log{sessionId=" + sessionId + ", message='" + message + "'}"; }
}
