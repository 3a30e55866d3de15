/*
 * Shows the user's collected goods in a two-column staggered grid that loads page by page through
 * LoadMoreController. initView sets up the list, its spacing, item clicks and three flows.
 * Load-more, collection-change events and the parent's pull-to-refresh all end in loadGoodsPage,
 * and each result comes back through getSpuListFlow into updateData. While the list scrolls,
 * reflection on StaggeredGridLayoutManager forces item insets to be recomputed when items change
 * column. loadData reads the lateinit loadMoreData, so it must run after initView or it throws
 * UninitializedPropertyAccessException.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentCollectionGoodsBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.entity.consumer.Spu
import com.media.hvfp.mall.me.adapter.CollectionGoodsAdapter
import com.media.hvfp.mall.me.viewmodel.CollectionContainerVM
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.store.vm.GoodsCollectionVM
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import logging.Logger
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels

@AndroidEntryPoint
class CollectionGoodsFragment : Hilt_CollectionGoodsFragment<GoodsCollectionVM, FragmentCollectionGoodsBinding>() {

    /**
     * Created lazily and shared by the list, LoadMoreController and onItemClick, which reads its
     * data list by position.
     */
    private val mAdapter by lazy { CollectionGoodsAdapter(AppResources.Layout2.rv_item_me_collection_goods) }

    /**
     * Returns the fragment-scoped goodsCollectionViewModel, so the base class and this fragment
     * use the same instance.
     */
    override val viewModel: GoodsCollectionVM get() {
        return goodsCollectionViewModel
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCollectionGoodsBinding {
        return FragmentCollectionGoodsBinding.inflate(inflater)
    }

    override fun loadData() {
        loadGoodsPage()
    }

    /**
     * Holds page, pageSize and the loading flag; it is assigned in initView, so any earlier access
     * throws.
     */
    lateinit var loadMoreData: LoadMoreController<Spu>

    lateinit var mCheckForGapMethod: Method
    lateinit var mMarkItemDecorInsetsDirtyMethod: Method
    /**
     * 6dp in pixels from the system display metrics, e.g. 18px at density 3.0; outer edges get
     * double this and inner edges get half.
     */
    var itemSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        Resources.getSystem().displayMetrics
    ).toInt()

    override fun initView() {
        val staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.goodsList.apply {
            layoutManager = staggeredLayoutManager
            itemAnimator = null
            adapter = mAdapter
        }
        //反射获取方法，滚动时检查间隙并刷新item装饰
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod =
            RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")

        mCheckForGapMethod.run {
            isAccessible = true
        }
        mMarkItemDecorInsetsDirtyMethod.run {
            isAccessible = true
        }
        binding.goodsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // The cast holds because initView sets a StaggeredGridLayoutManager on this list.
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = lp.spanIndex
                val pos = parent.getChildAdapterPosition(view)
                outRect.bottom = itemSpacing

                // Positions 0 and 1 start the two columns, so they get double top spacing.
                if (pos == 0 || pos == 1) {
                    outRect.top = itemSpacing * 2
                }

                // Span 0 is the left column. With 18px it gets left 36 and right 9, and the right
                // column mirrors this. The gap between columns is then 9 + 9 = 18px, the same as
                // the bottom spacing.
                if (spanIndex % 2 == 0) {
                    outRect.left = itemSpacing * 2
                    outRect.right = itemSpacing / 2
                } else {
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing * 2
                }
            }
        })
        mAdapter.setOnItemClickListener { baseAdapter, view, position -> onItemClick(baseAdapter, view, position) }
        binding.goodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When checkForGaps reports true, items may have moved between spans. The cached
                // insets are marked dirty so getItemOffsets runs again with the new spanIndex.
                val isReqReDecor = mCheckForGapMethod.invoke(binding.goodsList.layoutManager) as Boolean
                if (isReqReDecor) {
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.goodsList)
                }
            }
        })
        //创建管理器
        loadMoreData = LoadMoreController(mAdapter)
        //加载更多
        loadMoreData.setLoadMoreListener {
            // Requests the controller's current page, which the controller advances between
            // requests.
            loadGoodsPage()
        }

        //空页面
        val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext)).apply {
            content.text = "暂无收藏的商品"
            image.setImageResource(AppResources.Drawable2.ic_empty_goods)
        }

        //刷新我收藏的商品
        viewModel.getSpuListFlow().collectLastWithLifecycle(lifecycle) { it ->
            Logger.i("meCollectionSubjectFlow", "刷新我收藏的商品")
            // An empty result sets the empty view before the list is handed to the controller.
            if (it.size <= 0) {
                mAdapter.setEmptyView(emptyBinding.root)
            }
            loadMoreData.updateData(it)
        }



        //监听收藏商品事件
        appViewModel.refreshCollectionEvents.collectLastWithLifecycle(lifecycle) {
            if (it.type == CollectionEventType.CollectionGoods) {
                // A goods collection change restarts at page 1, so the list reloads from the
                // start.
                loadMoreData.page = 1
                loadGoodsPage()
            }
        }

        //下拉刷新
        parentViewModel.events.collectDisWithLifecycle(lifecycle) {
            // Only kind 1, the pull-to-refresh event, is handled here.
            if (it.kind == 1) {
                Logger.i("myPageEventFlow", "下拉刷新刷新我收藏的商品页面：${it.kind}")
                loadMoreData.page = 1
                // Unlike the collection event, this also clears loading, so an unfinished
                // load-more does not carry over into the fresh first-page request.
                loadMoreData.loading = false
                loadGoodsPage()
            }
        }


    }

    private fun loadGoodsPage() {
        // The first argument 2 is passed as is; page and size come from the controller.
        viewModel.fetchCollectionGoodsV2(2, loadMoreData.page, loadMoreData.pageSize)
    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data, and the item id is sent under the extra key
        // "goodsDetailsId".
        val id = mAdapter.data[position].id
        val context = appContext
        val intent = Intent(context, GoodsDetailsActivity::class.java)
            .putExtras(bundleOf("goodsDetailsId" to id))
        context.startActivity(intent)
    }

    /**
     * App-wide scope, so collection events raised on other screens reach this fragment.
     */
    private val appViewModel by globalViewModels<AppViewModel>()

    /**
     * Scoped to the parent fragment so both share its events; requireParentFragment throws if
     * there is no parent.
     */
    private val parentViewModel by viewModels<CollectionContainerVM>(ownerProducer = { requireParentFragment() })

    private val goodsCollectionViewModel by viewModels<GoodsCollectionVM>()


    companion object {

        fun newInstance(type: Int): CollectionGoodsFragment {
            val fragment = CollectionGoodsFragment()
            // Stores type in the arguments under the key "type".
            fragment.arguments = Bundle().apply {
                putInt("type", type)
            }
            return fragment
        }
    }
}
