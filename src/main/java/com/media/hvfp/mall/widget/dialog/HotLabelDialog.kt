/*
 * Shows a bottom sheet where the user builds a list of at most ten tags, seeded with the optional
 * tag passed to the constructor. Tapping a hot label from the list given to showLabels appends it
 * to the selected chips unless a chip with that id is already there, and each chip's delete icon
 * removes it. The "n/10" counter is rewritten after each of these changes. The add button only
 * hands a new LabelEntity to the listener, which is expected to call addLabel to show it. Tapping
 * done passes the adapter's current data to onLabelsConfirmed and dismisses.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogHotLabelBinding
import com.media.hvfp.mall.databinding.LayoutItemHotLabelBinding
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.adapter.LabelAdapter
import com.media.hvfp.mall.widget.FlowLayoutDecoration
import com.media.hvfp.mall.widget.FlowLayoutManager
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter
import com.media.hvfp.mall.widget.tag.TagFlowLayout
import org.almenex.hvfp.base.ext.showContextCenterToast

class HotLabelDialog(mContext: Context, val tagEntity: TagEntity?) : BottomSheetDialog(mContext,AppResources.Style.SheetDialogDimAmountTheme) {

    val hostContext : Context
    var binding : DialogHotLabelBinding
    lateinit var selectAdapter: LabelAdapter
    /**
     * Only seeds the adapter in initView; every later edit goes through selectAdapter, and
     * onLabelsConfirmed receives selectAdapter.data, not this list.
     */
    var selectedTags = mutableListOf<TagEntity>()
    /**
     * Indexed by the position the hot tag layout reports, so it must match the list given to
     * LabelTagAdapter; showLabels sets both together.
     */
    var labelEntities = emptyList<LabelEntity>()
    var labelListener: OnLabelListener? = null
    val selectedTagSet = mutableSetOf<TagEntity>()
    init {
        this.hostContext = mContext
        // The binding is inflated and set as content before initView wires listeners to its views.
        binding = DialogHotLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        window?.apply {
            // Clearing the decor padding and forcing MATCH_PARENT width lets the sheet span the
            // full screen width.
            decorView.setPadding(0, 0, 0, 0)

            val params = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = params

        }


        tagEntity?.let {
            selectedTags.add(it)
        }
        val layoutManager = FlowLayoutManager()

        // 5dp chip spacing, converted to pixels with the system display metrics.
        binding.tvSelectTag.addItemDecoration(
            FlowLayoutDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
            )
        )
        selectAdapter = LabelAdapter(AppResources.Layout2.layout_send_subject_label)
        selectAdapter.setNewInstance(null)
        // With no item animator, chip inserts and removals redraw at once.
        binding.tvSelectTag.itemAnimator = null
        binding.tvSelectTag.layoutManager = layoutManager
        binding.tvSelectTag.adapter = selectAdapter
        selectAdapter.setList(selectedTags)
        selectAdapter.addChildClickViewIds(AppResources.Id.iv_delete_tag)
        // Only the delete icon registered above triggers this; the counter is refreshed after the
        // removal.
        selectAdapter.setOnItemChildClickListener { _, _, position ->
            selectAdapter.removeAt(position)
            binding.tvSelectTagNum.text = "${selectAdapter.data.size}/10"

        }
        binding.tvSelectTagNum.text = "${selectAdapter.data.size}/10"

        binding.tvHotTag.setOnTagClickListener(object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

                val labelEntity = labelEntities[position]
                // Taken before adding, so it equals the index the new chip will get.
                val startPosition = selectAdapter.data.size
                when{
                    // The limit check comes first: at ten chips the tap shows a toast and adds
                    // nothing.
                    selectAdapter.data.size >= 10 -> {
                        hostContext.showContextCenterToast("最多选择10个标签")
                        return true
                    }
                    // Duplicates are matched by tagId against the label id; with selected ids [3,
                    // 7], tapping label 7 adds nothing and tapping label 9 appends at index 2.
                    selectAdapter.data.size > 0 -> {
                        var hasSelect = false
                        for(entity in selectAdapter.data){
                            if(entity.tagId == labelEntity.id){
                                hasSelect = true
                                break
                            }
                        }
                        if(!hasSelect){
                            val tagEntity = TagEntity(tagId = labelEntity.id, tagName = labelEntity.tagName)
                            selectAdapter.data.add(tagEntity)
                            selectAdapter.notifyItemInserted(startPosition)
                        }

                    }
                    else -> {
                        // An empty selection cannot hold a duplicate, so the tag is added
                        // directly.
                        val tagEntity = TagEntity(tagId = labelEntity.id, tagName = labelEntity.tagName)
                        selectAdapter.data.add(tagEntity)
                        selectAdapter.notifyItemInserted(startPosition)
                    }
                }

                binding.tvSelectTagNum.text = "${selectAdapter.data.size}/10"

                // Returning true marks the tap as handled.
                return true
            }


        })


      binding.tvAddCustomTag.setDebounceClickListener {
          val tagName = binding.etTag.text.toString()

          // Empty input only shows a toast; the listener is not called.
          if(tagName != ""){
              val entity = LabelEntity()
              entity.tagName = tagName
              // The new entity carries just the name and parentId 0; the listener decides what
              // happens next, usually calling addLabel.
              entity.parentId = 0
              labelListener?.onLabelAdded(entity)
          }else{
              hostContext.showContextCenterToast("请输入标签名称")
          }


      }

        binding.tvDone.setDebounceClickListener {


            labelListener?.onLabelsConfirmed(selectAdapter.data)



            dismiss()


        }

        binding.ivClose.setDebounceClickListener {

            dismiss()

        }
    }

    fun showLabels(list: List<LabelEntity>){
        labelEntities = list
        // Replaces the whole hot label list and its adapter together, keeping labelEntities in
        // step with the positions that clicks report.
        binding.tvHotTag.adapter = LabelTagAdapter(list)
    }

    fun setAdapterData(labelEntity: List<TagEntity>){
        // Replaces the whole selection shown in the chips.
        selectAdapter.setList(labelEntity)
    }

    fun addLabel(labelEntity: LabelEntity){

        val tagEntity = TagEntity(tagId = labelEntity.id, tagName = labelEntity.tagName)
        // Appends directly, without the ten-chip limit and duplicate check that a hot tag tap
        // applies.
        selectAdapter.addData(tagEntity)
        binding.tvSelectTagNum.text = "${selectAdapter.data.size}/10"
    }

  inner  class LabelTagAdapter(
        list: List<LabelEntity>) : TagAdapter<LabelEntity>(list) {

        override fun getView(parent: FlowLayout?, position: Int, item: LabelEntity?): View {

            val binding = LayoutItemHotLabelBinding.inflate(LayoutInflater.from(hostContext), parent, false)

            // Each hot label is shown as a chip with the tag name prefixed by "#".
            binding.label.text = "#${item?.tagName}"


            return binding.root
        }


    }

    override  fun onStart() {
        super.onStart()
        // The Material bottom sheet container is found by its library id; it is made transparent
        // so the layout's own background shows, and its height is fixed at 500dp.
        val sheet =
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        //透明背景
        sheet?.setBackgroundResource(android.R.color.transparent)


        //这里设置弹出高度
        sheet?.layoutParams?.height =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500f, Resources.getSystem().displayMetrics).toInt()

    }

    interface OnLabelListener{
        fun onLabelsConfirmed(tags:List<TagEntity>)
        fun onLabelAdded(label :LabelEntity)

    }

    fun setOnLabelListener(onLabelListener: OnLabelListener?) {
        this.labelListener = onLabelListener
    }

}
