/*
 * Shows a bottom-anchored dialog, 496 dp tall, that lists DictEntity items in a vertical
 * RecyclerView and passes taps out through callbacks. BaseDialog drives it through createBinding,
 * initView and the height, dim and gravity overrides. The setters return this so callers can chain
 * them, and setItems feeds the shared adapter.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogReportBinding
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.local.adapter.ReportAdapter

class ReportDialog: BaseDialog<DialogReportBinding>() {
    private var dismissCallback:((View)->Unit)? =null
    private var onItemClickListener:((ReportAdapter,View,Int)->Unit)? =null
    /**
     * Lazy, so setItems and initView use the same instance whichever runs first.
     */
    private val adapter by lazy {
        ReportAdapter(AppResources.Layout2.dialog_report_item)
    }
    fun setOnItemClickListener(onClickItem:(ReportAdapter,View,Int)->Unit): ReportDialog {
        onItemClickListener =onClickItem
        return this
    }
    override fun createBinding(inflater: LayoutInflater) = DialogReportBinding.inflate(inflater)

    /**
     * 496 dp is converted with the system density, so at density 3.0 it gives 1488 px, and toInt
     * drops any fraction.
     */
    override fun getHeight(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 496f, Resources.getSystem().displayMetrics).toInt()

    override fun initView() {
        //初始化RecycleView
        LinearLayoutManager(appContext,RecyclerView.VERTICAL,false).run {
            binding.rvReport.layoutManager = this
            binding.rvReport.adapter = adapter
            // Forwards this dialog's adapter, the view and the position to onItemClickListener.
            // Taps are ignored while no listener is set.
            adapter.setOnItemClickListener {adapter, view, i ->
                onItemClickListener?.invoke(this@ReportDialog.adapter, view, i)
            }
        }
        // The close button only passes the tapped view to dismissCallback, and this class does not
        // dismiss itself here, so closing depends on that callback being set.
        binding.ivClose.setDebounceClickListener {
            dismissCallback?.run {
                invoke(it)
            }
        }
    }
    fun setDismissCallback(dismissMethod:(View)->Unit): ReportDialog {
        dismissCallback =dismissMethod
       return this
    }
    override fun getDimAmount() =0.4f

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Hands the list straight to the adapter.
     */
    fun setItems(list:List<DictEntity>){
        adapter.setList(list)
    }
}
