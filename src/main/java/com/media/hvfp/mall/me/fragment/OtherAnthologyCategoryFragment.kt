/*
 * Shows a vertically scrolling list of anthology categories that pages through results with a
 * load-more controller backed by the view model. initView reads the type and pageIn arguments,
 * then wires the adapter, row-tap navigation and two flow collectors. loadData requests a page
 * only when type is 1. Each page from anthologyCategoryPages is handed to the controller, and an
 * empty list from either flow installs an empty view with its button hidden.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentAnthologyCategoryBinding
import com.media.hvfp.mall.databinding.LayoutEmptyAnthologyBinding
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.me.activity.AnthologyDetailsActivity
import com.media.hvfp.mall.me.adapter.AnthologyCategoryAdapter
import com.media.hvfp.mall.me.viewmodel.SubjectContainerVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import logging.Logger
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class OtherAnthologyCategoryFragment : Hilt_OtherAnthologyCategoryFragment<SubjectContainerVM, FragmentAnthologyCategoryBinding>() {


    companion object {
        /**
         * Both values are read back in initView under the same keys, so the keys must stay in
         * sync.
         */
        fun newInstance(type: Int, pageIn: Int = 0) = OtherAnthologyCategoryFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("pageIn", pageIn)
            }
        }
    }

    private val mAdapter by lazy { AnthologyCategoryAdapter(R.layout.rv_item_anthology_category) }

    private val viewModelDelegate: SubjectContainerVM by viewModels()

    override val viewModel: SubjectContainerVM
        get() = viewModelDelegate

    private var type = 1

    private var pageIn = 0

    /**
     * loadMore reads page and pageSize from this controller, so it must be assigned before any
     * loadMore call.
     */
    private lateinit var loadMoreData: LoadMoreController<AnthologyCategoryEntity>

    override fun createBinding(inflater: LayoutInflater): FragmentAnthologyCategoryBinding =
        FragmentAnthologyCategoryBinding.inflate(inflater)

    override fun loadData() {
        // Other type values issue no request here; paging only starts through the controller's
        // listener.
        if (type == 1) loadMore()
    }

    override fun initView() {
        // When arguments exist but lack "type", Bundle.getInt returns 0, not 1; the fallback
        // applies only to null arguments.
        type = arguments?.getInt("type") ?: 1
        pageIn = arguments?.getInt("pageIn") ?: 0

        binding.anthologyList.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        binding.anthologyList.adapter = mAdapter
        // When the list asks for more rows, the controller invokes loadMore, which passes the
        // controller's current page and pageSize.
        loadMoreData = LoadMoreController(mAdapter).apply {
            setLoadMoreListener { loadMore() }
        }

        // The position indexes mAdapter.data directly, so it assumes no header rows shift the
        // index.
        mAdapter.setOnItemClickListener { _, view, position ->
            startActivity(
                Intent(
                    context,
                    AnthologyDetailsActivity::class.java
                ).putExtras(
                    bundleOf(
                        "id" to mAdapter.data[position].id,
                        "pageIn" to pageIn,
                        "type" to type
                    )
                )
            )
        }

        viewModel.anthologyCategoryPages.collectLastWithLifecycle(lifecycle) {
            Logger.log("meSubjectFlow", "meSubjectFlow:刷新")
            if (it.list.size <= 0) {
                LayoutEmptyAnthologyBinding.inflate(LayoutInflater.from(appContext)).apply {
                    defaultButton.visibility = View.GONE
                }.also { binding ->
                    mAdapter.setEmptyView(binding.root)
                }
            }
            // An empty list is still passed on, so the controller sees the empty page as well.
            loadMoreData.updateData(it.list)
        }
        // This collector only sets the empty view; its list is never passed to the adapter or
        // controller.
        viewModel.collectionAnthologyCategoryPages.collectLastWithLifecycle(lifecycle) {
            if (it.list.size <= 0) {
                LayoutEmptyAnthologyBinding.inflate(LayoutInflater.from(appContext)).apply {
                    defaultButton.visibility = View.GONE
                }.also { binding ->
                    mAdapter.setEmptyView(binding.root)
                }
            }
        }

    }


    private fun loadMore() {
        viewModel.getMyAnthologyCategory(loadMoreData.page, loadMoreData.pageSize)
    }
}
