/*
 * Shows the user's collected recommend-person list in a paged RecyclerView and opens a person's
 * page when a row is tapped. Pages are requested through this fragment's own view model using the
 * load-more controller's page and pageSize. Results come back through recPersonFlow and are handed
 * to the controller. Two signals reset paging to page 1 and reload: a global collection-refresh
 * event for recommend persons, and a kind-1 event from the parent fragment's view model.
 * loadRecPersonPage reads the lateinit controller, so it throws if it is called before initView
 * assigns it.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentCollectionRecPersonBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.RecPersonEntity
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.me.adapter.RecommendPersonAdapter
import com.media.hvfp.mall.me.viewmodel.CollectionContainerVM
import com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import logging.Logger as AppLog
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels

/**
 * @describe 我收藏的 -> 推荐官
 */
@AndroidEntryPoint
class CollectionRecPersonFragment :
    Hilt_CollectionRecPersonFragment<CollectionTouristRouteVM,FragmentCollectionRecPersonBinding>(){

    companion object {
        /**
         * Stores the type under the "type" argument key; fragment arguments are kept by the
         * framework when the fragment is recreated.
         */
        fun newInstance(type: Int): CollectionRecPersonFragment{
            val fragment = CollectionRecPersonFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initView and holds the paging state (page, pageSize, loading) that every request
     * reads.
     */
    lateinit var loadMoreData: LoadMoreController<RecPersonEntity>
    // 列表适配器
    private val adapter: RecommendPersonAdapter by lazy { RecommendPersonAdapter(
        appContext, AppResources.Layout2.rv_item_collection_rc_person
    ) }
    //父Fragment的ViewModel
    private val containerViewModel: CollectionContainerVM by viewModels(ownerProducer = {requireParentFragment()})

    /**
     * Supplies refreshCollectionEvents, which is filtered below to the recommend-person type.
     */
    private val appViewModel: AppViewModel by globalViewModels()
    //========下面是开发者定义所有的变量=========


    private val touristRouteViewModel: CollectionTouristRouteVM by viewModels()
    /**
     * Returns the fragment-scoped instance, so the base class and this fragment use the same view
     * model.
     */
    override val viewModel: CollectionTouristRouteVM get() = touristRouteViewModel

    override fun createBinding(inflater: LayoutInflater): FragmentCollectionRecPersonBinding = FragmentCollectionRecPersonBinding.inflate(inflater)

    override fun loadData() {
        loadRecPersonPage()
    }

    //=========下面是ViewModel观察者方法========
    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        val step = DividerItemDecoration(appContext, RecyclerView.VERTICAL)
        //添加分割下限
        ContextCompat.getDrawable(
            appContext,
            AppResources.Drawable2.divider_1dp_gray_200
        )?.let { step.setDrawable(it) }
        binding.recyclerView.addItemDecoration(step)

        binding.recyclerView.adapter = adapter
        // position indexes adapter.data, and that entry's user id is passed to the profile screen
        // as the "user_id" extra.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    context, OtherPersonActivity::class.java
                ).putExtras(
                    bundleOf(
                        "user_id" to adapter.data[position].user.id
                    )
                )
            )
        }

        // The controller wraps the adapter, so it must be created after the adapter is attached.
        loadMoreData = LoadMoreController(adapter)
        // Load-more reuses loadRecPersonPage, which sends whatever page the controller currently holds.
        loadMoreData.setLoadMoreListener { loadRecPersonPage() }

        // 暂无数据样式
        val empty = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        empty.image.setImageResource(AppResources.Drawable2.ic_empty_rec_person)
        empty.content.text = "抱歉小主，暂无推荐官～"

        // On each emission the empty view is set when the list is empty, and the list is passed to
        // the controller either way.
        viewModel.recPersonFlow.collectLastWithLifecycle(lifecycle) {
            AppLog.logI("meCollectionSubjectFlow" , "刷新我收藏的推荐管")
            if (it.list.isEmpty()) {
                adapter.setEmptyView(empty.root)
            }
            loadMoreData.updateData(it.list)
        }

        appViewModel.refreshCollectionEvents.collectLastWithLifecycle(lifecycle) {
            if (it.type == CollectionEventType.CollectionRecommendPerson) {
                // Resetting to page 1 makes the reload fetch the first page instead of the next
                // one.
                loadMoreData.page = 1
                loadRecPersonPage()
            }
        }

        containerViewModel.events.collectDisWithLifecycle(lifecycle){ it ->
            if (it.kind == 1) {
                AppLog.logI("myPageEventFlow" , "下拉刷新刷新我收藏的推荐官页面：" + it.kind)
                loadMoreData.page = 1
                // Unlike the collection-event path, this path also clears the loading flag before
                // it reloads.
                loadMoreData.loading = false
                loadRecPersonPage()
            }
        }

    }

    //=========下面是开发者定义所有的方法========
    //加载数据
    private fun loadRecPersonPage() {
        // The result is not returned here; it arrives later through recPersonFlow.
        viewModel.getMyCollectionRecPerson(
            loadMoreData.page,
            loadMoreData.pageSize
        )
    }
}
