// Stands in for the Alipay SDK's internal result-status enum (obfuscated name com.alipay.sdk.m.j.c),
// as the repo's app/util/ResultParser calls it: b(int) looks a status up by code, b() is the code, a() the memo.
package com.alipay.sdk.m.j;

public enum c {
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户取消");

    private final int code;
    private final String memo;

    c(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public static c b(int code) {
        for (c status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return FAILED;
    }

    public int b() {
        return code;
    }

    public String a() {
        return memo;
    }
}
