package org.almenex.network.base.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.almenex.hvfp.base.databinding.LayoutEmptyBinding
import org.almenex.hvfp.base.databinding.LayoutErrorBinding
import org.almenex.hvfp.base.databinding.LayoutLoadingBinding
import viewstate.EmptyViewUpdater
import viewstate.ErrorViewUpdater

/**
 * Wraps a content view in a frame that can lay a loading, empty or error layer over it; at most
 * one layer shows at a time.
 */
class LoadingView(content: View, private val listener: OnReloadListener) {
    private val root = FrameLayout(content.context)
    private val inflater = LayoutInflater.from(content.context)
    private val loading = LayoutLoadingBinding.inflate(inflater, root, false)
    private val empty = LayoutEmptyBinding.inflate(inflater, root, false)
    private val error = LayoutErrorBinding.inflate(inflater, root, false)

    @PublishedApi
    internal val delegates: Map<ViewType, Any> = mapOf(
        ViewType.EMPTY to EmptyViewUpdater(empty),
        ViewType.ERROR to ErrorViewUpdater(error),
    )

    init {
        (content.parent as? ViewGroup)?.removeView(content)
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        for (layer in listOf(loading.root, empty.root, error.root)) {
            layer.visibility = View.GONE
            root.addView(layer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        error.reloadButton.setOnClickListener { listener.onReload() }
    }

    fun getRootView(): View = root

    private fun show(layer: View?) {
        for (v in listOf(loading.root, empty.root, error.root)) v.visibility = if (v === layer) View.VISIBLE else View.GONE
    }

    fun showLoading() = show(loading.root)

    fun hideLoading() {
        loading.root.visibility = View.GONE
    }

    fun showEmpty() = show(empty.root)

    fun showError() = show(error.root)

    fun hideError() {
        error.root.visibility = View.GONE
    }

    /** Hides every layer so the content shows. */
    fun showContent() = show(null)

    /**
     * Runs block on the updater of the given layer (EmptyViewUpdater for EMPTY, ErrorViewUpdater
     * for ERROR).
     */
    inline fun <reified T> updateViewDelegate(type: ViewType, block: T.() -> Unit) {
        (delegates[type] as? T)?.block()
    }
}
