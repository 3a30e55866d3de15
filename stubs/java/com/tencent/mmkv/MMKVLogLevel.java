// Stands in for MMKV's log level enum (com.tencent:mmkv, native-only runtime).
package com.tencent.mmkv;

public enum MMKVLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
