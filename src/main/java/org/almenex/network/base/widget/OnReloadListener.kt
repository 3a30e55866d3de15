package org.almenex.network.base.widget

/**
 * Called when the user taps reload on the error layer.
 */
interface OnReloadListener {
    fun onReload()
}
