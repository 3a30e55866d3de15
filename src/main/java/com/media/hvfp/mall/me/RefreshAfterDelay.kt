/*
 * Waits 500 ms without blocking, then reloads the fragment's content layout.
 */
package com.media.hvfp.mall.me

import kotlinx.coroutines.delay

private suspend fun MeFragment.refreshAfterDelay() {
    delay(500L)
    binding.contentLayout.reload()
}
