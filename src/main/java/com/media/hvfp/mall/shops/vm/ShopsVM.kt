/*
 * Hilt-provided view model that exposes an injected GoodsRepo and Gson as public properties and
 * adds nothing else to BaseViewModel.
 */
package com.media.hvfp.mall.shops.vm

import com.google.gson.Gson
import com.media.hvfp.mall.shops.repo.GoodsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class ShopsVM @Inject constructor(
    val repo: GoodsRepo,
    val gson: Gson,
) : BaseViewModel()
