// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): team type.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum { Normal, Advanced }
