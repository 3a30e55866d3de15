/*
 * Shows another user's posts as a paged three-column grid and opens a tapped post in
 * LocalImageActivity. newInstance stores the user id in the arguments, and initView reads it back,
 * builds the LoadMoreController around the adapter and subscribes to the view model's
 * dynamicsFlow. Both loadData and the load-more listener go through requestPage, which asks the
 * view model for the page the controller is tracking. Results then come back through the flow,
 * where the controller's loading state decides how they are applied.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentOtherPersonDynamicsBinding
import com.media.hvfp.mall.databinding.LayoutEmptyDynamicSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.adapter.OtherPersonDynamicsAdapter
import com.media.hvfp.mall.me.viewmodel.OtherPersonVM
import com.media.hvfp.mall.widget.RecycleGridDivider
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class OtherPersonDynamicsFragment :
    Hilt_OtherPersonDynamicsFragment<OtherPersonVM, FragmentOtherPersonDynamicsBinding>() {
    companion object {
        /**
         * initView reads back only the "user_id" key, so that key string must match in both
         * places.
         */
        fun newInstance(userId: Int, type: Int): OtherPersonDynamicsFragment {
            val fragment = OtherPersonDynamicsFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
                putInt("user_id", userId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until initView reads the arguments, so requestPage is meant to run after initView.
     */
    private var userId: Int = 0
    override val viewModel: OtherPersonVM by viewModels()
    /**
     * Assigned in initView; any earlier access, such as a requestPage call, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    private val adapter: OtherPersonDynamicsAdapter by lazy {
        OtherPersonDynamicsAdapter(
            appContext,
            AppResources.Layout2.rv_item_other_dynamics
        )
    }

    /**
     * The entity is looked up in the fragment's own adapter by position, not the callback's
     * adapter parameter, and its id is sent as "subjectId" together with "page_in" set to 1.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val arguments = bundleOf(
            "subjectId" to this.adapter.data[position].id,
            "page_in" to 1
        )
        val intent = Intent(
            context,
            LocalImageActivity::class.java
        ).putExtras(arguments)
        startActivity(intent)
    }

    private fun requestPage() {
        // Page and page size come from the controller, so the first load and each load-more share
        // this one call.
        viewModel.getOtherDynamics(20, userId, loadMoreData.page, loadMoreData.pageSize)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentOtherPersonDynamicsBinding {
        return FragmentOtherPersonDynamicsBinding.inflate(inflater)
    }

    override fun loadData() {
        requestPage()
    }

    override fun initView() {
        // Without arguments the id falls back to 0.
        userId = arguments?.getInt("user_id") ?: 0
        loadMoreData = LoadMoreController(adapter)
        loadMoreData.setLoadMoreListener {
            requestPage()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(appContext, 3)
        // 2dp converted to pixels with the system density, e.g. 4 px at density 2.0.
        binding.recyclerView.addItemDecoration(
            RecycleGridDivider(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        viewModel.dynamicsFlow.collectWithLifecycle(lifecycle) {
            // While the controller is loading, every result goes to setData, even an empty one.
            if (loadMoreData.loading) {
                loadMoreData.setData(it.list)
            } else {
                // Outside loading, an empty list installs an empty view instead of calling
                // setData.
                if (it.list.size <= 0) {
                    val emptyView =
                        LayoutEmptyDynamicSubjectBinding.inflate(LayoutInflater.from(appContext))
                    emptyView.content.text = "空空如也~"
                    emptyView.image.setBackgroundResource(AppResources.Drawable2.ic_empty_content)
                    adapter.setEmptyView(emptyView.root)
                } else {
                    loadMoreData.setData(it.list)
                }
            }
        }
    }
}
