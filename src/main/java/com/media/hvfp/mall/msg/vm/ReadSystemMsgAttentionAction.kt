package com.media.hvfp.mall.msg.vm

/**
 * 动作：[MsgVM] 发射注意力时间戳
 * 仅当结果为 true 时向 [MsgVM.attentionMsgTime] 发射时间戳
 *
 * @property vm 目标视图模型
 */
internal class ReadSystemMsgAttentionAction(private val vm: MsgVM) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // A non-Boolean or null value throws here instead of being skipped.
        if (value as Boolean) {
            // 发射注意力时间戳事件
            vm.attentionMsgTime.emit(System.currentTimeMillis())
        }
    }
}
