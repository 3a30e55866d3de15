// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): the state, output and return code every session shares.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSession {
    private static final AtomicLong IDS = new AtomicLong(1);

    final long sessionId = IDS.getAndIncrement();
    final String[] arguments;
    final StringBuilder output = new StringBuilder();
    volatile SessionState state = SessionState.CREATED;
    volatile ReturnCode returnCode;
    volatile String failStackTrace;
    volatile boolean cancelled;

    AbstractSession(String[] arguments) { this.arguments = arguments; }

    public long getSessionId() { return sessionId; }

    public String[] getArguments() { return arguments; }

    public SessionState getState() { return state; }

    public ReturnCode getReturnCode() { return returnCode; }

    public String getOutput() { return output.toString(); }

    public String getFailStackTrace() { return failStackTrace; }
}
