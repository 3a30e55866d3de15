/*
 * Holds integer codes for the idle, loading and finished states of a load.
 */
package state

class LoadState {
    companion object {
        /**
         * 空闲状态
         */
        const val STATE_IDLE = 0

        /**
         * 加载中
         */
        const val STATE_LOADING = 1

        /**
         * 加载完毕
         */
        const val STATE_FINISHED = 3
    }
}
