/*
 * Binds spec property rows with the same look as the property list: green text plus the check icon
 * for a selected entity, gray text with no icon otherwise. A full bind sets both the name and the
 * selection look. The payload overload repaints only the selection look, so a caller that flips
 * selected can call notifyItemChanged with a payload and skip rebinding the name. The adapter
 * changes no selection itself; callers set selected on the entities.
 */
package com.media.hvfp.mall.shops.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemProductSpecsProrpertyBinding
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class SpecsPropertyValueAdapter(val mContext: Context, @LayoutRes layoutInt: Int) :
    BaseQuickAdapter<SpecsPropertyEntity, BaseViewHolder>(layoutInt) {
    private var checkedIcon =
        ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_show_checked)

    private var selectedPosition = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, item: SpecsPropertyEntity) {

        with(holder.getOrCreateBinding(RvItemProductSpecsProrpertyBinding::bind)) {
            this.tvSpecsPropertyName.text = item.name

            if (item.selected) {
                this.tvSpecsPropertyName.setTextColor(
                    ContextCompat.getColor(
                        mContext, AppResources.Color2.green_700
                    )
                )
                this.ivSelected.setImageDrawable(checkedIcon)
            } else {
                this.tvSpecsPropertyName.setTextColor(
                    ContextCompat.getColor(
                        mContext, AppResources.Color2.gray_1200
                    )
                )
                this.ivSelected.setImageDrawable(null)
            }

        }

    }

    // Partial refresh: only the selection state is redrawn.
    override fun convert(holder: BaseViewHolder, item: SpecsPropertyEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        // BaseQuickAdapter sends binds without payloads to the two-argument convert, so an empty
        // list leaves nothing to do here.
        if (payloads.size <= 0) return

        // The name text is not rewritten here, so a payload should be sent only when just the
        // selected flag changed.
        with(holder.getOrCreateBinding(RvItemProductSpecsProrpertyBinding::bind)) {
            if (item.selected) {
                this.tvSpecsPropertyName.setTextColor(
                    ContextCompat.getColor(
                        mContext, AppResources.Color2.green_700
                    )
                )
                this.ivSelected.setImageDrawable(checkedIcon)
            } else {
                this.tvSpecsPropertyName.setTextColor(
                    ContextCompat.getColor(
                        mContext, AppResources.Color2.gray_1200
                    )
                )
                this.ivSelected.setImageDrawable(null)
            }
        }
    }
}
