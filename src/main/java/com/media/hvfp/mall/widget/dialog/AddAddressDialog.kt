/*
 * Collects a delivery address in a bottom sheet and hands it to an AddressListener on save. The
 * same instance serves both adding and editing. fillAddress switches editMode to 1 and keeps the
 * address, and clearForm switches it back to -1. The save button sends editMode and that address
 * to onConfirm. Region picking is delegated: the area row calls onSelectRegion, and the caller
 * writes the result back through setAddress.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogAddAddressBinding
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.ext.setDebounceClickListener
import org.almenex.hvfp.base.ext.showContextCenterToast

class AddAddressDialog(
    val mContext: Context,
    val title: String,
    val listener: AddressListener?
) :
    BottomSheetDialog(mContext, R.style.SheetDialogDimAmountTheme5) {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and init needs the inflated view.
     */
    val binding = DialogAddAddressBinding.inflate(layoutInflater)

    //编辑模式
    private var editMode = -1

    /**
     * Null in add mode; returned to onConfirm as its last argument.
     */
    private var currentAddress :GoodsReceiveAddress? = null

    init {
        setContentView(binding.root)
        binding.tvTitle.text = title
        initView()
    }

    private fun initView(){
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(editable: Editable?) {
                var editString = editable.toString()
                // Shows the current length against 15, e.g. a 6-character name shows 6/15.
                binding.tvUserNameLength.text = "${editString.length}/15"
            }
        })
        binding.ivClose.setDebounceClickListener { dismiss() }
        binding.rlSelectArea.setDebounceClickListener {
            listener?.onSelectRegion()
        }
        // Fields are checked in the order name, phone, area, detail. The first empty one shows a
        // toast and returns without calling the listener or dismissing. Only an exactly empty
        // string fails, so a name made of spaces passes.
        binding.tvSaveAddress.setDebounceClickListener {
            val name = binding.etUserName.text.toString()
            if(name == ""){
                mContext.showContextCenterToast("请填写收件人名称!")
                return@setDebounceClickListener
            }
            val mobile = binding.etUserPhone.text.toString()
            if(mobile == ""){
                mContext.showContextCenterToast("请输入收件人手机号码!")
                return@setDebounceClickListener
            }
            val area = binding.tvSelectArea.text.toString()
            if(area == ""){
                mContext.showContextCenterToast("请选择所在地区!")
                return@setDebounceClickListener
            }
            val detail = binding.etAddressDetails.text.toString()
            if(detail == ""){
                mContext.showContextCenterToast("请输入收件人详细地址!")
                return@setDebounceClickListener
            }
            // A new address sends -1 and null; an edit sends 1 and the address given to
            // fillAddress.
            listener?.onConfirm(editMode,name,mobile,area,detail,currentAddress)
            dismiss()
        }
    }

    /**
     * 设置标题
     */
    fun setDialogTitle(title:String){
        binding.tvTitle.text = title
    }

    /**
     * 清空输入内容
     */
    fun clearForm(){
        // Resets only after an edit. In add mode anything typed is kept.
        if(editMode == 1){
            editMode = -1
            currentAddress = null
            binding.apply {
                etUserName.setText("")
                etUserPhone.setText("")
                tvSelectArea.setText("")
                etAddressDetails.setText("")
            }
        }
    }

    /**
     * 地址信息填入表单
     */
    fun fillAddress(addressInfo: GoodsReceiveAddress){
        editMode = 1
        currentAddress = addressInfo
        binding.apply {
            etUserName.setText(addressInfo.name)
            etUserPhone.setText(addressInfo.mobile)
            tvSelectArea.setText(addressInfo.areaName)
            etAddressDetails.setText(addressInfo.detailAddress)
        }
    }

    /**
     * 设置新增地址
     */
    fun setAddress(address:String){
        // Used by the caller after onSelectRegion to show the chosen region; editMode is left
        // unchanged.
        binding.tvSelectArea.setText(address)
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // Fixes the sheet height at 500dp, converted with the system display density, e.g. 1500px
        // at density 3.0.
        bottomSheet?.layoutParams?.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 500f, Resources.getSystem().displayMetrics).toInt()
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            // The sheet spans the full window width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

    interface AddressListener{
        //选择地区
        fun onSelectRegion()

        //保存地址
        fun onConfirm(
            editMode:Int,
            userName:String,
            userPhone:String,
            area:String,
            detail:String,
            address: GoodsReceiveAddress?)
    }
}
