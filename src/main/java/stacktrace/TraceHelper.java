/*
 * Static entry point for trace formatting and cause-chain queries. Each formatting method wraps
 * the Throwable in a new Callback and hands it to the matching ThrowableUtils method. Cause
 * lookups and global switches pass their arguments straight through. Loading the class installs a
 * StackTraceFormatter into ThrowableUtils, and the two public static fields supply the lookups
 * that formatter reads on every call.
 */
package stacktrace;


import java.util.Set;

public class TraceHelper {
    /**
     * Public and reassignable; StackTraceFormatter reads it on each getPackageInfo call, so a
     * replacement affects every later formatted frame.
     */
    public static PackageSource PACKAGE_PROVIDER = new PackageProvider();
    /**
     * StackTraceFormatter uses this to load each frame's class; reassigning it changes which
     * loaders are tried and when package info comes out empty.
     */
    public static ClassSource CLASS_RESOLVER = new ClassResolver();

    static {
        // Runs once when TraceHelper is initialized, so every TraceHelper call after that finds a
        // formatter already installed; setTraceFormatter can replace it afterwards.
        ThrowableUtils.setTraceFormatter(new StackTraceFormatter());
    }

    public static String formatTrace(Throwable t, boolean enabled) {
        return ThrowableUtils.formatTrace(new Callback(t), enabled);
    }

    /**
     * The three string sets and both flags are handed over unchanged; only the Throwable is
     * wrapped.
     */
    public static String formatTraceFiltered(Throwable t, Set<String> stacktrace, Set<String> logTag, Set<String> crashId, boolean stw, boolean reverse) {
        return ThrowableUtils.formatTraceFiltered(new Callback(t), stacktrace, logTag, crashId, stw, reverse);
    }

    public static void resetTraceState() {
        ThrowableUtils.resetTraceState();
    }

    public static void enableTraceHook() {
        ThrowableUtils.enableTraceHook();
    }

    public static ElementFormatter getTraceFormatter() {
        return ThrowableUtils.getTraceFormatter();
    }

    public static void disableTraceHook() {
        ThrowableUtils.disableTraceHook();
    }

    public static String formatTraceLimited(Throwable t, int limit, boolean compress) {
        return ThrowableUtils.formatTraceLimited(new Callback(t), limit, compress);
    }

    /**
     * Cause queries, unlike the formatting methods, receive the raw Throwable rather than a
     * Callback.
     */
    public static boolean hasCause(Throwable t, Class<?> clazz, String msg) {
        return ThrowableUtils.hasCause(t, clazz, msg);
    }

    public static boolean isCausedBy(Throwable raw, Class<?> clazz) {
        return ThrowableUtils.isCausedBy(raw, clazz);
    }

    /**
     * The level argument is passed through as given, with no range check here.
     */
    public static Throwable getCauseAtDepth(Throwable t, int level) {
        return ThrowableUtils.getCauseAtDepth(t, level);
    }

    public static Throwable findCause(Throwable t, Class<?> clazz, String msg) {
        return ThrowableUtils.findCause(t, clazz, msg);
    }

    public static Throwable findCauseByDepth(Throwable t, Class<?> clazz, int level) {
        return ThrowableUtils.findCauseByDepth(t, clazz, level);
    }

    public static String formatTraceWithDepth(Throwable t, int depth, boolean show, boolean format) {
        return ThrowableUtils.formatTraceWithDepth(new Callback(t), depth, show, format);
    }

    public static String formatTraceFull(Throwable t, int limit, boolean annotate, boolean compress, boolean format) {
        return ThrowableUtils.formatTraceFull(new Callback(t), limit, annotate, compress, format);
    }

    public static String formatSummary(Throwable t) {
        return ThrowableUtils.formatSummary(new Callback(t));
    }

    /**
     * Replaces the formatter installed by the static block for all later formatting calls.
     */
    public static void setTraceFormatter(ElementFormatter format) {
        ThrowableUtils.setTraceFormatter(format);
    }

    public static boolean isHookEnabled() {
        return ThrowableUtils.isHookEnabled();
    }

    /**
     * Delegates directly; this method and ignorePackage reach two separate ThrowableUtils methods.
     */
    public static void addIgnoredPackage(String pkg) {
        ThrowableUtils.addIgnoredPackage(pkg);
    }

    public static String formatSummaryFiltered(Throwable t, Set<String> stacktrace, Set<String> logTag, Set<String> crashId) {
        return ThrowableUtils.formatSummaryFiltered(new Callback(t), stacktrace, logTag, crashId);
    }

    public static String formatFiltered(Throwable t, Set<String> stacktrace, Set<String> logTag, Set<String> crashId, boolean internal) {
        return ThrowableUtils.formatFiltered(new Callback(t), stacktrace, logTag, crashId, internal);
    }

    public static Throwable getRootCause(Throwable t) {
        return ThrowableUtils.getRootCause(t);
    }

    public static void setPrintEnabled(boolean enabled) {
        ThrowableUtils.setPrintEnabled(enabled);
    }

    public static String formatStackDepth(Throwable t, int limit) {
        return ThrowableUtils.formatStackDepth(new Callback(t), limit);
    }

    public static Throwable findCauseOfType(Throwable t, Class<?> clazz) {
        return ThrowableUtils.findCauseOfType(t, clazz);
    }

    public static String formatMessageTrace(Throwable t, String msg, String pkg) {
        return ThrowableUtils.formatMessageTrace(new Callback(t), msg, pkg);
    }

    /**
     * This switch, setPrintEnabled and setFilterEnabled each set a separate setting in
     * ThrowableUtils.
     */
    public static void setTraceEnabled(boolean enabled) {
        ThrowableUtils.setTraceEnabled(enabled);
    }

    public static boolean isTracing() {
        return ThrowableUtils.isTracing();
    }

    public static String formatWithPrefix(Throwable t, String prefix) {
        return ThrowableUtils.formatWithPrefix(new Callback(t), prefix);
    }

    public static String getCauseMessage(Throwable t) {
        return ThrowableUtils.getCauseMessage(t);
    }

    public static boolean isCrashReportEnabled() {
        return ThrowableUtils.isCrashReportEnabled();
    }

    /**
     * This is the widest formatting variant, combining the filter sets with all three flags in one
     * call.
     */
    public static String formatFullTrace(Throwable t, Set<String> stacktrace, Set<String> logTag, Set<String> crashId, boolean stw, boolean reverse, boolean internal) {
        return ThrowableUtils.formatFullTrace(new Callback(t), stacktrace, logTag, crashId, stw, reverse, internal);
    }

    public static void ignorePackage(String pkg) {
        ThrowableUtils.ignorePackage(pkg);
    }

    public static void setFilterEnabled(boolean enabled) {
        ThrowableUtils.setFilterEnabled(enabled);
    }

    public static Throwable findCauseWithDepth(Throwable t, Class<?> clazz, String msg, int depth) {
        return ThrowableUtils.findCauseWithDepth(t, clazz, msg, depth);
    }

    /**
     * The target string and matchAll flag both go through unchanged.
     */
    public static void setLogTarget(String target, boolean matchAll) {
        ThrowableUtils.setLogTarget(target, matchAll);
    }
}
