/*
 * Loads a page of subject entities into MySubjectVM and reports loading, error and completion
 * states on the BaseViewModel's resultState. run first checks connectivity; when offline it emits
 * a single Error and never collects the flow. When online it wraps the flow in
 * CollectionSubjectDataFlow and runs upstream work on the IO dispatcher. Start, failure and
 * completion go through the matching CollectionSubjectData helpers, and each page goes to
 * CollectionSubjectDataSink.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySubjectVM

import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class CollectionSubjectDataLaunch(private val model: BaseViewModel,
                                  private val flow: Flow<PageEntity<SubjectEntity>>,
                                  private val vm: MySubjectVM) {

    /**
     * 异常捕捉（防止闪退）
     */
    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // nextInt(1000) yields 0..999, so the offline message ends with a colon and a number
            // from 1 to 1000; a draw of 0 gives ":1".
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg+":"+(Random.nextInt(1000) + 1)))
        } else {
            // flowOn changes only the operators above it, so catch, onStart, onCompletion and the
            // sink stay in the caller's context.
            CollectionSubjectDataFlow(flow)
                .flowOn(Dispatchers.IO)
                .catch {
                    CollectionSubjectDataCatch(model).invoke(this, it)
                }
                .onStart {
                    CollectionSubjectDataStart(model).invoke(this)
                }.onCompletion {
                    CollectionSubjectDataCompletion(model).invoke(this, it)
                }
                .collect(CollectionSubjectDataSink(vm))
        }
    }


}
