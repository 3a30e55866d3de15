package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.travel.RuralTravelOrderActivity
import function.ResultProducer

class TravelDetailsOrderLauncher(
    private val fragment: TravelDetailsFragment
) : ResultProducer {
    /**
     * Lets the launcher be passed wherever a ResultProducer is expected.
     */
    override fun invoke(): Unit {
        launchOrder()
    }

    fun launchOrder() {
        val merchantId = fragment.getMerchantId()
        val spuId = fragment.getSkuId()
        val consumerGoodsInfo = LocalGoodsInfoEntity(null, 1, merchantId, spuId)
        val bundle = Intent(fragment.getAppContext(), RuralTravelOrderActivity::class.java)
        // RuralTravelOrderActivity must read these exact keys, spelling included; renaming one
        // here silently drops that value.
        bundle.putExtra("trave_goods_info", consumerGoodsInfo)
        bundle.putExtra("travelDate", fragment.travelDate2)
        bundle.putExtra("minNum", fragment.getMinNum())
        bundle.putExtra("maxNum", fragment.getMaxNum())
        bundle.putExtra("countnum", fragment.getSelectedCount())
        bundle.putExtra("salesCount", fragment.getSalesCount())
        bundle.putExtra("calenderType", fragment.getCalenderType2())
        // Always true when launched through this class.
        bundle.putExtra("combination", true)
        fragment.startActivity(bundle)
    }
}
