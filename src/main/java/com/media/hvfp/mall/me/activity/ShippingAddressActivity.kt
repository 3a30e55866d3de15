/*
 * Lists the user's shipping addresses and lets them add, edit, delete, copy or set a default,
 * sending each change to SettingVM as JSON that Gson builds from a map. initViews wires the list,
 * the row and button click handlers, and four flows. The create, modify and delete time flows each
 * call refreshAddresses, and the reloaded list comes back through addressList and replaces the
 * adapter's data. When launched with a nonzero addressId or with pageIn equal to 1, tapping a row
 * returns that address to the caller. The add/edit dialog and the region picker share
 * selectedAreaCode, where "-1" means no region is picked.
 */
package com.media.hvfp.mall.me.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityShippingAddressBinding
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.ShippingAddressAdapter
import com.media.hvfp.mall.me.viewmodel.SettingVM
import com.media.hvfp.mall.widget.dialog.AddAddressDialog
import com.media.hvfp.mall.widget.selector.address.AddressCityConfig
import com.media.hvfp.mall.widget.selector.address.AddressPicker
import com.media.hvfp.mall.widget.selector.address.AddressSelectListener
import com.media.hvfp.mall.widget.selector.address.bean.CityBean
import com.media.hvfp.mall.widget.selector.address.bean.DistrictBean
import com.media.hvfp.mall.widget.selector.address.bean.ProvinceBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast

@AndroidEntryPoint
class ShippingAddressActivity : Hilt_ShippingAddressActivity<SettingVM, ActivityShippingAddressBinding>() {

    override val viewModel: SettingVM by viewModels()

    @Inject
    lateinit var gson: Gson

    /**
     * Built on first use by initCityPicker and dropped in onDestroy.
     */
    var cityPicker: AddressPicker? = null

    var addAddressDialog: AddAddressDialog? = null

    /**
     * Only the picker sets this to a district code. It starts as "-1" and is set back to "-1" when
     * an edit begins, so an edit keeps the stored areaId unless a new region is picked.
     */
    var selectedAreaCode: String = "-1"

    /**
     * This is a plain field, so it is reset if the activity is recreated, and the empty-list
     * dialog can then open again.
     */
    private var addDialogShown = false

    private val adapter by lazy { ShippingAddressAdapter(context, AppResources.Layout2.adapter_shipping_address_item)  }

    override fun createBinding(): ActivityShippingAddressBinding = ActivityShippingAddressBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("收货地址")
        // A value of 0 means no row is preselected and, unless pageIn is 1, rows cannot be picked.
        val addressId = intent.getIntExtra("addressId", 0)
        val pageIn = intent.getIntExtra("pageIn", 0)
        binding.rvAddress.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvAddress.adapter = adapter
        // Outside selection mode a row tap does nothing. Only the buttons inside the row act.
        adapter.setOnItemClickListener { _, view, position ->
            //选择地址并返回结果
            if (addressId != 0 || pageIn == 1) {
                val dataBean = adapter.data[position]
                val intent = Intent()
                // The caller reads the chosen address under "extra_data", and the result is
                // RESULT_OK.
                intent.putExtra("extra_data", dataBean)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        //初始化对话框
        initAddAddressDialog()
        // 设置子项点击事件
        adapter.addChildClickViewIds(AppResources.Id.tv_modify_address, AppResources.Id.tv_delete_address, AppResources.Id.tv_copy_address, AppResources.Id.tv_default_address)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                //修改
                AppResources.Id.tv_modify_address -> {
                    addAddressDialog?.apply {
                        // This reset runs before the form is filled. Confirming without picking a
                        // region then falls back to item.areaId.
                        selectedAreaCode = "-1"
                        setDialogTitle("编辑收货地址")
                        fillAddress(item)
                        if (!isShowing) show()
                    }
                }

                //删除
                AppResources.Id.tv_delete_address -> {
                    // Deleting is refused while one row or fewer is loaded, so the list never
                    // becomes empty through this screen.
                    if (adapter.data.size <= 1) {
                        showActivityToast("需要有一个默认地址")
                    } else {
                        viewModel.deleteAddress(item.id)
                    }
                }

                //复制
                AppResources.Id.tv_copy_address -> {
                    // Gives, for example, "Ann 123 Area  Street", with two spaces before the
                    // detail address.
                    val address = item.name + " " + item.mobile + " " + item.areaName + "  " + item.detailAddress
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("addressinfo", address)
                    clipboard.setPrimaryClip(clip)
                    showActivityToast("已复制到剪贴板!")
                }

                //设为默认
                AppResources.Id.tv_default_address -> {
                    // The adapter marks the row first. Then the row's fields, including its
                    // current defaultStatus, are sent through modifyAddress, and the list reloads
                    // when addressModifyTime emits.
                    adapter.selectDefaultPosition(position)
                    updateAddress(adapter.data[position])
                }
            }
        }

        viewModel.addressDeleteTime.collectWithLifecycle(lifecycle) {
            refreshAddresses()
        }

        // Each reload replaces the whole adapter list.
        viewModel.addressList.collectWithLifecycle(lifecycle) { result ->
            if (result.isNotEmpty()) {
                // Rows are marked selected only when their id equals the requested addressId.
                // Other rows keep the flag they came with.
                if (addressId != 0) {
                    result.forEach { item ->
                        if (item.id == addressId) item.selected = true
                    }
                }

                adapter.setList(result)
            } else {
                // An empty result still clears rows left over from an earlier load.
                adapter.setList(emptyList())
                //Only show dialog the first time when the list is empty
                if (!addDialogShown) {
                    showAddAddressDialog()
                    addDialogShown = true
                }
            }
        }

