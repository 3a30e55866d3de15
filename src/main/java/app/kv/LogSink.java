/*
 * Single-method interface that accepts output one line string at a time.
 */
package app.kv;

public interface LogSink {
    void print(String line);
}
