/*
 * ViewModel for a search screen: it publishes keywords, loads pages of hot search tags, and keeps
 * the search history as a JSON string list in preferences. Hot-tag loading sends progress and
 * errors to resultState as UiState values and sends the data to hotPage. History saves read,
 * change and write the stored list while holding a mutex. Clearing stores an empty string, which
 * both history readers treat as no history.
 */
package com.media.hvfp.mall.search.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.search.repo.SearchRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import logging.Logger as LogUtils
import app.storage.PreferenceUtils

@HiltViewModel
class SearchVM @Inject constructor(
    private val repo: SearchRepo,
    private val gson: Gson,
) :
    BaseViewModel() {

    /**
     * With replay 1, a new collector gets the last loaded history list at once.
     */
    val historyTags = MutableSharedFlow<List<String>>(replay = 1)

    /**
     * This flow has no replay, so a page emitted while nothing collects is lost.
     */
    val hotPage = MutableSharedFlow<PageEntity<SearchHotEntity>>()

    val searchHistory = MutableSharedFlow<List<String>>(replay = 1)

    /**
     * Carries the clear time in milliseconds as a signal; only active collectors see it.
     */
    val clearTime = MutableSharedFlow<Long>()

    val keywordFlow = MutableStateFlow("")
    /**
     * A StateFlow drops a value equal to its current one, so searching the same keyword twice
     * notifies collectors only once.
     */
    fun searchEvent(keywords: String) {
        viewModelScope.launch {
            keywordFlow.emit(keywords)
        }
    }

fun hotTag(pageNo: Int, pageSize: Int) {
    val hotFlow = repo.hotSearchTag(pageNo, pageSize)

    viewModelScope.launch {
        // 离线时直接短路
        if (!NetworkStateMonitor.isConnected()) {
            // When offline, no request runs. The random suffix from 1 to 1000, as in "msg:417",
            // makes repeated offline errors carry different messages.
            ErrorMapping
                .toResponseThrowable(UnknownHostException())
                .run {
                    resultState.emit(
                        UiState.Error(
                           code, errMsg + ":" + (Random.nextInt(1000) + 1)
                        )
                    )
                }
            return@launch
        }
        // flowOn(IO) runs the request and the unwrapping map on IO. catch then takes any upstream
        // failure, including the ServerException thrown for ApiResult.Error.
        hotFlow
            // 解包结果，失败时抛出 ServerException
            .map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ServerException(result.code, result.msg)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                throwable.printStackTrace()
                // A 401 is logged but emits no error state here.
                ErrorMapping
                    .toResponseThrowable(throwable)
                    .run {
                        LogUtils.i("exception", "$code---${errMsg}")
                        // 401 不在此处上报
                        if (code != 401) {
                            resultState.emit(UiState.Error(code, errMsg))
                        }
                    }
            }
            .onStart {
                // 开始转圈
                resultState.emit(UiState.Loading(true))
            }
            .onCompletion {
                // onCompletion sits after catch, so upstream errors reach it already handled and
                // show as a null cause. Completed(true) comes only from cancellation or a failure
                // in the collector.
                LogUtils.i("cause", it?.stackTraceToString().toString())
                if (it == null) {
                    // 正常完成
                    resultState.emit(UiState.Completed(false))
                } else {
                    // 异常完成
                    resultState.emit(UiState.Completed(true))
                }
            }
            .collectLatest { entity ->
                hotPage.emit(entity)
            }
    }
}

    fun clearHistoryData() {
        viewModelScope.launch {
            PreferenceUtils.put("key_history_search_record", "")
            clearTime.emit(System.currentTimeMillis())
        }
    }

    private val saveTagMutex = Mutex()

    fun saveSearchTag(tag: String) {
        // The lock serializes read-modify-write. Without it, two overlapping saves could each read
        // ["a"] and one tag would be lost.
        launchOnIO { saveTagMutex.withLock {
            var list: MutableList<String> = ArrayList()
            val json = PreferenceUtils.get("key_history_search_record", "")
            list.clear()

            // A new tag goes at the end. For example, stored ["a"] plus "b" gives ["a","b"].
            val historyJson = if (json == "") {
                list.add(tag)
                gson.toJson(list)
            } else {
                val type = object : TypeToken<MutableList<String>>() {}.type
                list = gson.fromJson(json, type)
                // A duplicate tag ends the block without emitting or writing. withLock still
                // releases the mutex on this return.
                if (list.contains(tag)) return@launchOnIO
                list.add(tag)
                gson.toJson(list)
            }
            // The list is emitted before it is persisted.
            searchHistory.emit(list)
            PreferenceUtils.put("key_history_search_record", historyJson)
        } }
    }

    fun historyTagSearch() {
        launchOnIO {
            val json = PreferenceUtils.get("key_history_search_record", "")
            // An empty stored string, as written by clearHistoryData, gives an empty list.
            if (json == "") {
                historyTags.emit(listOf())
            } else {
                val type = object : TypeToken<List<String>>() {}.type
                val list: List<String>? = gson.fromJson<List<String>>(json, type)
                LogUtils.i("list", list.toString())
                historyTags.emit(list!!)
            }
        }
    }
}