        //添加地址
        binding.tvAddAddress.setDebounceClickListener { showAddAddressDialog() }

        // Creating an address reloads the list in the same way that deleting does.
        viewModel.addressCreateTime.collectWithLifecycle(lifecycle) {
            refreshAddresses()
        }

        // Edits and default changes reload the list here.
        viewModel.addressModifyTime.collectWithLifecycle(lifecycle) {
            refreshAddresses()
        }
    }

    /**
     * The picker is built once, on the first showAddAddressDialog or onSelectRegion call.
     */
    private fun initCityPicker() {
        // The guard builds the picker only once. Both showAddAddressDialog and onSelectRegion may
        // call this.
        if (cityPicker == null) {
            // 初始化城市选择器
            val cityConfig = AddressCityConfig.AddressCityConfigBuilder()
                .setShowType(AddressCityConfig.ShowType.PRO_CITY_DIS) // 只显示省市区
                .build()

            cityPicker = AddressPicker().apply {
                attach(this@ShippingAddressActivity)
                setConfig(cityConfig)
                setAddressSelectListener(object : AddressSelectListener {
                    // A missing part becomes an empty string, so a pick with only a province "P"
                    // shows "P  ".
                    override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                        val provinceName = province?.name ?: ""
                        val cityName = city?.name ?: ""
                        val districtName = district?.name ?: ""

                        // 保存所选的区域代码
                        district?.let {
                            selectedAreaCode = it.code
                        }

                        // 更新对话框中的地址
                        addAddressDialog?.setAddress("$provinceName $cityName $districtName")
                    }
                })
            }
        }
    }

    fun initAddAddressDialog() {
        // The dialog is built once. Its title and contents are reset by each caller before it is
        // shown.
        if (addAddressDialog == null) {
            addAddressDialog = AddAddressDialog(
                context,
                "添加收货地址",
                object : AddAddressDialog.AddressListener {
                    // 选择地区按钮
                    override fun onSelectRegion() {
                        initCityPicker()
                        cityPicker?.show()
                    }

                    override fun onConfirm(type: Int, userName: String, phone: String, area: String, details: String, info: GoodsReceiveAddress?) {
                        // Type 1 edits an existing entry. It sends selectedAreaCode when a region
                        // was picked, else info's own areaId, and info's defaultStatus. A null
                        // info sends nothing.
                        if (type == 1) {
                            info?.let {
                                val param = mapOf(
                                    "id" to it.id,
                                    "name" to userName,
                                    "mobile" to phone,
                                    "areaId" to (if (selectedAreaCode != "-1") selectedAreaCode else it.areaId),
                                    "detailAddress" to details,
                                    "defaultStatus" to it.defaultStatus
                                )
                                val jsonString = gson.toJson(param)
                                viewModel.modifyAddress(jsonString)
                            }
                        } else {
                            // A new address needs a picked region, so the "-1" sentinel stops the
                            // request and shows a toast.
                            if (selectedAreaCode == "-1") {
                                showActivityToast("请选择所在地区!")
                                return
                            }

                            //列表为空时新地址设为默认
                            val param = if (adapter.data.size > 0) {
                                mapOf(
                                    "name" to userName,
                                    "mobile" to phone,
                                    "areaId" to selectedAreaCode,
                                    "detailAddress" to details,
                                    "defaultStatus" to false
                                )
                            } else {
                                mapOf(
                                    "name" to userName,
                                    "mobile" to phone,
                                    "areaId" to selectedAreaCode,
                                    "detailAddress" to details,
                                    "defaultStatus" to true
                                )
                            }

                            val jsonString = gson.toJson(param)
                            viewModel.submitAddress(jsonString)
                        }
                    }
                }
            )
        }
    }

    /**
     * Starts the first load. Its result arrives through the addressList collector that initViews
     * registered.
     */
    override fun initData() {
        refreshAddresses()
    }

    /**
     * Sends the address's fields unchanged through the same modify call that an edit uses, so any
     * change to defaultStatus must already be on dataBean.
     */
    fun updateAddress(dataBean: GoodsReceiveAddress) {
        val param = mapOf(
            "id" to dataBean.id,
            "name" to dataBean.name,
            "mobile" to dataBean.mobile,
            "areaId" to dataBean.areaId,
            "detailAddress" to dataBean.detailAddress,
            "defaultStatus" to dataBean.defaultStatus
        )

        val jsonString = gson.toJson(param)
        viewModel.modifyAddress(jsonString)
    }

    /**
     * Sets the add title and clears the form left by an earlier edit. Then it shows the dialog if
     * it is not already open.
     */
    fun showAddAddressDialog() {
        addAddressDialog?.apply {
            setDialogTitle("添加收货地址")
            clearForm()
            if (!isShowing) show()
        }
        // Building the picker here means a region can be picked at once from the add form.
        initCityPicker()
    }

    override fun onDestroy() {
        // Drops the references to the dialog and the picker before the activity is destroyed.
        addAddressDialog = null
        cityPicker = null
        super.onDestroy()
    }

    /**
     * Each call requests the whole list again. The rows change only when addressList emits.
     */
    fun refreshAddresses() {
        viewModel.getShippingAddress()
    }
}
