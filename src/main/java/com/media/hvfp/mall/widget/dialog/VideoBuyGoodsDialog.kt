/*
 * A bottom-sheet list of goods in which each row has store, favorite and buy buttons. Store and
 * buy taps start StoreHomeActivity or GoodsDetailsActivity with the row's id in the extras.
 * Favorite taps go to GoodsActionListener, and the dialog does not change the row itself: the
 * caller reports the new state through updateFavorite, which refreshes that row. onStart sizes the
 * sheet to 80% of the screen height and expands it once layout has run.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.storage.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogVideoBuyGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.player.adapter.VideoDialogBuyGoodsAdapter
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.store.activity.StoreHomeActivity
import org.almenex.hvfp.base.ext.displayMetrics

class VideoBuyGoodsDialog (mContext: FragmentActivity) :
    BottomSheetDialog(mContext, AppResources.Style.SheetDialogDimAmountTheme7)
         {
    /**
     * Inflated at construction, so initView can attach the RecyclerView setup during init.
     */
    val binding: DialogVideoBuyGoodsBinding = DialogVideoBuyGoodsBinding.inflate(layoutInflater)
    val activity: FragmentActivity = mContext

    /**
     * Set in initView during init, so it is non-null after construction unless something outside
     * reassigns it.
     */
    var adapter: VideoDialogBuyGoodsAdapter? = null
    var listener: GoodsActionListener? = null

    init {
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.rvGoods.layoutManager = LinearLayoutManager(activity)




        // A vertical divider decoration whose drawable is swapped for a transparent 10dp one,
        // giving spacing without a visible line. If that drawable is missing, the default divider
        // stays.
        val spaceItemDecoration = DividerItemDecoration(activity,DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(activity,AppResources.Drawable2.divider_10dp_transparent)?.let {
            spaceItemDecoration.setDrawable(it)
        }
        binding.rvGoods.addItemDecoration(spaceItemDecoration)




        adapter = VideoDialogBuyGoodsAdapter(activity, AppResources.Layout2.dialog_video_rv_item_buy_goods)
        binding.rvGoods.adapter = adapter
        // Only these three ids fire the child click listener; taps elsewhere in a row are ignored.
        adapter?.addChildClickViewIds(AppResources.Id.tv_store, AppResources.Id.tv_goods_collection,  AppResources.Id.tv_buy_goods)
        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClick(quickAdapter, view, position)
        }
    }

    private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mAdapter = this.adapter ?: return
        // The throttle is keyed by view id, and each button has the same id in every row.
        if (!ClickThrottle.allowAfterLongDelay(view.id)) {
            return
        }
        // position indexes the adapter's current data, so it must match the list last passed to
        // setGoodsList.
        val entity: GoodsDetailsEntity = mAdapter.data[position]
        when (view.id) {
            AppResources.Id.tv_store -> {
                val intent = Intent(activity, StoreHomeActivity::class.java)
                val bundle = bundleOf(Pair("merchantId", entity.merchantId))
                activity.startActivity(intent.putExtras(bundle))
            }
            AppResources.Id.tv_goods_collection -> {
                // Only the listener is told here; the row's favorite flag changes when
                // updateFavorite is called.
                listener?.onCollectClick(position, entity)
            }
            AppResources.Id.tv_buy_goods ->{
                val intent = Intent(activity, GoodsDetailsActivity::class.java)
                val bundle = bundleOf(Pair("goodsDetailsId", entity.id))
                activity.startActivity(intent.putExtras(bundle))
            }
        }
    }

    /**
     * Replaces the whole list, then jumps to position, for example the item that opened the
     * dialog. Nothing happens if adapter is null.
     */
    fun setGoodsList(list: List<GoodsDetailsEntity>, position: Int) {
        if (adapter != null) {
            adapter?.setList(list)
            binding.rvGoods.scrollToPosition(position)
        }
    }

    fun setOnActionListener(listener: GoodsActionListener) {
        this.listener = listener
    }

    /**
     * 展开底部弹窗，并设置 peekHeight 为屏幕高度的 80%
     */
    private fun expandBottomSheet(view: View) {
        // On a 2400px-high screen the peek height becomes 1920px, matching the container height
        // set in onStart.
        BottomSheetBehavior.from(view).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            val height = (displayMetrics.heightPixels*0.8).toInt()
            peekHeight = height
        }
    }

    /**
     * 去掉 decorView 的 padding，使 window 宽度撑满屏幕
     */
    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material container that wraps the content. Its background is
        // cleared so the layout's own background shows.
        val view = findViewById<View>(R.id.design_bottom_sheet)
        view?.setBackgroundResource(android.R.color.transparent)
        val params = view?.layoutParams
        // The params object is changed in place, so a 2000px screen gives a 1600px sheet.
        params?.height = (displayMetrics.heightPixels*0.8).toInt()
        // Expanding is posted so it runs after the sheet is laid out. The !! requires the
        // container to exist.
        binding.root.post { expandBottomSheet(view!!) }
        setCanceledOnTouchOutside(true)
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            val windowParams = attributes
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = windowParams
        }
    }

    /**
     * position must be a valid index in the adapter data. Payload 1 asks for a partial rebind of
     * that row.
     */
    fun updateFavorite(position: Int, status: Boolean) {
        if (adapter != null) {
            adapter!!.data.get(position).favorite = status
            adapter?.notifyItemChanged(position, 1)
        }
    }

    interface GoodsActionListener {
        fun onCollectClick(position: Int, entity:GoodsDetailsEntity)
    }

}
