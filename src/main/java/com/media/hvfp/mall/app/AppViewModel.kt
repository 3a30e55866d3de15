/*
 * Holds app-wide UI state and one-off events so that several screens can share them through one
 * Hilt-injected view model. Plain setters write MutableStateFlows, which keep only the latest
 * value and skip values equal to the current one. Event methods launch in viewModelScope and emit
 * to MutableSharedFlows; the ones with replay = 1 also hand their last event to collectors that
 * subscribe later. Only getUserInfo and getOssConfig go through the repo, using BaseViewModel's
 * launchForResult.
 */
package com.media.hvfp.mall.app

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.DeepLinkEntity
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.MediaPageEntity
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.saveUserInfo
import app.model.RefreshCollectionEvent
import app.model.RetryPolicy
import app.model.SlidingWindow
import app.model.TimedIntHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class AppViewModel @Inject constructor(val repo: AppRepo) : BaseViewModel() {

    /**
     * Starts true; no method here changes it.
     */
    private val loadingState = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Replay of 1 means a screen that starts collecting after the load still gets the last user
     * info.
     */
    private val userInfoEvents = MutableSharedFlow<UserInfoEntity>(replay = 1)

    val userInfoFlow = userInfoEvents.asSharedFlow()

    private val mediaPageState = MutableStateFlow<MediaPageEntity?>(null)
    /**
     * Exposed as a SharedFlow, so collectors cannot read or write value directly; each StateFlow
     * pair below works the same way.
     */
    val mediaPageFlow = mediaPageState.asSharedFlow()

    private val selectedMediaPageState = MutableStateFlow<MediaPageEntity?>(null)
    val selectedMediaPageFlow = selectedMediaPageState.asSharedFlow()

    private val wxCodeState = MutableStateFlow<String?>(null)
    val wxCodeFlow = wxCodeState.asSharedFlow()
    private val submitSubjectState = MutableStateFlow<SubmitSubjectEntity?>(null)
    val submitSubjectFlow = submitSubjectState.asSharedFlow()
    /**
     * Because a StateFlow drops equal values, setRefreshTime(5) twice reaches collectors once;
     * callers need a new timestamp each time to trigger again.
     */
    private val refreshTimeState = MutableStateFlow(0L)
    val refreshTimeFlow = refreshTimeState.asSharedFlow()
    private val sendTimeState = MutableStateFlow(0L)
    val sendTimeFlow = sendTimeState.asSharedFlow()
    /**
     * Public and mutable, so callers can also write it directly instead of using setLocation.
     */
    val locationState = MutableStateFlow<LocationEntity?>(null)

    /**
     * 微信code
     */
    val wxCodeEvents = MutableSharedFlow<String>()

    /**
     * No replay or buffer: if nothing is collecting when emit runs, the code is lost.
     */
    val loginEvents = MutableSharedFlow<Int>()

    /**
     * 刷新我的发布事件
     */
    val refreshMySubjectEvents = MutableSharedFlow<TimedIntHolder>(replay = 1)

    /**
     * 刷新合集列表
     */
    val refreshSubjectEvents = MutableSharedFlow<TimedIntHolder>(replay = 1)

    /**
     * 刷新订单列表
     */
    val refreshOrderEvents = MutableSharedFlow<RetryPolicy>(replay = 1)

    /**
     * 刷新评论列表
     */
    val refreshCommentEvents = MutableSharedFlow<SlidingWindow>(replay = 1)

    /**
     * 刷新收藏列表
     */
    val refreshCollectionEvents = MutableSharedFlow<RefreshCollectionEvent>(replay = 1)

    /**
     * 刷新印证列表
     */
    val refreshStampEvents = MutableSharedFlow<RefreshCollectionEvent>(replay = 1)

    /**
     * 刷新深度连接事件
     */
    val deepLinkEvents = MutableSharedFlow<DeepLinkEntity?>(replay = 1)


    /**
     * Same as wxCodeEvents: with no collector at emit time the config is dropped.
     */
    val ossConfigEvents = MutableSharedFlow<OSSConfigEntity>()
    private val stampTimeState = MutableStateFlow(0L)
    val stampTimeFlow = stampTimeState.asSharedFlow()

    /**
     * 发送支付事件
     */
    fun wxPayEvent(code: Int) {
        // Emits to loginEvents, so login and pay codes reach the same collectors.
        viewModelScope.launch {
            loginEvents.emit(code)
        }
    }

    /**
     * 刷新深度连接事件
     */
    fun dispatchDeepLink(uri: Uri?, type: String = "", bundle: Bundle = Bundle()) {
        // Emitting null replaces the replayed link, so a later collector sees null rather than an
        // old link.
        if (uri == null) {
            viewModelScope.launch {
                deepLinkEvents.emit(null)
            }
        } else {
            viewModelScope.launch {
                deepLinkEvents.emit(DeepLinkEntity(uri, type, bundle))
            }
        }

    }

    fun refreshAllAndCommentOrder(commentEvent: SlidingWindow) {
        viewModelScope.launch {
            refreshCommentEvents.emit(commentEvent)
        }
    }

    /**
     * Emits to refreshSubjectEvents, while refreshSubject below emits to refreshMySubjectEvents.
     */
    fun refreshAnthology(refreshMySubjectEvent: TimedIntHolder) {
        viewModelScope.launch {
            refreshSubjectEvents.emit(refreshMySubjectEvent)
        }
    }

    fun setMediaPage(mediaPageEntity: MediaPageEntity) {
        mediaPageState.value = mediaPageEntity
    }

    fun refreshStampEvent(event: RefreshCollectionEvent) {
        viewModelScope.launch {
            refreshStampEvents.emit(event)
        }
    }

    fun setSelectedMediaPage(mediaPageEntity: MediaPageEntity) {
        selectedMediaPageState.value = mediaPageEntity
    }

    fun getUserInfo() {
        // The block calls emit, so launchForResult must run it in a coroutine.
        launchForResult(repo.userInfo()) {
            // Kept app-wide first (MallApp.userInfoFlow, prefs), which the me tab shows.
            app.userInfo = it
            app.userInfoFlow.emit(it)
            saveUserInfo(it)
            // Emitted last, so by the time collectors of userInfoFlow react, the app-wide copy and
            // the saved copy are already updated.
            userInfoEvents.emit(it)
        }
    }

    fun refreshOrder(refreshOrderListEvent: RetryPolicy) {
        viewModelScope.launch {
            refreshOrderEvents.emit(refreshOrderListEvent)
        }
    }

    /**
     * Replay of 1 means a list screen opened later still sees this refresh request.
     */
    fun refreshSubject(refreshMySubjectEvent: TimedIntHolder) {
        viewModelScope.launch {
            refreshMySubjectEvents.emit(refreshMySubjectEvent)
        }
    }

    fun setLocation(localEntity: LocationEntity) {
        locationState.value = localEntity
    }

    fun refreshCollectionEvent(event: RefreshCollectionEvent) {
        viewModelScope.launch {
            refreshCollectionEvents.emit(event)
        }
    }

    /**
     * Accepts null, which clears the stored subject for later collectors.
     */
    fun setSubmitSubject(submitSubjectEntity: SubmitSubjectEntity?) {
        submitSubjectState.value = submitSubjectEntity
    }

    /**
     * 微信登录
     */
    fun wxLoginEvent(code: String) {
        viewModelScope.launch {
            wxCodeEvents.emit(code)
        }
    }

    fun setSendTime(sendTime: Long) {
        sendTimeState.value = sendTime
    }

    fun setStampTime(sendTime: Long) {
        stampTimeState.value = sendTime
    }

    /**
     * Each call starts a new request; the result is emitted once, to current collectors only.
     */
    fun getOssConfig() {
        launchForResult(repo.getOssConfig()) {
            ossConfigEvents.emit(it)
        }
    }

    fun setRefreshTime(refreshTime: Long) {
        refreshTimeState.value = refreshTime
    }
}
