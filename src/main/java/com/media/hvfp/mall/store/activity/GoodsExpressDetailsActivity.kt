/*
 * Shows an order's shipping details. initViews reads the receiver and courier fields from the
 * launching intent, sets up a vertical list and subscribes to the view model's express track list.
 * initData then asks the view model to load tracks for the order id. Each emitted track list is
 * rebuilt into typed rows, with a receiver row appended, and handed to the adapter. orderId is
 * only assigned in initViews, so the load relies on that having run first.
 */
package com.media.hvfp.mall.store.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.hvfp.mall.databinding.ActivityGoodsExpressDetailsBinding
import com.media.hvfp.mall.entity.consumer.OrderExpressEntity
import com.media.hvfp.mall.entity.consumer.ReceiverExpressEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.GoodsExpressAdapter
import com.media.hvfp.mall.store.vm.OrderDetailsVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class GoodsExpressDetailsActivity : Hilt_GoodsExpressDetailsActivity<OrderDetailsVM, ActivityGoodsExpressDetailsBinding>() {
    private val viewModelLazy = viewModels<OrderDetailsVM>()
    private val mAdapter: GoodsExpressAdapter by lazy {
        GoodsExpressAdapter(this@GoodsExpressDetailsActivity)
    }
    /**
     * -1 is also the intent fallback, so an absent extra reaches the load request as -1.
     */
    var orderId: Int = -1

    override fun createBinding(): ActivityGoodsExpressDetailsBinding {
        return ActivityGoodsExpressDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Resolved through the viewModels lazy, so every access returns the same instance.
     */
    override val viewModel: OrderDetailsVM get() = viewModelLazy.value

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("物流详情")
        orderId = intent.getIntExtra("orderId", -1)
        // The string template turns an absent extra into the text "null" instead of a null value,
        // and the same holds for the next three fields.
        val receiverName = "${intent.getStringExtra("receiverName")}"
        val receiverPhone = "${intent.getStringExtra("receiverPhone")}"
        val receiverAddress = "${intent.getStringExtra("receiverAddress")}"
        val expressCompany = "${intent.getStringExtra("expressCompany")}"
        val expressNo = "${intent.getStringExtra("expressNo")}"
        binding.tvExpressName.text = expressCompany + ":" + expressNo
        binding.tvCopyExpressNo.text = "复制"
        binding.tvCopyExpressNo.setDebounceClickListener {

        }
        val receiverExpressEntity = ReceiverExpressEntity(
            receiverName,
            receiverPhone,
            receiverAddress
        )
        binding.rvExpress.layoutManager = LinearLayoutManager(this@GoodsExpressDetailsActivity, RecyclerView.VERTICAL, false)
        binding.rvExpress.adapter = mAdapter
        // Each emission rebuilds the whole row list and replaces the adapter's contents with it.
        viewModel.expressTrackList.collectLastWithLifecycle(lifecycle) {
            val locationList = mutableListOf<OrderExpressEntity>()
            // Type 1 marks intermediate tracks and type 2 the last one; for three tracks the types
            // are 1, 1, 2, and an empty list adds no track rows.
            it.indices.forEach { i ->
                if (i == it.size - 1) {
                    locationList.add(OrderExpressEntity(2, it[i]))
                } else {
                    locationList.add(OrderExpressEntity(1, it[i]))
                }
            }
            // The receiver row, type 3, is always appended last, so even an empty track list shows
            // one row.
            locationList.add(OrderExpressEntity(3, null, receiverExpressEntity))
            mAdapter.setList(locationList)
        }
    }

    /**
     * Sends orderId as set in initViews; if the intent had no orderId, the request goes out with
     * -1.
     */
    override fun initData() {
        viewModel.getExpressTackList(orderId)
    }
}
