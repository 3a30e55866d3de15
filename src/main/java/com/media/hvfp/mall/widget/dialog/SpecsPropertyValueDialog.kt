/*
 * Shows a bottom sheet that lists spec property values for multi-selection. Callers fill it
 * through setData and register a receiver through setSelectionListener. Tapping a row flips that
 * entity's selected flag in place. Finish collects the flagged entities and passes them to the
 * listener, or shows a toast when none are flagged. Each onStart sets the sheet to 550dp on a
 * transparent background and makes the window full-width and edge-to-edge.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogSpecsPropertyValueBinding
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.shops.adapter.SpecsPropertyValueAdapter
import org.almenex.hvfp.base.ext.showContextCenterToast

class SpecsPropertyValueDialog(
    val mContext: Context,
    val title: String,
) : BottomSheetDialog(mContext, AppResources.Style.SheetDialogDimAmountTheme4) {

    interface OnSpecsSelectedListener {
        fun onSelected(selectedSpecs: List<SpecsPropertyEntity>)
    }
    /**
     * The lazy delegate does not delay creation, because initView reads this property during
     * construction.
     */
    val adapter: SpecsPropertyValueAdapter by lazy {
        SpecsPropertyValueAdapter(mContext, AppResources.Layout2.rv_item_product_specs_prorperty)
    }
    /**
     * Kotlin runs initializers in declaration order, so this one runs before the init block below.
     * Moving it after init would leave binding unset when setContentView reads it.
     */
    val binding: DialogSpecsPropertyValueBinding =
        DialogSpecsPropertyValueBinding.inflate(layoutInflater)

    /**
     * Nullable. With no listener set, Finish still checks the selection, but the result is not
     * passed anywhere.
     */
    var listener: OnSpecsSelectedListener? = null

    init {
        setContentView(binding.root)
        binding.tvTitle.text = title
        initView()
    }

    private fun initView() {
        binding.rvProperty.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvProperty.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(mContext, AppResources.Drawable2.divider_1dp_gray_200)?.let {
                setDrawable(it)
            }
        })
        binding.rvProperty.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // The entity itself is changed, so the selection lives in the objects given to setData
            // and is seen by anyone holding that list.
            item.selected = !item.selected
            // A non-null payload lets RecyclerView's default animator reuse the same holder
            // instead of cross-fading a new one.
            adapter.notifyItemChanged(position, 1)
        }
        binding.tvClose.setDebounceClickListener {
            dismiss()
        }
        binding.tvFinish.setDebounceClickListener {
            val selectedSpecs = adapter.data.filter { it.selected }
            // An empty selection is stopped here with a centred toast, and the listener is not
            // called.
            if (selectedSpecs.isEmpty()) {
                mContext.showContextCenterToast("请选择规格值")
                return@setDebounceClickListener
            }
            // The sheet does not dismiss itself after reporting and stays open.
            listener?.onSelected(selectedSpecs)
        }
    }

    fun setSelectionListener(listener: OnSpecsSelectedListener) {
        this.listener = listener
    }

    fun setData(list: List<SpecsPropertyEntity>) {
        // Rows start with whatever selected flags the passed entities already carry.
        adapter.setList(list)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. 550dp is converted with the system display metrics; at density 3.0
        // that is 1650px, and toInt truncates any fraction.
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            bottomSheet.layoutParams?.height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    550f,
                    Resources.getSystem().displayMetrics
                ).toInt()
        }
        // Taps outside the sheet do not close it, so it closes through Close, back or code.
        setCanceledOnTouchOutside(false)
        window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes

            // The cutout mode field exists only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Lay the content out behind the system bars
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This property exists only from API 29. Turning it off keeps the system from
                // drawing a contrast scrim over the gray_100 bar colour.
                isNavigationBarContrastEnforced = false
            }
            navigationBarColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_100)

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning attributes again is what applies the changed fields, including the cutout
            // mode set above.
            attributes = lp
        }
    }
}
