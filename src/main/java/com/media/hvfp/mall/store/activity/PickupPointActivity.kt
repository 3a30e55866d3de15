/*
 * Shows the pickup points of one merchant and returns the one the user taps. initData reads the
 * merchant id and the current selection from the intent, then asks the view model to load the
 * points. The collector set up in initViews marks the current selection and fills the list, or
 * hides the confirm layout and shows an empty view. Tapping a row puts that point in the result
 * and closes the screen.
 */
package com.media.hvfp.mall.store.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityPickupPointBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.store.adapter.PickupPointAdapter
import com.media.hvfp.mall.store.vm.PickupPointVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

/**
 * 附近门店
 */
@AndroidEntryPoint
class PickupPointActivity:Hilt_PickupPointActivity<PickupPointVM,ActivityPickupPointBinding>() {

    private val adapter:PickupPointAdapter by lazy { PickupPointAdapter(this@PickupPointActivity, AppResources.Layout2.adapter_pickup_point_item) }
    override val viewModel: PickupPointVM by viewModels()
    /**
     * Id of the point chosen before. It stays 0 when the "id" extra is missing.
     */
    private var selectedId = 0

    @SuppressLint("InflateParams", "NotifyDataSetChanged")
    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("附近门店")

        binding.addressList.layoutManager = LinearLayoutManager(this@PickupPointActivity, LinearLayoutManager.VERTICAL, false)
        binding.addressList.adapter = adapter
        // The tapped item is returned under "extra_data", so its type must be one putExtra
        // accepts. The caller reads it from the RESULT_OK result.
        adapter.setOnItemClickListener { _, _, position ->
            val needData = adapter.data[position]
            val intent = Intent()
            intent.putExtra("extra_data", needData)
            // 返回选中的自提点
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        //空数据
        val emptyView = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(this@PickupPointActivity))
        emptyView.content.text = "暂无自提点地址"
        emptyView.image.setImageResource(AppResources.Drawable2.ic_empty_tourist_route)

        // Runs on each list the view model emits. It only sets the selected flag to true and never
        // clears it.
        viewModel.pickupPoints.collectLastWithLifecycle(lifecycle){
            if (it.isNotEmpty()){
                binding.confirmLayout.visibility = View.VISIBLE
                // The flag is set before setList so the bound rows already show the prior choice.
                it.forEach { e ->
                    if (e.id == selectedId)e.selected = true
                }
                adapter.setList(it)
            }else{
                binding.confirmLayout.visibility = View.GONE
                adapter.setEmptyView(emptyView.root)
            }
        }
    }

    override fun initData() {
        // A missing "merchantId" extra becomes 0 and is still sent to the view model.
        val merchantId = intent.getIntExtra("merchantId",0)
        selectedId = intent.getIntExtra("id",0)
        viewModel.goodsPickupPoint(merchantId)
    }

    override fun createBinding(): ActivityPickupPointBinding {
        return ActivityPickupPointBinding.inflate(layoutInflater)
    }

}
