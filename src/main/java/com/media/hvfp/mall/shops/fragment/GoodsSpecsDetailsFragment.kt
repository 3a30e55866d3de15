/*
 * Shows the SKU list held by the activity-scoped GoodsOnShelvesVM in a vertical list and lets the
 * user toggle each entry's checked flag by tapping it. Each emission of goodsSkus replaces the
 * adapter's data with a mutable copy of the list, and the toggles change the entities inside that
 * copy. The back image hides the fragment with custom animations instead of removing it.
 */
package com.media.hvfp.mall.shops.fragment

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentGoodsSpecsDetailsBinding
import com.media.hvfp.mall.entity.merchants.AddGoodsSkuEntity
import com.media.hvfp.mall.shops.adapter.SpecsDetailsAdapter
import com.media.hvfp.mall.shops.vm.GoodsOnShelvesVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class GoodsSpecsDetailsFragment :
    Hilt_GoodsSpecsDetailsFragment<GoodsOnShelvesVM, FragmentGoodsSpecsDetailsBinding>() {
    private var skus: List<AddGoodsSkuEntity> = ArrayList()

    /**
     * Scoped to the host activity, so this is the same view model instance that other fragments of
     * that activity get.
     */
    override val viewModel: GoodsOnShelvesVM by activityViewModels()

    companion object {
        fun newInstance(): GoodsSpecsDetailsFragment = GoodsSpecsDetailsFragment()
    }

    private val mAdapter by lazy {
        SpecsDetailsAdapter(appContext, AppResources.Layout2.rv_item_goods_specs_details)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentGoodsSpecsDetailsBinding {
        return FragmentGoodsSpecsDetailsBinding.inflate(inflater)
    }

    override fun loadData() {
    }

    override fun initView() {
        with(binding) {
            this.specsDetailsRecyclerView.layoutManager =
                LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
            this.specsDetailsRecyclerView.adapter = mAdapter
            mAdapter?.addChildClickViewIds(AppResources.Id.iv_property_name)
            mAdapter?.setOnItemClickListener { _, _, position ->
                mAdapter?.let {
                    // toMutableList copies only the list, so this flips checked on the same entity
                    // objects held by the emitted SKU list.
                    val item = it.data[position]
                    item.checked = !item.checked

                    // Notifying without a payload asks for a full rebind of that row.
                    mAdapter?.notifyItemChanged(position)
                }
            }

            this.backImage.setOnClickListener { hideFragment() }
        }

        viewModel.goodsSkus.collectLastWithLifecycle(lifecycle) {
            mAdapter.setNewData(it.toMutableList())
        }
    }

    fun hideFragment() {
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                AppResources.Anim.h_fragment_enter, AppResources.Anim.h_fragment_exit
            )
            // hide keeps the fragment added along with its state, so it can be shown again without
            // being recreated.
            hide(this@GoodsSpecsDetailsFragment)
        }.commit()
    }
}
