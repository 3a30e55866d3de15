// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): an ffprobe session.
package com.arthenica.ffmpegkit;

public class FFprobeSession extends AbstractSession {
    FFprobeSession(String[] arguments) { super(arguments); }
}
