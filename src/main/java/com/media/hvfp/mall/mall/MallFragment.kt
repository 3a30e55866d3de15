package com.media.hvfp.mall.mall

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.media.hvfp.mall.databinding.FragmentMallBinding
import com.media.hvfp.mall.mall.vm.MallVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MallFragment : Hilt_MallFragment<MallVM, FragmentMallBinding>() {

    override fun initView() {
    }

    override fun loadData() {
    }

    /**
     * Inflated with no parent view, so the binding root is not attached here.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentMallBinding {
        return FragmentMallBinding.inflate(inflater)
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes. viewModel hands the base class this same instance.
     */
    private val viewModelDelegate: MallVM by viewModels()
    override val viewModel: MallVM
        get() = viewModelDelegate


}
