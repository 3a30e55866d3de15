// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): who may invite.
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum { Manager, All }
