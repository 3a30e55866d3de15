/*
 * Injects MallApiService and Gson into a BaseRepository subclass that defines no requests of its
 * own.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseRepository

class CollectionRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {

}
