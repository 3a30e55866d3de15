package app.util.pool;

import java.util.concurrent.atomic.AtomicInteger;

/** Tracing hooks; tracing is disabled, so the calls do nothing. */
public final class Traces {

  /**
   * While false, every hook below is a no-op and sectionCount is null.
   */
  public static final boolean DEBUG_ENABLED = false;
  // Maximum length of a trace tag.
  public static final int MAX_TAG_LENGTH = 127;
  /**
   * Null whenever tracing is disabled, so any use must check DEBUG_ENABLED first.
   */
  public static final AtomicInteger sectionCount = DEBUG_ENABLED ? new AtomicInteger() : null;

  public static void beginSectionAt(String section, int level) {}

  public static void resetSections() {}

  /** Always returns -1, since tracing is disabled. */
  public static int getSectionLevel(String section) {
    return -1;
  }

  public static void endSection(String section) {}

  public static void logFormat2(String message, Object arg1, Object arg2) {}

  public static void logFormat3(String message, Object arg1, Object arg2, Object arg3) {}

  public static void debug(String tag, Object message) {}

  public static String truncateTag(String tag) {
    // Longer tags are cut to MAX_TAG_LENGTH - 1 characters. For example, a 200-character tag
    // becomes 126 characters.
    return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH - 1) : tag;
  }
}
