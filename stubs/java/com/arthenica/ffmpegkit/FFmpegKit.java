// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central). No encoder here: a
// command whose output is an image (-vframes 1 to .jpg/.png/.webp) takes the frame at -ss from the
// input through MediaMetadataRetriever; any other command copies its -i input to its output unchanged
// (a stream copy instead of a re-encode). Sessions run on a background thread and complete through
// their callbacks, with return code 0 on success, 1 on failure and 255 when cancelled.
package com.arthenica.ffmpegkit;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    /**
     * One worker thread runs every session in turn, so a long job delays all later ones; FFmpegKit
     * runs asynchronous sessions in parallel up to a configurable limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ffmpegkit-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final Map<Long, FFmpegSession> RUNNING = new ConcurrentHashMap<>();

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeWithArgumentsAsync(parseArguments(command), completeCallback, null, null);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        return executeWithArgumentsAsync(arguments, completeCallback, null, null);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(arguments, completeCallback, logCallback, statisticsCallback);
        RUNNING.put(session.sessionId, session);
        EXECUTOR.execute(() -> {
            run(session);
            RUNNING.remove(session.sessionId);
            if (session.completeCallback != null) {
                session.completeCallback.apply(session);
            }
        });
        return session;
    }

    /**
     * Only sets a flag that run checks before and after its work, so a copy or frame grab already
     * under way still completes; FFmpegKit stops the running native command.
     */
    public static void cancel() {
        for (FFmpegSession session : RUNNING.values()) {
            session.cancelled = true;
        }
    }

    public static void cancel(long sessionId) {
        FFmpegSession session = RUNNING.get(sessionId);
        if (session != null) {
            session.cancelled = true;
        }
    }

    static void run(FFmpegSession session) {
        session.state = SessionState.RUNNING;
        String[] args = session.arguments;
        // Only the first -i, -ss and the last argument are read; codecs, filters, durations and
        // every other option are ignored, unlike ffmpeg.
        String input = valueOf(args, "-i");
        String output = args.length > 0 ? args[args.length - 1] : null;
        try {
            if (input == null || output == null || output.startsWith("-") || output.equals(input)) {
                throw new IOException("no input/output in command");
            }
            log(session, "Input #0, from '" + input + "'");
            if (session.cancelled) {
                finish(session, ReturnCode.CANCEL, null);
                return;
            }
            if (isImage(output)) {
                extractFrame(input, seconds(valueOf(args, "-ss")), new File(output));
            } else {
                Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            long size = new File(output).length();
            log(session, "Output #0, to '" + output + "' size=" + size);
            if (session.statisticsCallback != null) {
                // Sent once, after the output is written, with time fixed at 0; FFmpegKit reports
                // statistics repeatedly while it encodes.
                session.statisticsCallback.apply(new Statistics(session.sessionId, size, 0));
            }
            finish(session, session.cancelled ? ReturnCode.CANCEL : ReturnCode.SUCCESS, null);
        } catch (Exception e) {
            log(session, e.toString());
            finish(session, 1, e.toString());
        }
    }

    private static void finish(AbstractSession session, int code, String failure) {
        session.returnCode = new ReturnCode(code);
        session.failStackTrace = failure;
        session.state = code == ReturnCode.SUCCESS || code == ReturnCode.CANCEL ? SessionState.COMPLETED : SessionState.FAILED;
    }

    private static void log(FFmpegSession session, String line) {
        session.output.append(line).append('\n');
        if (session.logCallback != null) {
            session.logCallback.apply(new Log(session.sessionId, line));
        }
    }

    private static void extractFrame(String input, double atSeconds, File output) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input);
            // OPTION_CLOSEST_SYNC gives the nearest key frame, so the image can come from some way
            // off the -ss time, whereas ffmpeg decodes up to the requested time.
            Bitmap frame = retriever.getFrameAtTime((long) (atSeconds * 1_000_000L), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                throw new IOException("no frame at " + atSeconds + "s in " + input);
            }
            String name = output.getName().toLowerCase(Locale.ROOT);
            Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                    : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = new FileOutputStream(output)) {
                frame.compress(format, 90, out);
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to free
            }
        }
    }

    static String valueOf(String[] args, String option) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (option.equals(args[i])) {
                return args[i + 1];
            }
        }
        return null;
    }

    private static boolean isImage(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp") || p.endsWith(".bmp");
    }

    /** "HH:MM:SS.mmm" or plain seconds; null gives 0. */
    private static double seconds(String time) {
        if (time == null) {
            return 0;
        }
        double total = 0;
        for (String part : time.split(":")) {
            total = total * 60 + Double.parseDouble(part);
        }
        return total;
    }

    /** Splits a command line on blanks, keeping text in single or double quotes together. */
    static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArg = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArg = true;
            } else if (Character.isWhitespace(c)) {
                if (inArg) {
                    args.add(current.toString());
                    current.setLength(0);
                    inArg = false;
                }
            } else {
                current.append(c);
                inArg = true;
            }
        }
        if (inArg) {
            args.add(current.toString());
        }
        return args.toArray(new String[0]);
    }

    static void finishProbe(FFprobeSession session, int code, String failure) {
        finish(session, code, failure);
    }
}
