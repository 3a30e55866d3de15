/*
 * Rural tourism search screen. It loads hot tags on start and keeps a search history list stored
 * as JSON in MMKV under "search". Keyword searches go through the view model, and their results
 * fill a two-column staggered grid. History is read once in initViews and written back in onStop.
 * In between, the same list is changed by the keyboard search action, the search text, the delete
 * handlers and the history adapter. Hot tags and results arrive through view model flows tied to
 * the lifecycle.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivitySearchRuralTourismBinding
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.travel.adapter.HotTagSearchAdapter
import com.media.hvfp.mall.travel.adapter.TagSearchAdapter
import com.media.hvfp.mall.travel.adapter.TravelDetailsBottomAdapter
import com.media.hvfp.mall.travel.viewmodel.SearchRuralTourismVM
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class SearchRuralTourismActivity :
    Hilt_SearchRuralTourismActivity<SearchRuralTourismVM, ActivitySearchRuralTourismBinding>() {
    override val viewModel by viewModels<SearchRuralTourismVM>()
    /**
     * When true, tapping a history tag deletes it instead of searching. The delete button sets it
     * and the complete text clears it.
     */
    var editMode: Boolean = false
    /**
     * Holds entries in the order they were typed. Duplicates are kept, because every search
     * appends without checking.
     */
    var searchHistory = mutableListOf<String>()
    val tagAdapter by lazy { TagSearchAdapter(context, AppResources.Layout2.item_tsg_search) }
    val hotTagAdapter by lazy {
        HotTagSearchAdapter(
            context,
            AppResources.Layout2.item_hottag_search
        )
    }
    val bottomAdapter by lazy {
        TravelDetailsBottomAdapter(
            this.context,
            AppResources.Layout2.item_travel_home
        )
    }
    /**
     * The same instance is read in initViews and written in onStop, both under the key "search".
     */
    val mmkv: MMKV = MMKV.defaultMMKV()//存储数据
    override fun initData() {
        // Asks for page 1 with 15 hot tags. The result arrives through viewModel.hotTags, which is
        // collected in initViews.
        viewModel.loadHotTags(1, 15)
    }

    override fun createBinding(): ActivitySearchRuralTourismBinding {
        return ActivitySearchRuralTourismBinding.inflate(inflater)
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.searchEditText.isFocusable = true
        binding.searchEditText.isFocusableInTouchMode = true
        binding.searchEditText.requestFocus()
        binding.searchEditText.findFocus()
        // Returns null when nothing was ever saved, and in that case the history stays the empty
        // list.
        val search = mmkv.decodeString("search")
        if (search != null) {
            searchHistory =
                Gson().fromJson(search, object : TypeToken<List<String>>() {}.type)
        }

        //历史搜索布局
        binding.historyRecycler.layoutManager = FlexboxLayoutManager(this)
        binding.historyRecycler.adapter = tagAdapter
        tagAdapter.setList(searchHistory)

        //热门搜索
        binding.hotSearchRecycler.layoutManager = FlexboxLayoutManager(this)
        binding.hotSearchRecycler.adapter = hotTagAdapter

        //结果适配器
        binding.resultRecycler.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Without an item animator, replacing the results through setList redraws the grid without
        // change animations.
        binding.resultRecycler.itemAnimator = null
        binding.resultRecycler.adapter = bottomAdapter
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            val item = bottomAdapter.data[position]
            val intent = Intent(context, RuralTravelDetailsActivity::class.java)
            intent.putExtra("id", item.id)
            intent.putExtra("merchants_id", item.merchantId)
            // The detail screen always gets the id and merchants_id. It gets lng and lat, as
            // strings, only when the app has a location.
            val city = app.locationEntity
            if (city != null) {
                intent.putExtra("lng", city.lng.toString())
                intent.putExtra("lat", city.lat.toString())
            }
            startActivity(intent)
        }
        hotTagAdapter.setOnItemClickListener { adapter, view, position ->
            val item = hotTagAdapter.data[position].keyword
            // A hot tag searches its keyword directly. It neither records the keyword in history
            // nor hides the history and hot sections.
            viewModel.loadStoreGoods(item, 1, 10)
        }
        binding.searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed. Any other action returns false
                // and keeps its default handling.
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val key = binding.searchEditText.text.toString()
                        // Blank input is still consumed but starts no search.
                        if (key.isNotEmpty()) {
                            searchHistory.add(key)
                            tagAdapter.setList(searchHistory)
                            tagAdapter.notifyDataSetChanged()
                            binding.historyRecordLayout.visibility = View.GONE
                            binding.hotSearchLayout.visibility = View.GONE
                            // Requests page 1 with 10 results per page. The results arrive through
                            // viewModel.storeGoods.
                            viewModel.loadStoreGoods(key, 1, 10)
                        }
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        })

        tagAdapter.setOnItemClickListener { adapter, view, position ->
            if (this.editMode) {
                // The same index is removed from the persisted history and from the displayed
                // data. Then only that row is animated out.
                searchHistory.removeAt(position)
                tagAdapter.data.removeAt(position)
                tagAdapter.notifyItemRemoved(position)
            } else {
                val item = tagAdapter.data[position]
                viewModel.loadStoreGoods(item, 1, 10)
            }
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field brings back the history and hot sections that a search hid.
                // The results grid stays visible.
                if (s.isNullOrEmpty()) {
                    binding.historyRecordLayout.visibility = View.VISIBLE
                    binding.hotSearchLayout.visibility = View.VISIBLE
                }
            }

        })
        binding.backButton.setOnClickListener { finish() }
        // Enters edit mode by swapping the delete button for the delete and complete texts.
        binding.deleteTagButton.setOnClickListener {
            editMode = true
            tagAdapter.setShowHeader(false)
            tagAdapter.notifyDataSetChanged()
            binding.deleteText.visibility = View.VISIBLE
            binding.completeText.visibility = View.VISIBLE
            binding.deleteTagButton.visibility = View.GONE
        }
        binding.deleteText.setOnClickListener {
            // Empties the whole history. The empty list is saved on the next onStop.
            searchHistory.clear()
            tagAdapter.setList(searchHistory)
            tagAdapter.notifyDataSetChanged()
            binding.historyRecordLayout.visibility = View.GONE
        }
        // Leaves edit mode and restores the header and buttons shown before deleting.
        binding.completeText.setOnClickListener {
            editMode = false
            binding.deleteText.visibility = View.GONE
            binding.completeText.visibility = View.GONE
            binding.deleteTagButton.visibility = View.VISIBLE
            tagAdapter.setShowHeader(true)
            tagAdapter.notifyDataSetChanged()
        }
        // Runs the same steps as the keyboard search action, so both paths record and search
        // alike.
        binding.searchText.setOnClickListener {
            val key = binding.searchEditText.text.toString()
            if (key.isNotEmpty()) {
                searchHistory.add(key)
                tagAdapter.setList(searchHistory)
                tagAdapter.notifyDataSetChanged()
                binding.historyRecordLayout.visibility = View.GONE
                binding.hotSearchLayout.visibility = View.GONE
                viewModel.loadStoreGoods(key, 1, 10)
            }
        }
        viewModel.hotTags.collectLastWithLifecycle(lifecycle) {
            // Each delivered hot tag page replaces the adapter's contents.
            hotTagAdapter.setList(it.list)
        }
        viewModel.storeGoods.collectLastWithLifecycle(lifecycle) {
            // The results grid is made visible on the first delivery and is never hidden again on
            // this screen.
            binding.resultRecycler.visibility = View.VISIBLE
            bottomAdapter.setList(it.list)
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the whole list as JSON on every stop, so additions and deletions from this session
        // are reloaded by initViews next time.
        mmkv.encode("search", Gson().toJson(searchHistory))
    }
}
