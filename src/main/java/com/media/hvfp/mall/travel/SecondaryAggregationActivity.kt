/*
 * The activity shows a secondary aggregation page. It reads an id and coordinates from the
 * launching intent, asks the view model for a goods list and a header list, and fills the list and
 * header when their flows emit. initData passes travelId, lat and lng, which only initViews fills
 * from the intent, so they keep their defaults if it runs first. Tapping an item opens a detail
 * screen, while the collect icon flips the item's favorite flag, sends the change to the view
 * model and redraws the list.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.travel.adapter.SecondaryAggregationAdapter
import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVM
import com.media.hvfp.mall.databinding.ActivitySecondaryAggregationBinding
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import com.media.hvfp.mall.ext.getApp
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle as collectIn
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 二级聚合页
 */
@AndroidEntryPoint
class SecondaryAggregationActivity :Hilt_SecondaryAggregationActivity<SecondaryAggregationVM, ActivitySecondaryAggregationBinding>() {
    override val viewModel by viewModels<SecondaryAggregationVM>()
    /**
     * Stays 0 when the launching intent has no "id" extra.
     */
    private var travelId: Int = 0

    /**
     * Empty when the intent has no "lng" extra; lat below behaves the same way.
     */
    private var lng = ""
    private var lat = ""

    private val adapter: SecondaryAggregationAdapter by lazy {
        SecondaryAggregationAdapter(
            context,
            R.layout.item_secondary_aggregation
        )
    }


    override fun initData() {
        // Asks for page 1 with 20 items; lat is passed before lng here.
        viewModel.storeGoodsList(travelId, 1, 20, lat, lng)
        // Uses the same travelId as the goods request above.
        viewModel.getSpuListFlowData(travelId)
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_fafafa))
    }

    override fun createBinding() =
        ActivitySecondaryAggregationBinding.inflate(inflater)

    override fun setupWindow() {
        enableEdgeToEdge()
    }


    override fun onAttachReady() {
        super.onAttachReady()
        // Runs after the base class has handled the attach step.
        enableFullScreen()
    }

    /**
     * 初始化控件
     */
    override fun initViews(savedInstanceState: Bundle?) {
        travelId = intent.getIntExtra("id", 0)
        lng = intent.getStringExtra("lng") ?: ""
        lat = intent.getStringExtra("lat") ?: ""
        adjustTitleBarHeight()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Each emission replaces the whole adapter list rather than appending to it.
        viewModel.spuPageFlow.collectIn(lifecycle) { spuPageEntity ->
            adapter.setList(spuPageEntity.list)
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as SpuPageEntity
            val intent = Intent(context, RuralTravelDetailsActivity::class.java)
            intent.putExtra("id", entity.id)
            intent.putExtra("merchants_id", entity.merchantId)
            // The coordinates sent on come from the app's stored location, not from the lat and
            // lng this screen received; with no stored location the extras are left out.
            val locationInfo = getApp().locationEntity
            locationInfo?.let {
                intent.putExtra("lng", it.lng.toString())
                intent.putExtra("lat", it.lat.toString())
            }
            startActivity(intent)
        }
        adapter.addChildClickViewIds(R.id.siv_collect_sc)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val travelItem = adapter.data[position] as SpuPageEntity
            // The old value is read first so the new flag is its negation, e.g. false becomes
            // true.
            val isTopFavorite = travelItem.favorite
            val merchantsId = travelItem.merchants.id
            // The id sent is the business id of the item's picture, while the merchant id comes
            // from the nested merchants object.
            val id = travelItem.picUrl.businessId
            when (view.id) {
                R.id.siv_collect_sc -> {
                    travelItem.favorite = !isTopFavorite
                    // The flag is changed locally before the request, so the icon shows the new
                    // state without waiting for a reply.
                    viewModel.favoriteEdit(2, id, merchantsId, travelItem.favorite)
                    // Redraws every row, not just the tapped one.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Only the first entry is shown; an empty list leaves the header as it is.
        viewModel.listFlow.collectIn(lifecycle) { it ->
            if (it.isEmpty()) return@collectIn
            binding.tvTitle.text = it[0].name.toString()
            binding.tvDistance.text = it[0].remark.toString()
            /**
             * 显示图片
             */
            if (it[0].iconUrl == "") {
                // An empty icon URL shows the grey placeholder shape instead of loading an image.
                binding.ivIcon.setImageResource(R.drawable.shape_e5e5e5_0dp)
            } else {
                ImageLoaderV4.getInstance().loadContext(
                    context, it[0].iconUrl, binding.ivIcon
                )
            }
            /**
             * 背景图
             */
            if (it[0].picUrl == "") {
                binding.ivBg.setImageResource(R.drawable.shape_e5e5e5_0dp)
            } else {
                // The same shape also serves as the placeholder while the background image loads.
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    context,
                    it[0].picUrl,
                    binding.ivBg,
                    R.drawable.shape_e5e5e5_0dp
                )
            }

        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun adjustTitleBarHeight() {
        // The status bar height is given to viewStatus so that, with edge-to-edge enabled, the
        // title bar starts below the status bar; the cast only works while the view's parent is a
        // RelativeLayout.
        val status = ImmersionBar.getStatusBarHeight(this)
        // 获取视图的布局参数
        val layoutParams = binding.viewStatus.layoutParams as RelativeLayout.LayoutParams
// 修改高度
        layoutParams.height = status
// 重新设置回视图
        binding.viewStatus.layoutParams = layoutParams
    }
}
