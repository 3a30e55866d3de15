/*
 * Last step of the nearby list pipeline: every list that reaches it is emitted unchanged into the
 * spuList flow of NearbyTravelMapVM.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity

// 将 nearbyList 结果发送到 VM 的状态流
internal class NearbyListCollector(
    private val vm: NearbyTravelMapVM
) : suspend (List<SpuGetDetailEntity>) -> Unit {
    override suspend fun invoke(value: List<SpuGetDetailEntity>) {
        vm.spuList.emit(value)
    }
}
