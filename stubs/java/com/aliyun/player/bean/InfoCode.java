// Stands in for AliyunPlayer's InfoCode (native player + licence).
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, BufferedPosition, AutoPlayStart, LoopingStart }
