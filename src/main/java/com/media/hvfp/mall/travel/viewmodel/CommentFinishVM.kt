/*
 * Declares a Hilt-injected view model holding a CommentRepo and a Gson, adding no members beyond
 * these.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.google.gson.Gson
import com.media.hvfp.mall.travel.repo.CommentRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseViewModel

/**
 * Hilt supplies both constructor arguments; as public vals, callers can reach them directly.
 */
@HiltViewModel
class CommentFinishVM @Inject constructor(
    val repo: CommentRepo,
    val gson: Gson
) : BaseViewModel() {

}
