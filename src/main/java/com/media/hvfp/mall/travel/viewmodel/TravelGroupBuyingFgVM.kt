/*
 * Loads travel group-buying pages from the repository and republishes each payload on one of three
 * shared flows. Every load method builds the same pipeline: it unwraps each ApiResult, sends
 * failures to catchCombinationPageError, emits loading before collecting, emits completion at the
 * end, then emits the page. Loading, error and completion states all go to the inherited
 * resultState, so the three loads share one status stream. Each call launches a new collection in
 * viewModelScope whose job is not kept, so overlapping calls run side by side.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

@HiltViewModel
class TravelGroupBuyingFgVM @Inject constructor(repo: TravelHomeRepo):BaseViewModel(){

    private val travelHomeRepo = repo

    /**
     * Fed by loadCombinationPages; with no replay, pages emitted while nothing collects are lost.
     */
    val combinationPages:MutableSharedFlow<PageEntity<CombinationPageEntity>> = MutableSharedFlow<PageEntity<CombinationPageEntity>>()

    val spuRecommendPages:MutableSharedFlow<PageEntity<SpuRecommendPageEntity>> = MutableSharedFlow<PageEntity<SpuRecommendPageEntity>>()

    /**
     * Fed by loadNearbyCombinations and kept apart from combinationPages.
     */
    val nearbyCombinationPages:MutableSharedFlow<PageEntity<CombinationPageEntity>> = MutableSharedFlow<PageEntity<CombinationPageEntity>>()

    fun loadNearbyCombinations(lat: String, lng: String) {
        var combinationPage = travelHomeRepo.getNearbyCombinationPage(
            null, lat, lng )
        // Unwrap the API result; server errors are rethrown for catch
        combinationPage.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
            .catch{
                // Sits before onCompletion, so a server error handled here reaches onCompletion as
                // a normal end with a null cause.
                catchCombinationPageError(it)
            }
            .onStart {
                // Runs before the repository flow is collected, so loading is shown first.
                showCombinationPageLoading()
            }
            .onCompletion{
                // The cause is non-null only for cancellation or a failure after catch, such as
                // one thrown while emitting below.
                finishCombinationPageLoading(it)
            }.onEach {
                nearbyCombinationPages.emit(it)
            }.launchIn(viewModelScope)
    }

    fun loadCombinationPages(lat: String, lng: String, pageNo:Int, pageSize:Int) {
        var combinationPage = travelHomeRepo.getCombinationPage(
            null,
            lat,
            lng,
            pageNo,
            pageSize
        )
        combinationPage.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
            .catch{
                catchCombinationPageError(it)
            }
            .onStart {
                showCombinationPageLoading()
            }
            .onCompletion{
                finishCombinationPageLoading(it)
            }.onEach {
                // Goes through emitCombinationPage, which writes to combinationPages as the other
                // loads write to their own flows.
                emitCombinationPage(it)
            }.launchIn(viewModelScope)

    }



    /**
     * Unlike the other loads, the coordinates may be null here, and the null sits in the third
     * argument, not the first.
     */
    fun loadSpuRecommendPages(lat: String?, lng: String?, pageNo: Int, pageSize: Int) {
        var spuRecommendPage = travelHomeRepo.getSpuRecommendPage(
            lat,
            lng,
            null,
            pageNo,
            pageSize
        )
        spuRecommendPage.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
            .catch{
                // Uses the combination-page error handler as well, so SPU failures appear on the
                // same resultState.
                catchCombinationPageError(it)
            }
            .onStart {
                showCombinationPageLoading()
            }
            .onCompletion{
                finishCombinationPageLoading(it)
            }.onEach {
                spuRecommendPages.emit(it)
            }.launchIn(viewModelScope)
    }

}
