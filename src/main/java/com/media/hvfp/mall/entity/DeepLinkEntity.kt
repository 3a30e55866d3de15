package com.media.hvfp.mall.entity

import android.net.Uri
import android.os.Bundle

/**
 * @Description:  深链对象
 */
class DeepLinkEntity(
    val uri: Uri? = Uri.parse(""),
    val type: String = "",
    val bundle: Bundle? = Bundle(),
)
