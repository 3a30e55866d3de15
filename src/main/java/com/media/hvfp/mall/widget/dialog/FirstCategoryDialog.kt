/*
 * Shows a bottom sheet that lists first-level categories in a vertical list and reports the row
 * the user taps. When a row is tapped, its CategoryEntity goes to categoryListener and the sheet
 * closes. The close icon only dismisses. The constructor sets the content, stretches the window to
 * full width and edge to edge, then sets up the list. onStart then fixes the sheet at 333dp with a
 * transparent background. Callers fill the rows through updateCategories and register a listener
 * through listen or the property.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogRvCategoryBinding
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.shops.adapter.CategoryAdapter

class FirstCategoryDialog(val mContext: Context, val title: String) : BottomSheetDialog(
    mContext, R.style.SheetDialogDimAmountTheme2) {
    val binding = DialogRvCategoryBinding.inflate(layoutInflater)
    private val firstCategoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter( R.layout.spinner_item_product_category)
    }

    init {
        setContentView(binding.root)
        // Fails at once if there is no window. Every flag and attribute change below is applied to
        // this window.
        val window = window!!
        binding.tvTitle.text=title
        // 顶到屏幕边缘
        window.decorView.setPadding(0, 0, 0, 0)
        val attr = window.attributes
        // Cutout mode only exists from API 28, so older devices skip it and keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attr.layoutInDisplayCutoutMode =WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // These flags let the content lay out behind the status and navigation bars while keeping
        // the insets stable.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = flags
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // From API 29 the system may lay a contrast scrim over the navigation bar. Turning it off
        // lets the gray_100 color show as set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false)
        }
        window.navigationBarColor = ContextCompat.getColor(mContext, R.color.gray_100)
        attr.width = WindowManager.LayoutParams.MATCH_PARENT
        // The attributes have to be assigned back to the window, or the cutout and width changes
        // do not take effect.
        window.attributes = attr
        initView()
    }
    private fun initView() {
        binding.rvCategory.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(mContext, RecyclerView.VERTICAL)
        val drawableOne = ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_gray_200)
        if (drawableOne != null) {
            dividerItemDecoration.setDrawable(drawableOne)
        }
        binding.rvCategory.addItemDecoration(dividerItemDecoration)
        binding.rvCategory.adapter = firstCategoryAdapter
        // The tapped row is read from the adapter's current data by position. If no listener is
        // set, the tap still closes the sheet.
        firstCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            val data =firstCategoryAdapter.data[position] // 获取点击的分类item
            categoryListener?.onCategorySelected(data)
            dismiss()
        }

        binding.ivClose.setDebounceClickListener  {
            dismiss()
        }
    }

    fun updateCategories(categories: List<CategoryEntity>) {
        // An empty list is ignored, so the rows shown before stay on screen.
        if(categories.isNotEmpty()) {
            firstCategoryAdapter.setList(categories)
        }
    }

    var categoryListener: CategorySelectListener? = null

    fun listen(listener: CategorySelectListener) {
        categoryListener = listener
    }

    interface CategorySelectListener {
        fun onCategorySelected(category: CategoryEntity)
    }

    override fun onStart() {
        super.onStart()
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            //设置背景为透明
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
            val layoutParams = bottomSheet?.layoutParams
            // Converts 333dp to pixels using the system display metrics. For example, at density
            // 3.0 this gives 999px. If the sheet view is not found, nothing changes.
            layoutParams?.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 333f, Resources.getSystem().displayMetrics).toInt()
            // Taps outside the sheet no longer close it.
            setCanceledOnTouchOutside(false)
    }
}
