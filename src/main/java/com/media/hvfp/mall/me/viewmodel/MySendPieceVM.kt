/*
 * Loads a user's submitted-subject pages through the repository and republishes each page on one
 * of three shared flows, while reporting loading, error and completion on the inherited
 * resultState. Each loader launches in viewModelScope and unwraps ApiResult pages, turning an
 * Error into ServerException. It publishes failures as UiState.Error except for code 401, and
 * emits Loading before collection and Completed after it. The first two loaders build this
 * pipeline inline, while the article loader assembles the same steps from the ArticleSubject
 * helper classes.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.repo.MySendPieceRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class MySendPieceVM @Inject constructor(
    private val repo: MySendPieceRepo
) : BaseViewModel() {

    /**
     * None of the three flows has replay or a buffer, so a page emitted while nobody collects is
     * dropped, and emit suspends until current subscribers take it.
     */
    val mySubjects = MutableSharedFlow<PageEntity<SubjectEntity>>()
    //图文
    val articleLoadState = MutableSharedFlow<PageEntity<SubjectEntity>>()
    /**
     * Fed only by getMyArticleSubjectData through ArticleSubjectEmitter.
     */
    val articleSubjects = MutableSharedFlow<PageEntity<SubjectEntity>>()

    fun getMySubjectData(pageNo: Int, pageSize: Int) {
        val flow = repo.getMySubjectData(pageNo,pageSize)
        // Each call starts its own coroutine, so overlapping calls run concurrently, and all of
        // them are cancelled when the view model's scope ends.
        viewModelScope.launch {
            // Throwing on Error routes server errors through the same catch block as exceptions
            // raised by the repository flow.
            flow.map { value ->
                when (value) {
                    is ApiResult.Success -> value.data
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val info = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${info.code}---${info.errMsg}")
                // A 401 code is logged but publishes no Error state.
                if (info.code != 401) {
                    resultState.emit(UiState.Error(info.code, info.errMsg))
                }
            }.onStart {
                // Because onStart is placed after catch, Loading is emitted before the repository
                // flow is collected.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                // logs the stack trace of the cause, or "null"
                Logger.log("cause", "${cause?.stackTraceToString()}")
                // Because catch sits upstream, a failure from the repository or from map is
                // consumed there and arrives here as a null cause, giving Completed(false). A
                // non-null cause comes from failures after catch, such as cancellation or an
                // exception in the collect block.
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                mySubjects.emit(it)
            }
        }
    }
    //加载视频投稿列表
    fun getMyVideoSubjectData(subjectType:Int,pageNo: Int, pageSize: Int) {
        // Same pipeline as getMySubjectData with subjectType passed through, but its pages are
        // delivered to articleLoadState.
        val flow = repo.getMyVideoSubjectData(subjectType,pageNo,pageSize)
        viewModelScope.launch {
            flow.map { value ->
                when (value) {
                    is ApiResult.Success -> value.data
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val info = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${info.code}---${info.errMsg}")
                if (info.code != 401) {
                    resultState.emit(UiState.Error(info.code, info.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                // logs the stack trace of the cause, or "null"
                Logger.log("cause", "${cause?.stackTraceToString()}")
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                articleLoadState.emit(it)
            }
        }
    }

    /***
     * 获取我的图文投稿列表
     */
    fun getMyArticleSubjectData(subjectType:Int,pageNo: Int, pageSize: Int) {
        // Calls the same repository method as the video loader; only the destination flow and the
        // way the pipeline is built differ.
        val flow = repo.getMyVideoSubjectData(subjectType,pageNo,pageSize)
        viewModelScope.launch {
            // ArticleSubjectFlow replaces the inline map step. The operator order matches the
            // loaders above, so catch still covers unwrapping errors and onCompletion sees the
            // same cause cases.
            ArticleSubjectFlow(flow)
                .catch { ArticleSubjectErrorHandler(this@MySendPieceVM)(this, it) }
                .onStart { ArticleSubjectLoadingStart(this@MySendPieceVM).run() }
                .onCompletion { ArticleSubjectLoadingEnd(this@MySendPieceVM).run(it) }
                .collect { ArticleSubjectEmitter(this@MySendPieceVM).run(it) }
        }
    }

}
