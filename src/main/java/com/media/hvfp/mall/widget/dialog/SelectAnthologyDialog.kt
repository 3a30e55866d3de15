/*
 * Shows a bottom sheet for one anthology: a header, a vertical episode list driven by the caller's
 * VideoAnthologyAdapter, and a bookmark row. The constructor inflates and fills the layout at
 * once, so info and the adapter must be ready before construction. A tap on the bookmark row goes
 * to the optional AnthologyActionListener with the same info object. A tap on the title opens the
 * detail screen and closes the sheet. show() scrolls to the playing episode before display, and
 * onStart() sizes the sheet each time it starts.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogSelectAnthologyBinding
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.ext.bindClickListener
import com.media.hvfp.mall.me.activity.AnthologyDetailsActivity
import com.media.hvfp.mall.me.adapter.VideoAnthologyAdapter

class SelectAnthologyDialog(
    val mContext: Context,
    val info: AnthologyCategoryEntity,
    val videoAnthologyAdapter: VideoAnthologyAdapter,
    val listener: AnthologyActionListener? = null
) :
    BottomSheetDialog(mContext, AppResources.Style.SheetDialogDimAmountTheme), View.OnClickListener {
    lateinit var binding: DialogSelectAnthologyBinding
    private var layoutManager: LinearLayoutManager? = null

    init {
        binding = DialogSelectAnthologyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Fills the sheet with the anthology's title, view count and episode count,
     * sets up the episode list, wires the click listeners and shows the
     * current bookmark state.
     */
    private fun initView() {
        binding.tvEpisodeTitle.text = info.title.toString()

        // Joins the view count and episode count with fixed labels; for example, pv 1200 and
        // actualEpisodes 30 give "1200浏览·更新至30集".
        binding.tvEpisodeInfo.text = info.pv.toString() + "浏览·更新至" + info.actualEpisodes + "集"

        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvEpisode.layoutManager = layoutManager
        binding.rvEpisode.adapter = videoAnthologyAdapter

        binding.llCollection.bindClickListener(this@SelectAnthologyDialog)
        binding.tvEpisodeTitle.bindClickListener(this@SelectAnthologyDialog)

        // bookmarkRecord is nullable, and null is shown as not bookmarked, the same as false.
        if (info.bookmarkRecord == true) {
            binding.tvCollection.text = "已收藏"
            binding.ivCollection.setImageResource(AppResources.Drawable2.ic_collection_anthology)
        } else {
            binding.tvCollection.text = "收藏合集"
            binding.ivCollection.setImageResource(AppResources.Drawable2.ic_not_collection_anthology)
        }
    }

    /**
     * Toggles the bookmark status of the current anthology and updates the
     * collection button to match.
     */
    fun toggleBookmark() {
        // Mutates the shared info object, so the listener and any other holder of it see the new
        // state; a null value flips to true.
        if (info.bookmarkRecord == true) {
            info.bookmarkRecord = false
            binding.tvCollection.text = "收藏合集"
            binding.ivCollection.setImageResource(AppResources.Drawable2.ic_not_collection_anthology)
        } else {
            info.bookmarkRecord = true
            binding.tvCollection.text = "已收藏"
            binding.ivCollection.setImageResource(AppResources.Drawable2.ic_collection_anthology)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.llCollection.id -> {
                // Only reports the tap; the sheet's bookmark label and icon change only when
                // toggleBookmark() is called.
                listener?.onCollectionClick(info)
            }

            binding.tvEpisodeTitle.id -> {
                val bundle = bundleOf(
                    "id" to info.id,
                    "pageIn" to 1
                )
                val intent = Intent(mContext, AnthologyDetailsActivity::class.java)
                    .putExtras(bundle)
                mContext.startActivity(intent)
                // The sheet is dismissed after the activity starts, so it is gone when the user
                // returns from the detail screen.
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material container that wraps the content; its background is
        // cleared so the layout's own background shows.
        val bottomSheet =
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        val layoutParams = bottomSheet?.layoutParams

        // Converts 480dp to pixels with the system metrics, for example 1440px at density 3.0; the
        // params object is changed in place and not reassigned.
        layoutParams?.height =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 480f, Resources.getSystem().displayMetrics
            ).toInt()

        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT

            attributes = layoutParams
        }
    }

    /**
     * Scrolls the episode list to the episode that is currently playing
     * before the sheet is shown.
     */
    override fun show() {

        // Starts at 0, so with no playing item the list scrolls to the top.
        var iPlayIndex = 0

        // Every item is visited and iPlayIndex is overwritten, so if several items have play set,
        // the last one wins.
        videoAnthologyAdapter.data.forEachIndexed { index, subject ->

            if (subject.play) {
                iPlayIndex = index
            } else {
                subject.play = false
            }
        }
        videoAnthologyAdapter.notifyDataSetChanged()
        // Offset 0 puts the playing item at the top edge of the list.
        layoutManager?.scrollToPositionWithOffset(iPlayIndex, 0)

        super.show()

    }

    interface AnthologyActionListener {
        fun onCollectionClick(entity: AnthologyCategoryEntity)
        fun onDialogDismissed(dialog: BottomSheetDialog)
    }
}
