/*
 * Forwards a combination page to combinationPages, suspending until current subscribers take it.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity

suspend fun TravelGroupBuyingFgVM.emitCombinationPage(page: PageEntity<CombinationPageEntity>) {
    combinationPages.emit(page)
}
