package org.almenex.network.base.widget

/**
 * Every state is UiState<Nothing>, and out variance lets it fit any UiState<T>.
 */
sealed class UiState<out T> {
    data class Loading(val loading: Boolean): UiState<Nothing>()
    data class Completed(val complete: Boolean): UiState<Nothing>()
    data class Error(val code: Int, val msg: String?): UiState<Nothing>()
}
