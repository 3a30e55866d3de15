/*
 * Hilt-injectable view model that adds no state or behaviour to BaseViewModel.
 */
package com.media.hvfp.mall.mall.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class MallVM @Inject constructor() : BaseViewModel() {

}
