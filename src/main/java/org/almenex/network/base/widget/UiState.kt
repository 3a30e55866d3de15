/*
 * Models UI progress as loading, completed or error states. Every companion alias builds a new
 * Loading or Completed instance, and because these are data classes, separate instances with equal
 * values compare equal.
 */
package org.almenex.network.base.widget

sealed class UiState<out T> {
    data class Loading(val loading: Boolean): UiState<Nothing>()
    data class Completed(val complete: Boolean): UiState<Nothing>()
    data class Error(val code: Int, val msg: String?): UiState<Nothing>() {
        val message: String? get() = msg
    }

    /**
     * Other spellings callers use for the same three states.
     */
    companion object {
        val Start: UiState<Nothing> get() = Loading(true)
        val Reload: UiState<Nothing> get() = Loading(true)
        /**
         * All parameterless completion aliases give Completed(false), so Success and Empty cannot
         * be told apart once built; only the function forms can pass true.
         */
        val Complete: UiState<Nothing> get() = Completed(false)
        val Completion: UiState<Nothing> get() = Completed(false)
        val Success: UiState<Nothing> get() = Completed(false)
        val Empty: UiState<Nothing> get() = Completed(false)
        fun Complete(complete: Boolean): UiState<Nothing> = Completed(complete)
        fun Completion(complete: Boolean): UiState<Nothing> = Completed(complete)
        fun Finished(complete: Boolean): UiState<Nothing> = Completed(complete)
        fun Success(complete: Boolean = false): UiState<Nothing> = Completed(complete)
    }
}
