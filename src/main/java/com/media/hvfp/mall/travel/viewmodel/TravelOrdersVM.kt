/*
 * Declares a Hilt-injected view model for travel orders that exposes its TravelHomeRepo publicly
 * and adds no members.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class TravelOrdersVM @Inject constructor(
    val repo: TravelHomeRepo,
) : BaseViewModel()
