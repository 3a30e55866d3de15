/*
 * Handles actions from the goods share dialog. WeChat session and timeline shares take the link,
 * name, detail and image from the activity's goods details. A poster share captures the given
 * layout as a bitmap and saves it to the gallery inside the activity's lifecycle scope. Copy link,
 * download image, cancel, report and close do nothing.
 */
package com.media.hvfp.mall.store.activity

import android.graphics.Bitmap
import android.net.Uri
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.media.hvfp.mall.ext.saveBitmapToGallery
import com.media.hvfp.mall.widget.ViewBitmapCapture
import com.media.hvfp.mall.widget.dialog.GoodsShareDialogV2
import com.media.hvfp.mall.wxapi.WxShare
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.ext.showActivityToast

class GoodsShareActionListener(
    private val activity: GoodsDetailsActivity
) : GoodsShareDialogV2.ShareActionListener{
    override fun onMomentsShare() {
        val goods = activity.getGoodsDetails()
        // If goods details are not loaded yet, the share is skipped without any message.
        if (goods != null) {
            WxShare.shareToTimeline(
                activity.getActivityContext(),
                goods.webpageUrl,
                goods.name,
                goods.detail,
                goods.picUrl.mediaUrl
            )
        }
    }

    override fun onWechatShare() {
        val goods = activity.getGoodsDetails()
        if (goods != null) {
            WxShare.shareToSession(
                activity.getActivityContext(),
                goods.webpageUrl,
                goods.name,
                goods.detail,
                goods.picUrl.mediaUrl
            )
        }
    }

    override fun onCopyLink() {
    }

    override fun onDownloadImage() {
    }

    /**
     * The bitmap arrives through a callback, and the save happens inside that callback.
     */
    override fun onPosterShare(bg: RelativeLayout) {
        ViewBitmapCapture.captureView(activity, bg, object : ViewBitmapCapture.BitmapCallback {

            override fun onBitmapReady(bitmap: Bitmap?) {
                // Because it runs in lifecycleScope, the save is cancelled if the activity is
                // destroyed first.
                activity.lifecycleScope.launch {
                    val uri: Uri? = if(bitmap!=null){
                        // The millisecond timestamp gives each saved poster its own file name.
                        saveBitmapToGallery(
                            bitmap,
                            activity.getActivityContext(),
                            "goods-poster-${System.currentTimeMillis()}.jpg"
                        )
                    }else null
                    Logger.i("uri",uri.toString())
                    // A null bitmap gives a null uri, so no toast is shown.
                    if (uri != null) {
                        activity.showActivityToast("已经保存到相册~")
                    }
                }
            }
        })
    }

    override fun onCancel() {
    }

    override fun onReport() {
    }

    override fun close() {
    }
}
