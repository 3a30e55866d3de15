/*
 * Captures the full generic response type so Gson can deserialize it.
 */
package com.media.hvfp.mall.store.vm

import com.google.gson.reflect.TypeToken
import java.util.HashMap
import org.almenex.hvfp.base.entity.HttpResponse

class CommentTabScoreType : TypeToken<HttpResponse<HashMap<String, Int>>>()
