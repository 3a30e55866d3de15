/*
 * Hilt-injected view model that holds a MeRepo and adds no members of its own to BaseViewModel.
 */
package com.media.hvfp.mall.me.viewmodel

import com.media.hvfp.mall.me.repo.MeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class MyFansAttentionVM @Inject constructor(
    private val repo: MeRepo
) : BaseViewModel()
