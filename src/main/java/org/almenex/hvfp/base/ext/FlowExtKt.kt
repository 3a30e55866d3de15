/*
 * Ties flow collection to an Android lifecycle and merges a list of flows into one flow of lists.
 * The collectors launch in the lifecycle's scope and differ in skipping repeats, cancelling
 * running actions, or dispatcher.
 */
package org.almenex.hvfp.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectLastWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    lifecycle.coroutineScope.launch {
        // Collection pauses below minActiveState and restarts on return; equal consecutive values
        // are skipped, and a new value cancels a still-running action.
        flowWithLifecycle(lifecycle, minActiveState).distinctUntilChanged().collectLatest {
            action(it)
        }
    }
}

fun <T> Flow<T>.collectDisWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    lifecycle.coroutineScope.launch {
        // Each distinct value's action runs to completion before the next.
        flowWithLifecycle(lifecycle, minActiveState).distinctUntilChanged().collect {
            action(it)
        }
    }
}

fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    lifecycle.coroutineScope.launch {
        flowWithLifecycle(lifecycle, minActiveState).collect {
            action(it)
        }
    }
}

fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    dispatchers: CoroutineContext = Dispatchers.IO,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    // Both collection and action run in this context, IO by default.
    lifecycle.coroutineScope.launch(dispatchers) {
        flowWithLifecycle(lifecycle, minActiveState).collect {
            action(it)
        }
    }
}

/**
 * 合并Flow列表
 *
 * ```
 * val result : Flow<List<String>> = combineAllFlows(listOf(flow1, flow2, flow3))
 * ```
 */
fun <T> combineAllFlows(flows: List<Flow<T>>): Flow<List<T>> {
    // Seeded with one empty list, so an empty flows list yields one empty list.
    var result = flowOf(listOf<T>())
    // With flows a and b, a emitting 1 then b 2 gives [1, 2]; a then emitting 3 re-collects b from
    // its start.
    flows.forEach { flow -> result = result.flatMapLatest { list -> flow.map { list + it } } }
    return result
}

/**
 * 合并Flow列表中各Flow的最新值
 * ```
 * val result: Flow<List<String>> = listOf(flow1, flow2).combineFlows()
 * ```
 */
inline fun <reified T> List<Flow<T>>.combineFlows(): Flow<List<T>> = flow {
    // Emits once every flow has emitted, then on any flow's new value, restarting none.
    combine(this@combineFlows) { it.toList() }.collect { emit(it) }
}
