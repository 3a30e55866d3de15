/*
 * Builds a screen for listing a product: a three-column image grid ending in an add tile, a
 * category dialog fed by the view model, and a specs fragment shown in a container. Tapping the
 * category row asks the view model for categories. The collector creates the dialog on its first
 * emission and shows it on every emission. Tapping the add tile opens the media picker, and picked
 * media are inserted at the tapped position.
 */
package com.media.hvfp.mall.shops.activity

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityGoodsOnShelvesBinding
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.MediaPageEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.ext.bindClick
import com.media.hvfp.mall.shops.adapter.ImageAdapter
import com.media.hvfp.mall.shops.fragment.GoodsSpecsFragment
import com.media.hvfp.mall.shops.vm.GoodsOnShelvesVM
import com.media.hvfp.mall.widget.FullyGridLayoutManager
import com.media.hvfp.mall.widget.dialog.ProductCategoryDialog
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import picker.MediaPicker

@AndroidEntryPoint
class GoodsOnShelvesActivity : Hilt_GoodsOnShelvesActivity<GoodsOnShelvesVM, ActivityGoodsOnShelvesBinding>(), View.OnClickListener {
    override val viewModel: GoodsOnShelvesVM by viewModels()

    /**
     * Shared by the grid, the picker callback and the companion helper; an entry with an empty
     * mediaPath is treated as the add tile.
     */
    val goodsImageAdapter: ImageAdapter by lazy { ImageAdapter(R.layout.rv_item_image) }

    /**
     * Cached so repeated taps reuse one fragment instance.
     */
    private var specsFragment: GoodsSpecsFragment? = null

    /**
     * Created on the first category emission and reused afterwards.
     */
    private var categoryDialog: ProductCategoryDialog? = null

    override fun createBinding() = ActivityGoodsOnShelvesBinding.inflate(layoutInflater)

    override fun setupWindow() {
        super.setupWindow()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_100)
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleText.text = "上架商品"
        initRecyclerView()
        initGoodsCategory()
        bindClickListeners()
    }

    override fun initData() {
        // Seeds the single empty entity that serves as the add tile; the click check in
        // initRecyclerView depends on its empty mediaPath.
        goodsImageAdapter.addItems(0, listOf(LocalMultiMediaEntity()))
    }

    fun initRecyclerView() {
        binding.goodsImagesList.run {
            // Spacing is 4dp converted with the system display metrics, e.g. density 2.0 gives
            // 8.0, which becomes 8px.
            layoutManager = FullyGridLayoutManager(this@GoodsOnShelvesActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt(),
                    false
                )
            )
            adapter = goodsImageAdapter
            goodsImageAdapter.apply {
                // Caps the number of real images; openImageSelector derives the remaining picks
                // from it.
                maxCount = 6
                setOnItemClickListener { adapter, view, position ->
                    Logger.d("goodsImageAdapter", "itemCount:${goodsImageAdapter.itemCount}--data:${goodsImageAdapter.data.size}")

                    val data = goodsImageAdapter.data
                    // 判断当前数据集并且不选中为+号的显示数据集
                    if (position == goodsImageAdapter.itemCount - 1 && data.size <= goodsImageAdapter.maxCount && data[data.size - 1].mediaPath == "") {
                        openImageSelector(position)
                    }
                }

                addChildClickViewIds(R.id.iv_delete_image)
                // The delete icon removes the entry at the tapped position without further checks.
                setOnItemChildClickListener { adapter, view, position ->
                    goodsImageAdapter.removeItemAt(position)
                }
            }
        }
    }

    fun initGoodsCategory() {
        // Later emissions skip setCategoryList and only re-show the existing dialog, so the dialog
        // keeps the list from the first emission.
        viewModel.categories.collectLastWithLifecycle(lifecycle) {
            if(getCategoryDialog() == null) {
                setCategoryDialog(ProductCategoryDialog(this@GoodsOnShelvesActivity))
                getCategoryDialog()?.setSelectionListener(object : ProductCategoryDialog.CategorySelectionListener {
                    override fun onCategoriesSelected(firstCategoryEntity: CategoryEntity, secondCategoryEntity: CategoryEntity) {
                        // Shows the chosen pair as "first / second".
                        binding.goodsCategoryName.text = firstCategoryEntity.name + " / " + secondCategoryEntity.name
                    }
                    override fun cancel() {
                    }
                })
                getCategoryDialog()?.setCategoryList(it)
            }
            getCategoryDialog()?.let { dialog ->
                if (!dialog.isShowing) dialog.show()
            }
        }
        // The click goes to onClick, which calls getProductCategory; the result returns through
        // the collector above.
        binding.goodsCategoryTitleLayout.bindClick(this)
    }

    fun bindClickListeners() {
        binding.goodsSpecsSelectLayout.bindClick(this)
    }

    override fun onClick(v: View) {
        val view = binding

        when (v.id) {
            view.goodsCategoryTitleLayout.id -> {
                viewModel.getProductCategory()
            }
            view.goodsSpecsSelectLayout.id -> {
                // Lazily creates the fragment once; showFragment then replaces whatever
                // fl_container holds.
                if(specsFragment == null) specsFragment = GoodsSpecsFragment.newInstance()
                specsFragment?.let { showFragment(it, "tag_goodsSpecsFragment", true) }
            }
        }
    }

    private fun openImageSelector(position: Int) {
        // 计算图片的可选择数量
        val selectImage = goodsImageAdapter.maxCount - (goodsImageAdapter.data.size - 1)
        Logger.d("selectMax", "selectImage$selectImage")

        // The selection callback passes the tapped position through to onMediaSelected.
        MediaPicker.withActivity(this)
            .openSelector(selectImage) { media, isSelected ->
                onMediaSelected(this, position, media, isSelected)
            }
    }

    /**
     * When show is true, the fragment replaces the container content; otherwise it is removed. The
     * animations are set before either operation.
     */
    private fun showFragment(fragment: Fragment, fragmentTag: String, show: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
            if (show) {
                // 添加Fragment
                replace(R.id.fl_container, fragment, fragmentTag)
            } else {
                // 移除Fragment
                remove(fragment)
            }
            commit() // 提交事务
        }
    }

    fun getCategoryDialog() = categoryDialog

    fun setCategoryDialog(dialog: ProductCategoryDialog?) {
        this.categoryDialog = dialog
    }

    fun getSpecsFragment(): GoodsSpecsFragment? = specsFragment

    fun setSpecsFragment(fragment: GoodsSpecsFragment?) {
        this.specsFragment = fragment
    }

    companion object {
        /**
         * Ignores callbacks where isSelected is false; otherwise it inserts the picked entities at
         * the index of the tapped add tile.
         */
        private fun onMediaSelected(activity: GoodsOnShelvesActivity, position: Int, media: MediaPageEntity, isSelected: Boolean) {
            if (isSelected) {
                activity.goodsImageAdapter.addItems(position, media.localMultiMediaEntity)
            }
        }
    }
}
