/*
 * Answers the more-dialog actions for the fragment's current subject. Report and collect both go
 * to shareSubjectTo, with codes 2 and 1 respectively. Copy link puts the subject's webpage URL on
 * the clipboard. Share only shows a toast. Speed changes are passed to the player list view, and
 * cancel does nothing.
 */
package com.media.hvfp.mall.player

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.hvfp.mall.widget.dialog.VideoMoreDialog
import org.almenex.hvfp.base.ext.showFragmentToast

class MoreDialogHandler(private val fragment: VideoPlayerFragment) : VideoMoreDialog.OnMoreActionListener {

    override fun onCancel(dialog: BottomSheetDialog) {
    }

    override fun onReport() {
        val subject = fragment.getCurrentSubject()
        // The subject may be null here and is passed on as it is.
        fragment.shareSubjectTo(2, subject)
    }

    override fun onCollect() {
        val subject = fragment.getCurrentSubject()
        fragment.shareSubjectTo(1, subject)
    }

    override fun onCopyLink() {
        //复制链接
        val clipboard = fragment.getFragmentActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val subject = fragment.getCurrentSubject()
        // With no current subject, the clip text is null.
        val clip = ClipData.newPlainText("subject_link", subject?.webpageUrl)
        clipboard.setPrimaryClip(clip)
        fragment.showFragmentToast("已复制到剪贴板!")
    }

    override fun onShare() {
        fragment.showFragmentToast("设置成功!")
    }

    override fun onSpeedChanged(speed: Float) {
        val binding = fragment.binding
        // The speed is forwarded as given, with no range check.
        binding.youVideoList.setSpeed(speed)
    }
}
