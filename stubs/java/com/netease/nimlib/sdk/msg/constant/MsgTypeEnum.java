// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): message types.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum { undef, text, image, audio, video, location, file, nrtc_netcall, notification, tip, custom }
