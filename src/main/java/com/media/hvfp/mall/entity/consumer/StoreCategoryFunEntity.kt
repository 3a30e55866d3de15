/*
 * Pairs a drawable resource ID with an integer type and title.
 */
package com.media.hvfp.mall.entity.consumer

import androidx.annotation.DrawableRes

data class StoreCategoryFunEntity(@DrawableRes val drawable: Int,
                                  val type: Int,
                                  val title: String)
