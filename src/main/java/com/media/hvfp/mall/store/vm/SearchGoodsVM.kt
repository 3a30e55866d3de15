/*
 * A view model for a goods search screen: it sends paged search results to goodsPage and reports
 * loading, error and completion on resultState. It also keeps a keyword history as a JSON string
 * list under one preference key. Reading the history goes to historyTags, a save goes to
 * savedTags, and clearing emits the clear time on clearTimestamp.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.store.repo.SearchGoodsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import logging.Logger
import app.storage.PreferenceUtils
import java.net.UnknownHostException
import kotlin.random.Random

@HiltViewModel
class SearchGoodsVM @Inject constructor(
    private val repo: SearchGoodsRepo,
    private val gson: Gson
) : BaseViewModel() {
    /**
     * Replay of one lets a collector that subscribes late still get the latest history list.
     */
    val historyTags = MutableSharedFlow<List<String>>(1)
    val savedTags = MutableSharedFlow<List<String>>(1)
    /**
     * No replay, so a page emitted while nothing collects is dropped.
     */
    val goodsPage = MutableSharedFlow<PageEntity<GoodsEntity>>()
    val clearTimestamp = MutableSharedFlow<Long>()

    fun searchGoodsList(keyword: String, pageNumber: Int, pageSize: Int) {
        val flow = repo.searchGoods(keyword, pageNumber, pageSize)
        viewModelScope.launch {
            // Without a connection, report an error instead of requesting
            if (!NetworkStateMonitor.isConnected()) {
                // The offline case is passed through the same error mapping as a failed host
                // lookup, so the UI gets that code and message.
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        throwable.code,
                        throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                    )
                )
                return@launch
            }
            return@launch flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> {
                        // Throwing here routes server errors into the catch below, so the
                        // collector only ever receives payloads.
                        throw ServerException(it.code, it.message)
                    }
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(it)
                    Logger.d("exception", "${throwable.code}---${throwable.errMsg}")
                    // A 401 produces no Error state, but onCompletion still emits Completed.
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.d("cause", cause?.stackTraceToString().toString())
                    // Because catch sits upstream and swallows handled errors, cause is null after
                    // them. It is non-null only for cancellation or a failure in the collector.
                    resultState.emit(UiState.Completed(cause != null))
                }.collectLatest {
                // collectLatest cancels a still-running emit of an earlier page when a newer page
                // arrives.
                goodsPage.emit(it)
            }
        }
    }

    fun clearHistoryData() {
        viewModelScope.launch {
            // Writing the empty string returns the history to the state that historyTagSearch and
            // saveSearchTag read as no history.
            PreferenceUtils.put("key_history_search_goods_record", "")
            clearTimestamp.emit(System.currentTimeMillis())
        }
    }

    fun historyTagSearch() {
        launchOnIO {
            val tags = PreferenceUtils.get(
                "key_history_search_goods_record", ""
            )
            // An empty stored value means no history, so an empty list is emitted instead of
            // parsing.
            if (tags == "") {
                historyTags.emit(listOf())
            } else {
                val type = object : TypeToken<List<String>>() {}.type
                val list = gson.fromJson<List<String>>(tags, type)
                Logger.d("list", list.toString())
                historyTags.emit(list!!)
            }
        }
    }

    /**
     * Serialises the read-modify-write in saveSearchTag, so two saves running at once cannot drop
     * each other's tag.
     */
    private val saveTagMutex = Mutex()

    fun saveSearchTag(tag: String) {
        launchOnIO { saveTagMutex.withLock {
            val tags = PreferenceUtils.get("key_history_search_goods_record", "")
            var list: MutableList<String>
            list = ArrayList()
            list.clear()
            val json: String
            json = if (tags == "") {
                list.add(tag)
                gson.toJson(list)
            } else {
                val type = object : TypeToken<MutableList<String>>() {}.type
                list = gson.fromJson(tags, type)
                val contains = list.contains(tag)
                // A duplicate leaves everything unchanged and emits nothing. Returning from the
                // inline withLock block still releases the lock. For example, with ["a"] stored,
                // saving "b" stores ["a","b"], while saving "a" changes nothing.
                if (contains) return@launchOnIO
                list.add(tag)
                gson.toJson(list)
            }
            // The new list is emitted before it is written to preferences.
            savedTags.emit(list)
            PreferenceUtils.put("key_history_search_goods_record", json)
        } }
    }
}
