/*
 * Shows one after-sales refund request for a goods item, read from the VM's details flow, and lets
 * the user cancel it. initData takes the "index" and "id" extras and asks the VM for the details.
 * initViews collects each details value into the views and hands the status to updateStatusView.
 * The cancel button sends the same itemId to the VM. Any value the VM emits on its loading flow
 * then shows a toast, posts a RetryPolicy to the global AppViewModel and closes the screen.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityGoodsAfterSalesDetailsBinding
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.ext.debounceClick
import com.media.hvfp.mall.store.vm.GoodsAfterSaleDetailsVM
import com.media.hvfp.mall.widget.formatTime

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal
import java.math.RoundingMode

import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.frame.BaseActivity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.model.RetryPolicy

@AndroidEntryPoint
class GoodsAfterSalesDetailsActivity : Hilt_GoodsAfterSalesDetailsActivity<GoodsAfterSaleDetailsVM, ActivityGoodsAfterSalesDetailsBinding>() {
    //控制出发订单刷新的RetryPolicy
    var index = 0
    /**
     * Set once from the "id" extra and used for both the details request and the cancel request,
     * so both act on the same record.
     */
    private var itemId = 0
    /**
     * Divisor that turns the integer refundPrice into yuan; both price displays divide by it.
     */
    val centUnit = BigDecimal("100")
    /**
     * A shared, app-wide view model, so an order refresh posted here can reach screens outside
     * this activity.
     */
    private val appViewModelDelegate: AppViewModel by globalViewModels<AppViewModel>()

    override val viewModel: GoodsAfterSaleDetailsVM by viewModels<GoodsAfterSaleDetailsVM>()

    override fun initData() {
        // Defaults to 1 when the extra is absent; the value is passed unchanged into the
        // RetryPolicy on cancel.
        index = intent.getIntExtra("index", 1)
        // A missing extra gives 0, and that 0 is still sent to the VM as the id.
        itemId = intent.getIntExtra("id", 0)
        viewModel.getGoodsAfterSaleDetails(itemId)
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(this@GoodsAfterSalesDetailsActivity, R.color.gray_fafafa))
    }

    override fun createBinding(): ActivityGoodsAfterSalesDetailsBinding {
        return ActivityGoodsAfterSalesDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Sets the tip text, status text, cancel button and audit-reason row for each status code; the
     * code-to-label table is in the comment above initViews.
     */
    fun updateStatusView(item: GoodsAfterSalesEntity) {
        // The when has no else branch, so any other status leaves these four views as they already
        // were.
        when(item.status){
            10 -> {
                binding.refundTip.text = "退款中"
                binding.refundStatusText.text = "商家确认"
                binding.cancelAfterSalesButton.visibility = View.VISIBLE
                binding.auditReasonLayout.visibility = View.GONE
            }
            20 -> {
                binding.refundTip.text = "商品待退货"
                binding.refundStatusText.text = "商家确认"
                binding.cancelAfterSalesButton.visibility = View.VISIBLE
                binding.auditReasonLayout.visibility = View.GONE
            }
            30 -> {
                binding.refundTip.text = "商家待收货"
                binding.refundStatusText.text = "商家确认"
                binding.cancelAfterSalesButton.visibility = View.VISIBLE
                binding.auditReasonLayout.visibility = View.GONE
            }
            40 -> {
                binding.refundTip.text = "等待退款"
                binding.refundStatusText.text = "商家确认"
                binding.cancelAfterSalesButton.visibility = View.VISIBLE
                binding.auditReasonLayout.visibility = View.GONE
            }
            50 -> {
                // Example: refundPrice 1990 gives 19.90, then 19.9 after stripTrailingZeros; 2000
                // gives 20.00 and prints as "20" because toPlainString avoids the 2E+1 form.
                val price = BigDecimal(item.refundPrice).divide(
                    centUnit,
                    2, RoundingMode.HALF_UP
                ).stripTrailingZeros().toPlainString()
                binding.refundTip.text = "退款成功￥$price"
                binding.refundStatusText.text = "已退款"
                binding.cancelAfterSalesButton.visibility = View.GONE
                binding.auditReasonLayout.visibility = View.GONE
            }
            61 -> {
                binding.refundTip.text = "退款失败"
                binding.refundStatusText.text = "买家已取消"
                binding.cancelAfterSalesButton.visibility = View.GONE
                // An empty reason is replaced with a placeholder, so the row that becomes visible
                // below is never blank; the same check repeats for 62 and 63.
                if (item.auditReason == "") {
                    binding.auditReasonText.text = "暂无"
                } else {
                    binding.auditReasonText.text = item.auditReason
                }
                binding.auditReasonLayout.visibility = View.VISIBLE
            }
            62 -> {
                binding.refundTip.text = "退款失败"
                binding.refundStatusText.text = "商家拒绝"
                binding.cancelAfterSalesButton.visibility = View.GONE
                if (item.auditReason == "") {
                    binding.auditReasonText.text = "暂无"
                } else {
                    binding.auditReasonText.text = item.auditReason
                }
                binding.auditReasonLayout.visibility = View.VISIBLE
            }
            63 -> {
                binding.refundTip.text = "退款失败"
                binding.refundStatusText.text = "商家拒收货"
                binding.cancelAfterSalesButton.visibility = View.GONE
                if (item.auditReason == "") {
                    binding.auditReasonText.text = "暂无"
                } else {
                    binding.auditReasonText.text = item.auditReason
                }
                binding.auditReasonLayout.visibility = View.VISIBLE
            }
        }
    }

    /*
退款中 -> 商家确认 -> 10
商品待退货 -> 商家确认 -> 20
商家待收货 -> 商家确认 -> 30
等待退款 -> 商家确认 -> 40
退款成功 -> 已退款 -> 50
退款失败：
    买家已取消 -> 61
    商家拒绝 -> 62
    商家拒收货 -> 63
  */
    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("申请退款")

        // Every details value rewrites all the fields, so a later fetch replaces the whole screen.
        viewModel.details.collectLastWithLifecycle(lifecycle) {
            binding.storeName.text = it.merchants.merchantName
            binding.goodsName.text = it.spuName.toString()
            binding.time.text = formatTime("yyyy年MM月dd日 HH:mm",it.refundTime)
            updateStatusView(it)
            // An empty URL skips the load, so the image view keeps whatever it already shows.
            if(it.picUrl!= ""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(this@GoodsAfterSalesDetailsActivity,it.picUrl,binding.goodsImage,R.drawable.shape_e5e5e5_0dp)
            }
            binding.refundNoText.text = it.no
            // Joins each property's valueName with "/"; an empty list leaves the specs text empty.
            binding.goodsSpecs.text = it.properties.joinToString("/") { entity -> entity.valueName }
            binding.goodsNum.text = "x" + it.count
            val price = BigDecimal(it.refundPrice).divide(
                centUnit,
                2, RoundingMode.HALF_UP
            ).stripTrailingZeros().toPlainString()
            // Only the "￥price" part is coloured blue_100; the leading word keeps the view's
            // default colour.
            binding.refundMoney.text = buildSpannedString {
                append("退款")
                color(ContextCompat.getColor(this@GoodsAfterSalesDetailsActivity, R.color.blue_100)) { append("￥$price") }
            }
            binding.refundReasonText.text = it.applyReason
            binding.refundTimeText.text = formatTime("yyyy-MM-dd HH:mm",it.createTime)

        }
        // Collects only while the activity is at least STARTED; each emission ends the screen,
        // whatever value it carries.
        viewModel.loading.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            this@GoodsAfterSalesDetailsActivity.showActivityToast("已申请撤销")
            //刷新订单
            appViewModelDelegate.refreshOrder(RetryPolicy(index, System.currentTimeMillis()))
            finish()
        }
        binding.communicateLayout.debounceClick {
            // 点击不做处理
        }
        // Only statuses 10 to 40 show this button; its result comes back through the loading
        // collector above.
        binding.cancelAfterSalesButton.debounceClick {//取消售后
            viewModel.cancelGoodsAfterSales(itemId)
        }
    }
}
