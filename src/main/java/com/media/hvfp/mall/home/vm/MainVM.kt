/*
 * Relays UI events and network results to subscribers through shared flows that keep no replay, so
 * only collectors already subscribed get each value. Event methods launch on viewModelScope
 * because emit suspends. Subject submission, OSS config and logout go through launchForResult from
 * BaseViewModel. The version check collects the repository flow itself. It maps failures to codes,
 * reports completion on resultState and parses the body with Gson into appUpdateFlow.
 */
package com.media.hvfp.mall.home.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.media.hvfp.mall.entity.AppUpdateEntity
import com.media.hvfp.mall.entity.FlowEventEntity
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import com.media.hvfp.mall.home.repo.MainRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

@HiltViewModel
class MainVM @Inject constructor(
    private val repo: MainRepo, private val gson: Gson
) : BaseViewModel() {

    //region  *********** Event ***********

    val ossConfigFlow: MutableSharedFlow<OSSConfigEntity> = MutableSharedFlow() //可订阅的

    val appUpdateFlow: MutableSharedFlow<AppUpdateEntity> = MutableSharedFlow() //可订阅的

    val timeFlow: MutableSharedFlow<Long?> = MutableSharedFlow()
    /**
     * Fed only by sendRefresh, which passes on the given time unchanged.
     */
    val refreshFlow: MutableSharedFlow<Long?> = MutableSharedFlow()
    val countFlow: MutableSharedFlow<Long> = MutableSharedFlow()
    val eventFlow: MutableSharedFlow<FlowEventEntity<Int>?> = MutableSharedFlow() //可订阅的

    //endregion *********** Event ***********

    //region  *********** FLow ***********

    /***
     *  消息
     */
    fun switchTab(event: FlowEventEntity<Int>) {
        // Launching lets switchTab be called from plain UI code; with no subscriber the event is
        // dropped.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    //endregion *********** FLow ***********

    //region  *********** Network ***********

    fun submitSubject(subject: SubmitSubjectEntity) {
        // The empty block discards the successful result of addSubject.
        launchForResult(repo.addSubject(subject)) { }
    }

    fun sendRefresh(time: Long) {
        viewModelScope.launch {
            refreshFlow.emit(time)
        }
    }

    fun getOssConfig() {
        // The config reaches UI code only through ossConfigFlow, so it must be collected before
        // this call.
        launchForResult(repo.getOssConfig()) { ossConfigFlow.emit(it) }
    }

    fun getAppVersionInfo() {
        // flowOn moves the repository work to IO, and launching on IO also keeps the Gson parsing
        // and emits there.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getAppVersionInfo().flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(it)
                    Logger.put("exception", "${error.code}---${error.errMsg}")
                    // A 401 is still printed and logged but produces no Error state, though
                    // completion is still emitted below.
                    if (error.code == 401) {
                        // 401 不发送错误状态
                    } else {
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onCompletion {
                    // Errors handled by the catch above don't arrive here as a cause; only a
                    // failure after it, such as cancellation, gives Completed(true).
                    if (it != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }.collectLatest { body ->
                    // A body that does not parse, or an empty one, is skipped without emitting.
                    val entity: AppUpdateEntity = try {
                        // The body is parsed as a JSON string here, not by the repository, so a
                        // malformed payload fails only this step.
                        gson.fromJson(body, AppUpdateEntity::class.java)
                    } catch (e: JsonParseException) {
                        null
                    } ?: return@collectLatest
                    appUpdateFlow.emit(entity)
                }
        }
    }

    fun userLogout() {
        // Like submitSubject, the logout result is ignored beyond what launchForResult does
        // itself.
        launchForResult(repo.userOut()) { }
    }

    //endregion *********** Network ***********
}
