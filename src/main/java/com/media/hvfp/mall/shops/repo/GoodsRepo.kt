/*
 * Injectable repository that holds the mall API service and a Gson instance and declares no
 * methods of its own.
 */
package com.media.hvfp.mall.shops.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseRepository

class GoodsRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository()
