// Stands in for the Alipay SDK's PayTask (payment service): payV2 reaches no payment service and
// always answers unpaid, the result the SDK gives when the user cancels (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.m.j.c;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", Integer.toString(c.CANCELED.b()));
        result.put("memo", c.CANCELED.a());
        result.put("result", "");
        return result;
    }
}
