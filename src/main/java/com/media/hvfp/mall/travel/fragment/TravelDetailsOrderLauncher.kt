/*
 * Starts RuralTravelOrderActivity from the details fragment, passing goods identity, travel date,
 * quantity bounds, selected count and calendar type as extras.
 */
package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.travel.RuralTravelOrderActivity
import function.ResultProducer

class TravelDetailsOrderLauncher(
    private val fragment: TravelDetailsFragment
) : ResultProducer {
    /**
     * Invoking the producer launches the order screen and returns nothing.
     */
    override fun invoke(): Unit {
        launchOrder()
    }

    fun launchOrder() {
        val merchantId = fragment.merchantId
        val spuId = fragment.skuId
        val consumerGoodsInfo = LocalGoodsInfoEntity(null, 1, merchantId, spuId)
        val bundle = Intent(fragment.requireContext(), RuralTravelOrderActivity::class.java)
        // The receiving activity must read these exact keys, spelled as written here, or the
        // values arrive missing.
        bundle.putExtra("trave_goods_info", consumerGoodsInfo)
        bundle.putExtra("travelDate", fragment.travelDate)
        bundle.putExtra("minNum", fragment.minNum)
        bundle.putExtra("maxNum", fragment.maxNum)
        bundle.putExtra("countnum", fragment.selectedCount)
        bundle.putExtra("salesCount", fragment.salesCount)
        bundle.putExtra("calenderType", fragment.calenderType)
        bundle.putExtra("combination", true)
        // Needs an attached fragment: requireContext above throws IllegalStateException when it is
        // detached.
        fragment.startActivity(bundle)
    }
}
