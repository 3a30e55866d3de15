/*
 * Shows one collection's header and a paged list of its subjects, and lets the viewer bookmark the
 * collection or, when it is theirs, select subjects and delete them. initData asks the ViewModel
 * for the header and the current page, and the ViewModel's flows send the results back:
 * anthologyCategory fills the header and subjectPage feeds LoadMoreController, which fills the
 * adapter. editMode decides whether a row tap opens the player or toggles that row's selection. A
 * delete result, or an app-wide refresh event, resets paging to page 1 and reloads both the header
 * and the list.
 */
package com.media.hvfp.mall.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources.Color2
import com.media.mall.AppResources
import com.media.mall.AppResources.Drawable2
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityAnthologyDetailsBinding
import com.media.hvfp.mall.databinding.LayoutEmptyStringBinding
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.AnthologyDetailsAdapter
import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM
import com.media.hvfp.mall.player.VideoEpisodeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.model.TimedIntHolder
import app.storage.PreferenceUtils
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.frame.BaseActivity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * @Description: 合集详情
 */
@AndroidEntryPoint
class AnthologyDetailsActivity : Hilt_AnthologyDetailsActivity<AnthologyDetailsVM, ActivityAnthologyDetailsBinding>() {
    /**
     * The same adapter instance is handed to LoadMoreController in initViews, so the pages that
     * arrive through subjectPage end up in this list.
     */
    private val adapter: AnthologyDetailsAdapter by lazy { AnthologyDetailsAdapter(AppResources.Layout2.rv_item_anthology_details) }
    private val appViewModel: AppViewModel by globalViewModels()
    override fun createBinding() = ActivityAnthologyDetailsBinding.inflate(inflater)
    override val viewModel: AnthologyDetailsVM by viewModels()
    /**
     * initViews overwrites this with the "id" extra, which falls back to 0. Every request and
     * every outgoing intent uses this value.
     */
    var collectionId = -1
    /**
     * With 0, the header buttons depend on type. With any other value, they depend on whether the
     * stored user id matches the collection owner.
     */
    var pageIn = 0
    var category: AnthologyCategoryEntity? = null
    var type = 0 //1 本人 2其他人
    /**
     * This is assigned in initViews. loadCollectionPage reads its page counter, so calling that
     * before initViews would throw UninitializedPropertyAccessException.
     */
    lateinit var loadMoreData: LoadMoreController<SubjectEntity>
    var editMode = 0  //0 普通 浏览资源 1 编辑模式

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, Color2.gray_100))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("合集详情")
        collectionId = intent.getIntExtra("id", 0)
        pageIn = intent.getIntExtra("pageIn", 0)
        // The type defaults to 1 when the extra is missing. Only 2 hides the add button here.
        type = intent.getIntExtra("type", 1)
        if (type == 2) {
            binding.tvAddAnthology.visibility = View.GONE
        } else {
            binding.tvAddAnthology.visibility = View.VISIBLE
        }
        binding.rvEpisode.layoutManager = LinearLayoutManager(context)
        binding.rvEpisode.adapter = adapter
        loadMoreData = LoadMoreController(adapter)
        // Each load-more trigger requests whatever page the controller currently holds.
        loadMoreData.setLoadMoreListener { loadCollectionPage() }
        // In edit mode, a tap flips the row's selected flag and redraws it with payload 1.
        // Otherwise it opens the player with the collection id only, not the tapped subject.
        adapter.setOnItemClickListener { _, _, position ->
            if (editMode == 1) {
                val category: SubjectEntity = adapter.data.get(position)
                category?.selected = !category.selected
                adapter.notifyItemChanged(position, 1)
            } else {
                val bundle = bundleOf(Pair("collection_id", collectionId))
                val intent = Intent(this, VideoEpisodeActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }
        }

        binding.tvAddAnthology.setDebounceClickListener {
            val bundle = bundleOf(Pair("collectionId", collectionId))
            val intent = Intent(this, AddAnthologyActivity::class.java).putExtras(bundle)
            startActivity(intent)
        }
        binding.tvDeleteAnthology.setDebounceClickListener {
            // The ids of every selected row go into one delete request. An empty selection shows a
            // toast and sends nothing.
            val list = adapter.data.filter { it.selected == true }
            val removeIds = list.map { it.id }
            if (removeIds.size > 0) {
                viewModel.deleteAnthologySubject(collectionId, removeIds)
            } else {
                showActivityToast("请选择要删除的视频~")
            }
        }

        // The page is reset to 1 before reloading, so the list is rebuilt from the start. The
        // header is reloaded too, and other screens are told to refresh.
        viewModel.deleteSubjectResult.collectLastWithLifecycle(lifecycle) {
            loadMoreData.page = 1
            loadCollection()
            loadCollectionPage()
            appViewModel.refreshSubject(TimedIntHolder(4, System.currentTimeMillis()))
        }
        viewModel.anthologyCategory.collectLastWithLifecycle(lifecycle) {
            category = it
            // The loader is skipped only when the URL equals the empty string. Otherwise the
            // header image is loaded from that URL.
            if (category?.collectionMedia?.mediaUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(context,it.collectionMedia.mediaUrl ,binding.sivCover,
                    AppResources.Mipmap.ic_launcher
                )
            } else {
                binding.sivCover.setImageResource(AppResources.Mipmap.ic_launcher)
            }
            binding.tvAnthologyName.text = it.title
            binding.tvAnthologyInfo.text = "${category?.pv} 播放\n发布至第${category?.actualEpisodes}集"
            binding.tvDetailsContent.text = "简介：${it.details}"
            // For example, with pageIn 0 and type 1, the edit button shows and the bookmark
            // control is hidden. With pageIn 1, a stored userid of 7 and an owner of 7, both are
            // hidden.
            if (pageIn == 0) {
                when (type) {
                    1 -> {
                        binding.llCollection.visibility = View.GONE
                        binding.tvModify.visibility = View.VISIBLE
                    }
                    else -> {
                        if (category?.bookmarkRecord == true) {
                            binding.ivCollection.setImageResource(Drawable2.ic_collection_anthology)
                        } else {
                            binding.ivCollection.setImageResource(Drawable2.ic_not_collection_anthology)
                        }
                        binding.llCollection.visibility = View.VISIBLE
                        binding.tvModify.visibility = View.GONE
                    }
                }
            } else {
                val userId = PreferenceUtils.getInt("userid", 0)
                if (userId == category?.userId) {
                    binding.llCollection.visibility = View.GONE
                    binding.tvModify.visibility = View.GONE
                } else {
                    if (category?.bookmarkRecord == true) {
                        binding.ivCollection.setImageResource(Drawable2.ic_collection_anthology)
                    } else {
                        binding.ivCollection.setImageResource(Drawable2.ic_not_collection_anthology)
                    }
                    binding.llCollection.visibility = View.VISIBLE
                    binding.tvModify.visibility = View.GONE
                }
            }
        }
        // A refresh raised elsewhere in the app reloads this screen in the same order as after a
        // delete.
        appViewModel.refreshSubjectEvents.collectDisWithLifecycle(lifecycle) {
            loadMoreData.page = 1
            loadCollection()
            loadCollectionPage()
        }
        viewModel.subjectPage.collectLastWithLifecycle(lifecycle) {
            // An empty page installs the empty view, but setData is still called with the empty
            // list.
            if (it.list.size <= 0) {
                adapter.setEmptyView(LayoutEmptyStringBinding.inflate(LayoutInflater.from(context)).root)
            }
            loadMoreData.setData(it.list)

        }
        // The result's value is not read. Each emission flips the local bookmarkRecord and swaps
        // the label and icon to match, so repeated emissions alternate the state.
        viewModel.collectionResult.collectLastWithLifecycle(lifecycle) {
            category?.let {
                if (it.bookmarkRecord == true) {
                    it.bookmarkRecord = false
                    binding.tvCollection.text = "收藏合集"
                    binding.ivCollection.setImageResource(Drawable2.ic_not_collection_anthology)
                } else {
                    it.bookmarkRecord = true
                    binding.tvCollection.text = "已收藏"
                    binding.ivCollection.setImageResource(Drawable2.ic_collection_anthology)
                }
            }

            appViewModel.refreshSubject(TimedIntHolder(5, System.currentTimeMillis()))
        }
        binding.tvModify.setDebounceClickListener {
            // Entering edit mode hides the add button so that only the delete bar is offered.
            if (editMode == 0) {  //启动编辑模式
                editMode = 1
                binding.tvModify.text = "取消"
                binding.tvAddAnthology.visibility = View.GONE
                binding.flDeleteAnthology.visibility = View.VISIBLE
            } else { //退出编辑模式
                editMode = 0
                binding.tvModify.text = "编辑"
                binding.flDeleteAnthology.visibility = View.GONE
                binding.tvAddAnthology.visibility = View.VISIBLE
                // When leaving edit mode, every selection is cleared, and only rows that were
                // selected are redrawn.
                adapter.data.forEachIndexed { index, item ->
                    if (item.selected == true) {
                        item.selected = false
                        adapter.notifyItemChanged(index, 1)
                    }
                }
            }
        }
        // The request asks for the opposite of the current bookmark state. The screen changes only
        // when collectionResult emits.
        binding.llCollection.setDebounceClickListener {
            category?.let {
                // The lambda's it is not used here. The bang on category relies on the surrounding
                // let, which runs only when category is non-null.
                viewModel.collectionAnthologyCategory(10, collectionId, !category!!.bookmarkRecord)
            }
        }
    }

    override fun initData() {
        // The header and the current page are requested independently, and each is rendered by its
        // own collector when it arrives.
        loadCollection()
        loadCollectionPage()
    }

    fun loadCollection() {
        viewModel.getAnthologyDetails(collectionId)
    }

    fun loadCollectionPage() {
        // The page number and page size both come from the controller, so resetting page to 1
        // beforehand restarts the list.
        viewModel.getAnthologyDetailsList(collectionId, loadMoreData.page, loadMoreData.pageSize)
    }

    /**
     * 移除选中
     */
    fun removeSelected() {
        // Only unselected rows are kept, and they are applied through a diff so that only the
        // removed rows are animated.
        val list = adapter.data.filter { it.selected == false }.toMutableList()
        adapter.setDiffNewData(list)
    }

}
