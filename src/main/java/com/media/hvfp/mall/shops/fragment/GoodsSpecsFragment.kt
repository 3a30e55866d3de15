/*
 * Shows the goods specification screen, listing one row per SKU combination held in the
 * activity-scoped GoodsOnShelvesVM. Each emission of skuSpecGroups is turned into
 * AddGoodsSkuEntity rows and replaces the adapter's list. The add button opens a single cached
 * AddSpecsFragment inside this fragment's own container. Back presses close that child first when
 * it is visible, and otherwise remove this fragment from the activity.
 */
package com.media.hvfp.mall.shops.fragment

import androidx.lifecycle.Lifecycle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentGoodsSpecsBinding
import com.media.hvfp.mall.entity.merchants.AddGoodsSkuEntity
import com.media.hvfp.mall.entity.merchants.GoodsPropertiesEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.shops.activity.GoodsOnShelvesActivity
import com.media.hvfp.mall.shops.adapter.GoodsSkuAdapter
import com.media.hvfp.mall.shops.vm.GoodsOnShelvesVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * @Description: 商品规格界面
 */
@AndroidEntryPoint
class GoodsSpecsFragment :
    Hilt_GoodsSpecsFragment<GoodsOnShelvesVM, FragmentGoodsSpecsBinding>() {

    companion object {
        fun newInstance() = GoodsSpecsFragment()
    }

    /**
     * Taken from the activity rather than this fragment, so this screen and its host activity read
     * the same skuSpecGroups state.
     */
    override val viewModel: GoodsOnShelvesVM by activityViewModels()

    /**
     * Created on the first add-button tap and kept afterwards, so later taps reuse one instance;
     * the back handler also reads it to decide what to close.
     */
    var addSpecsFragment: AddSpecsFragment? = null

    /**
     * Looks up the tag first: if a fragment with that tag is already in the child manager it is
     * only shown again, otherwise the given instance is added to fl_container and shown, so
     * repeated calls never stack duplicates.
     */
    private fun showFragment(fragment: Fragment, fragmentTag: String, showContainer: Boolean) {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                AppResources.Anim.h_fragment_enter,
                AppResources.Anim.h_fragment_exit
            )
            val currentFragment = childFragmentManager.findFragmentByTag(fragmentTag)
            if (currentFragment != null) {
                show(currentFragment)
            } else {
                add(AppResources.Id.fl_container, fragment, fragmentTag).show(fragment)
            }
        }.commit()
    }

    /**
     * Removes this fragment through the activity's supportFragmentManager, using the same enter
     * and exit animations as showFragment.
     */
    fun closeFragment() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                AppResources.Anim.h_fragment_enter,
                AppResources.Anim.h_fragment_exit
            )
            remove(this@GoodsSpecsFragment)
        }.commit()
    }

    /**
     * Lazy, so the adapter is built on its first use in initView, when the context is available.
     */
    private val skuAdapter: GoodsSkuAdapter by lazy {
        GoodsSkuAdapter(appContext, AppResources.Layout2.rv_item_specs_goods_sku)
    }

    override fun createBinding(inflater: LayoutInflater) =
        FragmentGoodsSpecsBinding.inflate(inflater)

    override fun loadData() {

    }

    override fun initView() {
        binding.titleText.text = "商品规格"
        binding.specsRecyclerView.run {
            layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL).apply {
                val drawable = ContextCompat.getDrawable(appContext, AppResources.Drawable2.divider_10dp_transparent)
                drawable?.let {
                    setDrawable(it)
                }
            })
            adapter = skuAdapter
        }

        binding.addSpecsButton.setDebounceClickListener {
            if (addSpecsFragment == null) {
                addSpecsFragment = AddSpecsFragment.newInstance()
            }
            addSpecsFragment?.let {
                showFragment(it, "tag_addSpecsFragment", true)
            }
        }

        // Each emitted list of groups becomes one row per group; for example, groups [[red, S],
        // [red, M]] yield two rows, each holding two GoodsPropertiesEntity copied from propertyId,
        // propertyName, id and name.
        viewModel.skuSpecGroups.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            val cartesianAddGoodsSku = mutableListOf<AddGoodsSkuEntity>()

            it.map { spec ->
                AddGoodsSkuEntity(
                    properties = spec.mapTo(ArrayList<GoodsPropertiesEntity>()) { property ->
                        GoodsPropertiesEntity(
                            property.propertyId,
                            property.propertyName,
                            property.id,
                            property.name
                        )
                    }
                )
            }.forEach { entity ->
                cartesianAddGoodsSku.add(entity)
            }

            // Replaces the whole list on every emission instead of merging, so rows absent from
            // the new value disappear.
            skuAdapter.setList(cartesianAddGoodsSku)
        }

        // - 处理返回
        (requireActivity() as GoodsOnShelvesActivity).apply {
            // Registered with this fragment as lifecycle owner, so the callback is tied to this
            // fragment's lifecycle rather than the activity's.
            onBackPressedDispatcher.addCallback(
                this@GoodsSpecsFragment,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // If AddSpecsFragment exists and is visible it is closed first; when it is
                        // hidden or was never created, this fragment closes instead.
                        addSpecsFragment?.let {
                            if (it.isVisible) {
                                it.closeFragment()
                            } else {
                                closeFragment()
                            }
                        } ?: closeFragment()
                    }
                })
        }

        binding.backImage.setOnClickListener { closeFragment() }

    }

}
