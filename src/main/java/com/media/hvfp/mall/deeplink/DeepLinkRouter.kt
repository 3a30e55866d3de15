package com.media.hvfp.mall.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity

/**
 * 深度链接目标路由
 */
object DeepLinkRouter {
    /**
     * The type argument is never read, and only the uri decides the target. Activities start from
     * the given context with no extra intent flags, so the context must be one that can start an
     * activity as is.
     */
    fun route(context: Context, type: String, uri: Uri) {
        if (uri.scheme == "app" && uri.host == "subject") {
            when (uri.path) {
                "/mix" -> {

                    // businessType业态类型  businessId业务id mediaType媒介类型
                    val businessType = uri.getQueryParameter("businessType")
                    // businessId is converted with toInt(); a non-numeric value ignores the
                    // link and a missing one puts a null extra.
                    val businessId = uri.getQueryParameter("businessId")
                    // After this check, businessId?.toInt() below cannot throw, because businessId
                    // is either null or numeric. For example, "12" gives 12, while "12a" returns
                    // here.
                    if (businessId != null && businessId.toIntOrNull() == null) return
                    when(businessType){
                        "60"->{ // 专题
                            // A mediaType of "10" opens the video subject screen and "20" opens
                            // the image screen. Any other value, or none, starts nothing.
                            val mediaType = uri.getQueryParameter("mediaType")
                            Log.e("mediaType", "mediaType：${mediaType}")
                            if (mediaType != null) {
                                Log.e("mediaType", "mediaType：${mediaType}")
                            }
                            if (mediaType == "10"){
                                context.startActivity(
                                    Intent(
                                        context,
                                        VideoSubjectActivity::class.java
                                    ).putExtras(
                                        bundleOf(
                                            "subjectId" to businessId?.toInt()
                                        )
                                    )
                                )
                            }else if (mediaType == "20"){
                                Log.e("resolvingUri", "resolvingUri：${mediaType}")
                                context.startActivity(
                                    Intent(
                                        context,
                                        LocalImageActivity::class.java
                                    ).putExtras(
                                        bundleOf(
                                            "subjectId" to businessId?.toInt()
                                        )
                                    )
                                )
                            }
                        }
                        "61" ->{ // 暂不处理

                        }
                        "70" ->{ // 乡村旅游
                            // Reads the query parameter named data and passes it on as travelDate.
                            // If that parameter is absent, the extra is null.
                            val date = uri.getQueryParameter("data")
                            context.startActivity(
                                Intent(
                                    context,
                                    RuralTravelDetailsActivity::class.java
                                ).putExtras(
                                    bundleOf(
                                        "id" to businessId?.toInt(),
                                        "travelDate" to date
                                    )
                                )
                            )
                        }
                        "71" ->{ // 商品
                            // Uses the same id handling as the other branches, under the key
                            // goodsDetailsId.
                            context.startActivity(
                                Intent(
                                    context,
                                    GoodsDetailsActivity::class.java
                                ).putExtras(
                                    bundleOf(
                                        "goodsDetailsId" to businessId?.toInt()
                                    )
                                )
                            )
                        }
                    }
                    // Runs after every businessType branch, including unmatched ones, but not
                    // after the early return for a non-numeric id.
                    Log.e("parameters", "businessType：${businessType}---businessId${businessId}")
                }
            }
        }
    }
}
