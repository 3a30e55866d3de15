// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): team field.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum { Name, ICON, Announcement, Introduce, Extension, TeamUpdateMode, InviteMode, BeInviteMode, VerifyType, AllMute }
