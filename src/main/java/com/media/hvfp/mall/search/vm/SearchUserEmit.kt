/*
 * Publishes one page of user search results on the view model's userPageFlow.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchUserEntity

suspend fun searchUserEmit(vm: SearchAllDataVM, entity: PageEntity<SearchUserEntity>) {
    vm.userPageFlow.emit(
        entity
    )
}
