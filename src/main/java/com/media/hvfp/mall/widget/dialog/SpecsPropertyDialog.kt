/*
 * Lets the user pick a spec name from a list, then opens SpecsPropertyValueDialog for its values
 * and reports both together. Tapping a row stores it in selectedEntity, marks it with selectItem
 * and calls onEntitySelected. showValueDialog loads values into the second dialog and shows it.
 * When that dialog reports values, this one checks that a name is chosen, clears its selected
 * flag, dismisses both dialogs and calls onValuesConfirmed. selectedEntity and entityList are
 * shared state that close and clearSelection reset.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogSpecsPropertyBinding
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.shops.adapter.SpecsPropertyAdapter
import org.almenex.hvfp.base.ext.showContextCenterToast

/**
 * 规格名选择弹窗
 */
class SpecsPropertyDialog(
  val mContext: Context,
  val title: String
) : BottomSheetDialog(mContext, AppResources.Style.SheetDialogDimAmountTheme3) {

  val binding: DialogSpecsPropertyBinding = DialogSpecsPropertyBinding.inflate(layoutInflater)

  val mAdapter by lazy {
    SpecsPropertyAdapter(mContext, AppResources.Layout2.rv_item_product_specs_prorperty)
  }
  /**
   * Set by row taps; null means no name is chosen, and the confirm path then shows a toast instead
   * of calling back.
   */
  var selectedEntity: SpecsPropertyEntity? = null
  /**
   * Holds a mutable copy of the last value list reported by the value dialog.
   */
  var entityList: MutableList<SpecsPropertyEntity>? = null
  var valueDialog: SpecsPropertyValueDialog? = null
  /**
   * Set through setSelectionListener after construction; while it is null, both callbacks are
   * skipped.
   */
  var listener: SpecsSelectListener? = null

  fun setSelectionListener(listener: SpecsSelectListener) {
    this@SpecsPropertyDialog.listener = listener
  }

  init {
    setContentView(binding.root)
    binding.tvTitle.text = title
    initView()
  }

  private fun initView() {
    binding.rvProperty.apply {
      layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
      val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL).apply {
        ContextCompat.getDrawable(mContext, AppResources.Drawable2.divider_1dp_gray_200)?.let {
          setDrawable(it)
        }
      }
      addItemDecoration(divider)
      adapter = mAdapter.apply {
        // position indexes the adapter's current data, so setEntities must have filled the list
        // before rows can be tapped.
        setOnItemClickListener { _, _, position ->
          // 选中点击的规格名
          selectedEntity = this.data[position]
          selectItem(position)
          // 回调当前选择的规格名
          selectedEntity?.let {
            listener?.onEntitySelected(it)
          }
        }
      }
    }

    // Clearing both fields means a later confirm needs a new name tap first.
    binding.ivClose.setDebounceClickListener {
      this@SpecsPropertyDialog.dismiss()
      selectedEntity = null
      entityList = null
    }
    // initView runs once from init while valueDialog is still null, so exactly one value dialog is
    // created per instance.
    if (valueDialog == null) {
      valueDialog = SpecsPropertyValueDialog(mContext, "规格值")
      // 注册监听器
      valueDialog?.setSelectionListener(object : SpecsPropertyValueDialog.OnSpecsSelectedListener {
        override fun onSelected(specsPropertyValue: List<SpecsPropertyEntity>) {
          // 回调保存的entities
          entityList = specsPropertyValue.toMutableList()

          if (selectedEntity == null) {
            mContext.showContextCenterToast("请选择规格名")
            return
          }
          if (entityList == null) {
            mContext.showContextCenterToast("请选择规格值")
            return
          }
          // The chosen entity's selected flag is cleared before the callback, so the caller
          // receives it unselected.
          selectedEntity!!.selected = false
          this@SpecsPropertyDialog.dismiss()
          valueDialog?.dismiss()
          // 回调当前选择的规格名及对应的规格值
          listener?.onValuesConfirmed(
            selectedEntity!!,
            entityList!!
          )
        }
      })
    }
  }

  /**
   * If the value dialog is already showing, only its data is refreshed; otherwise it is filled and
   * then shown.
   */
  fun showValueDialog(list: MutableList<SpecsPropertyEntity>) {
    // 更新规格值数据
    valueDialog?.setData(list)
    if (valueDialog?.isShowing == false) {
      valueDialog?.show()
    }
  }

  fun clearSelection() {
    selectedEntity = null
    entityList = null
  }

  fun setEntities(list: MutableList<SpecsPropertyEntity>) {
    mAdapter.setList(list)
  }

  // 监听器接口
  interface SpecsSelectListener {

    /** 回调保存的entities、当前选择的规格名 */
    fun onValuesConfirmed(entity: SpecsPropertyEntity, entityList: MutableList<SpecsPropertyEntity>)

    /** 回调当前选择的规格名 */
    fun onEntitySelected(entity: SpecsPropertyEntity)
  }

  /**
   * The sheet and the peek height are both 550dp (1650px at density 3.0), so a collapse cannot
   * shrink it.
   */
  override fun onStart() {
    super.onStart()
    val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
    // 设置背景透明色
    bottomSheet?.run {
      setBackgroundResource(android.R.color.transparent)
      // 设置高度
      layoutParams?.height = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        550f,
        Resources.getSystem().displayMetrics
      ).toInt()
    }

    // 等待布局完成
    binding.root.post {
      val behavior = BottomSheetBehavior.from(bottomSheet!!)
      // 设置状态
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      // 禁止滑动关闭
      behavior.isHideable = false
      behavior.peekHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        550f,
        Resources.getSystem().displayMetrics
      ).toInt()
    }
    // Outside taps do not cancel, and isHideable is false, so swiping down does not close the
    // sheet either.
    this.setCanceledOnTouchOutside(false)
    this.window!!.let { window ->
      // 设置根布局padding为0
      window.decorView.setPadding(0, 0, 0, 0)
      window.setDimAmount(0.4f) // 0-1之间，0=无遮罩，1=完全黑
      val params = window.attributes
      // The cutout mode exists only from API 28, and setNavigationBarContrastEnforced exists only
      // from API 29.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        params.layoutInDisplayCutoutMode =
          WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
      }
      // These flags lay the content out behind the status and navigation bars.
      // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the navigation bar color set
      // below.
      window.decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.setNavigationBarContrastEnforced(false)
      }
      window.setNavigationBarColor(
        ContextCompat.getColor(
          mContext,
          AppResources.Color2.gray_100
        )
      )

      // 宽度铺满
      params.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
      }
      // Writing params back makes the window apply the width and cutout changes.
      window.attributes = params
    }
  }
}
