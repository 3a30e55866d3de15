// Stands in for FFmpegKit (com.arthenica, native ffmpeg; not on Maven Central): a session's return code.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) { this.value = value; }

    public static boolean isSuccess(ReturnCode returnCode) { return returnCode != null && returnCode.value == SUCCESS; }

    public static boolean isCancel(ReturnCode returnCode) { return returnCode != null && returnCode.value == CANCEL; }

    public int getValue() { return value; }

    public boolean isValueSuccess() { return value == SUCCESS; }

    public boolean isValueError() { return value != SUCCESS && value != CANCEL; }

    public boolean isValueCancel() { return value == CANCEL; }

    @Override
    public String toString() { return String.valueOf(value); }
}
