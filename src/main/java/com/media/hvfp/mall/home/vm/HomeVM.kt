/*
 * Holds home-screen state in several MutableSharedFlows and fills them from HomeRepo calls run in
 * viewModelScope. Each collection action first builds a repository flow, then launches a coroutine
 * that hands it, with the requested status and list position, to a helper. homeData starts five
 * loads concurrently, waits for all of them, replaces any null page with a default PageEntity, and
 * emits one combined HomeInfoEntity. Uncaught failures in homeData go to CoroutineErrorHandler,
 * which only logs them.
 */
package com.media.hvfp.mall.home.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.HomeInfoEntity
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubCommentPageEntity
import com.media.hvfp.mall.home.repo.HomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class HomeVM @Inject constructor(val repo: HomeRepo) : BaseViewModel() {

    /**
     * With default arguments these shared flows have no replay and no buffer, so emit suspends
     * until every current subscriber takes the value, and a value emitted with no subscriber is
     * lost.
     */
    val commentPageFlow = MutableSharedFlow<PageEntity<OneLevelCommentEntity>>()
    val subCommentPageFlow = MutableSharedFlow<SubCommentPageEntity>()
    val homeInfoFlow = MutableSharedFlow<HomeInfoEntity>()
    val videoCollectionFlow = MutableSharedFlow<CollectionRecordEntity>()
    val articleCollectionFlow = MutableSharedFlow<CollectionRecordEntity>()
    val goodsCollectionFlow = MutableSharedFlow<CollectionRecordEntity>()
    val touristRouteCollectionFlow = MutableSharedFlow<CollectionRecordEntity>()

    //异常处理器
    val exceptionHandler: CoroutineExceptionHandler =
        CoroutineErrorHandler(CoroutineExceptionHandler)
    val pageSize = 10

    /**
     * Registered under CoroutineExceptionHandler.Key, so a coroutine launched with it routes
     * uncaught exceptions here; it logs the message and the exception and rethrows nothing.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("CoroutineException", "Caught exception: ${exception.message}---$exception")
        }
    }

    //收藏视频
    fun collectionVideoSubject(collectionId: Int, subjectId: Int, status: Boolean, position: Int) {
        // The repository flow is built before launching; the coroutine passes it, wrapped in
        // CollectionVideoSubjectFlow, to the helper together with status and position.
        val flow = repo.bookmarkRecord(collectionId, subjectId, status)
        viewModelScope.launch { collectVideoSubject(CollectionVideoSubjectFlow(flow), status, position) }
    }
    //收藏商品
    fun collectionGoods(businessType: Int, businessId: Int, merchantId: Int, status: Boolean, position: Int) {
        // Request fields keyed by name; status travels as a Boolean next to the three Int ids.
        val map = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        val flow = repo.collectionGoods(map)
        viewModelScope.launch { launchCollectionGoods(flow, status, position) }
    }
    //收藏文章
    fun collectionArticleSubject(collectionId: Int, subjectId: Int, status: Boolean, position: Int) {
        val flow = repo.bookmarkRecord(collectionId, subjectId, status)
        // Inside launch, plain this is the CoroutineScope, so this@HomeVM is needed to pass the
        // view model, here in two argument positions.
        viewModelScope.launch { articleCollectionLaunch(this@HomeVM, CollectionArticleSubjectFlow(flow), this@HomeVM, status, position) }
    }
    //收藏旅游
    fun collectionTouristRoute(businessType: Int, businessId: Int, merchantId: Int, status: Boolean, position: Int) {
        // Same request shape as collectionGoods, but sent through repo.collectionTouristRoute.
        val map = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        val flow = repo.collectionTouristRoute(map)
        viewModelScope.launch { collectTouristRoute(flow, this@HomeVM, status, position) }
    }

    //异步获取首页数据
    fun homeData() {
        // The handler receives failures because the launched coroutine's parent is the
        // viewModelScope SupervisorJob, which also cancels it when the ViewModel is cleared. If any
        // async load throws, this launch is cancelled, homeInfoFlow gets nothing and the exception
        // is logged.
        viewModelScope.launch(exceptionHandler) {
            // All five async children start immediately in this launch's scope, so the total wait
            // is roughly the slowest load rather than the sum.
            val recommendPersonDeferred = async { recommendPersonDeferred() }
            val videoDeferred = async { videoDeferred() }
            val touristRouteDeferred = async { touristRouteDeferred() }
            val articleDeferred = async { articleDeferred(this@HomeVM) }
            val goodsDeferred = async { goodsDeferred(this@HomeVM) }

            // 等待所有异步操作完成
            val recommend = recommendPersonDeferred.await() ?: PageEntity()
            val video = videoDeferred.await() ?: PageEntity()
            val touristRecommend = touristRouteDeferred.await() ?: PageEntity()
            val articleRecommend = articleDeferred.await() ?: PageEntity()
            val goodsRecommend = goodsDeferred.await() ?: PageEntity()
            // Logs only the article list size, at error level.
            Logger.e("articleRecommend", "articleRecommend:${articleRecommend.list.size}")
            val info = HomeInfoEntity(
                recommendPerson = recommend.list,
                videoRecommend = video.list,
                touristRoteRecommend = touristRecommend.list,
                articleRecommend = articleRecommend.list,
                goodsRecommend = goodsRecommend.list
            )
            // Each homeData call emits at most once; calling it again launches an independent
            // coroutine that can emit a second HomeInfoEntity.
            homeInfoFlow.emit(info)
        }
    }

}
