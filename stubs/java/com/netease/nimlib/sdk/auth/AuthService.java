// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): auth service (got through NIMClient.getService).
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    void logout();
}
