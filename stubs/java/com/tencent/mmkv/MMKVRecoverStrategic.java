// Stands in for MMKV's recover strategy enum (com.tencent:mmkv, native-only runtime).
package com.tencent.mmkv;

public enum MMKVRecoverStrategic { OnErrorDiscard, OnErrorRecover }
