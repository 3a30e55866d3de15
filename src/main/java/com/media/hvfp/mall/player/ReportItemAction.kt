/*
 * Submits a report for the tapped reason through the view model, then closes the dialog.
 */
package com.media.hvfp.mall.player

import android.view.View
import com.media.hvfp.mall.local.adapter.ReportAdapter
import com.media.hvfp.mall.widget.dialog.ReportDialog

class ReportItemAction(
    private val fragment: VideoPlayerFragment,
    private val dialog: ReportDialog
) : (ReportAdapter?, View?, Int) -> kotlin.Unit {

    override fun invoke(adapter: ReportAdapter?, view: View?, position: Int) {
        // Without a current subject it returns early, and the dialog stays open.
        val subject = fragment.getCurrentSubject() ?: return
        // Throws if adapter is null or position is outside data.
        val entity = adapter!!.data[position]
        // Sends fixed value 20, the subject id and the chosen entry's value, and the dismissal
        // follows the submit call.
        fragment.viewModel.submitReport(20, subject.id, entity.value)
        dialog.dismiss()
    }
}
