/*
 * Shows one group-buy goods page: initData asks the view model for the goods details, the activity
 * detail, the open groups, the store's goods and, when logged in, the shipping addresses, and the
 * collectors registered in initViews render each flow whenever it emits. The goods and activity
 * results are kept in fields because the buy dialog, favorite toggle, chat and store navigation
 * read them later; until they arrive those actions return early or use merchant id 0.
 * showBuyDialog builds the spec groups, records the SKU the dialog matches and, on confirm, starts
 * GoodsPlaceOrderActivity with quantity, SKU, delivery types, address and, for a group order, the
 * activity id. A CountDownTimer for the activity end is replaced on every activity result and
 * cancelled in onDestroy.
 */
package com.media.hvfp.mall.store.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityGroupBuyingGoodsDetailsBinding
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.entity.SpecGroup
import com.media.hvfp.mall.entity.consumer.GetDetailEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsPropertiesEntity
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.entity.consumer.SkusEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.GoodsDetailsBannerAdapter
import com.media.hvfp.mall.store.adapter.GoodsDetailsImageAdapter
import com.media.hvfp.mall.store.adapter.StoreGoodsAdapter
import com.media.hvfp.mall.store.vm.GroupBuyingGoodsDetailsVM
import com.media.hvfp.mall.widget.SKUSelector
import com.media.hvfp.mall.widget.dialog.BuyGoodsDialog
import com.netease.yunxin.kit.corekit.route.XKitRouter
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import sku.SkuSpec

/**
 * 拼团商品详情: the goods (banner, price, store, detail pictures) and its group-buy activity (group
 * price, countdown to the end, groups that are open). Buying alone or starting a group both go
 * through the SKU dialog to GoodsPlaceOrderActivity; a group order also carries the activity id.
 * Extras: "goodsDetailsId" (spu id) and "get_id" (combination activity id).
 */
