/*
 * Binds system message entities to list rows, showing a title, the content and a date, and tints
 * each row by its read state. The text colors are resolved once from the context when the adapter
 * is built and are shared by both bind paths. The full bind sets the text and the colors, while
 * the payload bind only repaints the colors after a read-state change. Load-more support comes
 * from the mixed-in module.
 */
package com.media.hvfp.mall.msg.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutSiteMsgItemBinding
import com.media.hvfp.mall.widget.DateUtil
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.SystemMsgEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class SiteMsgAdapter(mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SystemMsgEntity, BaseViewHolder>(layoutInt, null), LoadMoreModule {

    /**
     * Colors are resolved at construction, so each bind reuses plain color ints instead of looking
     * up resources; read rows use this one color for all three text views.
     */
    val readTextColor: Int =
        ContextCompat.getColor(mContext, AppResources.Color2.color_999999)
    /**
     * Unread rows give the title, the content and the details label three different colors, and
     * the details label takes this time color.
     */
    val unreadTitleColor: Int =
        ContextCompat.getColor(mContext, AppResources.Color2.gray_333)
    val unreadTimeColor: Int =
        ContextCompat.getColor(mContext, AppResources.Color2.blue_100)

    val unreadContentColor: Int =
        ContextCompat.getColor(mContext, AppResources.Color2.gray_666)


    /**
     * Both branches set all three text colors, so a recycled row that last showed a read message
     * never keeps the read tint when it now shows an unread one.
     */
    override fun convert(holder: BaseViewHolder, item: SystemMsgEntity) {
        val binding = holder.getOrCreateBinding(LayoutSiteMsgItemBinding::bind)
        binding.titleText.text = item.templateNickname.toString()
        binding.contentText.text = item.templateContent.toString()
        binding.timeText.text = DateUtil.formatTime("yyyy-MM-dd", item.createTime).toString()
        if (item.readStatus) {
            binding.titleText.setTextColor(readTextColor)
            binding.contentText.setTextColor(readTextColor)
            binding.lookDetailsText.setTextColor(readTextColor)
        } else {
            binding.titleText.setTextColor(unreadTitleColor)
            binding.contentText.setTextColor(unreadContentColor)
            binding.lookDetailsText.setTextColor(unreadTimeColor)
        }
    }

    // Partial update: only the read-state colors are refreshed.
    override fun convert(holder: BaseViewHolder, item: SystemMsgEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // With an empty payload list, the row keeps whatever the base call left; any payload,
        // whatever it holds, triggers a recolor from the current readStatus.
        if (payloads.size > 0) {
            val binding = holder.getOrCreateBinding(LayoutSiteMsgItemBinding::bind)
            if (item.readStatus) {
                binding.titleText.setTextColor(readTextColor)
                binding.contentText.setTextColor(readTextColor)
                binding.lookDetailsText.setTextColor(readTextColor)
            } else {
                binding.titleText.setTextColor(unreadTitleColor)
                binding.contentText.setTextColor(unreadContentColor)
                binding.lookDetailsText.setTextColor(unreadTimeColor)
            }
        }
    }
}
