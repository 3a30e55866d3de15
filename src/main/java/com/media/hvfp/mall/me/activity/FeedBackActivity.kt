/*
 * Gathers a feedback form, made of one type tag, a description, uploaded image URLs and a contact,
 * and submits it through SettingVM. The image grid always ends with a "" entry that acts as the
 * add button; each picked image is uploaded, and the returned URL is inserted just before that
 * entry, so ["a", ""] becomes ["a", "b", ""]. The type tags are rebuilt from the dictionary list,
 * and the selected tag's index is mapped back into questionTypes when submitting.
 */
package com.media.hvfp.mall.me.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.media.hvfp.mall.databinding.ActivityFeedbackBinding
import com.media.hvfp.mall.databinding.LayoutItemHotLabelBinding
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.FeedBackAdapter
import com.media.hvfp.mall.me.viewmodel.SettingVM
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter
import com.media.mall.AppResources
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import picker.MediaPicker

/**
 * 意见反馈：问题类型（字典 cms_feedback_type）、问题描述、图片（最多 3 张，先上传）、联系方式。
 */
@AndroidEntryPoint
class FeedBackActivity : Hilt_FeedBackActivity<SettingVM, ActivityFeedbackBinding>() {

    override val viewModel: SettingVM by viewModels()

    /** 最后一项 "" 是添加图片的位置。 */
    private val imageAdapter = FeedBackAdapter(AppResources.Layout2.feedback_rv_item)

    /**
     * The tag adapter and the submit handler share this list, so a selected tag index is also an
     * index into it.
     */
    private val questionTypes = mutableListOf<DictEntity>()

    override fun createBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("意见反馈")

        binding.questionTypeTags.setMaxSelectCount(1)
        // The grid's span count equals maxItems, so every image slot fits in one row.
        binding.questionImageList.layoutManager = GridLayoutManager(this, imageAdapter.maxItems)
        binding.questionImageList.adapter = imageAdapter
        imageAdapter.setList(listOf(""))
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.data[position] == "") pickImages()
        }

        // A new dictionary list replaces the types and installs a fresh tag adapter.
        viewModel.dictList.collectLastWithLifecycle(lifecycle) { list ->
            questionTypes.clear()
            questionTypes.addAll(list)
            binding.questionTypeTags.setAdapter(object : TagAdapter<DictEntity>(questionTypes) {
                override fun getView(parent: FlowLayout?, position: Int, item: DictEntity?): View {
                    val itemBinding = LayoutItemHotLabelBinding.inflate(LayoutInflater.from(this@FeedBackActivity), parent, false)
                    itemBinding.label.text = item?.label
                    return itemBinding.root
                }
            })
        }

        // 图片上传完成：放在添加位置之前
        viewModel.uploadedPath.collectLastWithLifecycle(lifecycle) { url ->
            imageAdapter.insertItem(imageAdapter.data.size - 1, url)
        }

        // 提交成功
        viewModel.feedbackSubmitTime.collectLastWithLifecycle(lifecycle) {
            showActivityToast("提交成功，感谢您的反馈")
            finish()
        }
    }

    override fun initData() {
        viewModel.fetchDictTypes()

        binding.submitButton.setDebounceClickListener {
            // The selection is rejected when no tag is chosen or when its index lies beyond the
            // loaded types.
            val selected = binding.questionTypeTags.selectedList.firstOrNull()
            if (selected == null || selected >= questionTypes.size) {
                showActivityToast("请选择问题类型")
                return@setDebounceClickListener
            }
            val details = binding.suggestionInput.text?.toString()?.trim().orEmpty()
            if (details.isEmpty()) {
                showActivityToast("请填写问题描述")
                return@setDebounceClickListener
            }
            val contact = binding.addressInput.text?.toString()?.trim().orEmpty()
            // The "" add-slot is filtered out, so only uploaded URLs are sent as snapshot.
            viewModel.submitInfo(
                typeCode = questionTypes[selected].value,
                details = details,
                snapshot = imageAdapter.data.filter { it != "" },
                contact = contact
            )
        }
    }

    private fun pickImages() {
        // The extra 1 is the add-slot. For example, if maxItems were 4 and one image were already
        // in the list, 4 - 1 - 1 leaves room for 2 more.
        val remaining = imageAdapter.maxItems - imageAdapter.data.count { it != "" } - 1
        if (remaining <= 0) return
        // Each picked file is uploaded separately. When the picker reports failure, nothing
        // happens.
        MediaPicker.withActivity(this).openSelector(remaining) { mediaPageEntity, isSuccess ->
            if (isSuccess) {
                mediaPageEntity.localMedia.forEach { media -> viewModel.uploadImage(media.realPath) }
            }
        }
    }
}
