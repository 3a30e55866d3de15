/*
 * Describes which events may be reported: a master switch, one switch per priority, and optional
 * component lists. A blacklist entry always excludes a component, and an empty whitelist admits
 * every component.
 */
package com.netease.yunxin.kit.corekit.report

data class Strategy(
    val enabled: Boolean,
    val lowPriorityEnabled: Boolean = false,
    val normalPriorityEnabled: Boolean = false,
    val highPriorityEnabled: Boolean = false,
    val blacklist: List<String> = emptyList(),
    val whitelist: List<String> = emptyList(),
) {
    fun inBlacklist(component: String): Boolean {
        return blacklist.isNotEmpty() && blacklist.contains(component)
    }

    fun inWhitelist(component: String): Boolean {
        return whitelist.isEmpty() || whitelist.contains(component)
    }
}
