/*
 * Declares an empty Hilt-injectable view model that adds no members to BaseViewModel.
 */
package com.media.hvfp.mall.home.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class LocationVM @Inject constructor() : BaseViewModel()
