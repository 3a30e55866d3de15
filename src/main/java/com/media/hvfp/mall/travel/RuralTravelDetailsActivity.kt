/*
 * Shows one rural route: a header with name, area and cover image, filled from the view model's
 * detail flow, above a single "行程详情" tab holding TravelDetailsFragment, which is built from the
 * same extras. When started with model "1", a fragment lifecycle callback waits for that
 * fragment's view. launchOrderWhenReady then waits until both the route detail and the fragment's
 * group detail have emitted, and opens the order form once. orderLaunched goes into the saved
 * instance state, so a recreated activity does not open the form again. The buttons open an IM
 * chat with the merchant and a share dialog built from the loaded detail.
 */
package com.media.hvfp.mall.travel

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityRuralTravelDetailsBinding
import com.media.hvfp.mall.store.adapter.MyOrderVPAdapter
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.travel.fragment.TravelDetailsFragment
import com.media.hvfp.mall.travel.fragment.TravelDetailsOrderLauncher
import com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVM
import com.media.hvfp.mall.widget.dialog.TravelShareDialogV2
import com.media.hvfp.mall.wxapi.WxShare
import com.netease.yunxin.kit.corekit.route.XKitRouter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 乡村旅游线路详情：头图、名称、距离，分享与客服，下方为行程详情页（TravelDetailsFragment）。
 * extras：id（线路 spuId）、merchants_id、lat、lng、businessType、travelDate。
 * model = "1"：由详情页「去付款/加入拼场」重新打开（已登录）；行程详情的日期与拼团数据到齐后，
 * 经 TravelDetailsOrderLauncher 进入下单页（只进一次；拼团已结束或无可选日期时停留在详情）。
 */
@AndroidEntryPoint
class RuralTravelDetailsActivity :
    Hilt_RuralTravelDetailsActivity<RuralTravelDetailsVM, ActivityRuralTravelDetailsBinding>() {

    override val viewModel: RuralTravelDetailsVM by viewModels()

    private var spuId = 0
    private var merchantsId = 0
    private var lat = ""
    private var lng = ""
    private var travelDate = ""
    /**
     * Null until the detail flow first emits; the share and customer-service handlers depend on
     * it.
     */
    private var detail: SpuGetDetailEntity? = null
    /**
     * Set at most once per task; it guards against a second launch from a recreated fragment view
     * or a restored instance.
     */
    private var orderLaunched = false

    private val tabTitles = listOf("行程详情")
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val pagerAdapter by lazy { MyOrderVPAdapter(tabTitles, fragments, supportFragmentManager) }

    override fun createBinding() = ActivityRuralTravelDetailsBinding.inflate(inflater)

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_fafafa))
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        spuId = intent.getIntExtra("id", 0)
        merchantsId = intent.getIntExtra("merchants_id", 0)
        lat = intent.getStringExtra("lat") ?: ""
        lng = intent.getStringExtra("lng") ?: ""
        travelDate = intent.getStringExtra("travelDate") ?: ""
        // Edge-to-edge lets content draw under the status bar, so this spacer view is resized to
        // the status bar height to push the header below it.
        val status = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.viewStatus.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = status
        binding.viewStatus.layoutParams = layoutParams

        // Restores the flag written in onSaveInstanceState, so after recreation model "1" does not
        // open the order form a second time.
        orderLaunched = savedInstanceState?.getBoolean("orderLaunched") ?: false
        if (intent.getStringExtra("model") == "1" && !orderLaunched) {
            // Registered before the fragment is added to the pager, so the fragment's first view
            // creation is seen; false means fragments nested inside it are not watched.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                    if (f is TravelDetailsFragment) launchOrderWhenReady(f)
                }
            }, false)
        }
        // The pager holds this single fragment; it gets the same id, coordinates and travelDate as
        // the activity.
        fragments.add(TravelDetailsFragment.newInstance(spuId, lat, lng, travelDate))
        binding.localVp.adapter = pagerAdapter
        binding.paperTab.setViewPager(binding.localVp)

        viewModel.getDetailFlow().collectWithLifecycle(lifecycle) { entity ->
            detail = entity
            binding.tvTitle.text = entity.name
            binding.tvDistance.text = entity.location.adname.toString()
            // An empty mediaUrl shows the grey placeholder instead of starting an image load.
            if (entity.picUrl.mediaUrl == "") {
                binding.ivBg.setImageResource(R.drawable.shape_e5e5e5_0dp)
            } else {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    context, entity.picUrl.mediaUrl, binding.ivBg, R.drawable.shape_e5e5e5_0dp
                )
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.ivTravelCustom.setOnClickListener {
            // 联系商家客服（IM 单聊，账号为商家 id）
            val merchantId = detail?.merchantId ?: merchantsId
            XKitRouter.withKey("imkit://chat/p2pChat.page")
                .withParam("chat_account_id", "$merchantId")
                .withContext(context)
                .navigate()
        }
        binding.ivTravelShare.setOnClickListener { showShare() }
    }

    override fun initData() {
        // Starts the request with the route id and the coordinates taken from the extras.
        viewModel.getCategoryListFlowData(spuId, lat, lng)
    }

    /**
     * The fragment fills merchantId/skuId/minNum/maxNum from the route detail and travelDate/
     * calenderType/selectedCount from its calendar before it asks for the group detail; once both
     * have arrived (posted, so the fragment's own collectors ran first) the order form opens.
     */
    private fun launchOrderWhenReady(fragment: TravelDetailsFragment) {
        // combine emits only after both flows have a value, and the values themselves are ignored.
        // take(1) ends the collection after that first emission. Collecting on the fragment's view
        // lifecycle stops the wait if that view is destroyed first.
        combine(viewModel.getDetailFlow(), fragment.viewModel.combinationDetailFlow) { _, _ -> }
            .take(1)
            .collectWithLifecycle(fragment.viewLifecycleOwner.lifecycle) {
                binding.root.post {
                    // An empty fragment travelDate, or a calenderType of 3, leaves the user on the
                    // detail page. orderLaunched is checked again here because a recreated
                    // fragment view registers a second collector.
                    if (!orderLaunched && fragment.travelDate.isNotEmpty() && fragment.calenderType != 3) {
                        // Set before launching, so any later posted check finds it true and does
                        // nothing.
                        orderLaunched = true
                        TravelDetailsOrderLauncher(fragment).launchOrder()
                    }
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("orderLaunched", orderLaunched)
    }

    private fun showShare() {
        // Share does nothing until the detail has loaded.
        val entity = detail ?: return
        val dialog = TravelShareDialogV2(context, object : TravelShareDialogV2.ShareActionListener {
            override fun onShareWeChat() = share(entity, 0)
            override fun onShareMoments() = share(entity, 1)
            override fun onShareQq() {}
            override fun onShareQzone() {}
            // Copy link shares with the same scene value as Moments.
            override fun onCopyLink() = share(entity, 1)
            override fun onSaveImage() {}
            override fun onShareTopClick(parent: RelativeLayout) {}
            override fun close() {}
        })
        dialog.setEntity(entity)
        dialog.show()
    }

    private fun share(entity: SpuGetDetailEntity, scene: Int) {
        // The scene is 0 for the WeChat action and 1 for Moments and copy link; the app icon is
        // the share thumbnail.
        WxShare.shareWebpage(entity.webpageUrl, entity.name, entity.introduction, R.mipmap.ic_launcher, null, scene, null)
    }
}
