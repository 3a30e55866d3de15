/*
 * Shows the liked subjects in a three-column grid, paged through a LoadMoreController that wraps
 * the adapter. Page requests go through the fragment-scoped MySubjectVM. Its otherSubjects flow
 * hands each result back to the controller and sets the empty view when a page comes back empty.
 * Two shared signals restart from page 1: a stamp event from the app-wide AppViewModel and a kind
 * 2 refresh from the parent fragment's MeVM. loadMoreData is assigned only in initView, so any
 * load that runs before initView throws.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentMyLikeSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.adapter.MyLikeSubjectAdapter
import com.media.hvfp.mall.me.viewmodel.MeVM
import com.media.hvfp.mall.me.viewmodel.MySubjectVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.widget.RecycleGridDivider
import com.media.mall.AppResources
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels

@AndroidEntryPoint
class MyLikeSubjectFragmentV2 :
    Hilt_MyLikeSubjectFragmentV2<MySubjectVM, FragmentMyLikeSubjectBinding>() {

    /**
     * Holds the page, page size and loading flag that every request reads and every refresh
     * resets.
     */
    lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    //点赞列表
    val mAdapter: MyLikeSubjectAdapter by lazy {
        MyLikeSubjectAdapter(appContext, AppResources.Layout2.rv_item_my_like)
    }
    private val appViewModel: AppViewModel by globalViewModels()
    private val parentViewModel: MeVM by viewModels(ownerProducer = { requireParentFragment() })
    private val subjectViewModel: MySubjectVM by viewModels()

    companion object {
        // Stores type and pageIn in the fragment arguments under those exact keys.
        fun newInstance(type: Int, pageIn: Int = 0) = MyLikeSubjectFragmentV2().apply {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("pageIn", pageIn)
            this.arguments = bundle
        }
    }

    /**
     * Takes page and size from the controller, so callers set page first to choose which page is
     * fetched.
     */
    private fun loadLikedSubjects() {
        viewModel.getStampSubjectData(
            pageNo = loadMoreData.page,
            pageSize = loadMoreData.pageSize
        )
    }

    override fun initView() {
        // Uses three columns and a 2dp gap, converted with the system display metrics; at density
        // 3 that is 6 px.
        binding.rvMyLike.layoutManager = GridLayoutManager(appContext, 3)
        binding.rvMyLike.addItemDecoration(
            RecycleGridDivider(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
        binding.rvMyLike.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.data[position]
            // A subjectType of 20 opens the image screen and any other value opens the video
            // screen; both get the subject id and page_in 1.
            if (entity.subjectType == 20) {
                startActivity(
                    Intent(context, LocalImageActivity::class.java)
                        .putExtras(bundleOf("subjectId" to entity.id, "page_in" to 1))
                )
            } else {
                startActivity(
                    Intent(context, VideoSubjectActivity::class.java)
                        .putExtras(bundleOf("subjectId" to entity.id, "page_in" to 1))
                )
            }
        }

        // Created after the adapter is attached; its listener asks for the next page through the
        // same request path.
        loadMoreData = LoadMoreController(adapter = mAdapter)
        loadMoreData.setLoadMoreListener { loadLikedSubjects() }

        val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext)).also {
            it.button.visibility = View.GONE
            it.content.text = "还没点赞过~"
            it.image.setImageResource(AppResources.Drawable2.ic_empty_send_subject)
        }

            viewModel.otherSubjects.collectWithLifecycle(lifecycle = lifecycle) {
                Logger.log("meStampSubjectFlow","meStampSubjectFlow:点赞刷新")
                // The empty view is set only for an empty list, but every list, even an empty one,
                // is still passed to the controller.
                if (it.list.size <= 0) {
                    mAdapter.setEmptyView(emptyBinding.root)
                }
                loadMoreData.setData(it.list)
            }

        //点赞
        appViewModel.refreshStampEvents.collectWithLifecycle(lifecycle = lifecycle) {
            if (it.type == CollectionEventType.StampSubject) {
                // Goes back to the first page and clears the loading flag before asking again.
                loadMoreData.page = 1
                loadMoreData.loading = false
                loadLikedSubjects()
            }
        }
        parentViewModel.refreshMyPageAllInfoFlow.collectWithLifecycle(lifecycle = lifecycle) {
            // Only kind 2 refreshes this list; other kinds are ignored here.
            if (it.kind == 2) {
                loadMoreData.page = 1
                loadMoreData.loading = false
                loadLikedSubjects()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater) =
        FragmentMyLikeSubjectBinding.inflate(inflater)

    /**
     * Makes the base class's viewModel this fragment's own MySubjectVM instance.
     */
    override val viewModel get() = subjectViewModel

    /**
     * The first request uses whatever page the controller currently holds.
     */
    override fun loadData() {
        loadLikedSubjects()
    }

}
