/*
 * Runnable that performs one LogCollector collection on whatever thread runs it, logging any
 * exception, JSONException included, through FileLogger.
 */
package app.log;

public final class LogCollectTask implements Runnable {
    public final LogCollector collector;

    public LogCollectTask(LogCollector logCollector) {
        this.collector = logCollector;
    }

    @Override
    public final void run() {
        try {
            LogCollector.runCollect(this.collector);
        } catch (Exception e2) {
            FileLogger.logException(e2);
        }
    }
}
