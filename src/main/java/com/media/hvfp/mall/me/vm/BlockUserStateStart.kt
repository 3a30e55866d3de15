/*
 * Signals that a block-user-state load has started by emitting UiState.Loading(true) on the
 * model's resultState.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.BlockUserStateEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class BlockUserStateStart(private val model: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BlockUserStateEntity>
    ) {
        model.resultState.emit(UiState.Loading(true))
    }
}
