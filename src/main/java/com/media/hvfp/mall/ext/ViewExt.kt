package com.media.hvfp.mall.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import app.storage.ClickThrottle
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Click listener that drops repeat clicks on the same view within ClickThrottle's short delay.
 */
fun View.setDebounceClickListener(onClick: (View) -> Unit) {
    setOnClickListener { v ->
        if (ClickThrottle.allowAfterShortDelay(v.hashCode())) onClick(v)
    }
}

/**
 * The same throttled click for several views at once.
 */
fun setDebounceClickListener(vararg views: View, onClick: (View) -> Unit) {
    views.forEach { it.setDebounceClickListener(onClick) }
}

fun View.debounceClick(onClick: (View) -> Unit) = setDebounceClickListener(onClick)

/**
 * Throttled forward to a View.OnClickListener (usually the screen itself).
 */
fun View.setClickListener(listener: View.OnClickListener) = setDebounceClickListener { listener.onClick(it) }

fun View.setClickHandler(listener: View.OnClickListener) = setClickListener(listener)

fun View.bindClick(listener: View.OnClickListener) = setClickListener(listener)

fun View.bindClickListener(listener: View.OnClickListener) = setClickListener(listener)

/**
 * Binds the holder's item view with bind each time it is called.
 */
fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB = bind(itemView)

/**
 * Binds the holder's item view once and keeps the binding in the view's tag for later calls.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getOrCreateBinding(bind: (View) -> VB): VB =
    itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as? VB
        ?: bind(itemView).also { itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, it) }

/**
 * The text of the field after each change, as a flow that lives until the collector stops.
 */
fun EditText.onTextChangedFlow(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
