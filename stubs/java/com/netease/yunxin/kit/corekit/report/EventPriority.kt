// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): priority of a reported event.
package com.netease.yunxin.kit.corekit.report

enum class EventPriority { LOW, NORMAL, HIGH }
