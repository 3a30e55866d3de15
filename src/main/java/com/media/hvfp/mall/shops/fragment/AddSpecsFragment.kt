/*
 * Lets a merchant build a goods item's specs: it lists the chosen spec groups, each a property
 * with its selected values, and turns them into SKU property lists for the shared
 * GoodsOnShelvesVM. Property names arrive through viewModel.specsProperties and are cached in
 * specsProperties. A pick in SpecsPropertyDialog requests values, and propertyValues feeds them
 * back into the dialog. Confirmed groups are inserted at the head of the adapter. The details and
 * save buttons both walk the adapter in reverse and pass each list emitted by combineAllFlows
 * either to the details view or to createGoodsSku.
 */
package com.media.hvfp.mall.shops.fragment

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentAddSpecsBinding
import com.media.hvfp.mall.entity.merchants.AddGoodsSkuEntity
import com.media.hvfp.mall.entity.merchants.GoodsPropertiesEntity
import com.media.hvfp.mall.entity.merchants.GoodsSpecsEntity
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.shops.activity.GoodsOnShelvesActivity
import com.media.hvfp.mall.shops.adapter.AddSpecsAdapter
import com.media.hvfp.mall.shops.vm.GoodsOnShelvesVM
import com.media.hvfp.mall.widget.dialog.SpecsPropertyDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.combineAllFlows
import org.almenex.hvfp.base.ext.showFragmentToast

/**
 * 添加商品规格
 */
@AndroidEntryPoint
class AddSpecsFragment : Hilt_AddSpecsFragment<GoodsOnShelvesVM, FragmentAddSpecsBinding>() {

    /**
     * Each row holds one GoodsSpecsEntity; new rows are inserted at index 0, so the newest group
     * is shown first.
     */
    private val specsAdapter by lazy { AddSpecsAdapter(R.layout.rv_item_add_specs) }
    /**
     * Stays empty until the view model emits; the add-specs click checks it before opening the
     * dialog.
     */
    var specsProperties = listOf<SpecsPropertyEntity>()
    /**
     * Created lazily on the first add-specs click and reused afterwards, so its listener is
     * registered only once.
     */
    var specsDialog: SpecsPropertyDialog? = null

    /**
     * Kept as a field, so the same details instance is found again by its tag when the details
     * button is pressed again.
     */
    var detailsFragment: GoodsSpecsDetailsFragment? = null

    var goodsSpecs: List<GoodsSpecsEntity> = arrayListOf()
    /**
     * Scoped to the activity, so the spec and SKU data here are shared with the activity's other
     * fragments.
     */
    override val viewModel: GoodsOnShelvesVM by activityViewModels()

    companion object {
        fun newInstance(): AddSpecsFragment {
            return AddSpecsFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAddSpecsBinding {
        return FragmentAddSpecsBinding.inflate(inflater)
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        viewModel.getProductSpecsProperty()
    }

    /**
     * 初始化View
     */
    override fun initView() {
        binding.title.text = "添加规格"
        binding.goodsSpecsList.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        val itemDecoration = DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            appContext,
            R.drawable.divider_10dp_transparent
        )?.let {
            itemDecoration.setDrawable(it)
        }
        binding.goodsSpecsList.addItemDecoration(itemDecoration)
        binding.goodsSpecsList.adapter = specsAdapter
        // Only the clear icon of a row raises child clicks; it removes that whole spec group.
        specsAdapter.addChildClickViewIds(R.id.tv_specs_name_clear)
        specsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = specsAdapter.data[position]
            specsAdapter.removeAt(position)
        }


        setDebounceClickListener(binding.specsDetails) {
            // A snapshot, so later adapter edits do not change the list being combined on the IO
            // thread.
            val data = specsAdapter.data.toList()
            if (data.size > 0) {
                // Combining and mapping run off the main thread; only the fragment transaction
                // switches to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val skuList = arrayListOf<Flow<SpecsPropertyEntity>>()
                    (data.size - 1 downTo 0).forEach { i ->
                        val propertyValue = data[i].specsPropertyValue
                        skuList.add(propertyValue.asFlow())
                    }
                    val flowList = arrayListOf<List<SpecsPropertyEntity>>()
                    // Collects all emissions before any entity is built, so every list is complete
                    // when mapped.
                    combineAllFlows(skuList).collect {
                        flowList.add(it)
                    }
                    val goodsSkuEntities = arrayListOf<AddGoodsSkuEntity>()
                    // Each emitted list becomes one AddGoodsSkuEntity whose properties keep that
                    // list's order.
                    flowList.forEach {
                        val goodProperties = arrayListOf<GoodsPropertiesEntity>()
                        it.forEach { s ->
                            val item = GoodsPropertiesEntity(
                                s.propertyId,
                                s.propertyName,
                                s.id,
                                s.name
                            )
                            goodProperties.add(item)
                        }
                        val addGoodsSkuEntity = AddGoodsSkuEntity(properties = goodProperties)
                        goodsSkuEntities.add(addGoodsSkuEntity)
                    }
                    // The details fragment is shown first; the SKU list goes to the view model
                    // after the transaction has been committed.
                    withContext(Dispatchers.Main) {
                        detailsFragment?.let {
                            showOrAddFragment(
                                it,
                                "tag_goodsSpecsDetailsFragment",
                                true
                            )
                        }
                    }
                    // Runs back on the IO coroutine after withContext returns.
                    viewModel.apply {
                        addGoodsSkusDetails(goodsSkuEntities)
                    }
                }
            } else {
                showFragmentToast("请先添加规格!")
            }
        }

