/*
 * Collects an ApiResult flow on the IO dispatcher, passing each item to success and reporting
 * failures and completion to the model.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.net.ApiResult

class JsonResultLauncher(
    private val flow: Flow<ApiResult<*>>,
    private val model: BaseViewModel,
    private val success: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Because catch sits above onCompletion, handled errors reach onCompletion as null, so
        // Completed then gets false.
        flow.flowOn(Dispatchers.IO)
            .catch { ResultErrorHandler(model)(this, it) }
            .onCompletion { CompletionEmitter(model)(this, it) }
            .collect { SuccessForwarder(success)(it) }
    }
}
