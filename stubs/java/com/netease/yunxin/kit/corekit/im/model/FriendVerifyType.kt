// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): how a friend request is handled.
package com.netease.yunxin.kit.corekit.im.model

enum class FriendVerifyType { DirectAdd, VerifyRequest, AgreeAdd, RejectAdd }
