/*
 * Shows a bottom sheet for picking a product variant and a quantity before buying. setupSpecs
 * builds one FlowLayout per spec group and sends each tag click to the shared SKUSelector. It then
 * redraws every group and calls refreshSku, which finds the SKU that exactly matches the
 * selection, shows its stock, price and picture, and reports the result to the listener.
 * applyQuantity keeps the count within the purchase limit and stock. The buy button passes the
 * shown count to onConfirm.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogBuyGoodsBinding
import com.media.hvfp.mall.databinding.LayoutSpecesGroupBinding
import com.media.hvfp.mall.entity.SpecGroup
import com.media.hvfp.mall.entity.consumer.SkusEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.widget.SKUSelector
import com.media.hvfp.mall.widget.view.FlowLayout
import sku.SkuSpec
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicInteger
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class BuyGoodsDialog constructor(mContext: Context,listener: BuyGoodsListener?): BottomSheetDialog( mContext, R.style.SheetDialogDimAmountTheme5) {

    private val context:Context = mContext
    val listener:BuyGoodsListener? = listener
    val specGroupLayouts by lazy { ArrayList<FlowLayout>() }
    val binding: DialogBuyGoodsBinding = DialogBuyGoodsBinding.inflate(layoutInflater)
    private val priceDivisor = BigDecimal("100")

    private var selectedCount:Int = 1
    private var stock:Int = 0
    private var purchaseLimit:Int = 0
    val hostContext: Context get() = context

    init {
        setContentView(binding.root)
        initView()
    }

    /**
     * This is set up after the init block, which is fine only because initView just registers
     * listeners that read it later, on click.
     */
    private val quantity = AtomicInteger(1)

    // Clamps the requested quantity to the purchase limit and stock, then updates the buttons
    private fun applyQuantity(value: Int) {
        // The clamp and the store happen as one step under the dialog's lock, so the value read
        // back below is the clamped one.
        synchronized(this) {
            var v = value
            // A limit of 0 means no cap. For example, with limit 3 and stock 5, a request for 4
            // becomes 3, and the increase button is disabled because clamped equals the limit.
            if (purchaseLimit > 0) v = v.coerceAtMost(purchaseLimit)
            when {
                // Decrementing from 1 gives 0, which resets to 1, so the count never drops below
                // one here.
                v <= 0 -> quantity.set(1)
                v > stock -> quantity.set(stock)
                else -> quantity.set(v)
            }
        }
        val clamped = quantity.get()
        binding.tvGoodsNum.text = clamped.toString()
        if (clamped < stock && (purchaseLimit == 0 || clamped < purchaseLimit)) {
            binding.ivGoodsIncrease.isEnabled = true
            binding.ivGoodsIncrease.setImageResource(R.drawable.ic_normal_increase)
        } else {
            binding.ivGoodsIncrease.isEnabled = false
            binding.ivGoodsIncrease.setImageResource(R.drawable.ic_normal_increase_max)
        }
        if (clamped > 1) {
            binding.ivGoodsMinus.isEnabled = true
            binding.ivGoodsMinus.setImageResource(R.drawable.ic_normal_minus)
        } else {
            binding.ivGoodsMinus.isEnabled = false
            binding.ivGoodsMinus.setImageResource(R.drawable.ic_normal_minus_min)
        }
    }

    private fun initView() {
        binding.ivClose.setDebounceClickListener { dismiss() }
        binding.tvBuy.setDebounceClickListener {
            // An empty label falls back to "1". toInt() throws if the label holds anything
            // non-numeric.
            val goodsNum = binding.tvGoodsNum.text.toString().let { if (it=="") "1" else it }
            listener?.onConfirm(goodsNum.toInt(),this)
        }

        binding.ivGoodsMinus.setDebounceClickListener {
            // decrementAndGet changes the counter before clamping, and applyQuantity then
            // overwrites it with the clamped result.
            applyQuantity(quantity.decrementAndGet())
        }
        binding.ivGoodsIncrease.setDebounceClickListener {
            applyQuantity(quantity.incrementAndGet())
        }
    }
    fun refreshSku(skus:List<SkusEntity>,selectedSkuSpecs: List<SkuSpec>){
        // Both the property count and hasSpecs must agree, so a partial selection across groups
        // finds no SKU.
        val sku = skus.find {it.properties.size == selectedSkuSpecs.size && it.hasSpecs(selectedSkuSpecs)}
        // With no match, the listener gets null and the stock, price and image keep their previous
        // values.
        if (sku == null){
            listener?.onSkuMatched(sku)
            return
        }

        stock = sku.stock
        binding.tvStock.text = "剩余库存"+sku.stock
        val priceYuan = BigDecimal(sku.price.toString())
            .divide(priceDivisor, 2, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()
        binding.tvPrice.text = "￥$priceYuan"
        // The currency sign is drawn at 0.8 scale and the amount at 1.2, both in blue_100, with
        // the amount converted from cents by centsStringToYuan.
        binding.tvPrice.text = buildSpannedString {
            scale(0.8f) { color(ContextCompat.getColor(context,R.color.blue_100)) { append("￥") } }
            scale(1.2f) {
                color(ContextCompat.getColor(context,R.color.blue_100)) { append(sku.price.toString().centsStringToYuan()) }
            }
        }
        // The image loads only for a non-empty URL. Otherwise the previous picture stays.
        if (sku.picUrl.mediaUrl != ""){
            ImageLoaderV4.getInstance().loadContextSizeOnly(context,sku.picUrl.mediaUrl,binding.sivGoodsImage,R.drawable.shape_e5e5e5_0dp)
        }
        listener?.onSkuMatched(sku)
    }
    fun setPurchaseLimit(goodsStock:Int,goodsLimit:Int){
        // applyQuantity reads this, so it should be set before the user changes the quantity.
        purchaseLimit = goodsLimit
    }
    fun setupSpecs(skus:List<SkusEntity>,skuSelector: SKUSelector,specGroups: List<SpecGroup>){
        specGroups.forEach { group ->
            val specBinding = LayoutSpecesGroupBinding.inflate(layoutInflater)
            specBinding.groupNameText.text = group.name
            val specsLayout = specBinding.specsLayout
            specGroupLayouts.add(specsLayout)
            // tag!! assumes every tag carries a SkuSpec and throws otherwise.
            specsLayout.setTagClickListener<SkuSpec>(true) { _, view, tag, _ ->
                if (view.isSelected) {
                    skuSelector.deselect(tag!!)
                } else {
                    skuSelector.select(tag!!)
                }
                // Every group is redrawn, not just the clicked one, because all groups read the
                // one shared skuSelector.
                specGroupLayouts.forEach {
                    it.refreshSelection()
                }
                refreshSku(skus,skuSelector.copySelectedSpecs())
            }
            specsLayout.setTags(group.specs)
            binding.llSpecsContainer.addView(specBinding.root)
        }
        // This initial call shows the price and stock for any specs the selector already holds
        // before the user clicks anything.
        refreshSku(skus,skuSelector.copySelectedSpecs())
    }

    override fun onStart() {
        super.onStart()

        val bottomSheet = findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        val transparent = android.R.color.transparent
        bottomSheet?.setBackgroundResource(transparent)
        // 500dp is converted with the system display metrics, so at density 3.0 the sheet is
        // 1500px tall.
        val targetHeightDp = 500f
        val targetHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            targetHeightDp,
            Resources.getSystem().displayMetrics
        ).toInt()
        bottomSheet?.layoutParams?.height = targetHeightPx
        // Posting waits until after layout before expanding. bottomSheet!! throws if the
        // design_bottom_sheet view was not found.
        binding.root.post {
            expandSheet(bottomSheet!!)
        }
        // Without a window, the width change is skipped.
        val window = window ?: return
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    private fun expandSheet(view: View) {
        val behavior = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Not hideable, so a drag cannot dismiss the sheet. Only ivClose or the dialog's own
        // cancel paths close it.
        behavior.isHideable = false
        val heightDp = 500f
        val heightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDp,
            Resources.getSystem().displayMetrics
        ).toInt()
        behavior.peekHeight = heightPx
    }

    /**
     * onSkuMatched receives null whenever the current selection matches no SKU.
     */
    interface BuyGoodsListener {
        fun onConfirm(goodsNum: Int,dialog:BuyGoodsDialog)

        fun onSkuMatched(sku: SkusEntity?)

        fun onSpecsChanged(selectedSkuSpecs: List<SkuSpec>)
    }
}
