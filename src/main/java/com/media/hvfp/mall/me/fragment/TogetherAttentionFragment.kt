/*
 * Shows attention messages in a vertical RecyclerView using the fans layout, with a
 * fragment-scoped FansVM handed to the base class and a load-more controller wrapped around the
 * same adapter the list displays.
 */
package com.media.hvfp.mall.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentFansBinding
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.me.adapter.TogetherAttentionAdapter
import com.media.hvfp.mall.me.viewmodel.FansVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController

@AndroidEntryPoint
class TogetherAttentionFragment: Hilt_TogetherAttentionFragment<FansVM,FragmentFansBinding>() {

    companion object Factory{

        /**
         * Puts the given type into the arguments bundle under the key "type", so Android restores
         * it if the fragment is recreated.
         */
        fun newFragment(type: Int):TogetherAttentionFragment{
            val fragment = TogetherAttentionFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }



    /**
     * Built on first access, so appContext is read then rather than at construction; the list and
     * the load-more controller share this one instance.
     */
    private val mAdapter: TogetherAttentionAdapter by lazy {
        TogetherAttentionAdapter(appContext, AppResources.Layout2.layout_item_attention_msg)
    }

    private val mViewModel: FansVM by viewModels()

    override val viewModel: FansVM get() = mViewModel

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadMoreHelper: LoadMoreController<AttentionMsgEntity>


    override fun initView() {

        binding.recyclerView.layoutManager =
            LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.adapter = getAdapter()

        loadMoreHelper = LoadMoreController(getAdapter())

        // Every load-more request from the controller goes to refreshData.
        loadMoreHelper.setLoadMoreListener {



            refreshData()

        }



    }

    override fun loadData() {

    }

    private fun refreshData() {






    }


    /**
     * Inflates the fans layout without a parent.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentFansBinding =
        FragmentFansBinding.inflate(inflater)


    fun getAdapter(): TogetherAttentionAdapter = mAdapter
}
