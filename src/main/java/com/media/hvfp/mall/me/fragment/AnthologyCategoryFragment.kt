/*
 * Shows one of two paged anthology lists, picked by the "type" argument: 1 lists the user's
 * created anthologies and 2 lists collected ones. initView reads the arguments and sets up the
 * matching adapter and a LoadMoreController. The controller's listener asks SubjectContainerVM for
 * the next page, and the view model's page flows feed results back into the controller. loadData
 * sends the first request. After each page, a MessageEvent carrying the total is posted. A refresh
 * flow on MeVM can reset the controller to page 1 and reload.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentAnthologyCategoryBinding
import com.media.hvfp.mall.databinding.LayoutEmptyAnthologyBinding
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.merchants.MessageEvent
import com.media.hvfp.mall.ext.performActionIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.AnthologyDetailsActivity
import com.media.hvfp.mall.me.activity.CreateAnthologyActivity
import com.media.hvfp.mall.me.adapter.AnthologyCategoryAdapter
import com.media.hvfp.mall.me.adapter.CollectionAnthologyCategoryAdapter
import com.media.hvfp.mall.me.viewmodel.MeVM
import com.media.hvfp.mall.me.viewmodel.SubjectContainerVM
import com.media.hvfp.mall.widget.dialog.AnthologyModifyDialog
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import logging.Logger
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class AnthologyCategoryFragment :  Hilt_AnthologyCategoryFragment<SubjectContainerVM, FragmentAnthologyCategoryBinding>() {
    companion object {
        /**
         * pageIn is not used for loading here; it is only forwarded to AnthologyDetailsActivity
         * when an item is opened.
         */
        fun newInstance(type:Int,pageIn:Int=0): AnthologyCategoryFragment {
            val fragment = AnthologyCategoryFragment()
            val args = Bundle()
            args.putInt("type",type)//1.代表我创建的专辑 2.代表我收藏的专辑
            args.putInt("pageIn",pageIn)
            fragment.arguments = args
            return fragment
        }
    }
    override val viewModel: SubjectContainerVM by viewModels()

    /**
     * MeVM is scoped to the grandparent fragment, so this fragment must be nested two levels deep,
     * or requireParentFragment throws an IllegalStateException.
     */
    private val meViewModel: MeVM by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })


    private var type = 0
    private var pageIn = 0
    private val mAdapter: AnthologyCategoryAdapter by lazy {
        AnthologyCategoryAdapter(R.layout.rv_item_anthology_category)
    }
    private val mAdapterCollectionAnthology: CollectionAnthologyCategoryAdapter by lazy {
        CollectionAnthologyCategoryAdapter(R.layout.rv_item_anthology_category)
    }
    private var modifyDialog: AnthologyModifyDialog? = null
    override fun createBinding(inflater: LayoutInflater): FragmentAnthologyCategoryBinding {
        return FragmentAnthologyCategoryBinding.inflate(inflater)
    }

    override fun initView() {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 only applies when
        // arguments is null. Any type other than 1 or 2 sets up no list and no controller.
        type = arguments?.getInt("type") ?: 1
        pageIn = arguments?.getInt("pageIn") ?: 0
        if (type == 1) {
            binding.anthologyList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            binding.anthologyList.adapter = mAdapter
            // The controller holds the current page and pageSize, and loadAnthologyPage reads both
            // when it builds each request.
            loadMoreData =
                LoadMoreController(mAdapter).apply {
                    setLoadMoreListener {
                        loadAnthologyPage()
                    }
                }
            // One dialog instance is created lazily and reused. Its listener is replaced on every
            // long press, so it always acts on the row that was pressed last.
            mAdapter.setOnItemLongClickListener { _, _, i ->
                if (type == 1){
                    var entity:AnthologyCategoryEntity = mAdapter.data[i]
                    if (modifyDialog==null){
                        modifyDialog= AnthologyModifyDialog()
                    }
                    modifyDialog?.setListener({dialog, view, state ->
                        if (state==1){
                            // Position i is captured at press time and handed to the view model.
                            // It comes back in deleteResult, where it picks the adapter row to
                            // remove.
                            viewModel.deleteMyAnthologyCategory(i,entity)
                        }
                        else if (state==2){
                           // Editing reuses CreateAnthologyActivity and passes the anthology id.
                           // The create button below passes empty extras instead.
                           startActivity(  Intent(context, CreateAnthologyActivity::class.java)
                               .putExtras(bundleOf("id" to entity.id)))
                        }
                    })
                    modifyDialog?.show(childFragmentManager,"anthologyModifyDialog")
                }

                // Returning true marks the long press as handled.
                return@setOnItemLongClickListener true
            }


            mAdapter.setOnItemClickListener { _, _, i ->
                val entity = mAdapter.data[i]
                startActivity(Intent(context, AnthologyDetailsActivity::class.java).putExtras(bundleOf("id" to entity.id,"pageIn" to pageIn,"type" to type)))
            }
            // 删除专辑结果
            viewModel.deleteResult.collectLastWithLifecycle(lifecycle) {
                // The row is removed only when the view model reports success. A failed delete
                // leaves the list unchanged.
                if (it.result) {
                    mAdapter.remove(it.position)
                }
            }

            //获取到我创建的专辑
            viewModel.anthologyCategoryPages.collectLastWithLifecycle(lifecycle) {
                Logger.d("meSubjectFlow","meSubjectFlow:刷新")
                // The empty view is built only when the delivered page list is empty. Its button
                // opens CreateAnthologyActivity, but only for a logged-in user.
                if (it.list.isEmpty()){
                    val layoutBinding = LayoutEmptyAnthologyBinding.inflate(LayoutInflater.from(mContext))
                    layoutBinding.defaultButton.setDebounceClickListener {
                       performActionIfLoggedIn {
                           startActivity(  Intent(context, CreateAnthologyActivity::class.java)
                               .putExtras(bundleOf()))
                       }
                    }
                    mAdapter.setEmptyView(layoutBinding.root)
                }
                loadMoreData.updateData(it.list)
                // The total is sent as text, tagged with this fragment's name and type, for
                // listeners of EventBus.
                EventBus.getDefault().post(MessageEvent("AnthologyCategoryFragment",type = type, message = it.total.toString()))
            }
        } else if (type==2){
            binding.anthologyList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            binding.anthologyList.adapter = mAdapterCollectionAnthology
            collectionLoadMoreData =
                LoadMoreController(mAdapterCollectionAnthology).apply {
                    setLoadMoreListener {
                        loadCollectionPage()
                    }
                }

            mAdapterCollectionAnthology.setOnItemClickListener { _, _, i ->
                val entity = mAdapterCollectionAnthology.data[i]
                // Collected items expose their id through the nested collection object, not
                // directly as created items do.
                startActivity(Intent(context, AnthologyDetailsActivity::class.java).putExtras(bundleOf("id" to entity.collection.id,"pageIn" to pageIn,"type" to type)))
            }
            //获取到我收藏的
            viewModel.collectionAnthologyCategoryPages.collectLastWithLifecycle(lifecycle) {
                if (it.list.isEmpty()){
                    val layoutBinding = LayoutEmptyAnthologyBinding.inflate(LayoutInflater.from(mContext))
                    // For the collected list the empty layout is reused with its create button
                    // hidden.
                    layoutBinding.defaultButton.visibility=View.GONE
                    mAdapterCollectionAnthology.setEmptyView(layoutBinding.root)
                }
                Logger.d("collectionAnthologyCategoryFlow","collectionAnthologyCategoryFlow:"+it.list)
                collectionLoadMoreData.setData(it.list)
                EventBus.getDefault().post(MessageEvent("AnthologyCategoryFragment",type = type, message = it.total.toString()))
            }
        }
        // Values of 3 or less are ignored. A value of 4 reloads only a type 1 fragment and 5
        // reloads only a type 2 fragment. For example, 5 reaching a type 1 fragment does nothing.
        meViewModel.refreshMySubjectFlow.collectDisWithLifecycle (lifecycle){
            if (it.value<=3)return@collectDisWithLifecycle
            if (it.value==4){//刷新我的创建的专辑列表
                if (type==1){
                    // Setting page to 1 and clearing loading before the call makes the next
                    // request fetch the first page again.
                    loadMoreData.page=1
                    loadMoreData.loading=false
                    Logger.d("parentViewModel","刷新页面:"+it.value)
                    loadAnthologyPage()
                }
            }else if (it.value==5){//刷新我的收藏的专辑列表
                if (type==2){
                    collectionLoadMoreData.page=1
                    collectionLoadMoreData.loading=false
                    Logger.d("parentViewModel","刷新页面:"+it.value)
                    loadCollectionPage()
                }
            }
        }
    }
    /**
     * Only the controller matching type is assigned in initView. Reading the other one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreData: LoadMoreController<AnthologyCategoryEntity>
    private lateinit var collectionLoadMoreData: LoadMoreController<CollectionAnthologyCategoryEntity>
    /**
     * Sends the controller's current page and pageSize. The result arrives later through
     * anthologyCategoryPages.
     */
    private fun loadAnthologyPage(){
        viewModel.getMyAnthologyCategory(loadMoreData.page, loadMoreData.pageSize)
    }
      /**
       * Same pattern for collected anthologies, with results arriving through
       * collectionAnthologyCategoryPages. Unlike loadAnthologyPage, it is public.
       */
      fun loadCollectionPage(){
         viewModel.getCollectionAnthologyCategory(collectionLoadMoreData.page,collectionLoadMoreData.pageSize)
     }
    /**
     * Sends the first page request for the chosen type. It depends on initView having already
     * assigned the matching controller.
     */
    override fun loadData() {
       if (type==1){
            loadAnthologyPage()
       }else if (type==2){
           //收藏到的列表
           Logger.d("onLazyInit","onLazyInit:$type")
           loadCollectionPage()
       }
    }
}
