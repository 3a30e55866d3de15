/*
 * Pairs a drawable resource ID with an integer type, title and second title, none defaulted.
 */
package com.media.hvfp.mall.entity.consumer

import androidx.annotation.DrawableRes

data class StoreFunEntity(@DrawableRes val drawable: Int,
                          val type: Int,
                          val title: String,
                          val secondTitle: String)
