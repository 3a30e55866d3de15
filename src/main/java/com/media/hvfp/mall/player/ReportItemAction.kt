package com.media.hvfp.mall.player

import android.view.View
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.local.adapter.ReportAdapter
import com.media.hvfp.mall.widget.dialog.ReportDialog

class ReportItemAction(
    private val fragment: VideoPlayerFragment,
    private val dialog: ReportDialog
) : (ReportAdapter?, View?, Int) -> kotlin.Unit {

    override fun invoke(adapter: ReportAdapter?, view: View?, position: Int) {
        // Without a current subject this returns early and leaves the dialog open.
        val subject = fragment.getCurrentSubject() ?: return
        // Throws if adapter is null, position is outside data, or the item is not a DictEntity.
        val entity = adapter!!.data[position] as DictEntity
        fragment.viewModel.submitReport(20, subject.id, entity.value)
        dialog.dismiss()
    }
}
