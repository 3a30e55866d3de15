/*
 * Shows another user's subject pieces in a three-column grid and pages through them with a
 * load-more controller. initView reads the user id from the arguments, wires the adapter, item
 * clicks and the load-more listener, and starts collecting the view model's subject flow. loadData
 * then requests a page. Each emitted page goes to the controller, or to an empty placeholder when
 * a non-loading page has no items. loadMoreModule is lateinit and set in initView, so initView
 * must run before any page request.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentOtherPersonPieceBinding
import com.media.hvfp.mall.databinding.LayoutEmptyDynamicSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.adapter.OtherPersonVideoPieceAdapter
import com.media.hvfp.mall.me.viewmodel.OtherPersonVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.widget.RecycleGridDivider
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class OtherPersonPieceFragment :
    Hilt_OtherPersonPieceFragment<OtherPersonVM, FragmentOtherPersonPieceBinding>() {
    /**
     * Stays 0 until initView reads the "user_id" argument.
     */
    var userId = 0
    lateinit var loadMoreModule: LoadMoreController<SubjectEntity>

    private val adapter by lazy {
        OtherPersonVideoPieceAdapter(appContext, AppResources.Layout2.rv_item_other_piece)
    }

    override val viewModel by viewModels<OtherPersonVM>()

    fun getVideoAdapter(): OtherPersonVideoPieceAdapter {
        return adapter
    }

    override fun createBinding(inflater: LayoutInflater): FragmentOtherPersonPieceBinding {
        return FragmentOtherPersonPieceBinding.inflate(inflater)
    }

    companion object {
        fun newInstance(userId: Int, type: Int): OtherPersonPieceFragment =
            OtherPersonPieceFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("user_id", userId)
                }
            }
    }

    override fun initView() {
        // Falls back to 0 when the fragment has no arguments bundle.
        userId = arguments?.getInt("user_id") ?: 0
        binding.recyclerView.layoutManager = GridLayoutManager(appContext, 3)
        // The gap is 2dp converted to pixels with the system display metrics and truncated, so a
        // density of 3.0 gives 6 px.
        binding.recyclerView.addItemDecoration(
            RecycleGridDivider(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
        binding.recyclerView.adapter = getVideoAdapter()
        getVideoAdapter().setOnItemClickListener { adapter, view, i ->
            val subId = getVideoAdapter().data[i].id
            val intent = Intent(context, VideoSubjectActivity::class.java)
                .putExtras(
                    bundleOf(
                        "subjectId" to subId,
                        "page_in" to 1
                    )
                )
            startActivity(intent)
        }

        loadMoreModule = LoadMoreController(getVideoAdapter())
        // Each load-more trigger requests the controller's current page through the same path as
        // loadData.
        loadMoreModule.setLoadMoreListener {
            loadSubjectPage()
        }

        viewModel.subjectDataFlow.collectWithLifecycle(lifecycle) {
            // A set loading flag marks a load-more fetch, whose result goes straight to the
            // controller even when empty.
            if (loadMoreModule.loading) {
                loadMoreModule.setData(it.list)
            } else {
                if (it.list.size <= 0) {
                    // First page came back empty: show the empty placeholder instead of the grid
                    val emptyBinding = LayoutEmptyDynamicSubjectBinding.inflate(
                        LayoutInflater.from(appContext));
                    emptyBinding.content.text = "空空如也~";
                    emptyBinding.image.setBackgroundResource(AppResources.Drawable2.ic_empty_content);

                    getVideoAdapter().setEmptyView(emptyBinding.root)
                } else {
                    loadMoreModule.setData(it.list)
                }
            }

        }

    }

    override fun loadData() {
        loadSubjectPage()
    }

    private fun loadSubjectPage() {
        // Page and page size are read from the controller at call time, so each request follows
        // its paging state.
        viewModel.getOtherSubjectData(10, userId, loadMoreModule.page, loadMoreModule.pageSize);
    }
}
