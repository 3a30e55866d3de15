/*
 * Shows favorited goods grouped by store: each entry in favoriteStores becomes one group with a
 * store header row and then one child row per item in its spuList, with no footer. Use setData for
 * the first page, which replaces the list and refreshes everything, and addMoreData for later
 * pages, which appends and reports only the new groups.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.media.mall.R
import com.media.hvfp.mall.databinding.LayoutEmptyContentBinding
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import org.almenex.hvfp.base.widget.groupedadapter.BaseViewHolder
import org.almenex.hvfp.base.widget.groupedadapter.GroupedRecyclerViewAdapter

class CollectionGoodsAdapter(val mContext: Context) :
    GroupedRecyclerViewAdapter(mContext) {

    /**
     * Backing list that the header and child binders index directly, so changes should go through
     * setData or addMoreData, which send the matching notification.
     */
    private val favoriteStores: MutableList<MyFavoriteStoreEntity> = mutableListOf()

    override fun getGroupCount(): Int {
        return favoriteStores.size
    }

    /**
     * A store with an empty spuList has zero children, so only its header row is drawn.
     */
    override fun getChildCount(groupPosition: Int): Int {
        val list = favoriteStores[groupPosition].spuList
        if (list.isEmpty()) {
            return 0
        }
        return list.size
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    fun setData(newData: MutableList<MyFavoriteStoreEntity>) {
        favoriteStores.clear()
        favoriteStores.addAll(newData)
        notifyDataChanged()
    }
    fun addMoreData(moreData: MutableList<MyFavoriteStoreEntity>) {
        // The size is read before appending so the insertion starts after the existing groups:
        // with 5 stores loaded and 3 more arriving, groups 5 to 7 are reported.
        val groupPosition = favoriteStores.size
        favoriteStores.addAll(moreData)
        notifyInsertedGroups(groupPosition, moreData.size)
    }
    /**
     * Returns the backing list itself, so a caller's edits change what is shown without any
     * notification.
     */
    fun getData(): MutableList<MyFavoriteStoreEntity> {
        return favoriteStores
    }

    override fun getHeaderLayoutId(viewType: Int): Int {
        return R.layout.rv_item_header_store_info
    }

    override fun getFooterLayoutId(viewType: Int): Int {
        return 0
    }

    override fun getChildLayoutId(viewType: Int): Int {
        return R.layout.rv_item_collection_goods
    }

    override fun bindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val storeInfo = favoriteStores[groupPosition]

        val storeName = holder.get<TextView>(R.id.tv_store_name)
        val storeLogo = holder.get<ImageView>(R.id.siv_store_image)
        storeName.text = storeInfo.merchants.merchantName

    	// With no logo URL the placeholder is set directly, which also replaces an image left in a
    	// recycled holder.
    	if(storeInfo.merchants.merchantLogo != ""){
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,storeInfo.merchants.merchantLogo,storeLogo!!,
                R.drawable.shape_e5e5e5_0dp
            )
        }else {
            storeLogo.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }
    }

    override fun bindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val goodsName = holder.get<TextView>(R.id.tv_goods_name)
        val goodsImage = holder.get<ImageView>(R.id.siv_goods_image)
        val goodsUnitPrice = holder.get<TextView>(R.id.tv_one_goods_price)

        val collectGoods = favoriteStores[groupPosition].spuList[childPosition]
        goodsName.text = collectGoods.name
    	if(collectGoods.picUrl.mediaUrl != ""){
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,collectGoods.picUrl.mediaUrl,goodsImage!!,
                R.drawable.shape_e5e5e5_0dp
            )
        }else{
            goodsImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
    	}
        // Zero gets a fixed string; any other price goes to centsStringToYuan as a decimal string,
        // and the result follows the ￥ sign.
        if (collectGoods.price == 0){
    	    goodsUnitPrice.text = "￥0.0"
        }else {
            goodsUnitPrice.text = "￥" + centsStringToYuan(collectGoods.price.toString())
        }
    }

    override fun bindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }


    override fun onCreateEmptyView(parent: ViewGroup?): View {
        // The view is not attached here, because the base adapter places the returned root.
        val binding = LayoutEmptyContentBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.emptyImage.setImageResource(R.drawable.ic_not_login_empty)
        binding.contentText.setText("没有收藏商品~")
        return binding.root
    }

}
