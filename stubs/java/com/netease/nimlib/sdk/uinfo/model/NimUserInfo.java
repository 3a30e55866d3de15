// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): a user's profile.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface NimUserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
