/*
 * Holds a process-wide team feature switch behind a lazily created singleton that callers may
 * replace.
 */
package com.netease.yunxin.kit.corekit.im.custom

import kotlin.jvm.JvmStatic

class ConfigCenter {
    var teamEnable = true

    companion object {
        private var sInstance: ConfigCenter? = null

        @JvmStatic
        fun getInstance(): ConfigCenter {
            if (sInstance == null) {
                synchronized(ConfigCenter::class.java) {
                    if (sInstance == null) {
                        sInstance = ConfigCenter()
                    }
                }
            }
            return sInstance!!
        }

        @JvmStatic
        fun setInstance(instance: ConfigCenter) {
            sInstance = instance
        }
    }
}
