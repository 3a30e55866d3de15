/*
 * Builds WeChat webpage shares and sends them through the shared `wxApi`. `shareToSession` and
 * `shareToTimeline` choose scene 0 or 1. When an image URL is given, they fetch it with
 * `ImageLoaderV4` and share from the callback. Otherwise they use a bundled icon. Both then go
 * through `shareWebpage` to `sendWebpage`. That method creates and registers the API on first use,
 * trims the description, and turns the thumbnail into a 150×150 PNG. It then sends a
 * `SendMessageToWX.Req`, whose result comes back to `WXEntryActivity.onResp`.
 */
package com.media.hvfp.mall.wxapi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.geometry.BitmapLoadCallback
import com.media.hvfp.mall.ext.getApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

object WxShare {
    /**
     * Passes every argument on to `sendWebpage` unchanged.
     */
    fun shareWebpage(
        webpageUrl: String
        ,
        title: String
        ,
        description: String
        ,
        imgId : Int
        ,
        image : Bitmap?
        ,
        scene: Int //0:分享到会话列表 1:分享到朋友圈
        ,
        transaction: String?
    ) {
        sendWebpage(
            webpageUrl
            ,
            title
            ,
            description
            ,
            imgId
            ,
            image
            ,
            scene
            ,
            transaction
        )
    }

    fun sendWebpage(
        webpageUrl: String,
        title: String,
        description: String,
        imgId: Int,
        image : Bitmap?,
        scene: Int,
        transaction: String?,
    ) {
        // The API is registered only when this call creates it. A client created earlier by
        // `WXEntryActivity` is used as it is.
        if (getApp().wxApi==null){
            getApp().wxApi = WXAPIFactory.createWXAPI(
                getApp().applicationContext,
               "YOUR_WECHAT_APP_ID", false)
            getApp().wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }

        // The check comes after API setup, so an empty URL still leaves the API created but sends
        // nothing.
        if (webpageUrl==""){
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webpageUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        // Keeps at most 50 UTF-16 chars. An 80-char description keeps its first 50, and a 50-char
        // one is kept whole.
        if (description.length>50){
            msg.description = description.substring(0,50)
        }else{
            msg.description = description
        }
        // A passed bitmap takes priority. Otherwise the resource id is decoded unless it is -1.
        // With neither, the message has no thumbnail.
        if (image!=null){
            // Scaling ignores aspect ratio, so a 300×200 image is stretched to 150×150. Only the
            // scaled copy is recycled, not `image`.
            val bmp: Bitmap = Bitmap.createScaledBitmap(image, 150, 150, true)
            msg.thumbData = bmp.bitmapToPngBytes(true)
        }else{
            if (imgId!=-1){
                val bmp = BitmapFactory.decodeResource(
                    getApp().resources,
                    imgId
                )
                val thumbBmp: Bitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true)
                msg.thumbData = thumbBmp.bitmapToPngBytes(true)
            }
        }
        val req = SendMessageToWX.Req()
        // Kotlin's `toString()` on a null `String?` gives the text "null", so a null transaction
        // is sent as "null".
        req.transaction = transaction.toString()
        req.message = msg
        req.scene = scene
        getApp().wxApi?.sendReq(req)
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Recycling happens after `compress`,
     * which is the last read of the pixels.
     */
    fun Bitmap.bitmapToPngBytes(recycle: Boolean = false): ByteArray {
        val baos = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.PNG, 100, baos)
        if (recycle) this.recycle()
        // `toByteArray` returns a copy, so closing the stream afterwards does not affect `result`.
        val result = baos.toByteArray()
        try {
            baos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun shareToSession(
        context: Context ,
        url: String ,
        title: String ,
        description: String ,
        imgurl : String,
        typeShare : String = ""
    ){
        // An empty URL skips the network load and shares right away with the launcher icon.
        if (imgurl!=""){
            ImageLoaderV4.getInstance()
                .loadContextCustom(context,imgurl,null,object : BitmapLoadCallback{
                    // The share is sent from the loader's callback, after this method has
                    // returned.
                    override fun onBitmapLoaded(resource: Bitmap) {
                       shareWebpage(
                           url
                           ,title
                           ,description
                           ,-1
                           ,resource
                           ,0
                           ,transaction =typeShare
                        )

                    }

                    // If the image fails to load, nothing is shared and the caller is not told.
                    override fun onLoadFailed() {
                    }

                })
        }else{
            WxShare.shareWebpage(
                url
                ,title
                ,description
                ,com.media.mall.AppResources.Drawable2.ic_share_launcher_round
                ,null
                ,0 //分享到会话列表
                ,transaction =typeShare
            )
        }

    }

    fun shareToTimeline(
        context: Context ,
        url: String ,
        title: String ,
        description: String ,
        imgurl : String,
        typeShare : String = ""
    ){
        // Same flow as `shareToSession`, but with scene 1.
        if (imgurl!=""){
            ImageLoaderV4.getInstance()
                .loadContextCustom(context,imgurl,null,object : BitmapLoadCallback{
                    override fun onBitmapLoaded(resource: Bitmap) {
                        shareWebpage(
                            url
                            ,title
                            ,description
                            ,-1
                            ,resource
                            ,1
                            ,transaction =typeShare
                        )

                    }

                    override fun onLoadFailed() {
                    }

                })
        }else{
            // Here `typeShare` is passed by position, where `shareToSession` names the argument.
            // Both fill the same `transaction` parameter.
            WxShare.shareWebpage(
                url
                ,title
                ,description
                ,com.media.mall.AppResources.Drawable2.ic_share_launcher_round
                ,null
                ,1 //分享到朋友圈
                ,typeShare
            )
        }

    }
}
