/*
 * Holds one mount record with start/end durations and source/target ids; only when mountType is 11
 * does construction fill startTime with startDuration as mm:ss, otherwise it stays empty.
 */
package com.media.hvfp.mall.entity

data class MallMountListEntity(
    // 结束时长
    val endDuration: Int = 0,
    // 挂载商品的id
    val id: Int = 0,
    // 挂载类型
    val mountType: Int = 0,
    // 源组件ID
    val sourceId: Int = 0,
    // 被删时的组件ID
    val sourceParentId: Int = 0,
    // 开始时长
    val startDuration: Int = 0,
    // 目标虚拟组件id
    val targetId: Int = 0,
    // 被删时的虚拟组件ID
    val targetParentId: Int = 0,

    val data: MallMountEntity = MallMountEntity(),
) {
    var startTime: String = ""
    var videoGoodsSelect: Boolean = false

    init {
        if (mountType == 11) {
            startTime = formatSeconds(startDuration)
        }
    }

    fun formatSeconds(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // Minutes are not capped at 59, so 3725 seconds gives "62:05".
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
