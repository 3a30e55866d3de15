/*
 * Builds the home page from one HomeVM load and keeps per-item bookmark and favorite icons in step
 * with toggle requests. loadData asks for the home data, and each HomeInfoEntity that comes back
 * is fanned out by showHomeInfo to the video banner and four lists, hiding a section's title when
 * its list is empty. A collection tap first goes through runIfLoggedIn, then sends the opposite of
 * the item's current flag together with its adapter position. The matching result flow uses that
 * position to find the row again, writes the new flag into the entity and refreshes only that row.
 * Item taps open detail screens, passing the ids each one needs as extras.
 */
package com.media.hvfp.mall.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.hvfp.mall.databinding.FragmentHomeV2Binding
import com.media.hvfp.mall.entity.HomeInfoEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.adapter.HomeArticleAdapter
import com.media.hvfp.mall.home.adapter.HomeGoodsAdapter
import com.media.hvfp.mall.home.adapter.HomePersonAdapter
import com.media.hvfp.mall.home.adapter.HomeTouristRouteAdapter
import com.media.hvfp.mall.home.adapter.VideoBannerAdapter
import com.media.hvfp.mall.home.vm.HomeVM
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.search.SearchActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.widget.banner.BannerViewPager
import com.media.mall.AppResources
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

/**
 * 首页聚合页：搜索、视频推荐轮播、推荐官、文章、商品和旅游路线推荐。
 */
