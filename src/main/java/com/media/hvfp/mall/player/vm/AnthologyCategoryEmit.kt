/*
 * Sends each collected Boolean into the subject view model's anthology category state.
 */
package com.media.hvfp.mall.player.vm

class AnthologyCategoryEmit(private val vm: VideoSubjectVM) {
    suspend operator fun invoke(value: Boolean) {
        vm.anthologyCategoryState().emit(value)
    }
}
