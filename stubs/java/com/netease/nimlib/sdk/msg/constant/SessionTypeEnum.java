// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): session types.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum { None, P2P, Team, SUPER_TEAM, System }
