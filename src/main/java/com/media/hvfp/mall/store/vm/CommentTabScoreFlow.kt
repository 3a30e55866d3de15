/*
 * Reads JSON strings from a flow on the IO dispatcher, parses each into a String-to-Int map and
 * emits that map to commentTabScore.
 */
package com.media.hvfp.mall.store.vm

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseViewModel

internal suspend fun collectCommentTabScore(
    flow: Flow<String>,
    model: BaseViewModel,
    vm: GoodsReviewVM,
) {
    flow.flowOn(Dispatchers.IO)
        .catch(commentTabScoreCatch(model))
        .onEach(commentTabScoreOnEach(model))
        .collect { json ->
            val type = CommentTabScoreType().type
            // Parsing happens in the collector, downstream of catch, so a Gson parse failure
            // propagates to the caller instead of being caught.
            val response: HttpResponse<HashMap<String, Int>> = vm.gson.fromJson(json, type)
            vm.commentTabScore.emit(response.data)
        }
}
