// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): log levels.
package com.netease.yunxin.kit.corekit

enum class XKitLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
