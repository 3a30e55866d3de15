package com.media.hvfp.mall.msg.vm

/**
 * Handles a successful attention read: reloads the follow message count when the read succeeded.
 */
internal suspend fun MsgVM.onReadAttentionResult(value: Boolean) {
    // A false result skips the reload and leaves the follow count untouched.
    if (value) followMessageNum()
}
