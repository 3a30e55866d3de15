/*
 * Shows a bottom sheet that lists after-sales reason strings. When a reason is picked, it goes to
 * the listener and the sheet closes. The close icon first calls onCloseRequested with this dialog,
 * then dismisses. The listener comes from the constructor or from listen. Width and height are
 * applied in onStart, so they are set again every time the dialog starts.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogGoodsAfterSalesReasonBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.GoodsAfterSalesReasonAdapter

class GoodsAfterSalesReasonDialog(val mContext: Context, var listener: ReasonSelectListener? = null) :
    BottomSheetDialog(mContext,R.style.SheetDialogDimAmountTheme6) {
    // 退货原因适配器
    val mAdapter by lazy { GoodsAfterSalesReasonAdapter(R.layout.rv_item_after_sales_reason) }
    val binding = DialogGoodsAfterSalesReasonBinding.inflate(layoutInflater)

    init{
        setContentView(binding.root)
        initView()
    }
    private fun initView() {
        binding.rvReasons.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(mContext, RecyclerView.VERTICAL)
        val drawableOne = ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_gray_200)
        if (drawableOne != null) {
            dividerItemDecoration.setDrawable(drawableOne)
        }
        binding.rvReasons.addItemDecoration(dividerItemDecoration)
        binding.rvReasons.adapter = mAdapter
        // The listener is told before dismiss runs, so it can still act on the dialog it is given.
        binding.ivClose.setDebounceClickListener {
            listener?.onCloseRequested(this)
            dismiss()
        }
        // Picking a row reports the string at that position. With no listener set, the tap only
        // closes the sheet.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val selectedReason =mAdapter.data[position]// 获取点击的原因item
            listener?.onReasonSelected(selectedReason)
            dismiss()
        }
    }

    fun updateReasons(reasons: List<String>) {
        // There is no empty check here, unlike updateCategories. An empty list clears the rows.
        mAdapter.setList(reasons)
    }

    fun listen(listener: ReasonSelectListener) {
        this.listener = listener
    }
    interface ReasonSelectListener {
        fun onReasonSelected(reason: String)
        fun onCloseRequested(dialog: BottomSheetDialog)
    }
    override fun onStart() {
        super.onStart()
        val bottomSheet = findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        //设置背景为透明
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        val layoutParams = bottomSheet?.layoutParams
        // Converts 450dp to pixels using the system display metrics. For example, at density 2.0
        // this gives 900px.
        layoutParams?.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 450f, Resources.getSystem().displayMetrics).toInt()
        val window = window
        // The window is checked for null instead of asserted. Its padding is removed and its width
        // stretched to match the parent.
        if (window != null) {
            // 顶到屏幕边缘
            window.decorView.setPadding(0, 0, 0, 0)
            val attr = window.attributes
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attr
        }
    }

}
