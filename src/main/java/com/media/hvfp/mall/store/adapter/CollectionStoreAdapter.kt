/*
 * Binds favorited stores into list rows, with the adapter's load-more support for paging, showing
 * each store's name, a sales count and its logo or a placeholder.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemCollectionStoreInfoBinding
import com.media.hvfp.mall.entity.consumer.MerchantsInfoEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.chad.library.adapter.base.module.LoadMoreModule

class CollectionStoreAdapter(val mContext: Context, layoutInt: Int)
    : BaseQuickAdapter<MerchantsInfoEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MerchantsInfoEntity) {
        val binding = holder.getBinding(RvItemCollectionStoreInfoBinding::bind)
        binding.storeName.text = item.merchantName
        // salesCount is joined between a fixed prefix and suffix, so a null value would print as
        // "null".
        binding.salesGoods.text = "已售卖" + item.salesCount + "件"
    	// An empty logo URL sets the placeholder directly, so a recycled row never keeps another
    	// store's logo.
    	if(item.merchantLogo != ""){
			ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,item.merchantLogo,binding.storeImage,
								R.drawable.shape_e5e5e5_0dp
							)
		}else {
			binding.storeImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
		}
    }
}
