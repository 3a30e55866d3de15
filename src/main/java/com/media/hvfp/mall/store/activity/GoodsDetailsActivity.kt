/*
 * Shows one goods item, chosen by the "goodsDetailsId" extra, and starts the purchase. initData
 * asks the view model for the details, 10 reviews, 9 store goods and, only when logged in, the
 * shipping addresses. The flows bound in initViews write each answer into the views.
 * showGoodsDetails fills the banner, price, delivery rows, store card and detail list, then sets
 * up the SKU selector. The click actions and listeners in this package read and change the chosen
 * SKU, selector, spec groups, address and pick-up ids and the favourite flags through the public
 * accessors at the end.
 */
package com.media.hvfp.mall.store.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityGoodsDetailsBinding
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.entity.SpecGroup
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsPropertiesEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.entity.consumer.SkuPropertiesEntity
import com.media.hvfp.mall.entity.consumer.SkusEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.GoodsCommentAdapter
import com.media.hvfp.mall.store.adapter.GoodsDetailsBannerAdapter
import com.media.hvfp.mall.store.adapter.GoodsDetailsImageAdapter
import com.media.hvfp.mall.store.adapter.StoreGoodsAdapter
import com.media.hvfp.mall.store.vm.GoodsDetailsVM
import com.media.hvfp.mall.widget.SKUSelector
import com.media.hvfp.mall.widget.dialog.BuyGoodsDialog
import com.media.hvfp.mall.widget.dialog.GoodsShareDialogV2
import com.netease.yunxin.kit.corekit.route.XKitRouter
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 商品详情: banner (video first, then the slider pictures), price and sales, delivery (express
 * address or self pick-up point), reviews, the store with its goods, the detail pictures, and the
 * bottom bar (store, customer service, favourite, buy). Opened with the "goodsDetailsId" extra.
 */
@AndroidEntryPoint
class GoodsDetailsActivity : Hilt_GoodsDetailsActivity<GoodsDetailsVM, ActivityGoodsDetailsBinding>() {

    override val viewModel: GoodsDetailsVM by viewModels()

    /**
     * Stays 0 until initData reads the extra, and stays 0 when the extra is missing.
     */
    private var goodsId = 0
    /**
     * Null until the first details arrive; until then share and buy taps do nothing and the
     * merchant id reads as 0.
     */
    private var goodsDetails: GoodsDetailsEntity? = null
    /**
     * Written only through setSelectedSku; getStock prefers this SKU's stock.
     */
    private var selectedSku: SkusEntity? = null
    /**
     * Given through setSkuSelector; showBuyDialog returns early while it is null.
     */
    private var skuSelector: SKUSelector? = null
    private var specGroups: List<SpecGroup> = emptyList()
    /**
     * 0 means no address has been chosen; it is set from the address list or from the picker
     * result.
     */
    private var receiveAddressId = 0
    /**
     * 0 means no pick-up point has been chosen; the first point loaded, or the picker result, sets
     * it.
     */
    private var pickupPointId = 0
    /**
     * Replaced by a new dialog on every buy tap.
     */
    private var buyGoodsDialog: BuyGoodsDialog? = null
    /**
     * Created on the first share tap and reused afterwards, each time with the latest details.
     */
    private var shareDialog: GoodsShareDialogV2? = null

    private val bannerAdapter by lazy { GoodsDetailsBannerAdapter(this) }
    private val detailsAdapter by lazy { GoodsDetailsImageAdapter(this, 0) }
    private val commentAdapter by lazy {
        GoodsCommentAdapter(this, AppResources.Layout2.rv_item_goods_comment)
    }
    private val storeGoodsAdapter by lazy {
        StoreGoodsAdapter(this, AppResources.Layout2.store_goods_details_product)
    }

