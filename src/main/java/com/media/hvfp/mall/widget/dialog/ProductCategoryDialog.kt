/*
 * Picks a two-level product category: tapping the first field opens a FirstCategoryDialog of
 * top-level entries, and picking one fills the second-level FirstCategoryDialog with that entry's
 * subList. Both sub-dialogs report back through CategorySelectListener, which sets firstCategory
 * or secondCategory and the matching text field. Confirm passes both picks to
 * CategorySelectionListener only when both are set. The host must call setCategoryList before the
 * first tap on the first field, because the first-level dialog is built lazily on that tap and
 * receives the list only then. Window size and edge-to-edge styling are applied in onStart on
 * every show.
 */
package com.media.hvfp.mall.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogProductCategoryBinding
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.ext.showContextCenterToast

class ProductCategoryDialog(val mContext: Context) :
    Dialog(mContext, AppResources.Style.custom_dialog3) {
    var binding: DialogProductCategoryBinding
    var listener: CategorySelectionListener? = null
    var firstCategory: CategoryEntity?=null
    var secondCategory: CategoryEntity?=null
    /**
     * Created on the first tap of tvFirstCategory and then reused, so it keeps its listener and
     * list across later taps.
     */
    var firstLevelDialog: FirstCategoryDialog? = null
    var secondLevelDialog: FirstCategoryDialog? = null
    /**
     * Read only when firstLevelDialog is created, so assigning a new list after that first tap
     * does not reach the already-built dialog.
     */
    var categories: List<CategoryEntity> = emptyList()
    init {
        binding = DialogProductCategoryBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        initView()
    }

    fun setSelectionListener(listener: CategorySelectionListener) {
        this.listener = listener
    }

    fun setCategoryList(list: List<CategoryEntity>) {
        categories = list
    }

    fun initView(){
        // Built when the dialog is constructed, so the first-level listener can call
        // updateCategories on it before the user ever opens it.
        if (secondLevelDialog==null){
            secondLevelDialog =  FirstCategoryDialog(mContext,"二级分类")
            secondLevelDialog!!.listen(object :FirstCategoryDialog.CategorySelectListener{
                override fun onCategorySelected(categoryEntity: CategoryEntity) {
                    secondCategory =categoryEntity
                    binding.tvSecondCategory.setText(categoryEntity.name)
                }
            })
        }
        binding.tvFirstCategory.setDebounceClickListener {
            if(firstLevelDialog==null){
                firstLevelDialog =  FirstCategoryDialog(mContext,"一级分类")
                firstLevelDialog?.listen(object :FirstCategoryDialog.CategorySelectListener{
                    override fun onCategorySelected(categoryEntity: CategoryEntity) {
                        // Choosing a different top-level entry clears the second-level pick and
                        // its label, so confirm cannot pair an old child with a new parent.
                        // Re-picking the same entry keeps it.
                        if (firstCategory != categoryEntity) {
                            secondCategory = null
                            binding.tvSecondCategory.setText("")
                        }
                        firstCategory =categoryEntity
                        binding.tvFirstCategory.setText(categoryEntity.name)
                        // A null or empty subList yields null, so updateCategories is skipped and
                        // the second-level dialog keeps whatever list it last received.
                        val secondData =categoryEntity.subList?.run {
                            if (size>0) this else null
                        }
                        secondData?.let {
                            secondLevelDialog?.updateCategories(it)
                        }
                    }
                })
                firstLevelDialog?.updateCategories(categories)
            }
            // The isShowing check stops a repeated tap from calling show on a dialog that is
            // already open.
            firstLevelDialog?.let {
                if (!it.isShowing){
                    it.show()
                }
            }
        }
        binding.tvSecondCategory.setDebounceClickListener {
            secondLevelDialog?.let {
                if (!it.isShowing){
                    it.show()
                }
            }
        }
        binding.tvCancel.setDebounceClickListener {
            listener?.cancel()
            dismiss()
        }
        binding.tvConfirm.setDebounceClickListener {
            // Each missing level shows a toast and returns without dismissing, so the user can
            // finish choosing.
            if (firstCategory==null){
                mContext.showContextCenterToast("请选择一级分类")
                return@setDebounceClickListener
            }
            if (secondCategory==null){
                mContext.showContextCenterToast("请选择二级分类")
                return@setDebounceClickListener
            }
            // Dismisses before notifying, so the listener runs with both picks non-null after this
            // dialog has closed.
            dismiss()
            listener?.onCategoriesSelected(firstCategory!!,secondCategory!!)
        }
    }

    fun setupWindow() {
        val window = window
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        window.setDimAmount(0.4f)
        if (wl != null) {
            // Width is 85% of the screen. For example, a 1080 px wide screen gives (1080 ×
            // 0.85).toInt() = 918 px, and the height follows the content.
            wl.width = (displayMetrics.widthPixels * 0.85).toInt()
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            wl.gravity = Gravity.CENTER
        }
        // The display cutout mode needs API 28 or later, so it is set only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            wl.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Lays content behind transparent status and navigation bars. The attributes are written
        // back at the end so the width, gravity and cutout mode take effect.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.attributes = wl
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }


    interface CategorySelectionListener {
        fun onCategoriesSelected(firstCategory: CategoryEntity, secondCategory: CategoryEntity)
        fun cancel()
    }
}
