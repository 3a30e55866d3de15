/*
 * Shows paged user-search results in a vertical list, where tapping a row opens that user's
 * profile and the follow button toggles follow state. Callers pass a keyword to search, and the
 * view model's userPageFlow hands each result page to a LoadMoreController. The controller's
 * load-more listener calls search again with hasNext true. A follow tap records the row and its
 * position, and the next collectionRecordFlow emission flips that row's flag. initView must run
 * before search, since search reads the lateinit loadMoreData.
 */
package com.media.hvfp.mall.search.fragment

import androidx.lifecycle.Lifecycle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentSearchUserBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SearchUserEntity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.search.adapter.SearchUserAdapter
import com.media.hvfp.mall.search.vm.SearchAllDataVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class SearchUserFragment : Hilt_SearchUserFragment<SearchAllDataVM, FragmentSearchUserBinding>() {
    private val mAdapter by lazy { SearchUserAdapter(appContext, R.layout.layout_search_user_item) }
    private val searchViewModel :SearchAllDataVM by viewModels()
    private lateinit var loadMoreData :LoadMoreController<SearchUserEntity>
    private var selectedEntity:SearchUserEntity?=null
    /**
     * Last keyword given to search; the load-more listener reuses it to request the next page.
     */
    private var keyWords:String=""
    /**
     * -1 means no follow button has been tapped yet, so the follow result handler refreshes no
     * row.
     */
    private var selectedPosition = -1
    companion object{
        /**
         * Puts type into the fragment arguments under the key "type".
         */
        fun newInstance(type:Int): SearchUserFragment {
            val args = Bundle().apply {
                putInt("type",type)
            }
            return SearchUserFragment().apply {
                arguments = args
            }
        }
    }
    fun search(keyWords:String,hasNext:Boolean){
        this.keyWords = keyWords
        // An empty keyword is still stored in keyWords, but no request is sent and the list stays
        // as it is.
        if (keyWords == ""){
            return
        }

        // A new search goes back to page 1 and clears the list, so the first page replaces old
        // results instead of being appended to them.
        if (!hasNext){
            loadMoreData.page = 1
            if (mAdapter.data.size>0){
                mAdapter.data.clear()
                mAdapter.setNewData(mutableListOf())
            }
        }
        // With hasNext true, the controller's current page is passed through unchanged.
        viewModel.searchUser(keyWords,loadMoreData.page,loadMoreData.pageSize)
    }
    override fun createBinding(inflater: LayoutInflater): FragmentSearchUserBinding =
        FragmentSearchUserBinding.inflate(inflater)

    override val viewModel: SearchAllDataVM get() = this.searchViewModel

    override fun loadData() { }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener { search(keyWords,true) }

        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(
                context,
                OtherPersonActivity::class.java
            ).putExtras(bundleOf("user_id" to  mAdapter.data[position].id)))
        }
        mAdapter.addChildClickViewIds(R.id.tv_attention)
        // The request asks for the opposite of the row's current followRecord. The local flag is
        // flipped only once collectionRecordFlow emits.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val user = mAdapter.data[position]
            if (view.id == R.id.tv_attention){
                selectedEntity = user
                selectedPosition = position
                viewModel.followRecord(user.id,!user.followRecord)
            }
        }
        viewModel.userPageFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // An empty page sets the empty view before the list is passed to the controller.
            if (it.list.size<=0){
                val emptyView = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
                emptyView.content.text = "暂无此用户"
                emptyView.image.setImageResource(R.drawable.ic_search_empty)
                mAdapter.setEmptyView(emptyView.root)
            }
            loadMoreData.setData(it.list)
        }
        // Follow state changed: flip the selected user and refresh its row with a payload
        viewModel.collectionRecordFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            selectedEntity?.also {entity->
                entity.followRecord = !entity.followRecord
                if (selectedPosition != -1) mAdapter.notifyItemChanged(selectedPosition,1)
            }
        }
    }
}
