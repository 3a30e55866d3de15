/*
 * Dismisses the captured ReportDialog when invoked, whatever view is passed, including null.
 */
package com.media.hvfp.mall.local.activity

import android.view.View
import com.media.hvfp.mall.widget.dialog.ReportDialog

class ReportDismissListener(private val dialog: ReportDialog) : (View?) -> Unit {
    override fun invoke(view: View?) {
        dialog.dismiss()
    }
}
