/*
 * Shows a list of spec properties with a single selection: convert paints a row green with the
 * check icon when its entity is selected, and gray with no icon otherwise. When convert binds a
 * selected row, it remembers that row's position. selectItem moves the selected flag inside data
 * and notifies the old and new rows so that convert repaints them. resetSelection only forgets the
 * remembered position.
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

class SpecsPropertyAdapter(val mContext: Context, @LayoutRes layoutInt: Int) :
    BaseQuickAdapter<SpecsPropertyEntity, BaseViewHolder>(layoutInt) {
    private var checkedIcon =
        ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_show_checked)

    private var selectedPosition = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, item: SpecsPropertyEntity) {

        with(holder.getOrCreateBinding(RvItemProductSpecsProrpertyBinding::bind)) {
            this.tvSpecsPropertyName.text = item.name

            if (item.selected) {
                // Binding a preselected entity records its position, so a later selectItem knows
                // which row to clear.
                this@SpecsPropertyAdapter.selectedPosition = holder.adapterPosition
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

    // Moves the single selection to [position], clearing the previously selected item.
    fun selectItem(position: Int) {
        // Selecting the row that is already selected does nothing, so a tap never deselects it.
        // For example, with row 2 selected, selectItem(5) clears row 2 and refreshes it, then
        // marks and refreshes row 5.
        if (selectedPosition == position || selectedPosition == RecyclerView.NO_POSITION) {
            if (selectedPosition == RecyclerView.NO_POSITION) {
                selectedPosition = position

                // position must be a valid index into data, and selectedPosition must be one as
                // well when the else branch runs.
                data[position].selected = true

                notifyItemChanged(selectedPosition)
            }
        } else {
            data[selectedPosition].selected = false

            notifyItemChanged(selectedPosition)

            selectedPosition = position

            data[position].selected = true

            notifyItemChanged(position)
        }
    }

    /**
     * Leaves the selected flags in data and the drawn rows untouched. The next selectItem then
     * treats the list as having no selection and does not clear the old flag.
     */
    fun resetSelection() {
        selectedPosition = RecyclerView.NO_POSITION
    }
}
