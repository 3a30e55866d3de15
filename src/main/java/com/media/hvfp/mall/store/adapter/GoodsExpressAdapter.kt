/*
 * Renders a shipment tracking list in which each OrderExpressEntity picks its row layout through
 * itemType: 1 for a tracking step, 2 for the tracking start point and 3 for the receiver's
 * details. The init block registers one layout per code. The multi-item base adapter inflates the
 * matching layout for each row, and convert then binds that entity's fields into the generated
 * binding for that layout.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemExpressBinding
import com.media.hvfp.mall.databinding.RvItemExpressFinalBinding
import com.media.hvfp.mall.databinding.RvItemExpressReceiverBinding
import com.media.hvfp.mall.entity.consumer.OrderExpressEntity
import com.media.hvfp.mall.ext.getBinding
import com.media.hvfp.mall.widget.DateUtil

/**
 * 物流信息适配器
 * @param mContext Context
 */
class GoodsExpressAdapter(val mContext: Context) :
    BaseMultiItemQuickAdapter<OrderExpressEntity, BaseViewHolder>(null) {

    /**
     * These codes must match the itemType values the entities carry. A type with no registered
     * layout has no view to inflate.
     */
    init {
        addItemType(
            1,
            R.layout.rv_item_express
        )
        addItemType(
            2,
            R.layout.rv_item_express_final
        )
        addItemType(
            3,
            R.layout.rv_item_express_receiver
        )
    }

    /**
     * Branches on itemType again to choose the binding class that fits the inflated layout. An
     * unregistered type binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: OrderExpressEntity) {
        //轨迹信息条目
        if (item.itemType == 1) {
            val viewBinding = holder.getBinding(RvItemExpressBinding::bind)
            //物流信息
            val orderExpressInfoEntity = item.orderExpressInfoEntity
            // When orderExpressInfoEntity is null, the row's views keep whatever text they already
            // hold, which may come from a recycled row.
            orderExpressInfoEntity?.let {
                viewBinding.run {
                    // The string template turns a null formatting result into the text "null".
                    tvExpressTime.text = "${DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", it.time)}"
                    tvContent.text = "${it.content}"
                }
            }
        }
        //轨迹起点信息
        else if (item.itemType == 2) {
            val viewBinding = holder.getBinding(RvItemExpressFinalBinding::bind)
            //物流信息
            val orderExpressInfoEntity = item.orderExpressInfoEntity
            // Same binding as the step row; only the layout differs.
            orderExpressInfoEntity?.let {
                viewBinding.run {
                    tvExpressTime.text = "${DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", it.time)}"
                    tvContent.text = "${it.content}"
                }
            }
        }
        //收货人信息
        else if (item.itemType == 3) {
            val viewBinding = holder.getBinding(RvItemExpressReceiverBinding::bind)
            //收货人物流信息
            val receiverExpressEntity = item.receiverExpressEntity
            receiverExpressEntity?.let {
                viewBinding.run {
                    addressDetails.text = "${it.receiverAddress}"
                    // Name and phone are joined by one space, and a null part shows as "null".
                    userInfo.text = "${it.receiverName} ${it.receiverPhone}"
                }
            }
        }
    }
}