    // The chosen address comes back as a GoodsReceiveAddress under "extra_data".
    private val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<GoodsReceiveAddress>("extra_data")?.let { showAddress(it) }
            }
        }

    // The chosen pick-up point comes back as a PickupPointEntity under "extra_data".
    private val pickupLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<PickupPointEntity>("extra_data")?.let { showPickupPoint(it) }
            }
        }

    override fun createBinding(): ActivityGoodsDetailsBinding =
        ActivityGoodsDetailsBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val header = binding.goodsDetailsHeader
        header.bannerGoods.setLifecycleRegistry(lifecycle)
        header.bannerGoods.setAdapter(bannerAdapter)
        header.bannerGoods.create()

        header.commentList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        header.commentList.adapter = commentAdapter
        // Three columns, so the 9 store goods asked for in initData fill three rows.
        header.storeGoodsList.layoutManager = GridLayoutManager(this, 3)
        header.storeGoodsList.adapter = storeGoodsAdapter
        // Opens another GoodsDetailsActivity for the tapped goods, stacked on top of this one.
        storeGoodsAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, GoodsDetailsActivity::class.java)
                    .putExtras(bundleOf("goodsDetailsId" to storeGoodsAdapter.data[position].id))
            )
        }
        binding.rvGoodsDetails.layoutManager = LinearLayoutManager(this)
        binding.rvGoodsDetails.adapter = detailsAdapter

        binding.ivBack.setDebounceClickListener { finish() }
        binding.ivShare.setDebounceClickListener {
            val details = goodsDetails ?: return@setDebounceClickListener
            val dialog = shareDialog ?: GoodsShareDialogV2(this, GoodsShareActionListener(this))
            shareDialog = dialog
            dialog.goodsDetails = details
            dialog.show()
        }
        header.commentSize.setDebounceClickListener { openReviews() }
        header.viewTip.setDebounceClickListener { openReviews() }
        header.goStore.setDebounceClickListener { openStore() }
        binding.tvStore.setDebounceClickListener { openStore() }
        // Following the store, collecting the goods and choosing an address all run through
        // runIfLoggedIn.
        header.attention.setDebounceClickListener { runIfLoggedIn(StoreFavoriteAction(this)) }
        binding.tvGoodsCollection.setDebounceClickListener { runIfLoggedIn(CollectGoodsAction(this)) }
        header.expressLayout.setDebounceClickListener { runIfLoggedIn(ShippingAddressAction(this)) }
        // Choosing a pick-up point is not gated by login; the action object is invoked directly.
        header.selfPickupLayout.setDebounceClickListener { PickupPointAction(this)() }
        binding.tvCustomer.setDebounceClickListener {
            runIfLoggedIn {
                // The merchant id is the chat account, so the chat opens with "0" if the details
                // have not loaded yet.
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                    .withParam("chat_account_id", "${getMerchantId()}")
                    .withContext(this)
                    .navigate()
            }
        }
        binding.tvBuyGoods.setDebounceClickListener { runIfLoggedIn { showBuyDialog() } }

        viewModel.goodsDetails.collectDisWithLifecycle(lifecycle) { showGoodsDetails(it) }
        viewModel.goodsComments.collectDisWithLifecycle(lifecycle) { page ->
            header.commentSize.text = "评价(${page.total})"
            commentAdapter.setList(page.list)
        }
        viewModel.storeGoods.collectDisWithLifecycle(lifecycle) { page ->
            storeGoodsAdapter.setList(page.list)
        }
        // Addresses are only requested when the user is logged in, so this may never fire.
        viewModel.shippingAddresses.collectDisWithLifecycle(lifecycle) { list ->
            // The default address is preselected, else the first one.
            (list.firstOrNull { it.defaultStatus } ?: list.firstOrNull())?.let { showAddress(it) }
        }
        // The first point is preselected. The points are only requested when the goods offer self
        // pick-up.
        viewModel.pickupPoints.collectDisWithLifecycle(lifecycle) { list ->
            list.firstOrNull()?.let { showPickupPoint(it) }
        }
        // event.data is the new collected state; writing it into the details keeps isCollected in
        // step with the icon.
        viewModel.favoriteEvent.collectDisWithLifecycle(lifecycle) { event ->
            goodsDetails?.favorite = event.data
            showCollected(event.data)
        }
        // The attention event replaces whatever follow state the details set.
        viewModel.attentionEvent.collectDisWithLifecycle(lifecycle) { event ->
            storeFavorite = event.data
            showStoreFavorite()
        }
    }

    /**
     * Set from the store in each details answer and from attention events; read by
     * isStoreFavorite.
     */
    private var storeFavorite = false

    override fun initData() {
        // A missing extra gives 0, and requests are still sent with that id.
        goodsId = intent.getIntExtra("goodsDetailsId", 0)
        viewModel.getGoodsDetails(goodsId)
        // Page 1, 10 reviews.
        viewModel.goodsComment(0, goodsId, 1, 10)
        // Page 1, 9 goods, matching the 3-column grid.
        viewModel.getStoreGoods(goodsId, 1, 9)
        if (isLoggedIn()) {
            viewModel.getShippingAddress()
        }
    }

    private fun showGoodsDetails(details: GoodsDetailsEntity) {
        goodsDetails = details
        val header = binding.goodsDetailsHeader
        // Banner: the video (item type 1) leads, then the slider pictures (item type 0).
        val media = ArrayList<MediaInfoEntity>()
        // An empty mediaUrl means there is no video. Item type 1 marks the video page and 0 the
        // picture pages, so a video plus 3 pictures makes 4 pages with the video first.
        if (details.videoUrl.mediaUrl != "") {
            media.add(details.videoUrl.also { it.itemType = 1 })
        }
        // Each slider entity's itemType is overwritten in place before it is added.
        details.sliderPicUrls.forEach { it.itemType = 0; media.add(it) }
        header.bannerGoods.refreshData(media)

        header.tvTitle.text = details.name
        binding.tvCenterTitle.text = details.name
        header.tvPrice.text = buildSpannedString {
            val blue = ContextCompat.getColor(this@GoodsDetailsActivity, AppResources.Color2.blue_100)
            // The yen sign is drawn at 0.6 size. The price is handed to centsStringToYuan as a
            // string, and both parts share the blue colour.
            scale(0.6f) { color(blue) { append("￥") } }
            color(blue) { append(details.price.toString().centsStringToYuan().toString()) }
        }
        // A count of 0 or less shows nothing; 25 shows "已售25+".
        header.tvSaleNum.text = if (details.salesCount <= 0) "" else "已售${details.salesCount}+"

        // Delivery types: 1 = express, 2 = self pick-up.
        header.expressLayout.visibility = if (details.deliveryTypes.contains(1)) View.VISIBLE else View.GONE
        // Each row shows only for its own type, so both rows, or neither, may be visible.
        header.selfPickupLayout.visibility = if (details.deliveryTypes.contains(2)) View.VISIBLE else View.GONE
        // Only deliveryFree == 1 counts as free shipping; any other value shows "不包邮".
        header.logistics.text = if (details.deliveryFree == 1) "包邮" else "不包邮"
        // Pick-up points are fetched by merchant, and only when self pick-up is offered.
        if (details.deliveryTypes.contains(2)) {
            viewModel.goodsPickupPoint(details.merchantId)
        }

        val store = details.merchants
        header.tvStoreName.text = store.merchantName
        header.tvStoreScore.text = "${store.scores}"
        header.quality.text = "商品质量 ${store.qualityScores}"
        header.service.text = "服务态度 ${store.benefitScores}"
        // An empty logo leaves the image view as it was.
        if (store.merchantLogo != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                this, store.merchantLogo, header.storeImage, AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
        // Each details answer resets the follow state from the store data.
        storeFavorite = store.favorite
        showStoreFavorite()
        showCollected(details.favorite)

        // Detail list: a title row, the video if any, then every detail picture.
        val rows = ArrayList<GoodsDetailsPropertiesEntity>()
        // Row types: 1 is the title with the introduction, 2 is the video and 3 is one detail
        // picture. A video and 2 pictures give 4 rows.
        rows.add(GoodsDetailsPropertiesEntity(title = "商品详情", topDetails = details.introduction, itemType = 1))
        if (details.videoUrl.mediaUrl != "") {
            rows.add(GoodsDetailsPropertiesEntity(media = details.videoUrl, itemType = 2))
        }
        details.detailPicUrls.forEach { rows.add(GoodsDetailsPropertiesEntity(media = it, itemType = 3)) }
        detailsAdapter.setList(rows)

        // Runs last, after every view has been filled from these details.
        initSkuSelector(details, this)
    }

    private fun showBuyDialog() {
        // Returns silently while the details or the selector are missing; after that a new dialog
        // is built on each tap.
        val details = goodsDetails ?: return
        val selector = skuSelector ?: return
        val dialog = BuyGoodsDialog(this, GoodsDetailsBuyGoodsListener(this))
        dialog.setPurchaseLimit(details.stock, 0)
        dialog.setupSpecs(details.skus, selector, specGroups)
        buyGoodsDialog = dialog
        dialog.show()
    }

    private fun showCollected(collected: Boolean) {
        val icon = iconOf(
            if (collected) AppResources.Drawable2.ic_goods_details_collection_ckecked
            else AppResources.Drawable2.ic_goods_details_collection
        )
        binding.tvGoodsCollection.setCompoundDrawables(null, icon, null, null)
        binding.tvGoodsCollection.text = if (collected) "已收藏" else "收藏"
    }

    private fun showStoreFavorite() {
        binding.goodsDetailsHeader.attention.text = if (storeFavorite) "已关注" else "关注"
    }

    /**
     * setCompoundDrawables draws with the drawable's bounds, so the bounds are set to its
     * intrinsic size, or the icon would have no size.
     */
    private fun iconOf(id: Int): Drawable? = ContextCompat.getDrawable(this, id)?.also {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }

    private fun showAddress(address: GoodsReceiveAddress) {
        // The id is kept for the helper actions through getReceiveAddressId.
        receiveAddressId = address.id
        binding.goodsDetailsHeader.address.text = "${address.areaName}${address.detailAddress}"
    }

    private fun showPickupPoint(point: PickupPointEntity) {
        // The id is kept for the helper actions through getPickupPointId.
        pickupPointId = point.id
        binding.goodsDetailsHeader.tvSelfPickupText.text = "${point.name} ${point.detailAddress}"
    }

    private fun openReviews() {
        // The goods id is passed as "spuId".
        startActivity(Intent(this, GoodsReviewActivity::class.java).putExtras(bundleOf("spuId" to goodsId)))
    }

    private fun openStore() {
        // The merchant id is 0 until the details have loaded.
        startActivity(
            Intent(this, StoreHomeActivity::class.java).putExtras(bundleOf("merchantId" to getMerchantId()))
        )
    }

    // ---- read by the helper actions and listeners in this package ----

    fun getActivityContext(): Context = this

    fun getGoodsId(): Int = goodsId

    fun getGoodsDetails(): GoodsDetailsEntity? = goodsDetails

    /**
     * 0 until the details arrive.
     */
    fun getMerchantId(): Int = goodsDetails?.merchantId ?: 0

    /**
     * False until the details arrive; favourite events write into the details.
     */
    fun isCollected(): Boolean = goodsDetails?.favorite ?: false

    fun isStoreFavorite(): Boolean = storeFavorite

    fun getSelectedSku(): SkusEntity? = selectedSku

    fun setSelectedSku(sku: SkusEntity?) {
        selectedSku = sku
    }

    /**
     * The chosen SKU's stock comes first, then the goods stock, then 0. With no SKU chosen and
     * goods stock 12, the result is 12.
     */
    fun getStock(): Int = selectedSku?.stock ?: goodsDetails?.stock ?: 0

    /**
     * A new ArrayList, empty before the details load; changing it leaves the details untouched.
     */
    fun getDeliveryTypes(): ArrayList<Int> = ArrayList(goodsDetails?.deliveryTypes ?: emptyList())

    fun getReceiveAddressId(): Int = receiveAddressId

    fun getPickupPointId(): Int = pickupPointId

    fun getAddressLauncher(): ActivityResultLauncher<Intent> = addressLauncher

    fun getPickupLauncher(): ActivityResultLauncher<Intent> = pickupLauncher

    fun setSkuSelector(selector: SKUSelector) {
        skuSelector = selector
    }

    fun setSpecGroups(groups: List<SpecGroup>) {
        specGroups = groups
    }

    /**
     * One group per property, in the order the properties first appear, each with its values.
     */
    fun buildSpecGroups(properties: List<SkuPropertiesEntity>): List<SpecGroup> =
        properties.groupBy { it.propertyId }.values.map { SpecGroup(it.first().propertyName, it) }
}
