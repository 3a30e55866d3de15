// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): who may edit team info.
package com.netease.nimlib.sdk.team.constant;

public enum TeamUpdateModeEnum { Manager, All }
