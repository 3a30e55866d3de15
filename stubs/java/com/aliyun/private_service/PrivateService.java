// Stands in for AliyunPlayer's licence/private service initialiser: no-op.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    public static void preInitService(Context context) { }
}