@AndroidEntryPoint
class GroupBuyingGoodsDetailsActivity :
    Hilt_GroupBuyingGoodsDetailsActivity<GroupBuyingGoodsDetailsVM, ActivityGroupBuyingGoodsDetailsBinding>() {

    override val viewModel: GroupBuyingGoodsDetailsVM by viewModels()

    /**
     * Spu id and combination activity id from the extras; both fall back to 0 when missing, and 0
     * is still sent in the requests.
     */
    private var goodsId = 0
    private var activityId = 0
    /**
     * Latest results of goodsDetailsFlow and detailFlow; null until they arrive, and showBuyDialog
     * returns without a dialog while one it needs is still null.
     */
    private var goodsDetails: GoodsDetailsEntity? = null
    private var activityDetail: GetDetailEntity? = null
    /**
     * SKU matched in the open buy dialog; reset to null each time a dialog is built, so a choice
     * from an earlier dialog never reaches a new order.
     */
    private var selectedSku: SkusEntity? = null
    /**
     * Id of the default shipping address, or of the first one when none is default; stays 0 when
     * the user is not logged in or has no address, and is passed to the order screen as it is.
     */
    private var receiveAddressId = 0
    /**
     * At most one timer runs: showActivity cancels the previous one before starting another, and
     * onDestroy cancels it so ticks stop writing to the views.
     */
    private var countDown: CountDownTimer? = null

    private val bannerAdapter by lazy { GoodsDetailsBannerAdapter(this) }
    private val detailsAdapter by lazy { GoodsDetailsImageAdapter(this, 0) }
    private val storeGoodsAdapter by lazy {
        StoreGoodsAdapter(this, AppResources.Layout2.store_goods_details_product)
    }

    override fun createBinding(): ActivityGroupBuyingGoodsDetailsBinding =
        ActivityGroupBuyingGoodsDetailsBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val header = binding.goodsDetailsHeader
        // The pager gets the lifecycle and adapter before create(); its pages are supplied later
        // through refreshData in showGoodsDetails.
        header.pager.setLifecycleRegistry(lifecycle)
        header.pager.setAdapter(bannerAdapter)
        header.pager.create()
        // Three columns fit the request in initData for page 1 of 9 goods, which gives three full
        // rows.
        header.storeGoodsList.layoutManager = GridLayoutManager(this, 3)
        header.storeGoodsList.adapter = storeGoodsAdapter
        // A tapped recommended goods opens the ordinary GoodsDetailsActivity, not this group-buy
        // page, with its id as goodsDetailsId.
        storeGoodsAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, GoodsDetailsActivity::class.java)
                    .putExtras(bundleOf("goodsDetailsId" to storeGoodsAdapter.data[position].id))
            )
        }
        binding.rvGoodsDetails.layoutManager = LinearLayoutManager(this)
        binding.rvGoodsDetails.adapter = detailsAdapter

        header.storeButton.setDebounceClickListener { openStore() }
        binding.tvStore.setDebounceClickListener { openStore() }
        binding.tvCustomer.setDebounceClickListener {
            runIfLoggedIn {
                // The chat account id is the merchant id, which is 0 if goods details have not
                // loaded yet.
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                    .withParam("chat_account_id", "${merchantId()}")
                    .withContext(this)
                    .navigate()
            }
        }
        binding.tvGoodsCollection.setDebounceClickListener {
            runIfLoggedIn {
                // Sends the inverse of the stored favorite flag; the flag and icon change only
                // when favoriteFlow delivers its value, so they follow the response rather than
                // the tap.
                val favorite = goodsDetails?.favorite ?: false
                viewModel.favoriteGoods(2, goodsId, merchantId(), !favorite)
            }
        }
        // 单独购买 at the goods price; 发起拼团 / 去拼团 at the group price.
        binding.tvBuyGoods.setDebounceClickListener { runIfLoggedIn { showBuyDialog(false) } }
        binding.tvPintuan.setDebounceClickListener { runIfLoggedIn { showBuyDialog(true) } }
        // The header button opens the same group-buy dialog as tvPintuan.
        header.groupBuyButton.setDebounceClickListener { runIfLoggedIn { showBuyDialog(true) } }

        viewModel.goodsDetailsFlow.collectDisWithLifecycle(lifecycle) { showGoodsDetails(it) }
        viewModel.detailFlow.collectDisWithLifecycle(lifecycle) { showActivity(it) }
        // Only heads whose activityId matches this page's activity are counted; e.g. 5 heads with
        // 2 matching shows "2人正在拼团", and none shows "暂无拼团".
        viewModel.headlistFlow.collectDisWithLifecycle(lifecycle) { heads ->
            val open = heads.filter { it.activityId == activityId }
            header.chanjiaText.text = if (open.isEmpty()) "暂无拼团" else "${open.size}人正在拼团"
        }
        viewModel.goodsPageFlow.collectDisWithLifecycle(lifecycle) { storeGoodsAdapter.setList(it.list) }
        // The default address wins, else the first one; an empty list leaves receiveAddressId and
        // the address text unchanged.
        viewModel.addressesFlow.collectDisWithLifecycle(lifecycle) { list ->
            (list.firstOrNull { it.defaultStatus } ?: list.firstOrNull())?.let {
                receiveAddressId = it.id
                header.addressText.text = "${it.areaName}${it.detailAddress}"
            }
        }
        // Writing the value back into goodsDetails makes the next collection tap toggle from the
        // new state.
        viewModel.favoriteFlow.collectDisWithLifecycle(lifecycle) { event ->
            goodsDetails?.favorite = event.data
            showCollected(event.data)
        }
    }

    override fun initData() {
        // Each request's result is drawn by its own collector, so no order between the responses
        // is relied on; activityId is set here before any open-groups result is filtered by it.
        goodsId = intent.getIntExtra("goodsDetailsId", 0)
        activityId = intent.getIntExtra("get_id", 0)
        viewModel.getGoodsDetails(goodsId)
        viewModel.getGetDetailStoreGoods(activityId)
        viewModel.getheadlist()
        viewModel.getStoreGoods(goodsId, 1, 9)
        // Addresses are fetched only for a logged-in user; otherwise receiveAddressId stays 0.
        if (isLoggedIn()) {
            viewModel.getShippingAddress()
        }
    }

    private fun showGoodsDetails(details: GoodsDetailsEntity) {
        goodsDetails = details
        val header = binding.goodsDetailsHeader
        val media = ArrayList<MediaInfoEntity>()
        // A video with a non-empty url goes first in the banner as item type 1, followed by every
        // slider picture as type 0.
        if (details.videoUrl.mediaUrl != "") {
            media.add(details.videoUrl.also { it.itemType = 1 })
        }
        details.sliderPicUrls.forEach { it.itemType = 0; media.add(it) }
        header.pager.refreshData(media)
        header.titleText.text = details.name
        // The price is held in cents and converted to yuan for display.
        header.priceText.text = "￥" + details.price.toString().centsStringToYuan()
        // Zero or negative sales show nothing; e.g. 37 becomes "已售37+".
        header.saleNumText.text = if (details.salesCount <= 0) "" else "已售${details.salesCount}+"
        // Delivery type 2 shows the pickup tip and type 1 the send-time tip; a goods with both
        // types shows both.
        header.pickupTipText.visibility = if (details.deliveryTypes.contains(2)) View.VISIBLE else View.GONE
        header.sendTimeTipText.visibility = if (details.deliveryTypes.contains(1)) View.VISIBLE else View.GONE
        header.storeNameText.text = details.merchants.merchantName
        if (details.merchants.merchantLogo != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                this, details.merchants.merchantLogo, header.storeLogo, AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
        showCollected(details.favorite)
        // Detail rows in order: a 商品详情 title row with the introduction (type 1), the video again
        // (type 2) when present, then one row per detail picture (type 3).
        val rows = ArrayList<GoodsDetailsPropertiesEntity>()
        rows.add(GoodsDetailsPropertiesEntity(title = "商品详情", topDetails = details.introduction, itemType = 1))
        if (details.videoUrl.mediaUrl != "") {
            rows.add(GoodsDetailsPropertiesEntity(media = details.videoUrl, itemType = 2))
        }
        details.detailPicUrls.forEach { rows.add(GoodsDetailsPropertiesEntity(media = it, itemType = 3)) }
        detailsAdapter.setList(rows)
    }

    private fun showActivity(detail: GetDetailEntity) {
        activityDetail = detail
        val header = binding.goodsDetailsHeader
        header.activityNameText.text = detail.name
        // The group price is the lowest combinationPrice among the activity products, in cents;
        // e.g. products at 1990 and 1590 show the 1590 price in yuan, and an empty product list
        // shows 0.
        val groupPrice = detail.products.minOfOrNull { it.combinationPrice } ?: 0
        header.tuangouPriceText.text = buildSpannedString {
            val blue = ContextCompat.getColor(this@GroupBuyingGoodsDetailsActivity, AppResources.Color2.blue_100)
            // The currency sign is drawn at 60% size; both sign and amount use blue_100.
            scale(0.6f) { color(blue) { append("￥") } }
            color(blue) { append(groupPrice.toString().centsStringToYuan().toString()) }
        }
        header.chaText.text = "${detail.userSize}人团"
        countDown?.cancel()
        // Remaining time is endTime minus the device clock in milliseconds; if it is already past,
        // no timer starts and the fields show 00.
        val left = detail.endTime - System.currentTimeMillis()
        if (left > 0) {
            // Ticks once a second; onFinish writes zero to all three fields.
            countDown = object : CountDownTimer(left, 1000) {
                override fun onTick(millisUntilFinished: Long) = showTimeLeft(millisUntilFinished)
                override fun onFinish() = showTimeLeft(0)
            }.start()
        } else {
            showTimeLeft(0)
        }
    }

    private fun showTimeLeft(millis: Long) {
        // Hours are not wrapped at 24: e.g. 90061000 ms is 90061 s, shown as 25, 01 and 01.
        val seconds = millis / 1000
        val header = binding.goodsDetailsHeader
        header.hoursText.text = String.format("%02d", seconds / 3600)
        header.minutesText.text = String.format("%02d", seconds / 60 % 60)
        header.secondsText.text = String.format("%02d", seconds % 60)
    }

    private fun showCollected(collected: Boolean) {
        // Bounds are set to the intrinsic size because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, uses the drawable's own bounds, which would otherwise be
        // empty.
        val icon = ContextCompat.getDrawable(
            this,
            if (collected) AppResources.Drawable2.ic_goods_details_collection_ckecked
            else AppResources.Drawable2.ic_goods_details_collection
        )?.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        binding.tvGoodsCollection.setCompoundDrawables(null, icon, null, null)
    }

    private fun showBuyDialog(groupBuy: Boolean) {
        // No dialog until the goods are loaded; a group order also needs the activity detail.
        val details = goodsDetails ?: return
        if (groupBuy && activityDetail == null) return
        // Every distinct property value across all SKUs, deduplicated by valueId, feeds the
        // SKUSelector; the same list grouped by propertyId gives one SpecGroup per property, named
        // after its first value's propertyName.
        val properties = details.skus.flatMap { it.properties }.distinctBy { it.valueId }
        val selector = SKUSelector(details.skus, properties)
        val groups = properties.groupBy { it.propertyId }.values.map { SpecGroup(it.first().propertyName, it) }
        selectedSku = null
        val dialog = BuyGoodsDialog(this, object : BuyGoodsDialog.BuyGoodsListener {
            // Spec changes are ignored; only the matched SKU is used.
            override fun onSpecsChanged(selectedSkuSpecs: List<SkuSpec>) {
            }

            override fun onSkuMatched(sku: SkusEntity?) {
                selectedSku = sku
            }

            override fun onConfirm(goodsNum: Int, dialog: BuyGoodsDialog) {
                val sku = selectedSku
                // Confirming without a matched SKU only shows a toast and keeps the dialog open.
                if (sku == null) {
                    showActivityToast("请选择商品分类或参数")
                    return
                }
                val intent = Intent(this@GroupBuyingGoodsDetailsActivity, GoodsPlaceOrderActivity::class.java)
                // Carries the quantity, merchant id and SKU id to the order screen.
                intent.putExtra("local_goods_info", LocalGoodsInfoEntity(null, goodsNum, details.merchantId, sku.id))
                intent.putIntegerArrayListExtra("deliveryTypes", ArrayList(details.deliveryTypes))
                intent.putExtra("addressId", receiveAddressId)
                intent.putExtra("goodsStock", sku.stock)
                if (groupBuy) {
                    // Only a group order gets combinationActivityId; a solo purchase leaves the
                    // extra out.
                    intent.putExtra("combinationActivityId", activityDetail?.id ?: 0)
                }
                startActivity(intent)
                dialog.dismiss()
            }
        })
        // The dialog gets the goods stock in both cases, and as its second limit the activity's
        // singleLimitCount for a group order or 0 for a solo one.
        val limit = if (groupBuy) activityDetail?.singleLimitCount ?: 0 else 0
        dialog.setPurchaseLimit(details.stock, limit)
        dialog.setupSpecs(details.skus, selector, groups)
        dialog.show()
    }

    /**
     * 0 until goods details arrive, so store, chat and favorite actions taken earlier use 0.
     */
    private fun merchantId(): Int = goodsDetails?.merchantId ?: 0

    private fun openStore() {
        startActivity(
            Intent(this, StoreHomeActivity::class.java).putExtras(bundleOf("merchantId" to merchantId()))
        )
    }

    override fun onDestroy() {
        // Stops the countdown before the views go away.
        countDown?.cancel()
        super.onDestroy()
    }
}
