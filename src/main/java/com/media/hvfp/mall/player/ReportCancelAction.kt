/*
 * Dismisses the given report dialog on click and ignores the clicked view.
 */
package com.media.hvfp.mall.player

import android.view.View
import com.media.hvfp.mall.widget.dialog.ReportDialog

class ReportCancelAction(private val dialog: ReportDialog) : (View?) -> kotlin.Unit {

    override fun invoke(view: View?) {
        dialog.dismiss()
    }
}
