/*
 * Emits Loading(true) on the view model's resultState when the favorite flow starts.
 */
package com.media.hvfp.mall.travel.viewmodel

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class FavoriteEditLoading(private val model:BaseViewModel) {

    suspend fun start(){
      model.resultState.emit(UiState.Loading(true))
  }

}
