/*
 * Turns a failed user-info flow into a UI error state. The throwable is mapped by ThrowableMapper,
 * and its signature fits a Flow catch action.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 描述： 绑定手机号出错时发射错误状态
 * **/
class BindPhoneSerialError(private val viewModel: BaseViewModel) : suspend (FlowCollector<UserInfoEntity>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UserInfoEntity>, e: Throwable) {
        val throwable = ThrowableMapper.toResponseThrowable(e)
        // Only the mapped code and errMsg reach resultState; the collector receives no value.
        viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
    }

}
