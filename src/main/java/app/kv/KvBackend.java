/*
 * Contract for an MMKV-facing backend: an enabled flag, log entries with their source location,
 * and per-mmap-ID recover and fallback strategies.
 */
package app.kv;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface KvBackend {
    boolean isEnabled();
    void log(MMKVLogLevel level, String file, int line, String function, String message);
    MMKVRecoverStrategic getRecoverStrategy(String mmapId);
    MMKVRecoverStrategic getFallbackStrategy(String mmapId);
}