@AndroidEntryPoint
class HomeFragmentV2 : Hilt_HomeFragmentV2<HomeVM, FragmentHomeV2Binding>(),
    VideoBannerAdapter.OnCollectionClickListener {

    override val viewModel: HomeVM by viewModels()

    /**
     * The adapters are lazy because requireContext() only works once the fragment is attached, so
     * they are first built inside initView, not when the fragment object is created.
     */
    private val personAdapter by lazy {
        HomePersonAdapter(requireContext(), AppResources.Layout2.rv_item_home_recommend_person)
    }
    private val articleAdapter by lazy {
        HomeArticleAdapter(requireContext(), AppResources.Layout2.rv_item_home_article_recommend)
    }
    private val goodsAdapter by lazy {
        HomeGoodsAdapter(requireContext(), AppResources.Layout2.rv_item_home_goods)
    }
    private val touristRouteAdapter by lazy {
        HomeTouristRouteAdapter(requireContext(), AppResources.Layout2.rv_item_home_tourist_route)
    }
    /**
     * Passing this registers the fragment as the banner's OnCollectionClickListener, so bookmark
     * taps on a video arrive in onCollectionClick.
     */
    private val videoAdapter by lazy { VideoBannerAdapter(requireContext(), this) }

    /**
     * The cast is made again on every access, and the element type is not checked at run time.
     * Only SubjectEntity lists are handed to this banner (see showHomeInfo).
     */
    @Suppress("UNCHECKED_CAST")
    private val videoBanner: BannerViewPager<SubjectEntity>
        get() = binding.rvVideo as BannerViewPager<SubjectEntity>

    override fun createBinding(inflater: LayoutInflater): FragmentHomeV2Binding {
        return FragmentHomeV2Binding.inflate(inflater)
    }

    /**
     * The banner is tied to the fragment's lifecycle, with looping and auto-play both off, and
     * create() is called after those settings.
     */
    override fun initView() {
        videoBanner.setAdapter(videoAdapter)
            .setLifecycleRegistry(lifecycle)
            .setCanLoop(false)
            .setAutoPlay(false)
            .create()

        binding.rvRecommendPerson.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvRecommendPerson.adapter = personAdapter
        binding.rvArticle.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is turned off on the vertical lists so a fling inside one of them is
        // not handled as a separate nested scroll.
        binding.rvArticle.isNestedScrollingEnabled = false
        binding.rvArticle.adapter = articleAdapter
        // Goods are shown in a two-column grid.
        binding.rvGoods.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvGoods.isNestedScrollingEnabled = false
        binding.rvGoods.adapter = goodsAdapter
        binding.rvTouristRoute.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTouristRoute.isNestedScrollingEnabled = false
        binding.rvTouristRoute.adapter = touristRouteAdapter

        // The search bar and the search icon both open the same SearchActivity.
        binding.rlSearch.setDebounceClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        binding.ivHomeSearch.setDebounceClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        // The position is read when the tap happens, so it indexes the list that is showing at
        // that moment.
        personAdapter.setOnItemClickListener { _, _, position ->
            val item = personAdapter.data[position]
            startActivity(
                Intent(requireContext(), OtherPersonActivity::class.java)
                    .putExtras(bundleOf("user_id" to item.userId))
            )
        }
        articleAdapter.setOnItemClickListener { _, _, position ->
            openSubject(articleAdapter.data[position])
        }
        goodsAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(requireContext(), GoodsDetailsActivity::class.java)
                    .putExtras(bundleOf("goodsDetailsId" to goodsAdapter.data[position].id))
            )
        }
        // The route detail screen needs both the route id and its merchant id.
        touristRouteAdapter.setOnItemClickListener { _, _, position ->
            val item = touristRouteAdapter.data[position]
            startActivity(
                Intent(requireContext(), RuralTravelDetailsActivity::class.java)
                    .putExtras(bundleOf("id" to item.id, "merchants_id" to item.merchantId))
            )
        }

        // 收藏：需要登录，成功后只刷新该项的收藏图标
        articleAdapter.addChildClickViewIds(AppResources.Id.iv_article_collection)
        // The item is looked up inside the login block, so nothing is read when runIfLoggedIn does
        // not run the block. The position goes with the request so articleCollectionFlow can find
        // the row again. For example, a tap on row 3 whose bookmarkRecord is false asks for true
        // at position 3.
        articleAdapter.setOnItemChildClickListener { _, _, position ->
            runIfLoggedIn {
                val item = articleAdapter.data[position]
                viewModel.collectionArticleSubject(0, item.id, !item.bookmarkRecord, position)
            }
        }
        goodsAdapter.addChildClickViewIds(AppResources.Id.iv_goods_collection)
        goodsAdapter.setOnItemChildClickListener { _, _, position ->
            runIfLoggedIn {
                val item = goodsAdapter.data[position]
                // Goods use the favorite flag rather than bookmarkRecord, and the request also
                // carries GOODS_BUSINESS_TYPE and the merchant id.
                viewModel.collectionGoods(GOODS_BUSINESS_TYPE, item.id, item.merchantId, !item.favorite, position)
            }
        }
        touristRouteAdapter.addChildClickViewIds(AppResources.Id.iv_tourist_route_collection)
        touristRouteAdapter.setOnItemChildClickListener { _, _, position ->
            runIfLoggedIn {
                val item = touristRouteAdapter.data[position]
                viewModel.collectionTouristRoute(ROUTE_BUSINESS_TYPE, item.id, item.merchantId, !item.favorite, position)
            }
        }

        // Each new home load replaces all sections at once through showHomeInfo.
        viewModel.homeInfoFlow.collectLastWithLifecycle(lifecycle) { showHomeInfo(it) }
        // getOrNull drops a result whose position is no longer in the banner's data, for example
        // after a reload has shortened the list. Otherwise the flag is written into the entity and
        // only that row is redrawn, with the record as the change payload.
        viewModel.videoCollectionFlow.collectLastWithLifecycle(lifecycle) { record ->
            videoBanner.data.getOrNull(record.position)?.let {
                it.bookmarkRecord = record.record
                videoAdapter.notifyItemChanged(record.position, record)
            }
        }
        viewModel.articleCollectionFlow.collectLastWithLifecycle(lifecycle) { record ->
            articleAdapter.data.getOrNull(record.position)?.let {
                it.bookmarkRecord = record.record
                articleAdapter.notifyItemChanged(record.position, record)
            }
        }
        // Same pattern as the article result, but it writes favorite. For example, a record with
        // position 5 and record true sets item 5's favorite to true and refreshes row 5.
        viewModel.goodsCollectionFlow.collectLastWithLifecycle(lifecycle) { record ->
            goodsAdapter.data.getOrNull(record.position)?.let {
                it.favorite = record.record
                goodsAdapter.notifyItemChanged(record.position, record)
            }
        }
        viewModel.touristRouteCollectionFlow.collectLastWithLifecycle(lifecycle) { record ->
            touristRouteAdapter.data.getOrNull(record.position)?.let {
                it.favorite = record.record
                touristRouteAdapter.notifyItemChanged(record.position, record)
            }
        }
    }

    /**
     * The result arrives asynchronously through homeInfoFlow, which initView already collects.
     */
    override fun loadData() {
        viewModel.homeData()
    }

    /**
     * Uses the entity the adapter passes in, not a lookup by position, but still sends the
     * position so videoCollectionFlow can refresh the matching banner page.
     */
    override fun onCollectionClick(
        adapter: VideoBannerAdapter,
        entity: SubjectEntity,
        view: View,
        position: Int
    ) {
        runIfLoggedIn {
            viewModel.collectionVideoSubject(0, entity.id, !entity.bookmarkRecord, position)
        }
    }

    /**
     * Each list is set even when it is empty, so rows from an earlier load are cleared. For
     * example, an empty touristRoteRecommend hides tvTouristTitle and empties the route list.
     */
    private fun showHomeInfo(info: HomeInfoEntity) {
        val videos = info.videoRecommend
        // The video title and the banner are hidden or shown together, based on the same emptiness
        // check.
        binding.tvVideoTitle.visibility = if (videos.isEmpty()) View.GONE else View.VISIBLE
        videoBanner.visibility = if (videos.isEmpty()) View.GONE else View.VISIBLE
        videoBanner.refreshData(videos)

        binding.topRecommendPerson.visibility =
            if (info.recommendPerson.isEmpty()) View.GONE else View.VISIBLE
        personAdapter.setList(info.recommendPerson)

        binding.tvArticleTitle.visibility =
            if (info.articleRecommend.isEmpty()) View.GONE else View.VISIBLE
        articleAdapter.setList(info.articleRecommend)

        binding.tvGoodsTitle.visibility =
            if (info.goodsRecommend.isEmpty()) View.GONE else View.VISIBLE
        goodsAdapter.setList(info.goodsRecommend)

        binding.tvTouristTitle.visibility =
            if (info.touristRoteRecommend.isEmpty()) View.GONE else View.VISIBLE
        touristRouteAdapter.setList(info.touristRoteRecommend)
    }

    /** 视频进视频详情，图文进图文详情。 */
    private fun openSubject(item: SubjectEntity) {
        // Only subjectType 20 opens LocalImageActivity; any other value opens
        // VideoSubjectActivity.
        val target = if (item.subjectType == 20) LocalImageActivity::class.java else VideoSubjectActivity::class.java
        startActivity(Intent(requireContext(), target).putExtras(bundleOf("subjectId" to item.id)))
    }

    /**
     * The business-type constants are passed as the first argument of the goods and route
     * collection requests.
     */
    companion object {
        /** product/favorite/edit 的商品收藏类型 */
        const val GOODS_BUSINESS_TYPE = 2

        /** tproduct/favorite/edit 的线路收藏类型 */
        const val ROUTE_BUSINESS_TYPE = 2

        fun newInstance() = HomeFragmentV2()
    }
}
