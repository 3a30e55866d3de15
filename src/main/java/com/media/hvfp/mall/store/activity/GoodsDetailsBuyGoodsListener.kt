/*
 * Handles callbacks from the buy dialog on the goods details screen. A matched SKU is stored on
 * the activity, and confirming opens the order page with that SKU and the chosen quantity.
 * onSkuMatched must have delivered a non-null SKU before onConfirm; otherwise confirmation stops
 * at a toast and the dialog stays open.
 */
package com.media.hvfp.mall.store.activity

import android.content.Intent
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.entity.consumer.SkusEntity
import com.media.hvfp.mall.widget.dialog.BuyGoodsDialog
import logging.Logger
import org.almenex.hvfp.base.ext.showActivityToast
import sku.SkuSpec

/**
 * 商品选择弹窗回调监听器
 * 处理SKU选中、规格变更、确认购买逻辑
 */
class GoodsDetailsBuyGoodsListener(
    private val activity: GoodsDetailsActivity
) : BuyGoodsDialog.BuyGoodsListener {

    /**
     * Spec changes are ignored here, so only onSkuMatched updates the activity's selection.
     */
    override fun onSpecsChanged(selected: List<SkuSpec>) {
    }

    /**
     * 已选SKU变化回调
     * 保存选中SKU状态到主Activity
     */
    override fun onSkuMatched(entity: SkusEntity?) {
        // A null entity clears the selection, so a later confirm is refused.
        activity.setSelectedSku(entity)
        Logger.i("selectGoodsSku","selectGoodsSku"+entity)
    }

    /**
     * 确认购买，跳转至商品下单页面
     */
    override fun onConfirm(quantity: Int, dialog: BuyGoodsDialog) {
        // 1. 校验是否已选SKU规格并取得SKUID
        val selectedSkuId = if (activity.getSelectedSku() == null) {
            activity.showActivityToast("请选择商品分类或参数")
            // The return skips both the navigation and the dismiss, leaving the dialog open for
            // another choice.
            return
        } else {
            activity.getSelectedSku()?.id ?: 0
        }

        // 2. 构建本地商品信息
        val goodsInfo = LocalGoodsInfoEntity(
            null,
            quantity,
            activity.getMerchantId(),
            selectedSkuId,
        )
        // 3. 跳转至商品下单页面
        val intent = Intent(activity.getActivityContext(), GoodsPlaceOrderActivity::class.java)
        intent.putExtra("local_goods_info", goodsInfo)
        intent.putIntegerArrayListExtra("deliveryTypes", activity.getDeliveryTypes())
        intent.putExtra("addressId", activity.getReceiveAddressId())
        intent.putExtra("goodsStock", activity.getStock())
        // The dialog is dismissed only after the order page has been started.
        activity.startActivity(intent)
        // 4. 关闭弹窗
        dialog.dismiss()
    }
}
