// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): adds properties to reported events.
package com.netease.yunxin.kit.corekit.report

interface EventPropertyProvider {
    fun provideProperties(): Map<String, Any>
}
