// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): whether invitees must agree.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum { NeedAuth, NoAuth }
