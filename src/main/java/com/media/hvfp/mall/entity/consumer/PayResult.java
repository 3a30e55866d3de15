/*
 * Holds a payment outcome as three text fields plus a success flag. Each has a plain getter and
 * setter. Nothing here derives success from resultStatus or result, so callers must set the flag
 * themselves.
 */
package com.media.hvfp.mall.entity.consumer;

/**
 * 支付结果
 */
public class PayResult {

    private String memo;
    private String result;
    private String resultStatus;
    public boolean success;

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