        setDebounceClickListener(binding.addSpecsLayout) {
            // With no properties cached yet, the click only re-requests them; the user must tap
            // again once they arrive.
            if (specsProperties.size <= 0) {
                viewModel.getProductSpecsProperty()
                return@setDebounceClickListener
            }
            if (specsDialog == null) {
                specsDialog = SpecsPropertyDialog(appContext, "规格名")
                specsDialog?.setSelectionListener(object : SpecsPropertyDialog.SpecsSelectListener {
                    override fun onValuesConfirmed(
                        specsPropertyEntity: SpecsPropertyEntity,
                        specsPropertyValues: MutableList<SpecsPropertyEntity>
                    ) {
                        // The property is copied but the value list is stored as given, before the
                        // dialog's selection is cleared.
                        specsAdapter.addData(
                            0, GoodsSpecsEntity(
                                specsPropertyEntity.copy(),
                                specsPropertyValues
                            )
                        )
                        specsDialog?.clearSelection()
                    }

                    override fun onEntitySelected(specsPropertyEntity: SpecsPropertyEntity) {
                        // The answer arrives through viewModel.propertyValues, which opens the
                        // dialog's value picker.
                        viewModel.getProductSpecsPropertyValue(specsPropertyEntity)
                    }
                })
            }
            // The entity list is refreshed on every open, so properties that arrive later replace
            // the older list.
            specsDialog?.setEntities(specsProperties.toMutableList())
            // Guards against a second show() while the dialog is already visible.
            if (specsDialog?.isShowing == false) {
                specsDialog?.show()
            }
        }

        setDebounceClickListener(binding.saveButton) {
            // The live adapter list is read here, not a copy; with no rows, skuList stays empty
            // and only the toast shows.
            val data = specsAdapter.data
            val skuList = arrayListOf<Flow<SpecsPropertyEntity>>()
            (data.size - 1 downTo 0).forEach { i ->
                val propertyValue = data[i].specsPropertyValue
                skuList.add(propertyValue.asFlow())
            }
            val flowList = arrayListOf<List<SpecsPropertyEntity>>()
            if (skuList.size > 0) {
                // Runs on the main dispatcher; the fragment is closed only after every combination
                // has been passed to createGoodsSku.
                lifecycleScope.launch {
                    combineAllFlows(skuList).collect {
                        flowList.add(it)
                    }
                    viewModel.createGoodsSku(flowList)
                    closeFragment()
                }
            } else {
                showFragmentToast("请添加规格")
            }


        }

        // Only caches the list; the dialog takes it on the next add-specs click.
        viewModel.specsProperties.collectLastWithLifecycle(lifecycle) {
            this@AddSpecsFragment.specsProperties = it
        }
        // Ignored while the dialog has not been created.
        viewModel.propertyValues.collectLastWithLifecycle(lifecycle) {
            specsDialog?.showValueDialog(it.toMutableList())
        }

        if (detailsFragment == null) {
            detailsFragment = GoodsSpecsDetailsFragment.newInstance()
        }

        (requireActivity() as GoodsOnShelvesActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back first hides a visible details view; a second back removes this fragment.
                override fun handleOnBackPressed() {
                    if (detailsFragment != null) {
                        if (detailsFragment?.isVisible == true) {
                            detailsFragment?.hideFragment()
                        } else {
                            closeFragment()
                        }
                    } else {
                        closeFragment()
                    }
                }
            })

        binding.backImage.setOnClickListener {
            closeFragment()
        }

    }

    /**
     * A tag lookup keeps repeated calls from adding a second copy; an existing fragment is just
     * shown again.
     */
    private fun showOrAddFragment(
        childFragment: Fragment,
        fragmentTag: String,
        show: Boolean
    ) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        // 检查Fragment是否已经存在
        val existFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        if (existFragment != null) {
            transaction.show(existFragment)
        } else {
            // The child is placed in fl_container, which must be in this fragment's layout.
            transaction.add(R.id.fl_container, childFragment, fragmentTag).show(childFragment)
        }
        transaction.commit()
    }

    /**
     * Removes this fragment from its parent manager using the same enter and exit animations as
     * the details view.
     */
    fun closeFragment() {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        transaction.remove(this)
        transaction.commit()
    }

}
