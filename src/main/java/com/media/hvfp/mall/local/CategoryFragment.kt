/*
 * Shows a category tab pager whose first tab is always a default home page and whose remaining
 * tabs come from the subject category page the view model loads. The view model is resolved from
 * the parent fragment's store, so this fragment must be attached as a child fragment. `loadData`
 * requests the categories, while `initView` creates the adapter and collects
 * `subjectCategoryFlow`, rebuilding tabs on each non-empty page.
 */
package com.media.hvfp.mall.local

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.media.hvfp.mall.databinding.FragmentCategoryBinding
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCategoryEntity
import com.media.hvfp.mall.local.adapter.SubjectCategoryAdapter
import com.media.hvfp.mall.local.fragment.LocalHomeFragment
import com.media.hvfp.mall.local.vm.LocalVM
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import logging.Logger
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class CategoryFragment  : Hilt_CategoryFragment<LocalVM,FragmentCategoryBinding>(){

    /**
     * Kept index-aligned with `fragments`: each title labels the page at the same index, and index
     * 0 is the fixed default tab.
     */
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    // The view model is shared with the parent fragment
    override val viewModel: LocalVM by createViewModelLazy(LocalVM::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
    /**
     * `requireParentFragment` throws if this fragment has no parent, and the unsynchronized lazy
     * assumes main-thread access.
     */
    private val owner : ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment()}

    companion object {
        /**
         * Stores `id` and `time` in the arguments bundle under those keys.
         */
        fun newInstance(id : Int,time : Long): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putLong("time", time)
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCategoryBinding = FragmentCategoryBinding.inflate(inflater)

    override fun loadData() {
        viewModel.loadSubjectCategory()
    }

    override fun initView() {

        val oAdapter = SubjectCategoryAdapter(childFragmentManager)
        binding.pager.adapter = oAdapter

        titles.clear()
        fragments.clear()

        titles.add("推荐")
        // Id -1 marks the default tab, which has no category.
        fragments.add(LocalHomeFragment.newInstance(-1))

        viewModel.subjectCategoryFlow.collectLastWithLifecycle(lifecycle){ it: PageEntity<SubjectCategoryEntity> ->
            Logger.i("subjectCategoryFlow","subjectCategoryFlow")
            // An empty page leaves the current tabs untouched.
            if (it.list.size>0){
                // Drops every tab after the first, e.g. a size of 4 removes indices 1 to 3.
                titles.subList(1, titles.size).clear()
                fragments.subList(1, fragments.size).clear()
                for (cate in it.list){
                    titles.add(cate.name)
                    fragments.add(LocalHomeFragment.newInstance(cate.id))
                }

                oAdapter.titles = titles
                oAdapter.fragments = fragments
                // Rebinds the tab strip to the pager so it matches the rebuilt titles.
                binding.tabLayout.setViewPager(binding.pager)
                oAdapter.notifyDataSetChanged()
            }

        }

    }

    /**
     * Returns the live list, which changes whenever new categories arrive.
     */
    fun getFragments(): List<Fragment> {
        return fragments
    }

    fun getTitles(): List<String> {
        return titles
    }
}
