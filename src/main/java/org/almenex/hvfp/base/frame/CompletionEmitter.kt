/*
 * Reports a finished flow to the model's resultState.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.network.base.widget.UiState

class CompletionEmitter(private val model: BaseViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable?) {
        // The flag is true only when the flow ended with a throwable.
        model.resultState.emit(UiState.Completed(throwable != null))
    }
}
