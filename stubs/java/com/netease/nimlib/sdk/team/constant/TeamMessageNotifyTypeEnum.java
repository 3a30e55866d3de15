// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): team message notification.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum { All, Manager, Mute }
