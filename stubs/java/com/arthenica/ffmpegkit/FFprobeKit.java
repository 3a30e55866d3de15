// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central). Answers
// "-show_entries format=duration" from MediaMetadataRetriever (seconds, as ffprobe prints them);
// runs synchronously; return code 0 on success, 1 when the input can't be read.
package com.arthenica.ffmpegkit;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class FFprobeKit {
    public static FFprobeSession executeWithArguments(String[] arguments) {
        FFprobeSession session = new FFprobeSession(arguments);
        session.state = SessionState.RUNNING;
        String input = FFmpegKit.valueOf(arguments, "-i");
        String entries = FFmpegKit.valueOf(arguments, "-show_entries");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (input == null || entries == null || !entries.contains("duration")) {
                throw new IllegalArgumentException("only -i <file> -show_entries format=duration is supported");
            }
            retriever.setDataSource(input);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms == null) {
                throw new IllegalStateException("no duration in " + input);
            }
            session.output.append(String.format(Locale.ROOT, "%.6f", Long.parseLong(ms) / 1000.0)).append('\n');
            FFmpegKit.finishProbe(session, ReturnCode.SUCCESS, null);
        } catch (RuntimeException e) {
            FFmpegKit.finishProbe(session, 1, e.toString());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
        return session;
    }
}
