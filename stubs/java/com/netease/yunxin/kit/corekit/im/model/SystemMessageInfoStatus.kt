// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): state of a system notification.
package com.netease.yunxin.kit.corekit.im.model

enum class SystemMessageInfoStatus { Init, Passed, Declined, Ignored, Expired }
